/*
 * Shows short toasts, defaulting to the application context so callers without an activity can
 * still show one.
 */
package com.telrevan.captain.utils;

import android.content.Context;
import android.widget.Toast;

import com.telrevan.captain.App;

public class ToastUtil {

    public static void showToast(String msg) {
        showToast(App.getApplication(), msg);
    }

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
