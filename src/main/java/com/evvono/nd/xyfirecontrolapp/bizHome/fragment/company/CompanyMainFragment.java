/*
 * Home screen for a maintenance company: it loads a statistics bundle through the presenter and
 * spreads it over the summary counters, the work-order pie chart, the inspection-cycle progress
 * bars and a banner of real-time alarms. The load runs from initAllMembersView, onResume,
 * pull-to-refresh and the page error view. Each successful load also requests the bottom list for
 * the title held in selectTitle, plus the alarm banner data. A horizontal tab strip rewrites
 * selectTitle and decides which of three adapters the bottom RecyclerView shows. The presenter
 * answers through the ICompanyMainView callbacks, and each of those fills the adapter or view for
 * its own kind of data.
 */
package com.evvono.nd.xyfirecontrolapp.bizHome.fragment.company;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.alarmRecord.AlarmRecordListActivity;
import com.evvono.nd.xyfirecontrolapp.base.BaseFragment;
import com.evvono.nd.xyfirecontrolapp.bizHome.fragment.company.adapter.CompanyTabAdapter;
import com.evvono.nd.xyfirecontrolapp.bizHome.fragment.company.adapter.RealAlarmTopAdapter;
import com.evvono.nd.xyfirecontrolapp.bizHome.fragment.company.presenter.CompanyMainPresenter;
import com.evvono.nd.xyfirecontrolapp.bizHome.fragment.company.resultbean.CompanyInspectDataBean;
import com.evvono.nd.xyfirecontrolapp.bizHome.fragment.company.resultbean.CompanyMainInspectDataBean;
import com.evvono.nd.xyfirecontrolapp.bizHome.fragment.company.resultbean.CompanyMainProjectBean;
import com.evvono.nd.xyfirecontrolapp.bizHome.fragment.company.resultbean.CompanyMainStatisticDataBean;
import com.evvono.nd.xyfirecontrolapp.bizHome.fragment.company.resultbean.CompanyPendingWorkBean;
import com.evvono.nd.xyfirecontrolapp.bizHome.fragment.company.resultbean.CompanyPendingWorkOrderPctBean;
import com.evvono.nd.xyfirecontrolapp.bizHome.fragment.company.resultbean.PendingWorkOrderPctBean;
import com.evvono.nd.xyfirecontrolapp.bizHome.fragment.company.resultbean.RealTimeAlarmTopBean;
import com.evvono.nd.xyfirecontrolapp.bizHome.fragment.company.view.ICompanyMainView;
import com.evvono.nd.xyfirecontrolapp.bizHome.fragment.owner.adapter.BannerViewHolder;
import com.evvono.nd.xyfirecontrolapp.bizInspection.InspectEquipListActivity;
import com.evvono.nd.xyfirecontrolapp.bizInspection.InspectListActivity;
import com.evvono.nd.xyfirecontrolapp.bizInspection.InspectTypeListActivity;
import com.evvono.nd.xyfirecontrolapp.bizInspection.adapter.InspectAdapter;
import com.evvono.nd.xyfirecontrolapp.bizInspection.resultBean.InspectTaskItemBean;
import com.evvono.nd.xyfirecontrolapp.bizInspection.resultBean.InspectTaskState;
import com.evvono.nd.xyfirecontrolapp.bizLogin.resultBean.LoginUserBean;
import com.evvono.nd.xyfirecontrolapp.bizMsgCenter.MsgCenterActivity;
import com.evvono.nd.xyfirecontrolapp.bizPrj.ProjectInfoActivity;
import com.evvono.nd.xyfirecontrolapp.bizPrj.ProjectListActivity;
import com.evvono.nd.xyfirecontrolapp.bizReform.ReformProjectListActivity;
import com.evvono.nd.xyfirecontrolapp.bizReport.ReportClassListActivity;
import com.evvono.nd.xyfirecontrolapp.bizSystem.RealAlarmActivity;
import com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean.RealAlarmBean;
import com.evvono.nd.xyfirecontrolapp.bizTrain.TrainListActivity;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.WorkOrderDetailsActivity;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.WorkOrderListActivity;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.adapter.WorkOrderAdapter;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.resultBean.WorkOrderListItemBean;
import com.evvono.nd.xyfirecontrolapp.event.UpdatePushMsgReportEvent;
import com.evvono.nd.xyfirecontrolapp.util.Utils;
import com.evvono.nd.xyfirecontrolapp.widget.MarqueeView;
import com.evvono.nd.xyfirecontrolapp.widget.ProgressLayout;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;

