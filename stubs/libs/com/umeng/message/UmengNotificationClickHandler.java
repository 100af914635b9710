// Stand-in for com.umeng.message.UmengNotificationClickHandler (Umeng push SDK; the served push 6.0.1 lacks parts the app calls and is not on the class path), written from the app's calls: the app's handler overrides these and calls super;
// as the stand-in push service posts no notification, they are never called, and the defaults do nothing.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {
    /**
     * The Umeng SDK's default starts the activity the message names.
     */
    public void openActivity(Context context, UMessage msg) {
    }

    public void launchApp(Context context, UMessage msg) {
    }

    public void dismissNotification(Context context, UMessage msg) {
    }

    public void dealWithCustomAction(Context context, UMessage msg) {
    }
}
