/*
 * Checks the splash screen's three launch paths: with a network it starts push and moves on to
 * home, a stored splash ad turns the image into a link shown above home, and with no network a
 * dialog offers wireless settings or closing. Results come from Robolectric's records of logs,
 * started services and activities, toasts and dialogs.
 */
package com.ixmerex.todayshopping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.ImageView;

import com.tencent.android.tpush.service.XGPushService;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import feed.FeedServer;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {
	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void startFeed() throws Exception {
		// The server is bound only once per run, so later calls leave it running for every test.
		FeedServer.start();
	}

	@Test
	public void launchWithNetworkStartsPushThenOpensHome() throws Exception {
		WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		// The push stub logs the key it was given, so this shows that setup called startWork with
		// that key.
		assertTrue(ShadowLog.getLogsForTag("PushManager").get(0).msg.endsWith("api key YOUR_API_KEY"));
		// The XG stub's registerPush starts nothing, so this service start comes from the app's
		// own code.
		assertEquals(XGPushService.class.getName(),
				shadowOf(app).getNextStartedService().getComponent().getClassName());
		// With nothing stored in umeng_online_config there is no ad, so the splash image takes no
		// taps.
		assertFalse(welcome.findViewById(R.id.welcome_image).hasOnClickListeners());

		assertTrue(StartApp.host(welcome, front -> front instanceof ZhuYeActivity) instanceof ZhuYeActivity);
		assertEquals("网络已经打开", ShadowToast.getTextOfLatestToast());
		assertTrue(welcome.isFinishing());
	}

	@Test
	public void splashAdShowsImageAndTapOpensLinkOverHome() throws Exception {
		String image = "http://api.deals.example/img/ad";
		// The analytics stub never replaces these stored values, so they stand in for the online
		// parameters the activity reads.
		app.getSharedPreferences("umeng_online_config", Context.MODE_PRIVATE).edit()
				.putString("image", image).putString("url", "http://shop.example/sale")
				.putString("title", "年货节").commit();
		WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		ImageView ad = welcome.findViewById(R.id.welcome_image);
		ad.performClick();

		// HomeLaunchRunnable starts the home screen first, then the link on top of it. The feed
		// stand-in serves a 310x310 picture, unlike the layout's splash image.
		Activity front = StartApp.host(welcome, top -> top instanceof WebViewActivity
				&& ((BitmapDrawable) ad.getDrawable()).getBitmap().getWidth() == 310);
		assertEquals(310, ((BitmapDrawable) ad.getDrawable()).getBitmap().getHeight());
		assertTrue(welcome.isFinishing());
		Intent link = front.getIntent();
		// The link screen gets the stored title and url unchanged, with type 1.
		assertEquals(1, link.getIntExtra("type", 0));
		assertEquals("年货节", link.getStringExtra("title"));
		assertEquals("http://shop.example/sale", link.getStringExtra("url"));
	}

	@Test
	public void noNetworkOffersWirelessSettingsOrCloses() {
		ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Robolectric otherwise reports a connected network, and clearing it makes the device look
		// offline.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		// Advancing the main looper by 1.5 s runs what was posted with a delay up to then, which
		// includes showing the dialog.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("没有可用的网络", shadowOf(dialog).getTitle());

		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("android.settings.WIRELESS_SETTINGS",
				shadowOf(app).getNextStartedActivity().getAction());
		// Opening settings does not finish the splash screen.
		assertFalse(welcome.isFinishing());

		// While the device is still offline, launchNext puts up the dialog again, and its neutral
		// button finishes the activity.
		welcome.launchNext();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(welcome.isFinishing());
	}
}
