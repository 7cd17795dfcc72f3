/*
 * Caches one item view's child views and is stored as that view's tag, so ProductAdapter skips
 * findViewById when a view is recycled.
 */
package com.ixmerex.todayshopping;

import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder
{
    ViewHolder(ProductAdapter adapter){
        this.adapter = adapter;
    }
    ImageView image;
    TextView title;
    TextView price;
    TextView originalPrice;
    TextView discount;
    TextView sales;
    TextView tag;
    final ProductAdapter adapter;
}
