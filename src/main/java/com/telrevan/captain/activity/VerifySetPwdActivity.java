/*
 * Lets the user choose a new password for the phone number passed in the launching intent's
 * "mobile" extra, then sends it to the server. The next button's click handler runs the local
 * checks in a fixed order, shows the first failing one as a toast, and calls setPwd only when
 * every check passes. setPwd posts the mobile and password, and the response's "code" field
 * decides whether the screen closes or shows the server's "msg". The phone is read in initToolbar
 * during onCreate, so it is set before any click can reach setPwd.
 */
package com.telrevan.captain.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.telrevan.captain.R;
import com.telrevan.captain.base.BaseActivity;
import com.telrevan.captain.databinding.ActivityRegisterSetPwdBinding;
import com.telrevan.captain.utils.StringUtils;
import com.telrevan.captain.utils.ToastUtil;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

/*设置密码*/
public class VerifySetPwdActivity extends BaseActivity {
    /**
     * Inflated in onCreate before initToolbar runs, because initToolbar attaches the next-button
     * listener through it.
     */
    private ActivityRegisterSetPwdBinding binding;
    /**
     * Account key sent with the new password; it is filled from the intent's "mobile" extra.
     */
    private String phone;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRegisterSetPwdBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initToolbar();
        initViews();
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initToolbar() {
        ((TextView) findViewById(R.id.tv_title)).setText("设置密码");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String newPwd = binding.etNewPwd.getText().toString().trim();
                // Despite its name, etOldPwd holds the repeated entry of the new password, and it
                // is compared with newPwd below.
                String oldPwd = binding.etOldPwd.getText().toString().trim();
                // Checks run as empty, then length of at least 8, then equality, then content. For
                // example, "abc12345" typed twice passes all of them and reaches setPwd, while
                // "12345678" typed twice fails only at isLetterDigit.
                if(StringUtils.isEmpty(newPwd)){
                    ToastUtil.showToast("请输入新密码.");
                } else if(StringUtils.isEmpty(oldPwd)){
                    ToastUtil.showToast("请确认新密码.");
                }else if(newPwd.length()<8){
                    ToastUtil.showToast("新密码位数应大于等于等于8位.");
                }else if(oldPwd.length()<8){
                    ToastUtil.showToast("新密码位数应大于等于等于8位.");
                }else if(!newPwd.equals(oldPwd)){
                    ToastUtil.showToast("两次输入密码不相同.");
                } else if(!isLetterDigit(newPwd)){
                    ToastUtil.showToast("密码应该包含8-16位数字、字符组合.");
                }else{
                    setPwd(newPwd);
                }
            }
        });

        // getExtras() is null when the intent carries no extras, so whoever starts this screen
        // must put "mobile" in a bundle.
        Bundle bundle = getIntent().getExtras();
        phone = bundle.getString("mobile");

    }

    @Override
    public void refresh() {

    }

    private void setPwd(String password) {
        RequestParams params = new RequestParams();
        params.add("mobile",phone);
        params.add("password",password);
        // Post comes from BaseActivity, and the handler below receives the start, failure and
        // success callbacks for this request.
        Post("http://m.captain.example:8080/CaptainEnglish/userInfoController/UpdataPassWord", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                // waitDialog is shared from BaseActivity; it is shown here and dismissed in both
                // outcomes.
                waitDialog.setMessage("设置中...");
                waitDialog.show();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                waitDialog.dismiss();
                ToastUtil.showToast("设置失败!");
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                waitDialog.dismiss();
                JSONObject jsonObject = JSON.parseObject(responseString);
                // The code is compared as the string "200", and any other value shows the server's
                // message and keeps the screen open.
                if(jsonObject.getString("code").equals("200")){
                    ToastUtil.showToast("设置成功!");
                    finish();
                }else{
                    ToastUtil.showToast(jsonObject.getString("msg"));
                }
            }
        });
    }


    /*是否包含数字和字母*/
    public boolean isLetterDigit(String str) {

        // The regex admits only ASCII letters and digits, so a space or a non-ASCII letter makes
        // the result false even if both flags are set.
        String regex = "^[a-zA-Z0-9]+$";

        boolean isDigit = false;//定义一个boolean值，用来表示是否包含数字

        boolean isLetter = false;//定义一个boolean值，用来表示是否包含字母

        // The else-if counts each character as at most one kind. For example, "abcd1234" sets both
        // flags, but "abcdefgh" leaves isDigit false and fails.
        for (int i = 0; i < str.length(); i++) {   //循环遍历字符串

            if (Character.isDigit(str.charAt(i))) {     //用char包装类中的判断数字的方法判断每一个字符

                isDigit = true;

            } else

            if (Character.isLetter(str.charAt(i))) {   //用char包装类中的判断字母的方法判断每一个字符

                isLetter = true;

            }

        }

        boolean regexStr = str.matches(regex);

        return isDigit&&isLetter&&regexStr;

    }
}
