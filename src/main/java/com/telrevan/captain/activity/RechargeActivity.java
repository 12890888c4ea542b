/*
 * Lets the user pick a membership package and pay for it with Alipay or WeChat Pay, then extends
 * the membership expiry stored for the current user. onCreate registers on EventBus, wires the
 * views and fetches the package list into meal. Taps on the grid change each item's type so that
 * at most one item holds type 2, and taps on the payment containers set status. Submitting copies
 * the type-2 item into currentMeal and asks the server for an order. Alipay runs PayTask on a
 * worker thread and hands the result to mHandler, while Event reacts to numeric result messages;
 * both success paths apply the same expiry extension and persist it.
 */
package com.telrevan.captain.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.telrevan.captain.App;
import com.telrevan.captain.R;
import com.telrevan.captain.adapter.RechargeAdapter;
import com.telrevan.captain.base.BaseActivity;
import com.telrevan.captain.bean.Meal;
import com.telrevan.captain.bean.MessageEvent;
import com.telrevan.captain.bean.PayCheckWx;
import com.telrevan.captain.databinding.ActivityRechargeBinding;
import com.telrevan.captain.utils.DateUtil;
import com.telrevan.captain.utils.L;
import com.telrevan.captain.utils.RecyclerItemClickListener;
import com.telrevan.captain.utils.SharedPreferencesUtils;
import com.telrevan.captain.utils.ToastUtil;
import com.telrevan.thishere.alipay.AuthResult;
import com.telrevan.thishere.alipay.PayResult;
import com.telrevan.thishere.wxpay.WXPayMain;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import cz.msebera.android.httpclient.Header;

import java.util.Date;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 充值
 */

