/*
 * Update-check row handler that shows the same fixed no-new-version toast on every click.
 */
package com.ixmerex.todayshopping;

import android.view.View;
import android.widget.Toast;

final class UpdateCheckListener implements android.view.View.OnClickListener {

	final Activity_setting activity;

	UpdateCheckListener(Activity_setting activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Toast.makeText(activity, "未检测到新版本", Toast.LENGTH_SHORT).show();
	}
}
