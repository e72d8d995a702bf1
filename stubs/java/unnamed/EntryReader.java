package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/** Stand-in for the AMap location SDK's read of one disk-cache entry (obfuscated in its jar): the bytes of "<key>.0". */
public final class EntryReader {
    public static byte[] readEntry(DiskCache diskCache, String key) throws IOException {
        return Files.readAllBytes(new File(diskCache.getDirectory(), key + ".0").toPath());
    }
}
