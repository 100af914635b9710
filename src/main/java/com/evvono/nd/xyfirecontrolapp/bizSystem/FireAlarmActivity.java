/*
 * Shows one fire alarm system of a project: a horizontal strip of hosts, an index trail of the
 * locations entered, the sub-locations of the current location, its monitoring points in a
 * three-column grid, and counts for that location. The data comes from the prjId and sysInfo
 * extras. After getSystemDeviceListSuccess, a self-reposting task asks the presenter every
 * getDataTime milliseconds for changed points, and updateChangeTagList redraws from the data the
 * adapters already hold. The task runs only while the page is resumed and only after a successful
 * device load, as tracked by isPageResumed and isGetDeviceTagSuccess.
 */
package com.evvono.nd.xyfirecontrolapp.bizSystem;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.base.BaseActivity;
import com.evvono.nd.xyfirecontrolapp.bizSystem.adapter.FireAlarmIndexAdapter;
import com.evvono.nd.xyfirecontrolapp.bizSystem.adapter.FireAlarmTabAdapter;
import com.evvono.nd.xyfirecontrolapp.bizSystem.adapter.FireAlarmTagAdapter;
import com.evvono.nd.xyfirecontrolapp.bizSystem.adapter.FireAlertHorizontalTabAdapter;
import com.evvono.nd.xyfirecontrolapp.bizSystem.presenter.FireAlarmPresenter;
import com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean.DeviceMiddleBean;
import com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean.IndexDeviceMiddleBean;
import com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean.SystemStatisticInfoBean;
import com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean.TagStatisticalBean;
import com.evvono.nd.xyfirecontrolapp.bizSystem.view.ISystemMultiDevcieView;
import com.evvono.nd.xyfirecontrolapp.widget.ProgressLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 火灾报警系统：上方为主机，其下按位置逐级进入，显示当前位置的下级位置和监测点，每5秒刷新变化的点位
 */
public class FireAlarmActivity extends BaseActivity implements ISystemMultiDevcieView {
    @BindView(R.id.progress_layout)
    ProgressLayout progress_layout;
    @BindView(R.id.fire_alarm_device_recycler)
    RecyclerView fire_alarm_device_recycler;
    @BindView(R.id.fire_alarm_index_recycler)
    RecyclerView fire_alarm_index_recycler;
    @BindView(R.id.fire_alarm_local_recycler)
    RecyclerView fire_alarm_local_recycler;
    @BindView(R.id.fire_alarm_tag_recycler)
    RecyclerView fire_alarm_tag_recycler;
    @BindView(R.id.deice_tagTotal_txt)
    TextView deice_tagTotal_txt;
    @BindView(R.id.deice_alarm_txt)
    TextView deice_alarm_txt;
    @BindView(R.id.deice_error_txt)
    TextView deice_error_txt;
    @BindView(R.id.deice_other_txt)
    TextView deice_other_txt;

    FireAlertHorizontalTabAdapter fireAlertHorizontalTabAdapter;
    FireAlarmIndexAdapter fireAlarmIndexAdapter;
    FireAlarmTabAdapter fireAlarmTabAdapter;
    FireAlarmTagAdapter fireAlarmTagAdapter;

    FireAlarmPresenter fireAlarmPresenter;

    private String projectId = "";
    /**
     * Set only when both extras are present; onCreate, initTitle and the retry listener all read
     * it.
     */
    private SystemStatisticInfoBean bean = null;
    //当前显示的位置
    private DeviceMiddleBean selectDeviceMiddle;

