/*
 * Shows the device list for a subsystem that has no page of its own, taking the project id and a
 * serialized SystemStatisticInfoBean from the launching intent. DefaultSystemPresenter does the
 * fetching and writing, and it reports back through the ISystemDefaultDevcieView callbacks that
 * this activity implements. A Handler-posted task fetches the list on a timer between onResume and
 * onPause, and ProgressLayout switches between its progress, content and error states. Switch
 * toggles in the list write 1 or 0 to a label, and an expired control password opens a dialog
 * whose input goes back to the presenter.
 */
package com.evvono.nd.xyfirecontrolapp.bizSystem;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.base.BaseActivity;
import com.evvono.nd.xyfirecontrolapp.bizSystem.adapter.DefaultDeviceAdapter;
import com.evvono.nd.xyfirecontrolapp.bizSystem.presenter.DefaultSystemPresenter;
import com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean.DeviceMiddleBean;
import com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean.SystemStatisticInfoBean;
import com.evvono.nd.xyfirecontrolapp.bizSystem.view.ISystemDefaultDevcieView;
import com.evvono.nd.xyfirecontrolapp.util.Utils;
import com.evvono.nd.xyfirecontrolapp.widget.ProgressLayout;

import java.util.List;

//没有专用页面的子系统默认页面
public class DefaultSystemActivity extends BaseActivity implements ISystemDefaultDevcieView {


    @BindView(R.id.progress_layout)
    ProgressLayout progress_layout;

    @BindView(R.id.device_recycler)
    RecyclerView device_recycler;

    DefaultDeviceAdapter adapter;

    private Runnable getDataTask;

    DefaultSystemPresenter defaultSystemPresenter;

    Handler handler = new Handler();


    List<DeviceMiddleBean> deviceMiddleBeanList;

    /**
     * Both fields are filled only from the intent extras in onCreate, and every fetch sends them
     * to the presenter.
     */
    private String projectId = "";
    private SystemStatisticInfoBean bean = null;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_default_system;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both extras must be present for either one to be read; otherwise projectId stays "" and
        // bean stays null.
        if (getIntent().hasExtra("prjId") && getIntent().hasExtra("sysInfo"))
        {
            projectId = getIntent().getStringExtra("prjId");

            bean = (SystemStatisticInfoBean) getIntent().getSerializableExtra("sysInfo");

        }
        initTitle();

        initLayout();

        // The task is only built here, not posted; onResume posts it, so the presenter created on
        // the next line exists before the task first runs.
        initHandler();

        defaultSystemPresenter = new DefaultSystemPresenter(this,this);

