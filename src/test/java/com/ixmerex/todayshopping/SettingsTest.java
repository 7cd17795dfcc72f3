/*
 * Taps each row of the settings screen and checks what follows: a share chooser with the app's
 * text, the about screen and its back button, a toast saying no update was found, the feedback
 * screen, both image caches emptied, and the login page with its toolbar shown. The tap helper
 * clicks a row and returns the next activity Robolectric recorded as started, or null when the row
 * started none. A fresh Activity_setting is built before each test.
 */
package com.ixmerex.todayshopping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.fb.FeedbackActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private Activity_setting settings;

	@Before
	public void openSettings() {
		settings = Robolectric.buildActivity(Activity_setting.class).setup().get();
	}

	@Test
	public void shareOffersAppTextToChosenApp() {
		// The share row wraps its SEND intent in a chooser, so the inner intent is read from
		// EXTRA_INTENT.
		Intent chooser = tap(R.id.share_row);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals("今天值得买", send.getStringExtra(Intent.EXTRA_SUBJECT));
		// Only the bracketed prefix of the text is fixed here.
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("【今天值得买】"));
	}

	@Test
	public void aboutUsOpensAndItsBackButtonCloses() throws Exception {
		// bringUp builds the started activity so its back button can be tried.
		Activity about = StartApp.bringUp(tap(R.id.about_us_row));
		assertTrue(about instanceof Activity_AboutUs);
		about.findViewById(R.id.button_back).performClick();
		// isFinishing shows that finish() was called; Robolectric does not go on to destroy the
		// activity.
		assertTrue(about.isFinishing());
	}

	@Test
	public void updateCheckFindsNoNewVersion() {
		// Null means the row started no activity and only showed a toast.
		assertNull(tap(R.id.update_check_row));
		assertEquals("未检测到新版本", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void feedbackOpensFeedbackScreen() {
		assertEquals(FeedbackActivity.class.getName(), tap(R.id.ratings_row).getComponent().getClassName());
	}

	@Test
	public void clearCacheEmptiesImageCaches() throws Exception {
		ImageLoader loader = ImageLoader.getInstance();
		String image = "http://api.deals.example/img/1";
		// A tiny bitmap in the memory cache and a one-byte file in the disc cache give clearing
		// something to remove in both.
		loader.getMemoryCache().put(image + "_310x310", Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
		File file = loader.getDiscCache().get(image);
		Files.write(file.toPath(), new byte[] { 1 });
		loader.getDiscCache().put(image, file);

		tap(R.id.clear_cache_row);
		assertNull(loader.getMemoryCache().get(image + "_310x310"));
		// The file must be gone from disk, not only from the cache's index.
		assertFalse(file.exists());
		assertEquals("完成清除！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void loginOpensLoginPageWithToolbar() throws Exception {
		Activity login = StartApp.bringUp(tap(R.id.login_row));
		assertEquals("https://login.m.taobao.com/login/login.htm", login.getIntent().getStringExtra("url"));
		// A visible toolbar matches what WebViewActivityTest shows for a page opened with no type
		// extra.
		assertEquals(View.VISIBLE, login.findViewById(R.id.toolbar).getVisibility());
	}

	@Test
	public void backButtonAndBackKeyClose() {
		settings.findViewById(R.id.button_back).performClick();
		assertTrue(settings.isFinishing());
		// A second activity is needed because the first is already finishing.
		Activity_setting other = Robolectric.buildActivity(Activity_setting.class).setup().get();
		// onKeyDown is called directly with a BACK key-down event.
		other.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(other.isFinishing());
	}

	/**
	 * Taps a settings row and returns the activity it started, if any.
	 */
	private Intent tap(int row) {
		settings.findViewById(row).performClick();
		return shadowOf(app).getNextStartedActivity();
	}
}
