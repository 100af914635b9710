/*
 * Shows the fire-protection subsystems of one project and opens a page for the one tapped. The
 * project id comes from the intent, and the presenter loads the system list into SystemAdapter.
 * Load errors show in progress_layout, which retries when tapped. openSystem picks the target
 * activity from the system's type id and passes the project id and the system's info along.
 */
package com.evvono.nd.xyfirecontrolapp.bizSystem;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.base.BaseActivity;
import com.evvono.nd.xyfirecontrolapp.bizSystem.adapter.SystemAdapter;
import com.evvono.nd.xyfirecontrolapp.bizSystem.presenter.SystemListPresenter;
import com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean.ProjectSystemBean;
import com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean.SystemStatisticInfoBean;
import com.evvono.nd.xyfirecontrolapp.bizSystem.util.SystemType;
import com.evvono.nd.xyfirecontrolapp.bizSystem.view.ISystemListView;
import com.evvono.nd.xyfirecontrolapp.util.Utils;
import com.evvono.nd.xyfirecontrolapp.widget.ProgressLayout;

/**
 * 项目的消防子系统列表，按系统类型进入对应的系统页面
 */
public class SystemListActivity extends BaseActivity implements ISystemListView {

    @BindView(R.id.progress_layout)
    ProgressLayout progress_layout;

    @BindView(R.id.system_recycler)
    RecyclerView system_recycler;

    SystemAdapter systemAdapter;

    SystemListPresenter systemListPresenter;

    /**
     * Stays empty if the intent has no projectId extra; both the load and every opened system page
     * receive this value.
     */
    private String projectId = "";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_system_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        systemListPresenter = new SystemListPresenter(this, this);
        if (getIntent().hasExtra("projectId")) {
            projectId = getIntent().getStringExtra("projectId");
        }
        initTitle();
        initLayout();
        progress_layout.showProgress();
        systemListPresenter.getProjectSystemList(projectId);
    }

    private void initTitle() {
        setStatusBarHight(findViewById(R.id.status_bar_view));
        findViewById(R.id.app_title_left_btn).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.app_title_txt)).setText("设备状态");
    }

    private void initLayout() {
        // Tapping the error view repeats the same load that onCreate starts.
        progress_layout.setOnErrorClickListener(() -> {
            progress_layout.showProgress();
            systemListPresenter.getProjectSystemList(projectId);
        });
        systemAdapter = new SystemAdapter(this);
        system_recycler.setLayoutManager(new LinearLayoutManager(this));
        system_recycler.setAdapter(systemAdapter);
        systemAdapter.setOnItemClickListener(this::openSystem);
    }

    /**
     * 按系统类型打开系统页面，没有专用页面的系统进入默认页面
     */
    private void openSystem(SystemStatisticInfoBean bean) {
        Class<?> systemActivity;
        // The SystemType values must be compile-time constants to serve as case labels.
        // FireAlarmLinkageControl and FireAlarm fall through to the same page, and any type not
        // listed opens DefaultSystemActivity.
        switch (bean.getSys().getProjectSystemTypeID()) {
            case SystemType.IndependentSmokeDetector:
                systemActivity = WirelessSomkeDetectorActivity.class;
                break;
            case SystemType.PowerConsumptionMonitoring:
                systemActivity = PowerConsumptionMonitoringActivity.class;
                break;
            case SystemType.VideoSystem:
                systemActivity = VideoSystemActivity.class;
                break;
            case SystemType.FireWaterCannon:
                systemActivity = WaterCannonListActivity.class;
                break;
            case SystemType.FireAlarmLinkageControl:
            case SystemType.FireAlarm:
                systemActivity = FireAlarmActivity.class;
                break;
            default:
                systemActivity = DefaultSystemActivity.class;
                break;
        }
        Intent intent = new Intent(this, systemActivity);
        // PowerConsumptionMonitoringActivity reads the keys prjId and sysInfo and needs both of
        // them. bean must be Serializable, since that page reads it back with
        // getSerializableExtra.
        intent.putExtra("prjId", projectId);
        intent.putExtra("sysInfo", bean);
        startActivity(intent);
    }

    @Override
    public void getProjectSystemListSuccess(ProjectSystemBean systemBean) {
        progress_layout.showContent();
        // Only the syslist part of the result is shown.
        systemAdapter.update(systemBean.getSyslist());
    }

    @Override
    public void getProjectSystemListFail(String msg) {
        progress_layout.showErrorText(msg);
    }

    @Override
    public void showLoading() {
        // loadingDialog is inherited from BaseActivity; showToast below dismisses it.
        loadingDialog.show();
    }

    @Override
    public void showToast(String msg) {
        // Closes the loading dialog before showing the message, so a toast also ends any loading
        // shown by showLoading.
        loadingDialog.dismiss();
        Utils.shortToast(msg);
    }
}
