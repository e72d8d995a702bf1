package unnamed;

import java.util.List;

/**
 * Stand-in for XXPermissions' OnPermissionCallback (not served), under the app's name: which of
 * the asked permissions were granted, and which denied (never: the user asked not to be asked
 * again).
 */
public interface PermissionRequest {
    void onGranted(List<String> permissions, boolean all);

    void onDenied(List<String> permissions, boolean never);
}
