/*
 * Drives a multi-panel sign-up flow in which onViewClicked handles every tap. Option taps record a
 * choice in source or in one of three flags and restyle their group. Each next tap checks the
 * choice it needs, then makes the next panel the only visible one. The last tap reads both text
 * fields, shows a loading dialog and calls submitProfile, which fills registerBean and sends it
 * through presenter.register. The presenter answers in onLoginResult, where a successful
 * registration starts presenter.login and a successful login stores the session and opens the next
 * screen, or in onError.
 */
package com.sydatra.ssclub.ui.activity.user;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aries.ui.view.radius.RadiusEditText;
import com.aries.ui.view.radius.RadiusRelativeLayout;
import com.sydatra.ssclub.base.Baseapplicton;
import com.sydatra.ssclub.bean.BaseBean;
import com.sydatra.ssclub.bean.BaseObjectBean;
import com.sydatra.ssclub.bean.Global;
import com.sydatra.ssclub.bean.LoginBean;
import com.gb.ygbh.R;

import java.util.List;

import unnamed.Router;
import unnamed.RegisterView;
import unnamed.SignUtil;
import unnamed.DeviceUtils;
import unnamed.UserManager;
import unnamed.RegisterPresenter;
import unnamed.DialogUtils;

/**
 * Five-step registration questionnaire. Step 1 picks a source, steps 2 to 4 each pick an option,
 * and step 5 takes two free-text answers. Submitting registers with registerBean and then logs in
 * with its phone number and password.
 */
