/*
 * Lists another user's diaries. initView sets up a vertical list with an empty DynamicAdapter4,
 * then asks xingGetTaTrends for the userId extra as seen by the logged-in user. A non-empty result
 * goes to the adapter; an empty result or a failure only shows a toast.
 */
package com.sydatra.ssclub.ui.activity.dynamic;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gb.ygbh.R;
import com.sydatra.ssclub.base.BaseActivity;
import com.sydatra.ssclub.bean.BaseModel;
import com.sydatra.ssclub.bean.LoginBean;

import java.util.ArrayList;

import unnamed.ApiManager;
import unnamed.DialogUtils;
import unnamed.DynamicAdapter4;
import unnamed.RxSchedulers;
import unnamed.SignUtil;
import unnamed.UserManager;

/** A user's diary entries. */
public class DynamicListActivity extends BaseActivity {
    /**
     * Created empty in initView and filled once by the request's reply.
     */
    public DynamicAdapter4 adapter;

    public static void start(Context context, String userId) {
        context.startActivity(new Intent(context, DynamicListActivity.class).putExtra("userId", userId));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_simple_list;
    }

    @Override
    public void initView() {
        showTitleBar("TA的日记");
        RecyclerView list = findViewById(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DynamicAdapter4(new ArrayList<>());
        list.setAdapter(adapter);
        LoginBean self = UserManager.getLoginBean();
        BaseModel model = new BaseModel();
        model.setUserId(self.getAppUser().getId());
        model.setOtherId(getIntent().getStringExtra("userId"));
        // Signed over the viewer's id followed by the viewed user's id, in that order.
        model.setSign(SignUtil.sign(self.getAppUser().getId() + getIntent().getStringExtra("userId")));
        model.setToken(self.getAppUser().getToken());
        ApiManager.getInstance().getApi().xingGetTaTrends(model).compose(RxSchedulers.scheduler()).subscribe(reply -> {
            // On empty or missing data the adapter keeps its empty list, so the screen stays blank
            // behind the toast.
            if (reply.getData() == null || reply.getData().isEmpty()) {
                DialogUtils.showToast("TA还没有写日记");
            } else {
                adapter.setData(reply.getData());
            }
        }, error -> DialogUtils.showToast("加载失败"));
    }
}
