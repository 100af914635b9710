/*
 * Collects a completion report and optional site photos for one work order and submits them to
 * close it. onCreate reads the order, plus an optional IoT device record, from the intent and
 * seeds a WorkOrderFinishBean with the order id and the logged-in user id. initLayout fills the
 * header and wires the photo grid. On confirm, any picked photos go first to the presenter's
 * uploadImg, and its uploadImgSuccess callback stores the returned URLs before calling
 * finishWorkOrder; with no photos, finishWorkOrder runs directly. finishWorkOrderSuccess returns
 * RESULT_OK to the caller and closes the screen.
 */
package com.evvono.nd.xyfirecontrolapp.bizWorkOrder;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.base.BaseActivity;
import com.evvono.nd.xyfirecontrolapp.bizReform.adapter.UploadImgAdapter;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.presenter.WorkOrderBackfillPresenter;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.requestBean.WorkOrderFinishBean;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.resultBean.IOTWorkOrderDetailsBean;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.resultBean.WorkOrderDetailsBean;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.view.IWorkOrderBackfillView;
import com.evvono.nd.xyfirecontrolapp.util.Utils;
import com.zhihu.matisse.Matisse;

import java.util.List;

/**
 * 描述：完工回填（填写完工报告、上传现场照片后完结工单）
 */
public class WorkOrderBackfillActivity extends BaseActivity implements IWorkOrderBackfillView {

    @BindView(R.id.workOrderOp_name_txt)
    TextView workOrderOp_name_txt;
    @BindView(R.id.workOrderOp_No_txt)
    TextView workOrderOp_No_txt;
    @BindView(R.id.workOrderOp_project_txt)
    TextView workOrderOp_project_txt;
    @BindView(R.id.workOrderOp_device_layout)
    LinearLayout workOrderOp_device_layout;
    @BindView(R.id.device_tagName_txt)
    TextView device_tagName_txt;
    @BindView(R.id.device_tagLocal_txt)
    TextView device_tagLocal_txt;
    @BindView(R.id.device_eventType_txt)
    TextView device_eventType_txt;
    @BindView(R.id.backfillWorkOrder_content_edit)
    EditText backfillWorkOrder_content_edit;
    @BindView(R.id.backfillWorkOrder_upImage_recycler)
    RecyclerView backfillWorkOrder_upImage_recycler;
    @BindView(R.id.backfillWorkOrder_OK_btn)
    Button backfillWorkOrder_OK_btn;

    //照片选择的请求码
    private static final int REQUESTMEDIA = 3101;
    /**
     * Holds the locally picked image paths; whether getImagePaths is empty decides if submitting
     * uploads first.
     */
    UploadImgAdapter uploadImgAdapter;

    WorkOrderBackfillPresenter workOrderBackfillPresenter;
    /**
     * Request body filled in stages: ids in onCreate, the file list only after an upload succeeds,
     * and the description just before submitting.
     */
    WorkOrderFinishBean workOrderFinishBean;
    WorkOrderDetailsBean workOrderDetailsBean;
    /**
     * Null unless the caller passed an IOTWorkOrderDetails extra; its presence alone switches the
     * device section on.
     */
    IOTWorkOrderDetailsBean IOTdetailsBean;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_work_order_backfill;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The workOrderDetails extra is required, because its id is read a few lines below while
        // onCreate is still running.
        workOrderDetailsBean = (WorkOrderDetailsBean) getIntent().getSerializableExtra("workOrderDetails");
        IOTdetailsBean = (IOTWorkOrderDetailsBean) getIntent().getSerializableExtra("IOTWorkOrderDetails");
        workOrderBackfillPresenter = new WorkOrderBackfillPresenter(this, this);
        workOrderFinishBean = new WorkOrderFinishBean();
        workOrderFinishBean.setWorkOrder_Id(workOrderDetailsBean.getId());
        workOrderFinishBean.setOpUser_Id(preferences.getLoginUserId());
        initTitle();
        initLayout();
    }

    private void initTitle() {
        setStatusBarHight(findViewById(R.id.status_bar_view));
        findViewById(R.id.app_title_left_btn).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.app_title_txt)).setText("完工回填");
    }

    private void initLayout() {
        workOrderOp_name_txt.setText(workOrderDetailsBean.getName());
        workOrderOp_No_txt.setText(workOrderDetailsBean.getCode());
        workOrderOp_project_txt.setText(workOrderDetailsBean.getProjectShow());
        //物联工单显示设备信息
        if (IOTdetailsBean != null) {
            workOrderOp_device_layout.setVisibility(View.VISIBLE);
            device_tagName_txt.setText(IOTdetailsBean.getName());
            device_tagLocal_txt.setText(IOTdetailsBean.getTagNameLocal());
            device_eventType_txt.setText(IOTdetailsBean.getEventTypeStr());
            device_eventType_txt.setTextColor(getResources().getColor(IOTdetailsBean.getAlarmEventTypeColor()));
        } else {
            workOrderOp_device_layout.setVisibility(View.GONE);
        }

        //图片上传
        uploadImgAdapter = new UploadImgAdapter(this);
        backfillWorkOrder_upImage_recycler.setLayoutManager(new GridLayoutManager(this, 4));
        backfillWorkOrder_upImage_recycler.setAdapter(uploadImgAdapter);
        // The grid's add cell opens the picker with REQUESTMEDIA, which onActivityResult matches
        // before it accepts any result.
        uploadImgAdapter.setAddViewOnClickListener(() -> Utils.useMatisse(this, REQUESTMEDIA));
    }

    @OnClick({R.id.backfillWorkOrder_OK_btn})
    public void onClick(View v) {
        // Checks run in order: an empty report blocks submission, and any picked image routes
        // through the upload. In that case finishWorkOrder is reached later from uploadImgSuccess,
        // so the request is never sent before the URLs are in the bean.
        if (TextUtils.isEmpty(backfillWorkOrder_content_edit.getText())) {
            Utils.shortToast("请填写完工报告!");
        } else if (uploadImgAdapter.getImagePaths().size() > 0) {
            //先上传图片，成功后完结工单
            workOrderBackfillPresenter.uploadImg(uploadImgAdapter.getImagePaths());
        } else {
            finishWorkOrder();
        }
    }

    private void finishWorkOrder() {
        // The report text is read when submitting, not when tapping, so with photos it holds
        // whatever the field contains when the upload returns.
        workOrderFinishBean.setDescription(backfillWorkOrder_content_edit.getText().toString());
        workOrderBackfillPresenter.finishWorkOder(workOrderFinishBean);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled picks are ignored, and a null or empty path list
        // leaves the grid unchanged.
        if (requestCode == REQUESTMEDIA && resultCode == RESULT_OK) {
            List<String> formDataList = Matisse.obtainPathResult(data);
            if (formDataList != null && formDataList.size() > 0) {
                uploadImgAdapter.updateImgList(formDataList);
            }
        }
    }

    @Override
    public void uploadImgSuccess(List<String> urls) {
        // The URLs must be stored before finishWorkOrder so they travel in the same request as the
        // description.
        workOrderFinishBean.setFileList(urls);
        finishWorkOrder();
    }

    @Override
    public void finishWorkOrderSuccess() {
        // Closes the dialog opened by showLoading on the success path; showToast closes it on the
        // message path.
        loadingDialog.dismiss();
        // RESULT_OK lets the launching screen know the order was completed.
        setResult(RESULT_OK);
        Utils.shortToast("工单已完结");
        finish();
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void showToast(String msg) {
        loadingDialog.dismiss();
        Utils.shortToast(msg);
    }
}