import java.util.ArrayList;
import java.util.List;

import me.grantland.widget.AutofitTextView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Both the presenter's view role and the MVP callback target; every get...Success/Fail method
 * below is called by CompanyMainPresenter, not by this class.
 */
public class CompanyMainFragment extends BaseFragment  implements ICompanyMainView {

    /**
     * Page-level state switcher: showProgress before the first load and on retry, showContent on
     * statistics success, showErrorText on failure.
     */
    @BindView(R.id.progress_layout)
    ProgressLayout progress_layout;
    /**
     * Its refresh listener only re-requests statistics; finishRefresh is called in both the
     * success and the fail callback so the header animation always stops.
     */
    @BindView(R.id.company_smartRefreshLayout)
    SmartRefreshLayout company_smartRefreshLayout;
    @BindView(R.id.nested_scroll)
    NestedScrollView nested_scroll;
    @BindView(R.id.main_realAlarm_layout)
    LinearLayout main_realAlarm_layout;//实时告警
    @BindView(R.id.main_trainNum_card)
    CardView main_trainNum_card;//应急培演
    @BindView(R.id.main_trainNum_txt)
    TextView main_trainNum_txt;

    @BindView(R.id.main_reformNum_card)
    CardView main_reformNum_card;//安全整改
    @BindView(R.id.main_reformNum_txt)
    TextView main_reformNum_txt;

    @BindView(R.id.main_inspectNum_card)
    CardView main_inspectNum_card;//定检任务
    /**
     * Autofit text shrinks the inspection count to fit its card instead of wrapping.
     */
    @BindView(R.id.main_inspectNum_txt)
    AutofitTextView main_inspectNum_txt;

    @BindView(R.id.main_orderNum_card)
    CardView main_orderNum_card;//维修工单
    @BindView(R.id.main_orderNum_txt)
    TextView main_orderNum_txt;

    /**
     * Pages come from realAlarmBeans, so a page position is also an index into that list.
     */
    @BindView(R.id.mainCompany_realAlarm_banner)
    MZBannerView mainCompany_realAlarm_banner;//实时告警轮播

    @BindView(R.id.main_project_layout)
    LinearLayout main_project_layout;//管辖项目

    @BindView(R.id.main_alarmRecord_layout)
    LinearLayout main_alarmRecord_layout;//报警记录

    @BindView(R.id.main_workReport_layout)
    LinearLayout main_workReport_layout;//工作汇报

    @BindView(R.id.main_companyMsg_img)
    ImageView main_companyMsg_img;//消息中心
    @BindView(R.id.main_companyName_txt)
    TextView main_companyName_txt;//机构名字


    @BindView(R.id.company_marqueeView)
    MarqueeView company_marqueeView;
    @BindView(R.id.company_scorllmsg_layout)
    LinearLayout company_scorllmsg_layout;//通知栏

    /**
     * The four progress bar and percent text pairs are filled from the inspection-cycle codes 40,
     * 50, 60 and 70 in getCompanyStatisticDataSuccess.
     */
    @BindView(R.id.mainCompany_inspectMonth_progress)
    ProgressBar mainCompany_inspectMonth_progress;
    @BindView(R.id.mainCompany_inspectMonthPct_txt)
    TextView mainCompany_inspectMonthPct_txt;

    @BindView(R.id.mainCompany_inspectQuarter_progress)
    ProgressBar mainCompany_inspectQuarter_progress;
    @BindView(R.id.mainCompany_inspectQuarterPct_txt)
    TextView mainCompany_inspectQuarterPct_txt;

    @BindView(R.id.mainCompany_inspectHalfYear_progress)
    ProgressBar mainCompany_inspectHalfYear_progress;
    @BindView(R.id.mainCompany_inspectHalfYearPct_txt)
    TextView mainCompany_inspectHalfYearPct_txt;

    @BindView(R.id.mainCompany_inspectYear_progress)
    ProgressBar mainCompany_inspectYear_progress;
    @BindView(R.id.mainCompany_inspectYearPct_txt)
    TextView mainCompany_inspectYearPct_txt;

