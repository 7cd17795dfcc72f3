/*
 * Refresh callback for the list view. It starts a new ProductLoadTask for the fragment's current
 * URL unless one is running, the same rule as the fragment's own onRefresh.
 */
package com.ixmerex.todayshopping;

import android.os.AsyncTask;

import com.ixmerex.rjiukuaijiu.view.RefreshCallback;

final class RefreshListener implements RefreshCallback
{

    public final void onRefresh()
    {
        if(fragment.loadTask != null && fragment.loadTask.getStatus() != AsyncTask.Status.RUNNING)
        {
            // An AsyncTask can run only once, so each refresh needs a new instance.
            fragment.loadTask = new ProductLoadTask(fragment);
            fragment.loadTask.execute(new String[] {
                    fragment.buildUrl()
            });
        }
    }

    RefreshListener(ProductListFragment fragment){
        this.fragment = fragment;
    }
    final ProductListFragment fragment;
}
