/*
 * inflate makes dialog_type with no parent and hands it to bind. bind casts the root to
 * LinearLayout and looks up the four option TextViews by id. The fields are fixed once made, and
 * getRoot returns the same root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gb.ygbh.R;

/**
 * View binding for dialog_type.
 */
public final class DialogTypeBinding {
  public final LinearLayout rootView;

  public final TextView option1;

  public final TextView option2;

  public final TextView option3;

  public final TextView option4;

  public DialogTypeBinding(LinearLayout rootView, TextView option1, TextView option2,
      TextView option3, TextView option4) {
    this.rootView = rootView;
    this.option1 = option1;
    this.option2 = option2;
    this.option3 = option3;
    this.option4 = option4;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogTypeBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.dialog_type, null, false));
  }

  public static DialogTypeBinding bind(View rootView) {
    // A root of another type throws ClassCastException, and an option id that is not found leaves
    // that field null.
    return new DialogTypeBinding((LinearLayout) rootView, rootView.findViewById(R.id.option1),
        rootView.findViewById(R.id.option2), rootView.findViewById(R.id.option3),
        rootView.findViewById(R.id.option4));
  }
}
