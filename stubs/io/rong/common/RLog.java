// Stand-in for the IM SDK (io.rong.common.RLog): the SDK's log helper, written to android.util.Log.
package io.rong.common;

import android.util.Log;

public class RLog {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void e(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }
}
