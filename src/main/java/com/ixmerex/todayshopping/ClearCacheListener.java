/*
 * Settings-row handler that empties the shared image loader's disk cache and then its memory
 * cache, then shows a short toast saying the clearing is done.
 */
package com.ixmerex.todayshopping;

import android.view.View;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;

final class ClearCacheListener implements android.view.View.OnClickListener {

	final Activity_setting activity;

	ClearCacheListener(Activity_setting activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		ImageLoader.getInstance().clearDiscCache();
		ImageLoader.getInstance().clearMemoryCache();
		Toast.makeText(activity, "完成清除！", Toast.LENGTH_SHORT).show();
	}

}
