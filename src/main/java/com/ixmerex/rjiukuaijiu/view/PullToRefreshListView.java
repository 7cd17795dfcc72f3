/*
 * Plugs a plain ListView into PullToRefreshView, which provides the pull detection and passes on
 * the adapter and listeners.
 */
package com.ixmerex.rjiukuaijiu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A ListView with pull to refresh.
 */
public class PullToRefreshListView extends PullToRefreshView<ListView> {

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs, new ListView(context));
	}
}
