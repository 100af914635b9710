/*
 * Shows the About screen and runs a manual update check. onCreate builds the AboutPresenter, then
 * sets the title bar and a fixed version label. Tapping the version row asks the presenter for the
 * app version. checkAppVersionSuccess then opens UpdateActivity at once, offers it in a dialog, or
 * reports that the app is current. The other three rows only show a not-yet-available toast.
 * showLoading and the dismissals in showToast and checkAppVersionSuccess share the inherited
 * loadingDialog.
 */
package com.evvono.nd.xyfirecontrolapp.bizMine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.base.BaseActivity;
import com.evvono.nd.xyfirecontrolapp.bizLogin.UpdateActivity;
import com.evvono.nd.xyfirecontrolapp.bizLogin.resultBean.AppVersionBean;
import com.evvono.nd.xyfirecontrolapp.bizMine.presenter.AboutPresenter;
import com.evvono.nd.xyfirecontrolapp.bizMine.view.IAboutView;
import com.evvono.nd.xyfirecontrolapp.util.Utils;

public class AboutActivity extends BaseActivity implements IAboutView {
    AboutPresenter aboutPresenter;
    @BindView(R.id.about_grade_layout)
    LinearLayout about_grade_layout;
    @BindView(R.id.about_version_layout)
    LinearLayout about_version_layout;
    @BindView(R.id.about_version_txt)
    TextView about_version_txt;
    @BindView(R.id.about_new_layout)
    LinearLayout about_new_layout;
    @BindView(R.id.about_info_layout)
    LinearLayout about_info_layout;

    /**
     * Kept as a field because the button lambdas are created before it is assigned. They read it
     * only when clicked, and by then the assignment has run.
     */
    private AlertDialog updateDialog;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_about;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        aboutPresenter=new AboutPresenter(this,this);
        initTitle();
        initLayout();
    }

    private void initTitle() {
        setStatusBarHight(findViewById(R.id.status_bar_view));
        ImageView leftBtn=(ImageView)findViewById(R.id.app_title_left_btn);
        leftBtn.setOnClickListener(v -> finish());
        TextView titleTxt=(TextView)findViewById(R.id.app_title_txt);
        titleTxt.setText("关于");
    }

    private void initLayout() {
        // Hard-coded label. Its "2.0" and "21" are the same values that checkAppVersionSuccess
        // compares against, so change them together.
        about_version_txt.setText("当前版本:2.0_21");
    }

    @OnClick({R.id.about_grade_layout, R.id.about_version_layout, R.id.about_new_layout, R.id.about_info_layout})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.about_grade_layout:
                Utils.shortToast("功能暂未开放");
                break;
            case R.id.about_version_layout:
                aboutPresenter.getAppVersion();
                break;
            case R.id.about_new_layout:
                Utils.shortToast("功能暂未开放");
                break;
            case R.id.about_info_layout:
                Utils.shortToast("功能暂未开放");
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void showToast(String msg) {
        // Dismisses the loading dialog before toasting, so a message also ends the wait started by
        // showLoading.
        loadingDialog.dismiss();
        Utils.shortToast(msg);
    }

    @Override
    public void checkAppVersionSuccess(AppVersionBean appVersionBean) {
        loadingDialog.dismiss();
        // A versionCode above 21 goes straight to UpdateActivity: 22 opens it and closes this
        // screen. A code of 21 or lower falls to a comparison of the version name against "2.0",
        // which picks between the update dialog and the already-latest toast.
        if(appVersionBean.getVersionCode()>21){
            startActivity(new Intent(this, UpdateActivity.class));
            finish();
        }else {
            if(Utils.isUpdateForVersion(appVersionBean.getVersion(),"2.0")){
                showUpdateDialog(appVersionBean);
            }else {
                Utils.shortToast("已经是最新版本!");
            }
        }
    }

    /**
     * Builds a dialog from dialog_update_layout that names the new version. OK opens
     * UpdateActivity and closes this screen, and Cancel only dismisses the dialog.
     */
    private void showUpdateDialog(AppVersionBean appVersionBean){
        View view = View.inflate(this, R.layout.dialog_update_layout, null);
        TextView titleTxt = (TextView) view.findViewById(R.id.dialog_title_txt);
        TextView infoTxt = (TextView) view.findViewById(R.id.dialog_msg_txt);
        Button okBtn = (Button) view.findViewById(R.id.dialog_OK_btn);
        Button cancelBtn = (Button) view.findViewById(R.id.dialog_CANCEL_btn);
        titleTxt.setText("更新提示");
        cancelBtn.setVisibility(View.VISIBLE);
        infoTxt.setText("APP有新的版本v" + appVersionBean.getVersion() + ",请下载体验!");
        okBtn.setOnClickListener(v -> {
            startActivity(new Intent(AboutActivity.this, UpdateActivity.class));
            updateDialog.dismiss();
            finish();
        });
        cancelBtn.setOnClickListener(v -> updateDialog.dismiss());
        updateDialog = new AlertDialog.Builder(this, R.style.MyDialog).create();
        updateDialog.setView(view);
        // Back presses and outside taps do not dismiss it, so only the two buttons close it.
        updateDialog.setCancelable(false);
        updateDialog.show();
        // The window attributes are changed after show(). The values -1 and -2 are the
        // MATCH_PARENT and WRAP_CONTENT layout values, so the dialog spans the full width and is
        // as tall as its content.
        WindowManager.LayoutParams params = updateDialog.getWindow().getAttributes();
        params.width = -1;
        params.height = -2;
        updateDialog.getWindow().setAttributes(params);
    }
}
