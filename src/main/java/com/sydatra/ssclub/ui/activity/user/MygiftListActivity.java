/*
 * Loads the gifts the user received, 10 per page, through the presenter. Refresh resets page to 1
 * and load-more advances it; onListResult then replaces the list for page 1 or appends for later
 * pages, and shows the no-data view only for an empty or failed first page. The top-right 充值 opens
 * the diamond package dialog, and the exchange button refreshes the user first, then opens the
 * exchange dialog with the fresh diamond count and 10. hideLoading stops both refresh spinners.
 */
package com.sydatra.ssclub.ui.activity.user;

import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import com.alibaba.android.arouter.facade.annotation.Route;
import com.gb.ygbh.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.sydatra.ssclub.base.BaseMvpActivity;
import com.sydatra.ssclub.bean.BaseBean;
import com.sydatra.ssclub.bean.BaseModel;
import com.sydatra.ssclub.bean.BaseObjectBean;
import com.sydatra.ssclub.bean.LoginBean;

import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import unnamed.ApiManager;
import unnamed.CommonDialog;
import unnamed.DiamondListAdapter;
import unnamed.DialogHelper;
import unnamed.DialogUtils;
import unnamed.GiftListAdapter;
import unnamed.RegisterPresenter;
import unnamed.RechargeCache;
import unnamed.RegisterView;
import unnamed.SignUtil;
import unnamed.UserManager;
import unnamed.UserManager2;

/**
 * The gifts the signed-in user received, a page of 10 at a time; the exchange button turns the
 * user's diamonds into money (10 diamonds a yuan, the multiple the exchange dialog asks for); the
 * top-up button lists the diamond packages.
 */
@Route(path = "/ui/user/GifListActivity")
public class MygiftListActivity extends BaseMvpActivity<RegisterPresenter> implements RegisterView {
    /**
     * These views are never looked up in this code and initView uses them directly, so they have
     * to be set before it runs.
     */
    public ImageView ivTopBack;
    public TextView tvTopTitle;
    public TextView tvTopRight;
    public RecyclerView recyclerview;
    public SmartRefreshLayout refreshLayout;
    public Button btnDuihuan;
    public ImageView ivNodataIcon;
    public TextView tvNodataTxt;
    public Button btnRefresh;
    public LinearLayout llNodata;

    /**
     * One-based page number shared by loadData and onListResult, where page 1 replaces the list
     * and any other page appends.
     */
    public int page = 1;
    public LoginBean loginBean;
    public GiftListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_gift;
    }

    @Override
    public void initView() {
        tvTopTitle.setText("我的礼物");
        tvTopRight.setText("充值");
        tvTopRight.setOnClickListener(v -> showDiamondDialog());
        ivTopBack.setImageResource(R.mipmap.return_icon);
        ivTopBack.setVisibility(View.VISIBLE);
        // Read once; every gift request takes its id and token from this login.
        loginBean = UserManager.getLoginBean();
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The presenter is attached before loadData, which calls it.
        presenter = new RegisterPresenter();
        presenter.attachView(this);
        loadData();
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

    public final void loadData() {
        BaseModel model = new BaseModel();
        model.setPage(page);
        model.setRows(10);
        // The signature is made from the user id, which is also sent as userId.
        model.setSign(SignUtil.sign(loginBean.getAppUser().getId()));
        model.setToken(loginBean.getAppUser().getToken());
        model.setUserId(loginBean.getAppUser().getId());
        presenter.getMyGiftList(model);
    }

    /**
     * The diamond packages to top up with, in a dialog: the list the app loaded (or saved) at
     * start, else the backend's. Each one opens the pay dialog.
     */
    public final void showDiamondDialog() {
        // The adapter is created before the dialog so the cached list or the backend reply below
        // can fill it while the dialog is already showing.
        DiamondListAdapter diamondAdapter = new DiamondListAdapter(this);
        new CommonDialog.Builder(getSupportFragmentManager())
                .layout(R.layout.dialog_diamond_list)
                .gravity(Gravity.BOTTOM)
                .widthPercent(this, 1.0f)
                .tag("diamond_list")
                .cancelable(true)
                .convertListener(holder -> {
                    RecyclerView list = holder.getView(R.id.recyclerview);
                    list.setLayoutManager(new GridLayoutManager(this, 3));
                    list.setAdapter(diamondAdapter);
                })
                .build().show();
        // Sources in order: the in-memory cache, then the saved "app_zuanshi_list", then the
        // backend; an empty list counts as missing.
        List<BaseBean> packages = RechargeCache.diamondList != null ? RechargeCache.diamondList : UserManager.getList("app_zuanshi_list", BaseBean.class);
        if (packages != null && packages.size() > 0) {
            diamondAdapter.setDatas(packages);
        } else {
            ApiManager.getInstance().getApi().getDiamondList(loginBean.getAppUser().getId()).observeOn(AndroidSchedulers.mainThread()).subscribe(reply -> {
                if (reply.getStatus() == 200 && reply.getData() != null) {
                    // A good reply is kept in RechargeCache, so the next opening skips the
                    // request.
                    RechargeCache.diamondList = reply.getData();
                    diamondAdapter.setDatas(reply.getData());
                }
            }, error -> DialogUtils.showToast("获取钻石列表失败"));
        }
    }

    public void onViewClicked() {
        finish();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_duihuan:
                // The balance is read again first, so the dialog shows what the user has now.
                UserManager2.getInstance().refreshUser(loginBean.getAppUser().getId(), loginBean.getAppUser().getToken(), () ->
                        DialogHelper.getInstance().showExchangeDialog(this, UserManager.getLoginBean().getAppUser().getDiamondNum(), 10));
                break;
            case R.id.btn_refresh:
                // Back to the first page so the reply replaces the list instead of appending.
                page = 1;
                loadData();
                break;
        }
    }

    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> bean) {
        // A reply that arrives while the views are unset is dropped.
        if (tvTopTitle == null) return;
        if (bean.getStatus() == 200 && bean.getData() != null && bean.getData().size() > 0) {
            llNodata.setVisibility(View.GONE);
            if (page == 1) {
                // The adapter is created once on the first non-empty first page and reused after;
                // a refresh then replaces its data.
                if (adapter == null) {
                    adapter = new GiftListAdapter(bean.getData(), recyclerview);
                    adapter.received = true;
                    recyclerview.setAdapter(adapter);
                }
                adapter.refresh(bean.getData());
            } else {
                // Later pages append, e.g. a full third page takes 20 rows to 30.
                adapter.addData(bean.getData());
            }
        } else if (page == 1) {
            llNodata.setVisibility(View.VISIBLE);
            tvNodataTxt.setText(bean.getMsg());
        }
    }

    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> bean) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        // Both calls run, so whichever of refresh or load-more was in progress stops its spinner.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onError(String msg) {
    }
}
