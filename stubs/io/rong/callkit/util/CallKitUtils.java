// Stand-in for the IM SDK (io.rong.callkit.util.CallKitUtils): the permissions an audio/video call needs.
package io.rong.callkit.util;

import android.Manifest;

public class CallKitUtils {
    public static String[] getCallpermissions() {
        return new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA};
    }
}
