/*
 * Shows one measuring point (label) of a project: its live status and alarm fields, a line chart
 * of its historical values over a chosen time window, and a tabbed list below of alarm records or
 * handling history. Loading runs as a chain of presenter callbacks: project info first, which
 * supplies the default window length, then the label info, which starts the history chart request
 * and the first page of the bottom list. The label's tag name decides whether the commit button,
 * the existence check and the handling history use IOT work orders or hazard (reform) records.
 * Only the alarm records are paged, through the shared page and hasNext fields that the
 * pull-to-refresh layout reads.
 */
package com.evvono.nd.xyfirecontrolapp.bizSystem;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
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
import com.evvono.nd.xyfirecontrolapp.bizPrj.resultBean.ProjectInfoBean;
import com.evvono.nd.xyfirecontrolapp.bizReform.CreateReformActivity;
import com.evvono.nd.xyfirecontrolapp.bizReform.ReformDetailsActivity;
import com.evvono.nd.xyfirecontrolapp.bizReform.adapter.ReformDeviceHandleLogAdapter;
import com.evvono.nd.xyfirecontrolapp.bizReform.resultBean.ReformHandleLogBean;
import com.evvono.nd.xyfirecontrolapp.bizSystem.adapter.DeviceBottomTabAdapter;
import com.evvono.nd.xyfirecontrolapp.bizSystem.presenter.DeviceTagInfoPresenter;
import com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean.CheckIOTReformBean;
import com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean.CheckIOTWorkOrderBean;
import com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean.DeviceLabelInfoBean;
import com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean.RunlabLastCountBean;
import com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean.TagHistoryDataBean;
import com.evvono.nd.xyfirecontrolapp.bizSystem.view.IDeviceTagInfoView;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.CreateWorkOrderActivity;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.WorkOrderDetailsActivity;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.adapter.IOTWorkOrderDeviceHandleLogAdapter;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.resultBean.IOTWorkOrderHistoryBean;
import com.evvono.nd.xyfirecontrolapp.util.DateChoiceUtils;
import com.loper7.date_time_picker.dialog.CardDatePickerDialog;
import com.evvono.nd.xyfirecontrolapp.util.Utils;
import com.evvono.nd.xyfirecontrolapp.widget.NDLabelMarkView;
import com.evvono.nd.xyfirecontrolapp.widget.ProgressLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Acts as the presenter's view: each presenter callback lands in one of the overridden methods
 * below. Those methods update either the whole-page progress_layout or the bottom-list
 * labelInfo_bottom_pro, and move on to the next request in the chain.
 */
