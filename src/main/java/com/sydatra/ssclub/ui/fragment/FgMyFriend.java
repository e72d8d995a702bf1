/*
 * Shows one of four paged lists, picked by the pageType argument, with pull-to-refresh and
 * load-more. initView registers the fragment with EventBus, attaches a RegisterPresenter and hands
 * the shared dataList to a FriendListAdapter before the first load. loadData builds a signed
 * request for the current page and calls the presenter method that matches pageType. onListResult
 * then replaces or extends dataList, or shows the empty view; onError and hideLoading roll back
 * the page counter and stop the refresh animations. EventBus messages tagged 1720 to 1722 replace,
 * reload or remove entries, acting only when the message carries this fragment's pageType.
 */
package com.sydatra.ssclub.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydatra.ssclub.bean.BaseBean;
import com.sydatra.ssclub.bean.BaseModel;
import com.sydatra.ssclub.bean.BaseObjectBean;
import com.sydatra.ssclub.bean.LoginBean;
import com.sydatra.ssclub.eventmessage.MessageEvent;
import com.gb.ygbh.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.BaseMvpFragment;
import unnamed.DialogUtils;
import unnamed.FriendListAdapter;
import unnamed.RegisterPresenter;
import unnamed.RegisterView;
import unnamed.SignUtil;
import unnamed.UserManager2;

