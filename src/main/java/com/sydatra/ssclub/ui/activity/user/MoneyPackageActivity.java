/*
 * Shows the diamond balance and takes a cash-out request. The amount, Alipay account and real name
 * are checked, then shown in a confirm dialog; only the dialog's confirm button calls drawCash,
 * which sends addDrawCash and on success reloads the balance through loadBalance. Both requests
 * use the saved login's id and token with a signature made from the id.
 */
package com.sydatra.ssclub.ui.activity.user;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gb.ygbh.R;
import com.sydatra.ssclub.base.BaseActivity;
import com.sydatra.ssclub.bean.LoginBean;

import unnamed.ApiManager;
import unnamed.DialogHelper;
import unnamed.SignUtil;
import unnamed.UserManager;

/**
 * The user's wallet: the balance (getBalance), and a cash-out to an Alipay account (addDrawCash,
 * kind 1), confirmed in the cash dialog; the balance is asked again after it.
 */
@Route(path = "/ui/user/MoneyPackageActivity")
public class MoneyPackageActivity extends BaseActivity {
    public TextView tvBalance;

    @Override
    public int getLayoutId() {
        return R.layout.activity_money_package;
    }

    @Override
    public void initView() {
        showTitleBar("我的钱包");
        tvBalance = findViewById(R.id.tv_balance);
        EditText money = findViewById(R.id.et_money);
        EditText account = findViewById(R.id.et_account);
        EditText name = findViewById(R.id.et_name);
        // Fields are checked in order, and the first empty one gives its toast and stops the
        // submit.
        findViewById(R.id.btn_submit).setOnClickListener(v -> {
            if (TextUtils.isEmpty(money.getText())) {
                showToast("请输入提现金额");
            } else if (TextUtils.isEmpty(account.getText())) {
                showToast("请输入支付宝账号");
            } else if (TextUtils.isEmpty(name.getText())) {
                showToast("请输入真实姓名");
            } else {
                DialogHelper.getInstance().showCashCardDialog(this, "确认提现", "到账金额：" + money.getText() + "元",
                        "支付宝账号：" + account.getText(), (holder, view, dialog) -> {
                            // The dialog closes on any button; only btn_dialog_sure goes on to
                            // submit.
                            dialog.dismiss();
                            if (view.getId() == R.id.btn_dialog_sure) {
                                // The texts are read at confirm time, so edits made while the
                                // dialog was open are what gets sent.
                                drawCash(money.getText().toString(), account.getText().toString(), name.getText().toString());
                            }
                        });
            }
        });
        loadBalance();
    }

    public void loadBalance() {
        LoginBean self = UserManager.getLoginBean();
        // The signature is computed from the user id; the reply's diamond count fills the balance
        // label.
        send(ApiManager.getInstance().getApi().getBalance(self.getAppUser().getToken(), self.getAppUser().getId(), SignUtil.sign(self.getAppUser().getId())),
                reply -> tvBalance.setText("钻石余额：" + reply.getData().getDiamondNum()));
    }

    public void drawCash(String money, String account, String name) {
        LoginBean self = UserManager.getLoginBean();
        String id = self.getAppUser().getId();
        // Arguments in order: signature, token, user id, account, two fixed codes, amount and
        // name. On success the balance is asked again so the label shows what the backend now
        // holds.
        send(ApiManager.getInstance().getApi().addDrawCash(SignUtil.sign(id), self.getAppUser().getToken(), id, account, "1", "2", money, name), reply -> {
            showToast("提现申请已提交");
            loadBalance();
        });
    }
}
