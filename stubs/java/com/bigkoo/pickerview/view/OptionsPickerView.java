/*
 * Shows the options on one or two NumberPicker wheels in an AlertDialog; setPicker and
 * setSelectOptions must come before show, which reads them once.
 */
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Android-PickerView's OptionsPickerView (not served): a dialog with one wheel, or two
 * linked wheels (the second lists the options of the first's choice), and a confirm button that
 * reports the chosen indexes.
 */
public class OptionsPickerView {
    private final Context context;
    private final String title;
    private final boolean cyclic;
    private final OnOptionsSelectListener listener;
    private List<?> options1 = Collections.emptyList();
    private List<? extends List<?>> options2;
    private int select1;
    private int select2;
    public AlertDialog dialog;
    public NumberPicker wheel1;
    public NumberPicker wheel2;

    public OptionsPickerView(Context context, String title, boolean cyclic, OnOptionsSelectListener listener) {
        this.context = context;
        this.title = title;
        this.cyclic = cyclic;
        this.listener = listener;
    }

    public void setPicker(List<?> options1) {
        setPicker(options1, null);
    }

    public void setPicker(List<?> options1, List<? extends List<?>> options2) {
        this.options1 = options1;
        this.options2 = options2;
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        select1 = option1;
        select2 = option2;
    }

    public void show() {
        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheel1 = wheel(options1, select1);
        wheels.addView(wheel1, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        if (options2 != null) {
            wheel2 = wheel(options2.get(select1), select2);
            wheels.addView(wheel2, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            wheel1.setOnValueChangedListener((picker, old, now) -> fill(wheel2, options2.get(now), 0));
        }
        dialog = new AlertDialog.Builder(context).setTitle(title).setView(wheels)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, which) -> {
                    select1 = wheel1.getValue();
                    select2 = wheel2 == null ? 0 : wheel2.getValue();
                    // The third index is always 0 and the view null here, unlike the library,
                    // which passes the third wheel's index and the clicked view.
                    listener.onOptionsSelect(select1, select2, 0, null);
                }).show();
    }

    private NumberPicker wheel(List<?> options, int selected) {
        NumberPicker wheel = new NumberPicker(context);
        fill(wheel, options, selected);
        return wheel;
    }

    private void fill(NumberPicker wheel, List<?> options, int selected) {
        String[] names = new String[options.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = String.valueOf(options.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        wheel.setValue(selected);
        wheel.setWrapSelectorWheel(cyclic);
    }
}
