/*
 * Dialog button handler for the home screen: it dismisses the dialog and opens the launcher, which
 * leaves the app's task alive in the background.
 */
package com.ixmerex.todayshopping;

import android.content.DialogInterface;
import android.content.Intent;

final class MinimizeListener implements DialogInterface.OnClickListener {

	final ZhuYeActivity activity;

	MinimizeListener(ZhuYeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Shows the home screen, so the app goes to the background and keeps running.
		dialog.dismiss();
		Intent home = new Intent(Intent.ACTION_MAIN);
		home.addCategory(Intent.CATEGORY_HOME);
		// NEW_TASK is needed because the launcher runs in its own task, not in the app's.
		home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.startActivity(home);
	}
}
