/*
 * Pages through a list fetched by RegisterPresenter into a RecyclerView, and reuses one
 * empty-state panel for no data, server errors and failures. initView attaches the presenter and
 * sends the first request. requestList builds each request from the stored login, page, pageType,
 * sortType and the current city. onListResult fills or appends to friendsList, or shows the panel;
 * for pageType 1, status 402 logs the user out, and status 501 schedules a retry. The refresh
 * button goes back to page 1 and either re-locates or re-requests, depending on the last error
 * message.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydatra.ssclub.bean.BaseBean;
import com.sydatra.ssclub.bean.BaseModel;
import com.sydatra.ssclub.bean.BaseObjectBean;
import com.sydatra.ssclub.bean.LocationInfo;
import com.sydatra.ssclub.bean.LoginBean;
import com.sydatra.ssclub.eventmessage.EvBusUtils;
import com.gb.ygbh.R;
import com.luck.picture.lib.tools.ToastUtils;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseMvpFragment;
import unnamed.DeviceUtils;
import unnamed.DialogUtils;
import unnamed.LocationHelper;
import unnamed.RegisterPresenter;
import unnamed.RegisterView;
import unnamed.Router;
import unnamed.SignUtil;
import unnamed.UserManager;
import unnamed.VisitorListAdapter;

/**
 * Shows one page-typed list loaded through RegisterPresenter. Results arrive in onListResult,
 * failures in onError.
 */
public class FgFriendsData extends BaseMvpFragment<RegisterPresenter> implements RegisterView {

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

    /**
     * This is the list the adapter shows; results are written into it in place and then
     * notifyDataSetChanged is called.
     */
    public List<BaseBean> friendsList;
    public VisitorListAdapter adapter;
    /**
     * With page 1 a result replaces friendsList. Any other value appends, and an empty result then
     * gives a toast instead of the empty panel.
     */
    public int page = 1;
    /**
     * Sent as the request's getType; only type 1 reacts to status 402 by logging out.
     */
    public int pageType = 1;
    public int sortType = 1;
    /**
     * Overwritten by the message of any non-200 result. onViewClicked searches it for 定位 to choose
     * a location request over a plain reload, and this default text does not contain it.
     */
    public String emptyMessage = "暂无数据";

