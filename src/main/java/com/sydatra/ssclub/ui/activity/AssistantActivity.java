/*
 * Shows the customer-service list from the API's getCustomers call in a RecyclerView. loadData
 * subscribes to the request, and when a response arrives while the views are still bound it posts
 * the list to handler with what code 100. handleMessage then builds a new ServiceAdapter from that
 * list and sets it on the RecyclerView. The list is requested when the view is set up, on each
 * onResume and on each refresh-button press. The presenter is created and attached here, but its
 * result callbacks do nothing.
 */
package com.sydatra.ssclub.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydatra.ssclub.base.BaseMvpActivity;
import com.sydatra.ssclub.bean.BaseBean;
import com.sydatra.ssclub.bean.BaseObjectBean;
import com.sydatra.ssclub.bean.LoginBean;
import com.gb.ygbh.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import unnamed.ApiManager;
import unnamed.DialogUtils;
import io.reactivex.rxjava3.disposables.Disposable;
import unnamed.RegisterPresenter;
import unnamed.RegisterView;
import unnamed.ResponseObserver;
import unnamed.ServiceAdapter;

/**
 * 助理
 */
public class AssistantActivity extends BaseMvpActivity<RegisterPresenter> implements RegisterView {


    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.iv_nodata_icon)
    public ImageView ivNodataIcon;
    @BindView(R.id.tv_nodata_txt)
    public TextView tvNodataTxt;
    @BindView(R.id.btn_refresh)
    public Button btnRefresh;
    @BindView(R.id.ll_nodata)
    public LinearLayout llNodata;
    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_listdata;
    }

    /**
     * Replaced by a new instance on each successful load rather than updated in place.
     */
    public ServiceAdapter adapter;

    @Override
    public void initView() {
        ivTopBack.setImageResource(R.mipmap.return_icon);
        ivTopBack.setVisibility(View.VISIBLE);
        tvTopTitle.setText("客服列表");
        presenter = new RegisterPresenter();
        // Attaching registers this activity as the presenter's view so it can call the
        // RegisterView methods.
        presenter.attachView(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        loadData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_top_back, R.id.btn_refresh})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_top_back) {
            finish();
        } else if (id == R.id.btn_refresh) {
            loadData();
        }
    }

    @SuppressLint("AutoDispose")
    public final void loadData() {
        ApiManager.getInstance().getApiService()
                .getCustomers()
                .subscribe(new ResponseObserver<BaseObjectBean<List<BaseBean>>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(BaseObjectBean<List<BaseBean>> data) {
                        // tvNodataTxt becomes null when the views are unbound, so a response after
                        // that is dropped. A null response is dropped too.
                        if (data != null && tvNodataTxt != null) {
                            DialogUtils.log("111111111");
                            // The list is passed through handler, which is bound to the looper of
                            // the thread that created the activity, so the adapter is set there
                            // whatever thread the observer runs on.
                            Message message = new Message();
                            message.obj = data.getData();
                            // 100 is the only what value handleMessage acts on.
                            message.what = 100;
                            handler.sendMessage(message);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 100) {
                // Unchecked cast; msg.obj holds whatever data.getData() returned, which may be
                // null.
                List<BaseBean> bean = (List<BaseBean>) msg.obj;
                adapter = new ServiceAdapter(bean);
                adapter.setData(bean);
                recyclerView.setAdapter(adapter);
            }
        }
    };

    @Override
    public void onError(String s) {
    }

    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> loginBean) {
    }

    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> registerBean) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to this screen fetches the list again.
        loadData();
    }
}
