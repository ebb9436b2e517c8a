/*
 * Supplies fragment pages and tab titles from a list of maps, one map per page; the page count is
 * the list size.
 */
package com.cn.pelvania.live.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;
import java.util.Map;

public class ViewPagerAdapter extends FragmentPagerAdapter {

    private List<Map<String, Object>> data;

    public ViewPagerAdapter(FragmentManager childFragmentManager, List<Map<String, Object>> data) {
        super(childFragmentManager);
        this.data = data;
    }

    @Override
    public Fragment getItem(int position) {
        // The title value, made a String by appending "", is also the key of the page's Fragment,
        // so {"title":"Chat","Chat":f} yields f under the tab "Chat".
        return (Fragment) data.get(position).get(data.get(position).get("title")+"");
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return data.get(position).get("title")+"";
    }

}
