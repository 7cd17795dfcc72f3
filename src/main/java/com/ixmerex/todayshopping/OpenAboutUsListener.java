/*
 * Settings-row handler that opens the about-us screen with the right-in, left-out transition; the
 * about-us back handler uses the same pair when it closes.
 */
package com.ixmerex.todayshopping;

import android.content.Intent;
import android.view.View;

final class OpenAboutUsListener implements android.view.View.OnClickListener {

	final Activity_setting activity;

	OpenAboutUsListener(Activity_setting activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent i = new Intent();
		i.setClass(activity, Activity_AboutUs.class);
		activity.startActivity(i);
		activity.overridePendingTransition(R.anim.animation_in_right,
				R.anim.animation_out_left);
	}
}
