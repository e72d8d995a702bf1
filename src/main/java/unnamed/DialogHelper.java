/*
 * Builds and shows the app's pop-up dialogs. Most methods follow the same steps: set up a
 * CommonDialog.Builder on the activity's support fragment manager with a layout, gravity, dim
 * amount, width fraction, tag and cancel flag; fill the views in a convert listener; list the
 * clickable view ids; then build and show. Clicks are handled either inline or by a
 * DialogClickListener the caller passes in. A few dialogs call the API through ApiManager and
 * RxSchedulers and report back with DialogUtils toasts and the loading indicator. The singleton
 * holds draft fields that the dynamic-posting dialog reads and writes, and the static popupState
 * flag guards the invite PopupWindow that YaoqingPopupTask and its listeners open and close.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydatra.ssclub.adapter.DialogListTisAdapter;
import com.sydatra.ssclub.base.BaseActivity;
import com.sydatra.ssclub.bean.BaseBean;
import com.sydatra.ssclub.bean.BaseModel;
import com.sydatra.ssclub.bean.BaseObjectBean;
import com.sydatra.ssclub.bean.DynamicBean;
import com.sydatra.ssclub.bean.DynamicModel;
import com.sydatra.ssclub.bean.EvGiftMsg;
import com.sydatra.ssclub.bean.Global;
import com.sydatra.ssclub.eventmessage.EvBusUtils;
import com.sydatra.ssclub.ui.activity.pay.PayActivity;
import com.sydatra.ssclub.ui.activity.user.AuthenticationActivity;
import com.sydatra.ssclub.ui.activity.user.MyContactActivity;
import com.sydatra.ssclub.view.NoScorollGridView;
import com.flyco.roundview.RoundTextView;
import com.gb.ygbh.R;
import com.luck.picture.lib.tools.ToastUtils;
import com.sunfusheng.GlideImageView;

import java.util.List;

/**
 * 弹窗工具类
 */
public class DialogHelper {

    /**
     * Lazy double-checked singleton. The first null check skips the lock once the instance exists.
     * The second check, inside the lock, stops two threads that both passed the first check from
     * each creating an instance. Keeping a single instance matters because the draft fields below
     * live on it and have to carry over between dialogs.
     */
    public static DialogHelper getInstance() {
        if (INSTANCE == null) {
            synchronized (DialogHelper.class) {
                if (INSTANCE == null) {
                    INSTANCE = new DialogHelper();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * getInstance reads this field without a lock. Declaring it volatile is what makes that read
     * see a fully constructed object rather than a partly initialised one.
     */
    public volatile static DialogHelper INSTANCE;
    /**
     * Shared by every caller, not per instance. YaoqingPopupTask.run sets it to 1.
     * PopupCloseListener, PopupChartClickListener and PopupDismissHandler set it back to 0.
     * showInviteClubPopup does nothing while it is 1.
     */
    public static int popupState = 0;//0没有弹窗,1有弹窗
    /**
     * Within this file it is only read: showSendDynamicDialog passes it to buildDynamicModel,
     * which stores it as the trend's first image and appends it to the user id before signing.
     */
    public String uploadKey = "";
    /**
     * Holds the last text posted or fetched. The refresh button in showSendDynamicDialog sets it
     * to the server's default content, and sending overwrites it with whatever is in the field at
     * that moment.
     */
    public String draftText = "";
    /**
     * Only the refresh callback in showSendDynamicDialog sets this. Because the helper is a
     * singleton, a label fetched in one dialog is still sent by a later dialog unless a new
     * refresh replaces it.
     */
    public String draftLabel = "";

    /**
     * 钻石转人民币
     */
    public CommonDialog showExchangeDialog(BaseActivity baseActivity, int diamonds, int scale) {
        // Shows the diamond exchange dialog and returns it already shown. diamonds is the
        // diamond count and scale the diamonds per yuan. The preview uses integer division, so 105
        // diamonds at scale 10 shows 10元 and the remainder is dropped. scale must not be 0.
        CommonDialog dialog = new CommonDialog
                .Builder(baseActivity.getSupportFragmentManager())
                .layout(R.layout.dialog_diaduihua_layout)
                .gravity(Gravity.CENTER_VERTICAL)
                .dimAmount(0.4f)
                .widthPercent(baseActivity, 0.8f)
                .tag("duihuanzuanshi")
                .cancelable(false)
                .convertListener((holder) -> {
                    String price = diamonds + "钻石";
                    holder.setText(R.id.total_dia_num, "您共有        " + price);
                    holder.setText(R.id.tv_duihuan_value, "可兑换" + (diamonds / scale) + "元");
                })
                .clickIds(R.id.iv_close,
                        R.id.tv_commit)
                .clickListener(new DialogClickListener() {
                    @Override
                    public void onClick(DialogViewHolder holder, View view, CommonDialog dialog) {
                        int id = view.getId();
                        switch (id) {
                            // Submitting checks the typed amount, not the balance. Only whole
                            // multiples of 10 are sent: 30 goes through, 35 or any other text
                            // gets a toast.
                            case R.id.tv_commit:
                                EditText editText = holder.getView(R.id.et_user_shenqing);
                                // An empty field stops here with a toast, before the amount is
                                // checked.
                                if (TextUtils.isEmpty(editText.getText())) {
                                    DialogUtils.showToast("兑换金额不能为空哦");
                                } else {
                                    if (editText.getText().toString().matches("\\d*0")) {
                                        // The loading indicator is shown before the request and
                                        // hidden inside accept on both status branches, so it
                                        // stays up until the server answers.
                                        DialogUtils.showLoading(baseActivity, "正在发送请求...");
                                        BaseModel model = new BaseModel();
                                        // The request carries the user id, a signature computed
                                        // over the user id alone, the session token and the amount
                                        // as the typed string. For example, typing "30" sends
                                        // "30", not a number.
                                        model.setUserId(UserManager2.getInstance().getUserInfo().getAppUser().getId());
                                        String sign = SignUtil.sign(UserManager2.getInstance().getUserInfo().getAppUser().getId());
                                        model.setSign(sign);
                                        model.setToken(UserManager2.getInstance().getUserInfo().getAppUser().getToken());
                                        model.setDia(editText.getText().toString());
                                        // RxSchedulers.scheduler() is composed in before
                                        // subscribing so the response reaches accept where toasts
                                        // and dismiss can run.
                                        ApiManager.getInstance().getApi().diaToMoney(model)
                                                .compose(RxSchedulers.scheduler())
                                                .subscribe(new ResultConsumer<BaseObjectBean>() {
                                                    @Override
                                                    public void accept(BaseObjectBean baseObjectBean) throws Throwable {
                                                        // Only status 200 counts as success. Success shows a
                                                        // toast, posts an event and closes the dialog. Any
                                                        // other status keeps the dialog open and shows the
                                                        // server's message so the user can change the amount
                                                        // and try again.
                                                        if (baseObjectBean.getStatus() == 200) {
                                                            DialogUtils.showToast("兑换成功");
                                                            EvGiftMsg msg = new EvGiftMsg();
                                                            msg.setTag("succss");
                                                            // Posts an EvGiftMsg tagged "succss" under code 102
                                                            // through EvBusUtils, so other parts of the app can
                                                            // be notified that the balance changed.
                                                            EvBusUtils.postMsg(msg, 102);
                                                            dialog.dismiss();
                                                        } else {
                                                            DialogUtils.showToast("" + baseObjectBean.getMsg());
                                                        }
                                                        // Placed after both branches so the loading
                                                        // indicator set up before the request is hidden
                                                        // whatever the status.
                                                        DialogUtils.dismissLoading();
                                                    }
                                                });
                                    } else {
                                        DialogUtils.showToast("只能输入10的整数倍哦");
                                    }
                                }
                                break;
                            case R.id.iv_close:
                                // Closing sends no request. Nothing was started, so there is no
                                // loading indicator to hide.
                                dialog.dismiss();
                                break;
                        }
                    }
                })
                .build();
        // The dialog is shown before it is returned, so the caller gets a live dialog it can
        // dismiss later.
        dialog.show();
        return dialog;
    }

    /**
     * Full-width, non-cancelable dialog with no convert step. All four ids, the agree and disagree
     * buttons and the two text links, go to the caller's listener. This method never dismisses the
     * dialog itself, so the caller decides when it closes.
     */
    public void showAgreementDialog(BaseActivity baseActivity, DialogClickListener clickListener) {
        new CommonDialog
                .Builder(baseActivity.getSupportFragmentManager())
                .layout(R.layout.layout_welcome_to_naoxiang)
                .gravity(Gravity.CENTER_VERTICAL)
                .dimAmount(0.4f)
                .widthPercent(baseActivity, 1f)
                .tag("showDialogAgreement")
                .cancelable(false)
                .clickIds(R.id.tv_agree,
                        R.id.tv_disagree,
                        R.id.tv_yszc,
                        R.id.tv_yhxy)
                .clickListener(clickListener)
                .build()
                .show();
    }

    /**
     * Centered, 80% width, not cancelable. Both the confirm and cancel ids go to the caller's
     * listener, which is also responsible for dismissing the dialog.
     */
    public void showCashDialog(BaseActivity baseActivity, DialogClickListener clickListener) {
        new CommonDialog
                .Builder(baseActivity.getSupportFragmentManager())
                .layout(R.layout.dialog_card_extra_layout)
                .gravity(Gravity.CENTER)
                .dimAmount(0.4f)
                .widthPercent(baseActivity, 0.8f)
                .tag("showDialogType_cash")
                .cancelable(false)
                .clickIds(R.id.tv_sure_btn, R.id.tv_cancel_btn)
                .clickListener(clickListener)
                .build()
                .show();
    }

    /**
     * Full-width sheet at the bottom. The caller supplies both the view filling and the handling
     * of the five time options and cancel. It uses the same "showDialogType_cash" tag as several
     * other dialogs here, so that tag alone does not identify which of them is showing.
     */
    public void showTimeSelectDialog(BaseActivity baseActivity, ViewConvertListener viewConvertListener, DialogClickListener clickListener) {
        new CommonDialog
                .Builder(baseActivity.getSupportFragmentManager())
                .layout(R.layout.dialog_card_time_layout)
                .gravity(Gravity.BOTTOM)
                .dimAmount(0.4f)
                .widthPercent(baseActivity, 1f)
                .tag("showDialogType_cash")
                .cancelable(false)
                .convertListener(viewConvertListener)
                .clickIds(R.id.tv_time_cancel,
                        R.id.tv_time_changqi,
                        R.id.tv_time_all,
                        R.id.tv_time_wanshang,
                        R.id.tv_time_baitian)
                .clickListener(clickListener)
                .build()
                .show();
    }

    /**
     * Empty convert listener, so the layout's own text is shown unchanged. Only the confirm button
     * is wired to the caller's listener.
     */
    public void showPrivateDialog(BaseActivity baseActivity, DialogClickListener clickListener) {
        new CommonDialog
                .Builder(baseActivity.getSupportFragmentManager())
                .layout(R.layout.dialog_chart_privite)
                .gravity(Gravity.CENTER_VERTICAL)
                .dimAmount(0.4f)
                .widthPercent(baseActivity, 0.8f)
                .tag("showDialogType_cash")
                .cancelable(false)
                .convertListener((holder) -> {

                })
                .clickIds(R.id.btn_dialog_sure)
                .clickListener(clickListener)
                .build()
                .show();
    }

    /**
     * Unlock prompt. The button text comes from the "xbapp_price" config when it exists, and a
     * fixed price otherwise. The close, open-VIP and pay-with-diamonds ids all go to the caller.
     */
    public void showUnlockDialog(BaseActivity baseActivity, DialogClickListener clickListener) {
        new CommonDialog
                .Builder(baseActivity.getSupportFragmentManager())
                .layout(R.layout.dialog_chart_jiesuo)
                .gravity(Gravity.CENTER_VERTICAL)
                .dimAmount(0.4f)
                .widthPercent(baseActivity, 0.8f)
                .tag("showDialogType_cash")
                .cancelable(false)
                .convertListener((holder) -> {
                    Button btnUnlock = holder.getView(R.id.btn_dia_open);
                    // The config is looked up twice, once for the null check and once for the
                    // price. With a chat-unlock price of 50 the button reads 消耗（50钻石）解锁; without
                    // the config it shows the fixed 100.
                    if (UserManager.getConfig("xbapp_price") != null) {
                        btnUnlock.setText("消耗（" + UserManager.getConfig("xbapp_price").getUnlockChatPirice() + "钻石）解锁");
                    } else {
                        btnUnlock.setText("消耗（100钻石）解锁");
                    }
                })
                .clickIds(R.id.iv_dialog_close, R.id.btn_open_vip, R.id.btn_dia_open)
                .clickListener(clickListener)
                .build()
                .show();
    }

    /**
     * Layout-only dialog. The close icon and the claim button are passed to the caller's listener,
     * which has to dismiss the dialog itself.
     */
    public void showVideoDialog(BaseActivity baseActivity, DialogClickListener clickListener) {
        new CommonDialog
                .Builder(baseActivity.getSupportFragmentManager())
                .layout(R.layout.dialog_chart_video)
                .gravity(Gravity.CENTER_VERTICAL)
                .dimAmount(0.4f)
                .widthPercent(baseActivity, 0.8f)
                .tag("showDialogType_cash")
                .cancelable(false)
                .convertListener((holder) -> {

                })
                .clickIds(R.id.iv_dialog_close, R.id.tv_lingqu)
                .clickListener(clickListener)
                .build()
                .show();
    }

    /**
     * Same setup as showPrivateDialog with a different layout. Only the confirm button reaches the
     * caller.
     */
    public void showGirlDialog(BaseActivity baseActivity, DialogClickListener clickListener) {
        new CommonDialog
                .Builder(baseActivity.getSupportFragmentManager())
                .layout(R.layout.dialog_chart_gril)
                .gravity(Gravity.CENTER_VERTICAL)
                .dimAmount(0.4f)
                .widthPercent(baseActivity, 0.8f)
                .tag("showDialogType_cash")
                .cancelable(false)
                .convertListener((holder) -> {

                })
                .clickIds(R.id.btn_dialog_sure)
                .clickListener(clickListener)
                .build()
                .show();
    }

    /**
     * Dialog with an editable content field. Only the close and confirm ids reach the caller, and
     * the back key is swallowed, so the caller's listener is the only way out.
     */
    public void showActivityPriceDialog(BaseActivity baseActivity, DialogClickListener clickListener) {
        new CommonDialog
                .Builder(baseActivity.getSupportFragmentManager())
                .layout(R.layout.dialog_activity_price)
                .gravity(Gravity.CENTER_VERTICAL)
                .dimAmount(0.4f)
                .widthPercent(baseActivity, 0.8f)
                .tag("showDialogType_activitytype")
                .cancelable(false)
                .convertListener((holder) -> {
                    holder.setText(R.id.btn_dialog_sure, "确定");
                    EditText editText = holder.getView(R.id.tv_dialog_content);
                    // setFilters replaces any filters the layout declared on this field with this
                    // one MaxLengthFilter built from 0 and 2000.
                    InputFilter[] filters = {new MaxLengthFilter(0, 2000)};
                    editText.setFilters(filters);
                })
                .clickIds(R.id.iv_dialog_close,
                        R.id.btn_dialog_sure)
                .keyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            return true;
                        }
                        return false;
                    }
                })
                .clickListener(clickListener)
                .build()
                .show();
    }

