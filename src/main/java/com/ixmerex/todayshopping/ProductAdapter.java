/*
 * Binds the fragment's current product list to grid or list item views. It reads fragment.products
 * on every call and keeps no copy, so replacing that list and calling notifyDataSetChanged is what
 * refreshes the screen. A view is inflated only when no recycled one is offered, and its child
 * views are cached in a ViewHolder stored as its tag.
 */
package com.ixmerex.todayshopping;

import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixmerex.rjiukuaijiu.model.Product;

import java.util.Random;

final class ProductAdapter extends BaseAdapter
{
    ProductAdapter(ProductListFragment fragment){
        this.fragment = fragment;
    }
    public final int getCount()
    {
        return fragment.products.size();
    }

    public final Object getItem(int position)
    {
        return fragment.products.get(position);
    }

    public final long getItemId(int position)
    {
        // The position doubles as the id, so after a reload the same id can point to a different
        // product.
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup viewgroup)
    {
        ViewHolder viewHolder;
        if(convertView == null)
        {
            // The layout is chosen by fragment.type when the view is inflated. Both layouts need
            // every id looked up below, or the setters further down get null views.
            convertView = fragment.type == 1 ? fragment.getActivity().getLayoutInflater().inflate(R.layout.grid_product_item, null) : fragment.getActivity().getLayoutInflater().inflate(R.layout.list_product_item, null);
            viewHolder = new ViewHolder(this);
            viewHolder.image = (ImageView)convertView.findViewById(R.id.product_img);
            viewHolder.title = (TextView)convertView.findViewById(R.id.product_title);
            viewHolder.price = (TextView)convertView.findViewById(R.id.product_price);
            viewHolder.originalPrice = (TextView)convertView.findViewById(R.id.original_price);
            viewHolder.discount = (TextView)convertView.findViewById(R.id.discount);
            viewHolder.sales = (TextView)convertView.findViewById(R.id.product_sales);
            viewHolder.tag = (TextView)convertView.findViewById(R.id.product_tag);
            convertView.setTag(viewHolder);
        } else
        {
            // A recycled view already carries its holder and keeps the layout it was inflated
            // with.
            viewHolder = (ViewHolder)convertView.getTag();
        }
        Product item = (Product)fragment.products.get(position);
        viewHolder.title.setText(item.getTitle());
        viewHolder.price.setText("\uFFE5" + item.getNowPrice());
        // setFlags replaces every other paint flag, and it is reapplied on each bind.
        viewHolder.originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        viewHolder.originalPrice.setText("\uFFE5" + item.getOriginPrice());
        viewHolder.discount.setText(item.getDiscount() + "\u6298");
        // nextInt(10) + 1 gives 1 to 10, so 6 to 10 pick the first label and 1 to 5 the second.
        // The label is drawn again on every bind, so a row's label can change when it scrolls back
        // into view.
        if((new Random()).nextInt(10) + 1 > 5)
            viewHolder.tag.setText("\u5305\u90AE");
        else
            viewHolder.tag.setText("\u65B0\u54C1");
        // Both fields are strings: parseInt throws unless the start discount is a whole number.
        // Example: a start discount of 3 and a price of 9.9 give 12 × 12.9 = 154.8, cut to 154.
        viewHolder.sales.setText("\u6708\u9500" + (int)(12D * (Integer.parseInt(item.getStartDiscount()) + Double.parseDouble(item.getNowPrice()))) + "\u4EF6");
        // The size suffix is appended to the picture URL exactly as the feed gave it.
        ImageLoader.getInstance().displayImage(item.getPicUrl() + "_310x310.jpg", viewHolder.image);
        return convertView;
    }

    final ProductListFragment fragment;
}
