/*
 * Shows company project statistics in three stages that run one after another: joined and
 * non-joined project percentages, then a bar chart of project counts per city, then a top-10
 * ranking list chosen from a horizontal tab strip. initAllMembersView configures the chart,
 * creates the presenter and starts the first request. Each success callback fills its section and
 * starts the next request, so a failure stops the chain at that stage and shows the error in the
 * matching ProgressLayout. The bottom list also reloads on its own when a tab is clicked or its
 * error view is tapped, using the title held in selectTitle.
 */
package com.evvono.nd.xyfirecontrolapp.bizStatistics.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.base.BaseFragment;
import com.evvono.nd.xyfirecontrolapp.bizPrj.ProjectInfoActivity;
import com.evvono.nd.xyfirecontrolapp.bizStatistics.adapter.CStatisticsBottomTabAdapter;
import com.evvono.nd.xyfirecontrolapp.bizStatistics.adapter.HidDangerProjectRankingAdapter;
import com.evvono.nd.xyfirecontrolapp.bizStatistics.adapter.HighEventProjectAdapter;
import com.evvono.nd.xyfirecontrolapp.bizStatistics.presenter.CompanyProjectStatisticsPresenter;
import com.evvono.nd.xyfirecontrolapp.bizStatistics.resultBean.CompanyHightEventProjectStatisticBean;
import com.evvono.nd.xyfirecontrolapp.bizStatistics.resultBean.CompanyProjectDistributionBean;
import com.evvono.nd.xyfirecontrolapp.bizStatistics.resultBean.CompanyProjectJoinBean;
import com.evvono.nd.xyfirecontrolapp.bizStatistics.resultBean.ProjectDistributionInfo;
import com.evvono.nd.xyfirecontrolapp.bizStatistics.resultBean.ProjectHiddenDangerRankBean;
import com.evvono.nd.xyfirecontrolapp.bizStatistics.view.ICompanyProjectStatisticsView;
import com.evvono.nd.xyfirecontrolapp.util.Utils;
import com.evvono.nd.xyfirecontrolapp.widget.CircularProgressView;
import com.evvono.nd.xyfirecontrolapp.widget.ProgressLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 企业项目运行数据
 */
public class CompanyProjectStatisticsFragment extends BaseFragment implements ICompanyProjectStatisticsView
{

    /**
     * Covers the join and distribution sections; it stays in progress until the distribution data
     * arrives, and tapping its error view restarts from the join request.
     */
    @BindView(R.id.progress_layout)
    ProgressLayout progress_layout;
    @BindView(R.id.company_statistics_title_recycler)
    RecyclerView company_statistics_title_recycler;
    /**
     * Separate loader for the ranking list, so a failed list shows its error without hiding the
     * charts above it.
     */
    @BindView(R.id.company_statistics_bottom_pro_layout)
    ProgressLayout company_statistics_bottom_pro_layout;
    @BindView(R.id.company_statistics_bottom_recycler)
    RecyclerView company_statistics_bottom_recycler;
    @BindView(R.id.cPrj_joinPct_cpro)
    CircularProgressView cPrj_joinPct_cpro;
    @BindView(R.id.cPrj_joinPct_txt)
    TextView cPrj_joinPct_txt;
    @BindView(R.id.cPrj_joinNum_txt)
    TextView cPrj_joinNum_txt;
    @BindView(R.id.cPrj_noJoinPct_cpro)
    CircularProgressView cPrj_noJoinPct_cpro;
    @BindView(R.id.cPrj_noJoinPct_txt)
    TextView cPrj_noJoinPct_txt;
    @BindView(R.id.cPro_noJoinNum_txt)
    TextView cPro_noJoinNum_txt;
    @BindView(R.id.cPro_total_txt)
    TextView cPro_total_txt;
    @BindView(R.id.statistics_device_barChart)
    BarChart statistics_device_barChart;

    CStatisticsBottomTabAdapter cStatisticsBottomTabAdapter;
    CompanyProjectStatisticsPresenter companyProjectStatisticsPresenter;
    HidDangerProjectRankingAdapter hidDangerProjectRankingAdapter;
    HighEventProjectAdapter highEventProjectAdapter;


