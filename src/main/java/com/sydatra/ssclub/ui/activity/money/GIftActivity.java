/*
 * Lists the gifts fetched from the backend and, when opened as a picker, returns the tapped one.
 * initView sets up the title bar and a RecyclerView over the gifts list, with one row per gift
 * showing its image, name and price in diamonds. It then asks selectAllGifts for the data, which
 * refreshes the adapter on the main thread.
 */
package com.sydatra.ssclub.ui.activity.money;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gb.ygbh.R;
import com.sydatra.ssclub.base.BaseActivity;
import com.sydatra.ssclub.bean.BaseBean;
import com.sydatra.ssclub.bean.LoginBean;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.rong.callkit.adapter.BaseRecyclerAdapter;
import unnamed.ApiManager;
import unnamed.UserManager;

/**
 * The gift list. Opened with gift_send false, it picks a gift: tapping one returns it under "gift".
 */
public class GIftActivity extends BaseActivity {
    /**
     * Backing list handed to the adapter; the click handler indexes into it by adapter position.
     */
    public final List<BaseBean> gifts = new ArrayList<>();
    public RecyclerView recyclerView;
    public BaseRecyclerAdapter<BaseBean> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_listdata;
    }

    @Override
    public void initView() {
        ImageView back = findViewById(R.id.iv_top_back);
        back.setImageResource(R.mipmap.return_icon);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_top_title)).setText("选择礼物");
        findViewById(R.id.ll_nodata).setVisibility(View.GONE);
        adapter = new BaseRecyclerAdapter<BaseBean>(gifts) {
            @Override
            public int getLayoutId() {
                return R.layout.item_list_data;
            }

            @Override
            public void bindData(BaseViewHolder holder, int position, BaseBean gift) {
                setItemGImage((ImageView) holder.getView(R.id.iv_header), gift.getImage());
                setItemText(holder.getView(R.id.tv_name), gift.getName());
                // The price gets the 钻石 suffix, e.g. a price of 10 shows as "10钻石".
                setItemText(holder.getView(R.id.tv_content), gift.getPrice() + "钻石");
            }
        };
        adapter.setData(gifts);
        adapter.setOnItemClickListner((view, position) -> {
            // The gift_send extra defaults to true, so with an Intent that lacks it, taps do
            // nothing; only an explicit false returns the gift.
            if (!getIntent().getBooleanExtra("gift_send", true)) {
                setResult(RESULT_OK, new Intent().putExtra("gift", gifts.get(position)));
                finish();
            }
        });
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        LoginBean user = UserManager.getLoginBean().getAppUser();
        // The stored user's token and id go with the request; a reply other than status 200 shows
        // its message, and a failed call shows the error's message.
        ApiManager.getInstance().getApi().selectAllGifts(1, 200, user.getToken(), user.getId())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(reply -> {
                    if (reply.getStatus() == 200) {
                        adapter.refresh(reply.getData().getList());
                    } else {
                        showToast(reply.getMsg());
                    }
                }, error -> showToast(error.getMessage()));
    }
}
