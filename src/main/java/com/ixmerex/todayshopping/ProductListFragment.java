/*
 * Shows one tab of products as a pull-to-refresh grid or list. newInstance stores the tab position
 * in the arguments, onCreate reads it back, and buildUrl turns position and mode into the feed
 * URL. setTypeAndMode must be called before onCreateView, because type picks which view is shown
 * and wired there. onCreateView starts the first ProductLoadTask and each refresh starts a new
 * one; every task that succeeds replaces products for the adapter.
 */
package com.ixmerex.todayshopping;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.umeng.analytics.MobclickAgent;
import com.ixmerex.rjiukuaijiu.config.TabTitles;
import com.ixmerex.rjiukuaijiu.view.PullToRefreshGridView;
import com.ixmerex.rjiukuaijiu.view.PullToRefreshListView;
import com.ixmerex.rjiukuaijiu.view.RefreshCallback;

import java.util.ArrayList;
import java.util.List;

public final class ProductListFragment extends Fragment implements RefreshCallback
{
    ProductAdapter adapter;

    PullToRefreshGridView gridView;
    PullToRefreshListView listView;
    ProgressBar progressBar;
    ImageView backToTopButton;

    //加载类型，包含1:九宫格和2:列表
    int type;
    //显示类型，包含1:现在开抢的，2:明天预告的
    int mode = 1;
    /**
     * ProductLoadTask replaces this whole list when a load succeeds.
     */
    List products = new ArrayList();
    /**
     * Stays null until onCreateView, so a refresh before then does nothing.
     */
    ProductLoadTask loadTask;
    private int position;

    public ProductListFragment()
    {
        // Grid is the default until setTypeAndMode changes it.
        type = 1;
        loadTask = null;
    }

    public static ProductListFragment newInstance(int position)
    {
        ProductListFragment f = new ProductListFragment();

        Bundle args = new Bundle();
        args.putInt("position", position);
        f.setArguments(args);

        return f;
    }

    final String buildUrl()
    {
        System.out.println("type:" + type);
        String url;
        // Mode 1 uses the category id at this tab's position, so position must be within
        // TabTitles.categoryIds; "-1" maps to a separate ranking feed. Any other mode ignores the
        // position.
        if(mode == 1 )
            url = TabTitles.categoryIds[position].equals("-1") ? "http://api.deals.example/lws/model/paiming.php?lei=jkj" : "http://api.deals.example/lws/api/index.php?control=babynews&model=index3&cid=" + TabTitles.categoryIds[position];
        else
            url = "http://preview.shop.example/jkjby/view/tomorrow_test.php";
        return url;
    }

    public final void onRefresh()
    {
        // A new task starts only when the current one is not running, so a refresh during a load
        // is dropped.
        if(loadTask != null && loadTask.getStatus() != AsyncTask.Status.RUNNING)
            (loadTask = new ProductLoadTask(this)).execute(new String[] {
                    buildUrl()
            });
    }

    public final void setTypeAndMode(int _type, int _mode)
    {
        type = _type;
        mode = _mode;
    }

    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The fragment must be made through newInstance, which sets this argument.
        position = getArguments().getInt("position");
    }

    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View v = inflater.inflate(R.layout.fragment_product_list, null);
        gridView = (PullToRefreshGridView)v.findViewById(R.id.product_grid);
        listView = (PullToRefreshListView)v.findViewById(R.id.product_list);
        progressBar = (ProgressBar)v.findViewById(R.id.progress_loading);
        backToTopButton = (ImageView)v.findViewById(R.id.btn_back_top);
        backToTopButton.setOnClickListener(new BackToTopListener(this));
        adapter = new ProductAdapter(this);
        // Started before the views are wired, but onPostExecute runs on the UI thread after this
        // method returns, by which time the adapter is attached.
        loadTask = new ProductLoadTask(this);
        loadTask.execute(new String[] {
                buildUrl()
        });
        if(type == 1)
        {
            gridView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            gridView.setAdapter(adapter);
            // The grid refreshes through this fragment's onRefresh and the list through
            // RefreshListener. Both follow the same rule.
            gridView.setRefreshCallback(this);
            gridView.setOnItemClickListener(new GridItemClickListener(this));
            gridView.setOnScrollListener(new GridScrollListener(this));
        } else
        {
            gridView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            listView.setAdapter(adapter);
            listView.setRefreshCallback(new RefreshListener(this));
            listView.setOnItemClickListener(new ListItemClickListener(this));
            listView.setOnScrollListener(new ListScrollListener(this));
        }
        return v;
    }

    public final void onPause()
    {
        super.onPause();
        // Page tracking is paired: it ends here and starts again in onResume.
        MobclickAgent.onPageEnd("MainScreen");
    }

    public final void onResume()
    {
        super.onResume();
        MobclickAgent.onPageStart("MainScreen");
    }
}