    @BindView(R.id.main_companyProNum_txt)
    TextView main_companyProNum_txt;//管辖项目
    @BindView(R.id.main_companyProJoin_txt)
    TextView main_companyProJoin_txt;//接入物联
    @BindView(R.id.main_companyProHD_txt)
    TextView main_companyProHD_txt;//重大隐患
    @BindView(R.id.main_companyNonet_txt)
    TextView main_companyNonet_txt;//离线设备
    @BindView(R.id.main_companyAdd_img)
    ImageView main_companyAdd_img;



    /**
     * Static styling is applied once in initPieChart; updatePieChart replaces or clears its data
     * on every statistics load.
     */
    @BindView(R.id.mainCompany_order_pieChart)
    PieChart mainCompany_order_pieChart;


    /**
     * Holds exactly one of realAlarmTopAdapter, inspectAdapter or workOrderAdapter at a time,
     * swapped by tab title.
     */
    @BindView(R.id.mainCompany_bottom_recycler)
    RecyclerView mainCompany_bottom_recycler;
    @BindView(R.id.mainCompany_work_title_recycler)
    RecyclerView mainCompany_work_title_recycler;

     /**
      * Separate loading and error state for the bottom list only, so a failed list load does not
      * hide the statistics above it.
      */
     @BindView(R.id.mainCompany_bottom_pro_layout)
    ProgressLayout mainCompany_bottom_pro_layout;


    /**
     * Created in initLayout; each keeps its data between tab switches because switching only
     * reattaches the adapter and then reloads it.
     */
    CompanyTabAdapter companyTabAdapter;
    RealAlarmTopAdapter realAlarmTopAdapter;
    InspectAdapter inspectAdapter;
    WorkOrderAdapter workOrderAdapter;


    /**
     * Constructed with this fragment for both arguments; its results come back through the
     * ICompanyMainView methods of this class.
     */
    CompanyMainPresenter companyMainPresenter;


    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {

        // Sizes the status-bar spacer view so the custom title area starts below the system status
        // bar.
        setStatusBarHight(mRootView.findViewById(R.id.status_bar_view));


        // Created before initLayout and the first request, because both the listeners and the call
        // below go through this field.
        companyMainPresenter=new CompanyMainPresenter(this,this);

        initLayout();

        //  默认加载
        progress_layout.showProgress();

        // Progress is shown first so that either callback replaces it; onResume sends the same
        // request again each time the fragment resumes.
        companyMainPresenter.getCompanyMainStatisticData();

    }



