/*
 * Keeps one shared ChanAppListhener, built from the Context of the first getInstance call, plus a
 * settable CallAppUIlistener. Later getInstance calls keep that instance and ignore their Context.
 */
package io.rong.callkit.util;

import android.content.Context;

public class ChanAppListhener {
    public CallAppUIlistener callAppUIlistener;

    public CallAppUIlistener getCallAppUIlistener() {
        return callAppUIlistener;
    }

    public void setCallAppUIlistener(CallAppUIlistener callAppUIlistener) {
        this.callAppUIlistener = callAppUIlistener;
    }

    public static ChanAppListhener appListhener;
    public Context context;

    public ChanAppListhener(Context context) {
        this.context = context;
    }

    public static void getInstance(Context context) {
        if (appListhener == null) {
            appListhener = new ChanAppListhener(context);
        }
    }
}