    /**
     * Cancelable dialog that the caller fills through its own convert listener. Only the refresh
     * icon is wired for clicks.
     */
    public CommonDialog showSayHelloDialog(BaseActivity baseActivity, ViewConvertListener viewConvertListener, DialogClickListener clickListener) {
        CommonDialog commonDialog = new CommonDialog
                .Builder(baseActivity.getSupportFragmentManager())
                .layout(R.layout.dialog_sayhello)
                .gravity(Gravity.CENTER_VERTICAL)
                .dimAmount(0.4f)
                .widthPercent(baseActivity, 0.8f)
                .tag("sayHello")
                .cancelable(true)
                .convertListener(viewConvertListener)
                .clickIds(R.id.iv_refresh)
                .clickListener(clickListener)
                .build();
        // The dialog is returned after show so the caller can update it after a refresh or close
        // it.
        commonDialog.show();
        return commonDialog;
    }

    /**
     * Customer-service prompt. It shows the configured WeChat id, or the built-in default when the
     * configured one is empty. The confirm button opens that same contact and then closes the
     * dialog.
     */
    public void showGirlPopDialog(BaseActivity context) {
        new CommonDialog
                .Builder(context.getSupportFragmentManager())
                .layout(R.layout.dialog_main_pop_gril)
                .gravity(Gravity.CENTER)
                .dimAmount(0.4f)
                .widthPercent(context, 0.8f)
                .tag("showDialogType_cash")
                .convertListener(new ViewConvertListener() {
                    @Override
                    public void convert(DialogViewHolder holder) {
                        // When the global config is null, neither text view is touched and both
                        // keep the text set in the layout.
                        if (Global.getGlobalConfig() != null) {
                            TextView textView = holder.getView(R.id.tv_tis);
                            if (!TextUtils.isEmpty(Global.getGlobalConfig().getPopupWechat())) {
                                textView.setText("客服微信:" + Global.getGlobalConfig().getPopupWechat());
                            } else {
                                textView.setText("客服微信:demo_service_wx");
                            }
                            TextView tvContent = holder.getView(R.id.tv_dialog_content);
                            // The body text is replaced only when the config has non-empty
                            // content; otherwise the layout's default message stays.
                            if (!TextUtils.isEmpty(Global.getGlobalConfig().getPopupContent())) {
                                tvContent.setText(Global.getGlobalConfig().getPopupContent());
                            }
                        }
                    }
                })
                .cancelable(false)
                .clickIds(R.id.iv_dialog_close, R.id.btn_dialog_sure)
                .clickListener(new DialogClickListener() {
                    @Override
                    public void onClick(DialogViewHolder holder, View view, CommonDialog dialog) {
                        int id = view.getId();
                        switch (id) {
                            case R.id.btn_dialog_sure:
                                // The config is checked again at click time, so if it was loaded
                                // after the dialog opened, the configured id is still used here.
                                if (Global.getGlobalConfig() != null) {
                                    UserTagHelper.openContact(context,
                                            !TextUtils.isEmpty(Global.getGlobalConfig().getPopupWechat()) ? Global.getGlobalConfig().getPopupWechat() : "demo_service_wx");
                                } else {
                                    UserTagHelper.openContact(context, "demo_service_wx");
                                }
                                dialog.dismiss();
                                break;
                            case R.id.iv_dialog_close:
                                dialog.dismiss();
                                break;
                        }
                    }
                }).build().show();
    }

