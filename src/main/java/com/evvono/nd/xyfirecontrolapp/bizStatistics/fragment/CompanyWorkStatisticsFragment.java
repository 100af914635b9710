/*
 * Shows a company's inspection statistics: plan completion percentages, the month's task counts, a
 * horizontal bar chart of other work, a radar chart of patrol and service content, and a paged
 * list of per-person work. Loading runs as a strict chain. Each presenter success callback fills
 * its part of the screen and then asks the presenter for the next data set: inspect data, then
 * month counts, then other work, then service data, then page 1 of the person list. A failure in
 * any of the first four steps stops the chain and shows the error text in the progress layout,
 * whose error click restarts from the first step. The person list is paged through hasNext and
 * curPage, which the load-more listener and the person callbacks share.
 */
package com.evvono.nd.xyfirecontrolapp.bizStatistics.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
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
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.base.BaseFragment;
import com.evvono.nd.xyfirecontrolapp.bizHome.fragment.company.resultbean.CompanyInspectDataBean;
import com.evvono.nd.xyfirecontrolapp.bizHome.fragment.company.resultbean.CompanyMainInspectDataBean;
import com.evvono.nd.xyfirecontrolapp.bizStatistics.adapter.CStatisticsPersonWorkAdapter;
import com.evvono.nd.xyfirecontrolapp.bizStatistics.presenter.CompanyWorkStatisticsPresenter;
import com.evvono.nd.xyfirecontrolapp.bizStatistics.resultBean.CompanyMonthInspectBean;
import com.evvono.nd.xyfirecontrolapp.bizStatistics.resultBean.CompanyOtherWorkBean;
import com.evvono.nd.xyfirecontrolapp.bizStatistics.resultBean.CompanyWorkServiceBean;
import com.evvono.nd.xyfirecontrolapp.bizStatistics.resultBean.PersonWorkStatisticsBean;
import com.evvono.nd.xyfirecontrolapp.bizStatistics.view.ICompanyWorkStatisticsView;
import com.evvono.nd.xyfirecontrolapp.widget.CircularProgressView;
import com.evvono.nd.xyfirecontrolapp.widget.NDRadarMarkView;
import com.evvono.nd.xyfirecontrolapp.widget.ProgressLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 企业巡检实际
 */
