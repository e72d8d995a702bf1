package unnamed;

import com.autonavi.aps.amapapi.utils.CoreUtil;

/** The error report of AMap's location jar (CoreUtil.reportError) under the name ReflectUtil uses. */
public final class ReportHelper {
    public static void report(Throwable error, String className, String method) {
        CoreUtil.reportError(error, className, method);
    }
}
