/*
 * Shows a paged feed of diary posts in a pull-to-refresh list and lets the user like, tip, delete,
 * follow and sign up for posts. Requests go through DynamicPresenter, and results come back
 * through the DynamicView callbacks. Those callbacks hop onto the UI thread, change the single
 * dynamicList that the adapter also holds, and call notifyDataSetChanged. The page field drives
 * paging: refresh and deletion reset it to 1 so the next result replaces the list, while load-more
 * increments it so the result is appended. Row actions store their target position and ids in
 * fields before sending a request, because the onDynamicLoaded branch picked by the result tag
 * reads those fields back.
 */
package com.sydatra.ssclub.ui.activity.dynamic;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydatra.ssclub.base.BaseMvpActivity;
import com.sydatra.ssclub.bean.BaseArrayBean;
import com.sydatra.ssclub.bean.BaseModel;
import com.sydatra.ssclub.bean.BaseObjectBean;
import com.sydatra.ssclub.bean.DynamicBean;
import com.sydatra.ssclub.bean.Global;
import com.sydatra.ssclub.bean.LoginBean;
import com.sydatra.ssclub.ui.activity.rongyun.ChartActivity;
import com.gb.ygbh.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseListAdapter;
import unnamed.CommonDialog;
import unnamed.DialogClickListener;
import unnamed.DialogHelper;
import unnamed.DialogUtils;
import unnamed.DialogViewHolder;
import unnamed.DynamicAdapter2;
import unnamed.DynamicPresenter;
import unnamed.DynamicView;
import unnamed.AppUtil;
import unnamed.AudioPlayHelper;
import unnamed.Router;
import unnamed.SignUtil;
import unnamed.UserManager;
import unnamed.UserManager2;

/**
 * Acts as the presenter's DynamicView; onNoData, onBannerLoaded and onError do nothing here, so
 * those outcomes leave the screen as it is.
 */