public class UnknownActivity extends RegisterBaseActivty<RegisterPresenter> implements RegisterView {
    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.ll_tieba)
    public RadiusRelativeLayout llTieba;
    @BindView(R.id.ll_zhihu)
    public RadiusRelativeLayout llZhihu;
    @BindView(R.id.ll_friends)
    public RadiusRelativeLayout llFriends;
    @BindView(R.id.ll_other)
    public RadiusRelativeLayout llOther;
    @BindView(R.id.rl_duanqiguanxi)
    public RadiusRelativeLayout rlDuanqiguanxi;
    @BindView(R.id.rl_changqiguanxi)
    public RadiusRelativeLayout rlChangqiguanxi;
    @BindView(R.id.rl_yuehuichuyou)
    public RadiusRelativeLayout rlYuehuichuyou;
    @BindView(R.id.rl_manzhuxuqiu)
    public RadiusRelativeLayout rlManzhuxuqiu;
    @BindView(R.id.rl_changqipeiban)
    public RadiusRelativeLayout rlChangqipeiban;
    @BindView(R.id.rl_xingganhuola)
    public RadiusRelativeLayout rlXingganhuola;
    @BindView(R.id.rl_yaotiaoshunv)
    public RadiusRelativeLayout rlYaotiaoshunv;
    @BindView(R.id.rl_weipangrougan)
    public RadiusRelativeLayout rlWeipangrougan;
    @BindView(R.id.ll_tiktok)
    public RadiusRelativeLayout llTiktok;
    @BindView(R.id.edt_do)
    public RadiusEditText edtDo;
    @BindView(R.id.edt_requirement)
    public RadiusEditText edtRequirement;
    @BindView(R.id.ll_step3)
    public LinearLayout llStep3;
    @BindView(R.id.ll_step1)
    public LinearLayout llStep1;
    @BindView(R.id.ll_step2)
    public LinearLayout llStep2;
    @BindView(R.id.ll_step5)
    public LinearLayout llStep5;
    @BindView(R.id.ll_step4)
    public LinearLayout llStep4;
    @BindView(R.id.iv_duanqiguanxi)
    public ImageView ivDuanqiguanxi;
    @BindView(R.id.iv_changqiguanxi)
    public ImageView ivChangqiguanxi;
    @BindView(R.id.iv_yuehuichuyou)
    public ImageView ivYuehuichuyou;
    @BindView(R.id.iv_xingganhuola)
    public ImageView ivXingganhuola;
    @BindView(R.id.iv_yaotiaoshunv)
    public ImageView ivYaotiaoshunv;
    @BindView(R.id.iv_weipangrougan)
    public ImageView ivWeipangrougan;
    @BindView(R.id.iv_manzhuxuqiu)
    public ImageView ivManzhuxuqiu;
    @BindView(R.id.iv_changqipeiban)
    public ImageView ivChangqipeiban;

    /**
     * Number of the panel shown, from 1 to 5. Only the tv_next1 handler reads it, running the
     * source check just while it is 1; each next handler sets it to the panel it opens.
     */
    public int step = 1;

    /**
     * Filled from the two edit texts when tv_next5 is tapped: hobby comes from edtRequirement and
     * signature from edtDo.
     */
    public String hobby = "";
    public String signature = "";
    /**
     * Set to a fixed label by the five source options; empty means none has been chosen yet, which
     * tv_next1 rejects.
     */
    public String source = "";

    /**
     * Each flag turns true on any option of its group and is never set back to false here, so once
     * a group has a pick, its next button stays open.
     */
    public boolean relationshipChosen = false;
    public boolean personalityChosen = false;
    public boolean partnerChosen = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_unknown;
    }

    @Override
    public void initView() {
        // The title starts empty on the first panel; tv_next1 to tv_next4 each write a fixed title
        // for the panel they open.
        tvTopTitle.setText("");
        ivTopBack.setVisibility(View.VISIBLE);
        ivTopBack.setImageResource(R.mipmap.return_icon);
        // Created here so the register and login calls from later taps go to an attached
        // presenter.
        presenter = new RegisterPresenter();
        presenter.attachView(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> bean) {
        // After a successful registration, login reuses the phone number and password still held
        // in registerBean. A failure closes the loading dialog and shows the server's message.
        if (bean.getTag() == 28) { //注册结果
            if (bean.getStatus() == 200) {
                DialogUtils.dismissLoading();
                // The loading dialog is closed before login starts, so the login step runs without
                // it.
                presenter.login(DeviceUtils.getDeviceId(this), registerBean.getPhoneNum(), registerBean.getPassword());
            } else {
                DialogUtils.dismissLoading();
                showToast(bean.getMsg());
            }
        } else if (bean.getTag() == 1001) { //登录结果
            if (bean.getStatus() == 200) {  //登录成功
                LoginBean data = bean.getData();
                // The token is stored on its own under "app_token" as well as inside the saved
                // login bean. Both are written before system conversations are set up and the next
                // screen opens.
                UserManager.putString("app_token", data.getAppUser().getToken());
                UserManager.saveLoginBean(data);
                Baseapplicton.setupSystemConversations();
                // UserPayActivity2 opens only when all three values equal 1. For example, getSex()
                // 1 and isOnline() 1 with a getIsRegisterMoney() of 0 goes to MainActivity.
                if (data.getAppUser().getSex() == 1 && Global.isOnline() == 1 && Global.getGlobalConfig().getIsRegisterMoney() == 1) {//用户充值界面
                    Router.getInstance().build("/ui/user/UserPayActivity2").navigation();
                } else {
                    Router.getInstance().build("/ui/MainActivity").navigation();//跳主页
                }
                // Finishing after either route removes this screen from the back stack.
                finish();
            } else {//登录出错
                // A failed login shows a fixed message and keeps this screen open; the dialog was
                // already closed when registration succeeded.
                showToast("登录异常请退出软件重新登录");
            }
        }
    }

    /**
     * Fills the remaining registerBean fields and sends it. Sex, nick, age, city and check code
     * must already be in registerBean, because the sign is computed by SignUtil.sign from them in
     * that order. The chosen source is stored with setXiaoImg, and comeFrom, mobile and sysNum get
     * fixed values.
     */
    public final void submitProfile() {
        registerBean.setComeFrom(64);
        registerBean.setMobile("2");
        registerBean.setSysNum("7");
        registerBean.setXiaoImg(source);
        registerBean.setHobby(hobby);
        registerBean.setSignature(signature);
        registerBean.setEquipmentId(DeviceUtils.getDeviceId(this));
        registerBean.setSign(SignUtil.sign(registerBean.getSex() + registerBean.getNick() + registerBean.getAge() + registerBean.getCity() + registerBean.getCheckCode()));
        // A default avatar is set only when registerBean has none.
        if (TextUtils.isEmpty(registerBean.getUserHeads())) {
            registerBean.setUserHeads("https://images.example/quntongzhi2.png");
        }
        // The result comes back through onLoginResult with tag 28, or through onError.
        presenter.register(registerBean);
    }

    @OnClick({R.id.iv_top_back, R.id.ll_tieba, R.id.ll_zhihu, R.id.ll_friends
            , R.id.ll_other, R.id.rl_duanqiguanxi, R.id.rl_changqiguanxi, R.id.rl_yuehuichuyou
            , R.id.rl_manzhuxuqiu, R.id.rl_changqipeiban, R.id.rl_xingganhuola, R.id.rl_yaotiaoshunv
            , R.id.rl_weipangrougan, R.id.ll_tiktok, R.id.tv_next1, R.id.tv_next2, R.id.tv_next3
            , R.id.tv_next4, R.id.tv_next5})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            // Each of the five source options sets source to its own label, gives its own box the
            // dark stroke and gives the other four the light one. The highlight stays single only
            // because every case resets all four others.
            case R.id.ll_tieba:
                source = "贴吧";
                llTieba.getDelegate().setStrokeColor(Color.parseColor("#282828"));
                llTiktok.getDelegate().setStrokeColor(Color.parseColor("#DFDFDF"));
                llZhihu.getDelegate().setStrokeColor(Color.parseColor("#DFDFDF"));
                llFriends.getDelegate().setStrokeColor(Color.parseColor("#DFDFDF"));
                llOther.getDelegate().setStrokeColor(Color.parseColor("#DFDFDF"));
                break;
            case R.id.ll_zhihu:
                source = "知乎";
                llTieba.getDelegate().setStrokeColor(Color.parseColor("#DFDFDF"));
                llTiktok.getDelegate().setStrokeColor(Color.parseColor("#DFDFDF"));
                llZhihu.getDelegate().setStrokeColor(Color.parseColor("#282828"));
                llFriends.getDelegate().setStrokeColor(Color.parseColor("#DFDFDF"));
                llOther.getDelegate().setStrokeColor(Color.parseColor("#DFDFDF"));
                break;
            case R.id.ll_friends:
                source = "朋友介绍";
                llTieba.getDelegate().setStrokeColor(Color.parseColor("#DFDFDF"));
                llTiktok.getDelegate().setStrokeColor(Color.parseColor("#DFDFDF"));
                llZhihu.getDelegate().setStrokeColor(Color.parseColor("#DFDFDF"));
                llFriends.getDelegate().setStrokeColor(Color.parseColor("#282828"));
                llOther.getDelegate().setStrokeColor(Color.parseColor("#DFDFDF"));
                break;
            case R.id.ll_other:
                source = "其他";
                llTieba.getDelegate().setStrokeColor(Color.parseColor("#DFDFDF"));
                llTiktok.getDelegate().setStrokeColor(Color.parseColor("#DFDFDF"));
                llZhihu.getDelegate().setStrokeColor(Color.parseColor("#DFDFDF"));
                llFriends.getDelegate().setStrokeColor(Color.parseColor("#DFDFDF"));
                llOther.getDelegate().setStrokeColor(Color.parseColor("#282828"));
                break;
            // Three options share relationshipChosen. The picked one shows its image without the 2
            // suffix and the others show their 2 variant: rl_changqiguanxi sets bg_changqiguanxi,
            // and ivDuanqiguanxi and ivYuehuichuyou get their 2 variants.
            case R.id.rl_duanqiguanxi:
                relationshipChosen = true;
                ivDuanqiguanxi.setImageResource(R.mipmap.bg_duanqiguanxi);
                ivChangqiguanxi.setImageResource(R.mipmap.bg_changqiguanxi2);
                ivYuehuichuyou.setImageResource(R.mipmap.bg_yuehuichuyou2);
                break;
            case R.id.rl_changqiguanxi:
                relationshipChosen = true;
                ivDuanqiguanxi.setImageResource(R.mipmap.bg_duanqiguanxi2);
                ivChangqiguanxi.setImageResource(R.mipmap.bg_changqiguanxi);
                ivYuehuichuyou.setImageResource(R.mipmap.bg_yuehuichuyou2);
                break;
            case R.id.rl_yuehuichuyou:
                relationshipChosen = true;
                ivDuanqiguanxi.setImageResource(R.mipmap.bg_duanqiguanxi2);
                ivChangqiguanxi.setImageResource(R.mipmap.bg_changqiguanxi2);
                ivYuehuichuyou.setImageResource(R.mipmap.bg_yuehuichuyou);
                break;
            // These two options set partnerChosen, which tv_next4 checks, and swap images the same
            // way.
            case R.id.rl_manzhuxuqiu:
                partnerChosen = true;
                ivManzhuxuqiu.setImageResource(R.mipmap.bg_manzhuxuqiu);
                ivChangqipeiban.setImageResource(R.mipmap.bg_changqipeiban2);
                break;
            case R.id.rl_changqipeiban:
                partnerChosen = true;
                ivManzhuxuqiu.setImageResource(R.mipmap.bg_manzhuxuqiu2);
                ivChangqipeiban.setImageResource(R.mipmap.bg_changqipeiban);
                break;
            // These three options set personalityChosen, which tv_next3 checks, and swap images
            // the same way.
            case R.id.rl_xingganhuola:
                personalityChosen = true;
                ivXingganhuola.setImageResource(R.mipmap.bg_xingganhuola);
                ivYaotiaoshunv.setImageResource(R.mipmap.bg_yaotiaoshunv2);
                ivWeipangrougan.setImageResource(R.mipmap.bg_weipangrougan2);
                break;
            case R.id.rl_yaotiaoshunv:
                personalityChosen = true;
                ivXingganhuola.setImageResource(R.mipmap.bg_xingganhuola2);
                ivYaotiaoshunv.setImageResource(R.mipmap.bg_yaotiaoshunv);
                ivWeipangrougan.setImageResource(R.mipmap.bg_weipangrougan2);
                break;
            case R.id.rl_weipangrougan:
                personalityChosen = true;
                ivXingganhuola.setImageResource(R.mipmap.bg_xingganhuola2);
                ivYaotiaoshunv.setImageResource(R.mipmap.bg_yaotiaoshunv2);
                ivWeipangrougan.setImageResource(R.mipmap.bg_weipangrougan);
                break;
            case R.id.ll_tiktok:
                source = "抖音";
                llTieba.getDelegate().setStrokeColor(Color.parseColor("#DFDFDF"));
                llTiktok.getDelegate().setStrokeColor(Color.parseColor("#282828"));
                llZhihu.getDelegate().setStrokeColor(Color.parseColor("#DFDFDF"));
                llFriends.getDelegate().setStrokeColor(Color.parseColor("#DFDFDF"));
                llOther.getDelegate().setStrokeColor(Color.parseColor("#DFDFDF"));
                break;
            case R.id.tv_next1:
                // The source check applies only while step is 1. With step 1 and source empty, the
                // tap shows a toast and stays put; with any source picked, it opens panel 2.
                if (step == 1) {//进入下一步
                    if (TextUtils.isEmpty(source)) {
                        showToast("请选择！");
                        return;
                    }
                }
                // Every next handler sets all five panels explicitly, so exactly one is visible
                // whatever was shown before.
                llStep1.setVisibility(View.GONE);
                llStep2.setVisibility(View.VISIBLE);
                llStep3.setVisibility(View.GONE);
                llStep4.setVisibility(View.GONE);
                llStep5.setVisibility(View.GONE);
                step = 2;
                tvTopTitle.setText("396821个待筛选用户");
                break;
            case R.id.tv_next2:
                // Panel 3 opens only after a relationship option has set relationshipChosen.
                if (!relationshipChosen) {
                    showToast("请选择！");
                    return;
                }
                llStep1.setVisibility(View.GONE);
                llStep2.setVisibility(View.GONE);
                llStep3.setVisibility(View.VISIBLE);
                llStep4.setVisibility(View.GONE);
                llStep5.setVisibility(View.GONE);
                step = 3;
                tvTopTitle.setText("163794个待筛选用户");
                break;
            case R.id.tv_next3:
                if (!personalityChosen) {
                    showToast("请选择！");
                    return;
                }
                llStep1.setVisibility(View.GONE);
                llStep2.setVisibility(View.GONE);
                llStep3.setVisibility(View.GONE);
                llStep4.setVisibility(View.VISIBLE);
                llStep5.setVisibility(View.GONE);
                step = 4;
                tvTopTitle.setText("10422个待筛选用户");
                break;
            case R.id.tv_next4:
                if (!partnerChosen) {
                    showToast("请选择！");
                    return;
                }
                llStep1.setVisibility(View.GONE);
                llStep2.setVisibility(View.GONE);
                llStep3.setVisibility(View.GONE);
                llStep4.setVisibility(View.GONE);
                llStep5.setVisibility(View.VISIBLE);
                step = 5;
                tvTopTitle.setText("4627个待筛选用户");
                break;
            case R.id.tv_next5:
                // Both texts are saved to the fields before the checks, so they are kept even when
                // a check fails. hobby is checked first, so with both empty only its toast shows.
                hobby = edtRequirement.getText().toString();
                signature = edtDo.getText().toString();
                if (TextUtils.isEmpty(hobby)) {
                    showToast("请填写要求");
                    return;
                }
                if (TextUtils.isEmpty(signature)) {
                    showToast("还有最后一项需填写哦");
                    return;
                }
                // The loading dialog stays up until onLoginResult or onError has the registration's
                // answer.
                DialogUtils.showLoading(this);
                submitProfile();
                break;
        }
    }

    /**
     * Left empty: this screen opens and closes its dialog through DialogUtils in the tap and
     * result handlers.
     */
    @Override
    public void hideLoading() {

    }

    /**
     * This screen shows no list, so list results are ignored.
     */
    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> bean) {

    }

    @Override
    public void onError(String msg) {
        // Closes the dialog after a failure in either registration or login, and shows a fixed
        // message instead of msg.
        DialogUtils.dismissLoading();
        showToast("网络异常，请稍后重试");
    }

    @Override
    public void showLoading() {

    }
}
