/*
 * Share centre that shows the user's avatar, nickname, days of study and sentences learned, taken
 * from the static HomePage.plan. On every creation it also posts a sign-in request, and on code
 * "200" it adds one to the in-memory integral. The share button sends a link carrying the user's
 * token to WeChat Moments through ShareUtils. The listener turns each outcome into a toast, and
 * onActivityResult forwards results to UMShareAPI so those callbacks can fire. Back navigates to
 * MainActivity without animation instead of finishing.
 */
package com.telrevan.captain.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.telrevan.captain.App;
import com.telrevan.captain.R;
import com.telrevan.captain.base.BaseActivity;
import com.telrevan.captain.databinding.ActivityShareBinding;
import com.telrevan.captain.fragment.HomePage;
import com.telrevan.captain.utils.DateUtil;
import com.telrevan.captain.utils.ShareUtils;
import com.telrevan.captain.utils.ToastUtil;
import com.bumptech.glide.Glide;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import cz.msebera.android.httpclient.Header;

/**
 * Description:分享中心
 */
public class ShareActivity extends BaseActivity {
    /**
     * Layout binding set in onCreate and used by initViews.
     */
    ActivityShareBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityShareBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initToolbar();
        initViews();
        // Sign-in runs every time this screen is created; the server answers "220" when the user
        // already signed in today.
        addSign();
    }

    @Override
    public void initViews() {
        if (App.getApplication().getCurrentUser() != null) {
            // An empty avatar string falls back to the bundled drawable; Glide accepts either that
            // resource id or the URL string.
            Glide.with(this).load(App.getApplication().getCurrentUser().getData().getHeadportrait().equals("") ? R.drawable.icon_user_tx : App.getApplication().getCurrentUser().getData().getHeadportrait()).into(binding.ivHead);
            binding.tvName.setText(App.getApplication().getCurrentUser().getData().getNickname());
        }
        // plan is a static field shared with HomePage; when it is null the day and count views
        // stay as the layout defines them.
        if (HomePage.plan != null) {
            try {
                // The day count is inclusive: a start date of today gives 0 + 1 = 1 day, yesterday
                // gives 2; a parse error is caught below and leaves the views unchanged.
                int day = DateUtil.daysBetween(DateUtil.stringToDate(HomePage.plan.getData().getLearntime(), "yyyy-MM-dd"), DateUtil.gainCurrentDate()) + 1;
                binding.tvDay.setText(day + "天");
                binding.num.setVisibility(View.VISIBLE);
                binding.view.setVisibility(View.VISIBLE);
                binding.tvNum.setText((HomePage.plan.getData().getLearnedNumber() + "句"));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        findViewById(R.id.btn_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.showToast("开始分享...");
                // The link carries the current user's token as a query parameter, and the outcome
                // is reported to listener.
                ShareUtils.WeixinCircleShare(ShareActivity.this, "一起来参与PEPEC900句吧！", "http://api.example:8080/CaptainEnglish/signin.html?token=" + App.getApplication().getCurrentUser().getData().getToken(), listener);
            }
        });
    }

    @Override
    public void initToolbar() {
        ((TextView) findViewById(R.id.tv_title)).setText("分享中心");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back opens MainActivity rather than finishing, and overridePendingTransition(0,
                // 0) removes the transition animation.
                moveToNextPage(MainActivity.class);
                overridePendingTransition(0, 0);
            }
        });
    }

    @Override
    public void refresh() {
    }

    /**
     * Share callbacks show a toast for success, failure and cancel; onStart does nothing.
     */
    UMShareListener listener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            ToastUtil.showToast(ShareActivity.this, "分享成功.");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastUtil.showToast(ShareActivity.this, "分享失败.");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ToastUtil.showToast(ShareActivity.this, "分享取消.");
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding lets the share SDK finish flows that went through another app and then call
        // listener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 增加签到积分
     */
    private void addSign() {
        // Signed-out users send no sign-in request.
        if (App.getApplication().getCurrentUser() != null) {
            RequestParams params = new RequestParams();
            params.add("token", App.getApplication().getCurrentUser().getData().getToken());
            Post("http://api.example:8080/CaptainEnglish/otherController/AddSigninEntity", params, new TextHttpResponseHandler() {
                @Override
                public void onStart() {
                    super.onStart();
                    waitDialog.setMessage("签到中...");
                    waitDialog.show();
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    waitDialog.dismiss();
                    ToastUtil.showToast("签到失败!");
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    waitDialog.dismiss();
                    JSONObject jsonObject = JSON.parseObject(responseString);
                    // The code is compared as a string: "200" means signed in, "220" means already
                    // signed in today, and anything else shows the server's "msg".
                    if (jsonObject.getString("code").equals("200")) {
                        ToastUtil.showToast("签到成功！");
                        // An empty integral counts as "0", so "" becomes "1" and "5" becomes "6";
                        // this code changes only the in-memory user object.
                        String integral = App.getApplication().getCurrentUser().getData().getIntegral().equals("") ? "0" : App.getApplication().getCurrentUser().getData().getIntegral();
                        App.getApplication().getCurrentUser().getData().setIntegral((Integer.parseInt(integral) + 1) + "");
                    } else if (jsonObject.getString("code").equals("220")) {
                        ToastUtil.showToast("今天已签到");
                    } else {
                        ToastUtil.showToast(jsonObject.getString("msg"));
                    }
                }
            });
        }
    }
}
