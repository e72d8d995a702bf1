/*
 * Shows one paged list of BaseBean items in a pull-to-refresh RecyclerView, with a no-data panel
 * for an empty or failed first page. loadData builds a request from page, pageType and the stored
 * login and hands it to DynamicViewModel. The reply comes back through LiveData into handleResult,
 * which replaces dataList on page 1, appends to it on later pages, or shows the error. The page
 * field is the shared state: refresh and the retry button reset it to 1, and load-more raises it
 * before requesting. On pageType 1 a 402 status clears the session and opens the login screen, and
 * a 501 status on any type schedules a reload three seconds later.
 */
package com.sydatra.ssclub.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydatra.ssclub.bean.BaseBean;
import com.sydatra.ssclub.bean.BaseObjectBean;
import com.sydatra.ssclub.bean.LocationInfo;
import com.sydatra.ssclub.bean.LoginBean;
import com.sydatra.ssclub.eventmessage.EvBusUtils;
import com.gb.ygbh.R;
import com.luck.picture.lib.tools.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.BaseBeanAdapter;
import unnamed.DeviceUtils;
import unnamed.DialogUtils;
import unnamed.DynamicViewModel;
import unnamed.LocationHelper;
import unnamed.RegisterPresenter;
import unnamed.RegisterView;
import unnamed.Router;
import unnamed.SignUtil;
import unnamed.UserManager;
import unnamed.BaseMvpFragment;

/**
 * Paged list for one pageType. Results come from the DynamicViewModel observers into handleResult;
 * onListResult applies the same rules for the presenter callback.
 */
public class HomeZXListFragment extends BaseMvpFragment<RegisterPresenter> implements RegisterView {

    /**
     * The six bound view fields are filled by HomeZXListFragment_ViewBinding and set back to null
     * by its unbind, so callbacks that can arrive later check tvNodataTxt or llNodata for null
     * before touching views.
     */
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
     * Wraps dataList, the same list instance that replies are written into, so
     * notifyDataSetChanged after a change is enough to redraw.
     */
    public BaseBeanAdapter adapter;
    public List<BaseBean> dataList;
    /**
     * 1-based page sent with every request; 1 makes the reply replace the list, and any higher
     * value makes it append.
     */
    public int page = 1;
    /**
     * Read from the arguments in initView, sent as getType and passed to requestList; only type 1
     * treats status 402 as a lost login.
     */
    public int pageType = 1;
    /**
     * Read once in initView; loadData dereferences its app user for the id, token and signature.
     */
    public LoginBean loginInfo;

    public DynamicViewModel viewModel;
    /**
     * Message of the last failed reply; onViewClicked searches it for a substring to choose
     * between requesting a location and reloading.
     */
    public String message="暂无数据";

    /**
     * Stores the type under the "pageType" key that initView reads back; XZFriends creates types 1
     * and 2 this way.
     */
    public static HomeZXListFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("pageType", type);
        HomeZXListFragment fragment = new HomeZXListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Posts the same event code, 11133, that handleResult posts after every reply.
     */
    @Override
    public void hideLoading() {
        EvBusUtils.postMsg("2", 11133);
    }

