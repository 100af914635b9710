/*
 * Runs the app's launch flow: each resume first checks stored privacy consent, then notification
 * permission, then asks SplashPresenter for the app version. The presenter's callbacks then route
 * the user to the update screen, the login screen or a home screen. The map and push SDKs are set
 * up only from the consent dialog's OK button. The privacy and notification dialogs are kept in
 * fields so a repeated resume does not stack a second copy. Every routing path starts the next
 * activity and finishes this one, so Back never returns to the splash.
 */
package com.evvono.nd.xyfirecontrolapp.bizLogin;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationManagerCompat;

import butterknife.BindView;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.common.BaiduMapSDKException;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.utils.UMUtils;
import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.base.BaseActivity;
import com.evvono.nd.xyfirecontrolapp.bizHome.MainCompanyActivity;
import com.evvono.nd.xyfirecontrolapp.bizHome.MainOwnerActivity;
import com.evvono.nd.xyfirecontrolapp.bizLogin.presenter.SplashPresenter;
import com.evvono.nd.xyfirecontrolapp.bizLogin.resultBean.AppVersionBean;
import com.evvono.nd.xyfirecontrolapp.bizLogin.view.ISplashView;
import com.evvono.nd.xyfirecontrolapp.umengpush.PushHelper;
import com.evvono.nd.xyfirecontrolapp.util.Utils;
import com.evvono.nd.xyfirecontrolapp.network.api.NDApiUitls;

public class SplashActivity extends BaseActivity implements ISplashView {
    @BindView(R.id.splash_version_txt)
    TextView splash_version_txt;

    SplashPresenter splashPresenter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hard-coded label; keep it in step with the "2.0" string that checkAppVersionSuccess
        // passes to Utils.isUpdateForVersion.
        splash_version_txt.setText("v2.0");
        // The presenter must exist before onResume, which reaches it through checkNotifySetting;
        // onCreate always runs first, so this order holds.
        splashPresenter = new SplashPresenter(this, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs again whenever the user comes back from PrivacyActivity or the system settings
        // screen, so the consent and notification checks repeat on each return.
        if (preferences.getUserPrivacy()) {
            checkNotifySetting();
        } else {
            showUserPrivacyDialog();
        }
    }

    AlertDialog userPrivacyDialog;

    private void showUserPrivacyDialog() {

        // Coming back from PrivacyActivity triggers onResume while the dialog is still open;
        // returning here keeps that from adding a second dialog.
        if (userPrivacyDialog != null) {
            if (userPrivacyDialog.isShowing()) {
                return;
            }
        }
        View view = View.inflate(this, R.layout.dialog_user_privacy_layout, null);
        TextView dialog_title_txt = view.findViewById(R.id.dialog_title_txt);
        TextView user_privacy_txt = view.findViewById(R.id.user_privacy_txt);
        Button dialog_OK_btn = view.findViewById(R.id.dialog_OK_btn);
        Button dialog_CANCEL_btn = view.findViewById(R.id.dialog_CANCEL_btn);

        dialog_title_txt.setText("智慧消防助手app隐私政策");

        // Html.fromHtml treats the embedded newline as plain whitespace, and the font tag colours
        // only the policy title, although the whole text view is clickable.
        user_privacy_txt.setText(Html.fromHtml("欢迎使用\"智慧消防助手\"，我们非常重视您的个人信息和隐私保护。在您使用“智慧消防助手”服务之前，请仔细阅读\n" +
                " <font color='#57B8FF'>《智慧消防助手APP隐私政策》</font>我们将按照您同意的条款使用您的个人信息，以便为您提供服务。"));
        user_privacy_txt.setOnClickListener(v -> {
                    Intent intent = new Intent(SplashActivity.this, PrivacyActivity.class);
                    startActivity(intent);
                }
        );

        // Consent is saved before anything else so later resumes skip this dialog, and the SDKs
        // start only after consent is given. The flow then continues exactly as it would for a
        // returning user.
        dialog_OK_btn.setOnClickListener(v -> {
            preferences.saveUserPrivacy(true);
            initBaiduMapSdk();
            initUmengSDK();
            checkNotifySetting();
            userPrivacyDialog.dismiss();
        });

        // Consent is not saved here, so the next launch shows this dialog again.
        dialog_CANCEL_btn.setOnClickListener(v -> {
            userPrivacyDialog.dismiss();
            finish();
        });

        userPrivacyDialog = new AlertDialog.Builder(this, R.style.MyDialog).create();
        userPrivacyDialog.setView(view);
        userPrivacyDialog.show();

        // Window attributes are set after show(), which stretches the dialog to full screen width
        // while keeping its height to its content.
        WindowManager.LayoutParams lp = userPrivacyDialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        userPrivacyDialog.getWindow().setAttributes(lp);

    }

