/*
 * Besides the printing test, provides the helpers the other tests share. host drives the main
 * looper and follows the activities the app starts, and bringUp builds one activity from its
 * intent. page finds a pager fragment by the tag FragmentPagerAdapter gives it, and loaded tells
 * whether that page's load task has finished. A test passes its front activity and a condition to
 * host, then inspects the activity it returns through page and loaded.
 */
package com.ixmerex.todayshopping;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import feed.FeedServer;

/**
 * Starts the app as its users do, with Robolectric as the host: it creates MyApplication and the
 * manifest's launcher activity, WelcomeActivity, runs the main looper, brings up each activity the
 * app starts, and prints what the home screen shows once its first page has loaded from the feed
 * stand-in.
 * Run it with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		// The feed must be up before the launch intent sets off the flow that loads it.
		FeedServer.start();
		Context app = RuntimeEnvironment.getApplication();
		// host starts from WelcomeActivity and follows what it starts until the front is the home
		// screen with page 0 loaded.
		ZhuYeActivity home = (ZhuYeActivity) host(
				bringUp(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())),
				front -> front instanceof ZhuYeActivity && loaded(page((ZhuYeActivity) front, 0)));
		// R.id.tabs is the tab strip, a scroll view whose only child holds the tab views.
		ViewGroup tabs = (ViewGroup) ((ViewGroup) home.findViewById(R.id.tabs)).getChildAt(0);
		StringBuilder titles = new StringBuilder("Tabs:");
		for (int i = 0; i < tabs.getChildCount(); i++) {
			titles.append(' ').append(((TextView) tabs.getChildAt(i)).getText());
		}
		System.out.println(titles);
		ProductListFragment page = page(home, 0);
		// type 1 selects the grid, any other value the list.
		AbsListView items = page.type == 1 ? page.gridView.refreshableView
				: page.listView.refreshableView;
		for (int i = 0; i < items.getCount(); i++) {
			// getView with no convert view builds every row afresh, so all items print, not only
			// those on screen.
			View item = items.getAdapter().getView(i, null, items);
			System.out.println(((TextView) item.findViewById(R.id.product_title)).getText() + "  "
					+ ((TextView) item.findViewById(R.id.product_price)).getText());
		}
	}

	/**
	 * The host's loop: runs the main looper in 100 ms steps and brings up each activity the app
	 * starts, in the order started, until done holds for the activity in front (at most 20 s of app
	 * time). Returns that activity.
	 */
	static Activity host(Activity front, Predicate<Activity> done) throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// 200 steps of 100 ms give the 20 s limit; the condition is tested before each step, so a
		// front that is already done is returned at once.
		for (int step = 0; step < 200 && !done.test(front); step++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			// Robolectric hands back the latest start first; they are brought up oldest first.
			Deque<Intent> started = new ArrayDeque<>();
			// Each call removes the intent it returns, and push leaves the last one returned, the
			// oldest start, at the head of the deque.
			for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null;) {
				started.push(next);
			}
			for (Intent next : started) {
				// Intents without a component, such as implicit VIEW or chooser intents, are
				// skipped because no class can be built from them.
				if (next.getComponent() != null) {
					// The last activity brought up becomes the front.
					front = bringUp(next);
				}
			}
			// A short real sleep gives work on other threads time to progress between steps.
			Thread.sleep(10);
		}
		return front;
	}

	/**
	 * Creates, starts and resumes the activity that the intent names.
	 */
	static Activity bringUp(Intent intent) throws ClassNotFoundException {
		// Class.forName throws if the named class does not exist; setup() runs create through
		// resume.
		return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class), intent).setup().get();
	}

	static ProductListFragment page(ZhuYeActivity home, int position) {
		// The tag is built from the pager's id and the page position; the result is null if that
		// page was never created.
		return (ProductListFragment) home.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position);
	}

	static boolean loaded(ProductListFragment page) {
		// A null page or task counts as not loaded; any run that reaches FINISHED counts as
		// loaded, whether it succeeded or not.
		return page != null && page.loadTask != null
				&& page.loadTask.getStatus() == AsyncTask.Status.FINISHED;
	}
}
