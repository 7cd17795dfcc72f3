/*
 * Checks that every screen reports its resume and pause to MobclickAgent, and that the home screen
 * also reports the start and end of its MainScreen page. It takes each activity through setup and
 * pause, then collects the messages logged under the MobclickAgent tag and looks for exact
 * matches.
 */
package com.ixmerex.todayshopping;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import feed.FeedServer;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

	@Test
	public void everyScreenReportsResumeAndPause() throws Exception {
		// Started because the home screen loads its feed as soon as it is set up.
		FeedServer.start();
		Class<?>[] screens = { WelcomeActivity.class, ZhuYeActivity.class, Activity_setting.class,
				Activity_AboutUs.class, WebViewActivity.class };
		for (Class<?> screen : screens) {
			// setup() runs create through resume and pause() follows; the url extra is included so
			// WebViewActivity has a page to open.
			Robolectric.buildActivity(screen.asSubclass(Activity.class),
					new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("url", "http://shop.example/"))
					.setup().pause();
		}
		List<String> logged = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MobclickAgent")) {
			logged.add(item.msg);
		}
		// Each message must match exactly: onResume or onPause, a space, then the screen's simple
		// class name.
		for (Class<?> screen : screens) {
			assertTrue(screen.getSimpleName(), logged.contains("onResume " + screen.getSimpleName()));
			assertTrue(screen.getSimpleName(), logged.contains("onPause " + screen.getSimpleName()));
		}
		// MainScreen is a page name, not a class, so it is checked separately.
		assertTrue(logged.contains("onPageStart MainScreen"));
		assertTrue(logged.contains("onPageEnd MainScreen"));
	}
}