    /**
     * 微信认证状态为3时弹出提示并返回false，用户信息缺失时返回false，其余返回true
     */
    public boolean checkWechatAuth(BaseActivity context) {
        // Both the user info and its description must be present before the WeChat auth state is
        // read; otherwise the method returns false and shows nothing.
        if (UserManager2.getInstance().getUserInfo() != null && UserManager2.getInstance().getUserInfo().getUserDesc() != null) {
            if (UserManager2.getInstance().getUserInfo().getUserDesc().getAuthWechat() == 3) {
                // Shown only when the auth state is 3. It has the same texts and fallbacks as
                // showGirlPopDialog but uses the WeChat layout, and its confirm button opens
                // MyContactActivity instead of a contact.
                new CommonDialog
                        .Builder(context.getSupportFragmentManager())
                        .layout(R.layout.dialog_main_pop_gril_wx)
                        .gravity(Gravity.CENTER)
                        .dimAmount(0.4f)
                        .widthPercent(context, 0.8f)
                        .tag("showDialogType_cash")
                        .convertListener(new ViewConvertListener() {
                            @Override
                            public void convert(DialogViewHolder holder) {
                                if (Global.getGlobalConfig() != null) {
                                    TextView textView = holder.getView(R.id.tv_tis);
                                    if (!TextUtils.isEmpty(Global.getGlobalConfig().getPopupWechat())) {
                                        textView.setText("客服微信:" + Global.getGlobalConfig().getPopupWechat());
                                    } else {
                                        textView.setText("客服微信:demo_service_wx");
                                    }
                                    TextView tvContent = holder.getView(R.id.tv_dialog_content);
                                    if (!TextUtils.isEmpty(Global.getGlobalConfig().getPopupContent())) {
                                        tvContent.setText(Global.getGlobalConfig().getPopupContent());
                                    }
                                }
                            }
                        })
                        .cancelable(false)
                        .clickIds(R.id.iv_dialog_close, R.id.btn_dialog_sure)
                        .clickListener(new DialogClickListener() {
                            @Override
                            public void onClick(DialogViewHolder holder, View view, CommonDialog dialog) {
                                int id = view.getId();
                                switch (id) {
                                    case R.id.btn_dialog_sure:
                                        // The contact screen is started before dismiss, and the
                                        // dialog does not wait for the result of that screen.
                                        context.startActivity(new Intent(context, MyContactActivity.class));
                                        dialog.dismiss();
                                        break;
                                    case R.id.iv_dialog_close:
                                        dialog.dismiss();
                                        break;
                                }
                            }
                        }).build().show();
                // show does not block, so the caller gets false right away while the dialog is
                // still on screen. PopupChartClickListener uses this to stop before opening the
                // chat.
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * Same return rules as checkWechatAuth: false when user info or its description is missing,
     * false with a dialog when the auth state is 3, true otherwise.
     */
    public boolean checkWechatAuthWithListener(BaseActivity context, DialogClickListener clickListener) {
        if (UserManager2.getInstance().getUserInfo() != null && UserManager2.getInstance().getUserInfo().getUserDesc() != null) {
            // Unlike checkWechatAuth, both ids go to the caller's listener here, so the caller has
            // to dismiss the dialog and pick what confirm does.
            if (UserManager2.getInstance().getUserInfo().getUserDesc().getAuthWechat() == 3) {
                new CommonDialog
                        .Builder(context.getSupportFragmentManager())
                        .layout(R.layout.dialog_main_pop_gril_wx)
                        .gravity(Gravity.CENTER)
                        .dimAmount(0.4f)
                        .widthPercent(context, 0.8f)
                        .tag("showDialogType_cash")
                        .convertListener(new ViewConvertListener() {
                            @Override
                            public void convert(DialogViewHolder holder) {
                                if (Global.getGlobalConfig() != null) {
                                    TextView textView = holder.getView(R.id.tv_tis);
                                    if (!TextUtils.isEmpty(Global.getGlobalConfig().getPopupWechat())) {
                                        textView.setText("客服微信:" + Global.getGlobalConfig().getPopupWechat());
                                    } else {
                                        textView.setText("客服微信:demo_service_wx");
                                    }
                                    TextView tvContent = holder.getView(R.id.tv_dialog_content);
                                    if (!TextUtils.isEmpty(Global.getGlobalConfig().getPopupContent())) {
                                        tvContent.setText(Global.getGlobalConfig().getPopupContent());
                                    }
                                }
                            }
                        })
                        .cancelable(false)
                        .clickIds(R.id.iv_dialog_close, R.id.btn_dialog_sure)
                        .clickListener(clickListener).build().show();
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * Shows two grids: passList fills the first and notPassList the second, each through its own
     * DialogListTisAdapter. The button that starts verification opens AuthenticationActivity and
     * closes the dialog.
     */
    public void showAuthTipDialog(BaseActivity baseActivity, List<String> passList, List<String> notPassList) {
        new CommonDialog
                .Builder(baseActivity.getSupportFragmentManager())
                .layout(R.layout.dialog_mine_tis_rz)
                .gravity(Gravity.CENTER_VERTICAL)
                .dimAmount(0.4f)
                .widthPercent(baseActivity, 0.8f)
                .tag("Dialogweb")
                .cancelable(false)
                .convertListener(new ViewConvertListener() {
                    @Override
                    public void convert(DialogViewHolder holder) {
                        // The adapters are built every time convert runs, from the lists passed in
                        // at call time.
                        NoScorollGridView list1 = holder.getView(R.id.ngv_dialog_list1);
                        NoScorollGridView list2 = holder.getView(R.id.ngv_dialog_list2);
                        DialogListTisAdapter adapter1 = new DialogListTisAdapter(baseActivity, passList);
                        DialogListTisAdapter adapter2 = new DialogListTisAdapter(baseActivity, notPassList);
                        list1.setAdapter(adapter1);
                        list2.setAdapter(adapter2);
                    }
                })
                .clickIds(R.id.iv_dialog_close,
                        R.id.tv_dialog_close,
                        R.id.tv_rz_now)
                .clickListener(new DialogClickListener() {
                    @Override
                    public void onClick(DialogViewHolder holder, View view, CommonDialog dialog) {
                        int id = view.getId();
                        switch (id) {
                            // Both close views share one branch and only dismiss.
                            case R.id.iv_dialog_close:
                            case R.id.tv_dialog_close:
                                dialog.dismiss();
                                break;
                            case R.id.tv_rz_now:
                                // AuthenticationActivity is started before dismiss, so the dialog
                                // closes while the new screen opens.
                                baseActivity.startActivity(new Intent(baseActivity, AuthenticationActivity.class));
                                dialog.dismiss();
                                break;
                        }
                    }
                })
                .build()
                .show();
    }

    /**
     * Same dialog as showAuthTipDialog, plus a dismiss listener handed to the builder. That lets
     * the caller act after the dialog closes through either close view or the verify button.
     */
    public void showAuthTipDialogWithDismiss(BaseActivity baseActivity, List<String> passList, List<String> notPassList, DialogInterface.OnDismissListener listener) {
        new CommonDialog
                .Builder(baseActivity.getSupportFragmentManager())
                .layout(R.layout.dialog_mine_tis_rz)
                .gravity(Gravity.CENTER_VERTICAL)
                .dimAmount(0.4f)
                .widthPercent(baseActivity, 0.8f)
                .tag("Dialogweb")
                .cancelable(false)
                .dismissListener(listener)
                .convertListener(new ViewConvertListener() {
                    @Override
                    public void convert(DialogViewHolder holder) {
                        NoScorollGridView list1 = holder.getView(R.id.ngv_dialog_list1);
                        NoScorollGridView list2 = holder.getView(R.id.ngv_dialog_list2);
                        DialogListTisAdapter adapter1 = new DialogListTisAdapter(baseActivity, passList);
                        DialogListTisAdapter adapter2 = new DialogListTisAdapter(baseActivity, notPassList);
                        list1.setAdapter(adapter1);
                        list2.setAdapter(adapter2);
                    }
                })
                .clickIds(R.id.iv_dialog_close,
                        R.id.tv_dialog_close,
                        R.id.tv_rz_now)
                .clickListener(new DialogClickListener() {
                    @Override
                    public void onClick(DialogViewHolder holder, View view, CommonDialog dialog) {
                        int id = view.getId();
                        switch (id) {
                            case R.id.iv_dialog_close:
                            case R.id.tv_dialog_close:
                                dialog.dismiss();
                                break;
                            case R.id.tv_rz_now:
                                baseActivity.startActivity(new Intent(baseActivity, AuthenticationActivity.class));
                                dialog.dismiss();
                                break;
                        }
                    }
                })
                .build()
                .show();
    }

    /**
     * HTML文本弹窗，点击tv_left关闭
     */
    public void showHtmlTipDialog(BaseActivity context, String title, String msg) {
        // Reuses the type-3 two-button layout as a message box. The right button and its divider
        // are hidden, and the message, parsed from HTML, is written into tv_left. Tapping that
        // view closes the dialog.
        showType3Dialog(context, false, (holder) -> {
            holder.setText(R.id.tv_page_hint, title);
            // Once tv_right is gone, tv_left is the only clickable id left, which is why the click
            // handler checks only that id.
            holder.getView(R.id.tv_right).setVisibility(View.GONE);
            holder.getView(R.id.view_vertical_bar).setVisibility(View.GONE);
            // Html.fromHtml turns tags in msg into styled text. For example, "<b>注意</b>" shows as
            // bold text rather than the raw tags.
            holder.setText(R.id.tv_left, Html.fromHtml(msg));
        }, (holder, view, dialog) -> {
            if (view.getId() == R.id.tv_left) {
                dialog.dismiss();
            }
        });
    }

    /**
     * HTML文本弹窗，点击事件由调用方处理
     */
    public void showHtmlTipDialogWithClick(BaseActivity context, String title, String msg, DialogClickListener listener) {
        // Same view setup as showHtmlTipDialog, but the caller's listener receives the tv_left
        // click and has to dismiss the dialog itself.
        showType3Dialog(context, false, (holder) -> {
            holder.setText(R.id.tv_page_hint, title);
            holder.getView(R.id.tv_right).setVisibility(View.GONE);
            holder.getView(R.id.view_vertical_bar).setVisibility(View.GONE);
            holder.setText(R.id.tv_left, Html.fromHtml(msg));
        }, listener);
    }

    /**
     * Only the close view is wired, so every click the listener receives comes from it and simply
     * dismisses.
     */
    public void showNewTypeDialog(BaseActivity context) {
        new CommonDialog
                .Builder(context.getSupportFragmentManager())
                .layout(R.layout.dialog_typenew)
                .gravity(Gravity.CENTER_VERTICAL)
                .dimAmount(0.4f)
                .widthPercent(context, 0.8f)
                .tag("DialogTypeNew")
                .cancelable(false)
                .clickIds(R.id.tv_close)
                .clickListener(new DialogClickListener() {
                    @Override
                    public void onClick(DialogViewHolder holder, View view, CommonDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .build()
                .show();
    }

    /**
     * 拍照提示
     */
    public void showTakePicDialog(BaseActivity context) {
        // Informational dialog that any click on its one button closes. It is not cancelable, so
        // that button is the only way to close it.
        new CommonDialog
                .Builder(context.getSupportFragmentManager())
                .layout(R.layout.dialog_pic_tis_take)
                .gravity(Gravity.CENTER_VERTICAL)
                .dimAmount(0.4f)
                .widthPercent(context, 0.8f)
                .tag("showDialogType_cash")
                .cancelable(false)
                .clickIds(R.id.btn_dia_open)
                .clickListener(new DialogClickListener() {
                    @Override
                    public void onClick(DialogViewHolder holder, View view, CommonDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .build()
                .show();
    }

    /**
     * 发布日记弹窗
     */
    public void showSendDynamicDialog(BaseActivity context) {
        // Post-writing dialog. When the views are filled it asks the server for default content;
        // the refresh icon fetches again. Sending builds a DynamicModel from the field text,
        // uploadKey and draftLabel, and publishes it as a bubble post.
        new CommonDialog
                .Builder(context.getSupportFragmentManager())
                .layout(R.layout.dialog_send_rj)
                .gravity(Gravity.CENTER_VERTICAL)
                .dimAmount(0.4f)
                .widthPercent(context, 0.8f)
                .tag("showDialogType_cash")
                .cancelable(true)
                .convertListener((holder) -> {
                    // Runs each time the views are filled. DynamicCallback is given this helper,
                    // the activity and the content view to handle the default-content response.
                    TextView contentTxt = holder.getView(R.id.et_content);
                    ApiManager.getInstance().getApi().getDynamicDefoult()
                            .compose(RxSchedulers.scheduler())
                            .subscribe(new DynamicCallback(this, context, contentTxt));
                })
                .clickIds(R.id.iv_refresh, R.id.tv_send)
                .clickListener(new DialogClickListener() {
                    @Override
                    public void onClick(DialogViewHolder holder, View view, CommonDialog dialog) {
                        // The content view is looked up on every click, so sending always reads
                        // what the user sees at that moment.
                        TextView contentTxt = holder.getView(R.id.et_content);
                        int id = view.getId();
                        switch (id) {
                            case R.id.iv_refresh:
                                // The refresh icon starts rotating before the request is sent.
                                AnimUtil.rotate(holder.getView(R.id.iv_refresh));
                                RoundTextView textView = holder.getView(R.id.tv_biaoqian);
                                // The same default-content endpoint as the first fill. Each tap
                                // sends a new request, and each response overwrites the field.
                                ApiManager.getInstance().getApi().getDynamicDefoult()
                                        .compose(RxSchedulers.scheduler())
                                        .subscribe(new ResultConsumer<BaseObjectBean>() {
                                            @Override
                                            public void accept(BaseObjectBean baseObjectBean) throws Throwable {
                                                // The response is applied inside runOnUiThread
                                                // because it changes a view and the toast state.
                                                context.runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        // On success the fetched content goes into the
                                                        // field, and both the label and the text are saved
                                                        // on the singleton so the next send uses that label.
                                                        if (baseObjectBean.getStatus() == 200) {
                                                            DynamicBean dynamicBean = (DynamicBean) baseObjectBean.getData();
                                                            contentTxt.setText(dynamicBean.getContent());
                                                            draftLabel = dynamicBean.getLabel();
                                                            draftText = dynamicBean.getContent();
                                                        } else {
                                                            DialogUtils.showToast("" + baseObjectBean.getMsg());
                                                        }
                                                        DialogUtils.dismissLoading();
                                                    }
                                                });
                                            }
                                        });

                                break;
                            case R.id.tv_send:
                                // An empty field only shows a toast; nothing is built or sent.
                                if (TextUtils.isEmpty(contentTxt.getText())) {
                                    DialogUtils.showToast("内容不能为空哦");
                                } else {
                                    // The field's current text replaces draftText, so edits made
                                    // after a refresh are what gets posted.
                                    draftText = contentTxt.getText().toString();
                                    // buildDynamicModel receives uploadKey as the image key and
                                    // draftLabel as its last argument; an earlier refresh is the
                                    // only place in this file that gives draftLabel a value.
                                    DynamicModel model = buildDynamicModel(context, uploadKey, draftText, draftLabel);
                                    // isBubble is true, so a status 200 response shows the
                                    // bubble-post toast and closes this dialog through
                                    // PostResultRunnable.
                                    publishDynamic(context, dialog, model, true);
                                }
                                break;

                        }
                    }

                })
                .build()
                .show();
    }

    /**
     * 发布动态
     */
    public final void publishDynamic(Activity activity, CommonDialog dialog, DynamicModel model, boolean isBubble) {
        // Sends the model and hands the response to PostResultCallback, which moves to the
        // activity's UI thread. On status 200 that dismisses the given dialog, so the dialog must
        // not be null when success is possible. The loading indicator is dismissed in either case.
        ApiManager.getInstance().getApi().addDynamic(model)
                .compose(RxSchedulers.scheduler())
                .subscribe(new PostResultCallback(this, activity, isBubble, dialog));
    }

    /**
     * 红包弹窗
     */
    public CommonDialog showRedPaperDialog(BaseActivity context, DialogClickListener listener, DialogInterface.OnDismissListener dismissListener) {
        // A null context returns null without showing anything, so callers must check the result
        // before using it.
        if (context == null) return null;
        // Red-packet dialog that slides in from the bottom. The open, view-details and close ids
        // go to the caller, and the dismiss listener lets the caller react however the dialog
        // closes.
        CommonDialog commonDialog = new CommonDialog
                .Builder(context.getSupportFragmentManager())
                .layout(R.layout.dialog_redpaper)
                .gravity(Gravity.CENTER)
                .dimAmount(0.4f)
                .animStyle(R.anim.pickerview_slide_in_bottom)
                .widthPercent(context, 1f)
                .tag("DialogTypevideo")
                .cancelable(false)
                .clickIds(R.id.iv_open_redpaper,
                        R.id.tv_look_redpaper_info,
                        R.id.iv_redpaper_close)
                .clickListener(listener)
                .dismissListener(dismissListener)
                .build();
        commonDialog.show();
        return commonDialog;
    }

    /**
     * 打招呼内容弹窗
     */
    public void showOpenSayHelloDialog(BaseActivity context, String title, String content, DialogClickListener listener) {
        // Greeting dialog that is not cancelable. The close and confirm ids go to the caller's
        // listener.
        new CommonDialog
                .Builder(context.getSupportFragmentManager())
                .layout(R.layout.dialog_open_sayhello)
                .gravity(Gravity.CENTER)
                .dimAmount(0.4f)
                .widthPercent(context, 0.8f)
                .tag("showDialogType_cash")
                .convertListener(new ViewConvertListener() {
                    @Override
                    public void convert(DialogViewHolder holder) {
                        TextView textView = holder.getView(R.id.tv_tis);
                        // An empty title keeps the layout's own heading.
                        if (!TextUtils.isEmpty(title)) {
                            textView.setText(title);
                        }
                        // The content goes into an EditText, so the user can change the greeting
                        // and the caller can read the edited text through the holder when confirm
                        // is tapped.
                        EditText tvContent = holder.getView(R.id.tv_dialog_content);
                        if (!TextUtils.isEmpty(content)) {
                            tvContent.setText(content);
                        }
                    }
                })
                .cancelable(false)
                .clickIds(R.id.iv_dialog_close, R.id.btn_dialog_sure)
                .clickListener(listener)
                .build()
                .show();
    }

    /**
     * 底部选择弹窗
     */
    @SuppressLint("CheckResult")
    public void showTypeSelectDialog(BaseActivity context, String title, String content_1, String content_2, String content_3, String cancelText, DialogClickListener listener) {
        // Bottom action sheet with two fixed options and an optional third. The three options and
        // cancel all go to the caller's listener.
        new CommonDialog
                .Builder(context.getSupportFragmentManager())
                .layout(R.layout.dialog_type_selecte)
                .gravity(Gravity.BOTTOM)
                .dimAmount(0.4f)
                .widthPercent(context, 1.0f)
                .tag("DialogTypeselect")
                .cancelable(true)
                .convertListener(new ViewConvertListener() {
                    @Override
                    public void convert(DialogViewHolder holder) {
                        // The title view is made visible and filled only when a title is given;
                        // otherwise it keeps the visibility and text the layout gives it.
                        if (!TextUtils.isEmpty(title)) {
                            holder.getView(R.id.tv_dialog_title).setVisibility(View.VISIBLE);
                            TextView textView = holder.getView(R.id.tv_dialog_title);
                            textView.setText(title);
                        }
                        // With content_3 set, the third option is shown. Without it, the divider
                        // v_line2_2 is hidden and tv_content_3 keeps its layout visibility.
                        if (!TextUtils.isEmpty(content_3)) {
                            holder.getView(R.id.tv_content_3).setVisibility(View.VISIBLE);
                            TextView textView = holder.getView(R.id.tv_content_3);
                            textView.setText(content_3);
                        } else {
                            holder.getView(R.id.v_line2_2).setVisibility(View.GONE);
                        }
                        // The first two options and the cancel text are set without a check; a
                        // null argument shows as empty text in the TextView.
                        TextView tvContent1 = holder.getView(R.id.tv_content_1);
                        tvContent1.setText(content_1);
                        TextView tvContent2 = holder.getView(R.id.tv_content_2);
                        tvContent2.setText(content_2);
                        TextView tvCancel = holder.getView(R.id.tv_cancel);
                        tvCancel.setText(cancelText);

                    }
                })
                .clickIds(R.id.tv_content_1,
                        R.id.tv_content_2,
                        R.id.tv_content_3,
                        R.id.tv_cancel)
                .clickListener(listener)
                .build()
                .show();
    }

    /**
     * 查看对方微信和QQ
     */
    public void showWxQqDialog(BaseActivity context, String wxValue, String qqValue) {
        // Shows the other user's WeChat and QQ. Tapping a row opens that contact when a value
        // exists, or shows a toast, and closes the dialog either way.
        new CommonDialog
                .Builder(context.getSupportFragmentManager())
                .layout(R.layout.dialog_look_wx_layout)
                .gravity(Gravity.CENTER)
                .dimAmount(0.4f)
                .widthPercent(context, 0.8f)
                .tag("showDialogShowWX")
                .convertListener(new ViewConvertListener() {
                    @Override
                    public void convert(DialogViewHolder holder) {
                        TextView tvWx = holder.getView(R.id.tv_user_wx_value);
                        // A value that is empty or is the literal string "null" counts as not
                        // filled in and is shown as 暂未填写. The click branches below apply the same
                        // test.
                        tvWx.setText(TextUtils.isEmpty(wxValue) || wxValue.equals("null") ? "暂未填写" : wxValue);
                        TextView tvQq = holder.getView(R.id.tv_user_qq_value);
                        tvQq.setText(TextUtils.isEmpty(qqValue) || qqValue.equals("null") ? "暂未填写" : qqValue);
                    }
                })
                .cancelable(false)
                .clickIds(R.id.iv_dialog_close, R.id.ll_user_wx_layout, R.id.ll_user_qq_layout)
                .clickListener(new DialogClickListener() {
                    @Override
                    public void onClick(DialogViewHolder holder, View view, CommonDialog dialog) {
                        int i = view.getId();
                        switch (i) {
                            case R.id.iv_dialog_close:
                                dialog.dismiss();
                                break;
                            case R.id.ll_user_wx_layout:
                                // Uses the same missing-value test as the label, so a row showing
                                // 暂未填写 always gives the toast instead of opening a contact.
                                if (!TextUtils.isEmpty(wxValue) && !wxValue.equals("null")) {
                                    UserTagHelper.openContact(context, wxValue);
                                } else {
                                    DialogUtils.showToast("对方暂未填写微信哦，赶紧私聊Ta吧");
                                }
                                // Dismiss runs after both outcomes, so even a missing value closes
                                // the dialog.
                                dialog.dismiss();
                                break;
                            case R.id.ll_user_qq_layout:
                                if (!TextUtils.isEmpty(qqValue) && !qqValue.equals("null")) {
                                    UserTagHelper.openContact(context, qqValue);
                                } else {
                                    DialogUtils.showToast("对方暂未填写QQ哦，赶紧私聊Ta吧");
                                }
                                dialog.dismiss();
                                break;
                        }
                    }
                })
                .build()
                .show();
    }

    /**
     * 双按钮弹窗
     */
    public CommonDialog showTwoButtonDialog(BaseActivity baseActivity, int iconId, String title, String tis, String cancel, String sureTitle, DialogClickListener listener) {
        // Generic two-button dialog. The icon is replaced only when iconId is not 0, and each text
        // only when its string is non-empty; otherwise the layout defaults stay. The right, left
        // and close ids go to the caller.
        CommonDialog dialog = new CommonDialog
                .Builder(baseActivity.getSupportFragmentManager())
                .layout(R.layout.dialog_towbutton_vip)
                .gravity(Gravity.CENTER_VERTICAL)
                .dimAmount(0.4f)
                .widthPercent(baseActivity, 0.8f)
                .tag("sayHello")
                .cancelable(true)
                .convertListener((holder) -> {
                    // 0 is used as "no icon". For example, passing 0 leaves whatever image the
                    // layout sets on iv_dialog_icon.
                    if (iconId != 0) {
                        ImageView view = holder.getView(R.id.iv_dialog_icon);
                        view.setImageResource(iconId);
                    }
                    if (!TextUtils.isEmpty(tis)) {
                        TextView txtTis = holder.getView(R.id.tv_dialog_content);
                        txtTis.setText(tis);
                    }
                    if (!TextUtils.isEmpty(title)) {
                        TextView txtTitle = holder.getView(R.id.tv_dialog_title);
                        txtTitle.setText(title);
                    }
                    if (!TextUtils.isEmpty(cancel)) {
                        Button btnLeft = holder.getView(R.id.btn_dialog_left);
                        btnLeft.setText(cancel);
                    }
                    if (!TextUtils.isEmpty(sureTitle)) {
                        Button btnRight = holder.getView(R.id.btn_dialog_right);
                        btnRight.setText(sureTitle);
                    }
                })
                .clickIds(R.id.btn_dialog_right,
                        R.id.btn_dialog_left,
                        R.id.iv_dialog_close)
                .clickListener(listener)
                .build();
        // Returned after show so the caller can dismiss it from its listener or elsewhere.
        dialog.show();
        return dialog;
    }

    /**
     * 钻石数量提示
     */
    public CommonDialog showDiamondTipDialog(BaseActivity baseActivity, String beidou) {
        // Balance notice that only the close icon dismisses. The dialog is returned to the caller
        // after show.
        CommonDialog dialog = new CommonDialog
                .Builder(baseActivity.getSupportFragmentManager())
                .layout(R.layout.bxg_info_dialog)
                .gravity(Gravity.CENTER_VERTICAL)
                .dimAmount(0.4f)
                .widthPercent(baseActivity, 0.8f)
                .tag("sayHello")
                .cancelable(false)
                .convertListener((holder) -> {
                    // The count is shown as given with 钻石 appended. For example, "120" becomes
                    // 120钻石; an empty value leaves the layout text.
                    if (!TextUtils.isEmpty(beidou)) {
                        TextView txtDiamonds = holder.getView(R.id.tv_txt_2);
                        txtDiamonds.setText(beidou + "钻石");
                    }
                })
                .clickIds(R.id.iv_dialog_close)
                .clickListener(new DialogClickListener() {
                    @Override
                    public void onClick(DialogViewHolder holder, View view, CommonDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .build();
        dialog.show();
        return dialog;
    }

    /**
     * 分享弹窗
     */
    public void showShareDialog(BaseActivity baseActivity, String title, String description, String targetUrl, String image) {
        // Bottom share sheet. The view ids choose the target, and every click, including cancel,
        // closes the sheet after its action.
        new CommonDialog
                .Builder(baseActivity.getSupportFragmentManager())
                .layout(R.layout.dialog_type10)
                .gravity(Gravity.BOTTOM)
                .dimAmount(0.4f)
                .widthPercent(baseActivity, 1.0f)
                .tag("DialogType10")
                .cancelable(true)
                .convertListener(new ViewConvertListener() {
                    @Override
                    public void convert(DialogViewHolder holder) {

                    }
                })
                .clickIds(R.id.wechat,
                        R.id.circle_of_friends,
                        R.id.qq_friends,
                        R.id.qq_space,
                        R.id.copy_the_link,
                        R.id.tv_cancel)
                .clickListener(new DialogClickListener() {
                    @Override
                    public void onClick(DialogViewHolder holder, View view, CommonDialog dialog) {
                        switch (view.getId()) {
                            case R.id.wechat:
                                // Both WeChat options call the same share method. The wechat id
                                // passes 0 and circle_of_friends passes 1 as the second argument.
                                ShareHelper.getInstance().shareToWechat(baseActivity, 0, title,
                                        description, targetUrl, image);
                                break;
                            case R.id.circle_of_friends:
                                ShareHelper.getInstance().shareToWechat(baseActivity, 1, title,
                                        description, targetUrl, image);
                                break;
                            case R.id.qq_friends:
                                ShareHelper.getInstance().shareToQq(baseActivity, title, description,
                                        targetUrl, image);
                                break;
                            case R.id.qq_space:
                                ShareHelper.getInstance().shareToQzone(baseActivity, title, description,
                                        targetUrl, image);
                                break;
                            case R.id.copy_the_link:
                                ClipboardManager cmb = (ClipboardManager) baseActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                                // Copies the link. When targetUrl is empty,
                                // ShareHelper.DEFAULT_LINK is copied instead, and the success
                                // toast appears in both cases.
                                cmb.setText(TextUtils.isEmpty(targetUrl) ? ShareHelper.DEFAULT_LINK : targetUrl);
                                DialogUtils.showToast("复制链接成功");
                                break;

                        }
                        // Dismiss sits after the switch, so the cancel id needs no case of its
                        // own: reaching this line is enough to close the sheet.
                        dialog.dismiss();
                    }
                })
                .build()
                .show();
    }

    /**
     * 有两个按钮，弹出在屏幕中央
     */
    public void showType3Dialog(BaseActivity context, boolean cancelable, ViewConvertListener viewConvertListener, DialogClickListener clickListener) {
        // A null context returns silently without building anything.
        if (context == null) return;
        // Centered dialog with tv_left and tv_right. Both go to the caller's listener, and the
        // caller's convert listener fills the texts.
        new CommonDialog
                .Builder(context.getSupportFragmentManager())
                .layout(R.layout.dialog_type3)
                .gravity(Gravity.CENTER_VERTICAL)
                .dimAmount(0.4f)
                .widthPercent(context, 0.8f)
                .tag("DialogType3")
                .cancelable(false)
                .convertListener(viewConvertListener)
                .clickIds(R.id.tv_left, R.id.tv_right)
                .clickListener(clickListener)
                .build()
                .show();
    }

    /**
     * 支付选择框
     */
    @SuppressLint("CheckResult")
    public void showPayDialog(BaseActivity context, String channel, String type, String money, String url, String order_id, String fee_time) {
        // "0" means both payment methods are offered. Each disabled method then overwrites the
        // value. With Alipay state 0 and WeChat state 1 the result is "1". With both at 0 it
        // passes through "2" and ends at "3", because the combined check runs last.
        String state = "0";
        // Any exception while reading the config, for example when getGlobalConfig returns null,
        // is swallowed and leaves the value at "0", so both methods are offered.
        try {
            if (Global.getGlobalConfig().getAliPayState() == 0) {
                state = "1";//禁用支付宝支付
            }
            if (Global.getGlobalConfig().getWechatPayState() == 0) {
                state = "2";//禁用微信支付
            }
            if (Global.getGlobalConfig().getAliPayState() == 0 && Global.getGlobalConfig().getWechatPayState() == 0) {
                state = "3";//两种方式均被禁
            }
        } catch (Exception e) {

        }
        // state is reassigned above, so it cannot be used inside the anonymous classes. This copy
        // is assigned once and can be.
        String payState = state;
        CommonDialog commonDialog = new CommonDialog
                .Builder(context.getSupportFragmentManager())
                .layout(R.layout.dialog_type4)
                .gravity(Gravity.BOTTOM)
                .dimAmount(0.4f)
                .widthPercent(context, 1.0f)
                .tag("showDialogType4_1")
                .cancelable(false)
                .convertListener(new ViewConvertListener() {
                    @Override
                    public void convert(DialogViewHolder holder) {
                        holder.setVisibility(R.id.iv_hlep, View.VISIBLE);
                        holder.setText(R.id.tv_hint, "请选择支付方式");
                        holder.setText(R.id.tv_item_1, "支付宝支付");
                        holder.setText(R.id.tv_item_2, "微信支付");

                        // Only one of these three branches can match. "3" hides both items and
                        // replaces the hint with the upgrade notice, leaving only help and cancel.
                        if (payState.equals("1")) {
                            holder.getView(R.id.tv_item_1).setVisibility(View.GONE);
                        }
                        if (payState.equals("2")) {
                            holder.getView(R.id.tv_item_2).setVisibility(View.GONE);
                        }
                        if (payState.equals("3")) {
                            holder.getView(R.id.tv_item_1).setVisibility(View.GONE);
                            holder.getView(R.id.tv_item_2).setVisibility(View.GONE);
                            holder.setText(R.id.tv_hint, "支付系统升级中，请稍后再试");
                        }
                    }
                })
                .clickIds(R.id.iv_hlep, R.id.tv_item_1, R.id.tv_item_2, R.id.tv_cancel)
                .keyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            //结果未使用，返回键照常处理
                            TextUtils.equals(channel, "6");
                        }
                        return false;
                    }
                })
                .clickListener(new DialogClickListener() {
                    @Override
                    public void onClick(DialogViewHolder holder, View view, CommonDialog dialog) {
                        switch (view.getId()) {
                            case R.id.iv_hlep:
                                // Help opens the pay help screen by route and leaves this dialog
                                // open.
                                Router.getInstance().build("/ui/pay/PayHelpActivity").navigation();
                                break;
                            case R.id.tv_cancel:
                                dialog.dismiss();
                                break;
                            case R.id.tv_item_1:
                                dialog.dismiss();
                                // In this dialog tv_item_1 is Alipay and is sent as mode "1". The
                                // other arguments pass through in the order they came in.
                                PayActivity.startPay(context, "1", channel, type, money, url, order_id, fee_time);
                                break;
                            case R.id.tv_item_2:
                                dialog.dismiss();
                                // The dialog is already dismissed. WeChat Pay starts only when the
                                // installed WeChat reports a supported API of at least the fixed
                                // threshold and is installed; otherwise a toast tells the user to
                                // install or update WeChat.
                                if (WxApiHolder.getInstance().getApi().getWXAppSupportAPI() >= 570425345 && WxApiHolder.getInstance().getApi().isWXAppInstalled()) {
                                    PayActivity.startPay(context, "2", channel, type, money, url, order_id, fee_time);
                                } else {
                                    ToastUtils.s(context, "您未安装最新版本微信，不支持微信支付，请安装或升级微信版本");
                                }
                                break;
                        }
                    }
                })
                .build();
        commonDialog.show();
    }

    /**
     * 有两个按钮，弹出在屏幕中央（是否注销）
     */
    public CommonDialog showTipTwoBtnDialog(BaseActivity context, DialogClickListener clickListener) {
        // Confirmation dialog that is not cancelable. Sure and cancel go to the caller's listener.
        // It uses the "zhuxiao" tag, like showLogoutDialog, which differs in layout and is
        // cancelable.
        CommonDialog dialog = new CommonDialog
                .Builder(context.getSupportFragmentManager())
                .layout(R.layout.dialog_tis_two_btn)
                .gravity(Gravity.CENTER_VERTICAL)
                .dimAmount(0.4f)
                .widthPercent(context, 0.8f)
                .tag("zhuxiao")
                .cancelable(false)
                .convertListener((holder -> {

                }))
                .clickIds(R.id.tv_sure, R.id.tv_cancel)
                .clickListener(clickListener)
                .build();
        dialog.show();
        return dialog;
    }

    /**
     * 提现信息弹窗
     */
    public void showCashCardDialog(BaseActivity context, String title, String arrivalTxt, String cardNum, DialogClickListener clickListener) {
        // Withdrawal summary. Title, arrival text and card number are set as given, without empty
        // checks, and close and confirm go to the caller.
        new CommonDialog
                .Builder(context.getSupportFragmentManager())
                .layout(R.layout.dialog_cash_layout)
                .gravity(Gravity.CENTER_VERTICAL)
                .dimAmount(0.4f)
                .widthPercent(context, 0.8f)
                .tag("showDialogType_cash")
                .cancelable(false)
                .convertListener((holder) -> {
                    TextView txtTitle = holder.getView(R.id.tv_dialog_title);
                    txtTitle.setText(title);

                    TextView txtArrival = holder.getView(R.id.tv_daozhang);
                    txtArrival.setText(arrivalTxt);

                    TextView txtCashCard = holder.getView(R.id.tv_cash_card_num);
                    txtCashCard.setText(cardNum);
                })
                .clickIds(R.id.iv_dialog_close,
                        R.id.btn_dialog_sure)
                .clickListener(clickListener)
                .build()
                .show();
    }

    /**
     * 金额退款
     */
    public void showRefundDialog(BaseActivity context, String title, String cardNum, DialogClickListener clickListener) {
        // Reuses the withdrawal layout for a refund notice. It sets the title and account, puts a
        // fixed heading and fixed terms text in place, and hides the arrival line.
        new CommonDialog
                .Builder(context.getSupportFragmentManager())
                .layout(R.layout.dialog_cash_layout)
                .gravity(Gravity.CENTER_VERTICAL)
                .dimAmount(0.4f)
                .widthPercent(context, 0.8f)
                .tag("showDialogType_cash")
                .cancelable(false)
                .convertListener((holder) -> {
                    TextView txtTitle = holder.getView(R.id.tv_dialog_title);
                    txtTitle.setText(title);

                    TextView txtNotice = holder.getView(R.id.iv_dialog_icon);
                    txtNotice.setText("退款提示");

                    TextView txtCashCard = holder.getView(R.id.tv_cash_card_num);
                    txtCashCard.setText(cardNum);

                    // The arrival line from the withdrawal layout does not apply to refunds, so it
                    // is hidden rather than left with its layout text.
                    holder.getView(R.id.tv_daozhang).setVisibility(View.GONE);

                    TextView txtContent = holder.getView(R.id.tv_dialog_content);
                    txtContent.setText("请确定好账号，因为账号问题退款未能到达您的账号，平台不承担责任。退款将在审核通过后7个工作日内到达");
                })
                .clickIds(R.id.iv_dialog_close,
                        R.id.btn_dialog_sure)
                .clickListener(clickListener)
                .build()
                .show();
    }

    /**
     * 上传动态的请求体
     */
    public final DynamicModel buildDynamicModel(Activity activity, String uploadKey, String txt, String videoKey) {
        // Builds the add-dynamic request for the logged-in user, so user info and its app user
        // must not be null. It sets the device type 2 and the app version code as a string.
        DynamicModel dynamicModel = new DynamicModel();
        dynamicModel.setMobile(2);
        dynamicModel.setAppVersion("" + AppUtil.getVersionCode(activity));

        // The signature covers the user id with the image key appended. For example, user id 42
        // and key "img.jpg" sign "42img.jpg", so changing the key changes the signature.
        String sign = SignUtil.sign(UserManager2.getInstance().getUserInfo().getAppUser().getId() + uploadKey);
        dynamicModel.setSign(sign);
        dynamicModel.setToken(UserManager2.getInstance().getUserInfo().getAppUser().getToken());

        // Every location and media field is set to an empty string, with trend type "1" and
        // multimedia type 3, so only the text, user id, image key and the last argument carry
        // data.
        DynamicModel.TrendsBean trendsBean = new DynamicModel.TrendsBean();
        trendsBean.setContent(txt);
        trendsBean.setUserId(UserManager2.getInstance().getUserInfo().getAppUser().getId());
        trendsBean.setProvince("");
        trendsBean.setCity("");
        trendsBean.setLatitude("");
        trendsBean.setLongitude("");
        trendsBean.setSite("");
        trendsBean.setTrendsType("1");
        trendsBean.setVideo("");
        trendsBean.setVideoBucket("");
        trendsBean.setVideoKey("");
        trendsBean.setVoice("");
        trendsBean.setVoiceKey("");
        // The last parameter is stored as the voice bucket; showSendDynamicDialog passes
        // draftLabel in this position.
        trendsBean.setVoiceBucket(videoKey);
        trendsBean.setMultimediaType(3);
        // The image key is the same value that was appended to the user id for the signature
        // above.
        trendsBean.setImage1(uploadKey);
        dynamicModel.setTrends(trendsBean);
        return dynamicModel;
    }

    /**
     * 需要开通贵族
     */
    public void showVipUnlockDialog(BaseActivity context, DialogClickListener clickListener) {
        // VIP-or-diamonds unlock prompt. The heading shows the new-VIP price from the global
        // config, formatted by UserTagHelper. The button shows the WeChat-view diamond price from
        // "xbapp_price", or the fixed 100 when that config is missing.
        new CommonDialog
                .Builder(context.getSupportFragmentManager())
                .layout(R.layout.dialog_vip_jiesuo)
                .gravity(Gravity.CENTER_VERTICAL)
                .dimAmount(0.4f)
                .widthPercent(context, 0.8f)
                .tag("showDialogType_cash")
                .cancelable(false)
                .convertListener((holder) -> {
                    Button btnUnlock = holder.getView(R.id.btn_dia_open);
                    TextView tvAmoney = holder.getView(R.id.tv_title_dialoga);
                    // The global config is read without a null check here, unlike the price config
                    // below.
                    tvAmoney.setText("需开通" + UserTagHelper.formatPrice(Global.getGlobalConfig().getNewVipRed()));
                    if (UserManager.getConfig("xbapp_price") != null) {
                        btnUnlock.setText("消耗（" + UserManager.getConfig("xbapp_price").getLookWechatDia() + "钻石）解锁");
                    } else {
                        btnUnlock.setText("消耗（100钻石）解锁");
                    }

                })
                .clickIds(R.id.iv_dialog_close, R.id.btn_open_vip, R.id.btn_dia_open)
                .clickListener(clickListener)
                .build()
                .show();
    }

    public void showInviteClubPopup(BaseActivity context, String headerUrl, String userId, String nickName) {
        // Shows the invite popup only when the context exists and no popup is marked open. The
        // flag is set later, when YaoqingPopupTask runs on the UI thread.
        if (context == null) {
            return;
        }
        // While an invite popup is showing, further invites are dropped, not queued.
        if (popupState == 1) {
            return;
        } else {
            //显示弹窗
            context.runOnUiThread(new YaoqingPopupTask(this, context, headerUrl, nickName, userId));
        }
    }

    /**
     * 网页弹窗
     */
    public void showWebDialog(BaseActivity context, String url) {
        // Not cancelable; only btn_sure closes it. The checkbox saves the agreement state for the
        // current user on every toggle, separately from closing.
        new CommonDialog
                .Builder(context.getSupportFragmentManager())
                .layout(R.layout.dialog_web)
                .gravity(Gravity.CENTER_VERTICAL)
                .dimAmount(0.4f)
                .widthPercent(context, 0.8f)
                .tag("Dialogweb")
                .cancelable(false)
                .convertListener(new ViewConvertListener() {
                    @Override
                    public void convert(DialogViewHolder holder) {
                        // The WebView and checkbox are found in the dialog's own layout each time
                        // the views are filled.
                        WebView webview = holder.getView(R.id.webview);
                        CheckBox checkBox = holder.getView(R.id.cb_checked);
                        webview.loadUrl(url);
                        WebSettings settings = webview.getSettings();
                        settings.setJavaScriptEnabled(true);
                        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                        // Setting a plain WebViewClient keeps link navigation inside this WebView
                        // instead of handing it to an external browser.
                        webview.setWebViewClient(new WebViewClient());
                        // Saves 1 when checked and 0 when unchecked, keyed by the current user's
                        // id. Toggling several times leaves the last state saved.
                        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                if (isChecked) {
                                    UserManager.saveWebAgreed(UserManager2.getInstance().getUserInfo().getAppUser().getId(), 1);
                                } else {
                                    UserManager.saveWebAgreed(UserManager2.getInstance().getUserInfo().getAppUser().getId(), 0);
                                }
                            }
                        });
                    }
                })
                .clickIds(R.id.btn_sure)
                .clickListener(new DialogClickListener() {
                    @Override
                    public void onClick(DialogViewHolder holder, View view, CommonDialog dialog) {
                        // btn_sure only dismisses; whatever the checkbox saved stays saved.
                        dialog.dismiss();
                    }
                })
                .build()
                .show();
    }

    public CommonDialog showGiftDialog(BaseActivity baseActivity, BaseBean bean, String cash, String tis, DialogClickListener listener) {
        // Gift exchange confirmation. The title is built from the gift price, for example price 30
        // gives 兑换当前礼物将扣除30钻石. The cash text replaces the body only when it is non-empty, and the
        // VIP tag shows only when the gift state is 1.
        CommonDialog dialog = new CommonDialog
                .Builder(baseActivity.getSupportFragmentManager())
                .layout(R.layout.dialog_gift)
                .gravity(Gravity.CENTER_VERTICAL)
                .dimAmount(0.4f)
                .widthPercent(baseActivity, 0.8f)
                .tag("sayHello")
                .cancelable(true)
                .convertListener((holder) -> {
                    // The image is loaded through ImageLoader2 only when the gift has an image
                    // URL; otherwise the layout image stays.
                    if (!TextUtils.isEmpty(bean.getImage())) {
                        ImageView view = holder.getView(R.id.iv_dialog_icon);
                        ImageLoader2.getInstance().loadImage(baseActivity, view, bean.getImage());
                    }
                    if (!TextUtils.isEmpty(cash)) {
                        TextView txtContent = holder.getView(R.id.tv_dialog_content);
                        txtContent.setText(cash);
                    }
                    TextView txtTitle = holder.getView(R.id.tv_dialog_title);
                    // The price is added to the title text as it is, so the title and
                    // tv_price_gift always show the same number.
                    txtTitle.setText("兑换当前礼物将扣除" + bean.getPrice() + "钻石");

                    TextView txtPrice = holder.getView(R.id.tv_price_gift);
                    txtPrice.setText(bean.getPrice() + "");

                    TextView txtName = holder.getView(R.id.tv_gift_name);
                    txtName.setText(bean.getName());

                    TextView txtSure = holder.getView(R.id.btn_dialog_sure);
                    txtSure.setText(tis);

                    TextView txtVip = holder.getView(R.id.tv_vip_tag);
                    // Any state other than 1 hides the tag, including states the layout might have
                    // shown.
                    if (bean.getState() == 1) {
                        txtVip.setVisibility(View.VISIBLE);
                    } else {
                        txtVip.setVisibility(View.GONE);
                    }
                })
                .clickIds(R.id.btn_dialog_sure,
                        R.id.iv_dialog_close)
                .clickListener(listener)
                .build();
        dialog.show();
        return dialog;
    }

    public CommonDialog showGiftDialogWithImage(BaseActivity baseActivity, BaseBean bean, String tis, String cash, String sureTitle, DialogClickListener listener) {
        // Same layout and rules as showGiftDialog, except the image loads through GlideImageView
        // and the title is tis as given. Note that the order of the tis and cash parameters is the
        // reverse of showGiftDialog's.
        CommonDialog dialog = new CommonDialog
                .Builder(baseActivity.getSupportFragmentManager())
                .layout(R.layout.dialog_gift)
                .gravity(Gravity.CENTER_VERTICAL)
                .dimAmount(0.4f)
                .widthPercent(baseActivity, 0.8f)
                .tag("sayHello")
                .cancelable(true)
                .convertListener((holder) -> {
                    // The cast to GlideImageView assumes iv_dialog_icon in dialog_gift has that
                    // type; showGiftDialog treats the same view as a plain ImageView.
                    if (!TextUtils.isEmpty(bean.getImage())) {
                        GlideImageView view = holder.getView(R.id.iv_dialog_icon);
                        view.load(bean.getImage());
                    }
                    if (!TextUtils.isEmpty(cash)) {
                        TextView txtContent = holder.getView(R.id.tv_dialog_content);
                        txtContent.setText(cash);
                    }
                    TextView txtTitle = holder.getView(R.id.tv_dialog_title);
                    // Unlike showGiftDialog, the title is not built from the price, so the caller
                    // must give a complete sentence.
                    txtTitle.setText(tis);
                    TextView txtPrice = holder.getView(R.id.tv_price_gift);
                    txtPrice.setText(bean.getPrice() + "");
                    TextView txtName = holder.getView(R.id.tv_gift_name);
                    txtName.setText(bean.getName());

                    TextView txtSure = holder.getView(R.id.btn_dialog_sure);
                    txtSure.setText(sureTitle);

                    TextView txtVip = holder.getView(R.id.tv_vip_tag);
                    if (bean.getState() == 1) {
                        txtVip.setVisibility(View.VISIBLE);
                    } else {
                        txtVip.setVisibility(View.GONE);
                    }
                })
                .clickIds(R.id.btn_dialog_sure,
                        R.id.iv_dialog_close)
                .clickListener(listener)
                .build();
        dialog.show();
        return dialog;
    }

    /**
     * 需要开通贵族
     */
    public CommonDialog showBecomeVipDialog(BaseActivity baseActivity, int iconId, String title, String tis, String sureTitle, DialogClickListener listener) {
        DialogUtils.log("44444444444444444");
        // Cancelable VIP prompt. The icon is replaced when iconId is not 0, and the title, body
        // and button text only when they are non-empty. Sure and close go to the caller.
        CommonDialog dialog = new CommonDialog
                .Builder(baseActivity.getSupportFragmentManager())
                .layout(R.layout.dialog_become_vip)
                .gravity(Gravity.CENTER_VERTICAL)
                .dimAmount(0.4f)
                .widthPercent(baseActivity, 0.8f)
                .tag("sayHello")
                .cancelable(true)
                .convertListener((holder) -> {
                    if (iconId != 0) {
                        ImageView view = holder.getView(R.id.iv_dialog_icon);
                        view.setImageResource(iconId);
                    }
                    if (!TextUtils.isEmpty(tis)) {
                        TextView txtContent = holder.getView(R.id.tv_dialog_content);
                        txtContent.setText(tis);
                    }
                    if (!TextUtils.isEmpty(title)) {
                        TextView txtTitle = holder.getView(R.id.tv_dialog_title);
                        txtTitle.setText(title);
                    }

                    if (!TextUtils.isEmpty(sureTitle)) {
                        Button btnSure = holder.getView(R.id.btn_dialog_sure);
                        btnSure.setText(sureTitle);
                    }

                })
                .clickIds(R.id.btn_dialog_sure,
                        R.id.iv_dialog_close)
                .clickListener(listener)
                .build();
        dialog.show();
        return dialog;
    }

    public void showPayOptionDialog(Activity context, String channel, String orderNo, String amount, String time, String amountPaid, String content) {
        // A plain Dialog rather than CommonDialog, so it does not go through the fragment manager
        // and can take any Activity. Tapping outside or pressing back closes it.
        Dialog payDialog = new Dialog(context, R.style.dialogStyle);
        payDialog.setCanceledOnTouchOutside(true);
        payDialog.setCancelable(true);
        Window window = payDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialog_share);
        // Inflates the same layout as showPayDialog, but the two items are labelled the other way
        // round.
        View contentView = View.inflate(context, R.layout.dialog_type4, null);
        TextView textView0 = contentView.findViewById(R.id.tv_hint);
        TextView textView1 = contentView.findViewById(R.id.tv_item_1);
        TextView textView2 = contentView.findViewById(R.id.tv_item_2);
        View textView3 = contentView.findViewById(R.id.tv_cancel);

        textView0.setText("请选择支付方式");
        // Here tv_item_1 is WeChat and starts mode "2", and tv_item_2 is Alipay and starts mode
        // "1", the reverse of showPayDialog.
        textView1.setText("微信");
        textView2.setText("支付宝");

        textView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isShowing is checked before acting, so a second quick tap after the first
                // dismiss cannot start a second payment.
                if (payDialog != null && payDialog.isShowing()) {
                    payDialog.dismiss();
                    PayActivity.startPay(context, "2", channel, orderNo, amount, time, amountPaid, content);
                }
            }
        });

        textView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (payDialog != null && payDialog.isShowing()) {
                    payDialog.dismiss();
                    PayActivity.startPay(context, "1", channel, orderNo, amount, time, amountPaid, content);
                }
            }
        });

        textView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (payDialog != null && payDialog.isShowing()) {
                    payDialog.dismiss();
                }
            }
        });
        // The content is set first, then the window is stretched to full width with height fitted
        // to the content, at the bottom as set above.
        window.setContentView(contentView);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        payDialog.show();
    }

    /**
     * 有两个按钮，弹出在屏幕中央（是否注销）
     */
    public CommonDialog showLogoutDialog(BaseActivity context, DialogClickListener clickListener) {
        // Same two buttons and tag as showTipTwoBtnDialog, with its own layout, and cancelable, so
        // back or an outside tap can also close it.
        CommonDialog dialog = new CommonDialog
                .Builder(context.getSupportFragmentManager())
                .layout(R.layout.zhuxiao_layout)
                .gravity(Gravity.CENTER_VERTICAL)
                .dimAmount(0.4f)
                .widthPercent(context, 0.8f)
                .tag("zhuxiao")
                .cancelable(true)
                .convertListener((holder -> {

                }))
                .clickIds(R.id.tv_sure, R.id.tv_cancel)
                .clickListener(clickListener)
                .build();
        dialog.show();
        return dialog;
    }

}
