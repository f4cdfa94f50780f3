/* Stand-in for the YM SDK's log helper: hands on to android.util.Log. */
package com.ym.sdk.utils;

import android.util.Log;

public class LogUtil {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
