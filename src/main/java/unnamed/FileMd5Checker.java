/*
 * Checks a file against an expected MD5 hex string, ignoring case. A null or empty expected value
 * matches any file without hashing it.
 */
package unnamed;

import android.text.TextUtils;

import java.io.File;

public class FileMd5Checker implements FileChecker {
    @Override
    public boolean matches(String expected, File file) {
        return TextUtils.isEmpty(expected) || expected.equalsIgnoreCase(computeMd5(file));
    }

    public String computeMd5(File file) {
        return Md5Utils.computeMd5(file);
    }
}
