/*
 * Runs the home screen's product pages against FeedServer. It covers loading into grid items and
 * how they are formatted, reloads that keep the scroll position, pulls that are ignored while a
 * load runs, failed loads that keep the shown list, taps that open WebViewActivity with redirect
 * or preview links, and the back-to-top button in grid and list mode. Each test opens
 * ZhuYeActivity and waits through StartApp.host until page 0's load task has finished; pages are
 * fetched with StartApp.page.
 */
package com.ixmerex.todayshopping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.ixmerex.rjiukuaijiu.model.Product;
import com.ixmerex.rjiukuaijiu.util.ModePreferences;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import feed.FeedServer;

@RunWith(RobolectricTestRunner.class)
public class ProductListTest {
	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * Runs before every test because every home screen loads at once, and
	 * failedLoadHidesSpinnerAndKeepsItems stops the server part way through.
	 */
	@Before
	public void startFeed() throws Exception {
		FeedServer.start();
	}

	@Test
	public void pagesLoadTheirFeedIntoGridItems() throws Exception {
		ZhuYeActivity home = openHome();
		ProductListFragment ranking = StartApp.page(home, 0);
		// The pager also creates page 1 next to page 0, so only its load has to be waited for.
		StartApp.host(home, front -> StartApp.loaded(StartApp.page(home, 1)));
		// The ranking holds all 46 products of today, most loved first; page 1 holds category 1.
		assertEquals(46, ranking.gridView.refreshableView.getCount());
		assertEquals(10, StartApp.page(home, 1).gridView.refreshableView.getCount());

		AbsListView grid = ranking.gridView.refreshableView;
		View item = grid.getAdapter().getView(0, null, grid);
		assertEquals("坚果混合大礼包", text(item, R.id.product_title));
		assertEquals("￥15.9", text(item, R.id.product_price));
		assertEquals("￥79", text(item, R.id.original_price));
		// The original price must be drawn struck through.
		assertTrue((((TextView) item.findViewById(R.id.original_price)).getPaintFlags()
				& Paint.STRIKE_THRU_TEXT_FLAG) != 0);
		assertEquals("2.0折", text(item, R.id.discount));
		assertEquals("月销286件", text(item, R.id.product_sales));

		// A reload hands the grid its products at once and keeps where it was scrolled to.
		scrollTo(ranking.gridView.refreshableView, 20);
		// Calling onRefresh directly starts a reload without a touch gesture.
		ranking.onRefresh();
		StartApp.host(home, front -> StartApp.loaded(ranking));
		assertEquals(46, ranking.gridView.refreshableView.getCount());
		// Still at position 20 after the reload, so the grid was not reset to the top.
		assertEquals(20, ranking.gridView.refreshableView.getFirstVisiblePosition());
	}

	@Test
	public void pullReloadsButNotWhileLoading() throws Exception {
		ZhuYeActivity home = openHome();
		ProductListFragment page = StartApp.page(home, 0);
		// Each new load replaces loadTask, so comparing identities shows whether a pull started
		// one.
		ProductLoadTask first = page.loadTask;
		pull(page.gridView);
		ProductLoadTask reload = page.loadTask;
		assertNotSame(first, reload);
		// The spinner shows while the reload runs.
		assertEquals(View.VISIBLE, page.progressBar.getVisibility());
		pull(page.gridView);
		// A second pull during the load must not start another task.
		assertSame(reload, page.loadTask);

		StartApp.host(home, front -> StartApp.loaded(page));
		// After the load finishes a pull works again, so the end of the load must have ended the
		// refresh.
		pull(page.gridView);
		assertNotSame(reload, page.loadTask);
	}

	@Test
	public void failedLoadHidesSpinnerAndKeepsItems() throws Exception {
		ZhuYeActivity home = openHome();
		ProductListFragment page = StartApp.page(home, 0);
		// Kept by identity to prove that a failed load leaves the same list object in place.
		List shown = page.products;
		// Stopped so the reload cannot connect, and restarted in finally so later tests still have
		// a server even if an assertion fails.
		FeedServer.stop();
		try {
			pull(page.gridView);
			StartApp.host(home, front -> StartApp.loaded(page));
			// loaded only needs the task to reach FINISHED, which a failed load also does.
			assertTrue(StartApp.loaded(page));
		} finally {
			FeedServer.start();
		}
		assertEquals(View.GONE, page.progressBar.getVisibility());
		assertSame(shown, page.products);

		// A task run by hand against an unknown feed path covers a failure that gets a reply but
		// no feed.
		page.loadTask = (ProductLoadTask) new ProductLoadTask(page).execute(new String[] {
				"http://api.deals.example/no/such/feed" });
		StartApp.host(home, front -> StartApp.loaded(page));
		assertTrue(StartApp.loaded(page));
		assertSame(shown, page.products);
	}

