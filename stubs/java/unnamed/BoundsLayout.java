package unnamed;

import android.view.View;

/** Stand-in for androidx.transition's ViewUtilsApi21 (package-private there): sets a view's frame. */
public class BoundsLayout {
    public void setFrameBounds(View view, int left, int top, int right, int bottom) {
        view.setLeft(left);
        view.setTop(top);
        view.setRight(right);
        view.setBottom(bottom);
    }
}