public class DynamicListAllActivity extends BaseMvpActivity<DynamicPresenter> implements DynamicView {
    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.iv_nodata_icon)
    public ImageView ivNodataIcon;
    @BindView(R.id.tv_nodata_txt)
    public TextView tvNodataTxt;
    @BindView(R.id.btn_refresh)
    public Button btnRefresh;
    @BindView(R.id.ll_nodata)
    public LinearLayout llNodata;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    /**
     * Read on every request for the user id, token and sex; it is set in initView, so no request
     * method may run before initView.
     */
    public LoginBean loginBean;
    /**
     * The same list instance is handed to the adapter, so it is only ever cleared and refilled,
     * never reassigned, or the adapter would keep showing stale rows.
     */
    public List<DynamicBean> dynamicList;
    public DynamicAdapter2 adapter;
    /**
     * Written by the reward handler and read by the tag 12 result, which adds the 20-coin tip to
     * the row at tipPosition.
     */
    public String tipTrendsId;
    public int tipPosition = 0;
    /**
     * One-based page number sent with each list request; 1 means "replace the list", any higher
     * value means "append".
     */
    public int page = 1;
    public String chatUserId = "";
    public String chatNick = "";
    public int enrollPosition = 0;
    public String greetingText = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_dynamic_list;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    @Override
    public void onNoData() {

    }

    @Override
    public void onBannerLoaded(BaseObjectBean<List<BaseArrayBean.BannerBean>> result) {

    }

    @Override
    public void onDynamicListLoaded(BaseObjectBean<List<DynamicBean>> result) {
        if (tvNodataTxt == null) {
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only status 200 fills the list; any other status hides the list and shows the
                // server's message in the empty-state view.
                if (result.getStatus() == 200) {
                    if (result.getData() != null && result.getData().size() > 0) {
                        refreshLayout.setVisibility(View.VISIBLE);
                        llNodata.setVisibility(View.GONE);
                        // On the first page the old rows are dropped before adding, so a refresh
                        // or post-delete reload never duplicates posts; later pages are appended
                        // to what is already shown.
                        if (page == 1) {
                            if (dynamicList != null)
                                dynamicList.clear();
                            dynamicList.addAll(result.getData());
                        } else {
                            dynamicList.addAll(result.getData());
                        }
                        adapter.notifyDataSetChanged();
                    } else {
//没有数据
                        if (page == 1) {
                            // An empty result shows the empty state only on page 1; an empty later
                            // page leaves the loaded rows visible and simply adds nothing.
                            refreshLayout.setVisibility(View.GONE);
                            llNodata.setVisibility(View.VISIBLE);
                            tvNodataTxt.setText("还没有日记哦!");
                            btnRefresh.setText("在看看其他内容");
                        }
                    }
                } else {
                    refreshLayout.setVisibility(View.GONE);
                    llNodata.setVisibility(View.VISIBLE);
                    tvNodataTxt.setText(result.getMsg());
                }
            }
        });
    }

    @Override
    public void hideLoading() {
        // Finishes both the refresh and the load-more indicators, since either may have started
        // the request, and closes any loading dialog left by sendTip or deleteDynamic.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            DialogUtils.dismissLoading();
        }
    }

    @Override
    public void onDynamicLoaded(BaseObjectBean<DynamicBean> result) {
        if (tvNodataTxt == null) {
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Picks the handler by result tag; each branch relies on fields set by the action
                // that sent its request.
                switch (result.getTag()) {
                    case 12:
                        if (result.getStatus() == 200) {
                            DialogUtils.showToast("打赏成功");
                            // Updates the count locally instead of reloading, adding the same
                            // fixed 20 that sendTip sends; for example a coinNum of 35 becomes 55.
                            dynamicList.get(tipPosition).setCoinNum(dynamicList.get(tipPosition).getCoinNum() + 20);
                            adapter.notifyDataSetChanged();
                        } else if (result.getStatus() == 405) {
                            // Status 405 offers a recharge dialog whose confirm button routes to
                            // the gift list screen; the cancel button has no listener.
                            DialogUtils.showConfirmDialog(DynamicListAllActivity.this, "温馨提示", "您当前钻石余额不足，是否去充值", "取消", "充值", null, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Router.getInstance().build("/ui/user/GifListActivity").navigation();
                                }
                            });
                        } else {
                            DialogUtils.showToast(result.getMsg());
                        }
                        break;
                    // A failed request only shows a toast and leaves isEnroll and the chat screen
                    // untouched.
                    case 7:
                        if (result.getStatus() != 200) {
                            DialogUtils.showToast(result.getMsg());
                            break;
                        }
                        DialogUtils.showToast("报名成功");
                        // This uses enrollPosition, chatUserId, chatNick and greetingText, which
                        // onSignUp or the row tap stored before sending careUser.
                        dynamicList.get(enrollPosition).setIsEnroll(1);
                        adapter.notifyDataSetChanged();
                        ChartActivity.start(DynamicListAllActivity.this, chatUserId, chatNick, "0", greetingText);
                        break;

                    case 14:
                        if (result.getStatus() == 200) {
                            showMessage("删除成功");
                            // After a delete the whole first page is fetched again instead of
                            // removing the row locally, so positions stored by earlier taps no
                            // longer match the list.
                            page = 1;
                            reloadDynamicList();
                        } else {
                            showMessage(result.getMsg());
                        }

                        break;
                    case 17:
                        // Null data means no user came back, so a toast is shown in place of
                        // opening a chat.
                        if (result.getData() != null) {
                            ChartActivity.start(DynamicListAllActivity.this, result.getData().getUserId(), result.getData().getNick(), "0", "");

                        } else {
                            DialogUtils.showToast("没有瞄到哦，再瞄一次试试");
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void onError(String error) {
    }


    @Override
    public void initView() {
        tvTopTitle.setText("日记大厅");
        ivTopBack.setImageResource(R.mipmap.return_icon);
        ivTopBack.setVisibility(View.VISIBLE);
        loginBean = UserManager.getLoginBean();
        // The list must exist before the adapter is built, and the presenter must be attached
        // before the first reloadDynamicList call below.
        dynamicList = new ArrayList<>();
        presenter = new DynamicPresenter();
        presenter.attachView(this);
        adapter = new DynamicAdapter2(dynamicList);
        adapter.setData(dynamicList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        //刷新
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh starts over from page 1, so onDynamicListLoaded replaces the
                // rows.
                page = 1;
                reloadDynamicList();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more bumps page before the request; for example with two pages loaded, page
                // becomes 3 and the result is appended.
                page++;
                reloadDynamicList();
            }
        });

        reloadDynamicList();

        adapter.setDeleteListener(new DynamicAdapter2.DeleteListener() {
            @Override
            public void onDelete(final int position) {
                // The delete only runs after the user confirms, and it uses the position captured
                // when the row's delete was tapped.
                DialogUtils.showConfirmDialog(DynamicListAllActivity.this, "温馨提示", "您确定要删除该条日记么？", "取消", "删除", null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteDynamic(position);
                    }
                });
            }
        });

        //关注用户
        adapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                {
                    // Clears greetingText, so the chat opened by a successful careUser from a row
                    // tap starts with no preset message.
                    enrollPosition = position;
                    chatUserId = dynamicList.get(position).getUserId();
                    chatNick = dynamicList.get(position).getNick();
                    greetingText = "";
                    BaseModel baseModel = new BaseModel();
                    baseModel.setAppVersion(AppUtil.getVersionName(DynamicListAllActivity.this));
                    baseModel.setMobile(2);
                    baseModel.setCareId(dynamicList.get(position).getUserId());
                    baseModel.setUserId(loginBean.getAppUser().getId());
                    baseModel.setTrendsId(dynamicList.get(position).getId());
                    baseModel.setToken(loginBean.getAppUser().getToken());
                    // The sign covers the current user id followed by the followed user id,
                    // concatenated as strings.
                    baseModel.setSign(SignUtil.sign(loginBean.getAppUser().getId() + dynamicList.get(position).getUserId()));
                    presenter.careUser(baseModel);
                }
            }
        });

        adapter.setSignUpListener(new DynamicAdapter2.SignUpListener() {
            @Override
            public void onSignUp(int position) {
                // Only posts not yet signed up for (isEnroll 0) send a request; tapping an
                // enrolled post does nothing.
                if (dynamicList.get(position).getIsEnroll() == 0) {
                    chatUserId = dynamicList.get(position).getUserId();
                    chatNick = dynamicList.get(position).getNick();
                    enrollPosition = position;

                    // Builds the greeting from the poster's makeFiendSkill value; the tag 7 result
                    // passes it to the chat screen.
                    greetingText = "你好，你比较喜欢" + dynamicList.get(position).getMakeFiendSkill() + "吗？我们可以一起交流一下么？";
                    // Follows the poster with no callback, so its outcome is not checked, and then
                    // sends careUser.
                    UserManager2.follow(DynamicListAllActivity.this, dynamicList.get(position).getUserId(), null);

                    BaseModel baseModel = new BaseModel();
                    baseModel.setAppVersion(AppUtil.getVersionName(DynamicListAllActivity.this));
                    baseModel.setMobile(2);
                    baseModel.setCareId(dynamicList.get(position).getUserId());
                    baseModel.setUserId(loginBean.getAppUser().getId());
                    baseModel.setTrendsId(dynamicList.get(position).getId());
                    baseModel.setToken(loginBean.getAppUser().getToken());
                    baseModel.setSign(SignUtil.sign(loginBean.getAppUser().getId() + dynamicList.get(position).getUserId()));
                    presenter.careUser(baseModel);

                }
            }
        });

        adapter.setLikeListener(new DynamicAdapter2.LikeListener() {
            @Override
            public void onClick(int position) {
                // When the global config flags isPopup as 1, a popup is shown instead of liking; a
                // missing config falls through to the like.
                if (Global.getGlobalConfig() != null && Global.getGlobalConfig().getIsPopup() == 1) {
                    DialogHelper.getInstance().showGirlPopDialog(DynamicListAllActivity.this);
                } else {
                    likeItem(position);
                }

            }
        });

        adapter.setRewardListener(new DynamicAdapter2.RewardListener() {
            @Override
            public void onReward(int position) {
                if (Global.getGlobalConfig() != null && Global.getGlobalConfig().getIsPopup() == 1) {
                    DialogHelper.getInstance().showGirlPopDialog(DynamicListAllActivity.this);
                } else {
                    // On the user's own post the handler opens CoinActivity with the post id,
                    // owner and current coin count instead of tipping.
                    if (dynamicList.get(position).getUserId().equals(loginBean.getAppUser().getId())) {
                        CoinActivity.start(DynamicListAllActivity.this, dynamicList.get(position).getId(), dynamicList.get(position).getUserId(), dynamicList.get(position).getCoinNum());
                    } else {
                        tipTrendsId = dynamicList.get(position).getId();
                        tipPosition = position;
                        // Reads the "do not ask again" preference saved by the tip dialog, with 0
                        // as the default; a stored 1 tips 20 straight away without the dialog.
                        int noTis = (int) UserManager.get("dashang_no_tis", 0);
                        if (noTis == 1) {
                            sendTip("20", tipTrendsId);
                        } else {
                            showTipDialog(dynamicList.get(position).getId());
                        }
                    }
                }
            }
        });
    }

    /**
     * Shows a loading dialog, then sends a tip request whose amount is parsed from money; the sign
     * covers the user id followed by the post id, and the result arrives under tag 12.
     */
    public final void sendTip(String money, String tipTrendsId) {
        DialogUtils.showLoading(this, "正在投币...");
        BaseModel baseModel = new BaseModel();
        baseModel.setSign(SignUtil.sign(loginBean.getAppUser().getId() + tipTrendsId));
        baseModel.setToken(loginBean.getAppUser().getToken());
        baseModel.setUserId(loginBean.getAppUser().getId());
        baseModel.setAppVersion(AppUtil.getVersionName(this));
        baseModel.setMobile(2);
        baseModel.setTrendsId(tipTrendsId);
        baseModel.setPrice(Integer.parseInt(money));
        presenter.requestTip(baseModel);

    }

    /**
     * The parameter hides the field of the same name, but both hold the same post id when called
     * from the reward handler.
     */
    public final void showTipDialog(String tipTrendsId) {
        DialogHelper.getInstance().showActivityPriceDialog(this, new DialogClickListener() {
            @Override
            public void onClick(DialogViewHolder viewHolder, View view, CommonDialog dialog) {
                switch (view.getId()) {
                    case R.id.btn_dialog_sure:
                        // The checkbox state is saved before tipping, so later taps skip this
                        // dialog; leaving it unchecked stores nothing.
                        CheckBox checkBox = viewHolder.getView(R.id.cb_no_tis);
                        boolean isCheck = checkBox.isChecked();
                        if (isCheck) {
                            UserManager.put("dashang_no_tis", 1);
                        }
                        sendTip("20", tipTrendsId);
                        dialog.dismiss();
                        break;
                    case R.id.iv_dialog_close:
                        dialog.dismiss();
                        break;

                }
            }
        });

    }

    //点赞
    public final void likeItem(int position) {
        // A user cannot like their own post; the ids are compared as strings.
        if (loginBean.getAppUser().getId().equals(dynamicList.get(position).getUserId())) {
            DialogUtils.showToast("不能自己给自己点赞哦！");

        } else {
            // An action of 1 means the post is already liked, so the tap removes the like;
            // otherwise it adds one.
            if (dynamicList.get(position).getAction() == 1) {
                //取消点赞
                UserManager2.cancelLike(dynamicList.get(position).getId(), "1", new UserManager2.ActionCallback() {
                    @Override
                    public void onSuccess() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The local state changes only after the server call succeeds; for
                                // example laudCount 5 with action 1 becomes 4 with action 0, with
                                // no list reload.
                                dynamicList.get(position).setAction(0);
                                dynamicList.get(position).setLaudCount(dynamicList.get(position).getLaudCount() - 1);
                                adapter.notifyDataSetChanged();
                            }
                        });
                    }

                    @Override
                    public void onFailed() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                DialogUtils.showToast("取消失败，请稍后再试!");

                            }
                        });

                    }

                    // The error callback is left empty, so a network error gives no feedback and
                    // leaves the row unchanged.
                    @Override
                    public void onError() {

                    }
                });
            } else {
                UserManager2.like(dynamicList.get(position).getId(), "1", new UserManager2.ActionCallback() {
                    @Override
                    public void onSuccess() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dynamicList.get(position).setAction(1);
                                dynamicList.get(position).setLaudCount(dynamicList.get(position).getLaudCount() + 1);
                                adapter.notifyDataSetChanged();
                            }
                        });

                    }

                    @Override
                    public void onFailed() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                DialogUtils.showToast("点赞失败，请稍后再试!");
                            }
                        });

                    }

                    @Override
                    public void onError() {

                    }
                });
            }
        }
    }

    /**
     * 刷新日记
     */
    public final void reloadDynamicList() {
        // Requests type 2 when the user's sex is 1 and type 1 otherwise; for example sex 1 sends
        // type "2" and signs "2" followed by the user id.
        int type = loginBean.getAppUser().getSex() == 1 ? 2 : 1;
        BaseModel baseModel = new BaseModel();
        baseModel.setUserId(loginBean.getAppUser().getId());
        baseModel.setType(type + "");
        baseModel.setMobile(2);
        baseModel.setAppVersion(AppUtil.getVersionName(DynamicListAllActivity.this));
        // Sends the current page with a fixed size of 10, so each load-more asks for the next 10
        // posts.
        baseModel.setPage(page);
        baseModel.setPageSize(10);
        baseModel.setCity("");
        baseModel.setSortType(1);
        baseModel.setSign(SignUtil.sign(type + loginBean.getAppUser().getId()));
        baseModel.setToken(loginBean.getAppUser().getToken());
        baseModel.setTrendsOrCard(1);

        presenter.requestDynamicList(baseModel);
    }

    @OnClick({R.id.btn_refresh, R.id.iv_top_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both the empty-state button and the back arrow just close the screen.
            case R.id.btn_refresh:
                finish();
                break;
            case R.id.iv_top_back:
                finish();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the shared audio player when this screen is destroyed.
        AudioPlayHelper.getInstance().release();
    }

    //删除日记
    public final void deleteDynamic(int position) {
        DialogUtils.showLoading(DynamicListAllActivity.this, "正在删除数据...");
        BaseModel baseModel = new BaseModel();
        baseModel.setUserId(loginBean.getAppUser().getId());
        // The sign here puts the post id before the user id, the reverse of the order used by the
        // tip and follow requests.
        baseModel.setSign(SignUtil.sign(dynamicList.get(position).getId() + loginBean.getAppUser().getId()));
        baseModel.setId(dynamicList.get(position).getId());
        baseModel.setToken(loginBean.getAppUser().getToken());
        presenter.requestDelete(baseModel);
    }
}
