/*
 * Runs a three-page swipeable introduction with a row of dots beneath it, then opens
 * LoginselectActivity. initView builds one dot and one full-screen image for each entry of
 * pageImageIds and gives the pages to GuidePagerAdapter. onPageSelected moves the highlighted dot,
 * and onPageScrollStateChanged counts idle states reached on the last page. Either the guide
 * button or a further swipe on the last page calls goToLogin, which stores first_open as 1 through
 * UserManager and finishes this activity.
 */
package com.sydatra.ssclub.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydatra.ssclub.base.BaseActivity;
import com.sydatra.ssclub.ui.activity.user.LoginselectActivity;
import com.gb.ygbh.R;

import unnamed.UserManager;
import unnamed.ViewPagerAdapter;

/**
 * 启动导航
 */
public class GuideActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.viewpager)
    public ViewPager viewPager; // 对应的viewPager
    @BindView(R.id.btn_guide)
    public Button btnGuide;
    @BindView(R.id.viewGroup)
    public LinearLayout viewGroup;
    /**
     * Parallel to pageViews: both arrays hold one entry per image id, and updateDots indexes
     * dotViews by page index.
     */
    public ImageView[] dotViews;// 引导切换布局下的点
    public ImageView[] pageViews; // 引导切换布局显示的内容
    public int[] pageImageIds; // 引导内容图片ID
    /**
     * 引导页最后一页获滑动次数
     */
    public int lastPageSwipes;

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    @Override
    @SuppressLint("NewApi")
    public void onPageSelected(int position) {
        // The adapter's count equals pageViews.length, so position is already in range and the
        // modulo leaves it unchanged; for example, position 2 with three pages gives 2.
        updateDots(position % pageViews.length);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // SETTLING, which comes when the pager animates to a page, resets the count, and each IDLE
        // while the last page is current adds one.
        switch (state) {
            case ViewPager.SCROLL_STATE_SETTLING:
                lastPageSwipes = 0;
                break;
            case ViewPager.SCROLL_STATE_IDLE:
                if (viewPager.getCurrentItem() == pageViews.length - 1) {
                    lastPageSwipes++;
                }
                break;
        }
        // 已经到了最后一页.
        if (lastPageSwipes > 1 && state == ViewPager.SCROLL_STATE_IDLE) {
            goToLogin();
        }
    }

    @SuppressLint("NewApi")
    public class GuidePagerAdapter extends ViewPagerAdapter {

        @Override
        public int getCount() {
            // The count comes from pageViews, so the adapter is set only after initView has filled
            // that array.
            return pageViews.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is its ImageView itself, as returned by instantiateItem.
            return view == object;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(pageViews[position % pageViews.length]);
        }

        /**
         * Create the page for the given position.
         */
        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(pageViews[position]);
            // The ImageView is returned as the page key, so isViewFromObject can match it by
            // identity.
            return pageViews[position];
        }

    }

    public final void goToLogin() {
        // Records first_open as 1 before the login screen opens.
        UserManager.putInt("first_open", 1);
        Intent intent = new Intent(GuideActivity.this, LoginselectActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        // The guide is finished so that back from the login screen does not return to it.
        GuideActivity.this.finish();
    }

    public final void updateDots(int selectItems) {
        for (int i = 0; i < pageViews.length; i++) {
            // point2 marks the selected dot and point1 every other. The loop bound,
            // pageViews.length, equals dotViews.length.
            if (i == selectItems) {
                dotViews[i].setBackgroundResource(R.drawable.point2); // 选中**

            } else {
                dotViews[i].setBackgroundResource(R.drawable.point1);// 其他**
            }
        }
    }

    @OnClick({R.id.btn_guide})
    public void onClick() {
        goToLogin();
    }

    @Override
    public void initView() {
        /** 引导图片id */
        pageImageIds = new int[]{
                R.drawable.ad_one,
                R.drawable.ad_two,
                R.drawable.ad_there
        };
        dotViews = new ImageView[pageImageIds.length];
        /** 滑动点的设置 */
        for (int i = 0; i < dotViews.length; i++) {
            dotViews[i] = new ImageView(GuideActivity.this);
            dotViews[i].setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Dots are 15 by 15 pixels with a 10-pixel margin on every side, since these
            // LayoutParams take raw pixels.
            LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(15, 15);
            layoutParam.setMargins(10, 10, 10, 10);
            dotViews[i].setLayoutParams(layoutParam);
            // The first dot starts selected, matching page 0, which is shown first.
            if (i == 0) {
                dotViews[i].setBackgroundResource(R.drawable.point2);
            } else {
                dotViews[i].setBackgroundResource(R.drawable.point1);
            }
            viewGroup.addView(dotViews[i]);
        }
        pageViews = new ImageView[pageImageIds.length];
        /** 滑动页面的设置 */
        for (int i = 0; i < pageViews.length; i++) {
            ImageView imageView = new ImageView(GuideActivity.this);
            pageViews[i] = imageView;
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            imageView.setImageResource(pageImageIds[i]);

        }
        viewPager.setAdapter(new GuidePagerAdapter());
        // The listener is set after the adapter, so onPageSelected and the scroll counting always
        // find pageViews filled.
        viewPager.setOnPageChangeListener(this);

    }

}
