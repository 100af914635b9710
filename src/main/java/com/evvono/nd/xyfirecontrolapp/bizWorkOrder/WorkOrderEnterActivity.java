/*
 * Records a work order's site entry: an entry note, a planned completion date and optional photos.
 * onCreate takes the order and an optional IoT device record from the intent and seeds a
 * WorkOrderEntryBean with the order id and the logged-in user id. initLayout fills the header,
 * prefills the date from the order and wires the photo grid. On confirm, photos are uploaded first
 * and uploadImgSuccess then calls entryWorkOrder; with no photos, entryWorkOrder runs at once.
 * entryWorkOrder reads the date and note text at that moment and hands the bean to the presenter,
 * and operationWorkOrderSuccess returns RESULT_OK and closes the screen.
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
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.presenter.WorkOrderEnterPresenter;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.requestBean.WorkOrderEntryBean;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.resultBean.IOTWorkOrderDetailsBean;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.resultBean.WorkOrderDetailsBean;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.view.IWorkOrderEnterView;
import com.evvono.nd.xyfirecontrolapp.util.DateChoiceUtils;
import com.evvono.nd.xyfirecontrolapp.util.Utils;
import com.zhihu.matisse.Matisse;

import java.util.Date;
import java.util.List;

/**
 * 描述：工单进场
 */
public class WorkOrderEnterActivity extends BaseActivity implements IWorkOrderEnterView {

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
    @BindView(R.id.enterWorkOrder_date_txt)
    TextView enterWorkOrder_date_txt;
    @BindView(R.id.enterWorkOrder_content_edit)
    EditText enterWorkOrder_content_edit;
    @BindView(R.id.enterWorkOrder_upImage_recycler)
    RecyclerView enterWorkOrder_upImage_recycler;
    @BindView(R.id.enterWorkOrder_OK_btn)
    Button enterWorkOrder_OK_btn;

    //照片选择的请求码
    private static final int REQUESTMEDIA = 3101;
    /**
     * Holds the picked local image paths; whether getImagePaths is empty decides if confirming
     * uploads first.
     */
    UploadImgAdapter uploadImgAdapter;

    WorkOrderEnterPresenter workOrderEnterPresenter;
    /**
     * Filled in stages: ids in onCreate, the file list after an upload, and the date and note only
     * in entryWorkOrder.
     */
    WorkOrderEntryBean workOrderEntryBean;
    WorkOrderDetailsBean workOrderDetailsBean;
    /**
     * Null for orders opened without the IOTWorkOrderDetails extra; its presence alone decides
     * whether the device section shows.
     */
    IOTWorkOrderDetailsBean IOTdetailsBean;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_work_order_enter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The workOrderDetails extra is required, because its id is read a few lines below.
        workOrderDetailsBean = (WorkOrderDetailsBean) getIntent().getSerializableExtra("workOrderDetails");
        IOTdetailsBean = (IOTWorkOrderDetailsBean) getIntent().getSerializableExtra("IOTWorkOrderDetails");
        workOrderEnterPresenter = new WorkOrderEnterPresenter(this, this);
        workOrderEntryBean = new WorkOrderEntryBean();
        workOrderEntryBean.setWorkOrder_Id(workOrderDetailsBean.getId());
        workOrderEntryBean.setOpUser_Id(preferences.getLoginUserId());
        initTitle();
        initLayout();
    }

    private void initTitle() {
        setStatusBarHight(findViewById(R.id.status_bar_view));
        findViewById(R.id.app_title_left_btn).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.app_title_txt)).setText("工单进场");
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
        // The date label starts with the order's current planned completion text; if the user
        // never picks a date, that same text is what entryWorkOrder submits.
        enterWorkOrder_date_txt.setText(workOrderDetailsBean.getPlannedCompletionTimeShow());

        //图片上传
        uploadImgAdapter = new UploadImgAdapter(this);
        enterWorkOrder_upImage_recycler.setLayoutManager(new GridLayoutManager(this, 4));
        enterWorkOrder_upImage_recycler.setAdapter(uploadImgAdapter);
        // The add cell opens the picker with REQUESTMEDIA, the code onActivityResult checks for.
        uploadImgAdapter.setAddViewOnClickListener(() -> Utils.useMatisse(this, REQUESTMEDIA));
    }

    @OnClick({R.id.enterWorkOrder_date_txt, R.id.enterWorkOrder_OK_btn})
    public void onClick(View v) {
        // One handler serves both bound views, split by view id.
        switch (v.getId()) {
            //计划完成日期
            case R.id.enterWorkOrder_date_txt:
                // The picker's callback replaces the label with the chosen millis formatted by
                // getDateToYMD. Nothing else stores the date, so the label is its only record
                // until submission.
                DateChoiceUtils.showChocieYMDialog(this, timeMillis ->
                        enterWorkOrder_date_txt.setText(DateChoiceUtils.getDateToYMD(new Date(timeMillis))));
                break;
            case R.id.enterWorkOrder_OK_btn:
                // Only the note is checked for emptiness; the date goes out as displayed, and any
                // picked image diverts the flow through upload before entryWorkOrder.
                if (TextUtils.isEmpty(enterWorkOrder_content_edit.getText())) {
                    Utils.shortToast("请填写进场说明!");
                } else if (uploadImgAdapter.getImagePaths().size() > 0) {
                    workOrderEnterPresenter.uploadImg(uploadImgAdapter.getImagePaths());
                } else {
                    entryWorkOrder();
                }
                break;
        }
    }

    private void entryWorkOrder() {
        // Both values are read from the views at submit time, so with photos they reflect any
        // edits made while the upload ran.
        workOrderEntryBean.setPlannedCompletionTime(enterWorkOrder_date_txt.getText().toString());
        workOrderEntryBean.setDescription(enterWorkOrder_content_edit.getText().toString());
        workOrderEnterPresenter.entryWorkOder(workOrderEntryBean);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled picks are ignored, and a null or empty result leaves
        // the grid unchanged.
        if (requestCode == REQUESTMEDIA && resultCode == RESULT_OK) {
            List<String> formDataList = Matisse.obtainPathResult(data);
            if (formDataList != null && formDataList.size() > 0) {
                uploadImgAdapter.updateImgList(formDataList);
            }
        }
    }

    @Override
    public void uploadImgSuccess(List<String> urls) {
        // The URLs must be set before entryWorkOrder so they go out in the same request.
        workOrderEntryBean.setFileList(urls);
        entryWorkOrder();
    }

    @Override
    public void operationWorkOrderSuccess() {
        // Closes the loading dialog on success; showToast closes it on the message path.
        loadingDialog.dismiss();
        // RESULT_OK tells the launching screen that the entry went through.
        setResult(RESULT_OK);
        Utils.shortToast("进场成功");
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
