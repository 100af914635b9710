/*
 * Shows the check items for one piece of equipment in an inspection task and lets the user record
 * results for them. onCreate reads the task, project and equipment ids from the launching intent
 * and asks the presenter for the items. The presenter answers through getEquipCheckItemSuccess or
 * getEquipCheckItemFail, which fill the list or show an error. Adapter callbacks either build a
 * commit bean and send it straight to the presenter, or open another screen (abnormal result, work
 * order, reform, NFC or QR scan) whose result comes back in onActivityResult. A successful commit
 * or an OK result from those screens triggers a fresh fetch, and the static selectBeanMap holds
 * the rows ticked for a batch commit.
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
import com.evvono.nd.xyfirecontrolapp.bizInspection.adapter.InspectEquipCheckItemAdapter;
import com.evvono.nd.xyfirecontrolapp.bizInspection.presenter.InspectEquipCheckItemPresenter;
import com.evvono.nd.xyfirecontrolapp.bizInspection.requestBean.CommitInspectTaskItemBean;
import com.evvono.nd.xyfirecontrolapp.bizInspection.requestBean.InspectionTaskDetailBean;
import com.evvono.nd.xyfirecontrolapp.bizInspection.resultBean.InspectCommitCheckItemBean;
import com.evvono.nd.xyfirecontrolapp.bizInspection.resultBean.InspectEquipCheckItemBean;
import com.evvono.nd.xyfirecontrolapp.bizInspection.resultBean.InspectEquipItemBean;
import com.evvono.nd.xyfirecontrolapp.bizInspection.resultBean.InspectTaskToBusinessBean;
import com.evvono.nd.xyfirecontrolapp.bizInspection.view.IInspectEquipCheckItemView;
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
 * Implements the callbacks the presenter calls back into. It keeps the loaded equipment bean
 * because later steps, such as building business beans and matching scanned tags, read from it.
 */
public class InspectEquipCheckItemActivity extends BaseActivity implements IInspectEquipCheckItemView {
    /**
     * Request codes that tell onActivityResult which screen returned. Only CHANGERESULT gets its
     * own branch; the other two both lead to a reload.
     */
    private static final int ABNORMALRESULT = 1101;
    private static final int TOBUSINESS = 1102;
    private static final int CHANGERESULT = 1103;
    @BindView(R.id.progress_layout)
    ProgressLayout progress_layout;
    @BindView(R.id.inspectEquip_checkItem_recycler)
    RecyclerView inspectEquip_checkItem_recycler;
    @BindView(R.id.inspectEquip_normal_btn)
    Button inspectEquip_normal_btn;

    InspectEquipCheckItemAdapter inspectEquipCheckItemAdapter;
    InspectEquipCheckItemPresenter inspectEquipCheckItemPresenter;
    AlertDialog scanTypeDialog;
    AlertDialog reportDialog;

    /**
     * These fields start as empty strings, so an absent intent extra sends "" rather than null to
     * the presenter.
     */
    String taskId="";
    String projetcId="";
    String equipName="";
    String equipId="";
    /**
     * Read only once, when the adapter is constructed.
     */
    private boolean isMaintenance = false;

    /**
     * Maps the inspection item id to its ticked row. Because it is static, all instances of this
     * activity share it, and each onCreate replaces it with a new map.
     */
    public static Map<String,InspectEquipCheckItemBean> selectBeanMap;

    /**
     * Set when a row's change action is tapped, then read once the scan returns under
     * CHANGERESULT.
     */
    private InspectEquipCheckItemBean changeCheckItemBean=null;

