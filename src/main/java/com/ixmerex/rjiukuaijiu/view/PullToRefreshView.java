/*
 * Wraps one AbsListView supplied by a subclass and watches touches on their way to it.
 * dispatchTouchEvent remembers where a gesture went down. On a later move that has gone down
 * further than the touch slop while the list is at its top, it sets refreshing and calls the
 * callback, and the event reaches the list either way. refreshing stays set until the owner calls
 * onRefreshComplete, so only one refresh runs at a time.
 */
package com.ixmerex.rjiukuaijiu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;

/**
 * Holds a GridView or ListView in refreshableView and hands the adapter and listeners on to it.
 * Dragging down while that view is at its top calls the RefreshCallback once; onRefreshComplete()
 * ends the refresh, so the next pull calls it again.
 */
public abstract class PullToRefreshView<T extends AbsListView> extends FrameLayout {
	/**
	 * Public so owners can reach the inner view directly, as the tests do for item counts and
	 * scrolling.
	 */
	public final T refreshableView;
	/**
	 * Minimum downward travel in pixels before a pull counts, scaled for screen density.
	 */
	private final int touchSlop;
	private RefreshCallback callback;
	/**
	 * Set when a pull fires the callback and cleared only by onRefreshComplete; while it is set,
	 * further pulls are ignored.
	 */
	private boolean refreshing;
	/**
	 * Y of the last ACTION_DOWN, in this view's coordinates.
	 */
	private float downY;

	/**
	 * Package-private, so only subclasses in this package create one; the wrapped view fills the
	 * whole frame.
	 */
	PullToRefreshView(Context context, AttributeSet attrs, T view) {
		super(context, attrs);
		refreshableView = view;
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		addView(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
	}

	public final void setAdapter(ListAdapter adapter) {
		refreshableView.setAdapter(adapter);
	}

	public final void setRefreshCallback(RefreshCallback callback) {
		this.callback = callback;
	}

	public final void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		refreshableView.setOnItemClickListener(listener);
	}

	public final void setOnScrollListener(AbsListView.OnScrollListener listener) {
		refreshableView.setOnScrollListener(listener);
	}

	/**
	 * Ends the refresh that a pull started.
	 */
	public final void onRefreshComplete() {
		// If the owner never calls this, no later pull reaches the callback.
		refreshing = false;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
			downY = event.getY();
		} else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !refreshing
				&& callback != null && event.getY() - downY > touchSlop && isAtTop()) {
			// Set before the callback runs so that the rest of the same gesture cannot fire it
			// again; for example, down at y 100 and a move to y 300 gives 200, past a usual slop,
			// so a list at its top refreshes once.
			refreshing = true;
			callback.onRefresh();
		}
		// The event is always passed on, so the list still scrolls and takes taps while pulls are
		// being watched.
		return super.dispatchTouchEvent(event);
	}

	private boolean isAtTop() {
		// An empty list counts as at the top; otherwise position 0 must be first visible and its
		// top must not sit above the top padding.
		return refreshableView.getChildCount() == 0
				|| (refreshableView.getFirstVisiblePosition() == 0
						&& refreshableView.getChildAt(0).getTop() >= refreshableView.getPaddingTop());
	}
}
