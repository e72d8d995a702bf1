package unnamed;

import com.alibaba.android.arouter.launcher.ARouter;

/** ARouter under the name the screens use. */
public final class Router {
    public static ARouter getInstance() {
        return ARouter.getInstance();
    }
}
