package com.umeng.fb;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Stand-in for the Umeng feedback SDK's screen: a plain page, since no feedback server can be
 * reached here.
 */
public class FeedbackActivity extends Activity {

	/**
	 * Umeng's screen lets users write feedback; this shows one fixed label.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView text = new TextView(this);
		text.setText("意见反馈");
		setContentView(text);
	}
}
