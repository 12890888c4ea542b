/*
 * Receives the WeChat payment result: the SDK's handleIntent reads the launching intent and calls
 * onResp, which posts the error code as a MessageEvent on the default EventBus and closes the
 * screen.
 */
package com.telrevan.captain.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.telrevan.captain.bean.MessageEvent;
import com.telrevan.thishere.wxpay.WXPayMain;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付结果回调：把 errCode 交给 RechargeActivity（0 成功，-1 错误，-2 取消）
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, WXPayMain.APP_ID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest delivery when the activity is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // The code is sent as its decimal text, so -2 becomes "-2".
        EventBus.getDefault().post(new MessageEvent(String.valueOf(resp.errCode)));
        finish();
    }
}
