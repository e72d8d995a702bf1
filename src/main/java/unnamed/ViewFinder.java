/*
 * Forwards each lookup unchanged to ButterKnife's internal Utils, so bound views get ButterKnife's
 * own required-view, typed-view and cast checks. The who argument names the binding in the error
 * message ButterKnife raises.
 */
package unnamed;

import android.view.View;

import butterknife.internal.Utils;

/** ButterKnife's view lookups under the name the view bindings use. */
public final class ViewFinder {
    public static View findRequiredView(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }

    public static <T> T castView(View view, int id, String who, Class<T> cls) {
        return Utils.castView(view, id, who, cls);
    }
}
