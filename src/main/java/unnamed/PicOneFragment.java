/*
 * Builds each questionnaire page in code from question() and options(): a title above a radio
 * group with one button per option, so a subclass changes a page by overriding just those two
 * methods. isComplete() and getSelectedValue() read the group that onCreateView creates, so they
 * see an answer only after the view exists.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * Questionnaire page 1, and the pattern of pages 2 to 4: a question with one answer to pick
 * (here the degree).
 */
public class PicOneFragment extends Fragment implements PageItem {
    /**
     * Null until onCreateView runs; getSelectedValue checks for that before reading it.
     */
    public RadioGroup answers;

    public String question() {
        return "你的程度是？";
    }

    public String[] options() {
        return new String[]{"轻度", "中度", "重度"};
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout page = new LinearLayout(getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        page.setPadding(48, 48, 48, 48);
        TextView title = new TextView(getContext());
        title.setText(question());
        title.setTextSize(18);
        page.addView(title);
        answers = new RadioGroup(getContext());
        for (String option : options()) {
            RadioButton button = new RadioButton(getContext());
            button.setText(option);
            // RadioGroup tracks the checked button by its id, so each button needs its own id for
            // getCheckedRadioButtonId to find it.
            button.setId(View.generateViewId());
            answers.addView(button);
        }
        page.addView(answers);
        return page;
    }

    @Override
    public boolean isComplete() {
        // A missing answer shows a toast here, so callers only need the false result to keep the
        // user on the page.
        if (getSelectedValue() == null) {
            DialogUtils.showToast("请选择！");
            return false;
        }
        return true;
    }

    /** The picked answer's text; null before one is picked. */
    public String getSelectedValue() {
        // getCheckedRadioButtonId gives -1 when nothing is checked, and findViewById(-1) returns
        // null, so this yields null too.
        RadioButton picked = answers == null ? null : answers.findViewById(answers.getCheckedRadioButtonId());
        return picked == null ? null : picked.getText().toString();
    }
}
