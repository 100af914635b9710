/*
 * Shows one device's tags and the data behind the selected tag. The first tag-list load selects a
 * tag and then asks the presenter for that tag's label info, its history values and its first page
 * of alarm records, all within the range written in the two time fields. Each result comes back
 * through one of the view callbacks below, which share the selected tag, its label info and the
 * paging state. After the first tag list arrives, a Handler reloads the list every five seconds,
 * but only while the screen is resumed. The bottom button checks whether a work order or a reform
 * already exists for the tag, then opens either its details or a creation screen.
 */
package com.evvono.nd.xyfirecontrolapp.bizSystem;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.alarmRecord.adapter.AlarmRecordAdapter;
import com.evvono.nd.xyfirecontrolapp.alarmRecord.requestBean.GetAlarmRecordListBean;
import com.evvono.nd.xyfirecontrolapp.alarmRecord.resultBean.AlarmRecordBean;
import com.evvono.nd.xyfirecontrolapp.base.BaseActivity;
import com.evvono.nd.xyfirecontrolapp.bizReform.CreateReformActivity;
import com.evvono.nd.xyfirecontrolapp.bizReform.ReformDetailsActivity;
import com.evvono.nd.xyfirecontrolapp.bizSystem.adapter.MiddleDeviceMergGroupTagAdapter;
import com.evvono.nd.xyfirecontrolapp.bizSystem.presenter.DeviceMiddleInfoPresenter;
import com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean.CheckIOTReformBean;
import com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean.CheckIOTWorkOrderBean;
import com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean.DeviceLabelInfoBean;
import com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean.DeviceMiddleBean;
import com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean.DeviceTagBean;
import com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean.TagHistoryDataBean;
import com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean.TagMergBean;
import com.evvono.nd.xyfirecontrolapp.bizSystem.view.IDeviceMiddleInfoView;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.CreateWorkOrderActivity;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.WorkOrderDetailsActivity;
import com.evvono.nd.xyfirecontrolapp.util.DateChoiceUtils;
import com.evvono.nd.xyfirecontrolapp.util.Utils;
import com.evvono.nd.xyfirecontrolapp.widget.NDLabelMarkView;
import com.evvono.nd.xyfirecontrolapp.widget.ProgressLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Acts as the view for DeviceMiddleInfoPresenter. Requests go out through the presenter, and
 * answers arrive through the IDeviceMiddleInfoView methods at the end of the class.
 */
public class DevcieMiddleInfoActivity extends BaseActivity implements IDeviceMiddleInfoView {

