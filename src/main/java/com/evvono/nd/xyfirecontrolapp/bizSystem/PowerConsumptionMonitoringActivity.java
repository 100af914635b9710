/*
 * Shows one power-monitoring system of a project: a list of locations on the left and, for the
 * chosen location, its devices with their total, alarm, fault and other counts. The project id and
 * system info arrive as intent extras, and the presenter loads the full device list once; its
 * callbacks fill both lists. After that first load succeeds, a self-rescheduling task asks the
 * presenter for changed points every getDataTime ms while the page is resumed. onResume, onPause
 * and the load callbacks start and stop this loop.
 */
package com.evvono.nd.xyfirecontrolapp.bizSystem;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.base.BaseActivity;
import com.evvono.nd.xyfirecontrolapp.bizSystem.adapter.FireAlertVerticalTabAdapter;
import com.evvono.nd.xyfirecontrolapp.bizSystem.adapter.PowerDeviceAdapter;
import com.evvono.nd.xyfirecontrolapp.bizSystem.presenter.PowerConsumptionMonitoringPresenter;
import com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean.DeviceMiddleBean;
import com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean.SystemStatisticInfoBean;
import com.evvono.nd.xyfirecontrolapp.bizSystem.view.ISystemMultiDevcieView;
import com.evvono.nd.xyfirecontrolapp.widget.ProgressLayout;

import java.util.List;

/**
 * 用电监测系统：左侧位置列表，右侧该位置的用电设备，每5秒刷新变化的点位
 */
public class PowerConsumptionMonitoringActivity extends BaseActivity implements ISystemMultiDevcieView {
    @BindView(R.id.progress_layout)
    ProgressLayout progress_layout;
    @BindView(R.id.power_local_recycler)
    RecyclerView power_local_recycler;
    @BindView(R.id.power_device_recycler)
    RecyclerView power_device_recycler;
    @BindView(R.id.deice_total_txt)
    TextView deice_total_txt;
    @BindView(R.id.deice_tagTotal_txt)
    TextView deice_tagTotal_txt;
    @BindView(R.id.deice_alarm_txt)
    TextView deice_alarm_txt;
    @BindView(R.id.deice_error_txt)
    TextView deice_error_txt;
    @BindView(R.id.deice_other_txt)
    TextView deice_other_txt;

    FireAlertVerticalTabAdapter fireAlertVerticalTabAdapter;
    PowerDeviceAdapter powerDeviceAdapter;
    LinearLayoutManager powerDeviceLayoutManager;

    PowerConsumptionMonitoringPresenter powerConsumptionMonitoringPresenter;

    /**
     * The page needs both the prjId and sysInfo extras, because initTitle, the loading calls and
     * the polling task all read bean.
     */
    private String projectId = "";
    private SystemStatisticInfoBean bean = null;

