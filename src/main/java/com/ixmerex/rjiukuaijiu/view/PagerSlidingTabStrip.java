/*
 * Shows the bound pager's page titles as a horizontally scrolling row of TextViews inside one
 * LinearLayout. setViewPager must be called first, because notifyDataSetChanged, updateTabStyles
 * and scrollToCurrentTab all read the pager. notifyDataSetChanged builds the tabs from the
 * adapter, and after that the page-change listener restyles and recentres them on every page
 * switch. Tab index i always matches page i, and both the click handlers and the styling loop rely
 * on this.
 */
package com.ixmerex.rjiukuaijiu.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A scrolling row of tabs, one per page title of the bound ViewPager. A tap on a tab selects its
 * page, and the current page's tab is marked and kept in view.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {
	/**
	 * The scroll view's only child, holding the tabs in page order.
	 */
	private final LinearLayout tabs;
	private ViewPager pager;

	public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
		super(context, attrs);
		setHorizontalScrollBarEnabled(false);
		tabs = new LinearLayout(context);
		addView(tabs, LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
	}

	/**
	 * Binds the pager: a page change marks its tab and scrolls it into view.
	 */
	public void setViewPager(ViewPager viewPager) {
		pager = viewPager;
		// setOnPageChangeListener replaces any listener set on the pager before, so other code
		// that needs page changes must not set its own on the same pager.
		pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				updateTabStyles();
				scrollToCurrentTab();
			}
		});
	}

	/**
	 * Builds one tab for each page title of the pager's adapter.
	 */
	public void notifyDataSetChanged() {
		// Clearing first lets this run again after the adapter changes without duplicating tabs;
		// the new tabs stay unstyled until updateTabStyles runs.
		tabs.removeAllViews();
		PagerAdapter adapter = pager.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			// Copied into a final local so each click listener keeps its own page index.
			final int page = i;
			TextView tab = new TextView(getContext());
			tab.setText(adapter.getPageTitle(i));
			tab.setGravity(Gravity.CENTER);
			// Padding values are raw pixels, not dp.
			tab.setPadding(24, 0, 24, 0);
			tab.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					pager.setCurrentItem(page);
				}
			});
			tabs.addView(tab, LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		}
	}

	/**
	 * Marks the current page's tab.
	 */
	public void updateTabStyles() {
		for (int i = 0; i < tabs.getChildCount(); i++) {
			// Selected state and text color are set together from the same comparison with the
			// pager's current item.
			boolean current = i == pager.getCurrentItem();
			tabs.getChildAt(i).setSelected(current);
			((TextView) tabs.getChildAt(i)).setTextColor(current ? 0xFFE53935 : 0xFF616161);
		}
	}

	/**
	 * Scrolls the current page's tab to the middle of the strip once it is laid out.
	 */
	public void scrollToCurrentTab() {
		// Posted so the tab's left edge and width are read after layout; read straight after
		// notifyDataSetChanged they would still be zero.
		post(new Runnable() {
			@Override
			public void run() {
				View tab = tabs.getChildAt(pager.getCurrentItem());
				// Null when there is no tab for the current page, for example before
				// notifyDataSetChanged has run.
				if (tab != null) {
					// Centres the tab: for a strip 1080 wide and a tab 200 wide at left 1500, the
					// target is 1500 - (1080 - 200) / 2 = 1060; HorizontalScrollView clamps
					// targets outside its scroll range.
					smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
				}
			}
		});
	}
}
