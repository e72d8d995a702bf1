package unnamed;

import java.io.File;

/** Stand-in for XUpdate's IFileEncryptor (not served): does the file have the expected hash. */
public interface FileChecker {
    boolean matches(String expected, File file);
}
