/*
 * Checks WebViewActivity: the URL and title it shows, which controls each type shows, the toolbar
 * and the back key working on the history, how links are routed, when the progress bar hides, and
 * that downloads go to the system. open() adds the url and title extras to the given intent and
 * builds the activity. Robolectric's ShadowWebView records loads, history and reloads instead of
 * rendering anything.
 */
package com.ixmerex.todayshopping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebViewClient;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
	private static final String URL = "http://shop.example/item";
	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void showsPageAndTitleWithTheControlsOfItsType() {
		WebViewActivity page = open(new Intent());
		assertEquals(URL, shadowOf(page.webView).getLastLoadedUrl());
		// The title extra appears in the action bar.
		assertEquals("好物", ((TextView) page.findViewById(R.id.action_bar_title)).getText().toString());
		assertControls(page, View.VISIBLE, View.VISIBLE);
		// With no type extra both controls show; type 1 hides the toolbar, and type 2 hides the
		// back button as well.
		assertControls(open(new Intent().putExtra("type", 1)), View.GONE, View.VISIBLE);
		assertControls(open(new Intent().putExtra("type", 2)), View.GONE, View.GONE);
	}

	@Test
	public void toolbarActsOnPageAndBackWalksHistoryThenCloses() {
		WebViewActivity page = open(new Intent());
		ShadowWebView web = shadowOf(page.webView);
		// Robolectric's WebView loads nothing, so the history of two visited pages is given.
		web.pushEntryToHistory(URL);
		web.pushEntryToHistory("http://shop.example/next");
		page.findViewById(R.id.go_back).performClick();
		// The go_back button moves one entry back in the pushed history, and go_forward returns to
		// the later entry.
		assertEquals(URL, page.webView.getUrl());
		page.findViewById(R.id.go_forward).performClick();
		assertEquals("http://shop.example/next", page.webView.getUrl());
		page.findViewById(R.id.reload).performClick();
		// The shadow counts reload calls instead of reloading.
		assertEquals(1, web.getReloadInvocations());

		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// While there is history to go back to, BACK steps back instead of closing; at the first
		// entry the next BACK finishes the activity.
		page.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertEquals(URL, page.webView.getUrl());
		assertFalse(page.isFinishing());
		page.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertTrue(page.isFinishing());

		// A fresh activity is used because page is already finishing.
		WebViewActivity other = open(new Intent());
		other.findViewById(R.id.button_back).performClick();
		assertTrue(other.isFinishing());
	}

	@Test
	public void linksFollowNavigationRules() {
		WebViewActivity page = open(new Intent());
		WebViewClient client = shadowOf(page.webView).getWebViewClient();
		// A link with target=push opens a new WebViewActivity that carries the link and the same
		// title.
		client.shouldOverrideUrlLoading(page.webView, "http://shop.example/a?target=push");
		Intent pushed = shadowOf(app).getNextStartedActivity();
		assertEquals(WebViewActivity.class.getName(), pushed.getComponent().getClassName());
		assertEquals("http://shop.example/a?target=push", pushed.getStringExtra("url"));
		assertEquals("好物", pushed.getStringExtra("title"));

		// A plain https link loads in the same WebView and starts nothing.
		client.shouldOverrideUrlLoading(page.webView, "https://shop.example/b");
		assertEquals("https://shop.example/b", shadowOf(page.webView).getLastLoadedUrl());
		assertNull(shadowOf(app).getNextStartedActivity());

		// A tel link goes to the system as a VIEW intent and this page stays open.
		client.shouldOverrideUrlLoading(page.webView, "tel:10086");
		assertEquals(Intent.ACTION_VIEW, shadowOf(app).getNextStartedActivity().getAction());
		assertFalse(page.isFinishing());
		// A link with a custom app scheme also goes to the system, but then the page finishes.
		client.shouldOverrideUrlLoading(page.webView, "taobao://item.taobao.com/item.htm?id=1");
		assertEquals("taobao", shadowOf(app).getNextStartedActivity().getData().getScheme());
		assertTrue(page.isFinishing());
	}

	@Test
	public void progressBarShowsOnlyUnder60() {
		WebViewActivity page = open(new Intent());
		// At 59 the bar still shows and at 60 it hides, so 60 is the cut-off.
		shadowOf(page.webView).getWebChromeClient().onProgressChanged(page.webView, 59);
		assertEquals(View.VISIBLE, page.progressBar.getVisibility());
		shadowOf(page.webView).getWebChromeClient().onProgressChanged(page.webView, 60);
		assertEquals(View.GONE, page.progressBar.getVisibility());
	}

	@Test
	public void downloadIsHandedToTheSystem() {
		WebViewActivity page = open(new Intent());
		// The listener uses only the URL, so the other arguments are blanks.
		shadowOf(page.webView).getDownloadListener().onDownloadStart("http://shop.example/app.apk", "", "", "", 1);
		Intent view = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://shop.example/app.apk", view.getDataString());
	}

	private WebViewActivity open(Intent intent) {
		// The extras are added to whatever intent the test passed, so a type extra set there is
		// kept.
		intent.setClass(app, WebViewActivity.class).putExtra("url", URL).putExtra("title", "好物");
		return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
	}

	private static void assertControls(WebViewActivity page, int toolbar, int backButton) {
		assertEquals(toolbar, page.findViewById(R.id.toolbar).getVisibility());
		assertEquals(backButton, page.findViewById(R.id.button_back).getVisibility());
	}
}
