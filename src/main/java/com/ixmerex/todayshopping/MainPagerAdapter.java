/*
 * Supplies the main screen's pager with one product-list fragment per tab, reading the count and
 * titles live from the activity's titles array, so replacing that array changes the pages.
 */
package com.ixmerex.todayshopping;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

public final class MainPagerAdapter extends FragmentPagerAdapter {
	final ZhuYeActivity activity;
	
    public MainPagerAdapter(ZhuYeActivity activity,
			FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	@Override
    public final int getCount() {
        return activity.titles.length;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return activity.titles[position];
    }

    @Override
    public final Fragment getItem(int position) {
        return ProductListFragment.newInstance(position);
    }
    
    @Override
    public final int getItemPosition(Object object) {
        // Reporting every item as gone makes the pager instantiate each page again on
        // notifyDataSetChanged, which is how changes to mode and saleDay reach fragments that
        // already exist.
        return POSITION_NONE;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        ProductListFragment fragment = (ProductListFragment) super
				.instantiateItem(container, position);
        // Runs for reused fragments as well as new ones, so every page gets the activity's current
        // mode and saleDay.
        fragment.setTypeAndMode(activity.mode, activity.saleDay);
		return fragment;
    }
}
