/*
 * Unlike Baidu's startWork, which starts its push service, this only writes the log line the
 * welcome test reads.
 */
package com.baidu.android.pushservice;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Baidu push SDK, which no registry serves and whose server can't be reached
 * here: it only logs that push work started.
 */
public class PushManager {

	public static void startWork(Context context, int loginType, String apiKey) {
		Log.i("PushManager", "push work started with api key " + apiKey);
	}
}
