/*
 * Dialog button handler that only dismisses its dialog, leaving the screen underneath as it was.
 */
package com.ixmerex.todayshopping;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener {

	final ZhuYeActivity activity;

	CancelDialogListener(ZhuYeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