public class RechargeActivity extends BaseActivity implements View.OnClickListener {
    private ActivityRechargeBinding binding;
    GridLayoutManager mLayoutManager;
    RechargeAdapter adapter;
    private IWXAPI api;
    /**
     * Message codes that mHandler.handleMessage switches on.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    /**
     * Package list from the last successful getData; it is null before the reply arrives or after
     * a non-200 reply, and in that case submit re-fetches instead of paying.
     */
    private Meal meal;
    /**
     * Package chosen at submit time; the success handlers read its days to extend the expiry and
     * skip the extension while it is null.
     */
    private Meal.DataBean currentMeal;
    /**
     * Chosen payment method: -1 none yet, 0 Alipay, 1 WeChat, set by taps on the two payment
     * containers.
     */
    private int status = -1;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // Only result status "9000" counts as paid; any other status shows the failure
                    // toast and leaves the stored expiry unchanged.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil.showToast("支付成功");
                        binding.ivStatus.setImageResource(R.drawable.shape_recharge_top);
                        // With no expiry yet, the new expiry counts currentMeal.getDays() from
                        // today. Otherwise it counts from the existing expiry, so a 30-day package
                        // bought by a member adds 30 days to the current end date rather than
                        // restarting from today.
                        if (App.getApplication().getCurrentUser().getData().getEffectivedate().equals("")) {
                            Date date = DateUtil.gainCurrentDate();
                            if (currentMeal != null) {
                                String mdate = DateUtil.getDateStr(DateUtil.getDateAfter(date, currentMeal.getDays()), null);
                                App.getApplication().getCurrentUser().getData().setEffectivedate(mdate);
                                App.getApplication().getCurrentUser().getData().setEffectivestate("1");
                                // The whole current user is re-serialized to JSON under "data" so
                                // that the new expiry survives an app restart.
                                SharedPreferencesUtils.setParam(RechargeActivity.this, "data", JSON.toJSONString(App.getApplication().getCurrentUser()));
                            }
                        } else {
                            if (currentMeal != null) {
                                String mdate = DateUtil.getDateStr(DateUtil.getDateAfter(DateUtil.parseServerTime(App.getApplication().getCurrentUser().getData().getEffectivedate(), null), currentMeal.getDays()), null);
                                App.getApplication().getCurrentUser().getData().setEffectivedate(mdate);
                                App.getApplication().getCurrentUser().getData().setEffectivestate("1");
                                SharedPreferencesUtils.setParam(RechargeActivity.this, "data", JSON.toJSONString(App.getApplication().getCurrentUser()));
                            }
                        }
                        binding.tvDate.setText(App.getApplication().getCurrentUser().getData().getEffectivedate().equals("") ? "暂无" : App.getApplication().getCurrentUser().getData().getEffectivedate());
                    } else {
                        ToastUtil.showToast("支付失败.");
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        ToastUtil.showToast("授权成功" + "\n" + String.format("authCode:%s", authResult.getAuthCode()));

                    } else {
                        // 其他状态值则为授权失败
                        ToastUtil.showToast("授权失败" + String.format("authCode:%s", authResult.getAuthCode()));

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getData runs last so that the adapter already exists when the reply calls setData on it.
        binding = ActivityRechargeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        EventBus.getDefault().register(this);
        initToolbar();
        initViews();
        getData();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate, so Event is no longer delivered once the screen
        // is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Passed to RechargeAdapter at construction and kept at 0 in this class.
     */
    int type = 0;

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void initViews() {
        binding.tvRecord.setOnClickListener(this);
        // Packages are laid out three per row.
        binding.newsRecycler.setLayoutManager(mLayoutManager = new GridLayoutManager(getContext(), 3));
        adapter = new RechargeAdapter(this, type);
        binding.newsRecycler.setAdapter(adapter);
        binding.newsRecycler.addOnItemTouchListener(new RecyclerItemClickListener(this) {
            @Override
            public boolean onItemClick(View view, int position) {
                // Items whose limitnumber is "3" cannot be selected; tapping one only shows a
                // toast and changes no state.
                if (meal.getData().get(position).getLimitnumber().equals("3")) {
                    ToastUtil.showToast("已购买过该套餐.");
                } else {
                    // Every other item in state 2 is demoted to 1, so after the tap at most one
                    // item is selected.
                    for (int i = 0; i < meal.getData().size(); i++) {
                        if (i != position && meal.getData().get(i).getType() == 2) {
                            meal.getData().get(i).setType(1);
                        }
                    }
                    // The tapped item toggles: 0 or 1 becomes 2 (selected) and 2 becomes 1. For
                    // example, tapping an item at 0 makes it 2, and tapping it again makes it 1.
                    meal.getData().get(position).setType(meal.getData().get(position).getType() == 0 ? 2 : (meal.getData().get(position).getType() == 1 ? 2 : 1));
                    adapter.notifyDataSetChanged();
                }
                return false;
            }
        });
        // The header reflects the stored user: the expiry or a placeholder, the status image
        // chosen by effectivestate "1", and a label chosen by whether an expiry exists.
        binding.tvDate.setText(App.getApplication().getCurrentUser().getData().getEffectivedate().equals("") ? "暂无" : App.getApplication().getCurrentUser().getData().getEffectivedate());
        binding.ivStatus.setImageResource(App.getApplication().getCurrentUser().getData().getEffectivestate().equals("1") ? R.drawable.shape_recharge_top : R.drawable.shape_recharge_topn);
        binding.tvStatus.setText(App.getApplication().getCurrentUser().getData().getEffectivedate().equals("") ? "当前未开通会员" : "会员有效期");
    }

    @Override
    public void initToolbar() {
        TextView mTvTitle = findViewById(R.id.tv_title);
        mTvTitle.setText("立即充值");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The two payment containers and the submit button are routed through this activity's
        // onClick.
        binding.containerAlipay.setOnClickListener(this);
        binding.containerWeixin.setOnClickListener(this);
        binding.btnSubmit.setOnClickListener(this);
    }

    @Override
    public void refresh() {

    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                // -1000 marks that the scan below found no selected package.
                int ordersourceid = -1000;
                // Without a loaded list, submit retries the fetch and stops there.
                if (meal == null) {
                    getData();
                    ToastUtil.showToast("未选择套餐.");
                    break;
                }
                // If more than one item were in state 2, the last one would win; the tap handler
                // keeps at most one.
                for (int i = 0; i < meal.getData().size(); i++) {
                    if (meal.getData().get(i).getType() == 2) {
                        currentMeal = meal.getData().get(i);
                        ordersourceid = meal.getData().get(i).getId();
                    }
                }
                if (ordersourceid == -1000) {
                    ToastUtil.showToast("请选择套餐.");
                    break;
                }
                // A payment method must be chosen first. Status 0 goes to Alipay and status 1 goes
                // to WeChat.
                if (status == -1) {
                    ToastUtil.showToast("请选择支付方式");
                    break;
                }
                if (status == 0) {
                    alipay(ordersourceid + "");
                } else {
                    weixin(ordersourceid + "");
                }
                break;
            case R.id.tv_record:
                moveToNextPage(PurchaseRecordActivity.class);
                break;
            case R.id.container_alipay:
                // Alipay can be chosen only when an installed app answers its URL scheme;
                // otherwise status keeps its previous value.
                if (!checkAliPayInstalled(context)) {
                    ToastUtil.showToast("请安装支付宝客户端软件.");
                    break;
                }
                // Highlights the chosen container and resets the other one, so the backgrounds
                // mirror status.
                binding.containerAlipay.setBackground(getResources().getDrawable(R.drawable.plan_range_sel));
                binding.containerWeixin.setBackground(getResources().getDrawable(R.drawable.plan_range_nor));
                status = 0;
                break;
            case R.id.container_weixin:
                binding.containerAlipay.setBackground(getResources().getDrawable(R.drawable.plan_range_nor));
                binding.containerWeixin.setBackground(getResources().getDrawable(R.drawable.plan_range_sel));
                status = 1;
                break;
        }
    }

    /**
     * Fetches the package list behind the wait dialog; a non-200 code clears meal so that a later
     * submit fetches again.
     */
    private void getData() {
        Post("http://api.example:8080/CaptainEnglish/otherController/GetEffectivedateEntityList", new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                waitDialog.setMessage("请稍等...");
                waitDialog.show();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                waitDialog.dismiss();
                ToastUtil.showToast("获取失败.");
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // Dismissed in both callbacks, so the dialog shown in onStart does not stay on
                // screen.
                waitDialog.dismiss();
                meal = JSON.parseObject(responseString, Meal.class);
                // Here code is compared as a string, while the pay replies read it as an int.
                if (meal.getCode().equals("200")) {
                    adapter.setData(meal.getData());
                } else {
                    meal = null;
                    ToastUtil.showToast("获取失败.");
                }
            }
        });
    }

    /**
     * Asks the server for a WeChat order for the selected package id, sending the stored user
     * token. Code 200 passes the order data to weixinPay; any other code shows the server's msg.
     */
    private void weixin(String id) {
        RequestParams params = new RequestParams();
        params.add("token", App.getApplication().getCurrentUser().getData().getToken());
        params.add("ordersourceid", id);
        Post("http://api.example:8080/CaptainEnglish/wxpayController/pay", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                ToastUtil.showToast("获取订单信息中...");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ToastUtil.showToast(RechargeActivity.this, "获取失败.");
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                L.e("login", responseString);
                JSONObject object = JSON.parseObject(responseString);
                if (object.getIntValue("code") == 200) {
                    PayCheckWx payCheckWx = JSON.parseObject(responseString, PayCheckWx.class);
                    weixinPay(payCheckWx.getData());
                } else {
                    ToastUtil.showToast(RechargeActivity.this, object.getString("msg"));
                }
            }
        });
    }

    /**
     * Hands the prepay id, nonce and signature to WXPayMain to open the payment. Nothing here
     * waits for the outcome, and this screen reacts to results only in mHandler and Event.
     */
    public void weixinPay(PayCheckWx.DataBean orderinfo) {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        ToastUtil.showToast(this, "获取订单中...");
        new WXPayMain(this).sendPayReq(orderinfo.getPrepayid(), orderinfo.getNoncestr(), orderinfo.getSign());

    }

    /**
     * Uses the same request shape as weixin, but the data field of a 200 reply is the signed order
     * string that payV2 passes to the Alipay SDK.
     */
    public void alipay(String ordersourceid) {
        RequestParams params = new RequestParams();
        params.add("token", App.getApplication().getCurrentUser().getData().getToken());
        params.add("ordersourceid", ordersourceid);
        Post("http://api.example:8080/CaptainEnglish/alipayController/pay", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                ToastUtil.showToast("获取订单信息中...");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ToastUtil.showToast(RechargeActivity.this, "获取失败.");
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                JSONObject object = JSON.parseObject(responseString);
                if (object.getIntValue("code") == 200) {
                    String data = object.getString("data");
                    payV2(data);
                } else {
                    ToastUtil.showToast(RechargeActivity.this, object.getString("msg"));
                }
            }
        });
    }

    /**
     * 支付宝支付业务
     *
     * orderInfo 是从服务端获取的已经签名好了的，可直接用于支付的订单信息
     */
    public void payV2(final String orderInfo) {
        // PayTask.payV2 blocks until the Alipay flow ends, so it runs in this Runnable. Its result
        // map is then posted to mHandler as SDK_PAY_FLAG.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask payTask = new PayTask(RechargeActivity.this);
                payTask.getVersion();
                PayTask alipay = new PayTask(RechargeActivity.this);
                // true asks the SDK to show its loading UI while the payment runs.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Runs on the main thread through EventBus. A non-empty message must be numeric text: 0
     * applies the same expiry extension as the Alipay path, -1 and -2 only show toasts, and other
     * numbers do nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
        if (!messageEvent.getMessage().equals("")) {
            switch (Integer.parseInt(messageEvent.getMessage())) {
                case 0:
                    binding.ivStatus.setImageResource(R.drawable.shape_recharge_top);
                    ToastUtil.showToast("支付成功.");
                    if (App.getApplication().getCurrentUser().getData().getEffectivedate().equals("")) {
                        Date date = DateUtil.gainCurrentDate();
                        if (currentMeal != null) {
                            String mdate = DateUtil.getDateStr(DateUtil.getDateAfter(date, currentMeal.getDays()), null);
                            App.getApplication().getCurrentUser().getData().setEffectivedate(mdate);
                            App.getApplication().getCurrentUser().getData().setEffectivestate("1");
                            SharedPreferencesUtils.setParam(this, "data", JSON.toJSONString(App.getApplication().getCurrentUser()));
                        }
                    } else {
                        if (currentMeal != null) {
                            String mdate = DateUtil.getDateStr(DateUtil.getDateAfter(DateUtil.parseServerTime(App.getApplication().getCurrentUser().getData().getEffectivedate(), null), currentMeal.getDays()), null);
                            App.getApplication().getCurrentUser().getData().setEffectivedate(mdate);
                            App.getApplication().getCurrentUser().getData().setEffectivestate("1");
                            SharedPreferencesUtils.setParam(this, "data", JSON.toJSONString(App.getApplication().getCurrentUser()));
                        }
                    }
                    binding.tvDate.setText(App.getApplication().getCurrentUser().getData().getEffectivedate().equals("") ? "暂无" : App.getApplication().getCurrentUser().getData().getEffectivedate());
                    break;
                case -1:
                    ToastUtil.showToast("支付错误.");
                    break;
                case -2:
                    ToastUtil.showToast("支付取消.");
                    break;
            }
        }
    }

    /**
     * Builds a VIEW intent for the alipays scheme and reports whether any installed activity
     * resolves it.
     */
    public static boolean checkAliPayInstalled(Context context) {

        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }
}
