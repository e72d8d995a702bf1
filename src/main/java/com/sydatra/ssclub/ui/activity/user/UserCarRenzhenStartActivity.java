/*
 * Runs the car-owner verification start screen. On setup it loads the cached login data, shows the
 * car-verification status, loads a configured image and, when sex is 1, shows a service fee taken
 * from the "xbapp_price" config. A tap on the submit button or the link row either opens a pay
 * dialog (sex 1 and not yet paid) or starts UserCarRenzhenActivity. A bus event tagged 1002 marks
 * the user as paid and sets carPayPending, which the next onResume consumes to open that screen
 * once. Presenter results tagged 62 with status 200 reset AuthenticationActivity.authState and
 * close this screen.
 */
package com.sydatra.ssclub.ui.activity.user;

import android.content.Intent;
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

import com.sydatra.ssclub.base.BaseMvpActivity;
import com.sydatra.ssclub.bean.BaseBean;
import com.sydatra.ssclub.bean.BaseObjectBean;
import com.sydatra.ssclub.bean.Global;
import com.sydatra.ssclub.bean.LoginBean;
import com.sydatra.ssclub.eventmessage.MessageEvent;
import com.flyco.roundview.RoundTextView;
import com.gb.ygbh.R;
import com.sunfusheng.GlideImageView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.DialogHelper;
import unnamed.RegisterView;
import unnamed.EventBusHelper;
import unnamed.UserManager;
import unnamed.UserTagHelper;
import unnamed.RegisterPresenter;
import unnamed.UserManager2;

public class UserCarRenzhenStartActivity extends BaseMvpActivity<RegisterPresenter>
        implements RegisterView {


    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.iv_top_right_icon)
    public ImageView ivTopRightIcon;
    @BindView(R.id.giv_user_card_pic)
    public GlideImageView givUserCardPic;
    @BindView(R.id.tv_renzheng_money)
    public TextView tvRenzhengMoney;
    @BindView(R.id.tv_renzheng_stata)
    public TextView tvRenzhengStata;
    @BindView(R.id.btn_submit)
    public RoundTextView btnSubmit;
    @BindView(R.id.ll_qurenzheng)
    public LinearLayout llQurenzheng;
    /**
     * Cached login snapshot from UserManager. It is reloaded on every resume, so the click checks
     * read whatever the cache holds after a refresh.
     */
    public LoginBean loginBean;
    /**
     * Config entry whose getActivityGet value is both the fee shown in tvRenzhengMoney and the
     * amount handed to the pay dialog, so the two always match.
     */
    public BaseBean priceBean;
    /**
     * Flag that is only ever 0 or 1. The payment event sets it to 1, and onResume clears it before
     * starting the next screen, so one payment leads to exactly one launch.
     */
    public int carPayPending = 0;
    @Override
    public int getLayoutId() {
        return R.layout.activity_usercarrenzhen_start;
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(String errorMsg) {

    }

    @Override
    public void initView() {

        ivTopBack.setVisibility(View.VISIBLE);
        ivTopBack.setImageResource(R.mipmap.return_icon);
        tvTopTitle.setText("车主认证");
        // Registration has to happen before a payment event can reach onMessageEvent. It is paired
        // with the unregister call in onDestroy.
        EventBusHelper.getDefault().register(this);
        loginBean = UserManager.getLoginBean();
        // The presenter is created and attached here. submitAuth results come back to
        // onLoginResult only after this attach.
        presenter=new RegisterPresenter();
        presenter.attachView(this);
        // loginBean and its user description must be non-null here, because nothing guards these
        // calls.
        updateAuthStatus(loginBean.getUserDesc().getAuthCar(),tvRenzhengStata);
        priceBean= UserManager.getConfig("xbapp_price");
        // An empty or null config string leaves the image view as the layout defines it.
        if (!TextUtils.isEmpty(Global.getGlobalConfig().getInviteStr1())) {
            givUserCardPic.load(Global.getGlobalConfig().getInviteStr1());
        }
        // Only users whose sex value is 1 see the fee text. For anyone else the label keeps its
        // layout visibility.
        if(loginBean.getAppUser().getSex()==1){
            tvRenzhengMoney.setVisibility(View.VISIBLE);
            tvRenzhengMoney.setText("车辆认证需支付服务费"+UserTagHelper.formatPrice(priceBean.getActivityGet())+"元");
        }
    }
    /**
     * Maps a status from 0 to 3 to a fixed label and colour; for example, status 2 sets the third
     * label in #E22B60. Any other value leaves the TextView's text and colour unchanged.
     */
    public final void updateAuthStatus(int status, TextView txt) {
        switch (status) {
            case 0:
                txt.setText("审核中");
                txt.setTextColor(Color.parseColor("#FF8F5D"));
                break;
            case 1:
                txt.setText("已认证");
                txt.setTextColor(Color.parseColor("#42e695"));
                break;
            case 2:
                txt.setText("未通过");
                txt.setTextColor(Color.parseColor("#E22B60"));
                break;
            case 3:
                txt.setText("未认证");
                txt.setTextColor(Color.parseColor("#666666"));
                break;
            default:
                break;
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the BindView fields, which initView, the event handler and the click handler all
        // read.
        ButterKnife.bind(this);
    }
    /**
     * 支付完成后标记已付费并刷新用户信息，回到页面时进入车辆认证
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        if(messageEvent==null)return;
        // A null view field means the bindings are cleared, so the event is dropped.
        if(tvRenzhengMoney==null) return;
        if(messageEvent.getTagid()==1002){
            carPayPending=1;
            // Updates the local snapshot at once. A tap before the refresh then fails the
            // getIsCarPay()==0 test and goes straight to UserCarRenzhenActivity instead of
            // reopening the pay dialog.
            loginBean.getAppUser().setIsCarPay(1);
            UserManager2.getInstance().refreshUser(loginBean.getAppUser().getId(), loginBean.getAppUser().getToken(),null);
        }
    }
    @Override
    public void showLoading() {

    }

    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> result) {
        // A null title field means the screen is already unbound, so late results are ignored.
        if(tvTopTitle==null||result==null)return;
        // Only responses tagged 62 are handled; results with other tags fall through silently.
        if (result.getTag() == 62) {
            if (result.getStatus() == 200) {
                AuthenticationActivity.authState=0;
                showToast( "提交成功");
                finish();
            } else {
                showToast( result.getMsg());
            }
        }
    }

    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> base) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusHelper.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        loginBean = UserManager.getLoginBean();
        // Reset before startActivity, so a later resume without a new payment event does not
        // launch the screen again.
        if(carPayPending==1){
            carPayPending=0;
            Intent intent=new Intent(this,UserCarRenzhenActivity.class);
            startActivity(intent);
        }
    }

    @OnClick({R.id.iv_top_back, R.id.tv_top_right, R.id.btn_submit,R.id.ll_qurenzheng})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.ll_qurenzheng:
            case R.id.btn_submit:
                // An authCar value of 1 makes both the button and the link row do nothing.
                if(loginBean.getUserDesc().getAuthCar()==1)return;
                if(loginBean.getAppUser().getSex()==1&&loginBean.getAppUser().getIsCarPay()==0){
                    // The price is passed as a string built from getActivityGet, and the literal
                    // arguments are passed through as they stand.
                    DialogHelper.getInstance().showPayDialog(this, "13", "0", "" + priceBean.getActivityGet(),
                            "车主认证服务费",
                            "车主认证服务费", "");
                }else {
                    Intent intent=new Intent(this,UserCarRenzhenActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }
}
