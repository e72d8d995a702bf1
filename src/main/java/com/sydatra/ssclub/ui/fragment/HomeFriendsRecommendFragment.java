package com.sydatra.ssclub.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.gb.ygbh.R;

import unnamed.BaseFragment;

/** The home tab's "推荐" page. */
public class HomeFriendsRecommendFragment extends BaseFragment {

    public static HomeFriendsRecommendFragment newInstance(int pageType) {
        Bundle args = new Bundle();
        args.putInt("pageType", pageType);
        HomeFriendsRecommendFragment fragment = new HomeFriendsRecommendFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fg_system_message;
    }

    @Override
    public void initView(View view) {
    }
}
