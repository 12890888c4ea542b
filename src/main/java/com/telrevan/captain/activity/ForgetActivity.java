/*
 * First step of password recovery. The user enters a phone number, asks the server to send an SMS
 * code, then submits the phone number and code to be checked. Inputs are validated locally before
 * each request, and a successful code request starts a 60-second countdown that locks the code
 * button. A passing check opens VerifyUserInfoActivity with the phone number and closes this
 * screen, and onDestroy cancels the countdown so its callbacks stop touching the views.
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
import com.telrevan.captain.databinding.ActivityForgetBinding;
import com.telrevan.captain.utils.StringUtils;
import com.telrevan.captain.utils.ToastUtil;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

public class ForgetActivity extends BaseActivity {


    ActivityForgetBinding binding;

    /**
     * Counts down 60 s in 1 s ticks. The cast binds to millisUntilFinished before the division, so
     * with 45,300 ms left the label reads 45 - 1 = 44, shown as "44 S". The button stays
     * unclickable until onFinish restores its text and clickability. The callbacks read binding
     * only after start, by which time onCreate has assigned it.
     */
    CountDownTimer waitTimer = new CountDownTimer(60000, 1000){
        public void onTick(long millisUntilFinished) {
            binding.btCode.setText((int)millisUntilFinished / 1000-1 + " S");
            binding.btCode.setClickable(false);
        }
        public void onFinish() {
            binding.btCode.setText("获取验证码");
            binding.btCode.setClickable(true);
        }

    };




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before initToolbar and initViews, since both find their
        // views through findViewById.
        binding=ActivityForgetBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initToolbar();
        initViews();
    }

    @Override
    public void initViews() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Checks run in order: empty phone, phone format, empty code. The first failure shows a
        // toast and stops, so InforVerify only receives a non-empty phone that passed
        // StringUtils.isPhone and a non-empty code.
        findViewById(R.id.btn_next).setOnClickListener(v -> {
            String phone=binding.etPhone.getText().toString().trim();
            String code=binding.etCode.getText().toString().trim();
            if(StringUtils.isEmpty(phone)){
                ToastUtil.showToast("请输入手机号码.");
                return;
            }
            if(!StringUtils.isPhone(phone)){
                ToastUtil.showToast("请检查手机号格式.");
                return;
            }
            if(StringUtils.isEmpty(code)){
                ToastUtil.showToast("请输入验证码.");
                return;
            }
            InforVerify(phone,code);
        });

        // Same phone checks as the next button, but the code field is not needed to request an
        // SMS.
        binding.btCode.setOnClickListener(v -> {
            String username=binding.etPhone.getText().toString().trim();
            if(StringUtils.isEmpty(username)){
                ToastUtil.showToast("请输入手机号");
                return;
            }
            if(!StringUtils.isPhone(username)){
                ToastUtil.showToast("请检查手机格式.");
                return;
            }
            GetCode(username);
        });



    }

    @Override
    public void initToolbar() {
        ((TextView) findViewById(R.id.tv_title)).setText("找回密码");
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks, which would otherwise keep updating binding after the
        // activity is gone.
        waitTimer.cancel();
    }


    /**
     * Sends the phone number with sort "B" to request an SMS code. The countdown starts only after
     * the server answers with code "200". A rejected request leaves the button usable and shows
     * the server's msg.
     */
    private void GetCode(String phone){
        RequestParams params=new RequestParams();
        params.add("mobile",phone);
        params.add("sort","B");
        Post("http://captain.example:8080/CaptainEnglish/userInfoController/send_sms", params, new TextHttpResponseHandler() {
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
    private void InforVerify(String phone,String verify){
        RequestParams params=new RequestParams();
        params.add("mobile",phone);
        params.add("verify",verify);
        Post("http://captain.example:8080/CaptainEnglish/userInfoController/UpdataPassWordVerify", params, new TextHttpResponseHandler() {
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
                // Here code is read as an int with fastjson's getIntValue, which gives 0 when the
                // key is missing. A response without a code therefore falls to the else branch.
                int code = object.getIntValue("code");
                if(code==200){
                    ToastUtil.showToast("验证成功!");
                    waitTimer.start();
                    // The phone number travels to VerifyUserInfoActivity under the key "mobile".
                    // finish removes this screen, so going back from the next page skips it, and
                    // onDestroy cancels the countdown just started.
                    Bundle bundle =new Bundle();
                    bundle.putString("mobile",phone);
                    moveToNextPage(VerifyUserInfoActivity.class,bundle);
                    finish();
                }else {
                    ToastUtil.showToast(object.getString("msg"));
                }
            }
        });
    }
}