    private void checkNotifySetting() {
        // If notifications are disabled, the version check waits until the user answers the
        // permission dialog.
        boolean isNotifyOpen = NotificationManagerCompat.from(this).areNotificationsEnabled();
        if (isNotifyOpen) {
            splashPresenter.getAppVersion();
        } else {
            showOpenNotifyDialog();
        }
    }

    AlertDialog openNotifyDialog;

    private void showOpenNotifyDialog() {

        // This guard against a second dialog works the same way as the one in
        // showUserPrivacyDialog.
        if (openNotifyDialog != null) {
            if (openNotifyDialog.isShowing()) {
                return;
            }
        }
        View view = View.inflate(this, R.layout.dialog_open_notify_layout, null);
        TextView dialog_title_txt = view.findViewById(R.id.dialog_title_txt);
        Button dialog_OK_btn = view.findViewById(R.id.dialog_OK_btn);
        Button dialog_CANCEL_btn = view.findViewById(R.id.dialog_CANCEL_btn);

        dialog_title_txt.setText("通知权限");
        dialog_OK_btn.setOnClickListener(v -> {
            try {
                Intent intent = new Intent();
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                // API 26 and higher use the platform's extra keys, while API 21 to 25 use the
                // older "app_package" and "app_uid" keys.
                if (Build.VERSION.SDK_INT >= 26) {
                    // android 8.0及以上
                    intent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
                    intent.putExtra("android.intent.extra.CHANNEL_ID", getApplicationInfo().uid);
                } else if (Build.VERSION.SDK_INT >= 21 && Build.VERSION.SDK_INT < 26) {
                    //5.0
                    intent.putExtra("app_package", getPackageName());
                    intent.putExtra("app_uid", getApplicationInfo().uid);
                } else if ("MI 6".equals(Build.MODEL)) {
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                }
                startActivity(intent);
            } catch (Exception e) {
                // If no activity handles the intent, startActivity throws and ends up here, and
                // the app details screen is opened instead.
                e.printStackTrace();
                // 出现异常则跳转到应用设置界面
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", getPackageName(), null));
                startActivity(intent);
            }
            // The version check is not started here; when the user returns from settings, onResume
            // runs checkNotifySetting again and continues from there.
            openNotifyDialog.dismiss();
        });
        dialog_CANCEL_btn.setOnClickListener(v -> {
            openNotifyDialog.dismiss();
            splashPresenter.getAppVersion();
        });

        openNotifyDialog = new AlertDialog.Builder(this, R.style.MyDialog).create();
        openNotifyDialog.setView(view);
        openNotifyDialog.show();

        WindowManager.LayoutParams lp = openNotifyDialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        openNotifyDialog.getWindow().setAttributes(lp);
    }

    @Override
    public void checkAppVersionSuccess(AppVersionBean appVersionBean) {
        // If the server's code is above 21 (for example 22), the user is sent to UpdateActivity.
        // Otherwise, when Utils.isUpdateForVersion returns true for the server's version string
        // against "2.0", an optional update dialog is shown, and if not, toLogin runs.
        if (appVersionBean.getVersionCode() > 21) {
            Intent intent = new Intent(this, UpdateActivity.class);
            startActivity(intent);
            finish();
        } else {
            if (Utils.isUpdateForVersion(appVersionBean.getVersion(), "2.0")) {
                showUpdateDialog(appVersionBean);
            } else {
                toLogin();
            }
        }
    }

