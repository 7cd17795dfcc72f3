/*
 * Settings-row handler that opens the feedback library's own feedback screen, building a new agent
 * on the settings activity on every click.
 */
package com.ixmerex.todayshopping;

import android.view.View;

import com.umeng.fb.FeedbackAgent;

final class FeedbackListener implements android.view.View.OnClickListener {

	final Activity_setting activity;

	FeedbackListener(Activity_setting activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		FeedbackAgent agent = new FeedbackAgent(activity);
		agent.startFeedbackActivity();
	}

}
