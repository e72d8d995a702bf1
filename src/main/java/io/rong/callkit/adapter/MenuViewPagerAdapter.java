/*
 * Pages a ViewPager through a fixed list of prebuilt RecyclerViews, one per page. instantiateItem
 * adds the page's RecyclerView to the container and returns that same view as the page key, which
 * lets isViewFromObject compare by identity, and destroyItem removes it again.
 */
package io.rong.callkit.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import androidx.viewpager.widget.PagerAdapter;

public class MenuViewPagerAdapter extends PagerAdapter {
    public ArrayList<RecyclerView> mList;

    public MenuViewPagerAdapter(ArrayList<RecyclerView> views) {
        mList = views;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        // The list must not be null; an empty list gives zero pages.
        return mList.isEmpty() ? 0 : mList.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(mList.get(position));
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(mList.get(position));
        return mList.get(position);
    }
}