    @Override
    public void checkAppVersionFail() {
        // A failed version check goes straight to LoginActivity and skips the stored-token login.
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    private AlertDialog updateDialog;

    private void showUpdateDialog(AppVersionBean appVersionBean) {
        View view = View.inflate(this, R.layout.dialog_update_layout, null);
        TextView dialog_title_txt = view.findViewById(R.id.dialog_title_txt);
        TextView dialog_msg_txt = view.findViewById(R.id.dialog_msg_txt);
        Button dialog_OK_btn = view.findViewById(R.id.dialog_OK_btn);
        Button dialog_CANCEL_btn = view.findViewById(R.id.dialog_CANCEL_btn);

        dialog_title_txt.setText("更新提示");
        dialog_CANCEL_btn.setVisibility(View.VISIBLE);

        dialog_msg_txt.setText("APP有新的版本v" + appVersionBean.getVersion() + ",请下载体验!");
        dialog_OK_btn.setOnClickListener(v -> {
            Intent i = new Intent();
            i.setAction(Intent.ACTION_VIEW);
            // The download link is built from NDApiUitls.BaseUrl with a fixed query string and
            // handed to whatever app handles ACTION_VIEW. This activity then finishes, leaving the
            // login flow.
            i.setData(Uri.parse(NDApiUitls.BaseUrl + "MobileAppMgt/DownloadApp?mobileAppType=1&versionCode=0"));
            startActivity(i);
            updateDialog.dismiss();
            finish();
        });

        dialog_CANCEL_btn.setOnClickListener(v -> {
            updateDialog.dismiss();
            toLogin();
        });

        updateDialog = new AlertDialog.Builder(this, R.style.MyDialog).create();
        updateDialog.setView(view);
        // The dialog can't be dismissed by Back or by touching outside it, so the user must pick a
        // button and the flow always goes on.
        updateDialog.setCancelable(false);
        updateDialog.show();

        WindowManager.LayoutParams lp = updateDialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        updateDialog.getWindow().setAttributes(lp);
    }

    private void toLogin() {
        // An empty token leads to the login screen; otherwise the presenter tries a token login
        // and reports back through loginByTokenSuccess or loginByTokenFaild. getToken must not
        // return null here.
        if (preferences.getToken().equals("")) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            finish();
        } else {
            splashPresenter.loginByToken();
        }
    }

    @Override
    public void loginByTokenSuccess() {
        // Routing uses the stored user type: "20" opens MainOwnerActivity, "10" opens
        // MainCompanyActivity, and any other value opens LoginActivity. For the two home screens,
        // a Serializable "pushMsg" extra from the launch intent is passed on.
        if (preferences.getLoginUserType().equals("20")) {
            Intent intent = new Intent(this, MainOwnerActivity.class);
            if (getIntent().hasExtra("pushMsg")) {
                intent.putExtra("pushMsg", getIntent().getSerializableExtra("pushMsg"));
            }
            startActivity(intent);
            finish();
        } else if (preferences.getLoginUserType().equals("10")) {
            Intent intent = new Intent(this, MainCompanyActivity.class);
            if (getIntent().hasExtra("pushMsg")) {
                intent.putExtra("pushMsg", getIntent().getSerializableExtra("pushMsg"));
            }
            startActivity(intent);
            finish();
        } else {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        }
        // This runs on every branch, including the fallback to LoginActivity.
        finish();
    }

    @Override
    public void loginByTokenFaild() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void showToast(String msg) {
        // This only dismisses the loading dialog opened by showLoading.
        loadingDialog.dismiss();
    }

    private void initBaiduMapSdk() {
        //百度地图 - 同意隐私协议，需在初始化地图前调用
        SDKInitializer.setAgreePrivacy(getApplicationContext(), true);
        // Within this class it is called only from the consent OK button, so a launch where
        // consent was already stored does not reach this call.
        try {
            //百度地图 - 初始化地图
            SDKInitializer.initialize(getApplicationContext());
        } catch (BaiduMapSDKException baiduMapSDKException) {
        }
    }

    private void initUmengSDK() {
        //umeng友盟
        UMConfigure.setLogEnabled(true);
        //友盟统计和厂商push预初始化
        PushHelper.preInit(this);

        if (UMUtils.isMainProgress(this)) {
            //主进程中异步初始化
            new Thread(new Runnable() {
                @Override
                public void run() {
                    PushHelper.init(getApplicationContext());
                }
            }).start();
        } else {
            //非主进程直接同步初始化
            PushHelper.init(getApplicationContext());
        }
    }
}
