/*
 * Shows one system's devices: a list of locations and a four-column grid of the selected
 * location's devices, with total, tagged, alarm, fault and other counts above it. onCreate reads
 * the project id and system bean from the intent and asks the presenter for the device list, which
 * answers through getSystemDeviceListSuccess or getSystemDeviceListFail. After a success,
 * getDataTask polls every getDataTime milliseconds while the screen is resumed. Tapping a count
 * scrolls the grid to a matching device, using scrollIndex, readyMove and moving, which onClick
 * shares with the grid's scroll listener.
 */
package com.evvono.nd.xyfirecontrolapp.bizSystem;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.base.BaseActivity;
import com.evvono.nd.xyfirecontrolapp.bizSystem.adapter.FireAlertVerticalTabAdapter;
import com.evvono.nd.xyfirecontrolapp.bizSystem.adapter.WirelessDeviceAdapter;
import com.evvono.nd.xyfirecontrolapp.bizSystem.presenter.WirelessSomkeDetectorPresenter;
import com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean.DeviceMiddleBean;
import com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean.SystemStatisticInfoBean;
import com.evvono.nd.xyfirecontrolapp.bizSystem.view.ISystemMultiDevcieView;
import com.evvono.nd.xyfirecontrolapp.widget.ProgressLayout;

import java.util.List;

public class WirelessSomkeDetectorActivity extends BaseActivity implements ISystemMultiDevcieView {
    @BindView(R.id.progress_layout)
    ProgressLayout progress_layout;
    @BindView(R.id.wireless_local_recycler)
    RecyclerView wireless_local_recycler;

    FireAlertVerticalTabAdapter fireAlertVerticalTabAdapter;

    WirelessDeviceAdapter wirelessDeviceAdapter;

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

    @BindView(R.id.wireless_device_recycler)
    RecyclerView wireless_device_recycler;

    GridLayoutManager wirelessDeviceLayoutManager;

    WirelessSomkeDetectorPresenter wirelessSomkeDetectorPresenter;

    private String projectId = "";

    private SystemStatisticInfoBean bean = null;
    List<DeviceMiddleBean> deviceMiddleBeanList;

