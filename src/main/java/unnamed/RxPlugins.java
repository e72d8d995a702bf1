package unnamed;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

/** RxJavaPlugins under the name Functions uses. */
public final class RxPlugins {
    public static void onError(Throwable error) {
        RxJavaPlugins.onError(error);
    }
}
