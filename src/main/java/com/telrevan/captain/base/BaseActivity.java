/*
 * Common base for the app's screens. Each instance registers itself with ActivityUtil's manager in
 * onCreate and unregisters in onDestroy. Each instance also gets a ProgressDialog that subclasses
 * show around requests. Post sends every request through a single static AsyncHttpClient, and
 * moveToNextPage starts another screen, with or without extras. Subclasses must call
 * super.onCreate first, because waitDialog and context are only set there.
 */
package com.telrevan.captain.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.telrevan.captain.utils.ActivityUtil;

public abstract class BaseActivity extends AppCompatActivity {

    private static AsyncHttpClient client = new AsyncHttpClient();//所有请求共用
    /**
     * Every screen's onCreate overwrites this with the same application context, so it outlives
     * any single screen.
     */
    public static Context mContext;//应用上下文
    public Context context;//当前界面
    public ProgressDialog waitDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        mContext = getApplicationContext();
        waitDialog = new ProgressDialog(this);
        ActivityUtil.getAppManager().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        ActivityUtil.getAppManager().removeActivity(this);
        super.onDestroy();
    }

    public abstract void initViews();

    public abstract void initToolbar();

    public abstract void refresh();

    public void Post(String url, RequestParams params, AsyncHttpResponseHandler handler) {
        client.post(url, params, handler);
    }

    public void Post(String url, AsyncHttpResponseHandler handler) {
        client.post(url, handler);
    }

    public void moveToNextPage(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * The bundle's keys become the started screen's intent extras. WebViewActivity, for example,
     * reads "url" and "title" from them.
     */
    public void moveToNextPage(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public View $(int id) {
        return findViewById(id);
    }

    public Context getContext() {
        return this;
    }
}
