/*
 * Sends the user's feedback text and closes with thanks once the backend answers.
 */
package com.sydatra.ssclub.ui.activity.setting;

import android.text.TextUtils;
import android.widget.EditText;

import com.gb.ygbh.R;
import com.sydatra.ssclub.base.BaseActivity;
import com.sydatra.ssclub.bean.BaseModel;

import unnamed.ApiManager;

/** Feedback: the text goes to the backend (feedback/addFeedback). */
public class ProposalActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_complaint;
    }

    @Override
    public void initView() {
        showTitleBar("意见反馈");
        EditText content = findViewById(R.id.et_content);
        content.setHint("请写下您的意见或建议");
        findViewById(R.id.btn_submit).setOnClickListener(v -> {
            // Trimming makes a text of only spaces count as empty, yet the text is sent untrimmed.
            if (TextUtils.isEmpty(content.getText().toString().trim())) {
                showToast("内容不能为空");
                return;
            }
            BaseModel model = userModel();
            model.setContent(content.getText().toString());
            // send is the base screen's helper; this handler shows thanks and closes without
            // reading the reply's status.
            send(ApiManager.getInstance().getApi().yijianfankui(model), reply -> {
                showToast("感谢您的反馈");
                finish();
            });
        });
    }
}
