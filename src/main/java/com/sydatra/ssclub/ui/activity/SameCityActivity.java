/*
 * Shows a paged list of entries fetched through XZPresenter, with pull-to-refresh, load-more and a
 * retry button. initView prepares the shared dataList and adapter, then calls loadData, which
 * sends the current page number. The presenter answers through onListSuccess or onError, and these
 * either replace or append to dataList and keep page in step with what was actually loaded. The
 * page field is the shared state: refresh and retry reset it to 1, load-more raises it before the
 * request, and failures roll it back. hideLoading stops both the refresh and the load-more
 * indicators.
 */
package com.sydatra.ssclub.ui.activity;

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

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sydatra.ssclub.base.BaseMvpActivity;
import com.sydatra.ssclub.bean.BaseBean;
import com.sydatra.ssclub.bean.BaseModel;
import com.sydatra.ssclub.bean.BaseObjectBean;
import com.sydatra.ssclub.bean.LoginBean;
import com.gb.ygbh.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import unnamed.DataAdapter;
import unnamed.AppUtil;
import unnamed.SignUtil;
import unnamed.UserManager;
import unnamed.XZPresenter;
import unnamed.XZView;

@Route(path = "/ui/SameCityActivity")
public class SameCityActivity extends BaseMvpActivity<XZPresenter> implements XZView {
    /**
     * The same list instance is handed to the adapter in initView, so onListSuccess mutates it in
     * place and only needs notifyDataSetChanged to redraw.
     */
    public List<BaseBean> dataList;


    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_nodata_icon)
    public ImageView ivNodataIcon;
    @BindView(R.id.tv_nodata_txt)
    public TextView tvNodataTxt;
    @BindView(R.id.btn_refresh)
    public Button btnRefresh;
    @BindView(R.id.ll_nodata)
    public LinearLayout llNodata;
    public LoginBean loginInfo;
    public DataAdapter adapter;
    /**
     * One-based page sent with each request. Page 1 means the answer replaces the list and any
     * higher page means it is appended. It is raised before a load-more request and lowered again
     * when that request fails.
     */
    public int page=1;
    @Override
    public int getLayoutId() {
        return R.layout.activity_listdata;
    }

    @Override
    public void initView() {

        tvTopTitle.setText("同城日记");
        ivTopBack.setVisibility(View.VISIBLE);
        ivTopBack.setImageResource(R.mipmap.return_icon);


        // loadData dereferences this bean and its app user for the signature, token and user id,
        // so a logged-in user is a precondition for this screen.
        this.loginInfo = UserManager.getLoginBean();
        presenter = new XZPresenter();
        presenter.attachView(this);
        dataList = new ArrayList<>();
        adapter = new DataAdapter(dataList);
        adapter.setData(dataList);

        // Marks the RongIM system conversation whose target id equals the title literal as read as
        // soon as the screen opens.
        RongIM.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.SYSTEM, "同城日记", null);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // The first request goes out with page 1 before the refresh and load-more listener is
        // attached.
        loadData();
        // pulling down restarts at the first page, loading more requests the next one
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshHandle) {
                page=1;
                loadData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshHandle) {
                page++;
                loadData();
            }
        });


    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);

    }
    @OnClick({R.id.iv_top_back, R.id.btn_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.btn_refresh:
                page=1;
                loadData();
                break;
        }
    }

    /**
     * Builds a request for the current page with a fixed page size of 10, signed with the user id,
     * and hands it to the presenter. The answer arrives later through onListSuccess or onError,
     * which read page again to decide between replacing, appending or rolling back.
     */
    public final void loadData() {
        BaseModel model = new BaseModel();
        model.setAppVersion(AppUtil.getVersionName(this));
        model.setMobile(2);
        model.setPage(page);
        model.setPageSize(10);
        model.setSign(SignUtil.sign(loginInfo.getAppUser().getId()));
        model.setToken(loginInfo.getAppUser().getToken());
        model.setUserId(loginInfo.getAppUser().getId());

        presenter.loadSameCityList(model);
    }
    @Override
    public void onSuccess(BaseObjectBean<BaseBean> bean) {

    }

    @Override
    public void hideLoading() {
        // This is null once the bindings are cleared. Finishing both indicators covers whichever
        // of refresh or load-more started the request.
        if (refreshLayout!=null){
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onListSuccess(BaseObjectBean<List<BaseBean>> bean) {
        // A null bound view means unbind has already cleared the fields, so a response arriving
        // after the screen is torn down is dropped before any view is touched.
        if (tvTopTitle==null){
            return;
        }
        // Only responses tagged 15 are handled here. Any other tag, or a null bean, is ignored
        // without touching page or the list.
        if (bean!=null&&bean.getTag()==15){
            if (bean.getStatus()==200){
                if (bean.getData()!=null&&bean.getData().size()>0){
                    llNodata.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);

                    // Example: after a pull-down page is 1, so the new items replace the old ones.
                    // After two load-mores page is 3, and the new items are appended after what
                    // pages 1 and 2 delivered.
                    if (page==1){
                        dataList.clear();
                        dataList.addAll(bean.getData());
                    }else {
                        dataList.addAll(bean.getData());
                    }

                    adapter.notifyDataSetChanged();
                }else {

                    // An empty later page leaves the list and panels as they are, and page keeps
                    // its raised value. Only an empty first page swaps the list for the no-data
                    // panel.
                    if (page==1){
                        refreshLayout.setVisibility(View.GONE);
                        llNodata.setVisibility(View.VISIBLE);
                        tvNodataTxt.setText("暂时没有获取到你想要的的数据");
                    }
                }
            }else {
                if (page==1){
                    refreshLayout.setVisibility(View.GONE);
                    llNodata.setVisibility(View.VISIBLE);
                    tvNodataTxt.setText("暂时没有获取到你想要的的数据");
                }else {
                    // A failed load-more asks for the same page next time.
                    page--;
                    showToast(bean.getMsg());
                }
            }
        }
    }

    @Override
    public void onError(String message) {
        // Rolls back a raised page the same way a non-200 answer does. For example, a failed
        // request for page 3 leaves page at 2, while page 1 is never lowered.
        if (page>1){
            page--;
        }
        showToast(message);
    }
}
