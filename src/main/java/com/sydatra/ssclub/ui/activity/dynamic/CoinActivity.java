/*
 * Shows, for one diary, a total line built from the coinNum extra, then one line per giver fetched
 * with getTrendsCoinList. The request carries the logged-in user's id and token and a sign over
 * the user id followed by trendsId. Reply lines are appended under the total in the same text
 * view, and a failed request appends a failure line instead.
 */
package com.sydatra.ssclub.ui.activity.dynamic;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.gb.ygbh.R;
import com.sydatra.ssclub.base.BaseActivity;
import com.sydatra.ssclub.bean.BaseModel;
import com.sydatra.ssclub.bean.DynamicBean;
import com.sydatra.ssclub.bean.LoginBean;

import unnamed.ApiManager;
import unnamed.RxSchedulers;
import unnamed.SignUtil;
import unnamed.UserManager;

/** Who rewarded one of the user's own diaries, and how many diamonds it got in all. */
public class CoinActivity extends BaseActivity {

    /**
     * The total shown comes from the coinNum passed here, not from summing the fetched list.
     */
    public static void start(Context context, String trendsId, String userId, int coinNum) {
        context.startActivity(new Intent(context, CoinActivity.class).putExtra("trendsId", trendsId)
                .putExtra("userId", userId).putExtra("coinNum", coinNum));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_simple;
    }

    @Override
    public void initView() {
        showTitleBar("打赏记录");
        TextView content = findViewById(R.id.tv_content);
        // A missing coinNum extra shows 0.
        content.setText("共获得" + getIntent().getIntExtra("coinNum", 0) + "钻石打赏");
        LoginBean self = UserManager.getLoginBean();
        BaseModel model = new BaseModel();
        model.setUserId(self.getAppUser().getId());
        model.setTrendsId(getIntent().getStringExtra("trendsId"));
        // The sign input is the plain concatenation, e.g. user "7" and diary "31" sign "731".
        model.setSign(SignUtil.sign(self.getAppUser().getId() + getIntent().getStringExtra("trendsId")));
        model.setToken(self.getAppUser().getToken());
        ApiManager.getInstance().getApi().getTrendsCoinList(model).compose(RxSchedulers.scheduler()).subscribe(reply -> {
            StringBuilder text = new StringBuilder(content.getText());
            // An empty or missing list appends the server's msg instead, so the total line stays
            // on top either way.
            if (reply.getData() == null || reply.getData().isEmpty()) {
                text.append("\n").append(reply.getMsg());
            } else {
                for (DynamicBean giver : reply.getData()) {
                    text.append("\n").append(giver.getNick()).append(" 打赏了").append(giver.getCoinNum()).append("钻石");
                }
            }
            content.setText(text);
        }, error -> content.append("\n加载失败"));
    }
}
