/*
 * Static network timeouts in milliseconds plus a retry cap. LONG_TIMEOUT_MS is computed once at
 * class load as twice TIMEOUT_MS, so later changes to TIMEOUT_MS do not affect it.
 */
package unnamed;

public final class NetworkConstants {

    public static int TIMEOUT_MS = 60 * 1000;

    public static int SECOND_MS = 1_000;

    public static int LONG_TIMEOUT_MS = TIMEOUT_MS * 2;

    public static int MAX_RETRY_COUNT = 100;
}
