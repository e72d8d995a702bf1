package unnamed;

import android.content.Context;

/** dp to pixels on the device's screen. */
public class DensityUtil {
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