public class DeviceTagInfoActivity extends BaseActivity implements IDeviceTagInfoView {
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.progress_layout)
    ProgressLayout progress_layout;
    /**
     * Holds its own progress and error state for the bottom list only, so a failed list request
     * leaves the status card and chart visible; tapping its error view retries page 1.
     */
    @BindView(R.id.labelInfo_bottom_pro)
    ProgressLayout labelInfo_bottom_pro;
    DeviceTagInfoPresenter deviceTagInfoPresenter;
    @BindView(R.id.tagInfo_commit_btn)
    Button tagInfo_commit_btn;
    @BindView(R.id.tagInfo_bottom_layout)
    LinearLayout tagInfo_bottom_layout;

    /**
     * Filled from intent extras in initParam; they stay empty strings when the extra is absent,
     * and are still sent to the presenter as they are.
     */
    String projectId = "";
    String labelId = "";
    /**
     * Drives the switch in getBottomList, so it must match the adapter's tab titles exactly; any
     * other value makes getBottomList send no request.
     */
    private String selectTitle = "";//当前选中的tab标题
    /**
     * Project day count as text, set in getProjectInfoSuccess; it is empty during the first
     * initLayout call, which therefore falls back to 30 days.
     */
    String runday = "";
    @BindView(R.id.device_tagLocal_txt)
    TextView device_tagLocal_txt;
    @BindView(R.id.device_endTime_txt)
    TextView device_endTime_txt;
    @BindView(R.id.device_startTime_txt)
    TextView device_startTime_txt;
    @BindView(R.id.device_history_lineChart)
    LineChart device_history_lineChart;
    @BindView(R.id.device_bottom_recycler)
    RecyclerView device_bottom_recycler;
    @BindView(R.id.device_tag_layout)
    LinearLayout device_tag_layout;
    @BindView(R.id.device_tag_img)
    ImageView device_tag_img;
    @BindView(R.id.device_tagName_txt)
    TextView device_tagName_txt;
    @BindView(R.id.device_tagState_txt)
    TextView device_tagState_txt;
    @BindView(R.id.device_tagMsg_txt)
    TextView device_tagMsg_txt;
    @BindView(R.id.device_tagValue_txt)
    TextView device_tagValue_txt;
    @BindView(R.id.device_tagAlarmTime_txt)
    TextView device_tagAlarmTime_txt;
    @BindView(R.id.device_tagAlarmValue_txt)
    TextView device_tagAlarmValue_txt;
    @BindView(R.id.device_tagStandardValue_txt)
    TextView device_tagStandardValue_txt;
    @BindView(R.id.device_tagdeviation_txt)
    TextView device_tagdeviation_txt;
    @BindView(R.id.device_tagEventType_txt)
    TextView device_tagEventType_txt;
    @BindView(R.id.device_tagAlarmLog_recycler)
    RecyclerView device_tagAlarmLog_recycler;

    /**
     * Null until getLabelInfoSuccess runs; tab clicks, date picks, the commit button and every
     * bottom-list request read it, so they need the label info to be loaded first.
     */
    DeviceLabelInfoBean.DeviceLabelInfo deviceLabelInfo;
    DeviceBottomTabAdapter deviceBottomTabAdapter;

    @BindView(R.id.device_beforRunTime_layout)
    LinearLayout device_beforRunTime_layout;
    @BindView(R.id.device_beforeRunTime_txt)
    TextView device_beforeRunTime_txt;
    @BindView(R.id.device_runTime_txt)
    TextView device_runTime_txt;
    @BindView(R.id.device_runByNow_txt)
    TextView device_runByNow_txt;


    AlarmRecordAdapter alarmRecordAdapter;
    /**
     * One request object reused for every alarm-record page; getAlarmRecordList overwrites all of
     * its fields before each call.
     */
    GetAlarmRecordListBean getAlarmRecordListBean;//历史报警记录请求bean


    IOTWorkOrderDeviceHandleLogAdapter iotWorkOrderDeviceHandleLogAdapter;
    ReformDeviceHandleLogAdapter reformDeviceHandleLogAdapter;
    AlertDialog reportDialog;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_device_tag_info;
    }


    /**
     * initParam must run first because it creates the presenter that initLayout's listeners and
     * the getProjectInfo call below both use.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initParam();
        initTitle();
        initLayout();
        progress_layout.showProgress();
        // Starts the load chain: project info, then label info, then chart and list.
        deviceTagInfoPresenter.getProjectInfo(projectId);
    }

    private void initTitle() {
        setStatusBarHight(findViewById(R.id.status_bar_view));
        findViewById(R.id.app_title_left_btn).setOnClickListener(view -> finish());
        ((TextView) findViewById(R.id.app_title_txt)).setText("设备详情");
    }

    private void initParam() {
        // hasExtra guards keep the empty-string defaults when an extra was not passed.
        if (getIntent().hasExtra("projectId")) {
            projectId = getIntent().getStringExtra("projectId");
        }
        if (getIntent().hasExtra("labelId")) {
            labelId = getIntent().getStringExtra("labelId");
        }
        deviceTagInfoPresenter = new DeviceTagInfoPresenter(this, this);
        getAlarmRecordListBean = new GetAlarmRecordListBean();
    }

    /**
     * Runs twice: once from onCreate with the default window, and again from getProjectInfoSuccess
     * once runday is known. The second run builds new adapters, attaches new listeners and resets
     * both time fields, replacing what the first run set.
     */
    private void initLayout() {
        progress_layout.setOnErrorClickListener(() -> {
            progress_layout.showProgress();
            deviceTagInfoPresenter.getProjectInfo(projectId);
        });
        // The start of the window is this many days back, e.g. runday "7" gives 7 days and an
        // empty runday keeps 30. Integer.parseInt throws NumberFormatException for text that is
        // not a plain integer.
        int days = 30;
        if (runday != null && !runday.equals("")) {
            days = Integer.parseInt(runday);
        }
        device_startTime_txt.setText(DateChoiceUtils.getDateBeforeHHmm(days));
        // The end field comes from the same helper, called with -1 instead of a day count.
        device_endTime_txt.setText(DateChoiceUtils.getDateBeforeHHmm(-1));

        initLineChart(device_history_lineChart);
        deviceBottomTabAdapter = new DeviceBottomTabAdapter(this);
        LinearLayoutManager bottomTabLayoutManager = new LinearLayoutManager(this);
        bottomTabLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        device_bottom_recycler.setLayoutManager(bottomTabLayoutManager);
        device_bottom_recycler.setAdapter(deviceBottomTabAdapter);
        // Seeds the current tab from the adapter's initial selection, so the first getBottomList
        // call knows which list to fetch.
        selectTitle = deviceBottomTabAdapter.getSelectTitle();
        // Switching tabs swaps the adapter shown in the shared recycler, then reloads that tab
        // from page 1 behind the bottom progress view.
        deviceBottomTabAdapter.setOnItemClickListener((pos, title) -> {
            selectTitle = title;
            switch (title) {
                case "告警记录":
                    device_tagAlarmLog_recycler.setAdapter(alarmRecordAdapter);
                    break;
                case "历史处理记录":
                    // Same tag-name test as in updateLayout, onClick and getBottomList; all four
                    // must agree, or the shown adapter and the fetched list would differ.
                    if (deviceLabelInfo.getTagName().contains("独立式感烟") || deviceLabelInfo.getTagName().contains("火灾报警")) {
                        device_tagAlarmLog_recycler.setAdapter(iotWorkOrderDeviceHandleLogAdapter);
                    } else {
                        device_tagAlarmLog_recycler.setAdapter(reformDeviceHandleLogAdapter);
                    }
                    break;
            }
            labelInfo_bottom_pro.showProgress();
            getBottomList(1);
        });

        //初始化告警记录
        alarmRecordAdapter = new AlarmRecordAdapter(this);
        // The alarm adapter is the default, matching the tab selected when the page opens.
        device_tagAlarmLog_recycler.setLayoutManager(new LinearLayoutManager(this));
        device_tagAlarmLog_recycler.setAdapter(alarmRecordAdapter);

        //隐患处理记录adapter
        reformDeviceHandleLogAdapter = new ReformDeviceHandleLogAdapter(this);
        // Tapping a hazard handling entry opens its detail page by id.
        reformDeviceHandleLogAdapter.setOnHandleLogClickListener(reformId -> {
            Intent intent = new Intent(this, ReformDetailsActivity.class);
            intent.putExtra("reformId", reformId);
            startActivity(intent);
        });

        //物联工单处理记录
        iotWorkOrderDeviceHandleLogAdapter = new IOTWorkOrderDeviceHandleLogAdapter(this);
        // Tapping a work order handling entry opens its detail page by id.
        iotWorkOrderDeviceHandleLogAdapter.setOnHandleLogClickListener(workOrderId -> {
            Intent intent = new Intent(this, WorkOrderDetailsActivity.class);
            intent.putExtra("workOrderId", workOrderId);
            startActivity(intent);
        });


        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh always goes back to page 1 of the current tab.
                getBottomList(1);
            }
        });
        refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page already holds the next page number, because getAlarmRecordListSuccess
                // increments it after a full batch. When hasNext is false the load-more gesture
                // sends no request, and the refresh layout is left to time out its footer. Only
                // the alarm tab uses the page number.
                if (hasNext)
                    getBottomList(page);
            }
        });
        labelInfo_bottom_pro.setOnErrorClickListener(() -> getBottomList(1));
    }

    /**
     * 更新实时数据ui
     */
    private void updateLayout() {
        // Only alarm event types 3 and 4 show the bottom commit bar; for any other type it is
        // removed from layout with GONE.
        if (deviceLabelInfo.getAlarmEventType() == 3 || deviceLabelInfo.getAlarmEventType() == 4) {
            tagInfo_bottom_layout.setVisibility(View.VISIBLE);
            // The button label follows the same tag-name split as the request sent in onClick.
            if (deviceLabelInfo.getTagName().contains("独立式感烟") || deviceLabelInfo.getTagName().contains("火灾报警")) {
                tagInfo_commit_btn.setText("提交工单");
            } else {
                tagInfo_commit_btn.setText("提交隐患");
            }
        } else {
            tagInfo_bottom_layout.setVisibility(View.GONE);
        }
        device_tagLocal_txt.setText(deviceLabelInfo.getTagNameLocal());
        // The background, icon, state text and colours are all resource ids or strings computed by
        // the label bean from its own fields.
        device_tag_layout.setBackground(getDrawable(deviceLabelInfo.getTagBackgroundID()));
        device_tag_img.setImageResource(deviceLabelInfo.getTagResIdByName());
        device_tagState_txt.setText(deviceLabelInfo.getStateStr());
        device_tagName_txt.setText(deviceLabelInfo.getName());
        device_tagMsg_txt.setText(deviceLabelInfo.getAlarmMsg());
        device_tagMsg_txt.setTextColor(getResources().getColor(deviceLabelInfo.getAlarmEventTypeColor()));
        device_tagValue_txt.setText(deviceLabelInfo.getTraVal());
        device_tagAlarmValue_txt.setText(deviceLabelInfo.getAlarmVal());
        device_tagdeviation_txt.setText(deviceLabelInfo.getAlalogOffset());
        device_tagStandardValue_txt.setText(deviceLabelInfo.getAlalogStandar());
        device_tagEventType_txt.setText(deviceLabelInfo.getAlarmEventTypeStr());
        device_tagEventType_txt.setTextColor(getResources().getColor(deviceLabelInfo.getAlarmEventTypeColor()));
        // An alarm time of 0 means no alarm was recorded, shown as a dash instead of a formatted
        // epoch.
        if (deviceLabelInfo.getAlarmTime() == 0) {
            device_tagAlarmTime_txt.setText("-");
        } else {
            // The timestamp is turned into a string because the formatting helper takes text.
            device_tagAlarmTime_txt.setText(DateChoiceUtils.getTimeTeampHms(deviceLabelInfo.getAlarmTime() + ""));
        }
    }

    /**
     * Sets the chart's fixed look once. Later calls override earlier ones, so borders and the grid
     * background end up off despite the true set above.
     */
    private void initLineChart(LineChart lineChart) {
        lineChart.getDescription().setEnabled(false);
        lineChart.setDrawGridBackground(false);
        lineChart.setDrawBorders(true);
        lineChart.setDragEnabled(true);
        lineChart.setPinchZoom(true);
        lineChart.setTouchEnabled(true);
        // The 1500 ms Y and X animations are started here on the still empty chart.
        lineChart.animateY(1500);//设置Y轴动画的时间
        lineChart.animateX(1500);//设置X轴动画的时间
        lineChart.setNoDataText("数据加载中");
        XAxis xAxis = lineChart.getXAxis();
        YAxis axisLeft = lineChart.getAxisLeft();
        YAxis axisRight = lineChart.getAxisRight();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        // Forcing exactly 3 labels spreads them evenly across the axis range, so their positions
        // need not be whole numbers; the formatter in updateTagHistoryData truncates them to an
        // index.
        xAxis.setLabelCount(3, true);
        xAxis.setDrawGridLines(false);
        // Only the left Y axis is kept; the fill formatter reads its minimum.
        axisRight.setEnabled(false);
        lineChart.getLegend().setEnabled(false);//隐藏标识
        lineChart.setDrawBorders(false);//边界
        lineChart.setDrawGridBackground(false);//表格里填充颜色
    }

    /**
     * 更新数据
     */
    private void updateTagHistoryData(List<TagHistoryDataBean> tagHistoryDataBeanList) {
        // A non-empty list rebuilds the whole data set; an empty list clears the chart and shows
        // the no-data text.
        if (tagHistoryDataBeanList.size() > 0) {
            List<Entry> entries = new ArrayList<>();
            List<String> xVals = new ArrayList<>();
            for (int i = 0; i < tagHistoryDataBeanList.size(); i++) {
                TagHistoryDataBean value = tagHistoryDataBeanList.get(i);
                xVals.add(value.getRecordTimeHms());
                // X is the list index, not a timestamp. The bean is attached as the entry's data
                // so the marker can show the full record for the touched point.
                entries.add(new Entry(i, value.getTrueValue(), value));
            }
            LineDataSet lineDataSet = new LineDataSet(entries, "");
            lineDataSet.setColor(getResources().getColor(R.color.colorText_cyan));
            lineDataSet.setDrawCircles(false);// 不画点
            lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);// 平滑曲线
            lineDataSet.setDrawValues(false);//不在图表上显示数字
            lineDataSet.setLineWidth(1.5f);//线宽
            Drawable drawable = getResources().getDrawable(R.drawable.shape_gradient_linechart_blue);
            lineDataSet.setFillDrawable(drawable);
            lineDataSet.setDrawFilled(true);
            // Fills down to the left axis minimum instead of zero, so the gradient reaches the
            // bottom edge even when all values are far from zero or negative.
            lineDataSet.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    return device_history_lineChart.getAxisLeft().getAxisMinimum();
                }
            });

            // Extra margins are scaled from the first time label's length so edge labels are not
            // cut off. For example, an 8-character label gives 8 / 3 = 2 by integer division, so a
            // left offset of 2 and a right offset of 20.
            int offset = xVals.get(0).length() / 3;
            device_history_lineChart.setExtraLeftOffset(offset);
            device_history_lineChart.setExtraRightOffset(offset * 10);

            device_history_lineChart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    // Maps an axis position back to its time label. With 5 points, a label at 2.5
                    // truncates to index 2, and a value of 7 would wrap to 7 % 5 = 2. A list of
                    // one item still works because everything maps to index 0.
                    return xVals.get((int) value % xVals.size());
                }
            });


            LineData lineData = new LineData(lineDataSet);
            device_history_lineChart.setData(lineData);

            // A new marker view is attached on each update so it is bound to the current chart
            // data.
            NDLabelMarkView markView = new NDLabelMarkView(this);
            markView.setChartView(device_history_lineChart);
            device_history_lineChart.setMarker(markView);

            device_history_lineChart.invalidate();
        } else {
            // clear() drops the old data so the stale curve does not stay visible.
            device_history_lineChart.clear();
            device_history_lineChart.setNoDataText("暂无数据");
        }
    }

    @OnClick({R.id.device_startTime_txt, R.id.device_endTime_txt, R.id.tagInfo_commit_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.device_startTime_txt://历史数据开始时间
                // Picking a start time writes it into the text view, which every later request
                // reads, then reloads both the chart and the bottom list.
                DateChoiceUtils.showChocieYMDHMDialog(this, new CardDatePickerDialog.OnChooseListener() {
                    @Override
                    public void onChoose(long ms) {
                        device_startTime_txt.setText(DateChoiceUtils.getDateToYMDHM(new Date(ms)));
                        getTagHistoryData();
                    }
                });
                break;
            case R.id.device_endTime_txt://历史数据结束时间
                // Picking an end time works the same way as picking a start time.
                DateChoiceUtils.showChocieYMDHMDialog(this, new CardDatePickerDialog.OnChooseListener() {
                    @Override
                    public void onChoose(long ms) {
                        device_endTime_txt.setText(DateChoiceUtils.getDateToYMDHM(new Date(ms)));
                        getTagHistoryData();
                    }
                });
                break;
            case R.id.tagInfo_commit_btn:
                // The tag-name test picks which kind of record to check before opening a create or
                // detail page; the answer arrives in checkIOTWorkOrderIsExistSuccess or
                // checkIOTReformIsExistSuccess.
                if (deviceLabelInfo.getTagName().contains("独立式感烟") || deviceLabelInfo.getTagName().contains("火灾报警")) {
                    deviceTagInfoPresenter.checkIOTWorkOrderIsExist(deviceLabelInfo.getId());
                } else {
                    deviceTagInfoPresenter.checkIOTReformIsExist(deviceLabelInfo.getId());
                }
                break;
        }
    }


    /**
     * 获取测点历史数据
     */
    public void getTagHistoryData() {
        // Reads the time window from the two text views, so they must hold the picked values. It
        // also reloads the bottom list at page 1, keeping alarm records within the same window as
        // the chart.
        deviceTagInfoPresenter.getTagHistoryData(deviceLabelInfo.getId(), device_startTime_txt.getText().toString(), device_endTime_txt.getText().toString());
        getBottomList(1);
    }

    /**
     * 根据tab获取list
     */
    private void getBottomList(int pageNow) {
        // The handling-history branch ignores pageNow and fetches the whole list in one request.
        // The work order history is requested by label id only, while the hazard history also
        // sends projectId.
        switch (selectTitle) {
            case "告警记录":
                getAlarmRecordList(pageNow);
                break;
            case "历史处理记录":
                if (deviceLabelInfo.getTagName().contains("独立式感烟") || deviceLabelInfo.getTagName().contains("火灾报警")) {
                    deviceTagInfoPresenter.getIOTWorkOrderHistoryList(deviceLabelInfo.getId());
                } else {
                    deviceTagInfoPresenter.getReformHistoryList(projectId, deviceLabelInfo.getId());
                }

                break;
        }
    }

    /**
     * Next alarm-record page to request; getAlarmRecordList sets it and getAlarmRecordListSuccess
     * reads and advances it.
     */
    int page = 1;
    boolean hasNext = false;

    /**
     * 获取告警记录
     *
     * @param page
     */
    private void getAlarmRecordList(int page) {
        // Storing the page before the request lets the success callback tell a first page, which
        // replaces the list, from a later page, which appends to it.
        this.page = page;
        getAlarmRecordListBean.setPageNow(page);
        getAlarmRecordListBean.setProjectId(projectId);
        // The label id is sent as the node id, so the records are filtered to this one point.
        getAlarmRecordListBean.setNodeId(deviceLabelInfo.getId());
        getAlarmRecordListBean.setNodeType(4);
        // The alarm query uses the same window as the chart, taken from the text views as
        // displayed.
        getAlarmRecordListBean.setStartTime(device_startTime_txt.getText().toString());
        getAlarmRecordListBean.setEndtime(device_endTime_txt.getText().toString());

        deviceTagInfoPresenter.getAlarmRecordList(deviceLabelInfo, getAlarmRecordListBean);
    }

    @Override
    public void showLoading() {
        // Shown here and closed by showToast or by the check callbacks below.
        loadingDialog.show();
    }

    @Override
    public void showToast(String msg) {
        // Only ends the loading state; the message itself is not displayed.
        loadingDialog.dismiss();
    }

    /**
     * 控制密码验证成功
     */
    @Override
    public void checkControlPswSuccess() {

    }

    /**
     * 控制密码过期
     */
    @Override
    public void controlPswOverdue() {

    }

    /**
     * 写入测点值成功
     */
    @Override
    public void writeLableValueSuccess() {

    }

    @Override
    public void getProjectInfoSuccess(ProjectInfoBean projectInfoBean) {
        // runday must be set before initLayout runs again, because that call derives the start
        // time from it.
        runday = projectInfoBean.getProjectDays();
        initLayout();
        // The label request goes out only after project info succeeds, so a project failure stops
        // the chain at the error view.
        deviceTagInfoPresenter.getLabelInfo(projectId, labelId);
    }

    @Override
    public void getProjectInfoFail(String failString) {
        // The error view's click listener restarts the chain from getProjectInfo.
        progress_layout.showErrorText(failString);
    }

    @Override
    public void getLabelInfoSuccess(DeviceLabelInfoBean.DeviceLabelInfo labelInfo) {
        // The whole page is revealed before the follow-up requests, which each have their own
        // loading state.
        progress_layout.showContent();
        deviceLabelInfo = labelInfo;
        // Only labels whose name contains the run-feedback text request the last-run statistics;
        // for other labels the run-time row keeps its layout default.
        if (deviceLabelInfo.getName().contains("运行反馈")) {
            deviceTagInfoPresenter.getGainRunLableLastCount(deviceLabelInfo.getId());
        }
        updateLayout();

        // Same window and request as getTagHistoryData, but the bottom list gets an explicit
        // progress view here because it loads for the first time.
        deviceTagInfoPresenter.getTagHistoryData(deviceLabelInfo.getId(), device_startTime_txt.getText().toString(), device_endTime_txt.getText().toString());
        labelInfo_bottom_pro.showProgress();
        getBottomList(1);
    }

    @Override
    public void getLabelInfoFail(String failString) {
        progress_layout.showErrorText(failString);
    }

    @Override
    public void getGainRunLableLastCountSuccess(RunlabLastCountBean data) {
        // The row is shown only when the device has run at least once; otherwise it stays as it
        // was.
        if (data != null && data.getDat().isHasRun()) {
            String lastRunTime = data.getDat().getLastRunTime(),//上次运行时间
                    runContinued = data.getDat().getRunContinued(),//持续运行
                    runInterval = data.getDat().getRunInterval();//距今运行
            device_beforRunTime_layout.setVisibility(View.VISIBLE);
            // The last run time goes through the timestamp formatter, while the run interval goes
            // through the seconds-to-days-hours formatter.
            device_beforeRunTime_txt.setText(DateChoiceUtils.getTimeTeampHms(lastRunTime));
            device_runTime_txt.setText(runContinued);
            device_runByNow_txt.setText(DateChoiceUtils.secondToDHS(runInterval));
        }
    }

    @Override
    public void getGainRunLableLastCountfiald() {

    }

    @Override
    public void getTagHistoryDataSuccess(List<TagHistoryDataBean> tagHistoryDataBeanList) {
        // A null or empty answer is turned into an empty list so the chart shows its no-data
        // state.
        if (tagHistoryDataBeanList != null && tagHistoryDataBeanList.size() > 0) {
            updateTagHistoryData(tagHistoryDataBeanList);
        } else {
            updateTagHistoryData(new ArrayList<>());
        }
    }

    @Override
    public void getTagHistoryDataFail(String msg) {
        // A failed request also ends in the no-data state instead of keeping the old curve.
        updateTagHistoryData(new ArrayList<>());
    }

    /**
     * 告警记录
     *
     * @param alarmRecordBeanList
     */
    @Override
    public void getAlarmRecordListSuccess(List<AlarmRecordBean> alarmRecordBeanList) {
        // Both indicators are finished because the same callback answers refresh, load-more and
        // tab-switch requests.
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        labelInfo_bottom_pro.showContent();
        // Page 1 replaces the adapter contents; any later page appends to them.
        if (this.page == 1) {
            alarmRecordAdapter.update(alarmRecordBeanList);
        } else {
            alarmRecordAdapter.addData(alarmRecordBeanList);
        }
        // A batch of 10 or more is taken to mean more pages may follow. For example, 10 rows on
        // page 1 set page to 2 and enable load-more, while 7 rows disable it and leave page at 1.
        if (alarmRecordBeanList.size() >= 10) {
            hasNext = true;
            this.page++;
            refresh_layout.setEnableLoadMore(true);
        } else {
            hasNext = false;
            refresh_layout.setEnableLoadMore(false);
        }
    }

    @Override
    public void getAlarmRecordListFail(String msg) {
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        labelInfo_bottom_pro.showErrorText(msg);
    }

    /**
     * 隐患处理记录
     *
     * @param reformHandleLogBeanList
     */
    @Override
    public void getLabelReformLogSuccess(List<ReformHandleLogBean> reformHandleLogBeanList) {
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        labelInfo_bottom_pro.showContent();
        // The hazard history has no paging, so each result replaces the list.
        reformDeviceHandleLogAdapter.update(reformHandleLogBeanList);

    }

    @Override
    public void getLabelReformLogFail(String msg) {
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        labelInfo_bottom_pro.showErrorText(msg);
    }

    @Override
    public void getLabelWorkOrderLogSuccess(List<IOTWorkOrderHistoryBean> iotWorkOrderHistoryBeans) {
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        labelInfo_bottom_pro.showContent();
        // The work order history also has no paging and is replaced as a whole.
        iotWorkOrderDeviceHandleLogAdapter.update(iotWorkOrderHistoryBeans);
    }

    @Override
    public void getLabelWorkOrderLogFail(String msg) {
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        labelInfo_bottom_pro.showErrorText(msg);
    }


    /**
     * 检查物联工单是否存在
     *
     * @param checkIOTWorkOrderBean
     */
    @Override
    public void checkIOTWorkOrderIsExistSuccess(CheckIOTWorkOrderBean checkIOTWorkOrderBean) {
        loadingDialog.dismiss();
        // When a work order already exists, a toast is shown and its detail page opens by id
        // instead of letting a second one be created.
        if (checkIOTWorkOrderBean.isExist()) {
            Utils.shortToast("已提交过物联工单");
            Intent intent = new Intent(this, WorkOrderDetailsActivity.class);
            intent.putExtra("workOrderId", checkIOTWorkOrderBean.getWorkorderId());
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, CreateWorkOrderActivity.class);
            // The create page receives the whole label bean and the project id.
            intent.putExtra("deviceLabelInfo", deviceLabelInfo);
            intent.putExtra("projectId", projectId);
            startActivity(intent);
        }
    }

    @Override
    public void checkIOTWorkOrderIsExistFail(String msg) {
        loadingDialog.dismiss();
        Utils.shortToast("检查失败请重试!");
    }


    /**
     * 检查隐患是否存在
     *
     * @param checkIOTReformBean
     */
    @Override
    public void checkIOTReformIsExistSuccess(CheckIOTReformBean checkIOTReformBean) {
        loadingDialog.dismiss();
        // The same rule as for work orders applies: an existing hazard opens its detail page
        // instead of the create page.
        if (checkIOTReformBean.isExist()) {
            Utils.shortToast("已提交过隐患");
            Intent intent = new Intent(this, ReformDetailsActivity.class);
            intent.putExtra("reformId", checkIOTReformBean.getSafetyRectificationId());
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, CreateReformActivity.class);
            intent.putExtra("deviceLabelInfo", deviceLabelInfo);
            intent.putExtra("projectId", projectId);
            startActivity(intent);
        }
    }

    @Override
    public void checkIOTReformIsExistFail(String msg) {
        loadingDialog.dismiss();
        Utils.shortToast("检查失败请重试!");
    }
}