    /**
     * Runs on the main thread because it touches views; the badge is looked up from mRootView on
     * every event instead of being bound.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUushMsgReport(UpdatePushMsgReportEvent updatePushMsgReportEvent) {
        TextView company_msgNum_txt = mRootView.findViewById(R.id.app_title_companyMsg_txt); //app_title_companyMsg_txt
        //更新消息中心未读数量
        if (!updatePushMsgReportEvent.getPushMsgReportBean().getNotReaded().equals("0")) {
            company_msgNum_txt.setVisibility(View.VISIBLE);
            company_msgNum_txt.setText(updatePushMsgReportEvent.getPushMsgReportBean().getNotReaded());
        } else {
            company_msgNum_txt.setVisibility(View.GONE);
        }
    }

    private void initLayout() {

        // The logged-in user is stored as JSON in preferences and parsed with Gson just to show
        // the organization name in the title.
        LoginUserBean loginUserBean = new Gson().fromJson(preferences.getLoginUser(), LoginUserBean.class);

        main_companyName_txt.setText(loginUserBean.getOrganizationName());

        progress_layout.setOnErrorClickListener(() -> {
            // Retry from the full-page error view shows the spinner again and repeats the
            // statistics request.
            progress_layout.showProgress();
            companyMainPresenter.getCompanyMainStatisticData();
        });
        //刷新
        company_smartRefreshLayout.setOnRefreshListener((layout) -> {
            // No showProgress here, because the refresh header is already the loading indicator
            // during a pull.
            companyMainPresenter.getCompanyMainStatisticData();
        });


        //实时告警轮播
        mainCompany_realAlarm_banner.setDelayedTime(5000);//轮播间隔时间
        // The delay of 5000 ms means each alarm page stays for 5 seconds before the banner
        // advances.
        mainCompany_realAlarm_banner.setIndicatorRes(R.drawable.shape_indicator_unselect, R.drawable.icon_indicator_select);
        mainCompany_realAlarm_banner.setBannerPageClickListener((view, position) -> {
            //position为点击的轮播页位置，跳转到该项目的实时告警
            RealAlarmBean realAlarmBean = realAlarmBeans.get(position);
            Intent intent = new Intent(getContext(), RealAlarmActivity.class);
            intent.putExtra("projectId", realAlarmBean.getProjectId());
            // A one-element list holding the alarm's art value as a string, e.g. art 5 becomes
            // ["5"]; the raw ArrayList cast lets putExtra take it as a Serializable.
            List<String> arts = new ArrayList<String>() {
                {
                    add(realAlarmBean.getArt() + "");
                }
            };
            intent.putExtra("eventTypes", (ArrayList) arts);
            startActivity(intent);

        });

        initPieChart(mainCompany_order_pieChart);

        //列表加载
        companyTabAdapter = new CompanyTabAdapter(getContext());
        // A horizontal layout turns the tab adapter into a single scrolling row of titles.
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mainCompany_work_title_recycler.setLayoutManager(manager);
        mainCompany_work_title_recycler.setAdapter(companyTabAdapter);
        companyTabAdapter.setOnItemClickListener((position, title) -> {

            // selectTitle must be set before getProgressWorkInfo, which sends this title to the
            // presenter.
            selectTitle = title;

            // The title text is matched literally, so a title outside these three keeps the
            // current adapter but still triggers a load.
            switch (title) {

                case "实时告警前10":
                    mainCompany_bottom_recycler.setAdapter(realAlarmTopAdapter);
                    break;
                case "定检任务":
                    mainCompany_bottom_recycler.setAdapter(inspectAdapter);
                    break;
                case "维修工单":
                    mainCompany_bottom_recycler.setAdapter(workOrderAdapter);
                    break;

                default:
                    break;

            }

            // Every tab click reloads the list, so returning to a tab fetches fresh data instead
            // of reusing the adapter's old rows.
            getProgressWorkInfo();

        });

        // Retry from the bottom error view repeats the load for whatever tab is currently
        // selected.
        mainCompany_bottom_pro_layout.setOnErrorClickListener(() -> {

            getProgressWorkInfo();

        });
        //加载底部RecycleView
        mainCompany_bottom_recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        //实时告警适配器
        realAlarmTopAdapter = new RealAlarmTopAdapter(getContext(), "本月无报警/故障事件");
        // A top-alarm row opens the project detail screen, passing both the project name and the
        // project id.
        realAlarmTopAdapter.setOnItemClickListener((projectName, projectId) -> {

            Intent intent = new Intent(getContext(), ProjectInfoActivity.class);
            intent.putExtra("projectName", projectName);
            intent.putExtra("projectId", projectId);
            startActivity(intent);

        });
        //定检任务
        inspectAdapter = new InspectAdapter(getContext(), "暂无未完成的工作任务", true);
        // Both branches pass the task id and isMaintenance=true; only the target screen differs by
        // inspection mode.
        inspectAdapter.setOnItemClickListener((inspectTaskId, name, inspectionMode) -> {

            //类型20进入设备列表，其余进入类型列表
            if (inspectionMode != 20) {
                Intent intent = new Intent(getContext(), InspectTypeListActivity.class);
                intent.putExtra("inspectTaskId", inspectTaskId);
                intent.putExtra("isMaintenance", true);
                startActivity(intent);
            } else {
                Intent intent = new Intent(getContext(), InspectEquipListActivity.class);
                intent.putExtra("inspectTaskId", inspectTaskId);
                intent.putExtra("isMaintenance", true);
                startActivity(intent);
            }

        });

        // The "more" row opens the full inspection list, also in maintenance mode.
        inspectAdapter.setOnMoreViewClickListener(() -> {
            Intent intent = new Intent(getContext(), InspectListActivity.class);
            intent.putExtra("isMaintenance", true);
            startActivity(intent);
        });

        //维修工单
        workOrderAdapter = new WorkOrderAdapter(getContext(), "暂无未完成的工作任务", true);
        // The row index travels to the detail screen with request code 1001, so onActivityResult
        // can update that same row when it returns.
        workOrderAdapter.setOnItemClickListener((index, workOrderId) -> {
            Intent intent = new Intent(getContext(), WorkOrderDetailsActivity.class);
            intent.putExtra("index", index);
            intent.putExtra("workOrderId", workOrderId);
            startActivityForResult(intent, 1001);
        });
        // The "more" row opens the work-order list with no state filter, unlike the summary card
        // in onClick.
        workOrderAdapter.setOnMoreViewClickListener(() -> {

            Intent intent = new Intent(getContext(), WorkOrderListActivity.class);
            startActivity(intent);
        });
        //设置第一个底部列表

        selectTitle=companyTabAdapter.getSelectTitle();

        // Same mapping as the tab click, but with no load here: the first list is requested by
        // getCompanyStatisticDataSuccess through getWorkInfo(selectTitle).
        switch (selectTitle) {

            case "实时告警前10":
                mainCompany_bottom_recycler.setAdapter(realAlarmTopAdapter);
                break;
            case "定检任务":
                mainCompany_bottom_recycler.setAdapter(inspectAdapter);
                break;
            case "维修工单":
                mainCompany_bottom_recycler.setAdapter(workOrderAdapter);
                break;

            default:
                break;
        }

    }

    /**
     * Shared state: written by initLayout and the tab listener, read by getProgressWorkInfo and
     * the statistics success callback.
     */
    String selectTitle = "";

