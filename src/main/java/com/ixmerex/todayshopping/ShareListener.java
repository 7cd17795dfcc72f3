/*
 * Settings-row handler that offers the app's fixed share message as plain text through the system
 * chooser, titled with the settings activity's title.
 */
package com.ixmerex.todayshopping;

import android.content.Intent;
import android.view.View;

final class ShareListener implements android.view.View.OnClickListener {

	final Activity_setting activity;

	ShareListener(Activity_setting activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(android.content.Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "今天值得买");
		intent.putExtra(android.content.Intent.EXTRA_TEXT,
				"【今天值得买】这款软件真心不错啊~！不信？你试试看吧！");
		// The new-task flag goes on the inner send intent, not on the chooser intent that wraps
		// it.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.startActivity(Intent.createChooser(intent, activity.getTitle()));
	}

}
