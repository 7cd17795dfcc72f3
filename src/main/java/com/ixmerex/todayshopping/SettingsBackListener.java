/*
 * Back-button handler for settings that finishes the screen with the back_enter/back_exit pair,
 * matching the activity's own back-key handling.
 */
package com.ixmerex.todayshopping;

import android.view.View;

final class SettingsBackListener implements android.view.View.OnClickListener {

	final Activity_setting activity;

	SettingsBackListener(Activity_setting activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
		activity.overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
	}

}
