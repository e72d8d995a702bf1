package com.sydatra.ssclub.ui.activity.dynamic;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.gb.ygbh.R;
import com.sydatra.ssclub.base.BaseActivity;
import com.sydatra.ssclub.bean.BaseModel;
import com.sydatra.ssclub.bean.DynamicBean;

import unnamed.ApiManager;

/**
 * A red packet's details (getRedPacketInfo): whose it is, the diamonds it gives, whether the user
 * has taken it and whether it is still open; mode says whether it was just taken (1) or opened
 * from a diary (2).
 */
public class EgeInfoActivity extends BaseActivity {
    public static void start(Context context, String packetId, int mode) {
        Intent intent = new Intent(context, EgeInfoActivity.class);
        intent.putExtra("packetId", packetId).putExtra("mode", mode);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_simple;
    }

    @Override
    public void initView() {
        showTitleBar("红包详情");
        TextView content = findViewById(R.id.tv_content);
        BaseModel model = userModel();
        model.setPacketId(getIntent().getStringExtra("packetId"));
        send(ApiManager.getInstance().getApi().getRedPacketInfo(model), reply -> {
            DynamicBean packet = reply.getData();
            content.setText(packet.getNick() + "的红包\n每份" + packet.getPrice() + "钻石\n"
                    + (packet.getIsGet() == 2 ? "您已领取，钻石已到账" : packet.getRedState() == 1 ? "红包还未领完" : "红包已领完或已过期"));
        });
    }
}
