package unnamed;

import java.util.List;

/** Stand-in for XXPermissions' OnPermissionCallback (not served): the answer to a permission request. */
public interface PermissionRequest {
    void onGranted(List<String> permissions, boolean all);

    void onDenied(List<String> permissions, boolean never);
}
