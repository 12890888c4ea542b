/*
 * Runs the first step of registration: the user asks for an SMS code for a phone number and enters
 * it, and the server checks the pair. On success the screen moves to RegisterSetPwdActivity with
 * the phone and code. Both buttons check the phone with StringUtils before posting, and a
 * successful SMS request starts waitTimer, which keeps the code button disabled for 60 seconds.
 * The protocol link opens the user agreement in WebViewActivity.
 */
package com.telrevan.captain.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.telrevan.captain.R;
import com.telrevan.captain.base.BaseActivity;
import com.telrevan.captain.base.WebViewActivity;
import com.telrevan.captain.databinding.ActivityRegisterBinding;
import com.telrevan.captain.utils.StringUtils;
import com.telrevan.captain.utils.ToastUtil;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

public class RegisterActivity extends BaseActivity {
    ActivityRegisterBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRegisterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initToolbar();
        initViews();
    }

    @Override
    public void initViews() {
        binding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = binding.etCode.getText().toString().trim();
                // The code is checked before the phone, so a wrong length stops the flow even when
                // the phone is empty. The code must be exactly 4 characters after trimming.
                if (code.length() != 4) {
                    ToastUtil.showToast("请检查验证码位数.");
                    return;
                }
                String phone = binding.etPhone.getText().toString().trim();
                if (StringUtils.isEmpty(phone)) {
                    ToastUtil.showToast("请输入手机号");
                } else {
                    if (StringUtils.isPhone(phone)) {
                        Verification(phone, code);
                    } else {
                        ToastUtil.showToast("请检查手机格式.");
                    }
                }
            }
        });
        binding.btCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = binding.etPhone.getText().toString().trim();
                if (StringUtils.isEmpty(phone)) {
                    ToastUtil.showToast("请输入手机号");
                } else {
                    if (StringUtils.isPhone(phone)) {
                        GetCode(phone);
                    } else {
                        ToastUtil.showToast("请检查手机格式.");
                    }
                }
            }
        });
        binding.tvUserProtocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Passes the agreement page's URL and title to the web view screen in the bundle.
                bundle.putString("url", "http://api.example:8080/CaptainEnglish/Userprotocol.html");
                bundle.putString("title", "用户协议");
                moveToNextPage(WebViewActivity.class, bundle);
            }
        });
    }

    @Override
    public void initToolbar() {
        TextView mTvTitle = findViewById(R.id.tv_title);
        mTvTitle.setText("注册");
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any running countdown so its ticks no longer update the button after the screen
        // is gone.
        waitTimer.cancel();
    }

    /**
     * A 60 s countdown with 1 s ticks. Each tick shows the whole seconds left; for example, 59999
     * ms left gives 59999/1000 = 59 and shows "59 S". The button stays unclickable until onFinish
     * restores its label and click.
     */
    CountDownTimer waitTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            binding.btCode.setText((int) (millisUntilFinished / 1000) + " S");
            binding.btCode.setClickable(false);
        }

        @Override
        public void onFinish() {
            binding.btCode.setText("获取验证码");
            binding.btCode.setClickable(true);
        }
    };

    /**
     * Requests an SMS code for the phone with sort "A". Only code "200" starts the countdown; any
     * other code shows the server's msg and leaves the button usable.
     */
    private void GetCode(String phone) {
        RequestParams params = new RequestParams();
        params.add("mobile", phone);
        params.add("sort", "A");
        Post("http://api.example:8080/CaptainEnglish/userInfoController/send_sms", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                waitDialog.setMessage("获取中...");
                waitDialog.show();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                waitDialog.dismiss();
                ToastUtil.showToast("获取失败!");
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                waitDialog.dismiss();
                JSONObject object = JSON.parseObject(responseString);
                if (!object.getString("code").equals("200")) {
                    ToastUtil.showToast(object.getString("msg"));
                    return;
                }
                ToastUtil.showToast("获取成功!");
                waitTimer.start();
            }
        });
    }

    /**
     * Checks the phone and code with the server. On success the same two values go to the next
     * screen, which finishes the registration.
     */
    private void Verification(String phone, String code) {
        RequestParams params = new RequestParams();
        params.add("mobile", phone);
        params.add("verify", code);
        Post("http://api.example:8080/CaptainEnglish/userInfoController/InsertUserinfoEntityVerify", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                waitDialog.setMessage("验证中...");
                waitDialog.show();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                waitDialog.dismiss();
                ToastUtil.showToast("验证失败!");
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                waitDialog.dismiss();
                JSONObject object = JSON.parseObject(responseString);
                // A null parse result is treated the same as code "200", and both paths pass code
                // and phone to RegisterSetPwdActivity.
                if (object == null) {
                    ToastUtil.showToast("验证成功!");
                    Bundle bundle = new Bundle();
                    bundle.putString("code", code);
                    bundle.putString("phone", phone);
                    moveToNextPage(RegisterSetPwdActivity.class, bundle);
                } else {
                    if (object.getString("code").equals("200")) {
                        ToastUtil.showToast("验证成功!");
                        Bundle bundle = new Bundle();
                        bundle.putString("code", code);
                        bundle.putString("phone", phone);
                        moveToNextPage(RegisterSetPwdActivity.class, bundle);
                    } else {
                        ToastUtil.showToast(object.getString("msg"));
                    }
                }
            }
        });
    }
}
