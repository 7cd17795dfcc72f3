package com.ixmerex.todayshopping;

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
     * Same as GridScrollListener but with a threshold of 30. The states are 0 idle, 1 touch scroll
     * and 2 fling.
     */
    public final void onScrollStateChanged(AbsListView view, int scrollState)
    {
        switch(scrollState)
        {
            case 0:
                if(view.getFirstVisiblePosition() > 30)
                    fragment.backToTopButton.setVisibility(0);
                else
                    fragment.backToTopButton.setVisibility(8);
                System.out.println("\u505C\u6B62...");
                break;
            case 1:
                System.out.println("\u6B63\u5728\u6ED1\u52A8...");
                break;
            case 2:
                System.out.println("\u5F00\u59CB\u6EDA\u52A8...");
                fragment.backToTopButton.setVisibility(8);
                break;
        }
    }
    final ProductListFragment fragment;
}
