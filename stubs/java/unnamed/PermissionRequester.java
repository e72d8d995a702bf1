package unnamed;

/** Stand-in for the XXPermissions type whose ResultCallback PermissionForwarder takes (not served; no member is used). */
public final class PermissionRequester {
    public interface ResultCallback {
    }
}
