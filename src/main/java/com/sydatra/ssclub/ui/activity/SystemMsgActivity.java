/*
 * Message screen that hosts a ViewPager of message fragments under a sliding tab strip, with a
 * back icon that finishes the activity. initView builds parallel lists of fragments and tab
 * titles, wraps them in the inner FragmentAdapter and attaches the tabs to the pager. The
 * RegisterView callbacks are empty, so no presenter result changes this screen.
 */
package com.sydatra.ssclub.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sydatra.ssclub.base.BaseMvpActivity;
import com.sydatra.ssclub.bean.BaseBean;
import com.sydatra.ssclub.bean.BaseObjectBean;
import com.sydatra.ssclub.bean.LoginBean;
import com.sydatra.ssclub.ui.fragment.FgCommentMsg;
import com.sydatra.ssclub.ui.fragment.FgSystemMessage;
import com.flyco.tablayout.SlidingScaleTabLayout;
import com.gb.ygbh.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.RegisterPresenter;
import unnamed.RegisterView;
import unnamed.UserManager;

@Route(path = "/ui/SystemMsgActivity")
public class SystemMsgActivity extends BaseMvpActivity<RegisterPresenter> implements RegisterView {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tab_layout)
    public SlidingScaleTabLayout tabLayout;
    @BindView(R.id.viewpager)
    public ViewPager viewpager;

    public FgSystemMessage systemMessageFragment;
    @Override
    public int getLayoutId() {
        return R.layout.activity_sysmessage;
    }

    @Override
    public void initView() {

        UserManager.getLoginBean();
        // fragments and titles must stay the same length, because the adapter counts pages from
        // fragments but looks up each tab title in titles at the same position.
        List<Fragment> fragments=new ArrayList<>();
        List<String> titles=new ArrayList<>();
        titles.add("系统");
        systemMessageFragment= FgSystemMessage.newInstance(1);
        FgCommentMsg.newInstance(2);
        fragments.add(systemMessageFragment);
        FragmentAdapter fragmentAdapter=new FragmentAdapter(getSupportFragmentManager(),fragments,titles);

        viewpager.setAdapter(fragmentAdapter);
        viewpager.setOffscreenPageLimit(1);
        // The tab layout reads the pager's adapter for page count and titles, so it is attached
        // only after setAdapter.
        tabLayout.setViewPager(viewpager);

    }
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }


    /**
     * These interface callbacks do nothing on this screen.
     */
    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> bean) {

    }

    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> bean) {

    }

    @Override
    public void onError(String message) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }


    /**
     * Serves pages straight from the two lists passed in, which it holds by reference.
     */
    public class FragmentAdapter extends FragmentPagerAdapter {

        public List<Fragment> fragments;
        public List<String> titles;

        public FragmentAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> titleList) {
            super(fm);
            this.fragments = fragmentList;
            this.titles = titleList;
        }

        @Override
        public Fragment getItem(int i) {
            // The pager passes an index from 0 to getCount()-1, so it stays inside the fragments
            // list.
            return fragments.get(i);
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
}
