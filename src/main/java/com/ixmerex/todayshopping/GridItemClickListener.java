/*
 * Opens a tapped grid product in the web view screen. The Product at the tapped position is read
 * back through the adapter, and its title and numeric id go into the intent, with the id appended
 * to a redirect link.
 */
package com.ixmerex.todayshopping;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixmerex.rjiukuaijiu.model.Product;

final class GridItemClickListener implements android.widget.AdapterView.OnItemClickListener
{
    public final void onItemClick(AdapterView adapterView, View view, int position, long id)
    {
        Product item = (Product)adapterView.getItemAtPosition(position);
        Intent intent = new Intent(fragment.getActivity(), WebViewActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("title", item.getTitle());
        // Unlike the list listener, the grid always builds the redirect link and does not look at
        // the fragment's mode.
        intent.putExtra("url", "http://redirect.shop.example/goto/item.php?app_id=YOUR_APP_ID&sche=zhidemai_anzhong&app_channel=Android&id=" + item.getNumIid());
        fragment.startActivity(intent);
        // Called after startActivity so the slide animation applies to this transition.
        fragment.getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    GridItemClickListener(ProductListFragment fragment){
        this.fragment = fragment;
    }
    final ProductListFragment fragment;
}