    /**
     * Gives the bottom ProgressLayout a loading height through Utils before showing its spinner;
     * each list success callback restores the height once content arrives.
     */
    public void getProgressWorkInfo() {

        Utils.setProgressLayoutHeight(getActivity(), mainCompany_bottom_pro_layout);//设置高度
        mainCompany_bottom_pro_layout.showProgress();

        companyMainPresenter.getWorkInfo(selectTitle);

    }

    /**
     * ButterKnife routes clicks on all listed ids here; each case opens its screen, and some cases
     * add state filters as string-list extras.
     */
    @OnClick({R.id.main_realAlarm_layout, R.id.main_trainNum_card, R.id.main_reformNum_card, R.id.main_orderNum_card,
            R.id.main_inspectNum_card, R.id.main_project_layout, R.id.main_alarmRecord_layout, R.id.main_workReport_layout,R.id.main_companyMsg_img
    ,R.id.main_companyProNum_txt,R.id.main_companyProJoin_txt,R.id.main_companyAdd_img
    })
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.main_realAlarm_layout://实时告警
                intent = new Intent(getContext(), RealAlarmActivity.class);
                startActivity(intent);
                break;
            case R.id.main_trainNum_card://应急培演
                intent = new Intent(getContext(), TrainListActivity.class);
                // The list screen receives trainState "1" as its filter.
                intent.putExtra("trainState", "1");
                startActivity(intent);
                break;
            case R.id.main_reformNum_card://安全整改
                intent = new Intent(getContext(), ReformProjectListActivity.class);
                // Nine reform state codes are passed as strings under "reformStates" to filter the
                // reform project list.
                List<String> reformStates = new ArrayList<String>() {
                    {
                        add("1");
                        add("2");
                        add("3");
                        add("30");
                        add("4");
                        add("5");
                        add("7");
                        add("8");
                        add("80");
                    }
                };
                intent.putStringArrayListExtra("reformStates", (ArrayList) reformStates);
                startActivity(intent);
                break;
            case R.id.main_orderNum_card://维修工单
                intent = new Intent(getContext(), WorkOrderListActivity.class);
                // State codes are passed as strings under "workOrderStates" to filter the
                // work-order list.
                List<String> workOrderStates = new ArrayList<String>() {
                    {
                        add("10");
                        add("20");
                        add("30");
                        add("40");
                        add("41");
                        add("41");
                    }
                };
                intent.putStringArrayListExtra("workOrderStates", (ArrayList) workOrderStates);
                startActivity(intent);
                break;

            case R.id.main_inspectNum_card://定检任务
                intent = new Intent(getContext(), InspectListActivity.class);
                // Only tasks in the WAITSTART and DOING states are requested, and the list opens
                // in maintenance mode.
                List<String> inspectStates = new ArrayList<String>() {
                    {
                        add(InspectTaskState.WAITSTART);
                        add(InspectTaskState.DOING);
                    }
                };
                intent.putExtra("isMaintenance", true);
                intent.putStringArrayListExtra("inspectStates", (ArrayList) inspectStates);
                startActivity(intent);
                break;

            case R.id.main_project_layout://管辖项目
                intent = new Intent(getContext(), ProjectListActivity.class);
                startActivity(intent);
                break;

