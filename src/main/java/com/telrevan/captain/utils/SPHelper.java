/*
 * Stores the night-theme switch as a boolean in the shared preferences file, reading false when
 * nothing has been saved.
 */
package com.telrevan.captain.utils;

import android.content.Context;

/**
 * 主题 true 夜间模式
 */
public class SPHelper {

    private static final String KEY_THEME = "theme_night";

    public static boolean getTheme(Context context) {
        return (Boolean) SharedPreferencesUtils.getParam(context, KEY_THEME, false);
    }

    public static void setTheme(Context context, boolean night) {
        SharedPreferencesUtils.setParam(context, KEY_THEME, night);
    }
}
