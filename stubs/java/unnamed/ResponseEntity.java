package unnamed;

/** Stand-in for the AMap location SDK's HTTP response (obfuscated in its jar): the body. */
public class ResponseEntity {
    public byte[] data;
}
