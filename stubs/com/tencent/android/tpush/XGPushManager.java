package com.tencent.android.tpush;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Tencent XG push SDK, which no registry serves and whose server can't be reached
 * here: it only logs the registration.
 */
public class XGPushManager {

	/**
	 * Tencent's registerPush registers the device with the XG server; here only the package name
	 * is logged.
	 */
	public static void registerPush(Context context) {
		Log.i("XGPushManager", "registerPush " + context.getPackageName());
	}
}
