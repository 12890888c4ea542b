/*
 * Holds process-wide state. onCreate stores the instance in a static field so getApplication can
 * reach it from any class, and the instance carries the logged-in user and the bundle kept for a
 * rerun. getApplication returns null until onCreate has run.
 */
package com.telrevan.captain;

import android.app.Application;
import android.os.Bundle;

import com.telrevan.captain.bean.User;

public class App extends Application {

    private static App application;
    private User user;//当前登录用户 未登录为null
    private Bundle bundle;//模拟测试的参数 "再来一次"时使用

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
    }

    public static App getApplication() {
        return application;
    }

    public User getCurrentUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }
}
