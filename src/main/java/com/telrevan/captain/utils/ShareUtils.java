/*
 * Shares a title and a link to WeChat as WEIXIN or WEIXIN_CIRCLE through the share library's
 * ShareAction, reporting the outcome to the given listener.
 */
package com.telrevan.captain.utils;

import android.app.Activity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 微信分享 标题和链接
 */
public class ShareUtils {

    public static void WeixinShare(Activity activity, String title, String url, UMShareListener listener) {
        share(activity, SHARE_MEDIA.WEIXIN, title, url, listener);
    }

    public static void WeixinCircleShare(Activity activity, String title, String url, UMShareListener listener) {
        share(activity, SHARE_MEDIA.WEIXIN_CIRCLE, title, url, listener);
    }

    private static void share(Activity activity, SHARE_MEDIA platform, String title, String url, UMShareListener listener) {
        // Both go as a single text joined by one space rather than as a separate link field.
        new ShareAction(activity).setPlatform(platform).withText(title + " " + url).setCallback(listener).share();
    }
}
