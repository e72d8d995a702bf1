/*
 * initView turns the Intent extras set by startPay into an order and sends it to the order
 * endpoint that matches payWay. On status 200 it hands the returned data to payWechat or
 * payAlipay. Every path ends in finish(): a missing login, a non-200 reply, a failed call, or the
 * end of either payment.
 */
package com.sydatra.ssclub.ui.activity.pay;

import android.content.Context;
import android.content.Intent;

import com.alipay.sdk.app.PayTask;
import com.sydatra.ssclub.base.BaseActivity;
import com.sydatra.ssclub.bean.BaseModel;
import com.sydatra.ssclub.bean.BaseObjectBean;
import com.sydatra.ssclub.bean.LoginBean;
import com.sydatra.ssclub.eventmessage.EvBusUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import unnamed.ApiManager;
import unnamed.DialogUtils;
import unnamed.RxSchedulers;
import unnamed.SignUtil;
import unnamed.UserManager;
import unnamed.WxApiHolder;

/**
 * Pays for what a pay dialog offered: places the order with the backend (indent/add), then pays
 * it through WeChat Pay (payWay "2") or Alipay ("1"). Only a payment the SDK reports as made
 * counts: then the app hears of it (event 1002).
 */
public class PayActivity extends BaseActivity {

    /** title and subject name what is bought; channel and type say which product it is. */
    public static void startPay(Context context, String payWay, String channel, String type, String money, String title,
                                String subject, String feeTime) {
        // All values travel as String extras, money included, and initView reads them back under
        // the same keys.
        Intent intent = new Intent(context, PayActivity.class);
        intent.putExtra("payWay", payWay);
        intent.putExtra("channel", channel);
        intent.putExtra("type", type);
        intent.putExtra("money", money);
        intent.putExtra("title", title);
        intent.putExtra("subject", subject);
        intent.putExtra("feeTime", feeTime);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initView() {
        LoginBean user = UserManager.getLoginBean();
        // Without a stored login no order is sent, and the screen closes with a toast.
        if (user == null) {
            DialogUtils.showToast("登录信息已失效,请重新登录");
            finish();
            return;
        }
        String payWay = getIntent().getStringExtra("payWay");
        BaseModel order = new BaseModel();
        order.setUserId(user.getAppUser().getId());
        order.setToken(user.getAppUser().getToken());
        // The sign covers the user id and type joined as text, e.g. id "42" and type "3" are
        // signed as "423".
        order.setSign(SignUtil.sign(user.getAppUser().getId() + getIntent().getStringExtra("type")));
        order.setPayWay(payWay);
        order.setChannel(getIntent().getStringExtra("channel"));
        order.setType(getIntent().getStringExtra("type"));
        order.setMoney(getIntent().getStringExtra("money"));
        order.setTitle(getIntent().getStringExtra("title"));
        order.setSubject(getIntent().getStringExtra("subject"));
        order.setFeeTime(getIntent().getStringExtra("feeTime"));
        // Loading stays up until the order call answers, either way.
        DialogUtils.showLoading(this);
        // Any payWay other than "2", null included, takes the Alipay order endpoint.
        Observable<BaseObjectBean<LoginBean>> call = "2".equals(payWay)
                ? ApiManager.getInstance().getApi().addOrder_wx(order) : ApiManager.getInstance().getApi().addOrder_alipy(order);
        call.compose(RxSchedulers.scheduler()).subscribe(bean -> {
            DialogUtils.dismissLoading();
            // A refused order shows the backend's message and closes the screen; nothing is paid.
            if (bean.getStatus() != 200) {
                DialogUtils.showToast(bean.getMsg());
                finish();
            } else if ("2".equals(payWay)) {
                payWechat(bean.getData());
            } else {
                payAlipay(bean.getData());
            }
        }, error -> {
            DialogUtils.dismissLoading();
            DialogUtils.showToast("下单失败，请稍后再试");
            finish();
        });
    }

    /** WeChat answers later, to its own callback screen; here only the hand-over can fail. */
    private void payWechat(LoginBean order) {
        PayReq request = new PayReq();
        request.appId = WxApiHolder.APP_ID;
        request.partnerId = order.getPartnerId();
        request.prepayId = order.getPrepayId();
        request.packageValue = "Sign=WXPay";
        request.nonceStr = order.getNonceStr();
        request.timeStamp = order.getTimeStamp();
        request.sign = order.getPaySign();
        // sendReq returning false means WeChat did not take the request; the screen closes either
        // way.
        if (!WxApiHolder.getInstance().getApi().sendReq(request)) {
            DialogUtils.showToast("微信支付未完成");
        }
        finish();
    }

    /** Alipay's call blocks until the user is done, so it runs off the main thread. */
    private void payAlipay(LoginBean order) {
        new Thread(() -> {
            // Runs on the new thread; the returned map holds Alipay's result, and resultStatus is
            // the key checked below.
            Map<String, String> result = new PayTask(this).payV2(order.getOrderInfo(), true);
            // Toasts, the event and finish run back on the main thread.
            runOnUiThread(() -> {
                // "9000" is the one status treated as paid; any other value, or a missing one,
                // counts as not done.
                if ("9000".equals(result.get("resultStatus"))) {
                    DialogUtils.showToast("支付成功");
                    // The product type from the Intent is posted with code 1002.
                    EvBusUtils.postMsg(getIntent().getStringExtra("type"), 1002);
                } else {
                    DialogUtils.showToast("支付未完成");
                }
                finish();
            });
        }).start();
    }
}
