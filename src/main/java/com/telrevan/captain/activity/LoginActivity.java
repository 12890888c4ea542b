/*
 * Lets a user sign in with a phone number and either an SMS verification code or a password, and
 * links to registration, password recovery and the user agreement page. One click listener handles
 * every tappable view. The status field, set by the two mode tabs, decides the hint, the input
 * type, the request parameter and the endpoint. Requesting a code starts a 60-second countdown
 * that locks the code button. A successful login stores the user on the application object and in
 * shared preferences, then replaces the task with MainActivity.
 */
package com.telrevan.captain.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.telrevan.captain.App;
import com.telrevan.captain.R;
import com.telrevan.captain.base.BaseActivity;
import com.telrevan.captain.base.WebViewActivity;
import com.telrevan.captain.bean.User;
import com.telrevan.captain.databinding.ActivityLoginBinding;
import com.telrevan.captain.utils.SharedPreferencesUtils;
import com.telrevan.captain.utils.StringUtils;
import com.telrevan.captain.utils.ToastUtil;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

public class LoginActivity extends BaseActivity implements View.OnClickListener{

    private ActivityLoginBinding binding;
    /**
     * Shared by onClick and Login. With 0, etPwd is sent under "verify" to the code-login
     * endpoint. With 1, it is sent under "password" to the password endpoint. It starts at 0, so
     * code login is the default mode.
     */
    private int status = 0;//登录类型  0 验证码登录  1密码登录


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initToolbar();
        initViews();
    }


    @Override
    public void initViews() {
        // Every clickable view shares this activity as its listener, and onClick tells them apart
        // by view id, so a new button needs a listener here and a case there.
        binding.tvForgotPwd.setOnClickListener(this);
        binding.tvRegister.setOnClickListener(this);
        binding.btnLogin.setOnClickListener(this);
        binding.tvQuickLogin.setOnClickListener(this);
        binding.tvPasswordLogin.setOnClickListener(this);
        binding.tvUserProtocol.setOnClickListener(this);
        binding.btCode.setOnClickListener(this);
        binding.ivBack.setOnClickListener(this);
    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void refresh() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so no onTick or onFinish touches this activity's views after it is
        // destroyed; cancelling a timer that never started does nothing.
        waitTimer.cancel();
    }


    @Override
    public void onClick(View v) {
        // Read once before the switch, but only the code and login branches use it.
        String phone = binding.etPhone.getText().toString();
        switch (v.getId()) {
            case R.id.iv_back: {
                finish();
                break;
            }
            case R.id.bt_code: {

                // The empty check runs before the format check, so a blank field gets the "enter
                // number" prompt rather than the format warning.
                if (StringUtils.isEmpty(phone)) {
                    ToastUtil.showToast("请输入手机号.");
                    return;
                }
                if (!StringUtils.isPhone(phone)) {
                    ToastUtil.showToast("请检查手机号格式.");
                    return;
                }
                // The countdown does not start here; it starts only after the server answers with
                // code 200.
                GetCode(phone);
                break;
            }
            case R.id.tv_quick_login: {
                binding.vStatusOne.setVisibility(View.VISIBLE);
                binding.vStatusTwo.setVisibility(View.INVISIBLE);
                binding.btCode.setVisibility(View.VISIBLE);
                binding.etPwd.setHint("请输入验证码");
                binding.etPwd.setInputType(InputType.TYPE_CLASS_NUMBER);
                // Keeps the typed text only when already in code mode. Switching from password
                // mode clears it, so a password is never left in the field as a code. Example:
                // status 1, tap this tab, status==0 is false, field set to "", then status becomes
                // 0.
                binding.etPwd.setText((status==0) ? binding.etPwd.getText().toString() : "");
                status = 0;
                break;
            }
            case R.id.tv_password_login: {
                binding.vStatusOne.setVisibility(View.INVISIBLE);
                binding.vStatusTwo.setVisibility(View.VISIBLE);
                binding.btCode.setVisibility(View.INVISIBLE);
                binding.etPwd.setHint("请输入密码");
                // Adding the password variation to TYPE_CLASS_TEXT masks the characters, while
                // code mode uses a number-only keyboard.
                binding.etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                // Mirrors the code tab: text survives only a tap on the tab already active.
                binding.etPwd.setText((status==1) ? binding.etPwd.getText().toString() : "");
                status = 1;
                break;
            }
            case R.id.btn_login: {
                String pwd = binding.etPwd.getText().toString();
                if (StringUtils.isEmpty(phone)) {
                    ToastUtil.showToast("请输入手机号");
                    return;
                }
                if (!StringUtils.isPhone(phone)) {
                    ToastUtil.showToast("请检查手机格式是否有误.");
                    return;
                }
                if (StringUtils.isEmpty(pwd)) {
                    // The same field holds either secret, so the prompt follows status.
                    ToastUtil.showToast(status == 1 ? "请输入密码" : "请输入验证码");
                    return;
                }

                Login(phone, pwd);
                break;
            }
            case R.id.tv_register: {
                moveToNextPage(RegisterActivity.class);
                break;
            }
            case R.id.tv_forgot_pwd: {
                moveToNextPage(ForgetActivity.class);
                break;
            }
            case R.id.tv_user_protocol:{
                Bundle bundle = new Bundle();
                bundle.putString("url", "http://m.app.example:8080/CaptainEnglish/Userprotocol.html");
                bundle.putString("title", "用户协议");
                // The page address and its title travel as the "url" and "title" extras.
                moveToNextPage(WebViewActivity.class, bundle);
                break;
            }
        }
    }


    /**
     * Counts 60000 ms in 1000 ms steps. It is started only by a successful GetCode response and is
     * cancelled in onDestroy.
     */
    CountDownTimer waitTimer = new CountDownTimer(60000, 1000) {
        /**
         * 固定间隔被调用,每隔1000毫秒回调一次
         *
         * @param millisUntilFinished
         */
        @Override
        public void onTick(long millisUntilFinished) {
            // The division, cast and subtraction happen before the string concatenation. With
            // 30500 ms left, this shows 30500/1000 = 30, minus 1, as "29 S". Disabling the button
            // on every tick keeps it locked for the whole countdown.
            binding.btCode.setText((int) (millisUntilFinished / 1000) - 1 + " S");
            binding.btCode.setClickable(false);
        }

        /**
         * 倒计时完成后被调用
         */
        @Override
        public void onFinish() {
            // Restores the label and makes the button clickable again so another code can be
            // requested.
            binding.btCode.setText("获取验证码");
            binding.btCode.setClickable(true);
        }
    };

    /**
     * 登录
     *
     * @param phone
     * @param pwd
     */
    private void Login(String phone, String pwd) {
        RequestParams request = new RequestParams();
        request.add("mobile", phone);
        // The parameter key and the endpoint below both follow status, so they always match each
        // other.
        request.add(status == 1 ? "password" : "verify", pwd);
        Post(status == 1 ? "http://m.app.example:8080/CaptainEnglish/userInfoController/PasswordLogin"
                : "http://m.app.example:8080/CaptainEnglish/userInfoController/VerifyLogin", request, new TextHttpResponseHandler() {

            @Override
            public void onStart() {
                super.onStart();
                waitDialog.setMessage("登录中...");
                waitDialog.show();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                waitDialog.dismiss();
                ToastUtil.showToast("登录失败!");
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                waitDialog.dismiss();
                // The body is parsed twice: first generically to read code, then into User only
                // when code is 200. fastjson's getIntValue gives 0 for a missing code, which lands
                // in the last branch.
                JSONObject json = JSON.parseObject(responseString);
                if (json.getIntValue("code") == 200) {
                    User user = JSON.parseObject(responseString, User.class);
                    // The user is kept in memory on the application object. The raw response is
                    // saved under "data" with "status" set to "1" in shared preferences.
                    App.getApplication().setUser(user);
                    ToastUtil.showToast("登录成功!");
                    SharedPreferencesUtils.setParam(LoginActivity.this, "data", responseString);
                    SharedPreferencesUtils.setParam(LoginActivity.this, "status", "1");
                    Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                    // NEW_TASK together with CLEAR_TASK removes this activity and everything
                    // beneath it, so Back from the main screen cannot return here.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else if (json.getIntValue("code") == 403) {
                    // Code 403 means the number has no account, so the user is sent to
                    // registration with a prompt.
                    moveToNextPage(RegisterActivity.class);
                    ToastUtil.showToast("手机号未注册，请前往注册");
                } else {
                    ToastUtil.showToast(json.getString("msg"));
                }
            }
        });
    }

    /**
     * 获取验证码
     *
     * @param phone
     */
    private void GetCode(String phone) {
        RequestParams request = new RequestParams();
        request.add("mobile", phone);
        request.add("sort", "B");

        Post("http://m.app.example:8080/CaptainEnglish/userInfoController/send_sms", request, new TextHttpResponseHandler() {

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
                JSONObject json = JSON.parseObject(responseString);
                if (json.getIntValue("code") == 200) {
                    ToastUtil.showToast("获取成功!");
                    // Because the countdown starts only here, the button stays clickable after a
                    // failed or rejected request.
                    waitTimer.start();
                } else if (json.getIntValue("code") == 403) {
                    // A code request for an unregistered number is handled the same way as in
                    // Login and leads to registration.
                    moveToNextPage(RegisterActivity.class);
                    ToastUtil.showToast("手机号未注册，请前往注册.");
                } else {
                    ToastUtil.showToast(json.getString("msg"));
                }
            }
        });
    }


}