    /**
     * Kept in a field so the task can repost itself and removeCallbacks can find the same
     * instance.
     */
    private Runnable getDataTask;
    /**
     * Polling may start only after the device list has loaded at least once.
     */
    private boolean isGetDeviceTagSuccess = false;
    private boolean isPageResumed = false;
    /**
     * Created with the no-argument constructor while the activity is built on the main thread, so
     * the polling task runs on the main thread.
     */
    Handler handler = new Handler();
    /**
     * Polling interval in milliseconds.
     */
    private long getDataTime = 5000;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_fire_alarm;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fireAlarmPresenter = new FireAlarmPresenter(this, this);
        if (getIntent().hasExtra("prjId") && getIntent().hasExtra("sysInfo")) {
            projectId = getIntent().getStringExtra("prjId");
            bean = (SystemStatisticInfoBean) getIntent().getSerializableExtra("sysInfo");
        }
        initTitle();
        initLayout();
        getDataTask = new Runnable() {
            @Override
            public void run() {
                // The task posts its next run right after asking for changes, so it repeats every
                // getDataTime until removed and does not wait for the reply.
                fireAlarmPresenter.getChangeLabList(projectId, bean.getOurSystemRelationProject_Id());
                handler.postDelayed(getDataTask, getDataTime);
            }
        };
        progress_layout.showProgress();
        // First load: success shows the content and starts polling, and failure shows the retry
        // text.
        fireAlarmPresenter.getSystemDeviceList(projectId, bean.getOurSystemRelationProject_Id(), bean.getSys().getProjectSystemTypeID());
    }

    @Override
    protected void onResume() {
        super.onResume();
        isPageResumed = true;
        // On the first resume the list has not loaded yet, so polling is started later by
        // getSystemDeviceListSuccess instead.
        if (isGetDeviceTagSuccess) {
            handler.postDelayed(getDataTask, getDataTime);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isPageResumed = false;
        // Removing the pending run stops the loop, since each run only schedules the next one.
        handler.removeCallbacks(getDataTask);
    }

    /**
     * The title comes from bean's name, so bean must be set before this runs.
     */
    private void initTitle() {
        setStatusBarHight(findViewById(R.id.status_bar_view));
        findViewById(R.id.app_title_left_btn).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.app_title_txt)).setText(bean.getName());
    }

    private void initLayout() {
        progress_layout.setOnErrorClickListener(() -> {
            progress_layout.showProgress();
            fireAlarmPresenter.getSystemDeviceList(projectId, bean.getOurSystemRelationProject_Id(), bean.getSys().getProjectSystemTypeID());
        });

        fireAlertHorizontalTabAdapter = new FireAlertHorizontalTabAdapter(this);
        fire_alarm_device_recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        fire_alarm_device_recycler.setAdapter(fireAlertHorizontalTabAdapter);
        fireAlertHorizontalTabAdapter.setOnItemClickListener(this::selectDevice);

        fireAlarmIndexAdapter = new FireAlarmIndexAdapter(this);
        fire_alarm_index_recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        fire_alarm_index_recycler.setAdapter(fireAlarmIndexAdapter);
        // Tapping an index entry shows that location again.
        fireAlarmIndexAdapter.setOnItemClickListener(indexBean -> showLocal(indexBean.getDeviceMiddleBean()));

        fireAlarmTabAdapter = new FireAlarmTabAdapter(this);
        fire_alarm_local_recycler.setLayoutManager(new LinearLayoutManager(this));
        fire_alarm_local_recycler.setAdapter(fireAlarmTabAdapter);
        fireAlarmTabAdapter.setOnItemClickListener((position, localBean) -> {
            // Entering a sub-location adds it to the end of the index trail before showing it.
            fireAlarmIndexAdapter.addData(new IndexDeviceMiddleBean(localBean));
            showLocal(localBean);
        });

        fireAlarmTagAdapter = new FireAlarmTagAdapter(this);
        fire_alarm_tag_recycler.setLayoutManager(new GridLayoutManager(this, 3));
        fire_alarm_tag_recycler.setAdapter(fireAlarmTagAdapter);
        // Opens the point's detail screen, passing this project's id and the point's id as
        // labelId.
        fireAlarmTagAdapter.setOnItemClickListener(tagBean -> {
            Intent intent = new Intent(this, DeviceTagInfoActivity.class);
            intent.putExtra("projectId", projectId);
            intent.putExtra("labelId", tagBean.getId());
            startActivity(intent);
        });
    }

    /**
     * 选择主机，位置导航从主机开始
     */
    private void selectDevice(DeviceMiddleBean deviceMiddleBean) {
        // The trail is rebuilt with the host as its single entry, so deeper locations reached
        // under another host are dropped.
        List<IndexDeviceMiddleBean> indexBeans = new ArrayList<>();
        indexBeans.add(new IndexDeviceMiddleBean(deviceMiddleBean));
        fireAlarmIndexAdapter.update(indexBeans);
        showLocal(deviceMiddleBean);
    }

    /**
     * 显示位置的下级位置、监测点和统计数
     */
    private void showLocal(DeviceMiddleBean deviceMiddleBean) {
        // Remembered because updateCount, and through it the polling refresh, read the counts from
        // it.
        selectDeviceMiddle = deviceMiddleBean;
        fireAlarmTabAdapter.update(deviceMiddleBean.getGradeList());
        fireAlarmTagAdapter.update(deviceMiddleBean.getTags());
        updateCount();
    }

    private void updateCount() {
        TagStatisticalBean statisticalBean = selectDeviceMiddle.getStatisticalBean();
        // Appending "" turns each count into text; a bare int passed to setText would be read as a
        // resource id.
        deice_tagTotal_txt.setText(statisticalBean.getAllCount() + "");
        deice_alarm_txt.setText(statisticalBean.getAlarmCount() + "");
        deice_error_txt.setText(statisticalBean.getFaultCount() + "");
        deice_other_txt.setText(statisticalBean.getAllOther() + "");
    }

    /**
     * 点击报警、故障、其它数，位置列表和监测点列表滚动到第一个对应的位置和点位
     */
    @OnClick({R.id.deice_alarm_txt, R.id.deice_error_txt, R.id.deice_other_txt})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.deice_alarm_txt:
                // Each count jumps both lists to their first matching item: the alarm count passes
                // 3 and the fault count passes 4 to the point adapter, while the other count uses
                // its own lookup.
                fire_alarm_local_recycler.scrollToPosition(fireAlarmTabAdapter.getAlarmEventTagePosition());
                fire_alarm_tag_recycler.scrollToPosition(fireAlarmTagAdapter.getEventTagePosition(3));
                break;
            case R.id.deice_error_txt:
                fire_alarm_local_recycler.scrollToPosition(fireAlarmTabAdapter.getFaultEventTagePosition());
                fire_alarm_tag_recycler.scrollToPosition(fireAlarmTagAdapter.getEventTagePosition(4));
                break;
            case R.id.deice_other_txt:
                fire_alarm_local_recycler.scrollToPosition(fireAlarmTabAdapter.getOtherEventTagePosition());
                fire_alarm_tag_recycler.scrollToPosition(fireAlarmTagAdapter.getOtherEventTagePosition());
                break;
        }
    }

    @Override
    public void getSystemDeviceListSuccess(List<DeviceMiddleBean> deviceBeans) {
        progress_layout.showContent();
        // The selection is reset to the first host before the new data goes in, so a reload starts
        // again at that host.
        fireAlertHorizontalTabAdapter.setSelectIndex(0);
        fireAlertHorizontalTabAdapter.update(deviceBeans);
        selectDevice(fireAlertHorizontalTabAdapter.getSelectDeviceMiddle());
        isGetDeviceTagSuccess = true;
        // Any pending run is removed before posting, so a retry that succeeds again never leaves
        // two polling loops running.
        handler.removeCallbacks(getDataTask);
        // When the page is paused, onResume starts polling instead, now that isGetDeviceTagSuccess
        // is set.
        if (isPageResumed) {
            handler.postDelayed(getDataTask, getDataTime);
        }
    }

    @Override
    public void getSystemDeviceListFail(String msg) {
        // Cleared so a later onResume does not start polling for a list that failed to load.
        isGetDeviceTagSuccess = false;
        progress_layout.showErrorText(msg);
    }

    @Override
    public void updateChangeTagList(List<DeviceMiddleBean> deviceBeans) {
        // Redraws all three lists from the objects they already hold and recounts the current
        // location, so a change shows only if it has been applied to those objects.
        fireAlertHorizontalTabAdapter.notifyDataSetChanged();
        fireAlarmTabAdapter.notifyDataSetChanged();
        fireAlarmTagAdapter.notifyDataSetChanged();
        updateCount();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showToast(String msg) {
    }
}
