/*
 * Opens a tapped list product in the web view screen and picks its link by the fragment's mode.
 */
package com.ixmerex.todayshopping;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixmerex.rjiukuaijiu.model.Product;

final class ListItemClickListener implements android.widget.AdapterView.OnItemClickListener
{
    ListItemClickListener(ProductListFragment fragment){
        this.fragment = fragment;
    }
    public final void onItemClick(AdapterView adapterView, View view, int position, long id)
    {
        Product item = (Product)adapterView.getItemAtPosition(position);
        Intent intent = new Intent(fragment.getActivity(), WebViewActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("title", item.getTitle());
        // Mode 1 sends the numeric id to the same redirect link the grid uses. Any other mode,
        // such as 2, opens the preview page for that id.
        if(fragment.mode == 1)
            intent.putExtra("url", "http://redirect.shop.example/goto/item.php?app_id=YOUR_APP_ID&sche=zhidemai_anzhong&app_channel=Android&id=" + item.getNumIid());
        else
            intent.putExtra("url", "http://preview.shop.example/jkjby/view/iteminfo.php?id=" + item.getNumIid());
        fragment.startActivity(intent);
        // Must come after startActivity for the slide animation to apply.
        fragment.getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
    final ProductListFragment fragment;
}
