/*
 * Fetches one page of products over HTTP on a background thread and installs it in the fragment.
 * onPreExecute shows the progress bar, doInBackground downloads and parses the JSON body, and
 * onPostExecute hides the bar, ends the pull-to-refresh animation and swaps in the new list. A
 * null result leaves the products already shown in place.
 */
package com.ixmerex.todayshopping;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.ixmerex.rjiukuaijiu.model.Product;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class ProductLoadTask extends AsyncTask
{
    /**
     * Returns null on an IOException, when the body has no "list", or when the body is empty, which
     * includes having no network because no request is made then. Otherwise it returns a list,
     * possibly partial or empty.
     */
    private List fetchProducts(String urls[])
    {
        List list = null;
        String resultStr = "";
        ConnectivityManager cm = (ConnectivityManager)fragment.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no network at all.
        boolean isConnected = activeNetwork == null ? false : activeNetwork.isAvailable();
        if(isConnected)
            try
            {
                // Only the first URL is used; every caller shown passes exactly one.
                String url = urls[0];
                HttpGet httpGet = new HttpGet(url);
                HttpClient httpClient = new DefaultHttpClient();
                HttpResponse httpResponse = httpClient.execute(httpGet);
                HttpEntity entity = httpResponse.getEntity();
                // UTF-8 is used when the response does not name its own charset.
                resultStr = EntityUtils.toString(entity, "UTF-8");
            }
            catch(IOException e)
            {
                Log.e("IOException is : ", e.toString());
                e.printStackTrace();
                return list;
            }
        System.out.println("parameters:" + urls[0]);
        if(resultStr == null || "".equals(resultStr))
            return null;
        try
        {
            // Created before parsing, so an error later in the loop still returns what was added
            // so far.
            list = new ArrayList();
            // optJSONArray gives null when "list" is absent. Such a body is a failed load, so null
            // is returned and the items already shown stay.
            JSONArray jsonArray = (new JSONObject(resultStr)).optJSONArray("list");
            if(jsonArray == null)
                return null;
            for(int i = 0; i < jsonArray.length(); i++)
            {
                JSONObject obj = jsonArray.getJSONObject(i);
                if(obj != null)
                {
                    Product p = new Product();
                    // getString throws JSONException when a key is missing. The catch below then
                    // ends the loop, and the products parsed so far are returned. Example: a
                    // missing price in the third item returns the first two.
                    p.setNumIid(obj.getString("num_iid"));
                    p.setTitle(obj.getString("title"));
                    p.setPicUrl(obj.getString("pic_url"));
                    p.setNowPrice(obj.getString("now_price"));
                    p.setOriginPrice(obj.getString("origin_price"));
                    p.setDiscount(obj.getString("discount"));
                    p.setStartDiscount(obj.getString("start_discount"));
                    p.setIsOnsale(obj.getString("is_onsale"));
                    p.setTotalLoveNumber(obj.getString("total_love_number"));
                    list.add(p);
                }
            }

            System.out.println("--> \u89E3\u6790\u6210\u529F");
        }
        catch(JSONException e)
        {
            e.printStackTrace();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        return list;
    }

    protected final Object doInBackground(Object urls[])
    {
        // The cast holds because every caller shown executes the task with a String array.
        return fetchProducts((String[])urls);
    }

    protected final void onPostExecute(Object obj)
    {
        List result = (List)obj;
        fragment.progressBar.setVisibility(View.GONE);
        // Runs before the null check so the refresh animation ends on failure too.
        if(fragment.type == 1)
            fragment.gridView.onRefreshComplete();
        else
            fragment.listView.onRefreshComplete();
        if(result != null)
        {
            // The adapter reads fragment.products directly, so assigning the list and notifying is
            // enough to redraw.
            fragment.products = result;
            fragment.adapter.notifyDataSetChanged();
        }
        super.onPostExecute(result);
    }

    protected final void onPreExecute()
    {
        // Runs on the UI thread before doInBackground starts.
        fragment.progressBar.setVisibility(View.VISIBLE);
        super.onPreExecute();
    }
    final ProductListFragment fragment;
    ProductLoadTask(ProductListFragment fragment)
    {
        this.fragment = fragment;
    }
}
