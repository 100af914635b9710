/*
 * Shows an owner's inspection statistics as progress bars and three charts, fed by a chain of
 * presenter requests. Setup configures the charts, shows the loading state, and asks for
 * inspection completion data. Each success callback fills its widgets and only then fires the next
 * request: inspection rates, then the work-order pie, then the other-work bar chart, then the
 * work-service radar chart. The last success swaps the progress layout to content. Any failure
 * shows its message in the progress layout, and no later request is issued, so the remaining
 * charts stay empty.
 */
package com.evvono.nd.xyfirecontrolapp.bizStatistics.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.base.BaseFragment;
import com.evvono.nd.xyfirecontrolapp.bizHome.fragment.company.resultbean.CompanyInspectDataBean;
import com.evvono.nd.xyfirecontrolapp.bizHome.fragment.company.resultbean.CompanyMainInspectDataBean;
import com.evvono.nd.xyfirecontrolapp.bizStatistics.presenter.OwnerInspectStatisticsPresenter;
import com.evvono.nd.xyfirecontrolapp.bizStatistics.resultBean.CompanyOtherWorkBean;
import com.evvono.nd.xyfirecontrolapp.bizStatistics.resultBean.CompanyWorkServiceBean;
import com.evvono.nd.xyfirecontrolapp.bizStatistics.resultBean.OwnerMaintenanceMonthWorkOrderBean;
import com.evvono.nd.xyfirecontrolapp.bizStatistics.view.IOwnerInspectStatisticsView;
import com.evvono.nd.xyfirecontrolapp.util.Utils;
import com.evvono.nd.xyfirecontrolapp.widget.CircularProgressView;
import com.evvono.nd.xyfirecontrolapp.widget.NDRadarMarkView;
import com.evvono.nd.xyfirecontrolapp.widget.ProgressLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:业主--维保数据统计--巡检统计
 */
public class OwnerStatisticsInspectFragment extends BaseFragment implements IOwnerInspectStatisticsView {
    /**
     * Holds the screen's loading, content and error states: showProgress at setup, showContent
     * only once the final request succeeds, and showErrorText on any failure or toast.
     */
    @BindView(R.id.progress_layout)
    ProgressLayout progress_layout;

    /**
     * Filled from inspection entries whose cycle code is 0, as a percentage value with a matching
     * "%" label.
     */
    @BindView(R.id.oStatistics_yearInspect_progress)
    ProgressBar oStatistics_yearInspect_progress;
    @BindView(R.id.oStatistics_yearInspectPct_txt)
    TextView oStatistics_yearInspectPct_txt;

    /**
     * Each circular progress and text pair below takes the percentage of one cycle code: 40, 50,
     * 60 and 70 in field order.
     */
    @BindView(R.id.oStatistics_inspectMonth_cprogress)
    CircularProgressView oStatistics_inspectMonth_cprogress;
    @BindView(R.id.oStatistics_inspectMonth_txt)
    TextView oStatistics_inspectMonth_txt;

    @BindView(R.id.oStatistics_inspectQuarter_cprogress)
    CircularProgressView oStatistics_inspectQuarter_cprogress;
    @BindView(R.id.oStatistics_inspectQuarter_txt)
    TextView oStatistics_inspectQuarter_txt;

    @BindView(R.id.oStatistics_inspectHalfYear_cprogress)
    CircularProgressView oStatistics_inspectHalfYear_cprogress;
    @BindView(R.id.oStatistics_inspectHalfYear_txt)
    TextView oStatistics_inspectHalfYear_txt;

    @BindView(R.id.oStatistics_inspectYear_cprogress)
    CircularProgressView oStatistics_inspectYear_cprogress;
    @BindView(R.id.oStatistics_inspectYear_txt)
    TextView oStatistics_inspectYear_txt;

    @BindView(R.id.oStatistics_workOrder_pieChart)
    PieChart oStatistics_workOrder_pieChart;
    @BindView(R.id.oStatistics_otherWork_hBarChart)
    HorizontalBarChart oStatistics_otherWork_hBarChart;
    @BindView(R.id.oStatistics_companyWork_radarChart)
    RadarChart oStatistics_companyWork_radarChart;

