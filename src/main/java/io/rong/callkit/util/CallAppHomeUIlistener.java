package io.rong.callkit.util;

import android.app.Activity;

import java.util.List;

import io.rong.callkit.SingleCallActivity;

/**
 * What the call screens ask the app's main screen: the local user and its gift and diamond lists,
 * the call charges, gifts sent during a call, buying diamonds and the VIP page.
 */
public interface CallAppHomeUIlistener {
    void jumpVip(Activity activity);

    void showGiftAnimor(SingleCallActivity.GiftAnimorListhener listener);

    void videoTime(String id);

    void voiceTime(String id);

    int sendGift(String otherId, String id, String name, String img, int price);

    void closeCall(String id, int type, long position, long startTime);

    void buyDiamond(Activity activity, BaseBean bean);

    BaseBean getLocalUserInfo();

    List<BaseBean> getLocalDiaData();

    List<BaseBean> getLocalGiftData();
}
