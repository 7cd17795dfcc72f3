package com.ixmerex.todayshopping;

import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

final class BackToTopListener implements android.view.View.OnClickListener {
    BackToTopListener(ProductListFragment fragment){
        this.fragment = fragment;
    }
    /**
     * Resets both views to the first item, whichever one is showing, and hides the button until a
     * scroll shows it again.
     */
    public final void onClick(View view)
    {
        ((GridView)fragment.gridView.a).setSelection(0);
        ((ListView)fragment.listView.a).setSelection(0);
        fragment.backToTopButton.setVisibility(8);
    }
    final ProductListFragment fragment;
}
