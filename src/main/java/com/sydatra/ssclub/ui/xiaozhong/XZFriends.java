/*
 * Hosts two HomeZXListFragment lists, of types 1 and 2, in a ViewPager and switches between them
 * with two text tabs. initView attaches the XZPresenter, creates the pair and hands it with
 * matching titles to TabPagerAdapter. The offscreen page limit equals the number of lists, so both
 * pages stay created while the user switches. Tab clicks restyle both labels and set the current
 * item, and the page listener records the visible position in currentTab.
 */
package com.sydatra.ssclub.ui.xiaozhong;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydatra.ssclub.bean.BaseBean;
import com.sydatra.ssclub.bean.BaseObjectBean;
import com.sydatra.ssclub.ui.fragment.HomeZXListFragment;
import com.sydatra.ssclub.view.UnScrollableViewPager;
import com.gb.ygbh.R;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.XZPresenter;
import unnamed.XZView;
import unnamed.DialogUtils;
import unnamed.BaseMvpFragment;

public class XZFriends extends BaseMvpFragment<XZPresenter> implements XZView {

    @BindView(R.id.appbar)
    public AppBarLayout appbar;
    @BindView(R.id.viewpager)
    public UnScrollableViewPager viewPager;
    @BindView(R.id.tv_left)
    public TextView tvLeft;
    @BindView(R.id.tv_right)
    public TextView tvRight;

    /**
     * Left holds type 1, the only type that treats status 402 as a lost login, and right holds
     * type 2.
     */
    public HomeZXListFragment leftFragment;
    public HomeZXListFragment rightFragment;

    /**
     * Index of the visible page, set on each page selection, including those caused by the tab
     * clicks through setCurrentItem.
     */
    public int currentTab;
    public static XZFriends newInstance( int pageType) {
        Bundle args = new Bundle();
        args.putInt("pageType", pageType);
        XZFriends fragment = new XZFriends();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void onListSuccess(BaseObjectBean<List<BaseBean>> data) {
        // A null reply is ignored; any status other than 200 shows the server message as a toast.
        if (data==null) return;
        if (data.getStatus() == 200) {
            data.getTag();
        } else {
            DialogUtils.showToast(data.getMsg());
        }
    }

    @Override
    public void onSuccess(BaseObjectBean<BaseBean> data) {

    }

    @Override
    public void hideLoading() {

    }


    @Override
    public void initView(View contentView) {
        presenter = new XZPresenter();
        presenter.attachView(this);

        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();

        // Titles pair with fragments by index, so they are added in the same order as the two
        // lists.
        titles.add("DOM（sado）");
        titles.add("SUB（maso）");
        leftFragment = HomeZXListFragment.newInstance(1);
        rightFragment = HomeZXListFragment.newInstance(2);

        fragments.add(leftFragment);
        fragments.add(rightFragment);
        // The child fragment manager is used because the list pages are nested inside this
        // fragment.
        viewPager.setAdapter(new TabPagerAdapter(getChildFragmentManager(), fragments, titles));
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentTab=position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Serves the given lists by position; titles must be at least as long as fragments, since
     * getPageTitle indexes titles with positions below getCount, which counts fragments.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {

        public List<Fragment> fragments;
        public List<String> titles;

        public TabPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_xz;
    }

    /**
     * The left tab selects page 0 and the right tab page 1; each branch swaps the selected and
     * unselected drawable and colour on both labels so only one looks selected.
     */
    @OnClick({R.id.tv_left, R.id.tv_right})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                tvLeft.setBackgroundResource(R.drawable.tab_shape_select);
                tvRight.setBackgroundResource(R.drawable.tab_shape_select_no);
                tvLeft.setTextColor(getResources().getColor(R.color.white));
                tvRight.setTextColor(getResources().getColor(R.color.tab_select));
                viewPager.setCurrentItem(0);
                break;
            case R.id.tv_right:
                tvLeft.setBackgroundResource(R.drawable.tab_shape_select_no);
                tvRight.setBackgroundResource(R.drawable.tab_shape_select);
                tvLeft.setTextColor(getResources().getColor(R.color.tab_select));
                tvRight.setTextColor(getResources().getColor(R.color.white));
                viewPager.setCurrentItem(1);
                break;
        }
    }
}
