/*
 * Plugs a GridView into PullToRefreshView and fixes it at two columns.
 */
package com.ixmerex.rjiukuaijiu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * A two-column GridView with pull to refresh.
 */
public class PullToRefreshGridView extends PullToRefreshView<GridView> {

	public PullToRefreshGridView(Context context, AttributeSet attrs) {
		super(context, attrs, new GridView(context));
		// Set after super() returns, once refreshableView has been assigned.
		refreshableView.setNumColumns(2);
	}
}
