package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Umeng analytics SDK, which no registry serves and whose server can't be
 * reached here. Sessions and page views are logged under the tag MobclickAgent. The online
 * parameters are kept in the app's SharedPreferences file "umeng_online_config", where
 * updateOnlineConfig would store what the analytics server sends; with no server it leaves them as
 * they are.
 */
public class MobclickAgent {
	private static final String TAG = "MobclickAgent";

	public static void onResume(Context context) {
		Log.i(TAG, "onResume " + context.getClass().getSimpleName());
	}

	public static void onPause(Context context) {
		Log.i(TAG, "onPause " + context.getClass().getSimpleName());
	}

	public static void onPageStart(String page) {
		Log.i(TAG, "onPageStart " + page);
	}

	public static void onPageEnd(String page) {
		Log.i(TAG, "onPageEnd " + page);
	}

	/**
	 * Umeng downloads online parameters here; this changes nothing, so tests write
	 * umeng_online_config themselves.
	 */
	public static void updateOnlineConfig(Context context) {
		Log.i(TAG, "no analytics server: online parameters stay as stored");
	}

	/**
	 * Returns the stored online parameter, or "" when there is none.
	 */
	public static String getConfigParams(Context context, String key) {
		return context.getSharedPreferences("umeng_online_config", Context.MODE_PRIVATE).getString(key, "");
	}
}