    /**
     * Stays null until the first successful load. getToBusinessBean and the scan-code comparison
     * both read it.
     */
    InspectEquipItemBean inspectEquipItemBean;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_inspect_equip_check_item;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created first, since the retry listener and the initial fetch below both call it.
        inspectEquipCheckItemPresenter =new InspectEquipCheckItemPresenter(this,this);
        initData();
        // Created before the first fetch is started, because the success handler clears this map.
        selectBeanMap=new HashMap<>();
        initTitle();
        initLayout();
        // The progress state stays on screen until the presenter reports success or failure.
        progress_layout.showProgress();
        inspectEquipCheckItemPresenter.getEquipCheckItem(taskId,equipId);
    }

    private void initData() {
        if (getIntent().hasExtra("taskId"))
            taskId=getIntent().getStringExtra("taskId");
        if (getIntent().hasExtra("projectId"))
            projetcId=getIntent().getStringExtra("projectId");
        if (getIntent().hasExtra("equipName"))
            equipName=getIntent().getStringExtra("equipName");
        if (getIntent().hasExtra("equipId"))
            equipId=getIntent().getStringExtra("equipId");
        // Falls back to false when the extra is missing.
        isMaintenance = getIntent().getBooleanExtra("isMaintenance",false);

    }

    private void initTitle() {
        setStatusBarHight(findViewById(R.id.status_bar_view));
        findViewById(R.id.app_title_left_btn)
                .setOnClickListener(v -> {
                    finish();
                });
        ((TextView) findViewById(R.id.app_title_txt)).setText(equipName);
    }

    private void initLayout() {
        // Tapping the error state re-runs the same fetch with the same ids.
        progress_layout.setOnErrorClickListener(() -> {
            progress_layout.showProgress();
            inspectEquipCheckItemPresenter.getEquipCheckItem(taskId,equipId);
        });
        inspectEquipCheckItemAdapter=new InspectEquipCheckItemAdapter(this,isMaintenance);
        inspectEquip_checkItem_recycler.setLayoutManager(new LinearLayoutManager(this));
        inspectEquip_checkItem_recycler.setAdapter(inspectEquipCheckItemAdapter);
        inspectEquipCheckItemAdapter.setIsTaskUser(true);
        // Ticking adds the row under its item id, so ticking the same item again replaces the
        // entry, and unticking removes it. The button shows only while the map is non-empty.
        // Example: tick A and B, and the size is 2, so the button is visible; untick both, and the
        // size is 0, so the button is gone.
        inspectEquipCheckItemAdapter.setOnReportTaskItemCheckListener((isCheck, itemBean) -> {
            if (isCheck) {
                selectBeanMap.put(itemBean.getDbInspectionItem_Id(),itemBean);
            } else {
                selectBeanMap.remove(itemBean.getDbInspectionItem_Id());
            }
            if (selectBeanMap.size()>0){
                inspectEquip_normal_btn.setVisibility(View.VISIBLE);
            }else{
                inspectEquip_normal_btn.setVisibility(View.GONE);
            }
        });
        // A change must be confirmed by a scan first. The bean is stored here, and the abnormal
        // screen opens only after the scanned code matches the equipment.
        inspectEquipCheckItemAdapter.setOnTaskItemChangeClickListener(bean -> {
            changeCheckItemBean=bean;
            showScanTypeDialog(CHANGERESULT);
        });
        // Opens the abnormal-result screen with a copy of the row's fields. An OK result from that
        // screen reloads the list.
        inspectEquipCheckItemAdapter.setOnTaskItemConfirmClickListener(bean -> {

            Intent intent=new Intent(InspectEquipCheckItemActivity.this,InspectTaskItemAbnormalActivity.class);
            intent.putExtra("taskItem",getCommitCheckItemBean(bean));
            startActivityForResult(intent,ABNORMALRESULT);

        });
        // Commits this single row at once with state 30 and a fixed conclusion text, with no
        // screen in between. The user id comes from preferences, and the display name is parsed
        // from the stored login JSON.
        inspectEquipCheckItemAdapter.setOnTaskItemNoneClickListener(bean -> {
            CommitInspectTaskItemBean checkItemBean=new CommitInspectTaskItemBean();
            List<InspectionTaskDetailBean> inspectionTaskDetailBeanList=new ArrayList<>();
            InspectionTaskDetailBean inspectionTaskDetailBean=new InspectionTaskDetailBean();
            inspectionTaskDetailBean.setId(bean.getRegularInspectionTaskDetails_Id());
            inspectionTaskDetailBean.setInspectionConclusion("无此项");
            inspectionTaskDetailBean.setInspectionResultsState(30);
            LoginUserBean loginUserBean=new Gson().fromJson(preferences.getLoginUser(), LoginUserBean.class);
            inspectionTaskDetailBean.setInspectionUser_Id(preferences.getLoginUserId());
            inspectionTaskDetailBean.setInspectionUsersShow(loginUserBean.getName());
            inspectionTaskDetailBeanList.add(inspectionTaskDetailBean);
            checkItemBean.setVmRegularInspectionTaskDetailsList(inspectionTaskDetailBeanList);
            inspectEquipCheckItemPresenter.commitTaskItemResult(checkItemBean);
        });
        // Lets the user turn this row into a work order or a reform.
        inspectEquipCheckItemAdapter.setOnReportTaskItemClickListener(bean -> {
            showReportDialog(bean);
        });

    }

    /**
     * Returns early while a report dialog is already showing. Otherwise, each call inflates a new
     * view and builds a new dialog for the given row.
     */
    private void showReportDialog(InspectEquipCheckItemBean bean){
        if (reportDialog!=null&&reportDialog.isShowing()){
            return;
        }
        View inflate = View.inflate(InspectEquipCheckItemActivity.this, R.layout.dialog_task_item_report_layout, null);
        LinearLayout workOrderLayout = inflate.findViewById(R.id.dialog_report_workOrder_layout);
        LinearLayout reformLayout = inflate.findViewById(R.id.dialog_report_reform_layout);
        Button cancelBtn = inflate.findViewById(R.id.dialog_CANCEL_btn);

        // Work order and reform both receive the same business bean under TOBUSINESS. The dialog
        // is dismissed right after the launch.
        workOrderLayout.setOnClickListener(v -> {
            Intent intent=new Intent(InspectEquipCheckItemActivity.this, CreateWorkOrderActivity.class);
            intent.putExtra("inspectTaskInfo",getToBusinessBean(bean));
            startActivityForResult(intent,TOBUSINESS);
            reportDialog.dismiss();
        });
        reformLayout.setOnClickListener(v -> {
            Intent intent=new Intent(InspectEquipCheckItemActivity.this, CreateReformActivity.class);
            intent.putExtra("inspectTaskInfo",getToBusinessBean(bean));
            startActivityForResult(intent,TOBUSINESS);
            reportDialog.dismiss();
        });
        cancelBtn.setOnClickListener(v -> {
            reportDialog.dismiss();
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyDialog);
        reportDialog = builder.create();
        reportDialog.setView(inflate);
        reportDialog.show();
        // The window size is changed only after show(), and then written back with setAttributes.
        // This stretches the dialog to full width while its height follows its content.
        WindowManager.LayoutParams attributes = reportDialog.getWindow().getAttributes();
        attributes.width=WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height=WindowManager.LayoutParams.WRAP_CONTENT;
        reportDialog.getWindow().setAttributes(attributes);

    }

    /** Lets the user pick NFC or QR scanning; the scan result returns under requestCode. */
    private void showScanTypeDialog(int requestCode){
        // Returns early while a scan dialog is already showing. The requestCode is captured by
        // both scan listeners, so the scan result comes back under that code.
        if (scanTypeDialog!=null&&scanTypeDialog.isShowing()){
            return;
        }
        View inflate = View.inflate(this, R.layout.dialog_pro_register_layout, null);
        TextView dialog_title_txt = inflate.findViewById(R.id.dialog_title_txt);
        TextView dialog_regByNFC_txt = inflate.findViewById(R.id.dialog_regByNFC_txt);
        TextView dialog_regByScan_txt = inflate.findViewById(R.id.dialog_regByScan_txt);
        Button dialog_CANCEL_btn = inflate.findViewById(R.id.dialog_CANCEL_btn);

        dialog_title_txt.setText("扫码方式");
        // The NFC path launches directly, without a permission request.
        dialog_regByNFC_txt.setOnClickListener(v -> {
            Intent intent=new Intent(InspectEquipCheckItemActivity.this, NFCScanActivity.class);
            startActivityForResult(intent,requestCode);
            scanTypeDialog.dismiss();
        });
        dialog_regByScan_txt.setOnClickListener(v -> {
            // The QR path first asks for the camera permission. If it is denied, nothing launches
            // and the dialog stays open.
            RxPermissions rxPermissions=new RxPermissions(this);
            rxPermissions.request(Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) throws Exception {
                    if (aBoolean){
                        Intent intent=new Intent(InspectEquipCheckItemActivity.this, QrCodeActivity.class);
                        startActivityForResult(intent,requestCode);
                        scanTypeDialog.dismiss();
                    }
                }
            });
        });
        dialog_CANCEL_btn.setOnClickListener(v -> {
            scanTypeDialog.dismiss();
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyDialog);
        scanTypeDialog = builder.create();
        scanTypeDialog.setView(inflate);
        scanTypeDialog.show();
        WindowManager.LayoutParams attributes = scanTypeDialog.getWindow().getAttributes();
        attributes.width=WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height=WindowManager.LayoutParams.WRAP_CONTENT;
        scanTypeDialog.getWindow().setAttributes(attributes);

    }

    /**
     * Copies the detail id, item label, conclusion and upload paths from the row into the bean
     * that the abnormal screen receives.
     */
    private InspectCommitCheckItemBean getCommitCheckItemBean(InspectEquipCheckItemBean bean){
        InspectCommitCheckItemBean result=new InspectCommitCheckItemBean();
        result.setId(bean.getRegularInspectionTaskDetails_Id());
        result.setDbInspectionItemShow(bean.getDbInspectionItemShow());
        result.setInspectionConclusion(bean.getInspectionConclusion());
        result.setUpFilePaths(bean.getUpFilePaths());
        return result;
    }
    /**
     * Combines the project id from the intent with the row's task detail id and the system and
     * equipment labels from the loaded equipment bean.
     */
    private InspectTaskToBusinessBean getToBusinessBean (InspectEquipCheckItemBean bean){
        InspectTaskToBusinessBean toBusinessBean=new InspectTaskToBusinessBean();
        toBusinessBean.setProjectId(projetcId);
        toBusinessBean.setInspectTaskId(bean.getRegularInspectionTaskDetails_Id());
        toBusinessBean.setProjectSysShow(inspectEquipItemBean.getDbSystemProjectShow());
        toBusinessBean.setProjectEquipClassShow(inspectEquipItemBean.getInspectionEquipmentShow());
        return toBusinessBean;
    }
    @OnClick({R.id.inspectEquip_normal_btn})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.inspectEquip_normal_btn:
                CommitInspectTaskItemBean checkItemBean=new CommitInspectTaskItemBean();
                List<InspectionTaskDetailBean> inspectionTaskDetailBeanList=new ArrayList<>();
                for (String key: selectBeanMap.keySet()){
                    InspectEquipCheckItemBean bean=selectBeanMap.get(key);
                    InspectionTaskDetailBean inspectionTaskDetailBean=new InspectionTaskDetailBean();
                    inspectionTaskDetailBean.setId(bean.getRegularInspectionTaskDetails_Id());
                    inspectionTaskDetailBean.setInspectionConclusion("");
                    inspectionTaskDetailBean.setInspectionResultsState(10);
                    LoginUserBean loginUserBean=new Gson().fromJson(preferences.getLoginUser(), LoginUserBean.class);
                    inspectionTaskDetailBean.setInspectionUser_Id(preferences.getLoginUserId());
                    inspectionTaskDetailBean.setInspectionUsersShow(loginUserBean.getName());
                    inspectionTaskDetailBeanList.add(inspectionTaskDetailBean);
                }

                checkItemBean.setVmRegularInspectionTaskDetailsList(inspectionTaskDetailBeanList);
                inspectEquipCheckItemPresenter.commitTaskItemResult(checkItemBean);
                break;
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled scan, are ignored.
        if (resultCode==RESULT_OK){
            if (requestCode==CHANGERESULT){
                // Defaults to "" when the scanner returns no code, so the comparison below then
                // fails unless the equipment's code is also "".
                String scanCode="";
                if (data.hasExtra("scanCode"))
                    scanCode= data.getStringExtra("scanCode");
                // Only a tag that matches the loaded equipment's code opens the abnormal screen,
                // with isChange set to true. Example: if the scan returns the same string as
                // getQrCode(), the screen opens; any other string only shows a toast.
                if(scanCode.equals(inspectEquipItemBean.getQrCode())){
                    Intent intent = new Intent(InspectEquipCheckItemActivity.this, InspectTaskItemAbnormalActivity.class);
                    intent.putExtra("taskItem", getCommitCheckItemBean(changeCheckItemBean));
                    intent.putExtra("isChange",true);
                    startActivityForResult(intent, ABNORMALRESULT);
                }else{
                    Utils.shortToast("标签码与设备码不匹配!");
                }



            }else{
                // Any other request code, meaning ABNORMALRESULT or TOBUSINESS here, reloads the
                // items.
                progress_layout.showProgress();
                inspectEquipCheckItemPresenter.getEquipCheckItem(taskId,equipId);
            }

        }
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    /**
     * Also dismisses the loading dialog, so a message reported by the presenter ends the spinner.
     */
    @Override
    public void showToast(String msg) {
        loadingDialog.dismiss();
        Utils.shortToast(msg);
    }

    @Override
    public void getEquipCheckItemSuccess(InspectEquipItemBean bean) {
        inspectEquipItemBean=bean;
        progress_layout.showContent();
        // The selection map is cleared on reload, since the refetched items replace the ones
        // selected before. The map still decides the button's visibility.
        selectBeanMap.clear();
        inspectEquipCheckItemAdapter.update(bean.getVmRegularInspectionTaskDetailsSummary());
        if (selectBeanMap.size()>0){
            inspectEquip_normal_btn.setVisibility(View.VISIBLE);
        }else{
            inspectEquip_normal_btn.setVisibility(View.GONE);
        }
    }

    @Override
    public void getEquipCheckItemFail(String msg) {
        progress_layout.showErrorText(msg);
    }

    @Override
    public void commitTaskItemResultSuccess() {
        loadingDialog.dismiss();
        selectBeanMap.clear();
        progress_layout.showProgress();
        inspectEquipCheckItemPresenter.getEquipCheckItem(taskId,equipId);
    }
}
