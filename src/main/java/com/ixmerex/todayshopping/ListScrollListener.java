/*
 * Drives the back-to-top button from the product list's scroll state changes and ignores the
 * per-frame onScroll calls.
 */
package com.ixmerex.todayshopping;

import android.view.View;
import android.widget.AbsListView;

final class ListScrollListener implements android.widget.AbsListView.OnScrollListener
{
    ListScrollListener(ProductListFragment fragment){
        this.fragment = fragment;
    }
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
    }

    /**
     * Same as GridScrollListener but with a threshold of 30.
     */
    public final void onScrollStateChanged(AbsListView view, int scrollState)
    {
        switch(scrollState)
        {
            case SCROLL_STATE_IDLE:
                // When scrolling stops, a first visible position of 31 or more shows the button,
                // and 30 or less hides it.
                if(view.getFirstVisiblePosition() > 30)
                    fragment.backToTopButton.setVisibility(View.VISIBLE);
                else
                    fragment.backToTopButton.setVisibility(View.GONE);
                System.out.println("\u505C\u6B62...");
                break;
            case SCROLL_STATE_TOUCH_SCROLL:
                System.out.println("\u6B63\u5728\u6ED1\u52A8...");
                break;
            case SCROLL_STATE_FLING:
                // A fling hides the button until the next idle state decides again.
                System.out.println("\u5F00\u59CB\u6EDA\u52A8...");
                fragment.backToTopButton.setVisibility(View.GONE);
                break;
        }
    }
    final ProductListFragment fragment;
}
