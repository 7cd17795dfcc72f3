package com.ixmerex.todayshopping;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import feed.FeedServer;

/**
 * Starts the app as its users do, with Robolectric as the host: it creates MyApplication and the
 * launcher WelcomeActivity, runs the main looper, brings up each activity the app starts, and
 * prints what the home screen shows once its first page has loaded from the feed stand-in.
 * Run it with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		FeedServer.start();
		ZhuYeActivity home = (ZhuYeActivity) host(
				Robolectric.buildActivity(WelcomeActivity.class).setup().get(),
				front -> front instanceof ZhuYeActivity && loaded(page((ZhuYeActivity) front, 0)));
		ViewGroup tabs = (ViewGroup) ((ViewGroup) home.findViewById(R.id.tabs)).getChildAt(0);
		StringBuilder titles = new StringBuilder("Tabs:");
		for (int i = 0; i < tabs.getChildCount(); i++) {
			titles.append(' ').append(((TextView) tabs.getChildAt(i)).getText());
		}
		System.out.println(titles);
		ProductListFragment page = page(home, 0);
		AbsListView items = page.type == 1 ? page.gridView.a : page.listView.a;
		for (int i = 0; i < items.getCount(); i++) {
			View item = items.getAdapter().getView(i, null, items);
			System.out.println(((TextView) item.findViewById(R.id.product_title)).getText() + "  "
					+ ((TextView) item.findViewById(R.id.product_price)).getText());
		}
	}

	/**
	 * The host's loop: runs the main looper in 100 ms steps and brings up each activity the app
	 * starts, until done holds for the activity in front (at most 20 s of app time). Returns that
	 * activity.
	 */
	static Activity host(Activity front, Predicate<Activity> done) throws Exception {
		for (int step = 0; step < 200 && !done.test(front); step++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
			if (next != null && next.getComponent() != null) {
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
				front = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
						.asSubclass(Activity.class), next).setup().get();
			}
			Thread.sleep(10);
		}
		return front;
	}

	static ProductListFragment page(ZhuYeActivity home, int position) {
		return (ProductListFragment) home.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position);
	}

	static boolean loaded(ProductListFragment page) {
		return page != null && page.loadTask != null
				&& page.loadTask.getStatus() == AsyncTask.Status.FINISHED;
	}
}
