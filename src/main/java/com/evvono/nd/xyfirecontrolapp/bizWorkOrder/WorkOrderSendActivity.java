/*
 * Collects what is needed to dispatch one work order and submits it through the presenter.
 * onCreate reads the work order details from the intent, seeds the request bean with the order id
 * and the order's creator as operating user, then asks the presenter for the dispatch units of the
 * order's project; getAllPushOrgListSuccess fills the unit picker. The person row opens a user
 * list for the same project, and onActivityResult writes the chosen user into the request bean.
 * The OK button checks person and description, copies date and description into the bean and sends
 * it; operationWorkOrderSuccess returns RESULT_OK and closes the screen.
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
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.presenter.WorkOrderSendPresenter;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.requestBean.WorkOrderSendBean;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.resultBean.WorkOrderDetailsBean;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.view.IWorkOrderSendView;
import com.evvono.nd.xyfirecontrolapp.util.DateChoiceUtils;
import com.loper7.date_time_picker.dialog.CardDatePickerDialog;
import com.evvono.nd.xyfirecontrolapp.util.PopWindowUtils;
import com.evvono.nd.xyfirecontrolapp.util.Utils;

import java.util.Date;
import java.util.List;

/**
 * 描述：工单派发
 */
public class WorkOrderSendActivity extends BaseActivity implements IWorkOrderSendView{

    @BindView(R.id.sendWorkOrder_unit_card)
    CardView sendWorkOrder_unit_card;
    @BindView(R.id.sendWorkOrder_unit_txt)
    TextView sendWorkOrder_unit_txt;
    @BindView(R.id.sendWorkOrder_person_txt)
    TextView sendWorkOrder_person_txt;
    @BindView(R.id.sendWorkOrder_content_edit)
    EditText sendWorkOrder_content_edit;
    @BindView(R.id.sendWorkOrder_date_txt)
    TextView sendWorkOrder_date_txt;
    @BindView(R.id.sendWorkOrder_OK_btn)
    Button sendWorkOrder_OK_btn;


    /**
     * Key of the selected dispatch unit. It is empty until the unit list loads or the user picks
     * one, and it is passed back to the popup as the current choice.
     */
    private String pushOrgId = "";
    /**
     * Project of the work order, forwarded to the user list screen as its projectId extra.
     */
    private String projectId = "";

    /**
     * Request code that lets onActivityResult recognize the reply from the user list screen.
     */
    private static final int GETPERSON = 2102;

    /**
     * Units from the presenter. While this is still null, taps on the unit row do nothing.
     */
    private List<BaseMapBean> pushUnitBeans;

    WorkOrderSendPresenter workOrderSendPresenter;

    /**
     * Request built up over the screen's lifetime: ids in onCreate, recipient in onActivityResult,
     * and date and description when OK is pressed.
     */
    WorkOrderSendBean workOrderSendBean;
    WorkOrderDetailsBean workOrderDetailsBean;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_work_order_send;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The caller must supply the details under the workOrderDetails key; every later step
        // reads from them.
        workOrderDetailsBean = (WorkOrderDetailsBean) getIntent().getSerializableExtra("workOrderDetails");

        workOrderSendPresenter = new WorkOrderSendPresenter(this,this);

