/*
 * Collects profile details for the account named by the intent's "mobile" extra, as a verification
 * step before setting a password. The done button counts how many of the four fields (nickname,
 * WeChat, email, date) are filled and requires at least two. A non-empty email must also match
 * isEmail. Valid input goes to toRegister, which posts every field. On code "200" it opens
 * VerifySetPwdActivity with the same mobile and closes itself. The date field is filled only by
 * the year-month picker.
 */
package com.telrevan.captain.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.addapp.pickers.picker.DatePicker;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.telrevan.captain.R;
import com.telrevan.captain.base.BaseActivity;
import com.telrevan.captain.databinding.ActivityVerifyUserInfoBinding;
import com.telrevan.captain.utils.ToastUtil;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

/*验证信息*/
public class VerifyUserInfoActivity extends BaseActivity {
    private ActivityVerifyUserInfoBinding binding;
    /**
     * Read in initToolbar and forwarded to the password screen under the same "mobile" key.
     */
    private String mobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVerifyUserInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initToolbar();
        initViews();
    }

    @Override
    public void refresh() {

    }

    @Override
    public void initViews() {
        binding.tvTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker opens with August 2018 preselected.
                onYearMonthPicker(view,2018, 8);
            }
        });
        binding.btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Counts the filled fields. For example, a nickname plus a date gives 2 and
                // submits, while an email alone gives 1 and shows the toast.
                int num=0;
                String nickname=binding.etNickName.getText().toString().trim();
                String wechat=binding.etWeixinName.getText().toString().trim();
                String email=binding.etEmail.getText().toString().trim();
                String date=binding.tvTime.getText().toString().trim();
                if (!nickname.equals("")){
                    num=num+1;
                }
                if (!wechat.equals("")){
                    num=num+1;
                }
                // An empty email is accepted without counting. A malformed non-empty email stops
                // the whole submit here, before the date is counted.
                if (email.equals("")||isEmail(email)){
                    if (!email.equals("")){
                        num=num+1;
                    }
                }else {
                    ToastUtil.showToast("请检查邮箱格式");
                    return;
                }
                if (!date.equals("")){
                    num=num+1;
                }
                if(num<2){
                    ToastUtil.showToast("请至少输入两项内容");
                } else {
                    // Arguments follow toRegister's parameter order (nickname, date, wechat,
                    // email), not the order the fields were read.
                    toRegister(nickname,date,wechat,email);
                }
            }
        });
    }

    private void toRegister(String nickname, String date, String wechat, String email){
        RequestParams params = new RequestParams();
        // Every field is added, including empty ones, so the server always receives all five keys.
        params.add("mobile",mobile);
        params.add("nickname",nickname);
        params.add("mailbox",email);
        params.add("enrolmenttime",date);
        params.add("wechatnumber",wechat);
        Post("http://m.captain.example:8080/CaptainEnglish/userInfoController/UpdataPassWordInfo", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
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
                if(jsonObject.getString("code").equals("200")){
                    ToastUtil.showToast("设置成功!");
                    // VerifySetPwdActivity reads this bundle's "mobile" key as its phone.
                    Bundle bundle = new Bundle();
                    bundle.putString("mobile",mobile);
                    moveToNextPage(VerifySetPwdActivity.class,bundle);
                    // Closing this screen means going back from the password screen skips this
                    // one.
                    finish();
                }else{
                    ToastUtil.showToast(jsonObject.getString("msg"));
                }
            }
        });
    }

    private OptionsPickerView pvCustomOptions;
    private List<String> schools = new ArrayList<>();

    @Override
    public void initToolbar() {
        ((TextView) findViewById(R.id.tv_title)).setText("验证信息");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Set here during onCreate, before initViews attaches the done listener, so it is
        // available to toRegister.
        mobile=getIntent().getExtras().getString("mobile");
    }

    // 邮箱验证
    public boolean isEmail(String strEmail) {
        String strPattern = "^[a-zA-Z0-9_-]+@[a-zA-Z0-9_-]+(\\.[a-zA-Z0-9_-]+)+$";
        if (TextUtils.isEmpty(strPattern)) {
            return false;
        } else {
            return strEmail.matches(strPattern);
        }
    }

    /* 时间选择*/

    public void onYearMonthPicker(View view,int year, int month) {
        // mode 1: year and month only
        DatePicker picker = new DatePicker(this, 1);
        picker.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        picker.setWidth(picker.getScreenWidthPixels());
        // The range bounds are passed as year, month and day and limit which year-month pairs the
        // wheels offer.
        picker.setRangeStart(2010, 10, 14);
        picker.setRangeEnd(2020, 10, 11);
        // The preselected value comes from the caller's year and month arguments.
        picker.setSelectedItem(year, month);
        picker.setCanLinkage(true);
        picker.setWeightEnable(true);

        picker.setWheelModeEnable(true);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthPickListener() {
            @Override
            public void onDatePicked(String year, String month) {
                // The picked pair is toasted and written as year, hyphen, month into tvTime. The
                // done button reads that text as the date and sends it as enrolmenttime.
                ToastUtil.showToast(year + "-" + month );
                String str=year + "-" + month ;
                binding.tvTime.setText(str);
            }
        });
        picker.show();
    }
}
