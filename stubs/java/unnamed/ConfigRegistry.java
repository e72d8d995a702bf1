package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for an unidentified SDK's settings registry (not found): its groups by key, for ConfigAccessor. */
public final class ConfigRegistry {
    private static final ConfigRegistry INSTANCE = new ConfigRegistry();
    public final Map<String, ConfigGroup> groups = new HashMap<>();

    public static ConfigRegistry getInstance() {
        return INSTANCE;
    }

    public ConfigGroup getGroup(String key) {
        return groups.get(key);
    }
}
