/*
 * Settings screen that picks a day or night theme from a stored preference and then handles taps
 * on its rows: change password (or log in first), check for a new version, clear the cache, open
 * the about page, and log out. The version check posts a request and parses the JSON reply. It
 * compares the server's version string with the local version code and opens the download URL in a
 * viewer when they differ. onResume shows the exit button only while a user is logged in, so it
 * updates after login or logout on other screens. waitDialog, Post and moveToNextPage are
 * inherited from BaseActivity.
 */
package com.telrevan.captain.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.telrevan.captain.App;
import com.telrevan.captain.R;
import com.telrevan.captain.base.BaseActivity;
import com.telrevan.captain.bean.Version;
import com.telrevan.captain.databinding.ActivitySettingBinding;
import com.telrevan.captain.utils.DataCleaner;
import com.telrevan.captain.utils.SPHelper;
import com.telrevan.captain.utils.SharedPreferencesUtils;
import com.telrevan.captain.utils.ToastUtil;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

/**
 * Description:系统设置界面
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * View binding created in onCreate; every listener below reads its views through it.
     */
    private ActivitySettingBinding binding;
    /**
     * A new Handler is created on each clean tap and only carries the delayed dismiss.
     */
    private Handler handler;
    /**
     * Milliseconds the cleaning dialog stays up; the cache is already cleared before the dialog
     * shows.
     */
    private int CLEAN_DELAY = 1000;// 延迟1秒
    /**
     * 0 for the day theme, 1 for night; handed to the layout through binding.setType so the layout
     * can choose matching styles.
     */
    private int type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (SPHelper.getTheme(this) == false) {
            setTheme(R.style.AppTheme);
            type = 0;
        } else {
            setTheme(R.style.AppThemeNight);
            type = 1;
        }
        binding = ActivitySettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.setType(type);
        // setStatusBarColor exists only from API 21, so older devices keep the default bar colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            if (SPHelper.getTheme(this) == false) {
                window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
            } else {
                window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkNight));
            }
        }
        initToolbar();
        initViews();
    }

    @Override
    public void initViews() {
        binding.llModifyPwd.setOnClickListener(this);
        binding.llRefresh.setOnClickListener(this);
        binding.llClean.setOnClickListener(this);
        binding.llAboutUs.setOnClickListener(this);
        binding.tvExit.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on each resume so the exit button reflects a login or logout done on another
        // screen.
        if (App.getApplication().getCurrentUser() == null) {
            binding.tvExit.setVisibility(View.GONE);
        } else {
            binding.tvExit.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initToolbar() {
        ((TextView) findViewById(R.id.tv_title)).setText("设置");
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
        switch (v.getId()) {
            case R.id.ll_modify_pwd:
                // Signed-out users are sent to login instead of the password form.
                if (App.getApplication().getCurrentUser() == null) {
                    moveToNextPage(LoginActivity.class);
                } else {
                    moveToNextPage(ModifyPwdActivity.class);
                }
                break;
            case R.id.ll_refresh: {
                ToastUtil.showToast("版本检测中...");
                getData();
                break;
            }
            case R.id.ll_clean: {
                // Clearing runs on the UI thread before the dialog appears, so the dialog is a
                // fixed one-second indicator, not a measure of how long clearing took.
                DataCleaner.clearAllCache(context);
                waitDialog.setMessage("数据清理中...");
                waitDialog.show();
                handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        waitDialog.dismiss();
                        ToastUtil.showToast("清理完成.");
                    }
                }, CLEAN_DELAY);
                break;
            }
            case R.id.ll_about_us:
                moveToNextPage(AboutActivity.class);
                break;
            case R.id.tv_exit:
                // Logout empties the stored "data" entry, sets "status" to "0" and drops the
                // in-memory user; the exit button is hidden again on the next onResume.
                SharedPreferencesUtils.setParam(mContext, "data", "");
                SharedPreferencesUtils.setParam(mContext, "status", "0");
                App.getApplication().setUser(null);
                moveToNextPage(LoginActivity.class);
                break;
        }
    }

    /**
     * 请求网络数据，解析数据，查询版本号
     */
    private void getData() {
        Post("http://api.example:8080/CaptainEnglish/otherController/getAppVersion", new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                waitDialog.setMessage("请稍等...");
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
                JSONObject jsonObject = JSON.parseObject(responseString);
                // getIntValue yields 0 when "code" is missing, so such a reply takes the else
                // branch and shows "msg".
                int code = jsonObject.getIntValue("code");
                if (code == 200) {
                    Version version = JSON.parseObject(responseString, Version.class);
                    int ver = getLocalVersion(SettingActivity.this);
                    // The local code is turned into a decimal string, e.g. 12 becomes "12"; a
                    // server value of "12" counts as current, and any other string, lower as well
                    // as higher, opens the URL.
                    if (!version.getData().getVersion().equals("" + ver)) {
                        Intent intent = new Intent();
                        // ACTION_VIEW with the app URL lets the system choose a handler such as a
                        // browser for the download.
                        intent.setAction(Intent.ACTION_VIEW);
                        Uri content_url = Uri.parse(version.getData().getAppurl());
                        intent.setData(content_url);
                        startActivity(intent);
                    } else {
                        ToastUtil.showToast("当前为最新版本.");
                    }
                } else {
                    ToastUtil.showToast(jsonObject.getString("msg"));
                }
            }
        });
    }

    /**
     * 获取内部版本号
     *
     * @param ctx
     * @return 当前应用的版本号
     */
    public static int getLocalVersion(Context ctx) {
        // Stays 0 if the package lookup throws, so a failed lookup reports version 0.
        int versionCode = 0;
        try {
            // 获取软件版本号，对应AndroidManifest.xml下android:versionCode
            PackageInfo packageInfo = ctx.getApplicationContext().getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }
}
