/*
 * Builds questionnaire page 5 in code and checks it: the page counts as complete when the request
 * text is non-empty, and the practice box reads as "1" or "0".
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

/** Questionnaire page 5: what one asks of the other (written), and whether one has practised. */
public class PicFiveFragment extends Fragment implements PageItem {
    /**
     * Both views are null until onCreateView runs.
     */
    public EditText ask;
    public CheckBox practice;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout page = new LinearLayout(getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        page.setPadding(48, 48, 48, 48);
        ask = new EditText(getContext());
        ask.setHint("你对TA的要求");
        page.addView(ask);
        practice = new CheckBox(getContext());
        practice.setText("有过实践");
        page.addView(practice);
        return page;
    }

    @Override
    public boolean isComplete() {
        // TextUtils.isEmpty treats null and "" alike, so a page whose view is not yet created also
        // fails; spaces alone pass.
        if (TextUtils.isEmpty(getSelectedValue())) {
            DialogUtils.showToast("请填写要求");
            return false;
        }
        return true;
    }

    public String getSelectedValue() {
        return ask == null ? null : ask.getText().toString();
    }

    /** "1" when practised, else "0". */
    public String isPracticeChecked() {
        // Unlike getSelectedValue, this has no null check, so it must be called after
        // onCreateView.
        return practice.isChecked() ? "1" : "0";
    }
}