        workOrderSendBean = new WorkOrderSendBean();
        workOrderSendBean.setWorkOrder_Id(workOrderDetailsBean.getId());
        workOrderSendBean.setOpUser_Id(workOrderDetailsBean.getCreateUser_Id());
        projectId = workOrderDetailsBean.getProject_Id();
        initTitle();
        // Loading the units is asynchronous; the result arrives in getAllPushOrgListSuccess.
        workOrderSendPresenter.getPushOrgList(workOrderDetailsBean.getProject_Id());
    }

    private void initTitle() {
        setStatusBarHight(findViewById(R.id.status_bar_view));
        ImageView Left_btn = findViewById(R.id.app_title_left_btn);
        Left_btn.setOnClickListener(view -> finish());
        TextView title_txt = findViewById(R.id.app_title_txt);
        title_txt.setText("工单派发");
    }

    @OnClick({R.id.sendWorkOrder_date_txt, R.id.sendWorkOrder_OK_btn,R.id.sendWorkOrder_unit_txt,R.id.sendWorkOrder_person_txt})
    public void onClick(View v){
        switch (v.getId()){
            //计划完成日期
            case R.id.sendWorkOrder_date_txt:
                // The picker returns epoch milliseconds, which are formatted here as a
                // year-month-day string that is later sent as the planned completion time.
                DateChoiceUtils.showChocieYMDialog(this,new CardDatePickerDialog.OnChooseListener(){
                    @Override
                    public void onChoose(long timeMask) {
                        sendWorkOrder_date_txt.setText(DateChoiceUtils.getDateToYMD(new Date(timeMask)));
                    }
                });
                break;
            case R.id.sendWorkOrder_unit_txt:
                // Tapping before the unit list has arrived does nothing.
                if(null != pushUnitBeans){
                    // The popup anchors on the card and marks pushOrgId as selected; a choice
                    // updates both the shown text and the stored key.
                    PopWindowUtils.showScreenSinglePopWindow(this, sendWorkOrder_unit_card, pushUnitBeans, pushOrgId, new PopWindowUtils.OnPopWindowSingleChoiceListener() {
                        @Override
                        public void onChoiceClick(BaseMapBean baseMapBean) {
                            sendWorkOrder_unit_txt.setText(baseMapBean.getValue());
                            pushOrgId = baseMapBean.getKey();
                        }
                    });
                }
                break;
            case R.id.sendWorkOrder_person_txt:
                Intent intentToUser = new Intent(this, MantenanceInspectUserListActivity.class);
                intentToUser.putExtra("projectId",projectId);
                // The reply comes back to onActivityResult under GETPERSON.
                startActivityForResult(intentToUser,GETPERSON);
                break;
            //确认
            case R.id.sendWorkOrder_OK_btn:
                //派发人员验证
                if(sendWorkOrder_person_txt.getText().toString().equals("")){
                    Utils.shortToast("请选择派发人员!");
                }else if(TextUtils.isEmpty(sendWorkOrder_content_edit.getText())){
                    Utils.shortToast("请填写派发说明!");
                }else{
                    // The date is not checked, so whatever the date text holds, including an empty
                    // string, is sent.
                    workOrderSendBean.setPlannedCompletionTime(sendWorkOrder_date_txt.getText().toString());
                    workOrderSendBean.setDescription(sendWorkOrder_content_edit.getText().toString());
                    // The presenter reports back through operationWorkOrderSuccess or showToast.
                    workOrderSendPresenter.sendWorkOder(workOrderSendBean);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled return leaves the current person and the bean unchanged.
        if (resultCode == Activity.RESULT_OK){
            switch (requestCode){
                case GETPERSON:
                    // The user list returns its pick as a serializable under userInspect; the
                    // display text and the recipient id are set together so they stay in step.
                    InspectUserBaen baen = (InspectUserBaen) data.getSerializableExtra("userInspect");
                    sendWorkOrder_person_txt.setText(baen.getUsersShow());
                    workOrderSendBean.setRecipientUser_Id(baen.getUser_Id());
                    break;
            }
        }
    }

    @Override
    public void getAllPushOrgListSuccess(List<BaseMapBean> baseMapBeans) {
        // The list is stored even when it is empty, so the unit popup can still open; only a null
        // result keeps the popup disabled.
        pushUnitBeans = baseMapBeans;
        if (baseMapBeans == null || baseMapBeans.isEmpty()) {
            return;
        }
        // The first unit is preselected, so a dispatch can go out without the user opening the
        // popup.
        BaseMapBean baseMapBean = pushUnitBeans.get(0);
        sendWorkOrder_unit_txt.setText(baseMapBean.getValue());
        pushOrgId = baseMapBean.getKey();
    }

    @Override
    public void operationWorkOrderSuccess() {
        // Closes the loading dialog that showLoading opened for the request.
        loadingDialog.dismiss();
        // RESULT_OK tells the launching screen that the order was dispatched.
        setResult(Activity.RESULT_OK);
        Utils.shortToast("派发成功");
        finish();
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void showToast(String msg) {
        // Any message from the presenter ends the pending load before the text is shown.
        loadingDialog.dismiss();
        Utils.shortToast(msg);
    }
}