	@Test
	public void gridTapOpensRedirectLinkAndBackToTopPast20() throws Exception {
		ZhuYeActivity home = openHome();
		ProductListFragment page = StartApp.page(home, 0);
		AbsListView grid = page.gridView.refreshableView;
		// Read before the click so the intent can be checked against this item's title and id.
		Product product = (Product) grid.getItemAtPosition(3);
		grid.performItemClick(null, 3, 3);
		Intent intent = shadowOf(app).getNextStartedActivity();
		assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
		// Grid taps open type 1, which WebViewActivityTest shows hides the toolbar and keeps the
		// back button.
		assertEquals(1, intent.getIntExtra("type", 0));
		assertEquals(product.getTitle(), intent.getStringExtra("title"));
		assertTrue(intent.getStringExtra("url").startsWith("http://redirect.shop.example/goto/item.php?"));
		assertTrue(intent.getStringExtra("url").endsWith("&id=" + product.getNumIid()));

		assertBackToTop(page, grid, new GridScrollListener(page), 20);
	}

	@Test
	public void listTapOpensRedirectTodayAndPreviewTomorrowAndBackToTopPast30() throws Exception {
		// Saved before the home screen opens so its pages start in list mode.
		ModePreferences.instance.saveMode(app, 2);
		ZhuYeActivity home = openHome();
		ProductListFragment page = StartApp.page(home, 0);
		AbsListView list = page.listView.refreshableView;
		list.performItemClick(null, 0, 0);
		assertTrue(shadowOf(app).getNextStartedActivity().getStringExtra("url")
				.startsWith("http://redirect.shop.example/goto/item.php?"));
		assertBackToTop(page, list, new ListScrollListener(page), 30);

		// The dropdown option turns page 0 into a mode 2 page; host waits for that and for its new
		// load, after which item links point to the preview page with the item id instead of the
		// redirect.
		home.findViewById(R.id.dropdown).performClick();
		home.findViewById(R.id.dropdown_option).performClick();
		StartApp.host(home, front -> StartApp.page(home, 0).mode == 2 && StartApp.loaded(StartApp.page(home, 0)));
		// Read again from the current page 0 rather than through the earlier reference.
		list = StartApp.page(home, 0).listView.refreshableView;
		Product product = (Product) list.getItemAtPosition(0);
		list.performItemClick(null, 0, 0);
		assertEquals("http://preview.shop.example/jkjby/view/iteminfo.php?id=" + product.getNumIid(),
				shadowOf(app).getNextStartedActivity().getStringExtra("url"));
	}

	/**
	 * The button shows when scrolling stops past the threshold, not at it, hides on a fling, and a
	 * tap returns to the first item and hides it.
	 */
	private static void assertBackToTop(ProductListFragment page, AbsListView view,
			AbsListView.OnScrollListener listener, int threshold) {
		// Stopping exactly at the threshold must leave the button hidden, because it only shows
		// strictly past it.
		scrollTo(view, threshold);
		listener.onScrollStateChanged(view, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		assertEquals(View.GONE, page.backToTopButton.getVisibility());
		scrollTo(view, threshold + 2);
		listener.onScrollStateChanged(view, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		assertEquals(View.VISIBLE, page.backToTopButton.getVisibility());
		// A fling hides it even though the position is still past the threshold.
		listener.onScrollStateChanged(view, AbsListView.OnScrollListener.SCROLL_STATE_FLING);
		assertEquals(View.GONE, page.backToTopButton.getVisibility());
		// Idle again, so the button is showing before the tap below.
		listener.onScrollStateChanged(view, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);

		page.backToTopButton.performClick();
		// Idling lets the scroll started by the tap finish before the position is read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(0, view.getFirstVisiblePosition());
		assertEquals(View.GONE, page.backToTopButton.getVisibility());
	}

	private static void scrollTo(AbsListView view, int position) {
		// Offset 0 puts the item at the very top; the looper is idled so layout catches up, and
		// the assert makes sure no test goes on from the wrong place.
		view.setSelectionFromTop(position, 0);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(position, view.getFirstVisiblePosition());
	}

	private ZhuYeActivity openHome() throws Exception {
		// setup() creates and resumes the activity; host then runs the looper until page 0 has
		// finished loading.
		ZhuYeActivity home = Robolectric.buildActivity(ZhuYeActivity.class).setup().get();
		StartApp.host(home, front -> StartApp.loaded(StartApp.page(home, 0)));
		return home;
	}

	private static void pull(View view) {
		// Down at y 100, a move to y 300, then up: a 200 pixel downward drag, past the touch slop,
		// so a list at its top refreshes.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 100, 300, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 100, 300, 0));
	}

	private static String text(View item, int id) {
		return ((TextView) item.findViewById(id)).getText().toString();
	}
}
