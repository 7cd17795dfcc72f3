/*
 * Shows the page progress bar only below 60 percent loaded. Example: at 45 the bar shows; at 80 it
 * is shown and then hidden in the same call, so it stays hidden.
 */
package com.ixmerex.todayshopping;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class WebProgressClient extends WebChromeClient
{
	WebProgressClient(WebViewActivity webviewactivity)
    {
        activity = webviewactivity;
    }
    public final void onProgressChanged(WebView view, int newProgress)
    {
        if(newProgress < 100)
        {
            activity.progressBar.setVisibility(View.VISIBLE);
        }
        if(newProgress >= 60){
            activity.progressBar.setVisibility(View.GONE);
        }
        super.onProgressChanged(view, newProgress);
    }
    final WebViewActivity activity;
}
