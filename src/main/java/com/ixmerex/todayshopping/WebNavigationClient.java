/*
 * Decides where each link followed in the web view screen goes. Web links load in place, or open
 * in a new web view screen when marked with a push or present target. Other schemes are handed to
 * the system. It returns true every time, so the WebView never loads a URL on its own.
 */
package com.ixmerex.todayshopping;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class WebNavigationClient extends WebViewClient
{
	WebNavigationClient(WebViewActivity webviewactivity)
	{
	    activity = webviewactivity;
	}
    public final boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        System.out.println("URL=" + url);
        Uri uri = Uri.parse(url);
        if(uri.getScheme().equals("http") || uri.getScheme().equals("https"))
        {
            // A plain substring test, so the marker matches anywhere in the URL.
            if(url.contains("target=push") || url.contains("target=present"))
            {
                Intent intent = new Intent(activity, WebViewActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("title", activity.title);
                intent.putExtra("type", 1);
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                return true;
            }
            // Loading here keeps the page inside this WebView.
            view.loadUrl(url);
            return true;
        }
        // Any other scheme goes to whichever app handles it. A failed start, such as no matching
        // app, is ignored, and the link still counts as handled.
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try
        {
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            // For the taobao and itaobao schemes, this screen is cleared and closed once the other
            // app opens.
            if(uri.getScheme().equals("taobao") || uri.getScheme().equals("itaobao"))
            {
                activity.webView.clearAnimation();
                activity.webView.clearView();
                activity.finish();
            }
        }
        catch(Exception exception) { }
        return true;
    }
    final WebViewActivity activity;
}