            case R.id.main_alarmRecord_layout://报警记录
                intent = new Intent(getContext(), AlarmRecordListActivity.class);
                startActivity(intent);
                break;
            case R.id.main_workReport_layout://工作汇报
                intent = new Intent(getContext(), ReportClassListActivity.class);
                startActivity(intent);
                break;
            case R.id.main_companyMsg_img://消息中心
                intent = new Intent(getContext(), MsgCenterActivity.class);
                startActivity(intent);
                break;

            case R.id.main_companyProNum_txt://数量

                // The project-count number opens the same project list as the project layout.
                intent = new Intent(getContext(), ProjectListActivity.class);

                startActivity(intent);
                break;
            case R.id.main_companyProJoin_txt://物联

                intent = new Intent(getContext(), ProjectListActivity.class);
                // The IoT count opens the project list with isSite=true, the only difference from
                // the project-count tap.
                intent.putExtra("isSite", true);
                startActivity(intent);

                break;
            case R.id.main_companyAdd_img:

                // The add icon opens a bottom menu built by Utils instead of starting an activity
                // here.
                Utils.showCompanyBottomMenu(getContext());

                break;

            default:
                break;
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_company_main;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 1001 (work-order detail) is handled; other codes and
        // cancelled results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1001) {
                // Missing extras default to 0, so a result without "index" updates row 0; with
                // index 2 and state 40, row 2 gets state 40.
                int position = data.getIntExtra("index", 0);
                int state = data.getIntExtra("state", 0);
                workOrderAdapter.updateOederState(position, state);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads the whole dashboard on every resume, including right after initAllMembersView
        // has already sent the same request.
        companyMainPresenter.getCompanyMainStatisticData();


    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showToast(String msg) {

    }


    /**
     * Sets static styling only; slices come later from updatePieChart, and until then the chart
     * shows its no-data text.
     */
    private void initPieChart(PieChart pieChart) {
        // 基本设置
        Description desc = new Description();
        desc.setEnabled(false);
        pieChart.setDescription(desc);
        // A zero transparent-circle radius leaves just the hole, which at a hole radius of 90
        // turns the pie into a thin ring around the center text.
        pieChart.setTransparentCircleRadius(0f);
        pieChart.setRotationAngle(-15); // 初始化旋转角度
        pieChart.setExtraOffsets(0, 0, 0, 0);
        pieChart.setRotationEnabled(true); // 可否手动旋转
        pieChart.setHighlightPerTapEnabled(true); // 点击是否高亮
        // The slices sweep in over 1400 ms with ease-in-out each time this animation runs.
        pieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);// 设置绘制动画
        pieChart.setHoleRadius(90);//设置中心圆孔半径

        pieChart.setDrawEntryLabels(false);//是否在切片内绘制条目标签
        pieChart.setDrawCenterText(true);//绘制环形空洞中央的文本
        pieChart.setNoDataText("暂无数据...");

