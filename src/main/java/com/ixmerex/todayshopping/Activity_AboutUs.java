/*
 * Shows the about layout, closes through its back button, and reports each resume and pause to
 * MobclickAgent for session analytics.
 */
package com.ixmerex.todayshopping;

import android.app.Activity;
import android.os.Bundle;

import com.umeng.analytics.MobclickAgent;

/**
 * About screen: the app's name and version, with a back button.
 */
public class Activity_AboutUs extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about_us);
		findViewById(R.id.button_back).setOnClickListener(new AboutUsBackListener(this));
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Called in both onPause and onResume so every resume has a matching pause; AnalyticsTest
		// checks that both are logged for this screen.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
