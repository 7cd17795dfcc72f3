/*
 * Settings screen where each row gets its own small listener that holds this activity, so this
 * class only wires them up in onCreate and reports pause and resume to the analytics agent. The
 * back key and the back button both finish with the back_enter/back_exit pair, so changing the
 * animation in one place means changing it in the other.
 */
package com.ixmerex.todayshopping;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

public class Activity_setting extends Activity {
	private RelativeLayout shareRow;
	private RelativeLayout aboutUsRow;
	private RelativeLayout updateRow;
	private RelativeLayout feedbackRow;
	private RelativeLayout clearCacheRow;
	private RelativeLayout loginRow;

	private TextView backButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Has to come before setContentView, since the platform rejects window feature requests
		// once content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.activity_settings);

		shareRow = (RelativeLayout) super.findViewById(R.id.share_row);
		shareRow.setOnClickListener(new ShareListener(this));

		aboutUsRow = (RelativeLayout) super.findViewById(R.id.about_us_row);
		aboutUsRow.setOnClickListener(new OpenAboutUsListener(this));

		updateRow = (RelativeLayout) super.findViewById(R.id.update_check_row);
		updateRow.setOnClickListener(new UpdateCheckListener(this));

		feedbackRow = (RelativeLayout) super.findViewById(R.id.ratings_row);
		feedbackRow.setOnClickListener(new FeedbackListener(this));

		clearCacheRow = (RelativeLayout) super
				.findViewById(R.id.clear_cache_row);
		clearCacheRow.setOnClickListener(new ClearCacheListener(this));

		loginRow = (RelativeLayout) super.findViewById(R.id.login_row);
		loginRow.setOnClickListener(new LoginListener(this));

		backButton = (TextView) super.findViewById(R.id.button_back);
		backButton.setOnClickListener(new SettingsBackListener(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Every key, back included, is reported as not handled by returning false; for the back
		// key the screen is finished first.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			this.finish();
			overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
			break;
		default:
			break;
		}
		return false;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Each pause is reported to the analytics agent and matched by the resume report below.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
