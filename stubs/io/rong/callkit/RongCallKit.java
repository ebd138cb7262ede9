// Stand-in for the IM SDK (io.rong.callkit.RongCallKit): audio/video calls need the cloud's RTC service and native code,
// neither of which is here, so no call can start: each request is logged and nothing else happens.
package io.rong.callkit;

import android.content.Context;

import io.rong.common.RLog;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;

public class RongCallKit {
    private static final String TAG = "RongCallKit";

    public enum CallMediaType {
        CALL_MEDIA_TYPE_AUDIO, CALL_MEDIA_TYPE_VIDEO
    }

    public static void startSingleCall(Context context, String targetId, CallMediaType mediaType) {
        RLog.i(TAG, "no call service here; not starting " + mediaType + " call with " + targetId);
    }

    public static void startMultiCall(Context context, Conversation.ConversationType conversationType, String targetId,
                                      CallMediaType mediaType, ArrayList<String> userIds) {
        RLog.i(TAG, "no call service here; not starting " + mediaType + " call in " + conversationType.getName()
                + " " + targetId + " with " + userIds);
    }
}
