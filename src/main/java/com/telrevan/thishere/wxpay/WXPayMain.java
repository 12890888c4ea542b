/*
 * Registers the app with the WeChat SDK on construction and turns a server-issued prepay order
 * into a PayReq sent to the WeChat app.
 */
package com.telrevan.thishere.wxpay;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付：把服务端下的预支付订单交给微信
 */
public class WXPayMain {
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String PARTNER_ID = "YOUR_WECHAT_PARTNER_ID";

    private IWXAPI api;

    public WXPayMain(Context context) {
        api = WXAPIFactory.createWXAPI(context, APP_ID);
        api.registerApp(APP_ID);
    }

    public void sendPayReq(String prepayid, String noncestr, String sign) {
        PayReq req = new PayReq();
        req.appId = APP_ID;
        req.partnerId = PARTNER_ID;
        req.prepayId = prepayid;
        req.packageValue = "Sign=WXPay";
        req.nonceStr = noncestr;
        // The timestamp is in seconds since the epoch, so milliseconds are divided by 1000.
        req.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        req.sign = sign;
        api.sendReq(req); //未安装微信时被拒绝，订单保持未支付
    }
}