    /**
     * Presenter-side twin of handleResult with the same status branches, but it does not stop the
     * refresh spinners, post event 11133 or step page back after a failed later page.
     */
    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> bean) {
        // Everything below writes to bound views, so nothing runs once they are cleared.
        if (tvNodataTxt==null) return;

        // The logout clears the stored user, logs out of RongIM, opens the login route and
        // finishes the host activity, skipping the list update.
        if (pageType==1) {
            if (bean.getStatus() == 402) {
                DialogUtils.showToast("token失效，请重新登录");
                UserManager.clear();
                UserManager.saveLoginBean(null);
                RongIM.getInstance().logout();
                Router.getInstance().build("/ui/user/LoginNewActivity").navigation();
                getActivity().finish();
                return;
            }
        }

        // A 200 reply with no rows shows the panel only on page 1; on later pages a toast appears
        // and the rows already loaded stay.
        if (bean != null && bean.getStatus() == 200) {
            if (bean.getData() == null || bean.getData().size() <=0) {
                if (page == 1) {
                    llNodata.setVisibility(View.VISIBLE);
                    tvNodataTxt.setText("没有获取到您想要的数据哦！");
                }else {
                    ToastUtils.s(getActivity(), "别拉了，我也是有底线的哦！");
                }
            } else {
                llNodata.setVisibility(View.GONE);
                // Replacing on page 1 keeps a refresh from duplicating rows; later pages append
                // after them.
                if (page == 1) {
                    dataList.clear();
                    dataList.addAll(bean.getData());
                }
                else{
                    dataList.addAll(bean.getData());
                }
                adapter.notifyDataSetChanged();
            }
        } else {
            // Kept for the retry button, which checks it before deciding how to reload.
            message = bean.getMsg();
            if (bean.getStatus() == 501) {
                // Reload after three seconds
                Handler handler = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        if (msg.what == 120) {
                            reloadPage(HomeZXListFragment.this);
                            removeMessages(120);
                        }
                    }
                };
                handler.sendEmptyMessageDelayed(120, 3000);
            }
            // On page 1 the server's message fills the panel; on a later page a toast shows and
            // current rows stay visible.
            if (page == 1) {
                llNodata.setVisibility(View.VISIBLE);
                tvNodataTxt.setText(bean.getMsg());
            }else {
                ToastUtils.s(getActivity(), "别拉了，我也是有底线的哦！");
            }
        }
    }

    /**
     * Static entry used by the delayed Handler and the location callback; it reloads the given
     * fragment with its current page.
     */
    public static void reloadPage(HomeZXListFragment homeListFragment) {
        homeListFragment.loadData();
    }

    @Override
    public void showLoading() {

    }

    /**
     * Shows the failure text in the no-data panel without touching page or dataList.
     */
    @Override
    public void onError(String msg) {
        if (llNodata==null)return;
        llNodata.setVisibility(View.VISIBLE);
        tvNodataTxt.setText("获取失败：" + msg);
    }

    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> data) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fg_listdata_layout;
    }

    /**
     * Order matters: dataList and the adapter exist before initViewModel and loadData, since
     * replies write into them, and loginInfo is read before loadData dereferences it.
     */
    @Override
    public void initView(View contentView) {
        // getArguments must be set, as newInstance does; a fragment built any other way has no
        // arguments to read.
        pageType=getArguments().getInt("pageType");
        presenter = new RegisterPresenter();
        presenter.attachView(this);
        dataList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        loginInfo= UserManager.getLoginBean();
        adapter = new BaseBeanAdapter(dataList);
        adapter.setData(dataList);
        recyclerView.setAdapter(adapter);
        initViewModel();

        loadData();

        setListeners();
        refreshLayout.finishRefresh();
    }

    /**
     * Increments before loading, so the request asks for the next page: after page 1, this sends
     * page 2. handleResult takes the increment back when that page fails.
     */
    public void loadNextPage() {
        page++;
        loadData();

    }

    /**
     * Sends the current page and pageType with a page size of 10; the reply arrives through the
     * LiveData that initViewModel observes, not as a return value.
     */
    public final void loadData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("getType", pageType);            // 获取类型
        map.put("page", page);                    // 当前页数
        map.put("pageSize", 10);          // 每页个数
        map.put("sign", SignUtil.sign(loginInfo.getAppUser().getId()));                        // 用户签名
        map.put("token", loginInfo.getAppUser().getToken());                        // 用户token
        map.put("userId", loginInfo.getAppUser().getId());
        viewModel.requestList(map,pageType);
    }

    public final void setListeners() {
        adapter.setItemClickListener(new BaseBeanAdapter.ItemClickListener() {

        });
        // Load more asks for the next page, and refresh starts again from page 1.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadNextPage();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshData();
            }
        });
    }

    /**
     * With page back at 1, handleResult clears dataList before adding the reply, so a
     * pull-to-refresh shows only fresh rows.
     */
    public void refreshData() {
        page=1;
        loadData();

    }

    /**
     * Retry button handler: resets to page 1, then requests a location when the last message
     * contains the checked substring, otherwise reloads directly; either way it posts event 11122.
     */
    @OnClick
    public void onViewClicked() {
        page=1;
        if (!TextUtils.isEmpty(message) && message.contains("定位")) {
            // requestLocation declares throws Exception, so a failure is printed here instead of
            // escaping the click listener.
            try {
                requestLocation();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else {
            loadData();
        }
        EvBusUtils.postMsg("1", 11122);

    }

    /**
     * Asks LocationHelper for a location with argument 2; a null result opens the device location
     * settings if the fragment is still attached, and any other result reloads with the current
     * page, which onViewClicked has set to 1.
     */
    public final void requestLocation() throws Exception {
        LocationHelper.getInstance().locate(2,
                new LocationHelper.LocationCallback() {
                    @Override
                    public void onLocationResult(LocationInfo location) {
                        // The callback can arrive after unbind, when the views are null, so it
                        // does nothing then.
                        if(tvNodataTxt==null)return;
                        if (location == null) {
                                if (getActivity()!=null)
                                DeviceUtils.showLocationSettings(getActivity());
                        } else {
                            reloadPage(HomeZXListFragment.this);
                        }
                    }
                });
    }

    /**
     * Both LiveData sources feed the same handler, so the fragment shows whichever list the
     * request filled, while its view lives: a reply after the view is gone is dropped.
     */
    public final void initViewModel(){
        viewModel = new DynamicViewModel();
        viewModel.getListData().observe(getViewLifecycleOwner(), new Observer<BaseObjectBean<ArrayList<BaseBean>>>() {
            @Override
            public void onChanged(BaseObjectBean<ArrayList<BaseBean>> beanBaseObjectBean) {
                handleResult(beanBaseObjectBean);
            }
        });
        viewModel.getSecondListData().observe(getViewLifecycleOwner(), new Observer<BaseObjectBean<ArrayList<BaseBean>>>() {
            @Override
            public void onChanged(BaseObjectBean<ArrayList<BaseBean>> beanBaseObjectBean) {
                handleResult(beanBaseObjectBean);
            }
        });
    }

    /**
     * The spinners are stopped and event 11133 is posted before any status check, so they end even
     * on the 402 logout path.
     */
    public final void handleResult(BaseObjectBean<ArrayList<BaseBean>> bean){
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        EvBusUtils.postMsg("2", 11133);
        if(pageType==1) {
            if (bean.getStatus() == 402) {
                DialogUtils.showToast("token失效，请重新登录");
                UserManager.clear();
                UserManager.saveLoginBean(null);
                RongIM.getInstance().logout();
                Router.getInstance().build("/ui/user/LoginNewActivity").navigation();
                getActivity().finish();
                return;
            }
        }
        // Example: with pages 1 and 2 shown, load-more sends page 3; a 200 reply with 10 rows
        // appends them, making 30, while an empty 200 reply only toasts and leaves page at 3.
        if (bean != null && bean.getStatus() == 200) {
            if (bean.getData() == null || bean.getData().size() <= 0) {
                if (page == 1) {
                    llNodata.setVisibility(View.VISIBLE);
                    tvNodataTxt.setText("没有获取到您想要的数据哦！");
                }else {
                    ToastUtils.s(getActivity(), "别拉了，我也是有底线的哦！");
                }
            } else {
                llNodata.setVisibility(View.GONE);
                if (page == 1) {
                    dataList.clear();
                    dataList.addAll(bean.getData());
                } else {
                    dataList.addAll(bean.getData());
                }
                adapter.notifyDataSetChanged();
            }
        } else {
            message = bean.getMsg();
            if (bean.getStatus() == 501) {
                // Reload after three seconds
                Handler handler = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        // The getView check drops the reload if the view was destroyed during the
                        // three-second wait.
                        if (msg.what == 120 && getView() != null) {
                            reloadPage(HomeZXListFragment.this);
                            removeMessages(120);
                        }
                    }
                };
                handler.sendEmptyMessageDelayed(120, 3000);
            }
            // Example of the later-page branch: page 3 fails with status 500, so the toast shows
            // and page drops to 2; with 501, page stays 3 for the delayed reload.
            if (page == 1) {
                llNodata.setVisibility(View.VISIBLE);
                tvNodataTxt.setText(bean.getMsg());
            } else {
                ToastUtils.s(getActivity(), "别拉了，我也是有底线的哦！");
                // The next load-more asks again for the page that failed (501's reload asks for it).
                if (bean.getStatus() != 501) {
                    page--;
                }
            }
        }
    }

}
