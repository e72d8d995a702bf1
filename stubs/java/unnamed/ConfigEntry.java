package unnamed;

/** Stand-in for one entry of a ConfigGroup (an unidentified SDK's): its item and two switches. */
public interface ConfigEntry {
    ConfigItem getItem();

    boolean isPrimaryEnabled();

    boolean isSecondaryEnabled();
}
