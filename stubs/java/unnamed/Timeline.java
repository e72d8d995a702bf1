package unnamed;

/** Stand-in for ExoPlayer 2's Timeline (not served): its windows, each with its manifest. */
public abstract class Timeline {
    public abstract int getWindowCount();

    public abstract Window getWindow(int index, Window window);

    public static final class Window {
        public Object manifest;
    }
}
