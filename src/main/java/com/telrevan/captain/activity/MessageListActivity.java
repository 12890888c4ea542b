/*
 * Shows the logged-in user's notice messages in a vertical list. onCreate applies the day or night
 * theme and the matching status bar color, then sets up the RecyclerView with a MessageAdapter. It
 * then posts one request for page 1 with the user's token. If the response body's code is "200",
 * its data is handed to the adapter.
 */
package com.telrevan.captain.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.telrevan.captain.App;
import com.telrevan.captain.R;
import com.telrevan.captain.adapter.MessageAdapter;
import com.telrevan.captain.base.BaseActivity;
import com.telrevan.captain.bean.Message;
import com.telrevan.captain.databinding.ActivityMessageListBinding;
import com.telrevan.captain.utils.SPHelper;
import com.telrevan.captain.utils.ToastUtil;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

/**
 * 通知列表
 */
public class MessageListActivity extends BaseActivity{

    private ActivityMessageListBinding binding;
    private MessageAdapter messageAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * Set from SPHelper in onCreate (0 day, 1 night) and passed to both the binding and the
     * adapter.
     */
    private int type =0;//全局背景 默认白天
    /**
     * Sent with the request; onCreate passes its initial value 1, and nothing here changes it.
     */
    private int Page = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!SPHelper.getTheme(this)) {
            setTheme(R.style.AppTheme);
            type = 0;
        } else {
            setTheme(R.style.AppThemeNight);
            type = 1;
        }
        binding = ActivityMessageListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.setType(type);
        // setStatusBarColor exists only from Lollipop (API 21), hence the version check. The same
        // theme flag picks the day or night dark color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window =getWindow();
            if (!SPHelper.getTheme(this)) {
                window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
            } else {
                window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkNight));
            }

        }
        initToolbar();
        initViews();
        getData(Page);
    }

    @Override
    public void initViews() {
        //初始化集合数据控件
        binding.newsRecycler.setLayoutManager(mLayoutManager = new LinearLayoutManager(getContext()));
        messageAdapter = new MessageAdapter((BaseActivity) context,type);
        binding.newsRecycler.setAdapter(messageAdapter);
    }

    @Override
    public void initToolbar() {
        TextView title = binding.getRoot().findViewById(R.id.tv_title);
        title.setText("通知消息");
        binding.getRoot().findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void refresh() {

    }

    private void getData(final int pagesize){
        RequestParams request = new RequestParams();
        // Precondition: the application must hold a current user whose data is present, because
        // the token is read through that chain with no null check.
        request.add("token", App.getApplication().getCurrentUser().getData().getToken());
        // The page number goes out under the "pagesize" key as a decimal string.
        request.add("pagesize", pagesize+"");
        Post("http://m.app.example:8080/CaptainEnglish/otherController/GetNoticemessageEntityList", request, new TextHttpResponseHandler() {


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
                // This toast fires on any HTTP success; the body's own code is checked only
                // afterwards.
                ToastUtil.showToast("获取成功!");
                Message message = JSON.parseObject(responseString, Message.class);
                // code is compared as a string by calling equals on it, so the parsed Message must
                // carry a non-null code here.
                if (message.getCode().equals("200")) {
                    messageAdapter.setData(message.getData());
                }else {
                    ToastUtil.showToast("获取失败.");
                }
            }
        });
    }
}
