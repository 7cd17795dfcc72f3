package com.ixmerex.todayshopping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.Process;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixmerex.rjiukuaijiu.config.TabTitles;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

import feed.FeedServer;

@RunWith(RobolectricTestRunner.class)
public class ZhuYeActivityTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private ZhuYeActivity home;
	private ViewPager pager;
	private View tabStrip;

	@Before
	public void openHome() throws Exception {
		FeedServer.start();
		home = Robolectric.buildActivity(ZhuYeActivity.class).setup().get();
		pager = home.findViewById(R.id.viewpager);
		tabStrip = home.findViewById(R.id.tabs);
	}

	@Test
	public void tabsShowTitlesAndTapSelectsPage() throws Exception {
		// The strip's first child holds one view per tab, so tab i is child i of this group.
		ViewGroup tabs = (ViewGroup) ((ViewGroup) tabStrip).getChildAt(0);
		assertEquals(TabTitles.titles.length, pager.getAdapter().getCount());
		assertEquals(TabTitles.titles.length, tabs.getChildCount());
		assertEquals(TabTitles.titles[2], ((TextView) tabs.getChildAt(2)).getText().toString());
		assertTrue(tabs.getChildAt(0).isSelected());

		tabs.getChildAt(2).performClick();
		// Page 2's fragment must exist before the pager position is checked.
		StartApp.host(home, front -> StartApp.page(home, 2) != null);
		assertEquals(2, pager.getCurrentItem());
		assertTrue(tabs.getChildAt(2).isSelected());
		assertFalse(tabs.getChildAt(0).isSelected());
	}

	@Test
	public void modeButtonRebuildsPagesAsListAndIsRestored() throws Exception {
		ImageView mode = home.findViewById(R.id.mode);
		assertEquals(R.drawable.title_list, resId(mode.getDrawable()));
		mode.performClick();
		assertEquals(R.drawable.title_tb, resId(mode.getDrawable()));
		StartApp.host(home, front -> StartApp.page(home, 0).listView.getVisibility() == View.VISIBLE
				&& StartApp.loaded(StartApp.page(home, 0)));
		ProductListFragment page = StartApp.page(home, 0);
		assertEquals(View.GONE, page.gridView.getVisibility());
		// Rows in the list's inner view must match the loaded products, and the next check keeps
		// this from passing when both are empty.
		assertEquals(page.products.size(), page.listView.refreshableView.getCount());
		assertTrue(page.products.size() > 0);

		// A separate, new activity still shows the list-mode icon, so the chosen mode outlives the
		// screen that set it.
		ZhuYeActivity restarted = Robolectric.buildActivity(ZhuYeActivity.class).setup().get();
		assertEquals(R.drawable.title_tb, resId(((ImageView) restarted.findViewById(R.id.mode)).getDrawable()));
	}

	@Test
	public void dropdownSwitchesToTomorrowAndBack() throws Exception {
		TextView dropdown = home.findViewById(R.id.dropdown);
		TextView option = home.findViewById(R.id.dropdown_option);
		dropdown.performClick();
		assertEquals(View.VISIBLE, option.getVisibility());
		assertEquals("明日预告", option.getText().toString());
		// Index 2 of getCompoundDrawables is the right-hand drawable, the arrow beside the
		// dropdown text.
		assertEquals(R.drawable.title_dropup, resId(dropdown.getCompoundDrawables()[2]));
		dropdown.performClick();
		assertEquals(View.GONE, option.getVisibility());
		assertEquals(R.drawable.title_dropdown, resId(dropdown.getCompoundDrawables()[2]));

		// Opening the dropdown and tapping the option switches to tomorrow, and the condition
		// requires page 0 in mode 2 with its products loaded.
		dropdown.performClick();
		option.performClick();
		StartApp.host(home, front -> StartApp.page(home, 0).mode == 2 && StartApp.loaded(StartApp.page(home, 0)));
		assertEquals("明日预告", dropdown.getText().toString());
		// Tomorrow has a single page, so the tab strip is hidden and the adapter holds only one.
		assertEquals(View.GONE, tabStrip.getVisibility());
		assertEquals(1, pager.getAdapter().getCount());
		// The feed stand-in holds four products for tomorrow.
		assertEquals(4, StartApp.page(home, 0).products.size());

		dropdown.performClick();
		// The option now offers the other day, so choosing it brings back today's tabs.
		assertEquals("今日秒杀", option.getText().toString());
		option.performClick();
		assertEquals(View.VISIBLE, tabStrip.getVisibility());
		assertEquals(TabTitles.titles.length, pager.getAdapter().getCount());
	}

	@Test
	public void settingsButtonOpensSettings() {
		home.findViewById(R.id.settings).performClick();
		assertEquals(Activity_setting.class.getName(),
				shadowOf(app).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void backKeyAsksBeforeExit() {
		AlertDialog dialog = pressBack();
		assertEquals("确定要退出吗?", shadowOf(dialog).getMessage().toString());
		click(dialog, DialogInterface.BUTTON_NEGATIVE);
		assertFalse(dialog.isShowing());
		// getNextStartedActivity takes each start off Robolectric's list, so null here means
		// cancelling started nothing.
		assertNull(shadowOf(app).getNextStartedActivity());

		click(pressBack(), DialogInterface.BUTTON_NEUTRAL);
		// The neutral button sends a home-category intent to reach the launcher but leaves the
		// process alive, and only the positive button kills it.
		assertTrue(shadowOf(app).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));

		click(pressBack(), DialogInterface.BUTTON_POSITIVE);
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	private AlertDialog pressBack() {
		// Only a key-down is sent, and the dialog is already up without a matching key-up.
		home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Idling the main looper runs work the click posted before the test looks at its effects.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static int resId(Drawable drawable) {
		// Robolectric records which resource id a drawable was loaded from, so icons can be
		// compared by id.
		return shadowOf(drawable).getCreatedFromResId();
	}
}
