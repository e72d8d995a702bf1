package io.rong.callkit;

import android.content.Context;
import android.content.Intent;

import io.rong.callkit.util.ChanAppListhener;

/**
 * Stand-in for RongCloud CallKit's entry (RTC is not served): a one-to-one call starts only when
 * the open chat allows it, and then shows the call screen.
 */
public class RongCallKit {
    public enum CallMediaType {
        AUDIO, VIDEO
    }

    public static void startSingleCall(Context context, String targetId, CallMediaType mediaType) {
        ChanAppListhener bridge = ChanAppListhener.appListhener;
        if (bridge != null && bridge.getCallAppUIlistener() != null) {
            boolean allowed = mediaType == CallMediaType.AUDIO ? bridge.getCallAppUIlistener().voiceViewClick()
                    : bridge.getCallAppUIlistener().videoViewClick();
            if (!allowed) {
                return;
            }
        }
        context.startActivity(new Intent(context, SingleCallActivity.class)
                .putExtra("targetId", targetId).putExtra("mediaType", mediaType.name()));
    }
}