        Legend legend = pieChart.getLegend();  // 图例
        legend.setEnabled(true);
        legend.setTextSize(12f);
        legend.setTextColor(getResources().getColor(R.color.colorText_333));
        legend.setOrientation(Legend.LegendOrientation.VERTICAL);  //图例列表显示方向
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);  //图例水平对齐方式
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.CENTER);  //图例垂直对齐方式
        // dp2px turns 5 dp into pixels, so legend spacing scales with screen density.
        legend.setYEntrySpace(Utils.dp2px(getContext(), 5f));  //图例之间的y位置间距
        legend.setFormToTextSpace(Utils.dp2px(getContext(), 5f)); //图例标记和图例标签之间的x位置空间

    }

    /**  a PieEntry object represents one slice of the pie chart
     */
    public void updatePieChart(CompanyPendingWorkOrderPctBean companyPendingWorkOrderPctBean) {

        // An empty statistics list goes to clear(), which removes old slices so the no-data text
        // shows instead of stale data.
        if (companyPendingWorkOrderPctBean.getWorkOrderStatisicList().size()>0){
            // 构建饼图数据
            List<PieEntry> entries = new ArrayList<>();
            // Colors are gathered in the same order as entries, so the color at index j paints
            // slice j.
            List<Integer> colors2 = new ArrayList<Integer>();
            for (int j = 0; j < companyPendingWorkOrderPctBean.getWorkOrderStatisicList().size(); j++) {
                PendingWorkOrderPctBean pendingWorkOrderPctBean=companyPendingWorkOrderPctBean.getWorkOrderStatisicList().get(j);
                // The slice size is the float value, and the label joins type, value and percent,
                // e.g. "A" with 3 and 25 gives "A  3 25%"; with entry labels and values turned
                // off, this text appears only in the legend.
                entries.add(new PieEntry(pendingWorkOrderPctBean.getValueFloat(), pendingWorkOrderPctBean.getTypeStr()+"  "+pendingWorkOrderPctBean.getValue()+" "+pendingWorkOrderPctBean.getPercent()+"%"));
                // getTypeColor returns a color resource id, which is resolved to an ARGB int here.
                colors2.add(getResources().getColor(pendingWorkOrderPctBean.getTypeColor()));

            }

            PieDataSet dataSet = new PieDataSet(entries, ""); // 实例化一个饼图的数据集
            dataSet.setColors(colors2);
            dataSet.setValueLinePart1OffsetPercentage(80f);  //值连接线从外部偏移的值百分比
            dataSet.setValueLineColor(Color.LTGRAY);
            dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);   //值位置
            dataSet.setSliceSpace(1f);  //饼图的每个切片之间创建一个"space"
            dataSet.setHighlightEnabled(true); // 点击选中是否高亮
            PieData data = new PieData(dataSet);  // 实例化饼图数据对象
            data.setDrawValues(false);

            //中间文字
            mainCompany_order_pieChart.setCenterText(Utils.generateCenterSpannableText(getContext(), companyPendingWorkOrderPctBean.getTotal() + "", "待处理工单数"));

            // The center text, built by Utils from the total and a caption, is set before the data
            // so both show on the same redraw.
            mainCompany_order_pieChart.setData(data);
            // postInvalidate queues a redraw so the new data and center text are drawn.
            mainCompany_order_pieChart.postInvalidate();
        }else {

            mainCompany_order_pieChart.clear();
        }

    }

    /**
     * Order: show the page, stop the refresh, reload the bottom list, fill the cards, the pie and
     * the progress bars, then request the alarm banner.
     */
    @Override
    public void getCompanyStatisticDataSuccess(CompanyMainStatisticDataBean companyMainStatisticDataBean) {

        progress_layout.showContent();
        company_smartRefreshLayout.finishRefresh();

        // Unlike a tab click, this calls the presenter directly, so the bottom list reloads
        // without showing its own spinner.
        companyMainPresenter.getWorkInfo(selectTitle);

        //管辖项目及告警:后边进行实时告警拉取
        CompanyMainProjectBean projectBean = companyMainStatisticDataBean.getPojectSumary();
        // Four project counters: project count, IoT-connected projects, major hazards and offline
        // devices.
        main_companyProNum_txt.setText(projectBean.getProjectCount());
        main_companyProJoin_txt.setText(projectBean.getIotCount());
        main_companyProHD_txt.setText(projectBean.getDangerCount());
        main_companyNonet_txt.setText(projectBean.getCommunicationException());

        //应急培演等
        CompanyPendingWorkBean companyPendingWorkBean = companyMainStatisticDataBean.getStatisticCardOfMaintenance();
        // Pending counts for work orders, inspection tasks, safety rectification and training
        // drills fill the four cards.
        main_orderNum_txt.setText(companyPendingWorkBean.getWorkorder());//维修工单
        main_inspectNum_txt.setText(companyPendingWorkBean.getRegularInspection());//定检任务
        main_reformNum_txt.setText(companyPendingWorkBean.getSafetyRectification());//安全整改
        main_trainNum_txt.setText(companyPendingWorkBean.getTrainingExercise());//应急培演

        //工单
        updatePieChart(companyMainStatisticDataBean.getStatisticPercentForWorkorderOfMaintenance());

        //项目巡检 定检
        List<CompanyMainInspectDataBean> companyMainInspectDataBeans = companyMainStatisticDataBean.getCompanyMainDataBeans();
        // Every value bean of every group is checked; a cycle code other than 40, 50, 60 or 70 is
        // skipped, and a later bean with the same code overwrites an earlier one, e.g. code 50 at
        // 80 sets the quarter bar to 80 and its text to "80%".
        int inspectionCycle = 0;
        for (CompanyMainInspectDataBean companyMainInspectDataBean : companyMainInspectDataBeans) {

            List<CompanyInspectDataBean> ValueBeans = companyMainInspectDataBean.getValueBean();
            for (CompanyInspectDataBean companyInspectDataBean : ValueBeans) {

                inspectionCycle = companyInspectDataBean.getInspectionCycle();//巡检周期
                switch (inspectionCycle) {
                    case 40: {
                        //月
                        mainCompany_inspectMonth_progress.setProgress(companyInspectDataBean.getPercentComplete());
                        mainCompany_inspectMonthPct_txt.setText(companyInspectDataBean.getPercentComplete() + "%");
                    }
                    break;
                    case 50:
                        //季
                    {
                        mainCompany_inspectQuarter_progress.setProgress(companyInspectDataBean.getPercentComplete());
                        mainCompany_inspectQuarterPct_txt.setText(companyInspectDataBean.getPercentComplete() + "%");
                    }
                    break;
                    case 60:
                        //半年
                    {
                        mainCompany_inspectHalfYear_progress.setProgress(companyInspectDataBean.getPercentComplete());
                        mainCompany_inspectHalfYearPct_txt.setText(companyInspectDataBean.getPercentComplete() + "%");
                    }
                    break;
                    case 70:
                        //一年
                    {
                        mainCompany_inspectYear_progress.setProgress(companyInspectDataBean.getPercentComplete());
                        mainCompany_inspectYearPct_txt.setText(companyInspectDataBean.getPercentComplete() + "%");
                    }
                    break;

                }

            }

        }


        // Requested last so the banner loads after the page is visible; results come back through
        // getProjectRealAlarmSuccess or getProjectRealAlarmFail.
        companyMainPresenter.getRealAlarmTagList("");

    }

    @Override
    public void getCompanyStatisticDataFail(String msg) {

        // The full-page error view is shown and the refresh animation is ended.
        progress_layout.showErrorText(msg);//设置错误页面
        // Called here too so a failed pull-to-refresh does not leave the header spinning.
        company_smartRefreshLayout.finishRefresh();
    }

    /**
     * Set only by getProjectRealAlarmSuccess and read by the banner click listener.
     */
    private List<RealAlarmBean> realAlarmBeans;

    @Override
    public void getProjectRealAlarmSuccess(List<RealAlarmBean> data) {


        // The list is stored before setPages so banner clicks index the same data the pages show.
        this.realAlarmBeans = data;
        if (realAlarmBeans.size() > 0) {
            // A non-empty list shows the banner with one BannerViewHolder per alarm; an empty list
            // hides the banner.
            mainCompany_realAlarm_banner.setVisibility(View.VISIBLE);
            //设置数据
            mainCompany_realAlarm_banner.setPages(realAlarmBeans, new MZHolderCreator<BannerViewHolder>() {
                @Override
                public BannerViewHolder createViewHolder() {
                    return new BannerViewHolder();
                }
            });
        } else {
            mainCompany_realAlarm_banner.setVisibility(View.GONE);
        }


    }

    @Override
    public void getProjectRealAlarmFail() {

        // On failure only the banner is hidden; realAlarmBeans keeps whatever the last success
        // stored.
        mainCompany_realAlarm_banner.setVisibility(View.GONE);
    }

    //实时告警
    @Override
    public void getAlarmTopProjectSuccess(List<RealTimeAlarmTopBean> data) {
        // 实时告警前十

        mainCompany_bottom_pro_layout.showContent();
        // Each list success callback updates its own adapter whether or not it is attached, and
        // restores the bottom layout height that getProgressWorkInfo changed.
        realAlarmTopAdapter.update(data);
        Utils.restoreProgressLayoutHeight( mainCompany_bottom_pro_layout);
    }


    //定检任务
    @Override
    public void getInspectTaskListSuccess(List<InspectTaskItemBean> data) {
        mainCompany_bottom_pro_layout.showContent();
        // Fills inspectAdapter; it shows on screen only while the inspection tab's adapter is
        // attached.
        inspectAdapter.update(data);
        Utils.restoreProgressLayoutHeight( mainCompany_bottom_pro_layout);
    }


    //维修工单
    @Override
    public void getWorkOrderListSuccess(List<WorkOrderListItemBean> data) {

        mainCompany_bottom_pro_layout.showContent();
        // Fills workOrderAdapter; the rows keep their positions, which onActivityResult relies on
        // to update a row by index.
        workOrderAdapter.update(data);;
        Utils.restoreProgressLayoutHeight( mainCompany_bottom_pro_layout);
    }

    @Override
    public void getWorkInfoFail(String msg) {

        // The error view replaces only the bottom list; tapping it calls getProgressWorkInfo for
        // the current tab.
        mainCompany_bottom_pro_layout.showErrorText(msg);

    }
}
