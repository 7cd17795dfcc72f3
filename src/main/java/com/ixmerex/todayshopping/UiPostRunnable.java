/*
 * Whatever thread runs it, it posts a HomeLaunchRunnable to the welcome activity's UI thread so
 * the screen launches happen there.
 */
package com.ixmerex.todayshopping;

final class UiPostRunnable  implements Runnable
{
   UiPostRunnable(WelcomeActivity activity){
        this.activity = activity;
    }
    public final void run()
    {
        activity.runOnUiThread(new HomeLaunchRunnable(this));
    }
	final WelcomeActivity activity;
}
