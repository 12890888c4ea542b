/*
 * Shows the version statement screen and requests its content from the server as soon as the
 * screen opens. A waiting dialog covers the request. The response is parsed into an About bean,
 * and only a failed request or a code other than "200" gives visible feedback, as a toast. A
 * successful response just closes the dialog, and none of its content is placed in the layout by
 * this code.
 */
package com.telrevan.captain.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.telrevan.captain.R;
import com.telrevan.captain.base.BaseActivity;
import com.telrevan.captain.bean.About;
import com.telrevan.captain.utils.ToastUtil;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

/**
 * 版本声明
 */
public class VersionActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set by resource id, without view binding, so the toolbar views are found
        // with findViewById.
        setContentView(R.layout.activity_version);
        initToolbar();
        initViews();
    }

    @Override
    public void initViews() {
        // The request starts on every creation of the screen; refresh does not repeat it.
        getData();
    }

    @Override
    public void initToolbar() {
        ((TextView) findViewById(R.id.tv_title)).setText("版本声明");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void refresh() {

    }

    private void getData(){
        // This Post overload sends no request parameters.
        Post("http://m.captain.example:8080/CaptainEnglish/CopyrightEntity.html", new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                waitDialog.setMessage("数据获取中...");
                waitDialog.show();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                waitDialog.dismiss();
                ToastUtil.showToast("获取失败.");
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                waitDialog.dismiss();
                // The whole response maps onto About, and its code is compared as the string
                // "200".
                About bean = JSON.parseObject(responseString,About.class);
                if(!bean.getCode().equals("200")) {
                    ToastUtil.showToast("获取失败.");
                }
            }
        });
    }
}
