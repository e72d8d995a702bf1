/*
 * Shows the backend's dating-skill names for the sex in the "sex" extra in a multi-choice list.
 * The 确定 button collects the ticked rows and returns them as "jineng_data" joined with commas.
 * skills is filled once by the request and backs both the adapter and the row lookups, so its
 * indices match the list positions that subclasses also read.
 */
package com.sydatra.ssclub.ui.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.util.SparseBooleanArray;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.gb.ygbh.R;
import com.sydatra.ssclub.base.BaseActivity;
import com.sydatra.ssclub.bean.BaseBean;
import com.sydatra.ssclub.bean.BaseModel;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import unnamed.ApiManager;

/**
 * The dating skills of the sex asked for (the backend's list); "确定" sends the ones ticked back
 * as "jineng_data", joined with commas.
 */
public class JinengActivity extends BaseActivity {
    public ListView listTypes;
    public List<String> skills = new ArrayList<>();

    /**
     * The caller gets the selection back in onActivityResult under the requestCode it passes.
     */
    public static void startForResult(Activity activity, int sex, int requestCode) {
        activity.startActivityForResult(new Intent(activity, JinengActivity.class).putExtra("sex", sex), requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_type_list;
    }

    @Override
    public void initView() {
        showTitleBar("交友技能");
        TextView done = findViewById(R.id.tv_top_right);
        done.setText("确定");
        listTypes = findViewById(R.id.list_types);
        listTypes.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        done.setOnClickListener(v -> {
            List<String> ticked = new ArrayList<>();
            // Positions never ticked read false, so with skills ["a","b","c"] and rows 0 and 2
            // ticked the result is "a,c"; nothing ticked returns an empty string.
            SparseBooleanArray checked = listTypes.getCheckedItemPositions();
            for (int i = 0; i < skills.size(); i++) {
                if (checked.get(i)) {
                    ticked.add(skills.get(i));
                }
            }
            setResult(RESULT_OK, new Intent().putExtra("jineng_data", String.join(",", ticked)));
            finish();
        });
        BaseModel model = new BaseModel();
        // Sex falls back to 1 when the caller passes no extra.
        model.setSex(getIntent().getIntExtra("sex", 1));
        // The reply is observed on the main thread because it sets the adapter; a failure only
        // shows a toast and leaves the list empty.
        ApiManager.getInstance().getApi().getUserJineng(model).observeOn(AndroidSchedulers.mainThread()).subscribe(bean -> {
            for (BaseBean skill : bean.getData()) {
                skills.add(skill.getName());
            }
            listTypes.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, skills));
        }, error -> showToast("网络异常，请稍后重试"));
    }
}
