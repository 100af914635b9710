/*
 * Shows one project's overview, alarm counts, menu, live alarms, controllable point states and
 * unfinished work, each filled by a separate ProjectInfoPresenter request whose result comes back
 * through an IProjectInfoView callback. getProjectData starts all the requests at once, on create,
 * on pull-to-refresh and on error retry. Only the project-info reply ends the refresh and switches
 * the main progress layout; every other section shows its own result or placeholder. The bottom
 * list swaps among four adapters by tab title, and selectTitle decides both which adapter is shown
 * and which list getWorkInfo fetches. Point writes can need an operation password, which a dialog
 * asks for when the presenter reports that it has expired.
 */
package com.evvono.nd.xyfirecontrolapp.bizPrj;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.alarmRecord.AlarmRecordListActivity;
import com.evvono.nd.xyfirecontrolapp.base.BaseActivity;
import com.evvono.nd.xyfirecontrolapp.bizFireSafety.FireSafetyListActivity;
import com.evvono.nd.xyfirecontrolapp.bizHome.fragment.owner.adapter.ProjectMenuAdapter;
import com.evvono.nd.xyfirecontrolapp.bizHome.fragment.owner.bean.ProjectAlarmStatisticsBean;
import com.evvono.nd.xyfirecontrolapp.bizHome.fragment.owner.resultBean.ProjectMenuItemBean;
import com.evvono.nd.xyfirecontrolapp.bizInspection.InspectEquipListActivity;
import com.evvono.nd.xyfirecontrolapp.bizInspection.InspectListActivity;
import com.evvono.nd.xyfirecontrolapp.bizInspection.InspectTypeListActivity;
import com.evvono.nd.xyfirecontrolapp.bizInspection.adapter.InspectAdapter;
import com.evvono.nd.xyfirecontrolapp.bizInspection.resultBean.InspectTaskItemBean;
import com.evvono.nd.xyfirecontrolapp.bizPrj.adapter.ProjectTabAdapter;
import com.evvono.nd.xyfirecontrolapp.bizPrj.adapter.RealAlarmAdapter;
import com.evvono.nd.xyfirecontrolapp.bizPrj.presenter.ProjectInfoPresenter;
import com.evvono.nd.xyfirecontrolapp.bizPrj.resultBean.ProjectInfoBean;
import com.evvono.nd.xyfirecontrolapp.bizPrj.view.IProjectInfoView;
import com.evvono.nd.xyfirecontrolapp.bizReform.ReformDetailsActivity;
import com.evvono.nd.xyfirecontrolapp.bizReform.ReformProjectListActivity;
import com.evvono.nd.xyfirecontrolapp.bizReform.adapter.ReformProjectAdapter;
import com.evvono.nd.xyfirecontrolapp.bizReform.resultBean.ReformListItemBean;
import com.evvono.nd.xyfirecontrolapp.bizSystem.DeviceTagInfoActivity;
import com.evvono.nd.xyfirecontrolapp.bizSystem.RealAlarmActivity;
import com.evvono.nd.xyfirecontrolapp.bizSystem.SystemListActivity;
import com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean.RealAlarmBean;
import com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean.SiteProjectStatusBean;
import com.evvono.nd.xyfirecontrolapp.bizTrain.TrainDetailsActivity;
import com.evvono.nd.xyfirecontrolapp.bizTrain.TrainListActivity;
import com.evvono.nd.xyfirecontrolapp.bizTrain.adapter.TrainAdapter;
import com.evvono.nd.xyfirecontrolapp.bizTrain.resultBean.TrainListItemBean;
import com.evvono.nd.xyfirecontrolapp.bizVideo.VideoListActivity;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.WorkOrderDetailsActivity;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.WorkOrderListActivity;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.adapter.WorkOrderAdapter;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.resultBean.WorkOrderListItemBean;
import com.evvono.nd.xyfirecontrolapp.qrcode.QrCodeRegisterActivity;
import com.evvono.nd.xyfirecontrolapp.util.Utils;
import com.evvono.nd.xyfirecontrolapp.widget.ProgressLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 项目详情：项目概况、告警统计、功能菜单、实时告警、运行状态（可控点位下发控制）、未完成的工作
 */
