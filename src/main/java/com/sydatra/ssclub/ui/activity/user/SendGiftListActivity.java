/*
 * Shows a paged list fetched through the presenter's getSendGiftList for the logged-in user, with
 * pull-to-refresh and load-more. initView reads the stored login, attaches a RegisterPresenter and
 * requests page 1. Every request goes through loadData, which sends the page, the page size and
 * the user's id, token and sign. The presenter answers through onListResult, onError and
 * hideLoading. The shared page field decides whether a result replaces the adapter's list or
 * extends it.
 */
package com.sydatra.ssclub.ui.activity.user;

import android.os.Bundle;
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
import com.sydatra.ssclub.bean.BaseModel;
import com.sydatra.ssclub.bean.BaseObjectBean;
import com.sydatra.ssclub.bean.LoginBean;
import com.gb.ygbh.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import unnamed.RegisterView;
import unnamed.GiftListAdapter;
import unnamed.SignUtil;
import unnamed.UserManager;
import unnamed.RegisterPresenter;

public class SendGiftListActivity extends BaseMvpActivity<RegisterPresenter> implements RegisterView {

    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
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
    @BindView(R.id.recyclerview)
    public RecyclerView recyclerview;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;

    /**
     * One-based page index. Refresh resets it to 1, and load-more increments it before requesting;
     * a failed request takes the increment back.
     */
    public int page = 1;
    /**
     * Rows requested per page, sent as rows in every request.
     */
    public int pageSize = 10;
    /**
     * Read once in initView and used by every loadData call for the user's id, token and sign.
     */
    public LoginBean loginBean;
    /**
     * Created on the first non-empty page-1 result; later results reuse it.
     */
    public GiftListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_send_gift;
    }

    @Override
    public void initView() {
        tvTopTitle.setText("送出的礼物");
        ivTopBack.setImageResource(R.mipmap.return_icon);
        ivTopBack.setVisibility(View.VISIBLE);
        loginBean = UserManager.getLoginBean();
        // The presenter is created and attached before loadData, which calls it straight away.
        presenter = new RegisterPresenter();
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        presenter.attachView(this);
        loadData();
        // Registered after the first request is sent, so the initial page-1 load does not wait for
        // a refresh gesture.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadData();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> bean) {

    }


    @OnClick({R.id.iv_top_back, R.id.btn_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            // Reloads the current page without resetting it: after two load-mores, page is 3 and
            // page 3 is asked for again.
            case R.id.btn_refresh:
                loadData();
                break;
        }
    }


    /**
     * Builds a new BaseModel on each call from the current page and pageSize plus the stored
     * user's id and token; the sign is computed from the user id alone. The answer arrives later
     * through onListResult or onError.
     */
    public final void loadData() {
        BaseModel model = new BaseModel();
        model.setPage(page);
        model.setRows(pageSize);
        model.setSign(SignUtil.sign(loginBean.getAppUser().getId()));
        model.setToken(loginBean.getAppUser().getToken());
        model.setUserId(loginBean.getAppUser().getId());
        presenter.getSendGiftList(model);
    }

    @Override
    public void hideLoading() {
        // Closes both the refresh and the load-more indicators, since one callback serves both
        // gestures; the null check skips this once the views have been unbound.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onListResult(final BaseObjectBean<List<BaseBean>> bean) {
        // tvTopTitle is null after the view binding's unbind, so a response that arrives later is
        // dropped instead of touching cleared views.
        if (tvTopTitle == null) return;
        // Only results tagged 55 are handled; any other tag is ignored.
        if (bean.getTag() == 55) {
            // View changes are posted with runOnUiThread, so they run on the UI thread whichever
            // thread delivers the result.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (bean.getData() != null && bean.getData().size() > 0) {
                        llNodata.setVisibility(View.GONE);
                        // Page 1 replaces the list and any later page appends to it. For example,
                        // a refresh after three pages calls refresh with the new first page, while
                        // a load-more to page 2 calls addData.
                        if (page == 1) {
                            if (adapter == null) {
                                adapter = new GiftListAdapter(bean.getData(), recyclerview);
                                recyclerview.setAdapter(adapter);
                            }
                            adapter.refresh(bean.getData());
                        } else {
                            adapter.addData(bean.getData());
                        }
                    } else {
                        // An empty page 1 shows the no-data panel; an empty later page leaves the
                        // list as it is.
                        if (page == 1) {
                            llNodata.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onError(String msg) {
        // Keeps page at 1 or above: a failed page-1 refresh stays at 1, while a failed load-more
        // to page 4 returns to 3.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void showLoading() {

    }
}
