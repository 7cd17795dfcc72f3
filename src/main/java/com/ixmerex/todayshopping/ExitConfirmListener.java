/*
 * Confirm handler for the main screen's exit dialog: it dismisses the dialog, then kills the app's
 * own process outright instead of finishing activities.
 */
package com.ixmerex.todayshopping;

import android.content.DialogInterface;

final class ExitConfirmListener implements DialogInterface.OnClickListener {

	final ZhuYeActivity activity;

	ExitConfirmListener(ZhuYeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		android.os.Process.killProcess(android.os.Process.myPid());   //获取PID 
	}
}