    /**
     * Created in initAllMembersView with this fragment passed as both arguments; its requests
     * report back through the view callbacks below.
     */
    OwnerInspectStatisticsPresenter ownerInspectStatisticsPresenter;

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        // The presenter must exist before the first request, and the charts are configured before
        // any data arrives, so their settings apply when setData is later called.
        ownerInspectStatisticsPresenter = new OwnerInspectStatisticsPresenter(this, this);
        initLayout();
        progress_layout.showProgress();
        ownerInspectStatisticsPresenter.getOwnerMaintenanceInspectData();
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_owner_statistics_inspect;
    }

    private void initLayout() {
        initBarChart(oStatistics_otherWork_hBarChart);
        initPieChart(oStatistics_workOrder_pieChart);
        initRadarChart(oStatistics_companyWork_radarChart);
    }
    /**
     * Sets up the horizontal bar chart: no description, no legend, no visible value axis, and one
     * category label per integer position on the x axis.
     */
    private void initBarChart(BarChart barChart) {
        barChart.getDescription().setEnabled(false);
        barChart.setDrawValueAboveBar(true);
        barChart.setTouchEnabled(true);
        barChart.setDragEnabled(true);
        barChart.setScaleEnabled(true);
        barChart.fitScreen();

        barChart.animateXY(3000, 3000);

        barChart.setNoDataText("暂无数据...");
        barChart.getAxisLeft().setDrawGridLines(false);
        barChart.getAxisLeft().setEnabled(false);
        barChart.getAxisRight().setEnabled(false);
        // Anchors bars at zero so short bars are not cut off by an auto-scaled minimum, even
        // though the axis itself is hidden.
        barChart.getAxisLeft().setAxisMinimum(0);
        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setTextColor(getContext().getResources().getColor(R.color.colorText_7e8));
        leftAxis.setTextSize(10f);
        leftAxis.setAxisLineColor(getContext().getResources().getColor(R.color.colorText_7e8));


        XAxis xAxis = barChart.getXAxis();
        // A granularity of 1 keeps labels on whole positions, matching the integer indexes that
        // updateOtherWorkData gives each bar.
        xAxis.setGranularity(1);
        xAxis.setCenterAxisLabels(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setTextSize(12f);
        xAxis.setTextColor(getContext().getResources().getColor(R.color.colorText_7e8));
        xAxis.setAxisLineColor(getContext().getResources().getColor(R.color.colorText_7e8));

        Legend legend = barChart.getLegend();
        legend.setEnabled(false);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
    }

    /**
     * Sets up the radar chart with light web lines, no legend, and a hidden value axis that starts
     * at zero so the web's centre means zero.
     */
    private void initRadarChart(RadarChart radarChart) {
        Description description = new Description();
        description.setEnabled(false);
        radarChart.setDescription(description);

        radarChart.setNoDataText("暂无数据...");

        Legend legend = radarChart.getLegend();
        legend.setEnabled(false);

        radarChart.setWebColor(Color.parseColor("#F1F1F5"));
        radarChart.setWebLineWidth(3f);
        radarChart.setWebLineWidthInner(3f);
        radarChart.setWebColorInner(Color.parseColor("#F1F1F5"));
        radarChart.getXAxis().setTextSize(10f);
        YAxis yAxis = radarChart.getYAxis();
        yAxis.setAxisMinimum(0f);
        yAxis.setEnabled(false);
    }

    /**
     * Sets up the work-order pie as a thin ring with a legend on the right; updatePieChart later
     * supplies the centre text.
     */
    private void initPieChart(PieChart pieChart) {
        // 设置描述
        Description description = new Description();
        description.setEnabled(false);
        pieChart.setDescription(description);

        // 设置状态
        pieChart.setTransparentCircleRadius(0f);
        pieChart.setRotationAngle(-15);

        pieChart.setExtraOffsets(5, 5, 5, 5);
        pieChart.setRotationEnabled(false);
        pieChart.setHighlightPerTapEnabled(true);
        pieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);

        // A 90 percent hole leaves only a narrow ring, which leaves room for the centre text with
        // the total.
        pieChart.setHoleRadius(90);
        // Slice labels are hidden, so the category names and percentages appear only in the
        // legend.
        pieChart.setDrawEntryLabels(false);

        pieChart.setDrawCenterText(true);

        pieChart.setNoDataText("暂无数据...");

        // 设置图例
        Legend legend = pieChart.getLegend();
        legend.setEnabled(true);
        legend.setTextSize(12f);
        legend.setTextColor(getResources().getColor(R.color.colorText_7e8));
        legend.setOrientation(Legend.LegendOrientation.VERTICAL);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.CENTER);
        // Legend spacing is converted from dp so it scales with screen density.
        legend.setYEntrySpace(Utils.dp2px(getContext(), 5));
        legend.setFormToTextSpace(Utils.dp2px(getContext(), 3));
    }

    /**
     * Builds one bar per bean at x equal to its list index, with the bean's key as that row's
     * label. A bar is added only when the value is non-null and non-empty, but a label is added
     * for every bean, so labels stay aligned with indexes. For example, ["A":"3", "B":"", "C":"5"]
     * gives bars at x=0 and x=2 with labels A, B, C, and row B has no bar. Integer.parseInt throws
     * NumberFormatException on a non-numeric value.
     */
    private void updateOtherWorkData(final List<CompanyOtherWorkBean> list) {
        List<BarEntry> barEntries = new ArrayList<BarEntry>();
        // MPAndroidChart cycles through these four colours by entry index, so a fifth bar reuses
        // the first colour.
        ArrayList<Integer> colors = new ArrayList<Integer>() {{
            add(getResources().getColor(R.color.colorText_green));
            add(getResources().getColor(R.color.colorText_blue));
            add(getResources().getColor(R.color.colorText_yellow));
            add(getResources().getColor(R.color.colorText_cyan));
        }};

        final List<String> xVals = new ArrayList<String>();
        for (int i = 0; i < list.size(); i++) {
            CompanyOtherWorkBean bean = list.get(i);
            if (null != bean.getValue() && !bean.getValue().equals(""))
                barEntries.add(new BarEntry(i, Integer.parseInt(bean.getValue())));
            xVals.add(bean.getKey());
        }

        BarDataSet barDataSet = new BarDataSet(barEntries, "");
        barDataSet.setColors(colors);
        barDataSet.setValueTextSize(10);

        oStatistics_otherWork_hBarChart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The modulo folds any position back into the label range, e.g. with 3 labels a
                // value of 4 maps to index 1.
                return xVals.get(((int) value) % xVals.size());
            }
        });
        barDataSet.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                // Shows bar values as whole numbers, so 4.0 is drawn as "4".
                return "" + (int) value;
            }
        });
        BarData barData = new BarData(barDataSet);
        // Bars sit one x unit apart, so a width of 0.2 leaves clear gaps between rows.
        barData.setBarWidth(0.2f);

        oStatistics_otherWork_hBarChart.setData(barData);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showToast(String s) {
        // Messages from the presenter go to the progress layout's error text instead of a
        // transient toast, which replaces the content view.
        progress_layout.showErrorText(s);
    }

    @Override
    public void getOwnerMaintenanceInspectDataSuccess(List<CompanyMainInspectDataBean> list) {
        for (CompanyMainInspectDataBean MainBean : list) {
            List<CompanyInspectDataBean> companyInspectDataBeans = MainBean.getValueBean();
            for (CompanyInspectDataBean bean : companyInspectDataBeans) {
                // 按巡检周期更新对应的完成率
                switch (bean.getInspectionCycle()) {
                    case 0:
                        oStatistics_yearInspect_progress.setProgress(bean.getPercentComplete());
                        oStatistics_yearInspectPct_txt.setText(bean.getPercentComplete() + "%");
                        break;
                    case 40:
                        oStatistics_inspectMonth_cprogress.setProgress(bean.getPercentComplete());
                        oStatistics_inspectMonth_txt.setText(bean.getPercentComplete() + "%");
                        break;
                    case 50:
                        oStatistics_inspectQuarter_cprogress.setProgress(bean.getPercentComplete());
                        oStatistics_inspectQuarter_txt.setText(bean.getPercentComplete() + "%");
                        break;
                    case 60:
                        oStatistics_inspectHalfYear_cprogress.setProgress(bean.getPercentComplete());
                        oStatistics_inspectHalfYear_txt.setText(bean.getPercentComplete() + "%");
                        break;
                    case 70:
                        oStatistics_inspectYear_cprogress.setProgress(bean.getPercentComplete());
                        oStatistics_inspectYear_txt.setText(bean.getPercentComplete() + "%");
                        break;
                }
            }
        }
        // Second link of the chain; work-order data is requested only after inspection data has
        // been applied.
        ownerInspectStatisticsPresenter.getOwnerMaintenanceWorkOrderStatisticsData();
    }

    @Override
    public void getOwnerMaintenanceInspectDataFail(String res) {
        // Ends the chain here, because the later requests are issued only from success callbacks.
        progress_layout.showErrorText(res);
    }

    @Override
    public void getOwnerMaintenanceMonthWorkOrderSuccess(OwnerMaintenanceMonthWorkOrderBean bean) {
        updatePieChart(bean);
        // Other-work data is requested only after the pie has been filled.
        ownerInspectStatisticsPresenter.getOwnerMaintenanceOtherWorkData();
    }

    @Override
    public void getOwnerMaintenanceMonthWorkOrderFail(String res) {
        progress_layout.showErrorText(res);
    }

    @Override
    public void getOwnerMaintenanceOtherWorkDataSuccess(List<CompanyOtherWorkBean> list) {
        updateOtherWorkData(list);
        // The work-service request is the final link of the chain.
        ownerInspectStatisticsPresenter.getOwnerMaintenanceWorkServiceData();
    }

    @Override
    public void getOwnerMaintenanceOtherWorkDataFail(String res) {
        progress_layout.showErrorText(res);
    }

    @Override
    public void getOwnerMaintenanceWorkServiceDataSuccess(List<CompanyWorkServiceBean> list) {
        // The chain is complete at this point, so the content view replaces the progress indicator
        // before the radar chart is drawn.
        progress_layout.showContent();
        updateRadarChart(list);
    }

    @Override
    public void getOwnerMaintenanceWorkServiceDataFail(String res) {
        progress_layout.showErrorText(res);
    }

    /**
     * Adds one radar point per bean in list order, with the key as the axis label at the same
     * index and the bean stored as the entry's data. The point's position i therefore selects
     * xVals.get(i).
     */
    public void updateRadarChart(List<CompanyWorkServiceBean> list) {
        List<RadarEntry> entries = new ArrayList<RadarEntry>();
        final List<String> xVals = new ArrayList<String>();
        for (CompanyWorkServiceBean bean : list) {
            entries.add(new RadarEntry(bean.getFloatValue(), bean));
            xVals.add(bean.getKey());
        }

        RadarDataSet d = new RadarDataSet(entries, "");
        d.setColor(getContext().getResources().getColor(R.color.colorText_cyan));
        d.setDrawFilled(true);
        d.setLineWidth(3f);
        d.setFillColor(Color.parseColor("#D1E6FA"));
        // The fill alpha is on a 0 to 255 scale, so 60 gives a faint fill under the cyan outline.
        d.setFillAlpha(60);
        d.setDrawValues(false);

        RadarData radarData = new RadarData(d);

        oStatistics_companyWork_radarChart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Unlike the bar chart, there is no modulo here; positions are expected to be 0 to
                // n-1, matching the list size.
                return xVals.get((int) value);
            }
        });
        oStatistics_companyWork_radarChart.setData(radarData);

        // A new marker is built and bound to the chart on every update and replaces the previous
        // one.
        NDRadarMarkView mv = new NDRadarMarkView(getContext());
        mv.setChartView(oStatistics_companyWork_radarChart);
        oStatistics_companyWork_radarChart.setMarker(mv);
    }

    /**
     * Draws three slices sized by the completed, hung-up and sent-back counts. Each legend label
     * carries the percentage from bean.getPct for that count. The centre shows the summary value
     * over a caption. Values are not drawn on the slices, so the percentages are visible only in
     * the legend.
     */
    public void updatePieChart(OwnerMaintenanceMonthWorkOrderBean bean) {
        List<PieEntry> entries = new ArrayList<PieEntry>();
        entries.add(new PieEntry(bean.getCompleted(), "完成数      " + bean.getPct(bean.getCompleted()) + "%"));
        entries.add(new PieEntry(bean.getHangUp(), "挂起数      " + bean.getPct(bean.getHangUp()) + "%"));
        entries.add(new PieEntry(bean.getSendBack(), "退回数      " + bean.getPct(bean.getSendBack()) + "%"));
        oStatistics_workOrder_pieChart.setCenterText(Utils.generateCenterSpannableText(getContext(), "" + bean.getSummary(), "工单数"));
        PieDataSet dataSet = new PieDataSet(entries, "");

//        颜色集合
        ArrayList<Integer> colors = new ArrayList<Integer>();
        // Colours follow entry order: completed green, hung-up cyan, sent-back red.
        colors.add(getResources().getColor(R.color.colorText_green));
        colors.add(getResources().getColor(R.color.colorText_cyan));
        colors.add(getResources().getColor(R.color.colorText_red));
        dataSet.setColors(colors);
        dataSet.setValueLinePart1OffsetPercentage(80.f);
        dataSet.setValueLineColor(Color.LTGRAY);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setSliceSpace(1f);
        dataSet.setHighlightEnabled(true);

        PieData data = new PieData(dataSet);
        data.setDrawValues(false);
        oStatistics_workOrder_pieChart.setData(data);
        // setData alone does not redraw an MPAndroidChart chart; postInvalidate queues the redraw
        // and may be called from any thread.
        oStatistics_workOrder_pieChart.postInvalidate();
    }
}
