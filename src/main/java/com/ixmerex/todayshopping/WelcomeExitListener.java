/*
 * Handler for the no-network prompt's "no" choice: it cancels the dialog and finishes the splash
 * screen.
 */
package com.ixmerex.todayshopping;

import android.content.DialogInterface;

final class WelcomeExitListener implements DialogInterface.OnClickListener {

	final WelcomeActivity activity;

	WelcomeExitListener(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
		activity.finish();
	}
}
