/*
 * Lets the user pick a place for a post from a list whose first row means no place and whose other
 * rows come from a device location reading. startForResult opens it with request code 101. A tap
 * on any row sets RESULT_OK and closes the screen.
 */
package com.sydatra.ssclub.ui.activity.dynamic;

import android.app.Activity;
import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.gb.ygbh.R;
import com.google.gson.Gson;
import com.sydatra.ssclub.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.DialogUtils;
import unnamed.LocationHelper;

/**
 * Where the device is (LocationHelper): a tap sends that place back as "poiItem" (PoiItem's JSON);
 * "不显示位置" sends no place.
 */
public class SelecteLocationActivity extends BaseActivity {
    public ListView listPlaces;
    /**
     * Holds the located places; list row n maps to places.get(n - 1), because row 0 is the fixed
     * no-place row.
     */
    public final List<PoiItem> places = new ArrayList<>();

    public static void startForResult(Activity activity) {
        activity.startActivityForResult(new Intent(activity, SelecteLocationActivity.class), 101);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_type_list;
    }

    @Override
    public void initView() {
        showTitleBar("所在位置");
        listPlaces = findViewById(R.id.list_types);
        listPlaces.setOnItemClickListener((parent, view, position, id) -> {
            // Example: a tap on row 1 returns places.get(0) as Gson JSON, while a tap on row 0
            // returns RESULT_OK with a null Intent.
            setResult(RESULT_OK, position == 0 ? null : new Intent().putExtra("poiItem", new Gson().toJson(places.get(position - 1))));
            finish();
        });
        List<String> names = new ArrayList<>();
        names.add("不显示位置");
        try {
            LocationHelper.getInstance().locate(2, location -> {
                // A reading without a city adds nothing, which leaves the list with just the
                // no-place row.
                if (location != null && location.getCity() != null) {
                    // The PoiItem gets an empty id and the reading's coordinates; province and
                    // city are also set through their own setters.
                    PoiItem here = new PoiItem("", new LatLonPoint(location.getLatitude(), location.getLongitude()), location.getCity(), location.getProvince());
                    here.setProvinceName(location.getProvince());
                    here.setCityName(location.getCity());
                    places.add(here);
                    names.add(location.getCity());
                }
            });
        } catch (Exception e) {
            // A failing locate call is only logged, and the list still opens with its no-place
            // row.
            DialogUtils.log("locate: " + e.getMessage());
        }
        listPlaces.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }
}
