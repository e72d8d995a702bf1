/*
 * Saves an editor's pending changes with apply, which returns before the disk write and reports no
 * result.
 */
package unnamed;

import android.content.SharedPreferences;

public final class SharedPreferencesUtil {
    public static void applyEdits(SharedPreferences.Editor editor) {
        editor.apply();
    }
}
