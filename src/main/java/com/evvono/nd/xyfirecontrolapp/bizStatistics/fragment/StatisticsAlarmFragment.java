/*
 * Shows alarm statistics in a fragment: a bar chart of event counts by type, a line chart of the
 * event trend, and a list of per-system alarm shares. One presenter call, getSystemAlarmStatics,
 * fills all three. It is made on start, on pull-to-refresh and on a tap of the error view. The
 * success callback caches the two chart beans, so the month radio groups can redraw from them
 * without a new request, and it draws whichever month button is checked at that moment. Tapping a
 * list row or the report area opens AlarmRecordListActivity with a "projectId" extra.
 */
package com.evvono.nd.xyfirecontrolapp.bizStatistics.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.alarmRecord.AlarmRecordListActivity;
import com.evvono.nd.xyfirecontrolapp.base.BaseFragment;
import com.evvono.nd.xyfirecontrolapp.bizHome.fragment.owner.OwnerMainFragment;
import com.evvono.nd.xyfirecontrolapp.bizPrj.resultBean.ReportEventBean;
import com.evvono.nd.xyfirecontrolapp.bizStatistics.adapter.SystemAlarmStatisticsAdapter;
import com.evvono.nd.xyfirecontrolapp.bizStatistics.presenter.StatisticsAlarmPresenter;
import com.evvono.nd.xyfirecontrolapp.bizStatistics.resultBean.AlarmEventStatisticBean;
import com.evvono.nd.xyfirecontrolapp.bizStatistics.resultBean.AlarmEventTrendBean;
import com.evvono.nd.xyfirecontrolapp.bizStatistics.resultBean.MonthAlarmEventTrendData;
import com.evvono.nd.xyfirecontrolapp.bizStatistics.resultBean.SystemAlarmStatisticBean;
import com.evvono.nd.xyfirecontrolapp.bizStatistics.view.IstatisticsAlarmView;
import com.evvono.nd.xyfirecontrolapp.widget.NDEventlMarkView;
import com.evvono.nd.xyfirecontrolapp.widget.ProgressLayout;

import java.util.ArrayList;
import java.util.List;

public class StatisticsAlarmFragment extends BaseFragment implements IstatisticsAlarmView {


    /**
     * Set only in getSystemAlarmStaticsSuccess. The bar-chart radio listener reads its month
     * lists, so a month switch redraws from this cached copy rather than fetching again.
     */
    private AlarmEventStatisticBean alarmEventStatisticBean;
    /**
     * Cached trend data for both months, set on each successful load and read by the trend radio
     * listener to swap the line chart's data.
     */
    private AlarmEventTrendBean alarmEventTrendBean;
    /**
     * Made in initAllMembersView before anything else. It receives this fragment twice, and its
     * results come back through getSystemAlarmStaticsSuccess or getSystemAlarmStaticsFail.
     */
    StatisticsAlarmPresenter statisticsAlarmPresenter;
    @BindView(R.id.progress_layout)
    ProgressLayout progress_layout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;

    @BindView(R.id.alarm_eventTop_rg)
    RadioGroup alarm_eventTop_rg;
    @BindView(R.id.lastMonth_rBtn)
    RadioButton lastMonth_rBtn;
    @BindView(R.id.currentMonth_rBtn)
    RadioButton currentMonth_rBtn;
    @BindView(R.id.cReport_event_barChart)
    BarChart cReport_event_barChart;//告警事件柱形图

    @BindView(R.id.alarm_eventTrend_rg)
    RadioGroup alarm_eventTrend_rg;
    @BindView(R.id.trend_lastMonth_rBtn)
    RadioButton trend_lastMonth_rBtn;
    @BindView(R.id.trend_currentMonth_rBtn)
    RadioButton trend_currentMonth_rBtn;
    @BindView(R.id.cReport_event_LineChart)
    LineChart cReport_event_LineChart;//告警事件趋势折线图

