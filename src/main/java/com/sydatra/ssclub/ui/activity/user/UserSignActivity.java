/*
 * Edits the user's personal signature and hands it back to the screen that started it. initView
 * fills the box from the "old_str" extra when that is not empty. The confirm button returns the
 * text under "signcontent" with RESULT_OK, while back finishes without setting a result. The
 * RegisterView callbacks do nothing here.
 */
package com.sydatra.ssclub.ui.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydatra.ssclub.base.BaseMvpActivity;
import com.sydatra.ssclub.bean.BaseBean;
import com.sydatra.ssclub.bean.BaseObjectBean;
import com.sydatra.ssclub.bean.LoginBean;
import com.gb.ygbh.R;

import java.util.List;

import unnamed.RegisterPresenter;
import unnamed.RegisterView;

/**
 * 个人签名
 */
public class UserSignActivity extends BaseMvpActivity<RegisterPresenter> implements RegisterView {

    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.tv_content)
    public EditText tvContent;
    /**
     * Holds the "old_str" extra; it becomes null if the starting intent lacks that extra, which
     * TextUtils.isEmpty accepts.
     */
    public String oldStr = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_usersign;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        tvTopTitle.setText("个性签名");
        tvTopRight.setText("确定");
        tvTopRight.setBackgroundResource(R.mipmap.xiayibu);
        ivTopBack.setImageResource(R.mipmap.return_icon);
        ivTopBack.setVisibility(View.VISIBLE);
        oldStr = getIntent().getStringExtra("old_str");
        if (!TextUtils.isEmpty(oldStr)) {
            tvContent.setText(oldStr);
        }
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void onError(String errorMsg) {

    }

    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> result) {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> result) {
    }

    @OnClick({R.id.iv_top_back, R.id.tv_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                // Finishing without setResult reports RESULT_CANCELED to the caller, which then
                // gets no signcontent.
                finish();
                break;
            case R.id.tv_top_right:
                // An empty box gives a toast and keeps the screen open, so the caller never
                // receives an empty signature.
                if (!TextUtils.isEmpty(tvContent.getText())) {
                    // The starting intent itself is returned, so its extras, such as old_str,
                    // travel back along with signcontent.
                    Intent intent = getIntent();
                    intent.putExtra("signcontent", tvContent.getText().toString());
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    showToast("内容不能为空哦！");
                }
                break;
        }
    }
}
