/*
 * Lets the logged-in user search other users by text and shows the results in a list with
 * pull-to-refresh and load-more. initView sets the header, creates and attaches a
 * RegisterPresenter, reads the login data and wires the list and the refresh layout. Taps on
 * search or on the no-data retry button, and the refresh layout's gestures, all end in
 * requestSearch, which sends one page request through the presenter. The presenter reports back
 * through onListResult, onError and hideLoading, which share the page counter with requestSearch:
 * page 1 replaces the list, higher pages append to it, and an error steps the page back.
 */
package com.sydatra.ssclub.ui.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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

import java.util.ArrayList;
import java.util.List;

import unnamed.AnimUtil;
import unnamed.AppUtil;
import unnamed.DialogUtils;
import unnamed.RegisterPresenter;
import unnamed.RegisterView;
import unnamed.SearchAdapter;
import unnamed.SignUtil;
import unnamed.UserManager;

/**
 * 搜索
 */
public class UserSeachActivity extends BaseMvpActivity<RegisterPresenter> implements RegisterView {

    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.et_search)
    public EditText etSearch;
    @BindView(R.id.tv_search)
    public TextView tvSearch;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.ll_frist_layout)
    public LinearLayout llFristLayout;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    /**
     * Read once in initView; requestSearch takes the user id and token from its app user for every
     * request.
     */
    public LoginBean loginBean;
    @BindView(R.id.iv_nodata_icon)
    public ImageView ivNodataIcon;
    @BindView(R.id.tv_nodata_txt)
    public TextView tvNodataTxt;
    @BindView(R.id.btn_refresh)
    public Button btnRefresh;
    @BindView(R.id.ll_nodata)
    public LinearLayout llNodata;

    /**
     * The list the adapter is built on; onListResult edits it in place and then calls
     * notifyDataSetChanged instead of giving the adapter a new list.
     */
    public List<BaseBean> dataList;
    public SearchAdapter adapter;
    /**
     * Page number starts at 1. A refresh and each new search reset it to 1, and load-more raises
     * it by one; a failed request lowers it again. onListResult reads it to decide whether to
     * replace or append.
     */
    public int page = 1;
    /** The text of the search whose pages the list shows. */
    public String searchText = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_seach_layout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        ivTopBack.setImageResource(R.mipmap.return_icon);
        ivTopBack.setVisibility(View.VISIBLE);
        tvTopTitle.setText("用户搜索");
        // The presenter must be attached before the first request, because requestSearch calls it
        // without a check.
        presenter = new RegisterPresenter();
        presenter.attachView(this);
        loginBean = UserManager.getLoginBean();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        dataList = new ArrayList<>();
        adapter = new SearchAdapter(dataList);
        adapter.setData(dataList);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                requestSearch();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is raised before the request is sent. An empty reply for that page
                // leaves the list unchanged and does not lower the page; a failure does.
                page++;
                requestSearch();
            }
        });
    }

    @OnClick({R.id.iv_top_back, R.id.tv_search, R.id.btn_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.btn_refresh:
                AnimUtil.playClickAnim(btnRefresh);
                // The retry button reruns the search from page 1 with the box's current text; an
                // empty box gives a toast and sends no request.
                if (!TextUtils.isEmpty(etSearch.getText())) {
                    page = 1;
                    requestSearch();
                } else {
                    showToast("搜索内容不能为空哦");
                }
                break;
            case R.id.tv_search:
                AnimUtil.playClickAnim(tvSearch);
                if (!TextUtils.isEmpty(etSearch.getText())) {
                    // The first-time panel is hidden by the first search that has text, and it
                    // stays hidden because nothing here shows it again.
                    if (llFristLayout.getVisibility() == View.VISIBLE) {
                        llFristLayout.setVisibility(View.GONE);
                    }
                    page = 1;
                    requestSearch();
                } else {
                    showToast("搜索内容不能为空哦");
                }
                break;
        }
    }

    /**
     * Requires loginBean and its app user to be present, since neither is checked. Each request
     * asks for 10 results, and the sign is computed from the user id alone. For example, after a
     * search for "ab" and two load-mores, page is 3 and the condition is still "ab".
     */
    public final void requestSearch() {
        BaseModel baseModel = new BaseModel();
        baseModel.setAppVersion(AppUtil.getVersionName(this));
        baseModel.setMobile(2);
        baseModel.setUserId(loginBean.getAppUser().getId());
        baseModel.setToken(loginBean.getAppUser().getToken());
        baseModel.setSign(SignUtil.sign(loginBean.getAppUser().getId()));
        baseModel.setPage(page);
        baseModel.setPageSize(10);
        // A first page takes the text in the box now; later pages keep the text of that first
        // page, even if the box changed since.
        if (page == 1) {
            searchText = etSearch.getText().toString();
        }
        baseModel.setCondi(searchText);
        presenter.searchUsers(baseModel);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void onError(String errorMsg) {
        // Only undoes a load-more: if page 3 fails, page goes back to 2, so the next load-more
        // asks for 3 again; page 1 is never lowered.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void hideLoading() {
        // Ends both the refresh and the load-more indicator, whichever one started the request,
        // and closes the loading dialog; the null check skips all of this once unbind has cleared
        // the view fields.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            DialogUtils.dismissLoading();
        }
    }

    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> result) {
    }

    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> result) {
        // tvTopTitle is null only after unbind, so this drops replies that arrive after the views
        // are released; a null result is ignored as well.
        if (tvTopTitle != null) {
            if (result != null) {
                // A reply counts as results only with status 200 and a non-empty data list;
                // anything else is handled as no results.
                if (result.getStatus() == 200 && result.getData() != null && result.getData().size() > 0) {
                    llNodata.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                    if (page == 1) {
                        dataList.clear();
                        dataList.addAll(result.getData());
                        adapter.notifyDataSetChanged();
                    } else {
                        dataList.addAll(result.getData());
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // An empty reply on page 1 replaces the list with the no-data panel showing
                    // the server's message; on later pages it leaves both as they are, so the list
                    // simply stops growing.
                    if (page == 1) {
                        tvNodataTxt.setText("" + result.getMsg());
                        llNodata.setVisibility(View.VISIBLE);
                        refreshLayout.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Only launches the screen; it passes no extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, UserSeachActivity.class));
    }

}
