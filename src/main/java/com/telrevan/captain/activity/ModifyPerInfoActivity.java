/*
 * Lets the signed-in user edit their profile fields and avatar, then saves them to the server and
 * to local storage. initData fills the form from the App's current user. Taps on the avatar, the
 * enrolment date and the school row open a photo picker, a year-month wheel and an options dialog,
 * and each writes its choice back into the form. Picking a photo uploads it at once through
 * updateImage, which keeps the server reply in path. Submit validates every field and hands path
 * to update, which reuses the stored avatar while path is still empty. On success the current user
 * is patched, saved as JSON in shared preferences, and the screen closes.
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
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.telrevan.captain.App;
import com.telrevan.captain.R;
import com.telrevan.captain.base.BaseActivity;
import com.telrevan.captain.bean.User;
import com.telrevan.captain.databinding.ActivityModifyPerInfoBinding;
import com.telrevan.captain.utils.DateUtil;
import com.telrevan.captain.utils.SharedPreferencesUtils;
import com.telrevan.captain.utils.ToastUtil;
import com.bumptech.glide.Glide;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;

import org.apache.commons.lang3.StringUtils;

/**
 * 修改个人信息
 */
public class ModifyPerInfoActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Options for the school picker, filled once by initCustomOptionPicker; the index the picker
     * returns maps directly into this list, so the add order is the display order.
     */
    private List<String> schools = new ArrayList<>();
    private ActivityModifyPerInfoBinding binding;
    /**
     * Built in initCustomOptionPicker; onCreate runs that before any click can reach the show()
     * call for the school row.
     */
    private OptionsPickerView pvCustomOptions;
    /**
     * Snapshot of the App's current user taken in initData; it supplies the preselected enrolment
     * date and the fallback avatar for update.
     */
    private User user;
    /**
     * Server reply from the last successful avatar upload on this screen; while it is empty,
     * update resends the avatar already on record.
     */
    private String path = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityModifyPerInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initToolbar();
        initViews();
        // Must come before initData and before any click, since onClick for the school row calls
        // show() on the picker built here.
        initCustomOptionPicker();
        initData();
    }


    private void initData() {
        user = App.getApplication().getCurrentUser();
        // An empty stored avatar string loads the bundled default icon, and the same icon is shown
        // if loading the stored value fails.
        Glide.with(this).load(user.getData().getHeadportrait().equals("") ? R.drawable.icon_user_tx : user.getData().getHeadportrait()).error(R.drawable.icon_user_tx).into(binding.ivHead);
        binding.etNickName.setText(user.getData().getNickname());

        binding.etWeixinName.setText(user.getData().getWechatnumber());
        binding.etEmail.setText(user.getData().getMailbox());
        binding.tvSchool.setText(user.getData().getSchool());
        binding.tvTime.setText(user.getData().getEnrolmenttime());
    }

    @Override
    public void initViews() {
        binding.ivHead.setOnClickListener(this);
        binding.btnSubmit.setOnClickListener(this);
        binding.tvTime.setOnClickListener(this);
        binding.school.setOnClickListener(this);
    }

    @Override
    public void initToolbar() {
        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText("修改个人信息");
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
    public void onClick(View v) {
        // Submit checks fields in a fixed order and stops at the first empty or malformed one, so
        // only one toast appears per tap.
        switch (v.getId()) {
            case R.id.btn_submit:
                String nickName = binding.etNickName.getText().toString().trim();
                String weixinName = binding.etWeixinName.getText().toString().trim();
                String email = binding.etEmail.getText().toString().trim();
                String school = binding.tvSchool.getText().toString().trim();
                String time = binding.tvTime.getText().toString().trim();
                if (StringUtils.isEmpty(nickName)) {
                    ToastUtil.showToast("请输入昵称.");
                    break;
                }

                if (StringUtils.isEmpty(weixinName)) {
                    ToastUtil.showToast("请输入微信号.");
                    break;
                }

                if (StringUtils.isEmpty(email)) {
                    ToastUtil.showToast("请输入电子邮箱.");
                    break;
                }
                if (!isEmail(email)) {
                    ToastUtil.showToast("请检查电子邮箱格式.");
                    break;
                }
                if (StringUtils.isEmpty(school)) {
                    ToastUtil.showToast("请选择学校名称.");
                    break;
                }

                if (StringUtils.isEmpty(time)) {
                    ToastUtil.showToast("请选择入学时间.");
                    break;
                }


                // path can still be empty here; update then substitutes the avatar stored on the
                // current user.
                update(nickName, path, email, time, weixinName, school);
                break;
            case R.id.tv_time:
                // The stored date is split on "-" and read as year and month. For example
                // "2018-09" preselects year 2018 and month 9; with no stored date the wheel starts
                // at 2017-12.
                if (user != null && !StringUtils.isEmpty(user.getData().getEnrolmenttime())) {
                    String[] mtime = user.getData().getEnrolmenttime().split("-");
                    onYearMonthPicker(v, Integer.parseInt(mtime[0]), Integer.parseInt(mtime[1]));
                } else {
                    onYearMonthPicker(v, 2017, 12);
                }

                break;
            case R.id.iv_head:
                // Only one image can be chosen, and request code 10000 is the one onActivityResult
                // waits for.
                PhotoPicker.builder()
                        .setPhotoCount(1)
                        .setShowCamera(true)
                        .setShowGif(true)
                        .setPreviewEnabled(false)
                        .start(this, 10000);

                break;
            case R.id.school:
                //条件选择器
                pvCustomOptions.show();
                break;
        }
    }

    /**
     * 条件选项
     */
    private void initCustomOptionPicker() {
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

        //条件选择器初始化
        pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The picker has a single column, so only the first-level index is used to look up
                // the school name.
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
                        // returnData delivers the current wheel position to onOptionsSelect, which
                        // fills tvSchool before the dialog is dismissed.
                        pvCustomOptions.returnData();
                        pvCustomOptions.dismiss();
                    }
                });
            }
        }).isDialog(true)
                .build();
        pvCustomOptions.setPicker(schools);//添加数据源
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to a successful result for the avatar request; if the user cancels, the
        // avatar and path stay unchanged.
        if (resultCode == RESULT_OK && requestCode == 10000) {
            if (data != null) {
                ArrayList<String> photos =
                        data.getStringArrayListExtra("SELECTED_PHOTOS");
                // The picker allows one photo, so the first path is the only selection and is
                // uploaded immediately.
                updateImage(new File(photos.get(0)));
            }
        }

    }

    /**
     * 上传头像
     */
    private void updateImage(final File file) {

        RequestParams params = new RequestParams();
        try {
            // If the file cannot be opened, the exception is printed and the request is still
            // posted without the file part.
            params.put("myfiles", file);  //圖片名稱file表示圖片對象
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        // onStart shows the shared wait dialog, and both the failure and success callbacks dismiss
        // it.
        Post("http://m.captain-server.example:8080/CaptainEnglish/uploadController/headportraitUpload", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                waitDialog.setMessage("头像上传中...");
                waitDialog.show();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                waitDialog.dismiss();
                ToastUtil.showToast("上传失败.");
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                waitDialog.dismiss();
                ToastUtil.showToast("上传成功.");
                // The raw response body is kept unparsed as the new avatar value for the next
                // update call.
                path = responseString;

                // The preview loads the local file, so the new image appears without fetching it
                // back from the server.
                Glide.with(ModifyPerInfoActivity.this).load(file.getAbsolutePath()).error(R.drawable.icon_user_tx).centerCrop().into(binding.ivHead);
            }
        });



    }


    /**
     * Posts every profile field together with the session token; headportrait is either the upload
     * reply or empty.
     */
    private void update(final String nickname, String headportrait, final String mailbox, final String enrolmenttime, final String wechatnumber, final String school) {
        RequestParams params = new RequestParams();
        params.add("token", App.getApplication().getCurrentUser().getData().getToken());
        params.add("nickname", nickname);
        // Empty means no upload succeeded during this visit, so the avatar already on record is
        // sent to keep it.
        if (!headportrait.equals("")) {
            params.add("headportrait", headportrait);
        } else {
            params.add("headportrait", user.getData().getHeadportrait());
        }
        params.add("mailbox", mailbox);
        params.add("school", school);
        params.add("enrolmenttime", enrolmenttime);
        params.add("wechatnumber", wechatnumber);

        Post("http://m.captain-server.example:8080/CaptainEnglish/userInfoController/updateUserinfoEntity", params, new TextHttpResponseHandler() {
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

                ToastUtil.showToast("设置成功!");
                // Only the avatar is taken from the response; every other field is set from the
                // values that were submitted.
                User userline = JSON.parseObject(responseString, User.class);

                User user = App.getApplication().getCurrentUser();
                user.getData().setNickname(nickname);
                user.getData().setHeadportrait(userline.getData().getHeadportrait());
                user.getData().setWechatnumber(wechatnumber);
                user.getData().setMailbox(mailbox);
                user.getData().setSchool(school);
                user.getData().setEnrolmenttime(enrolmenttime);

                // Stored both in the App and in preferences under "data", with "status" set to
                // "1", so later reads of the user see the edits.
                App.getApplication().setUser(user);
                SharedPreferencesUtils.setParam(ModifyPerInfoActivity.this, "data", JSON.toJSONString(user));
                SharedPreferencesUtils.setParam(ModifyPerInfoActivity.this, "status", "1");
                finish();
            }
        });
    }

    /**
     * 邮件合法性验证
     */
    public boolean isEmail(String strEmail) {
        String strPattern = "^[a-zA-Z0-9_-]+@[a-zA-Z0-9_-]+(\\.[a-zA-Z0-9_-]+)+$";
        if (TextUtils.isEmpty(strPattern)) {
            return false;
        } else {
            return strEmail.matches(strPattern);
        }
    }


    public void onYearMonthPicker(View view, int year, int month) {
        // 1: 年月模式
        final DatePicker picker = new DatePicker(this, 1);
        picker.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        picker.setWidth(picker.getScreenWidthPixels());
        picker.setRangeStart(2010, 10, 14);//开始范围：年，月，日
        // The range ends on 31 December of next year, so the latest selectable month is one year
        // past the current year.
        picker.setRangeEnd(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) + 1, 12, 31);//结束范围：年，月，日
        picker.setSelectedItem(year, month);//初始化选中的年月
        picker.setCanLinkage(true);
        picker.setWeightEnable(true);
        picker.setWheelModeEnable(true);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthPickListener() {
            @Override
            public void onDatePicked(String year, String month) {
                // Joined as "year-month", which is the "yyyy-MM" form parsed below and the same
                // form split when the wheel is reopened.
                String data = year + "-" + month;
                // Starts at 1, so if parsing or the day count throws, the pick is treated as
                // rejected and tvTime keeps its old text.
                int i = 1;
                try {
                    i = DateUtil.daysBetween(DateUtil.stringToDate(data, "yyyy-MM"), DateUtil.gainCurrentDate());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A positive day count shows the toast and discards the choice; zero or negative
                // writes the value into tvTime.
                if (i > 0) {
                    ToastUtil.showToast("选择时间不能比系统时间早,请重新选择.");
                } else {
                    binding.tvTime.setText(data);
                }

            }

        });

        picker.show();
    }


}
