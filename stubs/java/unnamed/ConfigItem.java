package unnamed;

/** Stand-in for the values of a ConfigEntry (an unidentified SDK's): four texts and four flags. */
public interface ConfigItem {
    String getPrimaryValue();

    String getSecondaryValue();

    String getTertiaryValue();

    String getQuaternaryValue();

    boolean isPrimaryFlagSet();

    boolean isSecondaryFlagSet();

    boolean isTertiaryFlagSet();

    boolean isQuaternaryFlagSet();
}
