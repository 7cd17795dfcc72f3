/*
 * Opens the home screen after the welcome screen, then any page the shop button queued, and closes
 * the welcome activity with a fade.
 */
package com.ixmerex.todayshopping;

import android.content.Intent;

final class HomeLaunchRunnable implements Runnable{
	final UiPostRunnable launcher;
	HomeLaunchRunnable(UiPostRunnable launcher) {
		this.launcher = launcher;
	}
    public final void run() {
        try {
            // UiPostRunnable posts this to the UI thread, so the pause holds the UI for 500 ms; an
            // interrupt only cuts it short.
            Thread.sleep(500L);
        }
        catch(InterruptedException interruptedexception) {
            interruptedexception.printStackTrace();
        }
        Intent intent = new Intent();
        intent.setClass(launcher.activity, ZhuYeActivity.class);
        launcher.activity.startActivity(intent);
        // Started after the home activity so it opens on top of it; null skips this step.
        if(launcher.activity.launchIntent != null) {
            launcher.activity.startActivity(launcher.activity.launchIntent);
        }
        launcher.activity.finish();
        launcher.activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
