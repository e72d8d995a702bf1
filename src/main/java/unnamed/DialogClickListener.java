package unnamed;

import android.view.View;

/** A click on one of a CommonDialog's click ids. */
public interface DialogClickListener {
    void onClick(DialogViewHolder holder, View view, CommonDialog dialog);
}
