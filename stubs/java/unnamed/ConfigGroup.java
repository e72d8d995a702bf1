package unnamed;

/** Stand-in for a group of ConfigRegistry's settings (an unidentified SDK's): its entries by key. */
public interface ConfigGroup {
    ConfigEntry getEntry(String key);
}
