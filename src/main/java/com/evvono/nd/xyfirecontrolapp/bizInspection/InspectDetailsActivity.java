/*
 * Shows the check items of one system within an inspection task, grouped by equipment class, and
 * submits results for them. onCreate reads the task id, cycle text, system index and maintenance
 * flag from the intent, then asks the presenter for the task's type list.
 * getInspectTaskTypeListSuccess picks the system at classBeanIndex and gives its equipment classes
 * to the adapter. Adapter callbacks either submit results straight through commitResult, open the
 * abnormal-result screen, require a scan before a result can change, or offer a work order or
 * reform report. Every successful commit, and every OK result from a child screen other than the
 * change scan, reloads the whole list.
 */
package com.evvono.nd.xyfirecontrolapp.bizInspection;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.base.BaseActivity;
import com.evvono.nd.xyfirecontrolapp.bizInspection.adapter.InspectPointAdapter;
import com.evvono.nd.xyfirecontrolapp.bizInspection.presenter.InspectDetailsPresenter;
import com.evvono.nd.xyfirecontrolapp.bizInspection.requestBean.CommitInspectTaskItemBean;
import com.evvono.nd.xyfirecontrolapp.bizInspection.requestBean.InspectionTaskDetailBean;
import com.evvono.nd.xyfirecontrolapp.bizInspection.resultBean.InspectCommitCheckItemBean;
import com.evvono.nd.xyfirecontrolapp.bizInspection.resultBean.InspectTaskDetailBean;
import com.evvono.nd.xyfirecontrolapp.bizInspection.resultBean.InspectTaskEquipClassBean;
import com.evvono.nd.xyfirecontrolapp.bizInspection.resultBean.InspectTaskToBusinessBean;
import com.evvono.nd.xyfirecontrolapp.bizInspection.resultBean.InspectTaskTypeListBean;
import com.evvono.nd.xyfirecontrolapp.bizInspection.resultBean.IspectTaskClassBean;
import com.evvono.nd.xyfirecontrolapp.bizInspection.view.IInspectDetailsView;
import com.evvono.nd.xyfirecontrolapp.bizLogin.resultBean.LoginUserBean;
import com.evvono.nd.xyfirecontrolapp.bizReform.CreateReformActivity;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.CreateWorkOrderActivity;
import com.evvono.nd.xyfirecontrolapp.qrcode.NFCScanActivity;
import com.evvono.nd.xyfirecontrolapp.qrcode.QrCodeActivity;
import com.evvono.nd.xyfirecontrolapp.util.Utils;
import com.evvono.nd.xyfirecontrolapp.widget.ProgressLayout;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 巡检任务-某一系统的检查项页面：按设备类别列出检查项，可批量正常、无此项、确认结果、更新结果、上报问题
 */
public class InspectDetailsActivity extends BaseActivity implements IInspectDetailsView {
    /**
     * These are request codes for startActivityForResult. onActivityResult handles CHANGERESULT on
     * its own and reloads the list for any other code.
     */
    private static final int ABNORMALRESULT = 1101;
    private static final int TOBUSINESS = 1102;
    private static final int CHANGERESULT = 1103;

    @BindView(R.id.progress_layout)
    ProgressLayout progress_layout;
    @BindView(R.id.inspectDetails_overdueTime_txt)
    TextView inspectDetails_overdueTime_txt;
    @BindView(R.id.inspectDetails_checkPerson_txt)
    TextView inspectDetails_checkPerson_txt;
    @BindView(R.id.inspectDetails_num_txt)
    TextView inspectDetails_num_txt;
    @BindView(R.id.inspectDetails_recycler)
    RecyclerView inspectDetails_recycler;
    @BindView(R.id.inspectDetails_normal_btn)
    Button inspectDetails_normal_btn;

    InspectPointAdapter inspectPointAdapter;
    InspectDetailsPresenter inspectDetailsPresenter;
    /**
     * Kept so that a tap while a dialog is already showing returns early instead of stacking a
     * second one; otherwise a new dialog is built on every show.
     */
    AlertDialog scanTypeDialog;
    AlertDialog reportDialog;

    String inspectTaskId = "";
    String cycle = "";
    /**
     * Index into the loaded list's system summaries that picks which system this screen shows.
     */
    int classBeanIndex = 0;
    /**
     * Switches the title between 定检项目 and 巡检项目 and is passed on to the adapter.
     */
    private boolean isMaintenance = false;

    /**
     * 选中待批量提交“正常”的检查项，key为任务明细id；适配器读取并移除
     */
    public static Map<String, InspectTaskDetailBean> selectBeanMap;

