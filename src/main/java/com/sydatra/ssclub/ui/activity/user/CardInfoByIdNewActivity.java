/*
 * Shows a user's card and, when the target id is the signed-in user's own id, an edit entry.
 * initView sets hints, then fetches the card for the target id. showCard writes each text into its
 * row by matching positions in VALUES and its own texts array, loads the image, and shows the
 * voice row when there is a voice. The reply handler then wires that row to play the voice.
 */
package com.sydatra.ssclub.ui.activity.user;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gb.ygbh.R;
import com.sunfusheng.GlideImageView;
import com.sydatra.ssclub.base.BaseActivity;
import com.sydatra.ssclub.bean.BaseModel;
import com.sydatra.ssclub.bean.LoginBean;
import com.sydatra.ssclub.bean.RecordingItem;

import unnamed.ApiManager;
import unnamed.AudioPlayHelper;
import unnamed.Router;
import unnamed.UserManager;

/**
 * A user's card (getCardInfo), titled targeName, for the user targeId, on the card step's rows.
 * The user's own card can be edited from here.
 */
@Route(path = "/ui/user/CardInfoByIdNewActivity")
public class CardInfoByIdNewActivity extends BaseActivity {
    /** The value views of the card's rows, in the order showCard fills them. */
    static final int[] VALUES = {R.id.tv_user_mytype_value, R.id.tv_user_xiaohao1_value, R.id.tv_user_jineng_value,
            R.id.tv_user_qianming_value, R.id.tv_my_time_value, R.id.tv_otherinfo_value, R.id.tv_user_sign_value};

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_cardset;
    }

    @Override
    public void initView() {
        showTitleBar(getIntent().getStringExtra("targeName"));
        // Every text row hints 未填写, so an empty value still reads as not filled; the voice row's
        // hint is set blank.
        for (int value : VALUES) {
            ((TextView) findViewById(value)).setHint("未填写");
        }
        ((TextView) findViewById(R.id.tv_user_voice_value)).setHint("");
        LoginBean self = UserManager.getLoginBean();
        String targetId = getIntent().getStringExtra("targeId");
        // equals is called on the signed-in id, so a null targeId gives no edit entry.
        if (self.getAppUser().getId().equals(targetId)) {
            TextView edit = findViewById(R.id.tv_top_right);
            edit.setText("编辑");
            edit.setOnClickListener(v -> {
                Router.getInstance().build("/ui/user/EditeMyInfoActivity").navigation();
                finish();
            });
        }
        BaseModel model = userModel();
        model.setTargetId(targetId);
        send(ApiManager.getInstance().getApi().getCardInfo(model), reply -> {
            LoginBean card = reply.getData();
            showCard(this, card);
            // The play handler is set for each reply, so it plays this card's voice; showCard
            // makes the row visible only when the card has one.
            findViewById(R.id.ll_yuyin_layout).setOnClickListener(v -> {
                RecordingItem voice = new RecordingItem();
                voice.setFilePath(card.getVoice());
                voice.setLength(card.getVoiceTime());
                AudioPlayHelper.getInstance().play(voice);
            });
        });
    }

    /** Shows the card on the card rows of the screen (activity_user_cardset), the signature's too. */
    public static void showCard(Activity screen, LoginBean card) {
        // Index i of texts goes to VALUES[i], e.g. index 1, getLikeType, lands in
        // tv_user_xiaohao1_value, and index 3, getSite, lands in tv_user_qianming_value; both
        // arrays hold seven entries and must stay in step.
        String[] texts = {card.getMyType(), card.getLikeType(), card.getMakeFiendSkill(), card.getSite(),
                card.getActivityTime(), card.getOtherInfo(), card.getSignature()};
        for (int i = 0; i < VALUES.length; i++) {
            ((TextView) screen.findViewById(VALUES[i])).setText(texts[i]);
        }
        screen.findViewById(R.id.ll_user_sign).setVisibility(View.VISIBLE);
        // An empty image URL loads nothing and leaves the view as it was; likewise an empty voice
        // leaves the voice row's visibility unchanged.
        if (!TextUtils.isEmpty(card.getImg())) {
            ((GlideImageView) screen.findViewById(R.id.giv_card_img)).load(card.getImg());
        }
        if (!TextUtils.isEmpty(card.getVoice())) {
            screen.findViewById(R.id.ll_yuyin_layout).setVisibility(View.VISIBLE);
            ((TextView) screen.findViewById(R.id.tv_activity_yuyin)).setText(AudioPlayHelper.formatTime(card.getVoiceTime()));
        }
    }
}