public class CompanyWorkStatisticsFragment extends BaseFragment
        implements ICompanyWorkStatisticsView {

    /**
     * The companion binding class fills these view fields and sets them to null again on unbind,
     * so they are usable only between those two calls.
     */
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.progress_layout)
    ProgressLayout progress_layout;

    /**
     * Created in initAllMembersView; every load step and retry goes through it, and its results
     * come back through this fragment's ICompanyWorkStatisticsView methods.
     */
    CompanyWorkStatisticsPresenter companyWorkStatisticsPresenter ;
    @BindView(R.id.cStatistics_otherWork_hBarChart)
    HorizontalBarChart cStatistics_otherWork_hBarChart ; //其他工作
    @BindView(R.id.cStatistics_companyWork_radarChart)
    RadarChart cStatistics_companyWork_radarChart ; //企业巡视及服务内容

    //计划完成进度
    @BindView(R.id.cStatistics_yearInspect_progress)
    ProgressBar cStatistics_yearInspect_progress ; //年度消防服务计划完成进度
    @BindView(R.id.cStatistics_yearInspectPct_txt)
    TextView cStatistics_yearInspectPct_txt ;
    @BindView(R.id.cStatistics_inspectMonth_cprogress)
    CircularProgressView cStatistics_inspectMonth_cprogress ; //月计划完成进度
    @BindView(R.id.cStatistics_inspectMonth_txt)
    TextView cStatistics_inspectMonth_txt ;
    @BindView(R.id.cStatistics_inspectQuarter_cprogress)
    CircularProgressView cStatistics_inspectQuarter_cprogress ; //季度计划完成进度
    @BindView(R.id.cStatistics_inspectQuarter_txt)
    TextView cStatistics_inspectQuarter_txt ;
    @BindView(R.id.cStatistics_inspectHalfYear_cprogress)
    CircularProgressView cStatistics_inspectHalfYear_cprogress ; //半年计划完成进度
    @BindView(R.id.cStatistics_inspectHalfYear_txt)
    TextView cStatistics_inspectHalfYear_txt ;
    @BindView(R.id.cStatistics_inspectYear_cprogress)
    CircularProgressView cStatistics_inspectYear_cprogress ; //年度计划完成进度
    @BindView(R.id.cStatistics_inspectYear_txt)
    TextView cStatistics_inspectYear_txt ; //年度计划完成进度

    //工作完成情况
    @BindView(R.id.work_inspectTotal_txt)
    TextView work_inspectTotal_txt ;   //检查总数
    @BindView(R.id.work_waitStart_txt)
    TextView work_waitStart_txt ;   //未开始
    @BindView(R.id.work_finish_txt)
    TextView work_finish_txt ;   //完成数
    @BindView(R.id.work_doing_txt)
    TextView work_doing_txt ;   //进行中
    @BindView(R.id.work_overdue_txt)
    TextView work_overdue_txt ;   //逾期数

    //个人工作统计
    @BindView(R.id.cStatistics_personWork_recycler)
    RecyclerView cStatistics_personWork_recycler ;
    CStatisticsPersonWorkAdapter cStatisticsPersonWorkAdapter ;

    /**
     * Paging state for the person list: hasNext says whether load more may ask for another page,
     * and curPage is the page number the next request will use. curPage is advanced after a full
     * page arrives, not when a request is sent.
     */
    boolean hasNext = false ;
    int curPage = 1 ;


    /**
     * The presenter is created first so the listeners registered in initLayout have it when they
     * fire; then the progress view is shown and the load chain starts at its first step.
     */
    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {

        companyWorkStatisticsPresenter = new CompanyWorkStatisticsPresenter(this,this);

        initLayout();
        progress_layout.showProgress();
        companyWorkStatisticsPresenter.getCompanyInspectData(); //获取完成进度


    }

    /**
     * Refresh and error retry both restart the whole chain from the inspect data, while load more
     * only fetches the next person page.
     */
    private void initLayout(){
        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                progress_layout.showProgress();
                companyWorkStatisticsPresenter.getCompanyInspectData();
                // The refresh indicator is closed at once rather than when data arrives; the
                // progress layout shows the loading state instead, and the person callbacks call
                // finishRefresh again later.
                refresh_layout.finishRefresh();
            }
        });
        refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With no further page no request is sent; otherwise curPage already holds the
                // page number set by the last full page.
                if(hasNext){
                    companyWorkStatisticsPresenter.getCompanyPersonWorkData(curPage);
                }
            }
        });

        initBarChart(cStatistics_otherWork_hBarChart);
        initRadarChart(cStatistics_companyWork_radarChart);

        progress_layout.setOnErrorClickListener(() -> {
            progress_layout.showProgress();
            companyWorkStatisticsPresenter.getCompanyInspectData();
        });

        cStatisticsPersonWorkAdapter = new CStatisticsPersonWorkAdapter(getContext());
        cStatistics_personWork_recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        cStatistics_personWork_recycler.setAdapter(cStatisticsPersonWorkAdapter);
    }

    /**
     * 初始化其他工作柱状图
     * @param barChart
     */
    private void initBarChart(BarChart barChart){
        barChart.getDescription().setEnabled(false);
        barChart.setDrawValueAboveBar(true);
        barChart.setTouchEnabled(true);
        barChart.setDragEnabled(true);
        barChart.setScaleEnabled(true);
        barChart.fitScreen();
        barChart.animateXY(3000, 3000); //3秒
        barChart.setNoDataText("暂无数据...");
        XAxis xAxis = barChart.getXAxis();
        YAxis leftAxis = barChart.getAxisLeft();
        YAxis rightAxis = barChart.getAxisRight();
        Legend legend = barChart.getLegend(); //图例

        leftAxis.setDrawGridLines(false);

        // Both Y axes are hidden, so bars are read only by their value labels; the left axis still
        // keeps a minimum of 0 so bars start from zero and not from the smallest value.
        leftAxis.setEnabled(false);
        rightAxis.setEnabled(false);

        leftAxis.setAxisMinimum(0f);  //设置Y轴起始值

        // getAxisLeft returns the same axis as leftAxis, so these text and line colours apply to
        // the hidden axis and only show if it is enabled again.
        YAxis yAxis = barChart.getAxisLeft();
        yAxis.setTextColor(getContext().getResources().getColor(R.color.colorText_7e8));
        yAxis.setTextSize((float) 10);
        yAxis.setAxisLineColor(getContext().getResources().getColor(R.color.colorText_7e8));


        // A granularity of 1 keeps X labels on whole indexes, which the label formatter set in
        // updateOtherWorkData turns into category names.
        xAxis.setGranularity(1f);
        xAxis.setCenterAxisLabels(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setTextSize(12);
        xAxis.setTextColor(getContext().getResources().getColor(R.color.colorText_7e8));
        xAxis.setAxisLineColor(getContext().getResources().getColor(R.color.colorText_7e8));

        // The legend stays off; the alignment settings below only take effect if it is turned on
        // again.
        legend.setEnabled(false);  //不显示图例
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);

    }

    /**
     * 初始化雷达图
     * @param radarChart
     */
    private void initRadarChart(RadarChart radarChart){
        // A disabled Description replaces the chart's default description text.
        Description description = new Description();
        description.setEnabled(false);
        radarChart.setDescription(description);
        radarChart.setNoDataText("暂无数据...");
        radarChart.getLegend().setEnabled(false);
        // Outer and inner web lines share one light colour and the same width.
        radarChart.setWebColor(Color.parseColor("#F1F1F5"));
        radarChart.setWebLineWidth(3f);
        radarChart.setWebLineWidthInner(3f);
        radarChart.setWebColorInner(Color.parseColor("#F1F1F5"));

        XAxis xAxis = radarChart.getXAxis();
        xAxis.setTextSize(10);

        //确保是完整的整体效果-中心一定是0值
        YAxis yAxis = radarChart.getYAxis();
        yAxis.setAxisMinimum(0f);
        yAxis.setEnabled(false);

    }

    /**
     * 更新其他统计工作数据
     * @param data
     */
    private void updateOtherWorkData(List<CompanyOtherWorkBean> data){
        // Builds one bar for each entry whose value is present, at x equal to its list index, and
        // one label for every entry, so labels stay aligned with indexes even when a value is
        // skipped. Example: values "3", "", "7" give bars at x 0 and 2 and labels for indexes 0, 1
        // and 2.
        List<BarEntry> sets = new ArrayList<>();
        // The four colours are applied to the bars in turn and repeat after the fourth.
        List<Integer> colors = new ArrayList<Integer>(){{
            add(getResources().getColor(R.color.colorText_green));
            add(getResources().getColor(R.color.colorText_blue));
            add(getResources().getColor(R.color.colorText_yellow));
            add(getResources().getColor(R.color.colorText_cyan));
        }};
        List<String> xVals = new ArrayList<>() ;
        for(int i= 0 ; i < data.size() ; i ++){
            CompanyOtherWorkBean otherWorkBean = data.get(i);
            if(otherWorkBean.getValue() != null && !otherWorkBean.getValue().equals("")){
                // Non-empty values must be whole-number strings; anything else makes
                // Integer.parseInt throw NumberFormatException, so the chart is not updated and
                // the chain does not reach the service data request.
                sets.add(new BarEntry(i,Integer.parseInt(otherWorkBean.getValue())));
            }
            xVals.add(otherWorkBean.getKey());
        }
        BarDataSet barDataSet = new BarDataSet(sets,"");
        barDataSet.setColors(colors);
        barDataSet.setValueTextSize(10f);

        // A new formatter is set on each update and captures this call's labels.
        cStatistics_otherWork_hBarChart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The modulo keeps the label index inside the list. Example: with 3 labels, value
                // 4 gives index 1. An empty list gives an empty label.
                return xVals.isEmpty() ? "" : xVals.get(((int) value) % xVals.size());
            }

        });

        barDataSet.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {

                // Bar labels show the value cast to int, so a value such as 12.0 prints as 12.
                return (int)value + "" ;
            }
        });

        BarData barData  = new BarData(barDataSet);
        // Bar width is measured in X units, so each bar fills a fifth of the space between
        // neighbouring indexes.
        barData.setBarWidth(0.2f);
        cStatistics_otherWork_hBarChart.setData(barData);

    }

    /**
     * 更新企业巡视及服务内容 雷达图
     * @param data
     */
    public void updateRadarChart(List<CompanyWorkServiceBean> data) {
        // Each service bean becomes one radar axis, in list order; the bean itself is stored as
        // the entry's data object, where the marker view set below can reach it.
        List<RadarEntry> entries = new ArrayList<>();
        final List<String> names = new ArrayList<>() ;

        for(CompanyWorkServiceBean bean : data){
            entries.add(new RadarEntry(bean.getFloatValue(),bean));
            names.add(bean.getKey());
        }

        RadarDataSet set = new RadarDataSet(entries, "");
        set.setColor(getContext().getResources().getColor(R.color.colorText_cyan));
        set.setDrawFilled(true);
        set.setLineWidth(3f);
        set.setFillColor(Color.parseColor("#D1E6FA"));
        set.setFillAlpha(60);

        // Point values are not drawn on the web; details appear through the marker when a point is
        // highlighted.
        set.setDrawValues(false);

        RadarData data2 = new RadarData(set);

        // Axis positions are indexes into names, which holds one label per entry, so each label
        // lines up with its axis.
        cStatistics_companyWork_radarChart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {

                return names.get(
                        (int)value
                );
            }
        });

        cStatistics_companyWork_radarChart.setData(data2);
        // A new marker view is created and attached on every update.
        NDRadarMarkView mv = new NDRadarMarkView(getContext());
        mv.setChartView(cStatistics_companyWork_radarChart);
        cStatistics_companyWork_radarChart.setMarker(mv);
    }

    /**
     * Each inner bean is routed by its inspectionCycle code to one progress view and its percent
     * text; for example, a percentComplete of 45 shows as 45%. Codes other than the five listed
     * are ignored, and if a code repeats, the last bean wins. The chain moves on to the month
     * counts only after all beans are applied.
     */
    @Override
    public void getCompanyInspectDataSuccess(List<CompanyMainInspectDataBean> data) {
        for(CompanyMainInspectDataBean companyMainInspectDataBean : data){

            for(CompanyInspectDataBean inspectDataBean : companyMainInspectDataBean.getValueBean()){
                switch (inspectDataBean.getInspectionCycle()){
                    case 0 :    //年计划
                        cStatistics_yearInspect_progress.setProgress(inspectDataBean.getPercentComplete());
                        cStatistics_yearInspectPct_txt.setText(inspectDataBean.getPercentComplete()+"%");
                        break;
                    case 40 :   //月计划
                        cStatistics_inspectMonth_cprogress.setProgress(inspectDataBean.getPercentComplete());
                        cStatistics_inspectMonth_txt.setText(inspectDataBean.getPercentComplete()+"%");
                        break;
                    case 50 :   //季度计划
                        cStatistics_inspectQuarter_cprogress.setProgress(inspectDataBean.getPercentComplete());
                        cStatistics_inspectQuarter_txt.setText(inspectDataBean.getPercentComplete()+"%");
                        break;
                    case 60 :   //半年计划
                        cStatistics_inspectHalfYear_cprogress.setProgress(inspectDataBean.getPercentComplete());
                        cStatistics_inspectHalfYear_txt.setText(inspectDataBean.getPercentComplete()+"%");
                        break;
                    case 70 :   //年度巡检计划
                        cStatistics_inspectYear_cprogress.setProgress(inspectDataBean.getPercentComplete());
                        cStatistics_inspectYear_txt.setText(inspectDataBean.getPercentComplete()+"%");
                        break;

                }
            }
        }

        //获取月工作完成数据
        companyWorkStatisticsPresenter.getCompanyMonthInspecyData();
    }

    /**
     * Stops the chain here; the error click handler set in initLayout restarts from the inspect
     * data.
     */
    @Override
    public void getCompanyInspectDataFail(String message) {
        progress_layout.showErrorText(message);
    }

    /**
     * Second step: fills the five task count texts, then requests the other-work data.
     */
    @Override
    public void getCompanyMonthInspectDataSuccess(CompanyMonthInspectBean inspectBean) {

        work_inspectTotal_txt.setText(inspectBean.getAllCount()+"");
        work_waitStart_txt.setText(inspectBean.getWaitStartCount()+"");
        work_finish_txt.setText(inspectBean.getCompletedCount()+"");
        work_doing_txt.setText(inspectBean.getExecutingCount()+"");
        work_overdue_txt.setText(inspectBean.getOverdue()+"");

        companyWorkStatisticsPresenter.getCompanyOtherWorkData();
    }


    @Override
    public void getCompanyMonthInspectDataFail(String message) {
        progress_layout.showErrorText(message);
    }


    /**
     * Third step: the bar chart is rebuilt before the service data is requested, so an exception
     * while building it halts the chain.
     */
    @Override
    public void getCompanyOtherWorkDataSuccess(List<CompanyOtherWorkBean> data) {
        // 更新otherWorkData
        updateOtherWorkData(data);
        companyWorkStatisticsPresenter.getCompanyWorkServiceData();
    }

    @Override
    public void getCompanyOtherWorkDataFail(String message) {
        progress_layout.showErrorText(message);
    }

    /**
     * Last step of the main chain: content becomes visible before the person list loads, and
     * paging is reset so that a refresh always starts the list again from page 1.
     */
    @Override
    public void getCompanyWorkServiceDataSuccess(List<CompanyWorkServiceBean> data) {
        progress_layout.showContent();
        //更新企业巡视及服务内容 雷达图
        updateRadarChart(data);
        curPage = 1 ;
        companyWorkStatisticsPresenter.getCompanyPersonWorkData(1);
    }

    @Override
    public void getCompanyWorkServiceDataFail(String message) {
        progress_layout.showErrorText(message);
    }


    /**
     * Page 1 replaces the list and later pages append. A page of 10 or more items counts as full:
     * hasNext is set, curPage moves to the next page and load more is enabled. Example: 10 items
     * on page 1 set curPage to 2; 4 items on page 2 clear hasNext and turn load more off.
     */
    @Override
    public void getCompanyPersonWorkStatisticsSuccess(List<PersonWorkStatisticsBean> data) {
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();

        if(curPage == 1){
            cStatisticsPersonWorkAdapter.update(data);
        }else{
            cStatisticsPersonWorkAdapter.addData(data);
        }

        if(data.size() >= 10){
            hasNext = true ;
            curPage ++ ;
            refresh_layout.setEnableLoadMore(true);
        }else{
            hasNext = false ;
            refresh_layout.setEnableLoadMore(false);
        }

    }

    /**
     * On failure the list is emptied and paging goes back to page 1; tapping the empty view
     * retries with curPage, which stays 1 until a later success moves it.
     */
    @Override
    public void getCompanyPersonWorkStatisticsFail(String message) {
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        //显示空
        curPage = 1 ;
        cStatisticsPersonWorkAdapter.update(new ArrayList<>());
        cStatisticsPersonWorkAdapter.setOnEmptyViewClickListener(() -> companyWorkStatisticsPresenter.getCompanyPersonWorkData(curPage));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showToast(String msg) {

    }

    /**
     * Layout resource used as this fragment's content view.
     */
    @Override
    public int getContentViewId() {
        return R.layout.fragment_company_statistics_work;
    }




}
