// Stand-in for com.umeng.message.UmengMessageHandler (Umeng push SDK; the served push 6.0.1 lacks parts the app calls and is not on the class path), written from the app's calls: the app's handler overrides these and calls super; as the
// stand-in push service delivers no message, they are never called, and the defaults do nothing.
package com.umeng.message;

import android.app.Notification;
import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {
    /**
     * The Umeng SDK's default posts the notification; this one never does.
     */
    public void dealWithNotificationMessage(Context context, UMessage msg) {
    }

    public Notification getNotification(Context context, UMessage msg) {
        return null;
    }

    public void dealWithCustomMessage(Context context, UMessage msg) {
    }
}