    /**
     * Built in initHandler; it reposts itself, so only removeCallbacks in onPause ends the chain.
     */
    private Runnable getDataTask;
    /**
     * Set once the first device list loads and cleared on failure; onResume starts polling only
     * when it is true, so polling does not begin before the list exists.
     */
    private boolean isGetDeviceTagSuccess = false;
    Handler handler = new Handler();
    /**
     * Delay in milliseconds for the first post and for each repost.
     */
    private long getDataTime = 5000;
    /**
     * Tracks foreground state so a load that finishes while paused does not start polling;
     * onResume starts it instead.
     */
    private boolean isPageResumed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wirelessSomkeDetectorPresenter = new WirelessSomkeDetectorPresenter(this, this);
        // Both extras must be present; if only one is, neither is read and projectId stays empty.
        if (getIntent().hasExtra("prjId") && getIntent().hasExtra("sysInfo")) {
            projectId = getIntent().getStringExtra("prjId");
            bean = (SystemStatisticInfoBean) getIntent().getSerializableExtra("sysInfo");
        }
        initTitle();
        initLayout();
        initHandler();
        progress_layout.showProgress();
        wirelessSomkeDetectorPresenter.getSystemDeviceList(projectId, bean.getOurSystemRelationProject_Id(), bean.getSys().getProjectSystemTypeID());
    }

    private void initHandler() {
        getDataTask = new Runnable() {
            @Override
            public void run() {
                wirelessSomkeDetectorPresenter.getChangeLabList(projectId, bean.getOurSystemRelationProject_Id());
                // Reposting at the end makes the task repeat: a run at t ms queues the next one at
                // t + 5000 ms.
                handler.postDelayed(getDataTask, getDataTime);
            }
        };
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
        // Removing the pending run stops the self-reposting chain while the screen is hidden.
        handler.removeCallbacks(getDataTask);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_wireless_somke_detector;
    }

    private void initTitle() {
        setStatusBarHight(findViewById(R.id.status_bar_view));

        findViewById(R.id.app_title_left_btn).setOnClickListener(v -> finish());

        ((TextView) findViewById(R.id.app_title_txt)).setText(bean.getName());
    }

    private void initLayout() {
        // Retrying from the error state repeats the first load with the same ids.
        progress_layout.setOnErrorClickListener(() -> {
            progress_layout.showProgress();
            wirelessSomkeDetectorPresenter.getSystemDeviceList(projectId, bean.getOurSystemRelationProject_Id(), bean.getSys().getProjectSystemTypeID());
        });
        fireAlertVerticalTabAdapter = new FireAlertVerticalTabAdapter(this);
        wireless_local_recycler.setLayoutManager(new LinearLayoutManager(this));
        wireless_local_recycler.setAdapter(fireAlertVerticalTabAdapter);

        wirelessDeviceAdapter = new WirelessDeviceAdapter(this);
        // Four columns, so flat position p sits in row p / 4; the scroll logic below works with
        // these flat positions.
        wirelessDeviceLayoutManager = new GridLayoutManager(this, 4);
        wireless_device_recycler.setLayoutManager(wirelessDeviceLayoutManager);
        wireless_device_recycler.setAdapter(wirelessDeviceAdapter);

        // Tapping a location refreshes the counts and device grid for it; the lambda's parameter
        // shadows the bean field.
        fireAlertVerticalTabAdapter.setOnItemClickListener(bean -> {
            updateSubLocalAndTags(bean);
        });


        wirelessDeviceAdapter.setOnItemClickListener(bean -> {
            Intent intent = new Intent(this, DevcieMiddleInfoActivity.class);
            intent.putExtra("prjId", projectId);
            // The location name comes from the left list's current selection, not from the tapped
            // device.
            intent.putExtra("local", fireAlertVerticalTabAdapter.getSelectDeviceMiddle().getName());
            intent.putExtra("deviceMiddleBean", bean);
            startActivity(intent);
        });
    }

    int scrollIndex = 0;

    private RecyclerView.OnScrollListener deviceScrollListener;

    /**
     * Each count jumps to the position the adapter returns for that kind. smoothScrollToPosition
     * stops as soon as the target is visible, so scrolling up leaves it at the top, but scrolling
     * down or to an item already on screen leaves it wherever it appears. In that second case the
     * flags ask the scroll listener for a follow-up scroll that lifts the item to the top.
     */
    @OnClick({R.id.deice_alarm_txt, R.id.deice_error_txt, R.id.deice_other_txt})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.deice_alarm_txt:
                scrollIndex = wirelessDeviceAdapter.getAlarmEventTagePosition();
                int firstVisibleItemPositionalarm = wirelessDeviceLayoutManager.findFirstVisibleItemPosition();
                if (scrollIndex < firstVisibleItemPositionalarm) {
                    wireless_device_recycler.smoothScrollToPosition(scrollIndex);
                } else {
                    wireless_device_recycler.smoothScrollToPosition(scrollIndex);
                    readyMove = true;
                    moving = true;
                }
                break;
            case R.id.deice_error_txt:
                scrollIndex = wirelessDeviceAdapter.getFaultEventTagePosition();
                int firstVisibleItemPositionerror = wirelessDeviceLayoutManager.findFirstVisibleItemPosition();
                if (scrollIndex < firstVisibleItemPositionerror) {
                    wireless_device_recycler.smoothScrollToPosition(scrollIndex);
                } else {
                    wireless_device_recycler.smoothScrollToPosition(scrollIndex);
                    readyMove = true;
                    moving = true;
                }
                break;
            case R.id.deice_other_txt:
                scrollIndex = wirelessDeviceAdapter.getOtherEventTagePosition();
                int firstVisibleItemPositionother = wirelessDeviceLayoutManager.findFirstVisibleItemPosition();
                if (scrollIndex < firstVisibleItemPositionother) {
                    wireless_device_recycler.smoothScrollToPosition(scrollIndex);
                } else {
                    wireless_device_recycler.smoothScrollToPosition(scrollIndex);
                    readyMove = true;
                    moving = true;
                }
                break;
        }
    }

    public void updateSubLocalAndTags(DeviceMiddleBean bean) {
        // Total is the size of the bean's grade list and the other counts come from its
        // statistical bean; appending "" turns each number into text.
        deice_total_txt.setText(bean.getGradeList().size() + "");
        deice_tagTotal_txt.setText(bean.getStatisticalBean().getAllCount() + "");
        deice_alarm_txt.setText(bean.getStatisticalBean().getAlarmCount() + "");
        deice_error_txt.setText(bean.getStatisticalBean().getFaultCount() + "");
        deice_other_txt.setText(bean.getStatisticalBean().getAllOther() + "");

        wirelessDeviceAdapter.update(bean.getGradeList());

        // The listener from the previous call is replaced, so only one stays on the recycler.
        if (deviceScrollListener != null) {
            wireless_device_recycler.removeOnScrollListener(deviceScrollListener);
        }
        wireless_device_recycler.addOnScrollListener(deviceScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Idle marks the end of the first scroll; the check below then runs the
                    // correction in the same callback.
                    moving = false;
                }
                // once the first scroll stops, pull the target item up to the top of the list
                if (!moving && readyMove) {
                    int firstVisibleItemPosition = wirelessDeviceLayoutManager.findFirstVisibleItemPosition();
                    // getChildAt counts from the first visible child, so the index is the target
                    // minus the first visible position; for example target 20 with first visible
                    // 16 gives child 4. A null child means the item is not laid out and no
                    // correction is made.
                    if (recyclerView.getChildAt(scrollIndex - firstVisibleItemPosition) != null)
                        recyclerView.smoothScrollBy(0, recyclerView.getChildAt(scrollIndex - firstVisibleItemPosition).getTop());
                    // moving is set again because the correction scroll ends in another idle
                    // state, and readyMove false stops that idle from starting a third scroll.
                    moving = true;
                    readyMove = false;
                }
            }
        });
    }

    @Override
    public void getSystemDeviceListSuccess(List<DeviceMiddleBean> result) {
        // Keeps the full result; the adapters then hold and display it.
        deviceMiddleBeanList = result;
        progress_layout.showContent();

        fireAlertVerticalTabAdapter.update(result);

        // Counts and grid follow whichever location the left adapter reports as selected after the
        // update.
        updateSubLocalAndTags(fireAlertVerticalTabAdapter.getSelectDeviceMiddle());

        isGetDeviceTagSuccess = true;
        // Starts polling if the screen is in the foreground; otherwise onResume starts it.
        if (isPageResumed) {
            // If this load is a retry while polling already runs, this posts another chain
            // alongside the existing one.
            handler.postDelayed(getDataTask, getDataTime);
        }
    }

    boolean readyMove = false;
    boolean moving = false;

    @Override
    public void updateChangeTagList(List<DeviceMiddleBean> sourceResult) {
        // Redraws both lists from the data the adapters hold and recomputes the counts for the
        // selected location; updateSubLocalAndTags also swaps in a fresh scroll listener on every
        // poll.
        fireAlertVerticalTabAdapter.notifyDataSetChanged();
        updateSubLocalAndTags(fireAlertVerticalTabAdapter.getSelectDeviceMiddle());
        wirelessDeviceAdapter.notifyDataSetChanged();
    }

    @Override
    public void getSystemDeviceListFail(String msg) {
        // Clearing the flag stops a later onResume from starting polling until a load succeeds.
        isGetDeviceTagSuccess = false;
        progress_layout.showErrorText(msg);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showToast(String msg) {
    }
}
