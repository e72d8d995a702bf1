package com.sydatra.ssclub.ui.activity;

import com.sydatra.ssclub.bean.BaseModel;
import com.sydatra.ssclub.bean.BaseObjectBean;

import unnamed.DialogUtils;
import unnamed.ResponseObserver;

import io.reactivex.rxjava3.disposables.Disposable;

//礼物发送回调
public class GiftSendCallback implements ResponseObserver<BaseObjectBean> {

    public final MainActivity activity;
    public final BaseModel model;

    public GiftSendCallback(MainActivity activity, BaseModel model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onNext(BaseObjectBean baseObjectBean) {
        // When tvDeleteVoice is null the reply is dropped: no refund and no gift message.
        if (activity.tvDeleteVoice == null) return;
        activity.runOnUiThread(new GiftSendRunnable(GiftSendCallback.this, baseObjectBean));
    }

    @Override
    public void onError(Throwable e) {
            // A failed call restores the price deducted in sendGift.
            activity.loginUser.getAppUser().setDiamondNum(activity.loginUser.getAppUser().getDiamondNum()+model.getPrice());
    }

    @Override
    public void onComplete() {
        DialogUtils.dismissLoading();
    }
}
