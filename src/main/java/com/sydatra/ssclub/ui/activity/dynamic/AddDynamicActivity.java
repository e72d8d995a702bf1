package com.sydatra.ssclub.ui.activity.dynamic;

import android.content.Intent;

import com.sydatra.ssclub.bean.BaseObjectBean;
import com.sydatra.ssclub.bean.DynamicBean;

/**
 * Writing a diary entry from the diary tab: the first diary's form and publishing
 * (FristAddDynamicActivity), with a way back; once published the screen closes, handing the new
 * diary back to the tab (extra "dynamic").
 */
public class AddDynamicActivity extends FristAddDynamicActivity {
    @Override
    public void initView() {
        super.initView();
        showTitleBar("写日记");
    }

    @Override
    public void onDynamicLoaded(BaseObjectBean<DynamicBean> reply) {
        if (reply != null && reply.getTag() == 121 && reply.getStatus() == 200) {
            setResult(RESULT_OK, new Intent().putExtra("dynamic", reply.getData()));
        }
        super.onDynamicLoaded(reply);
    }

    @Override
    public void navigateAfterPublish() {
        finish();
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
