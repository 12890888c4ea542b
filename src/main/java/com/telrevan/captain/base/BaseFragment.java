/*
 * Base for fragments that hands requests and navigation to the host activity. onAttach stores the
 * host and creates the fragment's own ProgressDialog, so Post and moveToNextPage work only after
 * the fragment is attached.
 */
package com.telrevan.captain.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

public abstract class BaseFragment extends Fragment {

    public BaseActivity context;//所在的界面
    public ProgressDialog waitDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to extend BaseActivity. Attaching to any other activity
        // throws ClassCastException here.
        this.context = (BaseActivity) context;
        waitDialog = new ProgressDialog(context);
    }

    public abstract void initViews();

    public abstract void initToolbar();

    public abstract void refresh();

    public void Post(String url, RequestParams params, AsyncHttpResponseHandler handler) {
        context.Post(url, params, handler);
    }

    public void Post(String url, AsyncHttpResponseHandler handler) {
        context.Post(url, handler);
    }

    public void moveToNextPage(Class<?> cls) {
        context.moveToNextPage(cls);
    }

    public void moveToNextPage(Class<?> cls, Bundle bundle) {
        context.moveToNextPage(cls, bundle);
    }
}
