/*
 * Forwards error messages to android.util.Log under the caller's tag.
 */
package com.telrevan.captain.utils;

import android.util.Log;

/**
 * 日志
 */
public class L {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