    private Runnable getDataTask;
    /**
     * Becomes true only after the full device list has loaded; onResume checks it so polling never
     * starts before there is data to refresh.
     */
    private boolean isGetDeviceTagSuccess = false;
    private boolean isPageResumed = false;
    Handler handler = new Handler();
    /**
     * Polling interval in milliseconds: each run requests changes and then posts itself again 5000
     * ms later.
     */
    private long getDataTime = 5000;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_power_consumption_monitoring;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        powerConsumptionMonitoringPresenter = new PowerConsumptionMonitoringPresenter(this, this);
        if (getIntent().hasExtra("prjId") && getIntent().hasExtra("sysInfo")) {
            projectId = getIntent().getStringExtra("prjId");
            bean = (SystemStatisticInfoBean) getIntent().getSerializableExtra("sysInfo");
        }
        // initTitle and initLayout run before the first load so that the adapters and the retry
        // handler exist when presenter callbacks arrive.
        initTitle();
        initLayout();
        // Each run reposts itself, forming a loop that continues until removeCallbacks is called
        // in onPause or just before a fresh start in getSystemDeviceListSuccess.
        getDataTask = new Runnable() {
            @Override
            public void run() {
                powerConsumptionMonitoringPresenter.getChangeLabList(projectId, bean.getOurSystemRelationProject_Id());
                handler.postDelayed(getDataTask, getDataTime);
            }
        };
        progress_layout.showProgress();
        powerConsumptionMonitoringPresenter.getSystemDeviceList(projectId, bean.getOurSystemRelationProject_Id(), bean.getSys().getProjectSystemTypeID());
    }

    @Override
    protected void onResume() {
        super.onResume();
        isPageResumed = true;
        // On the first resume the flag is still false, and getSystemDeviceListSuccess starts the
        // loop later. On later resumes this restarts the loop that onPause stopped.
        if (isGetDeviceTagSuccess) {
            handler.postDelayed(getDataTask, getDataTime);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isPageResumed = false;
        // Stops the polling loop while the page is not in the foreground.
        handler.removeCallbacks(getDataTask);
    }

    private void initTitle() {
        setStatusBarHight(findViewById(R.id.status_bar_view));
        findViewById(R.id.app_title_left_btn).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.app_title_txt)).setText(bean.getName());
    }

    private void initLayout() {
        // Tapping the error view retries the same full load that onCreate starts.
        progress_layout.setOnErrorClickListener(() -> {
            progress_layout.showProgress();
            powerConsumptionMonitoringPresenter.getSystemDeviceList(projectId, bean.getOurSystemRelationProject_Id(), bean.getSys().getProjectSystemTypeID());
        });
        fireAlertVerticalTabAdapter = new FireAlertVerticalTabAdapter(this);
        power_local_recycler.setLayoutManager(new LinearLayoutManager(this));
        power_local_recycler.setAdapter(fireAlertVerticalTabAdapter);
        // Selecting a location re-renders the counts and the device list for that location.
        fireAlertVerticalTabAdapter.setOnItemClickListener(this::updateSubLocalAndDevices);

        powerDeviceAdapter = new PowerDeviceAdapter(this);
        powerDeviceLayoutManager = new LinearLayoutManager(this);
        power_device_recycler.setLayoutManager(powerDeviceLayoutManager);
        power_device_recycler.setAdapter(powerDeviceAdapter);
        powerDeviceAdapter.setOnItemClickListener(deviceBean -> {
            Intent intent = new Intent(this, DevcieMiddleInfoActivity.class);
            intent.putExtra("prjId", projectId);
            // The detail page gets the name of the currently selected location, read from the tab
            // adapter at click time.
            intent.putExtra("local", fireAlertVerticalTabAdapter.getSelectDeviceMiddle().getName());
            intent.putExtra("deviceMiddleBean", deviceBean);
            startActivity(intent);
        });
    }

    /**
     * 点击报警、故障、其它数，设备列表滚动到第一个对应的设备
     */
    @OnClick({R.id.deice_alarm_txt, R.id.deice_error_txt, R.id.deice_other_txt})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.deice_alarm_txt:
                // Offset 0 places the first device with that event type at the top of the list;
                // the position comes from the adapter's current data.
                powerDeviceLayoutManager.scrollToPositionWithOffset(powerDeviceAdapter.getAlarmEventTagePosition(), 0);
                break;
            case R.id.deice_error_txt:
                powerDeviceLayoutManager.scrollToPositionWithOffset(powerDeviceAdapter.getFaultEventTagePosition(), 0);
                break;
            case R.id.deice_other_txt:
                powerDeviceLayoutManager.scrollToPositionWithOffset(powerDeviceAdapter.getOtherEventTagePosition(), 0);
                break;
        }
    }

    /**
     * 显示一个位置的统计数和设备
     */
    public void updateSubLocalAndDevices(DeviceMiddleBean bean) {
        // The counts are appended to an empty string to turn them into text, because a bare int
        // passed to setText would be read as a string resource id.
        deice_total_txt.setText(bean.getGradeList().size() + "");
        deice_tagTotal_txt.setText(bean.getStatisticalBean().getAllCount() + "");
        deice_alarm_txt.setText(bean.getStatisticalBean().getAlarmCount() + "");
        deice_error_txt.setText(bean.getStatisticalBean().getFaultCount() + "");
        deice_other_txt.setText(bean.getStatisticalBean().getAllOther() + "");
        powerDeviceAdapter.update(bean.getGradeList());
    }

    @Override
    public void getSystemDeviceListSuccess(List<DeviceMiddleBean> deviceBeans) {
        progress_layout.showContent();
        fireAlertVerticalTabAdapter.update(deviceBeans);
        // Renders whichever location the tab adapter reports as selected after the update.
        updateSubLocalAndDevices(fireAlertVerticalTabAdapter.getSelectDeviceMiddle());
        isGetDeviceTagSuccess = true;
        // Removing any pending run before posting keeps at most one polling loop, even if a loop
        // is still pending from an earlier success.
        handler.removeCallbacks(getDataTask);
        // If the load finishes while the page is paused, onResume starts the loop instead.
        if (isPageResumed) {
            handler.postDelayed(getDataTask, getDataTime);
        }
    }

    @Override
    public void getSystemDeviceListFail(String msg) {
        // Clearing the flag stops the next onResume from restarting polling until a reload
        // succeeds.
        isGetDeviceTagSuccess = false;
        progress_layout.showErrorText(msg);
    }

    @Override
    public void updateChangeTagList(List<DeviceMiddleBean> deviceBeans) {
        // The list passed in is not read here. The tab list is redrawn and the selected location
        // is re-rendered from the data the adapters already hold.
        fireAlertVerticalTabAdapter.notifyDataSetChanged();
        updateSubLocalAndDevices(fireAlertVerticalTabAdapter.getSelectDeviceMiddle());
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showToast(String msg) {
    }
}
