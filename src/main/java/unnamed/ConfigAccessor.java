/*
 * Static helpers read values from a two-level registry. Each helper fetches a group from the
 * ConfigRegistry singleton by key, then an entry inside that group by a second key. If the group
 * or entry is missing, or the entry has no item, the string getters return "" and the boolean
 * checks return false.
 */
package unnamed;

public abstract class ConfigAccessor {

    /**
     * Yields null when the group or the entry is absent. getEntry runs only after the group has
     * passed its null check. A null from getItem is also passed on as null, and every caller
     * treats that the same as a missing entry.
     */
    public static ConfigItem findConfigItem(String groupKey, String entryKey) {
        ConfigEntry entry;
        ConfigGroup group = ConfigRegistry.getInstance().getGroup(groupKey);

        return group != null && (entry = group.getEntry(entryKey)) != null
                ? entry.getItem()
                : null;
    }

    /**
     * With an unknown group or entry key, the result is "" rather than null, so callers cannot
     * tell a missing item from an empty value. The other three string getters follow the same
     * pattern.
     */
    public static String getPrimaryValue(String groupKey, String entryKey) {
        ConfigItem configItem = findConfigItem(groupKey, entryKey);
        return configItem != null ? configItem.getPrimaryValue() : "";
    }

    public static String getSecondaryValue(String groupKey, String entryKey) {
        ConfigItem configItem = findConfigItem(groupKey, entryKey);
        return configItem != null ? configItem.getSecondaryValue() : "";
    }

    public static String getTertiaryValue(String groupKey, String entryKey) {
        ConfigItem configItem = findConfigItem(groupKey, entryKey);
        return configItem != null ? configItem.getTertiaryValue() : "";
    }

    public static String getQuaternaryValue(String groupKey, String entryKey) {
        ConfigItem configItem = findConfigItem(groupKey, entryKey);
        return configItem != null ? configItem.getQuaternaryValue() : "";
    }

    /**
     * Reads the flag from the entry itself, not from its item, so the result does not depend on
     * whether the entry has an item. It is false when the group or entry is absent.
     */
    public static boolean isPrimaryEnabled(String groupKey, String entryKey) {
        ConfigEntry entry;
        ConfigGroup group = ConfigRegistry.getInstance().getGroup(groupKey);

        return group != null
                && (entry = group.getEntry(entryKey)) != null
                && entry.isPrimaryEnabled();
    }

    public static boolean isSecondaryEnabled(String groupKey, String entryKey) {
        ConfigEntry entry;
        ConfigGroup group = ConfigRegistry.getInstance().getGroup(groupKey);

        return group != null
                && (entry = group.getEntry(entryKey)) != null
                && entry.isSecondaryEnabled();
    }

    /**
     * Reads the flag from the item found by findConfigItem and is false when any level is missing.
     * The other three flag checks follow the same pattern.
     */
    public static boolean isPrimaryFlagSet(String groupKey, String entryKey) {
        ConfigItem configItem = findConfigItem(groupKey, entryKey);
        return configItem != null && configItem.isPrimaryFlagSet();
    }

    public static boolean isSecondaryFlagSet(String groupKey, String entryKey) {
        ConfigItem configItem = findConfigItem(groupKey, entryKey);
        return configItem != null && configItem.isSecondaryFlagSet();
    }

    public static boolean isTertiaryFlagSet(String groupKey, String entryKey) {
        ConfigItem configItem = findConfigItem(groupKey, entryKey);
        return configItem != null && configItem.isTertiaryFlagSet();
    }

    public static boolean isQuaternaryFlagSet(String groupKey, String entryKey) {
        ConfigItem configItem = findConfigItem(groupKey, entryKey);
        return configItem != null && configItem.isQuaternaryFlagSet();
    }
}
