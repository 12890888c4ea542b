/*
 * Collects the old password, a new one and its repeat, checks them locally, and posts the change
 * with the session token. The button handler returns at the first failed check with a toast, and
 * only when every check passes does setPwd send the request. The server replies with JSON. The
 * change counts as done only when its code field is "200"; otherwise its msg is shown and the
 * screen stays open.
 */
package com.telrevan.captain.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.telrevan.captain.App;
import com.telrevan.captain.R;
import com.telrevan.captain.base.BaseActivity;
import com.telrevan.captain.databinding.ActivityModifyPwdBinding;
import com.telrevan.captain.utils.ToastUtil;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

/**
 * 修改密码
 */
public class ModifyPwdActivity extends BaseActivity {
    ActivityModifyPwdBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityModifyPwdBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initToolbar();
        initViews();
    }

    @Override
    public void initViews() {
        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String oldPwd= binding.etOldPwd.getText().toString().trim();
                String newPwd= binding.etNewPwd.getText().toString().trim();
                String newPwdRe= binding.etNewPwdRe.getText().toString().trim();
                // All values are trimmed first, so input made only of spaces counts as empty and
                // surrounding spaces never reach the server.
                if(oldPwd.equals("")){
                    ToastUtil.showToast("请输入旧密码.");
                    return;
                }

                if(newPwd.equals("")){
                    ToastUtil.showToast("请输入新密码.");
                    return;
                }
                if(newPwdRe.equals("")){
                    ToastUtil.showToast("请确认新密码.");
                    return;
                }
                // Both passwords must be at least 8 characters after trimming; the new one is
                // checked first.
                if(newPwd.length()<8){
                    ToastUtil.showToast("新密码位数应大于等于等于8位.");
                    return;
                }
                if(oldPwd.length()<8){
                    ToastUtil.showToast("旧密码位数应大于等于等于8位.");
                    return;
                }
                // The repeat is compared after the length checks, so a short new password is
                // reported before a mismatch.
                if(!newPwd.equals(newPwdRe)){
                    ToastUtil.showToast("两次输入密码不相同.");
                    return;
                }



                // For example "abcd1234" passes, "abcdefgh" fails for lacking a digit, and
                // "abcd-1234" fails on the hyphen.
                if(!isLetterDigit(newPwd)){
                    ToastUtil.showToast("密码应该包含8-16位数字、字符组合.");
                    return;
                }


                setPwd(oldPwd,newPwd);


            }
        });
    }

    @Override
    public void initToolbar() {
        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText("修改密码");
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

    private void setPwd(String oldpassword, String newpassword){



        RequestParams params = new RequestParams();
        // The token is read from the current user at call time rather than cached by this screen.
        params.add("token", App.getApplication().getCurrentUser().getData().getToken());
        params.add("oldpassword", oldpassword);
        params.add("newpassword", newpassword);


        Post("http://m.captain-server.example:8080/CaptainEnglish/userInfoController/updateUserinfoEntityPassWord", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                waitDialog.setMessage("修改中...");
                waitDialog.show();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                waitDialog.dismiss();
                ToastUtil.showToast("修改失败!");
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                waitDialog.dismiss();

                // An HTTP success is not enough: the body's code must equal "200", and any other
                // code shows the server's msg and leaves the screen open.
                if (!JSON.parseObject(responseString).getString("code").equals("200")) {
                    ToastUtil.showToast(JSON.parseObject(responseString).getString("msg"));
                    return;
                }
                ToastUtil.showToast("修改成功!");
                finish();
            }
        });
    }

    /**
     * The loop records whether any digit and any letter occur. The regex then requires every
     * character to be an ASCII letter or digit, so a string with a non-ASCII letter such as
     * "é1234567" fails even though isLetter accepts it.
     */
    public boolean isLetterDigit(String str){
        boolean isDigit = false;//定义一个boolean值，用来表示是否包含数字
        boolean isLetter = false;//定义一个boolean值，用来表示是否包含字母
        for(int i=0;i<str.length();i++){
            if(Character.isDigit(str.charAt(i))){   //用char包装类中的判断数字的方法判断每一个字符
                isDigit = true;
            }else if(Character.isLetter(str.charAt(i))){  //用char包装类中的判断字母的方法判断每一个字符
                isLetter = true;
            }
        }
        String regex = "^[a-zA-Z0-9]+$";
        return isDigit && isLetter && str.matches(regex);
    }


}
