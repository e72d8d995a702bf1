/*
 * Wraps a shared-element transition for starting an activity: make the options from the source
 * activity, the shared view and the transition name, then pass toBundle() as the start options.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;

/** ActivityOptionsCompat's shared-element transition under the name the screens use. */
public final class TransitionOptions {
    /**
     * Built only through makeSceneTransitionAnimation, so it is never null.
     */
    private final ActivityOptionsCompat options;

    private TransitionOptions(ActivityOptionsCompat options) {
        this.options = options;
    }

    public static TransitionOptions makeSceneTransitionAnimation(Activity activity, View view, String name) {
        return new TransitionOptions(ActivityOptionsCompat.makeSceneTransitionAnimation(activity, view, name));
    }

    public Bundle toBundle() {
        return options.toBundle();
    }
}
