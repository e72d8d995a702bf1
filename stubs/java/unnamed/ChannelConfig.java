package unnamed;

/** Stand-in for Xiaomi push's channel settings (not served): the default ones. */
public final class ChannelConfig {
    private static final ChannelConfig DEFAULT = new ChannelConfig();

    public static ChannelConfig getDefault() {
        return DEFAULT;
    }
}
