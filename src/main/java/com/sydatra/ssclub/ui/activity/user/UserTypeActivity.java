/*
 * Lists the user types the backend returns for the sex passed to startForResult and hands the
 * tapped one back to the caller. initView wires the tap handler first, then makes the request. The
 * reply replaces types and fills the ListView with the names in the same order, so a row's
 * position indexes types directly. The result carries the type's name and image; a failed request
 * only toasts.
 */
package com.sydatra.ssclub.ui.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.gb.ygbh.R;
import com.sydatra.ssclub.base.BaseActivity;
import com.sydatra.ssclub.bean.BaseBean;
import com.sydatra.ssclub.bean.BaseModel;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import unnamed.ApiManager;

/**
 * The types of the sex asked for (the backend's list); the one tapped goes back as "user_type"
 * with its icon, "user_type_icon".
 */
public class UserTypeActivity extends BaseActivity {
    public ListView listTypes;
    /**
     * Empty until the reply arrives. The ListView has no adapter before then, so there are no rows
     * to tap.
     */
    public List<BaseBean> types = new ArrayList<>();

    public static void startForResult(Activity activity, int sex, int requestCode) {
        activity.startActivityForResult(new Intent(activity, UserTypeActivity.class).putExtra("sex", sex), requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_type_list;
    }

    @Override
    public void initView() {
        showTitleBar("选择类型");
        listTypes = findViewById(R.id.list_types);
        listTypes.setOnItemClickListener((parent, view, position, id) -> {
            setResult(RESULT_OK, new Intent().putExtra("user_type", types.get(position).getName())
                    .putExtra("user_type_icon", types.get(position).getImage()));
            finish();
        });
        BaseModel model = new BaseModel();
        // The sex defaults to 1 when the extra is missing.
        model.setSex(getIntent().getIntExtra("sex", 1));
        // The reply is moved to the main thread because it sets the ListView's adapter.
        ApiManager.getInstance().getApi().getUserType(model).observeOn(AndroidSchedulers.mainThread()).subscribe(bean -> {
            // The names are built in the same order as types, so tapped position 2 returns
            // types.get(2).
            types = bean.getData();
            List<String> names = new ArrayList<>();
            for (BaseBean type : types) {
                names.add(type.getName());
            }
            listTypes.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        }, error -> showToast("网络异常，请稍后重试"));
    }
}
