/*
 * Lists the current user's orders. onCreate sets up the RecyclerView with a RecordAdapter, and
 * getData then posts the token to the order endpoint. On a 200 code it hands the parsed list to
 * the adapter. initViews must run before getData, because the success callback writes into
 * adapter. A failure or a non-200 code only shows a toast and leaves the adapter as it was.
 */
package com.telrevan.captain.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.telrevan.captain.App;
import com.telrevan.captain.R;
import com.telrevan.captain.adapter.RecordAdapter;
import com.telrevan.captain.base.BaseActivity;
import com.telrevan.captain.base.PurchaseRecord;
import com.telrevan.captain.databinding.ActivityPurchaseRecordBinding;
import com.telrevan.captain.utils.ToastUtil;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

/**
 * 购买记录
 */
public class PurchaseRecordActivity extends BaseActivity {

    private ActivityPurchaseRecordBinding binding;
    private RecordAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPurchaseRecordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initToolbar();
        initViews();
        getData();
    }

    @Override
    public void initViews() {
        binding.newsRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RecordAdapter(this);
        binding.newsRecycler.setAdapter(adapter);
    }

    @Override
    public void initToolbar() {
        ((TextView) findViewById(R.id.tv_title)).setText("购买记录");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void refresh() {
    }

    private void getData() {
        RequestParams params = new RequestParams();
        // Requires a logged-in user, because the token is read through getCurrentUser without a
        // null check.
        params.add("token", App.getApplication().getCurrentUser().getData().getToken());
        Post("http://api.example:8080/CaptainEnglish/otherController/GetOrderEntityList", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                waitDialog.setMessage("请稍等...");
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
                // The numeric code check goes through a generic JSON object. PurchaseRecord keeps
                // code as a String.
                JSONObject object = JSON.parseObject(responseString);
                if (object.getIntValue("code") == 200) {
                    // The same response string is parsed a second time, into PurchaseRecord, to
                    // get its typed DataBean list for the adapter.
                    adapter.setData(JSON.parseObject(responseString, PurchaseRecord.class).getData());
                } else {
                    ToastUtil.showToast(object.getString("msg"));
                }
            }
        });
    }
}
