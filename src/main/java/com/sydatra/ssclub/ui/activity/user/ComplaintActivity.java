/*
 * Reports a user: start passes the target id and nick, the title names the nick, and submit sends
 * a signed complaint with the typed reason. Only a status 200 reply closes the screen; other
 * replies and failures leave it open with a toast, and submit can be pressed again.
 */
package com.sydatra.ssclub.ui.activity.user;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import com.gb.ygbh.R;
import com.sydatra.ssclub.base.BaseActivity;
import com.sydatra.ssclub.bean.BaseModel;
import com.sydatra.ssclub.bean.LoginBean;

import unnamed.ApiManager;
import unnamed.DialogUtils;
import unnamed.RxSchedulers;
import unnamed.SignUtil;
import unnamed.UserManager;

/** Reports a user: the reason goes to the backend (complaint/addComplaint). */
public class ComplaintActivity extends BaseActivity {

    /**
     * Both extras are read back in initView: nick for the title, targetId for the request.
     */
    public static void start(Context context, String targetId, String nick) {
        context.startActivity(new Intent(context, ComplaintActivity.class).putExtra("targetId", targetId).putExtra("nick", nick));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_complaint;
    }

    @Override
    public void initView() {
        showTitleBar("举报 " + getIntent().getStringExtra("nick"));
        EditText reason = findViewById(R.id.et_content);
        findViewById(R.id.btn_submit).setOnClickListener(v -> {
            // Only an empty reason is refused; spaces pass.
            if (TextUtils.isEmpty(reason.getText())) {
                DialogUtils.showToast("请填写举报原因");
                return;
            }
            LoginBean self = UserManager.getLoginBean();
            String targetId = getIntent().getStringExtra("targetId");
            BaseModel model = new BaseModel();
            model.setUserId(self.getAppUser().getId());
            model.setToken(self.getAppUser().getToken());
            // Signs the user id and target id joined as text, e.g. "42" and "7" are signed as
            // "427".
            model.setSign(SignUtil.sign(self.getAppUser().getId() + targetId));
            model.setTargetId(targetId);
            model.setContent(reason.getText().toString());
            ApiManager.getInstance().getApi().complant(model).compose(RxSchedulers.scheduler()).subscribe(reply -> {
                // Success shows the fixed thanks; any other status shows the backend's message.
                DialogUtils.showToast(reply.getStatus() == 200 ? "举报成功，我们会尽快处理" : reply.getMsg());
                if (reply.getStatus() == 200) {
                    finish();
                }
            }, error -> DialogUtils.showToast("举报失败，请稍后再试"));
        });
    }
}