    @BindView(R.id.sys_alarm_recycler)
    RecyclerView sys_alarm_recycler;//系统占比
    /**
     * Created in initLayout. It must exist before the first success callback, which passes it the
     * company system ranking through update().
     */
    SystemAlarmStatisticsAdapter systemAlarmStatisticsAdapter;//系统占比
    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        // The presenter is created first and the request is made last. That way the adapter,
        // charts and listeners are all set up before any result arrives to be drawn.
        statisticsAlarmPresenter = new StatisticsAlarmPresenter(this, this);
        initLayout();
        // Keeps the progress view up until the success callback calls showContent() or the fail
        // callback shows the error text.
        progress_layout.showProgress();//显示进度条
        statisticsAlarmPresenter.getSystemAlarmStatics();
    }




    /**
     * Wires the error retry, pull-to-refresh, list adapter and the two month radio groups, and
     * applies the fixed chart styling. Data is drawn only later, in the update methods.
     */
    private void initLayout() {
        //网络加载失败点击回调
        progress_layout.setOnErrorClickListener(() -> {
            progress_layout.showProgress();//显示进度条
            statisticsAlarmPresenter.getSystemAlarmStatics();
        });
        //初始化告警事件趋势折线图
        initLineChart(cReport_event_LineChart);
        //初始化告警事件柱形图
        initBarChart(cReport_event_barChart);
        //下拉刷新
        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                statisticsAlarmPresenter.getSystemAlarmStatics();
            }
        });
        //告警事件系统占比
        systemAlarmStatisticsAdapter = new SystemAlarmStatisticsAdapter(getContext());
        sys_alarm_recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        sys_alarm_recycler.setAdapter(systemAlarmStatisticsAdapter);
        // The second lambda argument, type, is what gets sent as the "projectId" extra. The first
        // argument is not used.
        systemAlarmStatisticsAdapter.setOnItemClickListener((SystemAlarmStatisticsBean, type) -> {
            Intent intent = new Intent(getContext(), AlarmRecordListActivity.class);
            intent.putExtra("projectId", type);
            startActivity(intent);
        });
        //告警事件按月统计
        alarm_eventTop_rg.setOnCheckedChangeListener((group, checkedId) -> {
                    // Redraws the bar chart from the cached bean, picking the event list for the
                    // month whose button was just checked. No network call is made.
                    switch (checkedId) {
                        case R.id.currentMonth_rBtn://当月
                            updateRunDayEventBarData(alarmEventStatisticBean.getCurrentMonth().getEventList());
                            break;
                        case R.id.lastMonth_rBtn://上月
                            updateRunDayEventBarData(alarmEventStatisticBean.getLastMonth().getEventList());
                            break;
                    }
                });
        //告警事件趋势图
        alarm_eventTrend_rg.setOnCheckedChangeListener((group, checkedId) -> {
          // Swaps the line chart between the cached current-month and last-month trend lists.
          switch (checkedId){
              case R.id.trend_currentMonth_rBtn://当月
                  updateAlarmEventTrendData(alarmEventTrendBean.getCurrentMonth());
                  break;
              case R.id.trend_lastMonth_rBtn:
                  updateAlarmEventTrendData(alarmEventTrendBean.getLastMonth());
                  break;
          }
        });

    }


    //初始化折现图表
    private void initLineChart(LineChart lineChart) {
        // Applies axis, legend and touch settings once. updateAlarmEventTrendData later sets the
        // data, the axis maximum, the label formatter and the marker.
        lineChart.getDescription().setEnabled(false);
        lineChart.setDrawGridBackground(false);//是否绘制背景色
        lineChart.setDrawBorders(true);//是否绘制边框
        lineChart.setDragEnabled(true);//是否可拖拽
        lineChart.setTouchEnabled(true);//是否可触摸
        lineChart.animateY(1500);
        lineChart.animateX(1500);
        lineChart.setNoDataText("正在加载数据...");
        XAxis xAxis = lineChart.getXAxis();//x轴
        YAxis leftAxis = lineChart.getAxisLeft();//y轴
        YAxis rightAxis = lineChart.getAxisRight();//y轴
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//x轴位置
        // Starts the x axis at 0 because trend entries are placed at x = list index, beginning at
        // 0.
        xAxis.setAxisMinimum(0);//最小值
        // A granularity of 1 keeps labels on whole index steps, so the formatter gets integer
        // positions that map to labels.
        xAxis.setGranularity(1f);//显示x轴标签间隔
        xAxis.setDrawGridLines(false);//是否显示格网
        xAxis.setDrawLabels(true);//是否显示标签
        xAxis.setEnabled(true);//是否显示x轴
        xAxis.setTextColor(getContext().getResources().getColor(R.color.colorText_7e8));//字体颜色

        leftAxis.setAxisMinimum(0);//最小值
        leftAxis.setDrawLabels(true);//是否显示标签
        leftAxis.setTextColor(getContext().getResources().getColor(R.color.colorText_7e8));//字体颜色
        leftAxis.setGridColor(getContext().getResources().getColor(R.color.colorText_7e8));//网格颜色
        leftAxis.setEnabled(true);//是否显示y轴






        //y轴右边
        rightAxis.setEnabled(false);

        //折线图例 标签 设置
        Legend legend = lineChart.getLegend();
        //设置显示类型，LINE CIRCLE SQUARE EMPTY 等等 多种方式，查看LegendForm
        legend.setForm(Legend.LegendForm.LINE);
        legend.setTextSize(12f);
        //显示位置
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        //图例水平排列
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        //是否以折线图下面显示
        legend.setDrawInside(false);
        legend.setEnabled(false);
        //不绘制边框
        lineChart.setDrawBorders(false);
        //不绘制背景
        lineChart.setDrawGridBackground(false);
        lineChart.setNoDataText("暂无数据...");

    }
    //初始化柱状图像
    private void initBarChart(BarChart barChart) {
        // Applies the bar chart's fixed styling. updateRunDayEventBarData later sets the bars,
        // their colours and the x-axis labels on every load or month switch.
        barChart.getDescription().setEnabled(false);//关闭描述标签
        barChart.setDrawValueAboveBar(true);//柱子上面绘制value
        barChart.setTouchEnabled(true);//是否可触摸
        barChart.setDragEnabled(true);//是否可拖拽
        barChart.setScaleEnabled(true);//是否可缩放
        // Resets any zoom or pan to the full view before data is set.
        barChart.fitScreen();
        barChart.animateXY(3000,3000);
        barChart.setNoDataText("正在加载数据...");
       //左侧Y轴属性
        barChart.getAxisLeft().setDrawGridLines(true);//绘制y轴网格
       //不绘制右侧Y轴
        barChart.getAxisRight().setEnabled(false);
        // The y axis starts at 0 because counts are drawn as bars from the baseline.
        barChart.getAxisLeft().setAxisMinimum(0);//y轴起始点从0开始
        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setTextColor(getContext().getResources().getColor(R.color.colorText_7e8));//字体颜色
        leftAxis.setTextSize(10);
        leftAxis.setAxisLineColor(getContext().getResources().getColor(R.color.colorText_7e8));//轴线颜色
        //x轴属性
        XAxis xAxis = barChart.getXAxis();
        // Bars sit at integer x positions (0, 1, 2, ...), so a granularity of 1 gives one label
        // per bar.
        xAxis.setGranularity(1f);
        xAxis.setCenterAxisLabels(false);//标签不居中
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);//设置x轴网格线不绘制
        //设置标签
        xAxis.setTextSize(10f);
        xAxis.setTextColor(getContext().getResources().getColor(R.color.colorText_7e8));//字体颜色
        xAxis.setAxisLineColor(getContext().getResources().getColor(R.color.colorText_7e8));//轴线颜色
        //设置图例(不显示图例，较为简洁）
        Legend legend = barChart.getLegend();
        legend.setEnabled(false);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);//图例的竖直位置设置
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);//图例的水平位置设置
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);//设置图例排列方向
    }


    //更新故障告警事件趋势折线图
    private void updateAlarmEventTrendData(List<MonthAlarmEventTrendData> monthAlarmEventTrendData){
        // An empty list clears the chart instead of building a data set, which also keeps
        // xVals.get(0) below from being reached with no labels.
        if (monthAlarmEventTrendData.size() > 0) {
            // At most 4 index steps are visible on the axis. For example, 6 points give an axis of
            // 0..5 with 4 steps in view, and the rest are reached by dragging. With 3 points the
            // maximum is 3, one step past the last index 2.
            if(monthAlarmEventTrendData.size()>4){
                cReport_event_LineChart.getXAxis().setAxisMaximum(monthAlarmEventTrendData.size() - 1);
            }else{
                cReport_event_LineChart.getXAxis().setAxisMaximum(monthAlarmEventTrendData.size());
            }

            // Each point's x is its list index. xVals holds the label for that same index, so the
            // formatter can turn an axis position back into a time label.
            ArrayList<Entry> entries = new ArrayList<Entry>();
            ArrayList<String> xVals = new ArrayList<>();
            for (int i = 0; i < monthAlarmEventTrendData.size(); i++) {
                MonthAlarmEventTrendData data = monthAlarmEventTrendData.get(i);
                xVals.add(data.getDtime());
                // The y value is getCoInt(), and the whole row object is attached as the entry's
                // data object.
                entries.add(new Entry(i, data.getCoInt(), data));
            }
            LineDataSet lineDataSet = new LineDataSet(entries, "");
            //线条颜色
            lineDataSet.setColor(getResources().getColor(R.color.colorText_cyan));
            //不绘制小圆点
            lineDataSet.setDrawCircles(false);
            //画线的状态，有直线有弧线，这个属性并不影响小圆点的显示
            lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            //是否设置数字
            lineDataSet.setDrawValues(false);
            //线宽
            lineDataSet.setLineWidth(1.5f);
            //设置填满时的颜色，前提是你将它设置为绘制填满进行填满使用
            lineDataSet.setFillDrawable(getResources().getDrawable(R.drawable.shape_gradient_linechart_blue));
            //设置是否进行填满的内容
            lineDataSet.setDrawFilled(true);
            //按标签长度留出左右边距
            int offSet = xVals.get(0).length()/3;
            // For example, a first label 10 characters long gives offSet = 3, so 3 is added on the
            // left and 30 on the right of the chart.
            cReport_event_LineChart.setExtraLeftOffset(offSet);
            cReport_event_LineChart.setExtraRightOffset(offSet * 10);
            cReport_event_LineChart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    // The axis position is cast to an int and wrapped with modulo. For example,
                    // with 3 labels and an axis maximum of 3, position 3 maps to index 0.
                    return xVals.get((int) value % xVals.size());
                }
            });

            LineData lineData = new LineData(lineDataSet);
            cReport_event_LineChart.setData(lineData);
            // Set after setData, so at most 4 x units are shown at once and the rest are reached
            // by dragging.
            cReport_event_LineChart.setVisibleXRangeMaximum(4);
            NDEventlMarkView ndEventlMarkView = new NDEventlMarkView(getContext());
            ndEventlMarkView.setChartView(cReport_event_LineChart);
            // A new marker view is attached on each update and tied to this chart.
            cReport_event_LineChart.setMarker(ndEventlMarkView);
            cReport_event_LineChart.invalidate();
        } else {
            // With no trend points, clear() drops the old data so the chart shows its no-data
            // text.
            cReport_event_LineChart.clear();
        }
    }


    //更新柱状图数据
    private void updateRunDayEventBarData(List<ReportEventBean> list) {
        // Builds one bar per event type in list order. Bar i gets that row's count, its colour
        // resource and its type label. The three lists share the same index.
        ArrayList<BarEntry> group1 = new ArrayList<BarEntry>();
        ArrayList<Integer> colors = new ArrayList<>();
        ArrayList<String> xVals = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            group1.add(new BarEntry(i, list.get(i).getCount()));
            // getEventTypeColor() is treated as a colour resource id and resolved here, so each
            // bar gets its own colour in setColors.
            colors.add(getResources().getColor(list.get(i).getEventTypeColor()));
            xVals.add(list.get(i).getEventTypeStr());
        }
        BarDataSet barDataSet = new BarDataSet(group1, "");
        barDataSet.setColors(colors);
        barDataSet.setValueTextSize(10);
        cReport_event_barChart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Maps a bar's x position back to its event type label. Since bars sit at 0..n-1,
                // the modulo leaves in-range positions unchanged.
                return xVals.get((int) value % xVals.size());
            }
        });
        BarData data = new BarData(barDataSet);
        // The bar width is in x units. With bars one unit apart, 0.2 leaves wide gaps between
        // them.
        data.setBarWidth(0.2f);
        cReport_event_barChart.setData(data);
        cReport_event_barChart.invalidate();


    }



    @OnClick({R.id.event_report_layout})
    public void onClick(View view) {
        switch (view.getId()) {
           case R.id.event_report_layout://查看告警事件详情
               Intent intent = new Intent(getContext(), AlarmRecordListActivity.class);
               // Reads the project id from OwnerMainFragment's static field, not from any loaded
               // data.
               intent.putExtra("projectId", OwnerMainFragment.projectId);
               startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void getSystemAlarmStaticsSuccess(SystemAlarmStatisticBean systemAlarmStatisticBean) {
        // Chooses the month from the radio button's current state, so a refresh keeps showing the
        // month the user last picked.
        alarmEventStatisticBean = systemAlarmStatisticBean.getAlarmEventStatisticBean();
        if (lastMonth_rBtn.isChecked()) {
            updateRunDayEventBarData(alarmEventStatisticBean.getLastMonth().getEventList());
        } else {
            updateRunDayEventBarData(alarmEventStatisticBean.getCurrentMonth().getEventList());
        }



        // The trend chart follows its own radio group, apart from the bar chart's month choice.
        alarmEventTrendBean = systemAlarmStatisticBean.getAlarmEventTrendBean();
        if(trend_lastMonth_rBtn.isChecked()){
            updateAlarmEventTrendData(alarmEventTrendBean.getLastMonth());
        }else{
            updateAlarmEventTrendData(alarmEventTrendBean.getCurrentMonth());
        }
        //更新告警事件系统排行榜
        systemAlarmStatisticsAdapter.update(systemAlarmStatisticBean.getCompanySystemAlarmTopStatisticBeans());
        // The content is shown only after all three views are updated. finishRefresh then stops
        // the pull-to-refresh indicator, if one was running.
        progress_layout.showContent();
        refresh_layout.finishRefresh();

    }

    @Override
    public void getSystemAlarmStaticsFail(String errorMessage) {
        // Shows the message in the progress layout. Tapping that error view re-runs the request
        // through the listener set in initLayout.
        progress_layout.showErrorText(errorMessage);
        refresh_layout.finishRefresh();
    }




    /**
     * This method is empty. This class shows loading through progress_layout.showProgress() calls
     * instead.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public int getContentViewId() {
        // The layout must contain every view id bound by StatisticsAlarmFragment_ViewBinding, plus
        // event_report_layout.
        return R.layout.fragment_owner_statistics_alarm;
    }
}
