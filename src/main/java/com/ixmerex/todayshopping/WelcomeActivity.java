/*
 * Splash screen that starts two push services, loads the online analytics config and, when the
 * config has them, shows a remote ad image and makes it tappable. After a 1.5 second delay a
 * runnable calls launchNext, which checks connectivity: with an active network it starts a
 * background runnable, and without one it asks whether to open wireless settings or leave.
 */
package com.ixmerex.todayshopping;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.Toast;

import com.baidu.android.pushservice.PushManager;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.android.tpush.service.XGPushService;
import com.umeng.analytics.MobclickAgent;
import com.ixmerex.rjiukuaijiu.util.MetaDataReader;

public class WelcomeActivity extends Activity {
	Intent launchIntent = null;
	private ImageView adImage;
	private String imageUrl;
	String linkUrl;
	String title;

	// With a network present, starts the background task; otherwise offers the wireless settings.
	static boolean checkNetwork(WelcomeActivity activity) {
		ConnectivityManager connectivityManager = (ConnectivityManager) activity
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		boolean available;
		// A null active network counts as offline; otherwise the toast and the background thread
		// start whatever isAvailable says, and its value is only returned.
		if (connectivityManager.getActiveNetworkInfo() != null) {
			available = connectivityManager.getActiveNetworkInfo().isAvailable();
			Toast.makeText(activity, "网络已经打开", Toast.LENGTH_LONG).show();
			new Thread(new UiPostRunnable(activity)).start();
		} else {
			new AlertDialog.Builder(activity).setTitle("没有可用的网络")
					.setMessage("是否对网络进行设置？")
					.setPositiveButton("是", new WirelessSettingsListener(activity))
					.setNeutralButton("否", new WelcomeExitListener(activity)).show();
			available = false;
		}
		return available;
	}

	/**
	 * Runs when the splash delay is over.
	 */
	final void launchNext() {
		checkNetwork(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.activity_welcome);
		adImage = (ImageView) findViewById(R.id.welcome_image);
		PushManager.startWork(getApplicationContext(),
				0,
				MetaDataReader.getMetaValue(this,
						"api_key"));
		MobclickAgent.updateOnlineConfig(this);
		imageUrl = MobclickAgent.getConfigParams(this, "image");
		linkUrl = MobclickAgent.getConfigParams(this, "url");
		title = MobclickAgent.getConfigParams(this, "title");
		// Missing or empty config values are handled one by one: no image skips the load, and no
		// link skips the tap listener, so either can be present without the other.
		if (imageUrl != null && !imageUrl.equals("")) {
			ImageLoader.getInstance().displayImage(imageUrl, adImage);
		} 
		if(linkUrl != null && !linkUrl.equals("")){
			adImage.setOnClickListener(new ShopButtonListener(this));
		}
		// The splash stays up for 1500 ms before the runnable moves on.
		new Handler().postDelayed(new DelayedLaunchRunnable(this), 1500);
		
		Context context = getApplicationContext();
		XGPushManager.registerPush(context);
		context.startService(new Intent(context, XGPushService.class));
		
		
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

}
