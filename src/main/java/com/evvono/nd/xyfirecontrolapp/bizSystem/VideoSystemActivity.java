/*
 * Shows a video system's locations in a left list and the cameras of the chosen location in a
 * two-column grid, and plays a camera on click through the presenter. onCreate starts the first
 * device list load. Once it succeeds, a Runnable that reposts itself on the main-thread Handler
 * asks the presenter for changed tags every getDataTime milliseconds. Polling runs only while the
 * screen is resumed: onPause removes the pending task, and onResume posts it again if the first
 * load succeeded. Presenter results come back through the ISystemMultiDevcieView callbacks.
 */
package com.evvono.nd.xyfirecontrolapp.bizSystem;

import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.base.BaseActivity;
import com.evvono.nd.xyfirecontrolapp.bizSystem.adapter.FireAlertVerticalTabAdapter;
import com.evvono.nd.xyfirecontrolapp.bizSystem.adapter.VideoSystemListAdapter;
import com.evvono.nd.xyfirecontrolapp.bizSystem.presenter.VideoSystemPresenter;
import com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean.DeviceMiddleBean;
import com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean.SystemStatisticInfoBean;
import com.evvono.nd.xyfirecontrolapp.bizSystem.view.ISystemMultiDevcieView;
import com.evvono.nd.xyfirecontrolapp.widget.ProgressLayout;

import java.util.List;

/**
 * 视频监控系统：左侧位置列表，右侧该位置的摄像头，点击播放，每5秒刷新摄像头连接状态
 */
public class VideoSystemActivity extends BaseActivity implements ISystemMultiDevcieView {
    @BindView(R.id.progress_layout)
    ProgressLayout progress_layout;
    @BindView(R.id.video_local_recycler)
    RecyclerView video_local_recycler;
    @BindView(R.id.video_device_recycler)
    RecyclerView video_device_recycler;

    FireAlertVerticalTabAdapter fireAlertVerticalTabAdapter;
    VideoSystemListAdapter videoSystemListAdapter;

    VideoSystemPresenter videoSystemPresenter;

    private String projectId = "";
    private SystemStatisticInfoBean bean = null;

    private Runnable getDataTask;
    /**
     * Set only by a successful device list load and cleared by a failed one; onResume uses it to
     * decide whether polling may start.
     */
    private boolean isGetDeviceTagSuccess = false;
    /**
     * Tracks the resume state so that a load finishing while the screen is paused does not start
     * polling.
     */
    private boolean isPageResumed = false;
    /**
     * Created with the no-argument constructor during construction on the main thread, so posted
     * tasks run on the main looper.
     */
    Handler handler = new Handler();
    /**
     * Polling interval in milliseconds: 5000 gives one change request every 5 seconds.
     */
    private long getDataTime = 5000;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_video_system;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videoSystemPresenter = new VideoSystemPresenter(this, this);
        // Both extras are expected together; if either is missing, bean stays null and the bean
        // calls below throw.
        if (getIntent().hasExtra("prjId") && getIntent().hasExtra("sysInfo")) {
            projectId = getIntent().getStringExtra("prjId");
            bean = (SystemStatisticInfoBean) getIntent().getSerializableExtra("sysInfo");
        }
        initTitle();
        initLayout();
        // Each run requests changed tags and then posts itself again, forming a chain that repeats
        // until removeCallbacks drops the pending post.
        getDataTask = new Runnable() {
            @Override
            public void run() {
                videoSystemPresenter.getChangeLabList(projectId, bean.getOurSystemRelationProject_Id());
                handler.postDelayed(getDataTask, getDataTime);
            }
        };
        progress_layout.showProgress();
        videoSystemPresenter.getSystemDeviceList(projectId, bean.getOurSystemRelationProject_Id(), bean.getSys().getProjectSystemTypeID());
    }

    @Override
    protected void onResume() {
        super.onResume();
        isPageResumed = true;
        if (isGetDeviceTagSuccess) {
            handler.postDelayed(getDataTask, getDataTime);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isPageResumed = false;
        // Dropping the pending post ends the chain, because the next post only happens inside run.
        handler.removeCallbacks(getDataTask);
    }

    private void initTitle() {
        setStatusBarHight(findViewById(R.id.status_bar_view));
        findViewById(R.id.app_title_left_btn).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.app_title_txt)).setText(bean.getName());
    }

    private void initLayout() {
        progress_layout.setOnErrorClickListener(() -> {
            progress_layout.showProgress();
            videoSystemPresenter.getSystemDeviceList(projectId, bean.getOurSystemRelationProject_Id(), bean.getSys().getProjectSystemTypeID());
        });
        fireAlertVerticalTabAdapter = new FireAlertVerticalTabAdapter(this);
        video_local_recycler.setLayoutManager(new LinearLayoutManager(this));
        video_local_recycler.setAdapter(fireAlertVerticalTabAdapter);
        // Selecting a location refills the camera grid with that location's grade list.
        fireAlertVerticalTabAdapter.setOnItemClickListener(localBean -> videoSystemListAdapter.update(localBean.getGradeList()));

        videoSystemListAdapter = new VideoSystemListAdapter(this);
        video_device_recycler.setLayoutManager(new GridLayoutManager(this, 2));
        video_device_recycler.setAdapter(videoSystemListAdapter);
        // 视频注册接口的projectId参数传项目ID
        videoSystemListAdapter.setOnItemClickListener((deviceId, deviceName) ->
                videoSystemPresenter.getVideoInfo(projectId, deviceId, deviceName));
    }

    @Override
    public void getSystemDeviceListSuccess(List<DeviceMiddleBean> deviceBeans) {
        progress_layout.showContent();
        fireAlertVerticalTabAdapter.update(deviceBeans);
        // The grid starts with whatever location the tab adapter reports as selected after the
        // update.
        videoSystemListAdapter.update(fireAlertVerticalTabAdapter.getSelectDeviceMiddle().getGradeList());
        isGetDeviceTagSuccess = true;
        // Removing first leaves at most one pending task, so repeated successes cannot run two
        // polling chains side by side.
        handler.removeCallbacks(getDataTask);
        if (isPageResumed) {
            handler.postDelayed(getDataTask, getDataTime);
        }
    }

    @Override
    public void getSystemDeviceListFail(String msg) {
        isGetDeviceTagSuccess = false;
        progress_layout.showErrorText(msg);
    }

    @Override
    public void updateChangeTagList(List<DeviceMiddleBean> deviceBeans) {
        // Redraws both lists from the data the adapters already hold.
        fireAlertVerticalTabAdapter.notifyDataSetChanged();
        videoSystemListAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showToast(String msg) {
    }
}
