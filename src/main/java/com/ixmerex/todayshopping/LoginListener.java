/*
 * Settings-row handler that opens the in-app web view on a fixed login page; no type extra is set,
 * so the web view falls back to type 0 and shows its full toolbar.
 */
package com.ixmerex.todayshopping;

import android.content.Intent;
import android.view.View;

final class LoginListener implements android.view.View.OnClickListener {

	final Activity_setting activity;

	LoginListener(Activity_setting activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent i = new Intent();
		i.setClass(activity, WebViewActivity.class);
		i.putExtra("url", "https://login.m.taobao.com/login/login.htm");
		activity.startActivity(i);
	}

}
