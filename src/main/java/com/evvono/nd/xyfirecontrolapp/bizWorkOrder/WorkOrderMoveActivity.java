/*
 * Hands a work order over to another unit and person. onCreate seeds a WorkOrderMoveBean with the
 * order id and the logged-in user, then asks the presenter for the project's units; the first unit
 * returned is preselected and others can be picked from a popup. The recipient comes back from
 * MantenanceInspectUserListActivity through onActivityResult. The OK button checks the recipient
 * and description before the presenter submits the bean. On success the caller gets RESULT_OK and
 * the screen closes.
 */
package com.evvono.nd.xyfirecontrolapp.bizWorkOrder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.base.BaseActivity;
import com.evvono.nd.xyfirecontrolapp.base.BaseMapBean;
import com.evvono.nd.xyfirecontrolapp.bizOrgOrPerson.MantenanceInspectUserListActivity;
import com.evvono.nd.xyfirecontrolapp.bizOrgOrPerson.resultBean.InspectUserBaen;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.presenter.WorkOrderMovePresenter;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.requestBean.WorkOrderMoveBean;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.resultBean.WorkOrderDetailsBean;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.view.IWorkOrderMoveView;
import com.evvono.nd.xyfirecontrolapp.util.PopWindowUtils;
import com.evvono.nd.xyfirecontrolapp.util.Utils;

import java.util.List;

/**
 * 描述：工单移交
 */
public class WorkOrderMoveActivity extends BaseActivity implements IWorkOrderMoveView {

    @BindView(R.id.moveWorkOrder_unit_card)
    CardView moveWorkOrder_unit_card;
    @BindView(R.id.moveWorkOrder_unit_txt)
    TextView moveWorkOrder_unit_txt;
    @BindView(R.id.moveWorkOrder_person_txt)
    TextView moveWorkOrder_person_txt;
    @BindView(R.id.moveWorkOrder_content_edit)
    EditText moveWorkOrder_content_edit;
    @BindView(R.id.moveWorkOrder_OK_btn)
    Button moveWorkOrder_OK_btn;

    //选择人员的请求码
    private static final int GETPERSON = 2103;

    /**
     * Key of the unit shown in moveWorkOrder_unit_txt; stays empty until the unit list arrives and
     * is handed to the popup as the current choice.
     */
    private String pushOrgId = "";
    /**
     * Null until getAllPushOrgListSuccess runs; while null, tapping the unit label does nothing.
     */
    private List<BaseMapBean> pushUnitBeans;

    WorkOrderMovePresenter workOrderMovePresenter;
    /**
     * Request body filled step by step: ids in onCreate, recipient in onActivityResult,
     * description when OK is pressed.
     */
    WorkOrderMoveBean workOrderMoveBean;
    WorkOrderDetailsBean workOrderDetailsBean;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_work_order_move;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Used without a null check, so the caller must always pass the details under this key.
        workOrderDetailsBean = (WorkOrderDetailsBean) getIntent().getSerializableExtra("workOrderDetails");
        workOrderMovePresenter = new WorkOrderMovePresenter(this, this);

        workOrderMoveBean = new WorkOrderMoveBean();
        workOrderMoveBean.setWorkOrder_Id(workOrderDetailsBean.getId());
        // preferences is inherited from BaseActivity and supplies the operating user's id.
        workOrderMoveBean.setOpUser_Id(preferences.getLoginUserId());
        initTitle();
        workOrderMovePresenter.getPushOrgList(workOrderDetailsBean.getProject_Id());
    }

    private void initTitle() {
        setStatusBarHight(findViewById(R.id.status_bar_view));
        ImageView Left_btn = findViewById(R.id.app_title_left_btn);
        Left_btn.setOnClickListener(view -> finish());
        TextView title_txt = findViewById(R.id.app_title_txt);
        title_txt.setText("工单移交");
    }

    @OnClick({R.id.moveWorkOrder_unit_txt, R.id.moveWorkOrder_person_txt, R.id.moveWorkOrder_OK_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            //移交单位
            case R.id.moveWorkOrder_unit_txt:
                if (null != pushUnitBeans) {
                    // The popup receives the list, the current key and a callback; the callback
                    // keeps the label and pushOrgId in step.
                    PopWindowUtils.showScreenSinglePopWindow(this, moveWorkOrder_unit_card, pushUnitBeans, pushOrgId, baseMapBean -> {
                        moveWorkOrder_unit_txt.setText(baseMapBean.getValue());
                        pushOrgId = baseMapBean.getKey();
                    });
                }
                break;
            //移交人员
            case R.id.moveWorkOrder_person_txt:
                Intent intentToUser = new Intent(this, MantenanceInspectUserListActivity.class);
                intentToUser.putExtra("projectId", workOrderDetailsBean.getProject_Id());
                // The chosen person comes back in onActivityResult under the GETPERSON request
                // code.
                startActivityForResult(intentToUser, GETPERSON);
                break;
            //确认
            case R.id.moveWorkOrder_OK_btn:
                // In this code the person label is set only in onActivityResult, together with the
                // recipient id, so an empty label means no recipient has been picked yet.
                if (moveWorkOrder_person_txt.getText().toString().equals("")) {
                    Utils.shortToast("请选择移交人员!");
                } else if (TextUtils.isEmpty(moveWorkOrder_content_edit.getText())) {
                    Utils.shortToast("请填写移交说明!");
                } else {
                    workOrderMoveBean.setDescription(moveWorkOrder_content_edit.getText().toString());
                    workOrderMovePresenter.moveWorkOder(workOrderMoveBean);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or unrelated results are ignored; on success the returned InspectUserBaen
        // supplies both the shown name and the recipient id.
        if (resultCode == Activity.RESULT_OK && requestCode == GETPERSON) {
            InspectUserBaen baen = (InspectUserBaen) data.getSerializableExtra("userInspect");
            moveWorkOrder_person_txt.setText(baen.getUsersShow());
            workOrderMoveBean.setRecipientUser_Id(baen.getUser_Id());
        }
    }

    @Override
    public void getAllPushOrgListSuccess(List<BaseMapBean> baseMapBeans) {
        // The list is stored before the checks, so a null result keeps the unit popup disabled;
        // only a non-empty list preselects its first entry as the default unit.
        pushUnitBeans = baseMapBeans;
        if (baseMapBeans == null || baseMapBeans.isEmpty()) {
            return;
        }
        BaseMapBean baseMapBean = baseMapBeans.get(0);
        moveWorkOrder_unit_txt.setText(baseMapBean.getValue());
        pushOrgId = baseMapBean.getKey();
    }

    @Override
    public void operationWorkOrderSuccess() {
        loadingDialog.dismiss();
        // RESULT_OK tells the launching screen that the order was handed over.
        setResult(Activity.RESULT_OK);
        Utils.shortToast("移交成功");
        finish();
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void showToast(String msg) {
        // Also dismisses the loading dialog, because a message here can end a request that
        // showLoading started.
        loadingDialog.dismiss();
        Utils.shortToast(msg);
    }
}
