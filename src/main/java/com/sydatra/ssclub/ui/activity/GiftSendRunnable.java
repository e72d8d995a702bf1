package com.sydatra.ssclub.ui.activity;

import com.sydatra.ssclub.bean.BaseObjectBean;

import unnamed.DialogUtils;
import unnamed.UserManager;

//礼物发送结果处理
public class GiftSendRunnable implements Runnable {
    public final GiftSendCallback callback;
    public final BaseObjectBean result;

    public GiftSendRunnable(GiftSendCallback callback, BaseObjectBean result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        // On status 200 the already reduced balance is saved and the gift goes out as an IM
        // message. Any other reply puts back the price deducted in sendGift.
        if (result != null && result.getStatus() == 200) {
            UserManager.saveLoginBean(callback.activity.loginUser);
            callback.activity.sendGiftToUser(callback.model.getName(), callback.model.getImage(),callback.model.getTargetId());
        } else {
            //退回扣除的钻石
            callback.activity.loginUser.getAppUser().setDiamondNum(callback.activity.loginUser.getAppUser().getDiamondNum()+callback.model.getPrice());
            DialogUtils.showToast(result.getMsg()+"");
        }
    }
}
