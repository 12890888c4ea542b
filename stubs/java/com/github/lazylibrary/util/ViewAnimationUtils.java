// Stand-in for the unserved lazylibrary ViewAnimationUtils: fade a view out to GONE or in to VISIBLE.
package com.github.lazylibrary.util;

import android.view.View;

public class ViewAnimationUtils {

    public static void goneViewByAlpha(final View view, long duration) {
        view.animate().alpha(0f).setDuration(duration).withEndAction(new Runnable() {
            @Override
            public void run() {
                view.setVisibility(View.GONE);
            }
        });
    }

    public static void visibleViewByAlpha(View view) {
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1f).setDuration(300);
    }
}
