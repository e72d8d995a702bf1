/*
 * Shows one image full screen using a shared-element transition. start puts the URL in the
 * "image_url" extra and launches this activity with a scene transition built on the given view
 * under the name "bigImage". initView loads that URL into the GlideImageView when it is not empty.
 * Tapping the image or the button, or pressing back, finishes with the reverse transition.
 */
package com.sydatra.ssclub.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydatra.ssclub.base.BaseActivity;
import com.gb.ygbh.R;
import com.sunfusheng.GlideImageView;

import unnamed.TransitionOptions;

public class BigImageActivity extends BaseActivity {

    @BindView(R.id.iv_image)
    public GlideImageView ivImage;
    @BindView(R.id.tv_tvdesc)
    public TextView tvTvdesc;
    @BindView(R.id.tv_btn)
    public TextView tvBtn;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bigimage_layout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_image, R.id.tv_btn})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        // Both bound views close the screen the same way.
        if (viewId == R.id.iv_image || viewId == R.id.tv_btn) {
            finishAfterTransition();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finishAfterTransition();
    }

    public static void start(Activity activity, String imageUrl, View view) {
        Intent intent = new Intent(activity, BigImageActivity.class);
        intent.putExtra("image_url", imageUrl);
        // The view passed in becomes the shared element, matched to this screen's image by the
        // name "bigImage".
        activity.startActivity(intent, TransitionOptions.makeSceneTransitionAnimation(activity, view, "bigImage").toBundle());
    }

    @Override
    public void initView() {
        String imgUrl = getIntent().getStringExtra("image_url");
        // With no URL, nothing is loaded and the image view stays as laid out.
        if (!TextUtils.isEmpty(imgUrl)) {
            this.ivImage.load(imgUrl + "");
        }
    }
}
