/*
 * Keeps a process-wide list of open activities in a lazily created singleton, so screens can be
 * finished by class or all at once.
 */
package com.telrevan.captain.utils;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 界面管理 BaseActivity 创建时加入 销毁时移除
 */
public class ActivityUtil {

    private static ActivityUtil instance;
    private List<Activity> activities = new ArrayList<>();

    public static ActivityUtil getAppManager() {
        if (instance == null) {
            instance = new ActivityUtil();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void finishActivity(Class<?> cls) {
        // Loops over a copy so the list can change while activities finish without breaking the
        // iteration; only instances of exactly this class match, not subclasses.
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass().equals(cls)) {
                activity.finish();
            }
        }
    }

    /**
     * 退出应用 关闭所有界面
     */
    public void AppExit(Context context) {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }
}
