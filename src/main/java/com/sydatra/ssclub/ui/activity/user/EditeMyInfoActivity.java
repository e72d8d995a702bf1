/*
 * Builds the edit-profile form from the saved login: the user's sex and head images plus the card
 * fields (an empty card when the user has none) are copied into a fresh registerBean before the
 * parent form's initView runs. After that call the title bar is relabelled, the card is shown and
 * the signature row is wired to UserSignActivity, whose result is written back into registerBean
 * and the row. submitCard copies the edited registerBean fields onto a user model and sends
 * updateCardinfo, closing the screen on reply.
 */
package com.sydatra.ssclub.ui.activity.user;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gb.ygbh.R;
import com.sydatra.ssclub.bean.BaseModel;
import com.sydatra.ssclub.bean.LoginBean;
import com.sydatra.ssclub.bean.RegisterBean;

import unnamed.ApiManager;
import unnamed.UserManager;

/**
 * Editing the user's own card: the card step's form (EditCardInfoActivity), filled from the
 * user's card (userQrCode), with the signature row (UserSignActivity); 保存 sends it through
 * updateCardinfo instead of registering.
 */
@Route(path = "/ui/user/EditeMyInfoActivity")
public class EditeMyInfoActivity extends EditCardInfoActivity {
    /**
     * Request code for the signature screen; onActivityResult matches it to take the returned
     * text.
     */
    private static final int SIGN = 21;

    @Override
    public void initView() {
        LoginBean self = UserManager.getLoginBean();
        // A user with no card gets an empty LoginBean, so the getters below read its defaults
        // instead of failing on null.
        LoginBean card = self.getUserQrCode() != null ? self.getUserQrCode() : new LoginBean();
        registerBean = new RegisterBean();
        registerBean.setSex(self.getAppUser().getSex());
        registerBean.setUserHeads(self.getAppUser().getUserheads());
        registerBean.setCardImg(card.getImg());
        registerBean.setMyType(card.getMyType());
        registerBean.setLikeType(card.getLikeType());
        registerBean.setMakeFiendSkill(card.getMakeFiendSkill());
        registerBean.setProvince(card.getProvince());
        registerBean.setCity(card.getSite());
        registerBean.setActivityTime(card.getActivityTime());
        registerBean.setOtherInfo(card.getOtherInfo());
        registerBean.setVoice(card.getVoice());
        // Appending "" turns the voice length into its string form for the setter, e.g. 12 becomes
        // "12".
        registerBean.setVoiceTime(card.getVoiceTime() + "");
        registerBean.setSignature(card.getSignature());
        // registerBean is filled before this call so it is already in place while the parent sets
        // up the form; the title texts are set after it, so they override any text the parent
        // sets.
        super.initView();
        tvTopTitle.setText("编辑资料");
        tvTopRight.setText("保存");
        CardInfoByIdNewActivity.showCard(this, card);
        voiceDuration = card.getVoiceTime();
        // The delete icon for the voice clip shows only when the card has a voice URL.
        ivDelete.setVisibility(TextUtils.isEmpty(card.getVoice()) ? View.GONE : View.VISIBLE);
        findViewById(R.id.ll_user_sign).setOnClickListener(v -> startActivityForResult(
                new Intent(this, UserSignActivity.class).putExtra("old_str", registerBean.getSignature()), SIGN));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The extra is read only for this request and only on RESULT_OK; other requests were
        // already passed to super.
        if (requestCode == SIGN && resultCode == RESULT_OK) {
            registerBean.setSignature(data.getStringExtra("signcontent"));
            ((TextView) findViewById(R.id.tv_user_sign_value)).setText(registerBean.getSignature());
        }
    }

    @Override
    public void submitCard() {
        // userModel() supplies the request base, and the card fields come from registerBean, which
        // holds whatever was edited in the form.
        BaseModel model = userModel();
        model.setCardImg(registerBean.getCardImg());
        model.setMyType(registerBean.getMyType());
        model.setLikeType(registerBean.getLikeType());
        model.setMakeFiendSkill(registerBean.getMakeFiendSkill());
        model.setProvince(registerBean.getProvince());
        model.setCity(registerBean.getCity());
        model.setActivityTime(registerBean.getActivityTime());
        model.setOtherInfo(registerBean.getOtherInfo());
        model.setVoice(registerBean.getVoice());
        model.setVoiceTime(registerBean.getVoiceTime());
        model.setSignature(registerBean.getSignature());
        // On a successful reply a toast shows and the screen closes; a failed request leaves the
        // screen open.
        send(ApiManager.getInstance().getApi().updateCardinfo(model), reply -> {
            showToast("保存成功");
            finish();
        });
    }
}
