/*
 * When run, calls launchNext on the welcome activity it holds, on whatever thread runs it.
 */
package com.ixmerex.todayshopping;

final class DelayedLaunchRunnable implements Runnable
{
    public final void run()
    {
        activity.launchNext();
    }

    DelayedLaunchRunnable(WelcomeActivity activity){
        this.activity = activity;
    }
    final WelcomeActivity activity;
}