    /**
     * The item whose result is being changed, held across the scan round trip so onActivityResult
     * can compare the scanned code with that item's equipment class.
     */
    private InspectTaskDetailBean changeDetailBean = null;
    /**
     * Set by the last successful load; the report, change and equipment-class lookups read them,
     * so they are null until the first load completes.
     */
    InspectTaskTypeListBean typeListBean;
    IspectTaskClassBean classBean;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_inspect_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inspectDetailsPresenter = new InspectDetailsPresenter(this, this);
        inspectTaskId = getIntent().getStringExtra("inspectTaskId");
        cycle = getIntent().getStringExtra("cycle");
        classBeanIndex = getIntent().getIntExtra("classBeanIndex", 0);
        isMaintenance = getIntent().getBooleanExtra("isMaintenance", false);
        // The static selection map is replaced on each creation, which drops selections left from
        // an earlier instance of this screen.
        selectBeanMap = new HashMap<>();
        initTitle();
        initLayout();
        // The progress state stays until getInspectTaskTypeListSuccess or
        // getInspectTaskTypeListFial replaces it.
        progress_layout.showProgress();
        inspectDetailsPresenter.getInspectTypeList(inspectTaskId);
    }

    private void initTitle() {
        setStatusBarHight(findViewById(R.id.status_bar_view));
        findViewById(R.id.app_title_left_btn).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.app_title_txt)).setText(isMaintenance ? "定检项目" : "巡检项目");
    }

    private void initLayout() {
        inspectDetails_overdueTime_txt.setText(cycle);
        // Tapping the error view retries the same load.
        progress_layout.setOnErrorClickListener(() -> {
            progress_layout.showProgress();
            inspectDetailsPresenter.getInspectTypeList(inspectTaskId);
        });
        inspectPointAdapter = new InspectPointAdapter(this, isMaintenance);
        inspectDetails_recycler.setLayoutManager(new LinearLayoutManager(this));
        inspectDetails_recycler.setAdapter(inspectPointAdapter);
        // Keeps selectBeanMap in step with the adapter's check boxes. It is keyed by item id, so
        // checking the same item twice replaces the entry instead of duplicating it, and the batch
        // button shows only while at least one item is selected.
        inspectPointAdapter.setOnReportTaskItemCheckListener((isCheck, itemBean) -> {
            if (isCheck) {
                selectBeanMap.put(itemBean.getId(), itemBean);
            } else {
                selectBeanMap.remove(itemBean.getId());
            }
            inspectDetails_normal_btn.setVisibility(selectBeanMap.size() > 0 ? View.VISIBLE : View.GONE);
        });
        // Opened with ABNORMALRESULT, so an OK result from that screen reloads the list.
        inspectPointAdapter.setOnTaskItemConfirmClickListener(bean -> {
            Intent intent = new Intent(this, InspectTaskItemAbnormalActivity.class);
            intent.putExtra("taskItem", getCommitCheckItemBean(bean));
            startActivityForResult(intent, ABNORMALRESULT);
        });
        // Submits this single item at once with state 30 and conclusion 无此项, without a scan or the
        // batch selection.
        inspectPointAdapter.setOnTaskItemNoneClickListener(bean -> {
            List<InspectionTaskDetailBean> list = new ArrayList<>();
            list.add(getDetailBean(bean, 30, "无此项"));
            commitResult(list);
        });
        // A change needs a scan first, so the item is remembered and the scan's result comes back
        // under CHANGERESULT.
        inspectPointAdapter.setOnTaskItemChangeClickListener(bean -> {
            changeDetailBean = bean;
            showScanTypeDialog(CHANGERESULT);
        });
        inspectPointAdapter.setOnReportTaskItemClickListener(this::showReportDialog);
    }

    /**
     * 检查项所在的设备类别（扫码校验和上报时使用）
     */
    private InspectTaskEquipClassBean getEquipClass(InspectTaskDetailBean bean) {
        // Searches every detail of every equipment class of the current system, matching by id,
        // and returns null when no class holds the item.
        for (InspectTaskEquipClassBean equipClassBean : classBean.getInspectTaskEquipClassBeans()) {
            for (InspectTaskDetailBean detailBean : equipClassBean.getInspectionTaskDetails()) {
                if (detailBean.getId().equals(bean.getId())) return equipClassBean;
            }
        }
        return null;
    }

    private void showReportDialog(InspectTaskDetailBean bean) {
        if (reportDialog != null && reportDialog.isShowing()) {
            return;
        }
        View inflate = View.inflate(this, R.layout.dialog_task_item_report_layout, null);
        LinearLayout workOrderLayout = inflate.findViewById(R.id.dialog_report_workOrder_layout);
        LinearLayout reformLayout = inflate.findViewById(R.id.dialog_report_reform_layout);
        Button cancelBtn = inflate.findViewById(R.id.dialog_CANCEL_btn);

        // Both report choices pass the same item context and share TOBUSINESS, so an OK result
        // from either screen reloads the list.
        workOrderLayout.setOnClickListener(v -> {
            Intent intent = new Intent(this, CreateWorkOrderActivity.class);
            intent.putExtra("inspectTaskInfo", getToBusinessBean(bean));
            startActivityForResult(intent, TOBUSINESS);
            reportDialog.dismiss();
        });
        reformLayout.setOnClickListener(v -> {
            Intent intent = new Intent(this, CreateReformActivity.class);
            intent.putExtra("inspectTaskInfo", getToBusinessBean(bean));
            startActivityForResult(intent, TOBUSINESS);
            reportDialog.dismiss();
        });
        cancelBtn.setOnClickListener(v -> reportDialog.dismiss());

        reportDialog = new AlertDialog.Builder(this, R.style.MyDialog).create();
        reportDialog.setView(inflate);
        reportDialog.show();
        // The window is resized after show() so the dialog spans the full width and its height
        // fits the content.
        WindowManager.LayoutParams attributes = reportDialog.getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        reportDialog.getWindow().setAttributes(attributes);
    }

    /**
     * The chosen scanner starts with the caller's requestCode, so its result is routed by
     * onActivityResult.
     */
    private void showScanTypeDialog(int requestCode) {
        if (scanTypeDialog != null && scanTypeDialog.isShowing()) {
            return;
        }
        View inflate = View.inflate(this, R.layout.dialog_pro_register_layout, null);
        TextView dialog_title_txt = inflate.findViewById(R.id.dialog_title_txt);
        TextView dialog_regByNFC_txt = inflate.findViewById(R.id.dialog_regByNFC_txt);
        TextView dialog_regByScan_txt = inflate.findViewById(R.id.dialog_regByScan_txt);
        Button dialog_CANCEL_btn = inflate.findViewById(R.id.dialog_CANCEL_btn);

        dialog_title_txt.setText("扫码方式");
        // The NFC scanner starts without any permission check.
        dialog_regByNFC_txt.setOnClickListener(v -> {
            startActivityForResult(new Intent(this, NFCScanActivity.class), requestCode);
            scanTypeDialog.dismiss();
        });
        // The QR scanner opens only after the camera permission is granted; on denial nothing
        // happens and the dialog stays open.
        dialog_regByScan_txt.setOnClickListener(v -> new RxPermissions(this).request(Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            startActivityForResult(new Intent(InspectDetailsActivity.this, QrCodeActivity.class), requestCode);
                            scanTypeDialog.dismiss();
                        }
                    }
                }));
        dialog_CANCEL_btn.setOnClickListener(v -> scanTypeDialog.dismiss());

        scanTypeDialog = new AlertDialog.Builder(this, R.style.MyDialog).create();
        scanTypeDialog.setView(inflate);
        scanTypeDialog.show();
        WindowManager.LayoutParams attributes = scanTypeDialog.getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        scanTypeDialog.getWindow().setAttributes(attributes);
    }

    /**
     * Copies only the fields the abnormal-result screen needs into the bean sent as the taskItem
     * extra.
     */
    private InspectCommitCheckItemBean getCommitCheckItemBean(InspectTaskDetailBean bean) {
        InspectCommitCheckItemBean result = new InspectCommitCheckItemBean();
        result.setId(bean.getId());
        result.setDbInspectionItemShow(bean.getDbInspectionItemShow());
        result.setInspectionItemContent(bean.getInspectionItemContent());
        result.setInspectionConclusion(bean.getInspectionConclusion());
        result.setUpFilePaths(bean.getUpFilePaths());
        return result;
    }

    /**
     * Builds the report context from several sources: the project from the loaded list, this
     * item's id as inspectTaskId, the current system's name and the name of the item's equipment
     * class.
     */
    private InspectTaskToBusinessBean getToBusinessBean(InspectTaskDetailBean bean) {
        InspectTaskToBusinessBean toBusinessBean = new InspectTaskToBusinessBean();
        toBusinessBean.setProjectId(typeListBean.getProject_Id());
        toBusinessBean.setInspectTaskId(bean.getId());
        toBusinessBean.setProjectSysShow(classBean.getDbSystemProjectShow());
        toBusinessBean.setProjectEquipClassShow(getEquipClass(bean).getEquipmentClassShow());
        return toBusinessBean;
    }

    /**
     * Stamps the result with the logged-in user's id and name from preferences; the name comes
     * from parsing the stored login user JSON on each call.
     */
    private InspectionTaskDetailBean getDetailBean(InspectTaskDetailBean bean, int state, String conclusion) {
        InspectionTaskDetailBean detailBean = new InspectionTaskDetailBean();
        detailBean.setId(bean.getId());
        detailBean.setInspectionConclusion(conclusion);
        detailBean.setInspectionResultsState(state);
        LoginUserBean loginUserBean = new Gson().fromJson(preferences.getLoginUser(), LoginUserBean.class);
        detailBean.setInspectionUser_Id(preferences.getLoginUserId());
        detailBean.setInspectionUsersShow(loginUserBean.getName());
        return detailBean;
    }

    /**
     * Wraps any number of item results into one request, and the presenter's success callback then
     * clears the selection and reloads.
     */
    private void commitResult(List<InspectionTaskDetailBean> list) {
        CommitInspectTaskItemBean checkItemBean = new CommitInspectTaskItemBean();
        checkItemBean.setVmRegularInspectionTaskDetailsList(list);
        inspectDetailsPresenter.commitTaskItemResult(checkItemBean);
    }

    @OnClick({R.id.inspectDetails_normal_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.inspectDetails_normal_btn:
                // Submits every selected item in one request with state 10 and an empty
                // conclusion. The selection is cleared only in commitTaskItemResultSuccess.
                List<InspectionTaskDetailBean> list = new ArrayList<>();
                for (InspectTaskDetailBean bean : selectBeanMap.values()) {
                    list.add(getDetailBean(bean, 10, ""));
                }
                commitResult(list);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than OK are ignored, so a cancelled child screen leaves the list as it
        // was.
        if (resultCode == RESULT_OK) {
            if (requestCode == CHANGERESULT) {
                // Falls back to an empty string when the scanner returned no scanCode extra.
                String scanCode = data.hasExtra("scanCode") ? data.getStringExtra("scanCode") : "";
                // The scanned code must equal the QR code of the item's equipment class; only then
                // does the abnormal screen open in change mode with isChange set.
                if (scanCode.equals(getEquipClass(changeDetailBean).getQrCode())) {
                    Intent intent = new Intent(this, InspectTaskItemAbnormalActivity.class);
                    intent.putExtra("taskItem", getCommitCheckItemBean(changeDetailBean));
                    intent.putExtra("isChange", true);
                    startActivityForResult(intent, ABNORMALRESULT);
                } else {
                    Utils.shortToast("标签码与设备码不匹配!");
                }
            } else {
                // ABNORMALRESULT and TOBUSINESS both end up here and cause a full reload.
                progress_layout.showProgress();
                inspectDetailsPresenter.getInspectTypeList(inspectTaskId);
            }
        }
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void showToast(String msg) {
        // Presenter messages also end the loading state, so an error toast closes the loading
        // dialog.
        loadingDialog.dismiss();
        Utils.shortToast(msg);
    }

    @Override
    public void getInspectTaskTypeListSuccess(InspectTaskTypeListBean data) {
        typeListBean = data;
        progress_layout.showContent();
        // Picks the system by the intent's index, and the title then changes from the generic
        // label to that system's name.
        classBean = data.getVmRegularInspectionTaskDetailsSummary().get(classBeanIndex);
        ((TextView) findViewById(R.id.app_title_txt)).setText(classBean.getDbSystemProjectShow());
        inspectDetails_checkPerson_txt.setText(classBean.getInspectionUsersShow());
        // Shows completed over total; for example, 3 completed and 5 uncompleted display as 3/8.
        inspectDetails_num_txt.setText(classBean.getCompletedCount() + "/"
                + (classBean.getCompletedCount() + classBean.getUnCompletedCount()));
        // The presenter decides from the loaded data whether the current user takes part in the
        // task, and the adapter receives that flag.
        inspectPointAdapter.setIsTaskUser(inspectDetailsPresenter.isJoinTask(data));
        inspectPointAdapter.update(classBean.getInspectTaskEquipClassBeans());
        // Re-checked after each load so the batch button matches whatever selection remains.
        inspectDetails_normal_btn.setVisibility(selectBeanMap.size() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void getInspectTaskTypeListFial(String msg) {
        progress_layout.showErrorText(msg);
    }

    @Override
    public void commitTaskItemResultSuccess() {
        loadingDialog.dismiss();
        // The selection is cleared before the reload so committed items are not submitted a second
        // time.
        selectBeanMap.clear();
        progress_layout.showProgress();
        inspectDetailsPresenter.getInspectTypeList(inspectTaskId);
    }
}
