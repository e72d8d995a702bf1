package unnamed;

/** Stand-in for the AMap location SDK's log upload request (obfuscated in its jar): the payload and its log type. */
public class LogUpdateRequest {
    public final byte[] data;
    public final String key;

    public LogUpdateRequest(byte[] data, String key) {
        this.data = data;
        this.key = key;
    }
}
