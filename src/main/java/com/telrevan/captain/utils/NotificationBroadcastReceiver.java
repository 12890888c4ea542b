/*
 * Handles the notification_clicked broadcast by opening SentenceActivity with the broadcast's
 * extras copied over; other actions are ignored.
 */
package com.telrevan.captain.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.telrevan.captain.activity.SentenceActivity;

/**
 * 点击通知 回到句子界面
 */
public class NotificationBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("notification_clicked".equals(intent.getAction())) {
            Intent sentence = new Intent(context, SentenceActivity.class);
            sentence.putExtras(intent);
            // A receiver's context is not an activity, so NEW_TASK is needed to start one, and
            // REORDER_TO_FRONT brings an existing SentenceActivity forward instead of stacking a
            // new one.
            sentence.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            context.startActivity(sentence);
        }
    }
}
