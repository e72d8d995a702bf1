package io.rong.callkit;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.callkit.util.AppHomeListener;
import io.rong.callkit.util.ChanAppListhener;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.model.UserInfo;

/**
 * Stand-in for RongCloud CallKit's one-to-one call screen (RTC is not served): it calls, nobody
 * can answer, and hanging up tells the chat the call lasted no time. It tells the app's main
 * screen it is open, which then shows it the gifts that arrive, the diamonds left, and ends it.
 */
public class SingleCallActivity extends Activity {
    /** What the app tells an open call. */
    public interface GiftAnimorListhener {
        void showAnimor(String sendNick, String imgUrl);

        void addDiamond(int diamonds);

        void closeCall();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String targetId = getIntent().getStringExtra("targetId");
        boolean audio = RongCallKit.CallMediaType.AUDIO.name().equals(getIntent().getStringExtra("mediaType"));
        UserInfo user = RongUserInfoManager.getInstance().getUserInfo(targetId);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView state = new TextView(this);
        state.setText((audio ? "语音通话" : "视频通话") + "：正在呼叫" + (user == null ? targetId : user.getName()) + "…");
        Button hangUp = new Button(this);
        hangUp.setText("挂断");
        hangUp.setOnClickListener(v -> {
            if (ChanAppListhener.appListhener != null && ChanAppListhener.appListhener.getCallAppUIlistener() != null) {
                if (audio) {
                    ChanAppListhener.appListhener.getCallAppUIlistener().voiceTime(0);
                } else {
                    ChanAppListhener.appListhener.getCallAppUIlistener().videoTime(0);
                }
            }
            finish();
        });
        root.addView(state);
        root.addView(hangUp);
        setContentView(root);
        if (AppHomeListener.getCallHomeAppUIlistener() != null) {
            AppHomeListener.getCallHomeAppUIlistener().showGiftAnimor(new GiftAnimorListhener() {
                @Override
                public void showAnimor(String sendNick, String imgUrl) {
                    state.append("\n" + sendNick + " 送来礼物");
                }

                @Override
                public void addDiamond(int diamonds) {
                    state.append("\n钻石余额：" + diamonds);
                }

                @Override
                public void closeCall() {
                    finish();
                }
            });
        }
    }
}
