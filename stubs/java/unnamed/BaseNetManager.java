package unnamed;

import java.io.IOException;

/**
 * Stand-in for the AMap location SDK's network manager (obfuscated in its jar), which posts log
 * uploads to AMap's log server. That server can't be had here: every request fails.
 */
public final class BaseNetManager {
    public static void init() {
    }

    public static ResponseEntity process(LogUpdateRequest request) throws IOException {
        throw new IOException("AMap's log server can't be reached from here");
    }
}