    /**
     * Title of the selected tab; it picks which adapter the bottom list uses and is passed to the
     * presenter to choose which ranking to load. It starts empty and is set from the tab adapter
     * during initLayout.
     */
    String selectTitle = "";

    /**
     * Order matters: the presenter must exist before the first request, and initLayout must attach
     * the adapters and set selectTitle before the chained callbacks reach getBottomInfo.
     */
    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {

        initBarChart(statistics_device_barChart);
        companyProjectStatisticsPresenter = new CompanyProjectStatisticsPresenter(this,this);

        initLayout();

        progress_layout.showProgress();
        companyProjectStatisticsPresenter.getCompanyProjectStatisticsData();
    }

    private void initLayout() {

        // Retry repeats the whole chain from the join request, since the later stages only start
        // after the earlier ones succeed.
        progress_layout.setOnErrorClickListener(() -> {

            progress_layout.showProgress();
            companyProjectStatisticsPresenter.getCompanyProjectStatisticsData();

        });

        cStatisticsBottomTabAdapter = new CStatisticsBottomTabAdapter(getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        company_statistics_title_recycler.setLayoutManager(layoutManager);
        company_statistics_title_recycler.setAdapter(cStatisticsBottomTabAdapter);



        // A tab click stores the title, swaps in the matching adapter and reloads the list. A
        // title that matches neither case keeps the current adapter but still requests data for
        // that title.
        cStatisticsBottomTabAdapter.setOnItemClickListener((pos, title) -> {

            selectTitle = title;

            switch (title){

                case "隐患上报项目前10":
                    company_statistics_bottom_recycler.setAdapter(hidDangerProjectRankingAdapter);
                    break;

                case "事件高发项目前10":
                    company_statistics_bottom_recycler.setAdapter(highEventProjectAdapter);
                    break;
            }

            getBottomInfo();
        });

        // Retry reloads only the bottom list for the stored title and leaves the upper sections as
        // they are.
        company_statistics_bottom_pro_layout.setOnErrorClickListener(() -> {

            getBottomInfo();

        });
        // Both adapters are built here, after the tab listener is registered; the listener reads
        // these fields only when a tab is clicked, and by then both exist.
        company_statistics_bottom_recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        highEventProjectAdapter = new HighEventProjectAdapter(getContext());
        highEventProjectAdapter.setOnItemClickListener((projectName, projectId) -> {

            // Both ranking lists open ProjectInfoActivity the same way, passing the clicked
            // project's name and id as extras.
            Intent intent = new Intent(getContext(), ProjectInfoActivity.class);
            intent.putExtra("projectName", projectName);
            intent.putExtra("projectId", projectId);
            startActivity(intent);

        });


        hidDangerProjectRankingAdapter = new HidDangerProjectRankingAdapter(getContext());
        hidDangerProjectRankingAdapter.setOnItemClickListener((projectName, projectId) -> {
            Intent intent = new Intent(getContext(), ProjectInfoActivity.class);
            intent.putExtra("projectName", projectName);
            intent.putExtra("projectId", projectId);
            startActivity(intent);
        });

        // Reads the tab strip's initial selection, so the matching adapter is attached and the
        // first automatic getBottomInfo call loads the right list.
        selectTitle = cStatisticsBottomTabAdapter.getSelectTitle();

        switch (selectTitle){

            case "隐患上报项目前10":
                company_statistics_bottom_recycler.setAdapter(hidDangerProjectRankingAdapter);
                break;

            case "事件高发项目前10":
                company_statistics_bottom_recycler.setAdapter(highEventProjectAdapter);
                break;
        }
    }

    /**
     * Adjusts the bottom loader's height through Utils and shows its progress, then asks the
     * presenter for the list named by selectTitle. The success callbacks restore the height once
     * content is shown.
     */
    public void getBottomInfo(){

        Utils.setProgressLayoutHeight(getActivity(),company_statistics_bottom_pro_layout);
        company_statistics_bottom_pro_layout.showProgress();
        companyProjectStatisticsPresenter.getWorkInfo(selectTitle);

    }

    /**
     * Sets the chart's look and touch behaviour once, before any data exists: drag and scale on,
     * description and right axis off, whole-number steps on the left axis, labels under the bars.
     * Data arrives later through updateDeviceData.
     */
    private void initBarChart(BarChart barChart) {

        barChart.getDescription().setEnabled(false);
        barChart.setDrawValueAboveBar(true);
        barChart.setTouchEnabled(true);

        //设置可以拖动
        barChart.setDragEnabled(true);
        barChart.setScaleEnabled(true);

        //适应屏幕
        barChart.fitScreen();

        //设置动画效果
        barChart.animateXY(3000, 3000);

        //没有数据时的显示内容
        barChart.setNoDataText("暂无数据...");

        //显示y轴网格
        barChart.getAxisLeft().setDrawGridLines(true);

        //去掉右边Y轴
        YAxis rightY = barChart.getAxisRight();
        rightY.setEnabled(false);

        //让 y 轴从 0 开始
        barChart.getAxisLeft().setAxisMinimum(0f);
        //设置y轴最小粒度为1
        barChart.getAxisLeft().setGranularity(1f);
        //开启粒度设置
        barChart.getAxisLeft().setGranularityEnabled(true);

        //设置左边Y轴样式
        YAxis leftY = barChart.getAxisLeft();
        leftY.setTextColor(getContext().getResources().getColor(R.color.colorText_7e8));
        leftY.setTextSize(10f);
        leftY.setAxisLineColor(getContext().getResources().getColor(R.color.colorText_7e8));

        //显示x轴的数据
        XAxis xAxis = barChart.getXAxis();
        // Granularity 1 gives one label per bar, since bars sit at whole x positions 0, 1, 2 and
        // so on.
        xAxis.setGranularity(1f);
        //标签不居中
        xAxis.setCenterAxisLabels(false);
        //x轴显示在底部
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setTextSize(10);
        xAxis.setTextColor(getContext().getResources().getColor(R.color.colorText_7e8));
        xAxis.setAxisLineColor(getContext().getResources().getColor(R.color.colorText_7e8));

        //图例（不显示）
        Legend leg = barChart.getLegend();
        leg.setEnabled(false);
        leg.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        leg.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        leg.setOrientation(Legend.LegendOrientation.HORIZONTAL);

    }

    /**
     * Turns each distribution item into a bar at x equal to its index, with getPrjCountInt as its
     * height. It stores the city name at the same index so the x-axis formatter can label that
     * bar.
     */
    private void updateDeviceData(List<ProjectDistributionInfo> alarmAnalyseInfos)
    {

        ArrayList<BarEntry> values = new ArrayList<BarEntry>();

        // The data set cycles through these three colours by bar index, so five cities are drawn
        // cyan, blue, colorText_7e8, cyan, blue.
        final ArrayList<Integer> colors = new ArrayList<Integer>() { // 每个柱状图的颜色
            {
                add(getResources().getColor(R.color.colorText_cyan));
                add(getResources().getColor(R.color.colorText_blue));
                add(getResources().getColor(R.color.colorText_7e8));

            }
        };

        final ArrayList<String> xVals = new ArrayList<String>(); // 每个柱状图的x轴数据

        for (int i = 0; i < alarmAnalyseInfos.size(); i++)
        {
            ProjectDistributionInfo info = alarmAnalyseInfos.get(i);

            values.add(new BarEntry(i, info.getPrjCountInt()));
            xVals.add(info.getCityName());

        }

        BarDataSet barDataSet = new BarDataSet(values, "");  // 每个柱状图的数据
        barDataSet.setColors(colors);
        barDataSet.setValueTextSize(10f);
        // Truncates axis values to whole numbers, so a tick at 2.5 would read 2; with granularity
        // 1, ticks normally fall on whole counts anyway.
        statistics_device_barChart.getAxisLeft().setValueFormatter(new IAxisValueFormatter()
        {  // y轴数据格式
            @Override
            public String getFormattedValue(float value, AxisBase axis)
            {
                return ((int) value) + "";
            }
        });

        statistics_device_barChart.getXAxis().setValueFormatter(new IAxisValueFormatter()
        {  // 设置x轴数据
            @Override
            public String getFormattedValue(float value, AxisBase axis)
            {
                // Maps an x position back to its city name; the modulo wraps positions past the
                // end, so with three cities position 4 shows the name at index 1.
                int val = (int) value;
                int pos = val % xVals.size();
                return xVals.get(val % xVals.size());//显示数据源对应的值

            }
        });

        barDataSet.setValueFormatter(new IValueFormatter()
        {  // 每个柱状图顶部数据 格式
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler)
            {
                // Shows each bar's count above it as an integer, so 7.0 reads 7.
                return ((int) value) + "";
            }
        });

        BarData data = new BarData(barDataSet);
        // Width is measured in x units, so each bar fills a fifth of the gap between neighbouring
        // labels.
        data.setBarWidth(0.2f); // 柱子宽度
        // setData replaces any earlier data, so a retry redraws the chart instead of adding more
        // bars.
        statistics_device_barChart.setData(data);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showToast(String toast) {

    }

    /**
     * First-stage success fills both rings and their labels, then requests the distribution data;
     * the top loader stays in progress for now. The rings receive the negated percentage, so 35 is
     * passed as -35 while the label reads 35%.
     */
    @Override
    public void getPorjectJoinDataSuccess(CompanyProjectJoinBean companyProjectJoinBean)
    {

        int inPct = companyProjectJoinBean.getInPercent();
        cPrj_joinPct_cpro.setProgress(-inPct);
        cPrj_joinPct_txt.setText(inPct + "%");
        cPrj_joinNum_txt.setText(companyProjectJoinBean.getInNum());

        int outPct = companyProjectJoinBean.getOutPercent();
        cPrj_noJoinPct_cpro.setProgress(-outPct);
        cPrj_noJoinPct_txt.setText(outPct + "%");
        cPro_noJoinNum_txt.setText(companyProjectJoinBean.getOutNum());

        companyProjectStatisticsPresenter.getCompanyProjectDistributionData();

    }

    @Override
    public void getPorjectJoinDataFail(String msg)
    {
        // A join failure ends the chain here: no distribution or ranking request is made until the
        // user retries.
        progress_layout.showErrorText(msg);

    }

    /**
     * Second-stage success reveals the upper sections and draws the chart, then starts the ranking
     * list request, the last step of the chain.
     */
    @Override
    public void getPorjectDistributionSuccess(CompanyProjectDistributionBean companyProjectDistributionBean)
    {
        progress_layout.showContent();
        cPro_total_txt.setText(companyProjectDistributionBean.getTotalProject());
        updateDeviceData(companyProjectDistributionBean.getItems());
        getBottomInfo();
    }

    @Override
    public void getPorjectDistributionFail(String msg)
    {
        progress_layout.showErrorText(msg);
    }

    //获取项目隐患触发排名数据返回的数据
    @Override
    public void getProjectHidDangRankingDataSuccess(List<ProjectHiddenDangerRankBean> projectHiddenDangerRankBeans)
    {
        // Shows the list, hands the new rows to the ranking adapter and puts back the loader
        // height that getBottomInfo adjusted.
        company_statistics_bottom_pro_layout.showContent();
        hidDangerProjectRankingAdapter.update(projectHiddenDangerRankBeans);
        Utils.restoreProgressLayoutHeight(company_statistics_bottom_pro_layout);
    }

    @Override
    public void getProjectHidDangRankingDataFail(String msg)
    {
        // Only the bottom loader shows the error; the charts above stay visible.
        company_statistics_bottom_pro_layout.showErrorText(msg);
    }

    //获取事件高发项目数据返回的数据
    @Override
    public void getCompanyHightEventProjectDataSuccess(List<CompanyHightEventProjectStatisticBean> companyHightEventProjectStatisticBeans)
    {
        company_statistics_bottom_pro_layout.showContent();
        highEventProjectAdapter.update(companyHightEventProjectStatisticBeans);
        Utils.restoreProgressLayoutHeight(company_statistics_bottom_pro_layout);
    }

    @Override
    public void getCompanyHightEventProjectDataFail(String msg)
    {
        company_statistics_bottom_pro_layout.showErrorText(msg);
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_company_statistics_project;
    }


}
