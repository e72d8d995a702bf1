/*
 * Sets a view's frame edges directly with View.setLeftTopRightBottom. The flag is static and
 * shared by every instance, so once any call hits NoSuchMethodError, all later calls do nothing.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.View;

public class FrameBoundsLayout extends BoundsLayout {
    public static boolean supported = true;

    @Override
    @SuppressLint({"NewApi"})
    public void setFrameBounds(View view, int left, int top, int right, int bottom) {
        if (supported) {
            try {
                view.setLeftTopRightBottom(left, top, right, bottom);
            } catch (NoSuchMethodError e) {
                // stop trying once the method is known to be missing
                supported = false;
            }
        }
    }
}
