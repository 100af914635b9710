/*
 * Sets up push messaging with the Umeng SDK in two stages. preInit hands the app key and message
 * secret to PushAgent and pre-initializes the SDK. init then fully initializes it, installs the
 * message and click handlers through pushSetting, starts device registration and finally registers
 * the vendor channels. init does not call preInit, so PushAgent.setup runs only if preInit was
 * called as well. Most handlers defer to the SDK's default behaviour and add a log line. The
 * custom click action differs: it converts the message's extra map into a PushMsgBean and posts it
 * on the default EventBus.
 */
package com.evvono.nd.xyfirecontrolapp.umengpush;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.entity.UMessage;
import com.evvono.nd.xyfirecontrolapp.bizHome.resultBean.PushMsgBean;
import com.evvono.nd.xyfirecontrolapp.event.PushMsgEvent;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.mezu.MeizuRegister;
import org.android.agoo.oppo.OppoRegister;
import org.android.agoo.vivo.VivoRegister;
import org.android.agoo.xiaomi.MiPushRegistar;
import org.greenrobot.eventbus.EventBus;

public class PushHelper {
    private static final String TAG = "PushHelper";

    /**
     * 预初始化
     *
     * @param context
     */
    public static void preInit(Context context) {
        // Credentials are supplied here before any PushAgent instance is requested.
        PushAgent.setup(context, "YOUR_UMENG_APP_KEY", "YOUR_UMENG_MESSAGE_SECRET");
        UMConfigure.preInit(context, "YOUR_UMENG_APP_KEY", "Umeng");
    }

    /**
     * 初始化
     *
     * @param context
     */
    public static void init(Context context) {
        // 初始化组件化基础库和统计SDK
        UMConfigure.init(context, "YOUR_UMENG_APP_KEY", "Umeng", UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_MESSAGE_SECRET");
        // 获取消息推送代理示例
        PushAgent mPushAgent = PushAgent.getInstance(context);
        // Tells the SDK which package's resources to use when it builds notifications.
        mPushAgent.setResourcePackageName("com.evvono.nd.xyfirecontrolapp");
        // 消息推送配置
        PushHelper.pushSetting(context);
        // 注册
        mPushAgent.register(new UPushRegisterCallback() {

            @Override
            public void onSuccess(String deviceToken) {
                // The device token is only logged here and is neither stored nor sent elsewhere.
                Log.i(TAG, "deviceToken --> " + deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
                // Failure is only logged. init still goes on to register the vendor channels
                // afterwards.
                Log.e(TAG, "register failure：--> " + "code:" + s + ",desc:" + s1);

            }
        });
        // 第三方推送配置
        registerDeviceChannel(context);
    }


    /**
     * Each vendor channel registers with its own credentials. Huawei and vivo take none here.
     * Huawei needs an Application, hence the cast of getApplicationContext().
     */
    private static void registerDeviceChannel(Context context) {
        MiPushRegistar.register(context, "YOUR_XIAOMI_APP_ID", "YOUR_XIAOMI_APP_KEY");
        HuaWeiRegister.register((Application) context.getApplicationContext());
        MeizuRegister.register(context, "YOUR_MEIZU_APP_ID", "YOUR_MEIZU_APP_KEY");
        OppoRegister.register(context, "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET");
        VivoRegister.register(context);
    }

    /**
     * 消息推送配置
     *
     * @param context
     */
    private static void pushSetting(Context context) {
        PushAgent mPushAgent = PushAgent.getInstance(context);
        mPushAgent.setDisplayNotificationNumber(0);
        mPushAgent.setMessageHandler(new UmengMessageHandler() {
            @Override
            public void dealWithNotificationMessage(Context context, UMessage msg) {
                // The superclass call comes first so the SDK still handles and shows the
                // notification; the override only adds logging.
                super.dealWithNotificationMessage(context, msg);
                // 收到通知推送就会回调该方法，可以在该方法中进行自定义处理
                Log.i(TAG, "notification receiver:" + msg.getRaw().toString());
            }

            @Override
            public Notification getNotification(Context context, UMessage msg) {
                // Returns the SDK's default notification unchanged, so no custom layout is
                // applied.
                return super.getNotification(context, msg);
            }

            @Override
            public void dealWithCustomMessage(Context context, UMessage msg) {
                // Custom (non-notification) messages get default handling plus a log line; nothing
                // is forwarded to the app.
                super.dealWithCustomMessage(context, msg);
                Log.i(TAG, "custom receiver:" + msg.getRaw().toString());
            }
        });
        // 通知的回调方法
        mPushAgent.setNotificationClickHandler(new UmengNotificationClickHandler() {
            @Override
            public void openActivity(Context context, UMessage msg) {
                // Each click handler calls its superclass first to keep the SDK's default action,
                // then logs the raw message.
                super.openActivity(context, msg);
                Log.i(TAG, "click openActivity: " + msg.getRaw().toString());
            }

            @Override
            public void launchApp(Context context, UMessage msg) {
                super.launchApp(context, msg);
                Log.i(TAG, "click launchApp: " + msg.getRaw().toString());
            }

            @Override
            public void dismissNotification(Context context, UMessage msg) {
                super.dismissNotification(context, msg);
                Log.i(TAG, "click dismissNotification: " + msg.getRaw().toString());
            }

            @Override
            public void dealWithCustomAction(Context context, UMessage msg) {
                super.dealWithCustomAction(context, msg);
                Log.i(TAG, "click dealWithCustomAction " + msg.getRaw().toString());
                // msg.extra is round-tripped through JSON so Gson can map its keys onto
                // PushMsgBean fields, and unmatched keys are dropped. If extra is null, toJson
                // yields "null" and fromJson returns null, so the event is posted with a null
                // bean.
                String json = new Gson().toJson(msg.extra);
                PushMsgBean pushMsgBean = new Gson().fromJson(json, PushMsgBean.class);
                // Posted on the thread running this click callback. Only subscribers registered on
                // the default EventBus receive it.
                EventBus.getDefault().post(new PushMsgEvent(pushMsgBean));
            }


        });
    }
}
