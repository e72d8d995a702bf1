/*
 * Shows another user's detail profile from a LoginBean passed in the intent: background image,
 * round avatar, name, age, area, height, weight, constellation, education and up to three colored
 * labels. initView reads the extra and stops with a message if the app-user part is missing.
 * Otherwise it fills the bound views, and the back icon closes the screen.
 */
package com.sydatra.ssclub.ui.activity.user;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydatra.ssclub.base.BaseActivity;
import com.sydatra.ssclub.bean.LoginBean;
import com.gb.ygbh.R;
import com.sunfusheng.GlideImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.ImageLoader2;
import unnamed.LabelColorProvider;
import unnamed.LabelConfig;
import unnamed.LabelFactory;

public class OtherInfoDetalActivity extends BaseActivity {


    @BindView(R.id.iv_logo)
    public ImageView ivLogo;
    @BindView(R.id.iv_head)
    public GlideImageView ivHead;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.cl_name)
    public ConstraintLayout clName;
    @BindView(R.id.tv_age)
    public TextView tvAge;
    @BindView(R.id.cl_age)
    public ConstraintLayout clAge;
    @BindView(R.id.tv_area)
    public TextView tvArea;
    @BindView(R.id.cl_area)
    public ConstraintLayout clArea;
    @BindView(R.id.tv_stature)
    public TextView tvStature;
    @BindView(R.id.cl_stature)
    public ConstraintLayout clStature;
    @BindView(R.id.tv_weight)
    public TextView tvWeight;
    @BindView(R.id.cl_weight)
    public ConstraintLayout clWeight;
    @BindView(R.id.tv_constellation)
    public TextView tvConstellation;
    @BindView(R.id.cl_constellation)
    public ConstraintLayout clConstellation;
    @BindView(R.id.tv_education)
    public TextView tvEducation;
    @BindView(R.id.cl_education)
    public ConstraintLayout clEducation;
    @BindView(R.id.tv_label_0)
    public TextView tvLabel0;
    @BindView(R.id.tv_label_1)
    public TextView tvLabel1;
    @BindView(R.id.tv_label_2)
    public TextView tvLabel2;
    @BindView(R.id.cl_label)
    public ConstraintLayout clLabel;

    /**
     * Raw comma-separated label string from the profile description; initView assigns it twice
     * from the same getter.
     */
    public String label;
    public LoginBean userInfo;
    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;

    @Override
    public int getLayoutId() {
        return R.layout.activity_userdetal;
    }

    @Override
    public void initView() {
        ivTopBack.setImageResource(R.mipmap.return_icon);
        tvTopTitle.setText("详细资料");
        ivTopBack.setVisibility(View.VISIBLE);


        // The caller must put a LoginBean under "otheruserinfo"; the cast fails on any other
        // serialized type.
        userInfo = (LoginBean) getIntent().getSerializableExtra("otheruserinfo");

        // Without an app user none of the profile text can be filled, so the screen shows a
        // message and leaves the views as laid out.
        if (userInfo.getAppUser() == null) {

            showMessage("用户信息异常，请退出重新登陆");
            return;

        }

        // The background loads only when a value is present; otherwise ivLogo keeps whatever the
        // layout gives it.
        if (userInfo.getAppUser().getBgImg() != null)
            ImageLoader2.getInstance().loadImage(this, ivLogo, userInfo.getAppUser().getBgImg());


        List<String> mData = new ArrayList<>();
        label = userInfo.getUserDesc().getLabel();

        if (!TextUtils.isEmpty(label)) {
            // Splitting on commas keeps order and duplicates, so "a,b,a" gives three entries: a,
            // b, a.
            List<String> myList = Arrays.asList(label.split(","));
            if (myList != null && myList.size() > 0) {
                mData.addAll(myList);
            }
        }

        // Only the first three labels have a view to show them
        tvLabel0.setVisibility(View.GONE);
        tvLabel1.setVisibility(View.GONE);
        tvLabel2.setVisibility(View.GONE);
        // Indexes 0, 1 and 2 map to tvLabel0, tvLabel1 and tvLabel2; with "a,b,c,d" the loop runs
        // four times, but d matches no branch and stays unshown.
        for (int i = 0; i < mData.size(); i++) {
            if (i == 0) {
                tvLabel0.setText(mData.get(i));
                tvLabel0.setVisibility(View.VISIBLE);
                // Each shown label gets a fresh style from LabelFactory.create(0), with text size
                // 8 and a background color that LabelColorProvider picks from the label's text.
                LabelConfig config = LabelFactory.create(0);
                config.setTextSize(8.0F);
                config.setBackgroundColor(LabelColorProvider.getInstance().colorOf(mData.get(i)));
                config.applyTo(tvLabel0);
            } else if (i == 1) {
                tvLabel1.setText(mData.get(i));
                tvLabel1.setVisibility(View.VISIBLE);
                LabelConfig config = LabelFactory.create(0);
                config.setTextSize(8.0F);
                config.setBackgroundColor(LabelColorProvider.getInstance().colorOf(mData.get(i)));
                config.applyTo(tvLabel1);
            } else if (i == 2) {
                tvLabel2.setText(mData.get(i));
                tvLabel2.setVisibility(View.VISIBLE);
                LabelConfig config = LabelFactory.create(0);
                config.setTextSize(8.0F);
                config.setBackgroundColor(LabelColorProvider.getInstance().colorOf(mData.get(i)));
                config.applyTo(tvLabel2);
            }
        }


        ivHead.loadCircle(userInfo.getAppUser().getUserheads());
        tvName.setText(userInfo.getAppUser().getNick());
        // Numbers are joined to their unit by string concatenation, so an age value of 25 shows as
        // "25岁".
        tvAge.setText(userInfo.getAppUser().getAge() + "岁");
        // The area shows province and city joined by a dash, so province P and city C give "P-C".
        tvArea.setText(userInfo.getAppUser().getProvince() + "-" + userInfo.getAppUser().getCity());
        // Height gets "cm" and weight gets "kg" appended the same way, so 170 becomes "170cm".
        tvStature.setText(userInfo.getUserDesc().getBodyHeight() + "cm");
        tvWeight.setText(userInfo.getUserDesc().getBodyWeight() + "kg");
        tvConstellation.setText(userInfo.getAppUser().getConstellation());
        tvEducation.setText(userInfo.getUserDesc().getEducation());
        label = userInfo.getUserDesc().getLabel();

    }


    /**
     * Only the back icon is wired here, so the handler takes no view and just finishes the
     * activity.
     */
    @OnClick({R.id.iv_top_back})
    public void onViewClicked() {

        finish();

    }


}
