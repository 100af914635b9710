/*
 * Resets a password through an SMS code in two steps: first request a code for an account and
 * phone number, then submit that code with a new password. Both buttons check input locally and
 * call the presenter only when the checks pass. The presenter reports back through getCodeSuccess,
 * resetPassWorkSuccess or showToast, and each of these dismisses the loading dialog. After a code
 * is sent the code button counts down for 60 seconds, and a successful reset closes the screen.
 */
package com.evvono.nd.xyfirecontrolapp.bizLogin;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.base.BaseActivity;
import com.evvono.nd.xyfirecontrolapp.bizLogin.presenter.FoegetPassWordPresenter;
import com.evvono.nd.xyfirecontrolapp.bizLogin.view.IForgetPassWorkView;
import com.evvono.nd.xyfirecontrolapp.util.CountDownTimerUtils;
import com.evvono.nd.xyfirecontrolapp.util.Utils;

/**
 * 短信验证码重置密码
 */
public class ForgetPassWordActivity extends BaseActivity implements IForgetPassWorkView {
    /**
     * Looked up by id in initLayout rather than bound by annotation, so they are null until that
     * runs.
     */
    EditText forget_account_edit;
    EditText forget_phone_edit;
    EditText forget_code_edit;
    EditText forget_password_edit;
    TextView forget_getCode_txt;

    FoegetPassWordPresenter foegetPassWordPresenter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        foegetPassWordPresenter = new FoegetPassWordPresenter(this, this);
        initTitle();
        initLayout();
    }

    private void initTitle() {
        setStatusBarHight(findViewById(R.id.status_bar_view));
        findViewById(R.id.app_title_left_btn).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.app_title_txt)).setText("重置密码");
    }

    private void initLayout() {
        forget_account_edit = findViewById(R.id.forget_account_edit);
        forget_phone_edit = findViewById(R.id.forget_phone_edit);
        forget_code_edit = findViewById(R.id.forget_code_edit);
        forget_password_edit = findViewById(R.id.forget_password_edit);
        forget_getCode_txt = findViewById(R.id.forget_getCode_txt);

        forget_getCode_txt.setOnClickListener(v -> {
            // Asks for a code only when the account is non-empty and the phone number passes
            // Utils.isMobileNO.
            if (checkAccountAndPhone()) {
                foegetPassWordPresenter.getCode(getText(forget_account_edit), getText(forget_phone_edit));
            }
        });
        // Checks run in order and stop at the first failure with its own toast: account, phone, a
        // non-empty code, then the password format through Utils.isPassword.
        findViewById(R.id.forget_ok_btn).setOnClickListener(v -> {
            if (!checkAccountAndPhone()) {
                return;
            }
            if (TextUtils.isEmpty(getText(forget_code_edit))) {
                Utils.shortToast("请输入验证码!");
                return;
            }
            if (!Utils.isPassword(getText(forget_password_edit))) {
                Utils.shortToast("密码须为6-16位字母和数字的组合!");
                return;
            }
            foegetPassWordPresenter.resetPassword(getText(forget_account_edit), getText(forget_phone_edit),
                    getText(forget_code_edit), getText(forget_password_edit));
        });
    }

    /**
     * Trims surrounding whitespace, so a field holding only spaces counts as empty, and the new
     * password is trimmed too before it is checked and sent.
     */
    private String getText(EditText editText) {
        return editText.getText().toString().trim();
    }

    private boolean checkAccountAndPhone() {
        if (TextUtils.isEmpty(getText(forget_account_edit))) {
            Utils.shortToast("请输入账号!");
            return false;
        }
        if (!Utils.isMobileNO(getText(forget_phone_edit))) {
            Utils.shortToast("请输入正确的手机号码!");
            return false;
        }
        return true;
    }

    @Override
    public void getCodeSuccess() {
        loadingDialog.dismiss();
        Utils.shortToast("验证码已发送!");
        // Counts down 60000 ms in 1000 ms steps on the code button, with a new timer started on
        // each successful send.
        new CountDownTimerUtils(forget_getCode_txt, 60000, 1000).start();
    }

    @Override
    public void resetPassWorkSuccess() {
        loadingDialog.dismiss();
        Utils.shortToast("密码重置成功!");
        finish();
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
