/*
 * Logs a user in with account and password and sends them to a home screen chosen by user type.
 * initLayout fills in the account from the last saved login info, requires both fields to be
 * non-empty, and passes a LoginBean to the presenter. On loginSuccess the push id is saved and the
 * stored user type picks MainOwnerActivity or MainCompanyActivity. Any other type keeps the user
 * on this screen with a toast.
 */
package com.evvono.nd.xyfirecontrolapp.bizLogin;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.base.BaseActivity;
import com.evvono.nd.xyfirecontrolapp.base.PreferencesService;
import com.evvono.nd.xyfirecontrolapp.bizHome.MainCompanyActivity;
import com.evvono.nd.xyfirecontrolapp.bizHome.MainOwnerActivity;
import com.evvono.nd.xyfirecontrolapp.bizLogin.presenter.LoginPresenter;
import com.evvono.nd.xyfirecontrolapp.bizLogin.requestBean.LoginBean;
import com.evvono.nd.xyfirecontrolapp.bizLogin.view.ILoginView;
import com.evvono.nd.xyfirecontrolapp.util.Utils;
import com.google.gson.Gson;

/**
 * 账号密码登录
 */
public class LoginActivity extends BaseActivity implements ILoginView {
    EditText login_account_edit;
    EditText login_password_edit;

    LoginPresenter loginPresenter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loginPresenter = new LoginPresenter(this, this);
        initTitle();
        initLayout();
    }

    private void initTitle() {
        setStatusBarHight(findViewById(R.id.status_bar_view));
        findViewById(R.id.app_title_left_btn).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.app_title_txt)).setText("用户登录");
    }

    private void initLayout() {
        login_account_edit = findViewById(R.id.login_account_edit);
        login_password_edit = findViewById(R.id.login_password_edit);
        //上次登录的账号
        String accountInfo = preferences.getLoginAccountInfo();
        // Only the account is restored from the saved JSON, and the password field is left empty.
        if (!TextUtils.isEmpty(accountInfo)) {
            LoginBean loginBean = new Gson().fromJson(accountInfo, LoginBean.class);
            login_account_edit.setText(loginBean.getAccount());
        }
        findViewById(R.id.login_btn).setOnClickListener(v -> {
            String account = login_account_edit.getText().toString().trim();
            // The account is trimmed but the password is taken exactly as typed, so leading or
            // trailing spaces become part of it.
            String password = login_password_edit.getText().toString();
            if (TextUtils.isEmpty(account)) {
                Utils.shortToast("请输入账号!");
                return;
            }
            if (TextUtils.isEmpty(password)) {
                Utils.shortToast("请输入密码!");
                return;
            }
            loginPresenter.login(new LoginBean(account, password));
        });
        findViewById(R.id.login_forget_txt).setOnClickListener(v ->
                startActivity(new Intent(this, ForgetPassWordActivity.class)));
    }

    @Override
    public void loginSuccess(String pushSnowId) {
        loadingDialog.dismiss();
        // The push id is saved before routing, so it is kept even when the user type is then
        // rejected.
        preferences.save(PreferencesService.LOGINUSERPUSHID, pushSnowId);
        // Reads the user type saved in preferences: "20" opens MainOwnerActivity and "10" opens
        // MainCompanyActivity, and either choice finishes this screen.
        if (preferences.getLoginUserType().equals("20")) {
            startActivity(new Intent(this, MainOwnerActivity.class));
            finish();
        } else if (preferences.getLoginUserType().equals("10")) {
            startActivity(new Intent(this, MainCompanyActivity.class));
            finish();
        } else {
            // The loading dialog is already dismissed and this screen stays open, so the user can
            // try another account.
            Utils.shortToast("该账号类型暂不支持登录APP!");
        }
    }

    @Override
    public void getVerificationCodeSuccess() {

    }

    @Override
    public void loginUserNotLinkProject() {
        // Ends loading and stays on this screen when the account has no linked project.
        loadingDialog.dismiss();
        Utils.shortToast("该账号未关联任何项目!");
    }

    @Override
    public void showToast(String msg) {
        loadingDialog.dismiss();
        Utils.shortToast(msg);
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }
}
