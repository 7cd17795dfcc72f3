/*
 * Scrolls the fragment's grid and list back to their first item and hides the back-to-top button
 * that was tapped.
 */
package com.ixmerex.todayshopping;

import android.view.View;

final class BackToTopListener implements android.view.View.OnClickListener {
    BackToTopListener(ProductListFragment fragment){
        this.fragment = fragment;
    }
    public final void onClick(View view)
    {
        // Both views are reset, so the fragment's type need not be checked.
        fragment.gridView.refreshableView.setSelection(0);
        fragment.listView.refreshableView.setSelection(0);
        fragment.backToTopButton.setVisibility(View.GONE);
    }
    final ProductListFragment fragment;
}
