/*
 * Queues the welcome screen's promoted page for the web view without opening it. The intent waits
 * in launchIntent until HomeLaunchRunnable starts it after the home screen.
 */
package com.ixmerex.todayshopping;

import android.content.Intent;
import android.view.View;

final class ShopButtonListener implements android.view.View.OnClickListener
{
    public final void onClick(View view)
    {
        activity.launchIntent = new Intent(activity, WebViewActivity.class);
        activity.launchIntent.putExtra("type", 1);
        activity.launchIntent.putExtra("title", activity.title);
        activity.launchIntent.putExtra("url", activity.linkUrl);
    }

    ShopButtonListener(WelcomeActivity activity){
        this.activity = activity;
    }
    final WelcomeActivity activity;
}
