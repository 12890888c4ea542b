/*
 * Collects a newly registered user's profile and submits it with the token passed in the launching
 * Intent. The profile is a nickname, WeChat ID, email, school and a year-month enrolment time. The
 * school comes from a fixed option list shown in a dialog picker, and the time comes from a
 * year-month wheel picker. Both pickers write their choice into text views that the Done button
 * later reads. After validation, toRegister posts the fields. On a server code of 200 it clears
 * the stored login data and restarts the login screen in a fresh task.
 */
package com.telrevan.captain.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.addapp.pickers.picker.DatePicker;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.telrevan.captain.R;
import com.telrevan.captain.base.BaseActivity;
import com.telrevan.captain.databinding.ActivityRegisterAddInfoBinding;
import com.telrevan.captain.utils.SharedPreferencesUtils;
import com.telrevan.captain.utils.ToastUtil;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class RegisterAddInfoActivity extends BaseActivity {

    /**
     * View binding inflated in onCreate; every listener reads and writes the screen through it, so
     * it must be set before initToolbar and initViews run.
     */
    private ActivityRegisterAddInfoBinding binding;
    private OptionsPickerView pvCustomOptions;
    /**
     * Option labels for the school picker; the picker's selected index maps straight into this
     * list, so it must be filled before setPicker is called.
     */
    private List<String> schools = new ArrayList<>();
    /**
     * Set from the launching Intent's "token" extra in initToolbar and sent as the first parameter
     * of the profile update.
     */
    private String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityRegisterAddInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // initToolbar reads the token and initViews only registers listeners; the picker is built
        // after them, which works because the school listener reads pvCustomOptions only when it
        // is clicked.
        initToolbar();
        initViews();
        initCustomOptionPicker();
    }

    private void initCustomOptionPicker() {
        //选项1
        schools.add("中国民航飞行学院");
        schools.add("北京航空航天大学");
        schools.add("南京航空航天大学");
        schools.add("中国民航大学");
        schools.add("滨州学院");
        schools.add("沈阳航空航天大学");
        schools.add("黑龙江八一农垦大学");
        schools.add("安阳工学院");
        schools.add("南昌航空大学");
        schools.add("山东交通学院");
        schools.add("北京理工大学珠海学院");
        schools.add("常州工学院");
        schools.add("其他");

        // On confirm, options1 is the index of the chosen row, so the first row gives index 0 and
        // the first list entry is shown in the school field.
        pvCustomOptions = new OptionsPickerBuilder(RegisterAddInfoActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                binding.tvSchool.setText(schools.get(options1));
            }
        }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvSubmit = v.findViewById(R.id.tv_finish);
                TextView tvAdd = v.findViewById(R.id.tv_add);
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData hands the wheel's current selection to the select listener
                        // above, and the dialog is closed afterwards.
                        pvCustomOptions.returnData();
                        pvCustomOptions.dismiss();
                    }
                });
            }
        }).isDialog(true).build();
        pvCustomOptions.setPicker(schools);
    }

    @Override
    public void initViews() {
        binding.tvSchool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pvCustomOptions.show();
            }
        });

        binding.tvTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the year-month picker preset to 2018 and month 8 on every tap, whatever
                // was picked before.
                onYearMonthPicker(v, 2018, 8);
            }
        });

        binding.btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fields are trimmed, so input of only spaces counts as empty.
                String name = binding.etNickName.getText().toString().trim();
                String weixin = binding.etWeixinName.getText().toString().trim();
                String emal = binding.etEmail.getText().toString().trim();
                String school = binding.tvSchool.getText().toString().trim();
                String time = binding.tvTime.getText().toString().trim();
                // The checks run in this order and only the first failure is shown as a toast; the
                // request is sent only when every check passes.
                if (name.equals("")) {
                    ToastUtil.showToast("请输入昵称.");
                } else if (weixin.equals("")) {
                    ToastUtil.showToast("请输入微信号码.");
                } else if (emal.equals("")) {
                    ToastUtil.showToast("请输入电子邮箱.");
                } else if (!isEmail(emal)) {
                    ToastUtil.showToast("请检查电子邮箱格式.");
                } else if (school.equals("")) {
                    ToastUtil.showToast("请选择在读学校.");
                } else if (time.equals("")) {
                    ToastUtil.showToast("请选择时间.");
                } else {
                    toRegister(name, school, time, weixin, emal);
                }
            }
        });
    }

    @Override
    public void initToolbar() {
        ((TextView) findViewById(R.id.tv_title)).setText("请完善个人信息");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The token is fetched here, so this method must run before any submit; "token" is the key
        // the password screen puts in its bundle.
        token = getIntent().getExtras().getString("token");
    }

    @Override
    public void refresh() {

    }

    /**
     * Parameter order differs from the local order at the call site: nickname, school, time,
     * WeChat, then email.
     */
    private void toRegister(String nickname, String school, String enrolmenttime, String wechatnumber, String mailbox) {
        RequestParams params = new RequestParams();
        params.add("token", token);
        params.add("nickname", nickname);
        params.add("mailbox", mailbox);
        params.add("school", school);
        params.add("enrolmenttime", enrolmenttime);
        params.add("wechatnumber", wechatnumber);
        Post("http://api.captain.example:8080/CaptainEnglish/userInfoController/updateUserinfoEntity", params, new TextHttpResponseHandler() {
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
                // The reply is read as JSON; any code other than 200 shows the server's msg and
                // leaves the user on this screen to try again.
                JSONObject object = JSON.parseObject(responseString);
                if (object.getIntValue("code") != 200) {
                    ToastUtil.showToast(object.getString("msg"));
                    return;
                }
                ToastUtil.showToast("设置成功!");
                //清空之前保存在sp里面的登录信息
                SharedPreferencesUtils.setParam(RegisterAddInfoActivity.this,"status","0");
                SharedPreferencesUtils.setParam(RegisterAddInfoActivity.this,"phone","");
                SharedPreferencesUtils.setParam(RegisterAddInfoActivity.this,"pwd","");
                Intent intent=new Intent(RegisterAddInfoActivity.this, LoginActivity.class);
                // NEW_TASK with CLEAR_TASK drops this and the earlier registration screens from
                // the back stack, so Back on the login screen cannot return here.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        });
    }

    public boolean isEmail(String strEmail) {
        String strPattern = "^[a-zA-Z0-9_.-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z0-9]{2,6}$";
        if (TextUtils.isEmpty(strPattern)) {
            return false;
        } else {
            return strEmail.matches(strPattern);
        }
    }

    /**
     * 显示年月选择器
     */
    public void onYearMonthPicker(View view, int selectedYear, int selectedMonth) {
        // 1: 年月模式
        DatePicker picker = new DatePicker(this, 1);
        picker.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        picker.setWidth(picker.getScreenWidthPixels());
        picker.setRangeStart(2010, 10, 14);//开始范围
        picker.setRangeEnd(2020, 10, 11);//结束范围
        // The caller's preset becomes the highlighted year and month, inside the range fixed by
        // the two calls above.
        picker.setSelectedItem(selectedYear, selectedMonth);
        picker.setCanLinkage(true);
        picker.setWeightEnable(true);
        picker.setWheelModeEnable(true);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthPickListener() {
            @Override
            public void onDatePicked(String year, String month) {
                // The text is the year string, a dash, then the month string from the picker; this
                // is the value the Done check treats as the enrolment time.
                String dateString = year + "-" + month;
                binding.tvTime.setText(dateString);
            }
        });
        picker.show();
    }

}
