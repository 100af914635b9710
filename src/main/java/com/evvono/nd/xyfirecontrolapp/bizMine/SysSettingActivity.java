/*
 * System settings screen. It shows a push-message switch and the current cache size, and offers
 * rows for account info, password change (ForgetPassWordActivity) and clearing the cache. Toggling
 * the switch goes to SysSettingPresenter, which reports back through the ISysSettingView callbacks
 * at the bottom. The presenter is created before initLayout attaches the switch listener that
 * calls it.
 */
package com.evvono.nd.xyfirecontrolapp.bizMine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.base.BaseActivity;
import com.evvono.nd.xyfirecontrolapp.bizLogin.ForgetPassWordActivity;
import com.evvono.nd.xyfirecontrolapp.bizMine.presenter.SysSettingPresenter;
import com.evvono.nd.xyfirecontrolapp.bizMine.view.ISysSettingView;
import com.evvono.nd.xyfirecontrolapp.util.Utils;

public class SysSettingActivity extends BaseActivity implements ISysSettingView {

    SysSettingPresenter sysSettingPresenter;
    @BindView(R.id.sysSet_msg_switch)
    SwitchCompat sysSet_msg_switch;

    @BindView(R.id.sysSet_cache_txt)
    TextView sysSet_cache_txt;

    LinearLayout sysSet_account_layout;
    LinearLayout sysSet_changePsw_layout;
    LinearLayout sysSet_cleanCache_layout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This activity is passed for both constructor parameters.
        sysSettingPresenter = new SysSettingPresenter(this, this);

        initTitle();
        initLayout();

    }


    private void initTitle() {
        setStatusBarHight(findViewById(R.id.status_bar_view));
        ImageView back_btn = findViewById(R.id.app_title_left_btn);
        back_btn.setOnClickListener(v -> this.finish());
        TextView title_txt = findViewById(R.id.app_title_txt);
        title_txt.setText("系统设置");
    }

    private void initLayout() {
        //初始化消息推送开关
        sysSet_msg_switch.setChecked(preferences.getLoginIsGetPush());
        // A toggle away from the stored state goes to the presenter; setting the switch back after a
        // failure does not. The stored preference changes only in changeMsgSwitchSuccess.
        sysSet_msg_switch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Example: the stored value is true and the user turns the switch off. isChecked is
            // false, which differs from true, so the presenter is called. If the request fails and
            // the switch is set back to true, true equals the stored value and no second request
            // goes out.
            if (isChecked != preferences.getLoginIsGetPush()) sysSettingPresenter.changeGetPushState(isChecked);
        });
        //初始化缓存大小
        try {
            sysSet_cache_txt.setText(Utils.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @OnClick({R.id.sysSet_account_layout, R.id.sysSet_changePsw_layout, R.id.sysSet_cleanCache_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sysSet_account_layout:
                startActivity(new Intent(this, AccountInfoActivity.class));
                break;
            case R.id.sysSet_changePsw_layout:
                startActivity(new Intent(this, ForgetPassWordActivity.class));
                break;
            case R.id.sysSet_cleanCache_layout:
                // The cache is cleared first and then re-measured, so the label shows the size
                // left after clearing.
                Utils.clearAllCache(this);
                try {
                    sysSet_cache_txt.setText(Utils.getTotalCacheSize(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_sys_setting;
    }

    @Override
    public void showLoading() {
        // loadingDialog is inherited from BaseActivity.
        loadingDialog.show();
    }

    @Override
    public void showToast(String text) {
        Utils.shortToast(text);
        // showToast also dismisses the loading dialog, so any message shown this way ends the
        // loading state.
        loadingDialog.dismiss();
    }

    @Override
    public void changeMsgSwitchSuccess(boolean isChecked) {
        loadingDialog.dismiss();
        // If the switch already shows isChecked, setChecked changes nothing and fires no event. If
        // it does not, the listener runs before the save below, compares against the old stored
        // value, and sends another request.
        sysSet_msg_switch.setChecked(isChecked);
        preferences.saveLoginIsGetPush(isChecked);
    }

    @Override
    public void changeMsgSwitchFail(String msg, boolean isChecked) {
        loadingDialog.dismiss();
        // The preference is left untouched. Setting the switch back to the stored value makes the
        // listener's comparison match, so no request follows.
        sysSet_msg_switch.setChecked(isChecked);
    }
}