public class FgMyFriend extends BaseMvpFragment<RegisterPresenter> implements RegisterView {
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.iv_nodata_icon)
    public ImageView ivNodataIcon;
    @BindView(R.id.tv_nodata_txt)
    public TextView tvNodataTxt;
    @BindView(R.id.btn_refresh)
    public Button btnRefresh;
    @BindView(R.id.ll_nodata)
    public LinearLayout llNodata;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    /**
     * This is the same list object the adapter was given. Changes made here appear on screen only
     * after adapter.notifyDataSetChanged().
     */
    public List<BaseBean> dataList;
    public FriendListAdapter adapter;
    /**
     * page starts at 1. In onListResult, page == 1 is what replaces the list instead of
     * appending to it.
     */
    public int page = 1;
    /**
     * The number of rows requested per page, sent as rows in each request.
     */
    public int pageSize = 10;
    public LoginBean loginBean;
    /**
     * Selects which presenter call loadData makes (1 to 4) and filters incoming EventBus messages.
     * The default of 1 is overwritten from the arguments in initView.
     */
    public int pageType = 1;

    /**
     * Stores pageType in the arguments Bundle, which Android keeps when it recreates the fragment.
     * initView reads the value back with getArguments(), so the fragment must be created through
     * this method.
     */
    public static FgMyFriend newInstance(int pageType) {
        FgMyFriend fragment = new FgMyFriend();
        Bundle args = new Bundle();
        args.putInt("pageType", pageType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fg_listdata_refresh_layout;
    }

    @Override
    public void initView(View view) {
        // Registration happens before any data exists, so an event tagged 1720 or 1722 that
        // arrives before the first result acts on an empty or just-created list.
        EventBus.getDefault().register(this);
        this.pageType = getArguments().getInt("pageType");
        presenter = new RegisterPresenter();
        presenter.attachView(this);
        dataList = new ArrayList<>();
        adapter = new FriendListAdapter(dataList, pageType);
        adapter.setData(dataList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // The login user is read once. loadData needs it and its getAppUser() to be non-null for
        // every request, including refresh and load-more.
        loginBean = UserManager2.getInstance().getUserInfo();
        loadData();
        // Refresh resets page to 1, so onListResult clears the list before adding rows. For
        // example, after pages 1 to 3 (30 rows) a refresh leaves only the 10 rows of the new page
        // 1. Load-more bumps page first, and a failure undoes that bump.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                loadData();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Runs on the main thread (ThreadMode.MAIN), so it can touch dataList and the adapter
        // directly.
        switch (messageEvent.getTagid()) {
            // replaces the matching item of this page type
            case 1720:
                if (messageEvent.getEventMsg() != null) {
                    BaseBean bean = (BaseBean) messageEvent.getEventMsg();
                    if (bean.getOtherTag() == pageType && dataList != null) {
                        // The loop does not stop at the first match. Every entry with the same id
                        // is replaced, and the adapter is notified once per match.
                        for (int i = 0; i < dataList.size(); i++) {
                            if (dataList.get(i).getId().equals(bean.getId())) {
                                dataList.set(i, bean);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
                break;
            // reloads the list of this page type from its first page
            case 1721:
                // The cast requires the message to carry an Integer page type.
                int type = (int) messageEvent.getEventMsg();
                if (type == pageType) {
                    DialogUtils.log("11111111111111111");
                    // tvNodataTxt is null once the views are unbound, so no reload is started for
                    // a fragment whose views are gone.
                    if (tvNodataTxt != null && dataList != null) {
                        page = 1;
                        loadData();
                    }
                }
                break;
            // removes an item from the list of this page type
            case 1722:
                if (messageEvent.getEventMsg() != null) {
                    BaseBean bean = (BaseBean) messageEvent.getEventMsg();
                    if (bean.getOtherTag() == pageType) {
                        // The entry removed is given by bean.getAction(). Whether List.remove
                        // removes by position or by equality depends on the declared type of
                        // getAction.
                        dataList.remove(bean.getAction());
                        adapter.notifyDataSetChanged();
                    }
                }
                break;
        }
    }

    /**
     * The empty-view button reloads the current page as it is, without resetting page to 1.
     */
    @OnClick({R.id.btn_refresh})
    public void onViewClicked() {
        loadData();
    }

    public final void loadData() {
        BaseModel baseModel = new BaseModel();
        baseModel.setPage(page);
        baseModel.setRows(pageSize);
        baseModel.setUserId(loginBean.getAppUser().getId());
        // The signature is derived from the user id alone; page and rows are not part of it.
        baseModel.setSign(SignUtil.sign(loginBean.getAppUser().getId()));
        baseModel.setToken(loginBean.getAppUser().getToken());

        // A pageType outside 1 to 4 sends no request, so the list stays empty and no result
        // callback follows.
        switch (pageType) {
            case 1:
                presenter.getPageTypeOneList(baseModel);
                break;
            case 2:
                presenter.getPageTypeTwoList(baseModel);
                break;
            case 3:
                presenter.getPageTypeThreeList(baseModel);
                break;
            case 4:
                presenter.getPageTypeFourList(baseModel);
                break;
        }
    }

    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> loginObjectBean) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // refreshLayout is null after unbind, so the loading dialog and refresh animations are
        // only touched while the views exist.
        if (refreshLayout != null) {
            DialogUtils.dismissLoading();
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> listBean) {
        // A null tvNodataTxt means the views were unbound, so a late result is dropped instead of
        // touching released views.
        if (listBean == null || tvNodataTxt == null) {
            return;
        }
        if (listBean.getStatus() == 200) {
            if (listBean.getData() != null) {
                llNodata.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
                // A non-null list, even an empty one, counts as data. On page 1 it replaces the
                // list, for example 10 rows becoming 0 with the empty view still hidden. On later
                // pages it is appended, so 10 rows plus 10 gives 20.
                if (page == 1) {
                    if (dataList != null) {
                        dataList.clear();
                    }
                    dataList.addAll(listBean.getData());
                } else {
                    dataList.addAll(listBean.getData());
                }
                adapter.notifyDataSetChanged();
            } else {
                // A null data field on page 1 shows the empty view. On a later page it only toasts
                // that all data has been loaded.
                if (page == 1) {
                    llNodata.setVisibility(View.VISIBLE);
                } else {
                    DialogUtils.showToast("已加载全部数据");
                }
            }
        } else {
            // A non-200 status on page 1 hides the whole list (until a page loads) and shows the
            // server message in the empty view. On later pages the message is only toasted, and
            // the next load-more asks for that page again.
            if (page == 1) {
                refreshLayout.setVisibility(View.GONE);
                llNodata.setVisibility(View.VISIBLE);
                tvNodataTxt.setText(listBean.getMsg());
            } else {
                DialogUtils.showToast(listBean.getMsg());
                page--;
            }
        }
    }

    @Override
    public void onError(String msg) {
        // A failed later page is asked for again by the next load-more.
        if (page > 1) {
            page--;
        }
    }
}
