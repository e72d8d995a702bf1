package unnamed;

/** Stand-in for the AMap location SDK's scanned cell or Wi-Fi value (obfuscated in its jar): a key and its value, for ActiveTimeTracker. */
public interface ScoredItem {
    long getKey();

    int getValue();
}