    @BindView(R.id.progress_layout)
    ProgressLayout progress_layout;
    @BindView(R.id.middleDevice_img)
    ImageView middleDevice_img;
    @BindView(R.id.middleDevice_name_txt)
    TextView middleDevice_name_txt;
    /**
     * Read from the intent in onCreate. Its id keys every tag-list request, and its icon and name
     * fill the header.
     */
    private DeviceMiddleBean deviceMiddleBean;
    @BindView(R.id.middleDevice_local_txt)
    TextView middleDevice_local_txt;
    @BindView(R.id.deviceMiddle_tag_recycler)
    RecyclerView deviceMiddle_tag_recycler;
    @BindView(R.id.tagInfo_bottom_layout)
    LinearLayout tagInfo_bottom_layout;
    @BindView(R.id.tagInfo_commit_btn)
    Button tagInfo_commit_btn;
    DeviceMiddleInfoPresenter deviceMiddleInfoPresenter;
    /**
     * Both values keep their empty defaults unless the intent carries both the "prjId" and "local"
     * extras.
     */
    private String projectId = "";
    private String local = "";
    MiddleDeviceMergGroupTagAdapter middleDeviceMergGroupTagAdapter;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.deviceRecode_progress_layout)
    ProgressLayout deviceRecode_progress_layout;
    @BindView(R.id.device_history_lineChart)
    LineChart device_history_lineChart;
    @BindView(R.id.device_startTime_txt)
    TextView device_startTime_txt;
    @BindView(R.id.device_endTime_txt)
    TextView device_endTime_txt;
    @BindView(R.id.device_tagAlarmLog_recycler)
    RecyclerView device_tagAlarmLog_recycler;
    AlarmRecordAdapter alarmRecordAdapter;
    GetAlarmRecordListBean getAlarmRecordListBean;


    /**
     * Paging state for the alarm list. page is set to the page being requested and is moved one
     * past it after a full page arrives, so load-more asks for the next page.
     */
    boolean hasNext = false;
    int page = 1;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_devcie_middle_info;
    }


    /**
     * Polling starts only when both flags are true. onResume checks the success flag, and
     * getMiddleTagListSuccess checks the resumed flag, so either event can be the one that starts
     * it.
     */
    private boolean isGetDeviceTagSuccess = false;
    private boolean isPageResumed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created first because the listeners set in initLayout and the first
        // request below both use it.
        deviceMiddleInfoPresenter = new DeviceMiddleInfoPresenter(this, this);
        // The device bean is read only when both extras are present, yet initLayout and the
        // request below call it without a check.
        if (getIntent().hasExtra("prjId") && getIntent().hasExtra("local")) {
            projectId = getIntent().getStringExtra("prjId");
            local = getIntent().getStringExtra("local");
            deviceMiddleBean = (DeviceMiddleBean) getIntent().getSerializableExtra("deviceMiddleBean");
        }
        initTitle();
        initLayout();
        // The polling task has to exist before onResume or getMiddleTagListSuccess posts it.
        // onCreate always runs before both.
        initHandler();
        progress_layout.showProgress();
        // The flag is false here and true in the polling task. This keeps the first load apart
        // from the periodic reloads.
        deviceMiddleInfoPresenter.getMiddleDeviceTageList(false, projectId, deviceMiddleBean.getId());
    }

    @Override
    protected void onResume() {
        super.onResume();
        isPageResumed = true;
        if (isGetDeviceTagSuccess) {
            // Restarts polling after a return to the screen, but only once a tag list has loaded.
            // The first reload waits the full getDataTime.
            handler.postDelayed(getDataTask, getDataTime);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isPageResumed = false;
        // The task posts itself again after each run, so removing it here ends the chain until
        // onResume.
        handler.removeCallbacks(getDataTask);
    }

    /**
     * Reloads the chart for the selected tag with the current text of both time fields, and resets
     * the alarm list to page 1. selectTagBean must already be set, either by
     * getMiddleTagListSuccess or by an item click.
     */
    public void getTagHistoryData() {
        deviceMiddleInfoPresenter.getTagHistoryData(selectTagBean.getId(), device_startTime_txt.getText().toString(), device_endTime_txt.getText().toString());
        getAlarmRecordList(1);
    }

    private void initTitle() {
        setStatusBarHight(findViewById(R.id.status_bar_view));
        ((ImageView) findViewById(R.id.app_title_left_btn)).setOnClickListener(view -> finish());
        ((TextView) findViewById(R.id.app_title_txt)).setText("设备详情");
    }

    private void initLayout() {
        // Retry after an error repeats the first, non-polling request.
        progress_layout.setOnErrorClickListener(() -> deviceMiddleInfoPresenter.getMiddleDeviceTageList(false, projectId, deviceMiddleBean.getId()));
        middleDevice_img.setImageResource(deviceMiddleBean.getWirelessDeviceIcon());
        middleDevice_name_txt.setText(deviceMiddleBean.getName());
        middleDevice_local_txt.setText(local);
        middleDeviceMergGroupTagAdapter = new MiddleDeviceMergGroupTagAdapter(this);
        deviceMiddle_tag_recycler.setLayoutManager(new LinearLayoutManager(this));
        deviceMiddle_tag_recycler.setAdapter(middleDeviceMergGroupTagAdapter);
        // Changing the tag clears selectLabelInfo, so the commit button does nothing until
        // getLabelInfoSuccess delivers the new tag's info. The chart is cleared and a progress
        // view is shown until the history result replaces it.
        middleDeviceMergGroupTagAdapter.setOnItemClickListener(selectTagBean -> {
            DevcieMiddleInfoActivity.this.selectTagBean = selectTagBean;
            selectLabelInfo = null;
            device_history_lineChart.clear();
            device_history_lineChart.setNoDataText("数据加载中");
            deviceRecode_progress_layout.showProgress();
            deviceMiddleInfoPresenter.getLabelInfo(projectId, DevcieMiddleInfoActivity.this.selectTagBean.getId());
            deviceMiddleInfoPresenter.getTagHistoryData(selectTagBean.getId(), device_startTime_txt.getText().toString(), device_endTime_txt.getText().toString());
            getAlarmRecordList(1);
        });
        // The text of these two views is the only source of the time range for the history and
        // alarm requests, so any new value must be written back into them.
        device_startTime_txt.setText(DateChoiceUtils.getDateBeforeHHmm(30));
        device_endTime_txt.setText(DateChoiceUtils.getDateBeforeHHmm(-1));

        initLineChart(device_history_lineChart);
        alarmRecordAdapter = new AlarmRecordAdapter(this);
        device_tagAlarmLog_recycler.setLayoutManager(new LinearLayoutManager(this));
        device_tagAlarmLog_recycler.setAdapter(alarmRecordAdapter);
        // Pull-to-refresh reloads only the alarm records, starting again at page 1. The chart is
        // not requested again.
        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getAlarmRecordList(1);
            }
        });
        // page was already moved forward by the last full result, so this asks for the next page.
        // When hasNext is false, no request is sent.
        refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (hasNext) {
                    getAlarmRecordList(page);
                }
            }
        });


    }

    /**
     * The commit button and the two time fields share this handler.
     */
    @OnClick({R.id.tagInfo_commit_btn, R.id.device_startTime_txt, R.id.device_endTime_txt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tagInfo_commit_btn:
                // The commit does nothing until label info has loaded. The name test is the same
                // one updateSelectTagBusinessLayout uses for the button text, so the two must
                // change together.
                if (selectLabelInfo != null) {
                    if (selectTagBean.getAllName().contains("独立式感烟") || selectTagBean.getAllName().contains("火灾报警")) {
                        deviceMiddleInfoPresenter.checkIOTWorkOrderIsExist(selectLabelInfo.getId());
                    } else {
                        deviceMiddleInfoPresenter.checkIOTReformIsExist(selectLabelInfo.getId());
                    }
                }
                break;
            case R.id.device_startTime_txt:
                // Picking a time overwrites the field, then reloads the chart and the alarm list
                // with the new range.
                DateChoiceUtils.showChocieYMDHMDialog(DevcieMiddleInfoActivity.this, millSeconds -> {
                    device_startTime_txt.setText(DateChoiceUtils.getDateToYMDHM(new Date(millSeconds)));
                    getTagHistoryData();
                });
                break;
            case R.id.device_endTime_txt:
                DateChoiceUtils.showChocieYMDHMDialog(DevcieMiddleInfoActivity.this, millSeconds -> {
                    device_endTime_txt.setText(DateChoiceUtils.getDateToYMDHM(new Date(millSeconds)));
                    getTagHistoryData();
                });
                break;
        }
    }

    /**
     * Builds a new request bean on each call. page is set before sending so
     * getAlarmRecordListSuccess knows whether to replace the list (page 1) or append to it. For
     * example, after a first call with 1 returns 10 records, page becomes 2, and load-more then
     * sends 2.
     */
    private void getAlarmRecordList(int pageNow) {
        page = pageNow;
        getAlarmRecordListBean = new GetAlarmRecordListBean();
        getAlarmRecordListBean.setPageNow(pageNow);
        getAlarmRecordListBean.setProjectId(projectId);
        getAlarmRecordListBean.setNodeId(selectTagBean.getId());
        getAlarmRecordListBean.setNodeType(4);
        getAlarmRecordListBean.setStartTime(device_startTime_txt.getText().toString());
        getAlarmRecordListBean.setEndtime(device_endTime_txt.getText().toString());
        deviceMiddleInfoPresenter.getAlarmRecordList(selectTagBean.getName(), getAlarmRecordListBean);
    }

    /**
     * Created when the activity is constructed on the main thread, so the posted tasks run on the
     * UI thread.
     */
    Handler handler = new Handler();
    private Runnable getDataTask;
    /**
     * Delay between tag-list reloads, in milliseconds (5000).
     */
    private long getDataTime = 5 * 1000;

    private void initHandler() {
        // Each run asks for the tag list in polling mode and then posts itself again, whether or
        // not the request succeeds. It repeats every getDataTime until removeCallbacks stops it.
        getDataTask = new Runnable() {
            @Override
            public void run() {
                deviceMiddleInfoPresenter.getMiddleDeviceTageList(true, projectId, deviceMiddleBean.getId());
                handler.postDelayed(getDataTask, getDataTime);
            }
        };
    }

    private DeviceTagBean selectTagBean;
    private DeviceLabelInfoBean.DeviceLabelInfo selectLabelInfo;

    /**
     * Sets up the chart's look once. The later setDrawBorders(false) and
     * setDrawGridBackground(false) override the earlier calls, so the chart ends with no borders
     * and no grid background.
     */
    private void initLineChart(LineChart lineChart) {
        lineChart.getDescription().setEnabled(false); //设置描述
        lineChart.setDrawGridBackground(false);//设置网格背景
        lineChart.setDrawBorders(true);//设置外边框线
        lineChart.setDragEnabled(true);//设置拖动
        lineChart.setPinchZoom(true);//设置双指缩放
        lineChart.setTouchEnabled(true);//设置触摸
        //默认动画
        lineChart.animateY(1500);
        lineChart.animateX(1500);
        //默认文字
        lineChart.setNoDataText("数据加载中");
        //获取x轴
        XAxis xAxis = lineChart.getXAxis();
        //y轴
        lineChart.getAxisLeft();
        YAxis rightYAxis = lineChart.getAxisRight();
        //设置x轴位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //设置X轴上的数据个数（此处固定3个数据）
        xAxis.setLabelCount(3, true);
        //设置网格线
        xAxis.setDrawGridLines(false);
        //设置Y轴右边（此处隐藏）
        rightYAxis.setEnabled(false);

        //获取图例
        Legend leftlegend = lineChart.getLegend();
        //是否显示
        leftlegend.setEnabled(false);

        lineChart.setDrawBorders(false);
        lineChart.setDrawGridBackground(false);
    }

    /**
     * Each point's x is its list index and its y is getTrueValue. The bean is stored as the
     * entry's data so the marker view can reach it. An empty list clears the chart and shows the
     * no-data text.
     */
    private void updateTagHistoryData(List<TagHistoryDataBean> tagHistoryDataBeans) {
        if (tagHistoryDataBeans.size() > 0) {
            //需要画图的数据集合 Entry表示一个点坐标，x,y
            ArrayList<Entry> values = new ArrayList<>();
            ArrayList<String> xVals = new ArrayList<String>();//x轴的数据，在底部
            for (int i = 0; i < tagHistoryDataBeans.size(); i++) {
                TagHistoryDataBean tagHistoryDataBean = tagHistoryDataBeans.get(i);
                xVals.add(tagHistoryDataBean.getRecordTimeHms());
                values.add(new Entry(i, tagHistoryDataBean.getTrueValue(), tagHistoryDataBean));
            }
            // create a dataset and give it a type
            LineDataSet set = new LineDataSet(values, "");
            //设置颜色
            set.setColor(getResources().getColor(R.color.colorText_cyan));
            //不显示圆点
            set.setDrawCircles(false);
            //线条是否平滑（就是弯曲角度）
            set.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            //不显示数值
            set.setDrawValues(false);
            //线的粗细
            set.setLineWidth(1.5f);
            //设置填充区域的渐变背景
            set.setFillDrawable(getResources().getDrawable(R.drawable.shape_gradient_linechart_blue));
            //开启填充
            set.setDrawFilled(true);
            //填充区域从左侧Y轴最小值开始
            set.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    // The filled area reaches down to the left axis minimum, not to zero.
                    return device_history_lineChart.getAxisLeft().getAxisMinimum();
                }
            });

            //按X轴标签长度设定左右偏移（否则标签显示不完全）
            int offSet = xVals.get(0).length() / 3;
            device_history_lineChart.setExtraLeftOffset(offSet);
            device_history_lineChart.setExtraRightOffset(offSet * 10);
            device_history_lineChart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    // The axis value is cut to an int and wrapped by the list size. With 10 points
                    // and three forced labels at 0, 4.5 and 9, the labels show entries 0, 4 and 9.
                    return xVals.get((int) value % xVals.size());
                }
            });

            LineData data = new LineData(set);
            device_history_lineChart.setData(data);
            // A new marker is attached on every update and bound to the chart so it stays inside
            // the chart's bounds.
            NDLabelMarkView markView = new NDLabelMarkView(this);
            markView.setChartView(device_history_lineChart);  // For bounds control
            device_history_lineChart.setMarker(markView);
            device_history_lineChart.invalidate();
        } else {
            device_history_lineChart.clear();
            device_history_lineChart.setNoDataText("暂无数据");
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void getMiddleTagListSuccess(List<TagMergBean> tagMergGroupBean) {
        progress_layout.showContent();
        middleDeviceMergGroupTagAdapter.setdate(tagMergGroupBean);
        selectTagBean = middleDeviceMergGroupTagAdapter.getSelectTagBean();
        updateSelectTagBusinessLayout();
        isGetDeviceTagSuccess = true;
        if (isPageResumed) {
            handler.removeCallbacks(getDataTask);
            handler.postDelayed(getDataTask, getDataTime);
        }
        deviceMiddleInfoPresenter.getLabelInfo(projectId, selectTagBean.getId());
        deviceMiddleInfoPresenter.getTagHistoryData(selectTagBean.getId(), device_startTime_txt.getText().toString(), device_endTime_txt.getText().toString());
        getAlarmRecordList(1);
    }

    @Override
    public void updateMiddleTagListSuccess(List<TagMergBean> tagMergGroupBean) {
        progress_layout.showContent();
        middleDeviceMergGroupTagAdapter.update(tagMergGroupBean);
        selectTagBean = middleDeviceMergGroupTagAdapter.getSelectTagBean();
        updateSelectTagBusinessLayout();

    }

    private void updateSelectTagBusinessLayout() {
        // The bar is shown only for event types 3 and 4. The tag's full name then chooses between
        // the work-order label and the reform label.
        if (selectTagBean.getAlarmEventType() == 3 || selectTagBean.getAlarmEventType() == 4) {
            //需要提交工单或隐患
            tagInfo_bottom_layout.setVisibility(View.VISIBLE);
            if (selectTagBean.getAllName().contains("独立式感烟") || selectTagBean.getAllName().contains("火灾报警")) {
                tagInfo_commit_btn.setText("提交工单");
            } else {
                tagInfo_commit_btn.setText("提交隐患");
            }
        } else {
            //无业务数据直接隐藏
            tagInfo_bottom_layout.setVisibility(View.GONE);
        }
    }

    @Override
    public void getMiddleTagListFail(String errorMessage) {
        // Clearing the flag stops onResume from starting polling again. A chain that is already
        // running keeps posting itself.
        isGetDeviceTagSuccess = false;
        progress_layout.showErrorText(errorMessage);

    }

    @Override
    public void getLabelInfoSuccess(DeviceLabelInfoBean.DeviceLabelInfo deviceLabelInfo) {
        // Setting this enables the commit action in onClick for the current tag.
        this.selectLabelInfo = deviceLabelInfo;
        updateSelectTagBusinessLayout();
    }

    @Override
    public void getLabelInfoFail(String errorMsg) {

    }

    @Override
    public void getAlarmRecordListSuccess(List<AlarmRecordBean> alarmRecordBeans) {
        // Both indicators are stopped because either a refresh or a load-more may have sent the
        // request.
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        progress_layout.showContent();
        // page still holds the requested page number here, because it is advanced only further
        // down.
        if (page == 1) {
            alarmRecordAdapter.update(alarmRecordBeans);
        } else {
            alarmRecordAdapter.addData(alarmRecordBeans);
        }

        // Fewer than 10 records is taken as the last page. For example, 10 records on page 1 set
        // page to 2 and keep load-more enabled, while 7 records turn load-more off.
        if (alarmRecordBeans.size() >= 10) {
            hasNext = true;
            page++;
            refresh_layout.setEnableLoadMore(true);
        } else {
            hasNext = false;
            refresh_layout.setEnableLoadMore(false);
        }
    }

    @Override
    public void getAlarmRecordListFail(String errorMsg) {
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
    }

    @Override
    public void getTagHistoryDataSuccess(List<TagHistoryDataBean> tagHistoryDataBeans) {
        // A null list and an empty list both end in the no-data branch of updateTagHistoryData.
        if (tagHistoryDataBeans != null && tagHistoryDataBeans.size() > 0) {
            updateTagHistoryData(tagHistoryDataBeans);
        } else {
            updateTagHistoryData(new ArrayList<>());
        }
        // This callback also stops the refresh indicators and hides the chart's progress view.
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        deviceRecode_progress_layout.showContent();
    }

    @Override
    public void getTagHistoryDataFail(String errorMsg) {

    }

    @Override
    public void checkIOTWorkOrderIsExistSuccess(CheckIOTWorkOrderBean result) {
        loadingDialog.dismiss();
        // If a work order exists, its details open by id. Otherwise, the creation screen gets the
        // selected label info and the project id.
        if (result.isExist()) {
            Utils.shortToast("已提交过物联工单");
            Intent intent = new Intent(DevcieMiddleInfoActivity.this, WorkOrderDetailsActivity.class);
            intent.putExtra("workOrderId", result.getWorkorderId());
            startActivity(intent);
        } else {
            Intent intent = new Intent(DevcieMiddleInfoActivity.this, CreateWorkOrderActivity.class);
            intent.putExtra("deviceLabelInfo", selectLabelInfo);
            intent.putExtra("projectId", projectId);
            startActivity(intent);
        }
    }

    @Override
    public void checkIOTWorkOrderIsExistFail(String errorMsg) {
        loadingDialog.dismiss();
        Utils.shortToast("检查失败请重试!");
    }

    @Override
    public void checkIOTReformIsExistSuccess(CheckIOTReformBean result) {
        loadingDialog.dismiss();
        loadingDialog.dismiss();
        // Same split as the work-order check. An existing reform opens by its id, and otherwise
        // the reform creation screen gets the label info and the project id.
        if (result.isExist()) {
            Utils.shortToast("已提交过隐患");
            Intent intent = new Intent(DevcieMiddleInfoActivity.this, ReformDetailsActivity.class);
            intent.putExtra("reformId", result.getSafetyRectificationId());
            startActivity(intent);
        } else {
            Intent intent = new Intent(DevcieMiddleInfoActivity.this, CreateReformActivity.class);
            intent.putExtra("deviceLabelInfo", selectLabelInfo);
            intent.putExtra("projectId", projectId);
            startActivity(intent);
        }
    }

    @Override
    public void checkIOTReformIsExistFail(String errorMsg) {
        loadingDialog.dismiss();
        Utils.shortToast("检查失败请重试!");
    }

}
