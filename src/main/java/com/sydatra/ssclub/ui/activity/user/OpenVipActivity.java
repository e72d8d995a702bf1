/*
 * Shows a screen whose count text is built from three colored spans, with a back icon that closes
 * the activity. The bound views and click wiring come from OpenVipActivity_ViewBinding, which
 * onCreate triggers through ButterKnife.bind.
 */
package com.sydatra.ssclub.ui.activity.user;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydatra.ssclub.base.BaseActivity;
import com.gb.ygbh.R;

import unnamed.SpanBuilder;
import unnamed.SpanText;

public class OpenVipActivity extends BaseActivity {


    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;

    @BindView(R.id.tv_count)
    public TextView tvCount;


    @Override
    public int getLayoutId() {
        return R.layout.activity_open_vip;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick ids; initView reads ivTopBack and
        // tvCount, so it needs them bound first.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        ivTopBack.setVisibility(View.VISIBLE);

        SpanBuilder spanBuilder = new SpanBuilder();
        // Color.parseColor reads "#ff282828" as alpha-red-green-blue with alpha ff, which is
        // opaque, and "#F47474" as red-green-blue, so only the number segment stands out from the
        // surrounding text.
        spanBuilder.append(new SpanText("当前在成都市有\n", Color.parseColor("#ff282828")));
        spanBuilder.append(new SpanText("2633", Color.parseColor("#F47474")));
        spanBuilder.append(new SpanText("个超甜美小姐姐\n我们将为你提供特制的挑选\n这有助于我们为你找到更合适的人选", Color.parseColor("#ff282828")));
        tvCount.setText(spanBuilder.build());


    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @OnClick({R.id.iv_top_back, R.id.tv_open_vip, R.id.tv_coupon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
        }
    }
}
