/*
 * Click handler that closes the about-us screen it was built with, leaving through the right-in,
 * left-out transition pair.
 */
package com.ixmerex.todayshopping;

import android.view.View;

final class AboutUsBackListener implements android.view.View.OnClickListener {

	final Activity_AboutUs activity;

	AboutUsBackListener(Activity_AboutUs activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
		activity.overridePendingTransition(R.anim.animation_in_right,
				R.anim.animation_out_left);
	}
}
