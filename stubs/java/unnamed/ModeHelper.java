package unnamed;

/** Stand-in for Xiaomi push's mode setting (not served). */
public final class ModeHelper {
    public static int mode;

    public static void setMode(int mode) {
        ModeHelper.mode = mode;
    }
}