        progress_layout.showProgress();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first fetch comes 200 ms after the page resumes, and each run then posts the next
        // one. Removing the task in onPause stops the chain, and the next resume starts it again.
        handler.postDelayed(getDataTask,200);
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacks(getDataTask);
    }

    private void initHandler() {

        // Polls the device list every 5 seconds while the page is visible
        getDataTask = new Runnable() {
            @Override
            public void run() {
                defaultSystemPresenter.getSystemDeviceList(projectId,
                        bean.getOurSystemRelationProject_Id(), bean.getSys().getProjectSystemTypeID());
                // The next run is posted whether or not the fetch succeeds, so a failed fetch is
                // retried 5000 ms later.
                handler.postDelayed(getDataTask, 5000);
            }
        };
    }



    private void initTitle() {
        setStatusBarHight(findViewById(R.id.status_bar_view));
        findViewById(R.id.app_title_left_btn).setOnClickListener(v -> finish());
        TextView app_title_txt = findViewById(R.id.app_title_txt);
        app_title_txt.setText(bean.getName());
    }


    private void initLayout() {
        // Tapping the error view starts one immediate fetch, separate from the timed one, which
        // keeps running.
        progress_layout.setOnErrorClickListener(() -> {
            progress_layout.showProgress();
            defaultSystemPresenter.getSystemDeviceList(projectId,
                    bean.getOurSystemRelationProject_Id(), bean.getSys().getProjectSystemTypeID());
        });

        adapter = new DefaultDeviceAdapter(this);
        device_recycler.setLayoutManager(new LinearLayoutManager(this));
        device_recycler.setAdapter(adapter);
        // Here bean is the tapped item, not the field, and its id goes to DeviceTagInfoActivity as
        // labelId.
        adapter.setOnTagClickListener(bean -> {
            Intent intent = new Intent(DefaultSystemActivity.this,DeviceTagInfoActivity.class);
            intent.putExtra("projectId", projectId);
            intent.putExtra("labelId",bean.getId());
            startActivity(intent);
        });
        adapter.setOnSwitchChangeListener((labelTagBean, isChecked) -> {
            // The switch state becomes a numeric value: checked writes 1 and unchecked writes 0 to
            // the label's id.
            if (isChecked)
            defaultSystemPresenter.writeValueToLable(projectId,labelTagBean.getId(),1);
            else defaultSystemPresenter.writeValueToLable(projectId,labelTagBean.getId(),0);
        });
    }

    private AlertDialog alertDialogPwd;
    public void showPasswordDialog() {
        // If the dialog is already showing, a second expiry callback returns here, so dialogs do
        // not stack; otherwise a fresh dialog is built on each call.
        if(alertDialogPwd != null && alertDialogPwd.isShowing())
            return;

        View v = getLayoutInflater(). inflate(R.layout.dialog_control_passwork_layout, null);
        TextView dialog_title_txt = v.findViewById(R.id.dialog_title_txt);
        EditText dialog_password_edit = v.findViewById(R.id.dialog_password_edit);
        Button dialog_OK_btn = v.findViewById(R.id.dialog_OK_btn);
        Button dialog_CANCEL_btn = v.findViewById(R.id.dialog_CANCEL_btn);

        dialog_title_txt.setText("操作密码");

        dialog_OK_btn.setOnClickListener(v1 -> {
            // An empty entry shows a toast and leaves the dialog open, while a non-empty one goes
            // to the presenter and closes the dialog.
            if (TextUtils.isEmpty(dialog_password_edit.getText())){
                Utils.shortToast("请输入操作密码");
            }else {
                defaultSystemPresenter.checkControlPwd(projectId,dialog_password_edit.getText().toString());
                alertDialogPwd.dismiss();
            }
        });
        dialog_CANCEL_btn.setOnClickListener(v12 -> alertDialogPwd.dismiss());

        alertDialogPwd = new AlertDialog.Builder(this,R.style.MyDialog).create();
        alertDialogPwd.setView(v);
        alertDialogPwd.show();
        // The layout params are changed only after show(), and they make the dialog span the
        // screen width.
        WindowManager.LayoutParams params = alertDialogPwd.getWindow().getAttributes();

        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        alertDialogPwd.getWindow().setAttributes(params);
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void showToast(String msg) {
        // Each message also closes the loading dialog, so a failed request does not leave the
        // spinner on screen.
        loadingDialog.dismiss();
        Utils.shortToast(msg);
    }

    @Override
    public void getSystemDeviceListSuccess(List<DeviceMiddleBean> deviceList) {
        // A successful fetch stores the list, hides the progress or error view and hands the list
        // to the adapter.
        deviceMiddleBeanList = deviceList;
        progress_layout.showContent();
        adapter.updata(deviceList);
    }

    @Override
    public void getSystemDeviceListFail(String msg) {
        progress_layout.showErrorText(msg);

    }

    @Override
    public void checkControlPswSuccess() {
        loadingDialog.dismiss();
    }

    @Override
    public void writeLableValueSuccess() {
        loadingDialog.dismiss();
    }

    @Override
    public void controlPswOverdue() {
        loadingDialog.dismiss();
        // When the password has expired, the loading dialog closes and the user is asked for the
        // password again.
        showPasswordDialog();
    }
}
