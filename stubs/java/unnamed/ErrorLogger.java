package unnamed;

import com.autonavi.aps.amapapi.utils.CoreUtil;

/** The error report of AMap's location jar (CoreUtil.reportError) under the name LogFileUploader uses. */
public final class ErrorLogger {
    public static void log(Throwable error, String className, String method) {
        CoreUtil.reportError(error, className, method);
    }
}