public class ProjectInfoActivity extends BaseActivity implements IProjectInfoView {

    @BindView(R.id.progress_layout)
    ProgressLayout progress_layout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.prjInfo_name_txt)
    TextView prjInfo_name_txt;
    @BindView(R.id.prjInfo_address_txt)
    TextView prjInfo_address_txt;
    @BindView(R.id.prjInfo_company_txt)
    TextView prjInfo_company_txt;
    @BindView(R.id.prjInfo_days_txt)
    TextView prjInfo_days_txt;
    @BindView(R.id.prjInfo_taskCount_txt)
    TextView prjInfo_taskCount_txt;
    @BindView(R.id.prjInfo_alarmTotal_txt)
    TextView prjInfo_alarmTotal_txt;
    @BindView(R.id.prjInfo_alarmNum_txt)
    TextView prjInfo_alarmNum_txt;
    @BindView(R.id.prjInfo_faultNum_txt)
    TextView prjInfo_faultNum_txt;
    @BindView(R.id.prjInfo_otherNum_txt)
    TextView prjInfo_otherNum_txt;
    @BindView(R.id.prjInfo_menu_recycler)
    RecyclerView prjInfo_menu_recycler;
    @BindView(R.id.prjInfo_realAlarm_recycler)
    RecyclerView prjInfo_realAlarm_recycler;
    @BindView(R.id.prjInfo_siteStatus_layout)
    LinearLayout prjInfo_siteStatus_layout;
    @BindView(R.id.prjInfo_siteStatusFail_txt)
    TextView prjInfo_siteStatusFail_txt;
    @BindView(R.id.prjInfo_work_title_recycler)
    RecyclerView prjInfo_work_title_recycler;
    @BindView(R.id.prjInfo_bottom_pro_layout)
    ProgressLayout prjInfo_bottom_pro_layout;
    @BindView(R.id.prjInfo_bottom_recycler)
    RecyclerView prjInfo_bottom_recycler;

    ProjectInfoPresenter projectInfoPresenter;
    ProjectMenuAdapter projectMenuAdapter;
    RealAlarmAdapter realAlarmAdapter;
    ProjectTabAdapter projectTabAdapter;
    /**
     * One adapter per work tab, all created in initLayout and kept for the activity's life;
     * getWorkAdapter picks the one the bottom recycler shows.
     */
    InspectAdapter inspectAdapter;
    WorkOrderAdapter workOrderAdapter;
    ReformProjectAdapter reformProjectAdapter;
    TrainAdapter trainAdapter;

    /**
     * Overwritten in onCreate by the intent extras; getStringExtra returns null when an extra is
     * absent, so these then hold null rather than the empty default.
     */
    private String projectId = "";
    private String projectName = "";
    /**
     * Title of the selected work tab: it picks the bottom adapter and is sent to getWorkInfo, so
     * it must be set before any work request.
     */
    private String selectTitle = "";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_project_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is built before anything that can start a request, and the extras are read
        // before initTitle uses projectName.
        projectInfoPresenter = new ProjectInfoPresenter(this, this);
        projectId = getIntent().getStringExtra("projectId");
        projectName = getIntent().getStringExtra("projectName");
        initTitle();
        initLayout();
        // The whole page stays behind the progress view until getProjectInfoSuccess or
        // getProjectInfoFail answers.
        progress_layout.showProgress();
        getProjectData();
    }

    /**
     * The title bar shows the project name from the intent, and its back button finishes the
     * activity.
     */
    private void initTitle() {
        setStatusBarHight(findViewById(R.id.status_bar_view));
        findViewById(R.id.app_title_left_btn).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.app_title_txt)).setText(projectName);
    }

    private void initLayout() {
        // Error retry and pull-to-refresh both rerun the full set of requests.
        progress_layout.setOnErrorClickListener(() -> {
            progress_layout.showProgress();
            getProjectData();
        });
        refresh_layout.setOnRefreshListener(refreshLayout -> getProjectData());
        // The page loads all of its data in one go, so load-more is turned off.
        refresh_layout.setEnableLoadMore(false);

        //功能菜单
        projectMenuAdapter = new ProjectMenuAdapter(this);
        prjInfo_menu_recycler.setLayoutManager(new GridLayoutManager(this, 4));
        prjInfo_menu_recycler.setAdapter(projectMenuAdapter);
        projectMenuAdapter.setOnMenuItemClickListener(this::openMenu);

        //实时告警
        realAlarmAdapter = new RealAlarmAdapter(this);
        prjInfo_realAlarm_recycler.setLayoutManager(new LinearLayoutManager(this));
        prjInfo_realAlarm_recycler.setNestedScrollingEnabled(false);
        prjInfo_realAlarm_recycler.setAdapter(realAlarmAdapter);
        // The alarm row's own project id is passed, not this activity's projectId, with the tag id
        // sent as labelId.
        realAlarmAdapter.setOnTagClickListener((id, alarmProjectId) -> {
            Intent intent = new Intent(this, DeviceTagInfoActivity.class);
            intent.putExtra("projectId", alarmProjectId);
            intent.putExtra("labelId", id);
            startActivity(intent);
        });

        //未完成的工作
        projectTabAdapter = new ProjectTabAdapter(this);
        prjInfo_work_title_recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        prjInfo_work_title_recycler.setAdapter(projectTabAdapter);
        // Order matters: selectTitle is set first because getProgressWorkInfo sends it to the
        // presenter, and the adapter is swapped before the request so the reply fills the list
        // that is on screen.
        projectTabAdapter.setOnItemClickListener((position, title) -> {
            selectTitle = title;
            prjInfo_bottom_recycler.setAdapter(getWorkAdapter(title));
            getProgressWorkInfo();
        });
        // Retrying the bottom section reloads only the work list for the current tab, not the
        // whole page.
        prjInfo_bottom_pro_layout.setOnErrorClickListener(this::getProgressWorkInfo);
        prjInfo_bottom_recycler.setLayoutManager(new LinearLayoutManager(this));
        prjInfo_bottom_recycler.setNestedScrollingEnabled(false);

        // Each work adapter gets the same empty-list text and a true flag. Its more view opens the
        // full list for this project through openList.
        inspectAdapter = new InspectAdapter(this, "暂无未完成的工作任务", true);
        inspectAdapter.setOnItemClickListener((inspectTaskId, name, inspectionMode) -> {
            // Inspection mode 20 opens InspectEquipListActivity; any other mode opens
            // InspectTypeListActivity.
            Intent intent = new Intent(this, inspectionMode != 20 ? InspectTypeListActivity.class : InspectEquipListActivity.class);
            intent.putExtra("inspectTaskId", inspectTaskId);
            intent.putExtra("isMaintenance", true);
            startActivity(intent);
        });
        inspectAdapter.setOnMoreViewClickListener(() -> openList(InspectListActivity.class));

        workOrderAdapter = new WorkOrderAdapter(this, "暂无未完成的工作任务", true);
        workOrderAdapter.setOnItemClickListener((index, workOrderId) -> {
            Intent intent = new Intent(this, WorkOrderDetailsActivity.class);
            intent.putExtra("workOrderId", workOrderId);
            startActivity(intent);
        });
        workOrderAdapter.setOnMoreViewClickListener(() -> openList(WorkOrderListActivity.class));

        reformProjectAdapter = new ReformProjectAdapter(this, "暂无未完成的工作任务", true);
        reformProjectAdapter.setOnItemClickListener(reformId -> {
            Intent intent = new Intent(this, ReformDetailsActivity.class);
            intent.putExtra("reformId", reformId);
            startActivity(intent);
        });
        reformProjectAdapter.setOnMoreViewClickListener(() -> openList(ReformProjectListActivity.class));

        trainAdapter = new TrainAdapter(this, "暂无未完成的工作任务", true);
        trainAdapter.setOnItemClickListener(trainId -> {
            Intent intent = new Intent(this, TrainDetailsActivity.class);
            intent.putExtra("trainId", trainId);
            startActivity(intent);
        });
        trainAdapter.setOnMoreViewClickListener(() -> openList(TrainListActivity.class));

        // The initial tab comes from the tab adapter, so the bottom list has an adapter before the
        // first work request in onCreate.
        selectTitle = projectTabAdapter.getSelectTitle();
        prjInfo_bottom_recycler.setAdapter(getWorkAdapter(selectTitle));
    }

    /**
     * Maps a tab title to its adapter. Any title other than the three listed, including an empty
     * one, falls through to the training adapter. A null title throws, because a switch on a
     * String calls hashCode on it.
     */
    private RecyclerView.Adapter getWorkAdapter(String title) {
        switch (title) {
            case "定检任务":
                return inspectAdapter;
            case "维修工单":
                return workOrderAdapter;
            case "隐患整改":
                return reformProjectAdapter;
            default:
                return trainAdapter;
        }
    }

    /**
     * 打开本项目的列表页面
     */
    private void openList(Class<?> listActivity) {
        // Every list opened from a more view is scoped to this project and marked isMaintenance
        // true.
        Intent intent = new Intent(this, listActivity);
        intent.putExtra("projectId", projectId);
        intent.putExtra("isMaintenance", true);
        startActivity(intent);
    }

    /**
     * 菜单地址对应的页面，都带上本项目的ID
     */
    private void openMenu(String url) {
        Intent intent;
        // The menu URL must match exactly. The two inspection entries open the same list and
        // differ only in the isMaintenance flag.
        switch (url) {
            case "/app/deviceState":
                intent = new Intent(this, SystemListActivity.class);
                break;
            case "/app/maintenanceInspect":
                intent = new Intent(this, InspectListActivity.class);
                intent.putExtra("isMaintenance", true);
                break;
            case "/app/inspectLog":
                intent = new Intent(this, InspectListActivity.class);
                intent.putExtra("isMaintenance", false);
                break;
            case "/app/alarmLog":
                intent = new Intent(this, AlarmRecordListActivity.class);
                break;
            case "/app/workOrder":
                intent = new Intent(this, WorkOrderListActivity.class);
                break;
            case "/app/trainDrill":
                intent = new Intent(this, TrainListActivity.class);
                break;
            case "/app/hiddenDranger":
                intent = new Intent(this, ReformProjectListActivity.class);
                break;
            case "/app/videoMonitor":
                intent = new Intent(this, VideoListActivity.class);
                break;
            case "/app/inspectReg":
                intent = new Intent(this, QrCodeRegisterActivity.class);
                break;
            case "/app/fireInspect":
                intent = new Intent(this, FireSafetyListActivity.class);
                break;
            default:
                // An unknown URL only shows a toast and returns before any activity is started.
                Utils.shortToast("功能开发中!");
                return;
        }
        // Every matched entry receives this project's id.
        intent.putExtra("projectId", projectId);
        startActivity(intent);
    }

    /**
     * 获取项目数据；菜单在取得用户在项目中的角色后获取
     */
    private void getProjectData() {
        // These requests are independent and their replies may arrive in any order; each reply
        // fills only its own section.
        projectInfoPresenter.getProjectInfo(projectId);
        projectInfoPresenter.getUserInProjectRole(projectId);
        projectInfoPresenter.getProjetcSystemAlarmStatistics(projectId);
        projectInfoPresenter.getRealAlarmTagList(projectId);
        projectInfoPresenter.getSiteProjectStatus(projectId);
        // The work list reloads as well, for the tab that is currently selected.
        getProgressWorkInfo();
    }

    private void getProgressWorkInfo() {
        // Adjusts the bottom progress layout's height before showing progress. Each list success
        // callback calls restoreProgressLayoutHeight, but the failure callback does not.
        Utils.setProgressLayoutHeight(this, prjInfo_bottom_pro_layout);
        prjInfo_bottom_pro_layout.showProgress();
        projectInfoPresenter.getWorkInfo(selectTitle, projectId);
    }

    @OnClick({R.id.prjInfo_alarmTotal_layout, R.id.prjInfo_alarmNum_layout, R.id.prjInfo_faultNum_layout, R.id.prjInfo_otherNum_layout})
    public void onClick(View view) {
        // Example: tapping the fault layout calls openRealAlarm("4"), so the alarm list gets an
        // eventTypes extra holding only "4"; the total layout passes no type and therefore sends
        // no eventTypes extra.
        switch (view.getId()) {
            case R.id.prjInfo_alarmTotal_layout:
                openRealAlarm();
                break;
            case R.id.prjInfo_alarmNum_layout:
                openRealAlarm("3");
                break;
            case R.id.prjInfo_faultNum_layout:
                openRealAlarm("4");
                break;
            case R.id.prjInfo_otherNum_layout:
                openRealAlarm("1", "2", "5", "6", "10");
                break;
        }
    }

    /**
     * 打开本项目的实时告警，按事件类型筛选
     */
    private void openRealAlarm(String... eventTypes) {
        Intent intent = new Intent(this, RealAlarmActivity.class);
        intent.putExtra("projectId", projectId);
        // With no event types the extra is left out entirely. Otherwise the Arrays.asList view is
        // copied into a java.util.ArrayList, so the extra is stored as that concrete type.
        if (eventTypes.length > 0) {
            intent.putExtra("eventTypes", new ArrayList<>(Arrays.asList(eventTypes)));
        }
        startActivity(intent);
    }

    /**
     * Kept as a field so that a second request made while the dialog is up is ignored, and so that
     * the button lambdas can dismiss it.
     */
    private AlertDialog alertDialogPwd;

    public void showPasswordDialog() {
        if (alertDialogPwd != null && alertDialogPwd.isShowing())
            return;
        View v = getLayoutInflater().inflate(R.layout.dialog_control_passwork_layout, null);
        TextView dialog_title_txt = v.findViewById(R.id.dialog_title_txt);
        EditText dialog_password_edit = v.findViewById(R.id.dialog_password_edit);
        Button dialog_OK_btn = v.findViewById(R.id.dialog_OK_btn);
        Button dialog_CANCEL_btn = v.findViewById(R.id.dialog_CANCEL_btn);
        dialog_title_txt.setText("操作密码");
        // An empty entry only shows a toast and keeps the dialog open. Otherwise the password is
        // sent and the dialog closes at once, before the check answers.
        dialog_OK_btn.setOnClickListener(v1 -> {
            if (TextUtils.isEmpty(dialog_password_edit.getText())) {
                Utils.shortToast("请输入操作密码");
            } else {
                projectInfoPresenter.checkControlPwd(projectId, dialog_password_edit.getText().toString());
                alertDialogPwd.dismiss();
            }
        });
        dialog_CANCEL_btn.setOnClickListener(v12 -> alertDialogPwd.dismiss());
        // The button lambdas above read this field only when clicked, which happens after it is
        // assigned here.
        alertDialogPwd = new AlertDialog.Builder(this, R.style.MyDialog).create();
        alertDialogPwd.setView(v);
        alertDialogPwd.show();
        // Width and height are applied after show() so that they override the dialog's default
        // size, making it span the screen width.
        WindowManager.LayoutParams params = alertDialogPwd.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        alertDialogPwd.getWindow().setAttributes(params);
    }

    @Override
    public void getProjectInfoSuccess(ProjectInfoBean projectInfoBean) {
        // Only this reply hides the page-level progress and ends pull-to-refresh.
        progress_layout.showContent();
        refresh_layout.finishRefresh();
        prjInfo_name_txt.setText(projectInfoBean.getProjectName());
        prjInfo_address_txt.setText(projectInfoBean.getAddress());
        prjInfo_company_txt.setText("维保单位：" + projectInfoBean.getMaintenanceCompanyNames());
        prjInfo_days_txt.setText(projectInfoBean.getProjectDays());
        prjInfo_taskCount_txt.setText(projectInfoBean.getTaskCount());
    }

    @Override
    public void getProjectInfoFail(String msg) {
        // The failure also ends the refresh so the pull indicator does not stay open, then shows
        // the message with retry in the main progress layout.
        refresh_layout.finishRefresh();
        progress_layout.showErrorText(msg);
    }

    @Override
    public void getUserInProjectRoleSuccess() {
        // The menu depends on the user's role in the project, so it is requested only after the
        // role request succeeds.
        projectInfoPresenter.getProjectMenuList();
    }

    @Override
    public void getProjectMenuSuccess(List<ProjectMenuItemBean> menuItemBeanList) {
        projectMenuAdapter.updataList(menuItemBeanList);
    }

    @Override
    public void getProjectAlarmStatisticsSuccess(ProjectAlarmStatisticsBean projectAlarmStatisticsBean) {
        prjInfo_alarmTotal_txt.setText(projectAlarmStatisticsBean.getAlarmTotal());
        prjInfo_alarmNum_txt.setText(projectAlarmStatisticsBean.getAlarmCount());
        prjInfo_faultNum_txt.setText(projectAlarmStatisticsBean.getFaultCount());
        prjInfo_otherNum_txt.setText(projectAlarmStatisticsBean.getOthersCount());
    }

    @Override
    public void getProjectAlarmStatisticsFial() {
        // A failure shows a dash in each count instead of leaving the previous numbers on screen.
        prjInfo_alarmTotal_txt.setText("-");
        prjInfo_alarmNum_txt.setText("-");
        prjInfo_faultNum_txt.setText("-");
        prjInfo_otherNum_txt.setText("-");
    }

    @Override
    public void getProjectRealAlarmSuccess(List<RealAlarmBean> realAlarmBeanList) {
        realAlarmAdapter.update(realAlarmBeanList);
    }

    @Override
    public void getProjectRealAlarmFail() {
        realAlarmAdapter.update(null);
    }

    /**
     * 每个点位一行，可写的点位（rs为1）带开关，切换后下发控制值
     */
    @Override
    public void getSiteProjectStatusSuccess(List<SiteProjectStatusBean> siteProjectStatusBeanList) {
        // Each call rebuilds the rows from scratch, so a reload after a write replaces the old
        // rows instead of adding to them.
        prjInfo_siteStatusFail_txt.setVisibility(View.GONE);
        prjInfo_siteStatus_layout.removeAllViews();
        for (SiteProjectStatusBean statusBean : siteProjectStatusBeanList) {
            View row = getLayoutInflater().inflate(R.layout.system_device_control_tag_item, prjInfo_siteStatus_layout, false);
            ((TextView) row.findViewById(R.id.control_tag_name_txt)).setText(statusBean.getName());
            ((TextView) row.findViewById(R.id.tag_value_txt)).setText(statusBean.getTv());
            Switch control_tag_switch = row.findViewById(R.id.control_tag_switch);
            if (statusBean.getRs() == 1) {
                // The switch state is set before the listener is attached; otherwise setting it
                // would fire the listener and send a control value. Example: rv 5 shows as on and
                // rv 0 as off, and toggling sends only 1 or 0.
                control_tag_switch.setChecked(statusBean.getRv() != 0);
                // writeValueToLable的三个参数依次作为接口的proId、labelId、value
                control_tag_switch.setOnCheckedChangeListener((buttonView, isChecked) ->
                        projectInfoPresenter.writeValueToLable(projectId, statusBean.getId(), isChecked ? 1 : 0));
            } else {
                // A point that is not writable hides its switch and shows only its text value.
                control_tag_switch.setVisibility(View.GONE);
            }
            prjInfo_siteStatus_layout.addView(row);
        }
    }

    @Override
    public void getSiteProjectStatusFaild(String msg) {
        // The failure clears the rows and shows the message in their place.
        prjInfo_siteStatus_layout.removeAllViews();
        prjInfo_siteStatusFail_txt.setVisibility(View.VISIBLE);
        prjInfo_siteStatusFail_txt.setText(msg);
    }

    @Override
    public void checkControlPswSuccess() {
        // After the password is accepted, this activity itself only reloads the point list.
        loadingDialog.dismiss();
        projectInfoPresenter.getSiteProjectStatus(projectId);
    }

    @Override
    public void controlPswOverdue() {
        loadingDialog.dismiss();
        // An expired password opens the password dialog; showPasswordDialog ignores the call if
        // the dialog is already showing.
        showPasswordDialog();
    }

    @Override
    public void controlFaild(String msg) {
        loadingDialog.dismiss();
        Utils.shortToast(msg);
        // Reloading after a failed write rebuilds the rows, so the switch returns to the state the
        // server reports.
        projectInfoPresenter.getSiteProjectStatus(projectId);
    }

    @Override
    public void writeLableValueSuccess() {
        loadingDialog.dismiss();
        // A successful write also reloads the list, so the row shows the value read back.
        projectInfoPresenter.getSiteProjectStatus(projectId);
    }

    @Override
    public void getInspectTaskListSuccess(List<InspectTaskItemBean> taskItemBeanList) {
        // Each work list reply shows its content and restores the height that getProgressWorkInfo
        // set.
        prjInfo_bottom_pro_layout.showContent();
        inspectAdapter.update(taskItemBeanList);
        Utils.restoreProgressLayoutHeight(prjInfo_bottom_pro_layout);
    }

    @Override
    public void getWorkOrderListSuccess(List<WorkOrderListItemBean> workOrderListItemBeanList) {
        prjInfo_bottom_pro_layout.showContent();
        workOrderAdapter.update(workOrderListItemBeanList);
        Utils.restoreProgressLayoutHeight(prjInfo_bottom_pro_layout);
    }

    @Override
    public void getReformListSuccess(List<ReformListItemBean> reformListItemBeanList) {
        prjInfo_bottom_pro_layout.showContent();
        reformProjectAdapter.update(reformListItemBeanList);
        Utils.restoreProgressLayoutHeight(prjInfo_bottom_pro_layout);
    }

    @Override
    public void getTrainListSuccess(List<TrainListItemBean> trainlistItemBeanList) {
        prjInfo_bottom_pro_layout.showContent();
        trainAdapter.update(trainlistItemBeanList);
        Utils.restoreProgressLayoutHeight(prjInfo_bottom_pro_layout);
    }

    @Override
    public void getWorkInfoFail(String msg) {
        // The error view keeps the height set by getProgressWorkInfo, and its retry reloads the
        // current tab.
        prjInfo_bottom_pro_layout.showErrorText(msg);
    }

    @Override
    public void showLoading() {
        // The loading dialog is shown here and dismissed by the password, control and write
        // callbacks and by showToast.
        loadingDialog.show();
    }

    @Override
    public void showToast(String msg) {
        // Also dismisses the loading dialog, so any message ends a pending operation's spinner.
        loadingDialog.dismiss();
        Utils.shortToast(msg);
    }
}