    /**
     * The only shown path that stores pageType. initView reads it back through getArguments(),
     * which is null for a fragment built without arguments.
     */
    public static FgFriendsData newInstance(int pageType) {
        Bundle args = new Bundle();
        args.putInt("pageType", pageType);
        FgFriendsData fragment = new FgFriendsData();
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Static entry point used by the location callback and the delayed retry to run requestList
     * again on a given instance.
     */
    public static void reload(FgFriendsData fgFriendsData) {
        fgFriendsData.requestList();
    }
    public LoginBean loginInfo;

    @Override
    public int getLayoutId() {
        return R.layout.fg_listdata_layout;
    }

    /**
     * The presenter has to be created and attached before requestList runs, because requestList
     * returns silently while presenter is null.
     */
    @Override
    public void initView(View rootView) {
        pageType = getArguments().getInt("pageType");
        presenter = new RegisterPresenter();
        presenter.attachView(this);
        friendsList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        loginInfo = UserManager.getLoginBean();
        adapter = new VisitorListAdapter(friendsList);
        adapter.setData(friendsList);
        recyclerView.setAdapter(adapter);
        requestList();

    }

    /**
     * Without a saved login the request goes out with no sign, token or user id. Example: page 1
     * with pageType 2 asks for page 1, getType 2, sortType 1 and 10 items for the city in
     * HomeFragment.currentAddress.
     */
    public final void requestList() {
        if (null == presenter)
            return;
        BaseModel baseModel = new BaseModel();
        if(loginInfo != null){
            baseModel.setSign(SignUtil.sign(loginInfo.getAppUser().getId()));
            baseModel.setToken(loginInfo.getAppUser().getToken());
            baseModel.setUserId(loginInfo.getAppUser().getId());
        }

        baseModel.setPage(page);
        baseModel.setGetType(pageType);
        baseModel.setSortType(sortType);
        baseModel.setCity(HomeFragment.currentAddress);
        baseModel.setPageSize(10);

        presenter.loadList(baseModel);
    }

    public final void requestLocation() throws Exception {
        // A null location opens the location settings, but only while the fragment still has an
        // activity. Any other result reruns the list request.
        LocationHelper.getInstance().locate(2, new LocationHelper.LocationCallback() {
            @Override
            public void onLocationResult(LocationInfo locationInfo) {
                if (null == tvNodataTxt)
                    return;

                if (locationInfo == null) {
                    if (getActivity() != null) {
                        DeviceUtils.showLocationSettings(getActivity());
                    }
                } else {
                    reload(FgFriendsData.this);
                }
            }
        });
    }

    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> loginBean) {

    }

    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> result) {

        // Results that arrive while tvNodataTxt is unset are dropped.
        if (null == tvNodataTxt)
            return;

        // For pageType 1, status 402 clears the saved user, logs out of RongIM, opens the login
        // route and finishes the activity before any list handling.
        if (pageType == 1) {
            if (result.getStatus() == 402) {
                DialogUtils.showToast("token失效，请重新登录");
                UserManager.clear();
                UserManager.saveLoginBean(null);
                RongIM.getInstance().logout();
                Router.getInstance().build("/ui/user/LoginNewActivity").navigation();
                getActivity().finish();
                return;
            }
        }
        if (result != null && result.getStatus() == 200) {

            // Example: page 1 with 10 items clears friendsList and adds all 10; page 2 with 5 more
            // appends, giving 15. A null or empty data list shows the panel on page 1 and only a
            // toast on later pages.
            if (result.getData() != null && result.getData().size() > 0) {
                llNodata.setVisibility(View.GONE);
                if (page == 1) {
                    friendsList.clear();
                    friendsList.addAll(result.getData());
                } else {
                    friendsList.addAll(result.getData());
                }
                adapter.notifyDataSetChanged();
            } else {
                if (page == 1) {
                    llNodata.setVisibility(View.VISIBLE);
                    tvNodataTxt.setText("没有获取到您想要的数据哦！");
                } else {
                    ToastUtils.s(getActivity(), "别拉了，我也是有底线的哦！");
                }
            }
        } else {
            // Any non-200 status, including 402 for other page types, stores its message for
            // onViewClicked and shows it on page 1.
            emptyMessage = result.getMsg();
            if (result.getStatus() == 501) {
                // retry the request after three seconds, unless the view has gone by then
                Handler handler = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        if(msg.what == 120 && getView() != null){
                            reload(FgFriendsData.this);
                            removeMessages(120);
                        }
                    }
                };
                handler.sendEmptyMessageDelayed(120,3000L);
            }
            if (page == 1) {
                llNodata.setVisibility(View.VISIBLE);
                tvNodataTxt.setText(result.getMsg());
            } else {
                ToastUtils.s(getActivity(), "别拉了，我也是有底线的哦！");
            }
        }
    }

    @Override
    public void onError(String message) {
        // Guards on llNodata but also writes tvNodataTxt; the binding assigns both in the same
        // constructor. The failure text gets a fixed prefix.
        if (null == llNodata) return;
        llNodata.setVisibility(View.VISIBLE);
        tvNodataTxt.setText("获取失败：" + message);
    }

    @Override
    public void showLoading() {

    }

    /**
     * Always restarts from page 1. If requestLocation throws, the exception is only printed and
     * that click sends no request. In every case event code 11122 is posted afterwards, while
     * hideLoading posts 11133.
     */
    @OnClick(R.id.btn_refresh)
    public void onViewClicked() {
        page = 1;
        if(!TextUtils.isEmpty(emptyMessage) && emptyMessage.contains("定位")){
            try {
                requestLocation();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else {
            requestList();
        }
        EvBusUtils.postMsg("1",11122);
    }

    @Override
    public void hideLoading(){
        EvBusUtils.postMsg("2", 11133);
    }

}
