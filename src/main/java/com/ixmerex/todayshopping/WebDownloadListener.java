/*
 * Set on WebViewActivity's WebView as its download listener; only the URL is used, and the user
 * agent, content disposition, MIME type and length are ignored.
 */
package com.ixmerex.todayshopping;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

final class WebDownloadListener implements DownloadListener {

	final WebViewActivity activity;

	WebDownloadListener(WebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDownloadStart(String url, String userAgent, String contentDisposition,
			String mimetype, long contentLength) {
		// The WebView does not download; the system is asked to open the URL instead.
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
