/*
 * Displays one reform record, loaded by the id passed in the launching Intent, and drives its next
 * workflow step. onCreate asks ReformDetailsPresenter for the record, and the presenter answers
 * through the IReformDetailsView callbacks. getReformDetailsSuccess stores the result in bean,
 * fills the views and picks the action buttons from the numeric status and NDPermission checks.
 * Button clicks, the three dialogs and the launched screens act on reformId and then request the
 * record again, except deletion, which closes the screen. The action buttons read bean, which only
 * getReformDetailsSuccess sets, so they rely on a completed load.
 */
package com.evvono.nd.xyfirecontrolapp.bizReform;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.base.BaseActivity;
import com.evvono.nd.xyfirecontrolapp.bizReform.adapter.ReformDetalisAdapter;
import com.evvono.nd.xyfirecontrolapp.bizReform.adapter.ReformDeviceHandleLogAdapter;
import com.evvono.nd.xyfirecontrolapp.bizReform.adapter.ReformTabAdapter;
import com.evvono.nd.xyfirecontrolapp.bizReform.presenter.ReformDetailsPresenter;
import com.evvono.nd.xyfirecontrolapp.bizReform.requestBean.ResultAuditBean;
import com.evvono.nd.xyfirecontrolapp.bizReform.requestBean.UrgingBean;
import com.evvono.nd.xyfirecontrolapp.bizReform.resultBean.ReformDetailsBean;
import com.evvono.nd.xyfirecontrolapp.bizReform.view.IReformDetailsView;
import com.evvono.nd.xyfirecontrolapp.util.DateChoiceUtils;
import com.evvono.nd.xyfirecontrolapp.util.NDPermission;
import com.evvono.nd.xyfirecontrolapp.util.Utils;
import com.evvono.nd.xyfirecontrolapp.widget.CircleImageView;
import com.evvono.nd.xyfirecontrolapp.widget.ProgressLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ReformDetailsActivity extends BaseActivity implements IReformDetailsView {
    /**
     * Switches between loading, content and error states; each reload path calls showProgress
     * before getReformDetails, and the success or fail callback then shows content or error text.
     */
    @BindView(R.id.progress_layout)
    ProgressLayout progress_layout;
    /**
     * Holds the device alarm and co-organizer fields; shown only when the record has hidden-danger
     * content and the 隐患信息 tab is selected.
     */
    @BindView(R.id.reform_info_layout)
    LinearLayout reform_info_layout;
    @BindView(R.id.device_tagName_txt)
    TextView device_tagName_txt;
    @BindView(R.id.device_tagMsg_txt)
    TextView device_tagMsg_txt;
    @BindView(R.id.device_tagLocal_txt)
    TextView device_tagLocal_txt;
    @BindView(R.id.device_alarmValue_txt)
    TextView device_alarmValue_txt;
    @BindView(R.id.device_alarmTime_txt)
    TextView device_alarmTime_txt;
    @BindView(R.id.coCompany_name_txt)
    TextView coCompany_name_txt;
    @BindView(R.id.coCompany_person_txt)
    TextView coCompany_person_txt;
    @BindView(R.id.coCompany_personPhone_txt)
    TextView coCompany_personPhone_txt;
    /**
     * Horizontal tab strip whose selection toggles between reform_info_layout and
     * reformDetails_recycler.
     */
    @BindView(R.id.reformDetails_lab_recycler)
    RecyclerView reformDetails_lab_recycler;
    /**
     * Lists bean.getItems(), the process steps of the record, refreshed on every successful load.
     */
    @BindView(R.id.reformDetails_recycler)
    RecyclerView reformDetails_recycler;
    /**
     * Lists the record's hidden-area log entries; tapping one opens another instance of this
     * activity for that entry's id.
     */
    @BindView(R.id.history_handleLog_recycler)
    RecyclerView history_handleLog_recycler;


    @BindView(R.id.reformDetals_img)
    CircleImageView reformDetals_img;
    @BindView(R.id.reformDetals_name_txt)
    TextView reformDetals_name_txt;
    @BindView(R.id.reformDetals_state_txt)
    TextView reformDetals_state_txt;
    @BindView(R.id.reformDetals_location_txt)
    TextView reformDetals_location_txt;
    @BindView(R.id.reformDetals_createTime_txt)
    TextView reformDetals_createTime_txt;
    @BindView(R.id.reformDetals_owner_txt)
    TextView reformDetals_owner_txt;
    @BindView(R.id.reformDetals_No_txt)
    TextView reformDetals_No_txt;
    @BindView(R.id.device_eventType_txt)
    TextView device_eventType_txt;
    @BindView(R.id.reformDetals_unit_txt)
    TextView reformDetals_unit_txt;
    /**
     * Filled from getSafetyRectificationStartTimeShow; its row is hidden for statuses 1 and 6.
     */
    @BindView(R.id.reformDetals_overdueTime_txt)
    TextView reformDetals_overdueTime_txt;
    @BindView(R.id.reformDetals_overdueTime_layout)
    LinearLayout reformDetals_overdueTime_layout;
    /**
     * Finish-time row, made visible only in status 6.
     */
    @BindView(R.id.reformDetals_finishTime_layout)
    LinearLayout reformDetals_finishTime_layout;
    @BindView(R.id.reformDetals_finishTime_txt)
    TextView reformDetals_finishTime_txt;


    /**
     * Its label comes from getStatusNextShow, and what a tap does depends on bean.getStatus() at
     * click time.
     */
    @BindView(R.id.reformDetails_changeState_btn)
    Button reformDetails_changeState_btn;
    @BindView(R.id.reformDetails_cancel_btn)
    Button reformDetails_cancel_btn;
    @BindView(R.id.reformDetails_co_btn)
    Button reformDetails_co_btn;

    private ReformDetailsPresenter reformDetailsPresenter;
    ReformTabAdapter reformTabAdapter;
    ReformDetalisAdapter reformDetalisAdapter;
    ReformDeviceHandleLogAdapter reformDeviceHandleLogAdapter;
    /**
     * Last loaded record: null until the first getReformDetailsSuccess, then replaced on each
     * reload.
     */
    private ReformDetailsBean bean;
    /**
     * Overwritten in onCreate by the "reformId" extra; getStringExtra yields null when the extra
     * is absent.
     */
    private String reformId = "";
    /**
     * Request codes for the screens started for a result; onActivityResult checks only resultCode,
     * so these just tag the requests.
     */
    private static final int CONFIRM = 1101;
    private static final int CoCONFIRM = 1102;
    private static final int SUBMITRESULT = 1105;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_reform_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        reformDetailsPresenter = new ReformDetailsPresenter(this, this);
        reformId = getIntent().getStringExtra("reformId");

        initTitle();
        initLayout();

        // Loading state is shown before the first request; getReformDetailsSuccess or
        // getReformDetailsFail replaces it.
        progress_layout.showProgress();
        reformDetailsPresenter.getReformDetails(reformId);
    }

    private void initTitle() {
        setStatusBarHight(findViewById(R.id.status_bar_view));
        ImageView app_title_left_btn = findViewById(R.id.app_title_left_btn);
        // Closes only this screen; records opened from the history log are separate instances, so
        // back returns to the previous record.
        app_title_left_btn.setOnClickListener(view -> ReformDetailsActivity.this.finish());

        TextView app_title_txt = findViewById(R.id.app_title_txt);
        app_title_txt.setText("安改详情");
    }

    private void initLayout() {
        // Retry on error shows the loading state again and re-requests the same reformId.
        progress_layout.setOnErrorClickListener(() -> {
            progress_layout.showProgress();
            reformDetailsPresenter.getReformDetails(reformId);
        });

        reformTabAdapter = new ReformTabAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Horizontal orientation lays the tabs out side by side in one row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        reformDetails_lab_recycler.setLayoutManager(linearLayoutManager);
        reformDetails_lab_recycler.setAdapter(reformTabAdapter);
        // Only the tab title decides the visible block; a title other than the two handled leaves
        // visibility unchanged.
        reformTabAdapter.setOnItemClickListener((index, type) -> {
            switch (type) {
                case "隐患信息":
                    reform_info_layout.setVisibility(View.VISIBLE);
                    reformDetails_recycler.setVisibility(View.GONE);
                    break;
                case "流程跟踪":
                    reform_info_layout.setVisibility(View.GONE);
                    reformDetails_recycler.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        });

        reformDetalisAdapter = new ReformDetalisAdapter(this);
        reformDetails_recycler.setLayoutManager(new LinearLayoutManager(this));
        reformDetails_recycler.setAdapter(reformDetalisAdapter);

        reformDeviceHandleLogAdapter = new ReformDeviceHandleLogAdapter(this);
        history_handleLog_recycler.setLayoutManager(new LinearLayoutManager(this));
        history_handleLog_recycler.setAdapter(reformDeviceHandleLogAdapter);
        // The lambda parameter reformId shadows the field: it is the id from the tapped log entry,
        // so the new screen loads that record, not this one.
        reformDeviceHandleLogAdapter.setOnHandleLogClickListener(reformId -> {
            Intent intent = new Intent(this, ReformDetailsActivity.class);
            intent.putExtra("reformId", reformId);
            startActivity(intent);
        });

        // Registered after the listener above, this retry re-requests the record without calling
        // showProgress first.
        progress_layout.setOnErrorClickListener(() -> reformDetailsPresenter.getReformDetails(reformId));
    }

    @OnClick({R.id.reformDetails_changeState_btn, R.id.reformDetails_co_btn, R.id.reformDetails_cancel_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.reformDetails_changeState_btn:
                // Status 1 opens ReformConfirmActivity with the project id, 2 and 3 call
                // startReform, 4 opens ReformSubmitResultActivity, 5 shows the review dialog and 7
                // the re-reform dialog; any other status does nothing. Screens started here
                // trigger a reload in onActivityResult when they return RESULT_OK.
                switch (bean.getStatus()) {
                    case 1:
                        Intent intent = new Intent(this, ReformConfirmActivity.class);
                        intent.putExtra("reformId", reformId);
                        intent.putExtra("projectId", bean.getProject_Id());
                        startActivityForResult(intent, CONFIRM);
                        break;
                    case 3://开始整改
                        reformDetailsPresenter.startReform(reformId);
                        break;
                    case 5://审核
                        showReviewDialog();
                        break;
                    case 7://重新整改
                        showReReformDialog();
                        break;
                    case 2:
                        reformDetailsPresenter.startReform(reformId);
                        break;
                    case 4://提交结果
                        Intent submitResultIntent = new Intent(this, ReformSubmitResultActivity.class);
                        submitResultIntent.putExtra("reformId", reformId);
                        startActivityForResult(submitResultIntent, SUBMITRESULT);
                        break;
                    default:
                        break;
                }
                break;
            case R.id.reformDetails_cancel_btn:
                // delReform takes a list of ids, so this record's id is wrapped in a one-element
                // list; on success delReformSuccess closes the screen.
                List<String> ids = new ArrayList<>();
                ids.add(bean.getId());
                reformDetailsPresenter.delReform(ids);
                break;
            case R.id.reformDetails_co_btn:
                // Like the confirm screen, the co-organizer screen gets both the reform and
                // project ids, and its RESULT_OK return triggers a reload.
                Intent coIntent = new Intent(this, ReformCoActivity.class);
                coIntent.putExtra("reformId", reformId);
                coIntent.putExtra("projectId", bean.getProject_Id());
                startActivityForResult(coIntent, CoCONFIRM);
                break;
        }
    }

    AlertDialog reReformDialog;

    private void showReReformDialog() {
        // Stops a second dialog from stacking when the button is tapped while one is open; a
        // dismissed dialog is rebuilt from a freshly inflated layout, so earlier input is not
        // kept.
        if (reReformDialog != null && reReformDialog.isShowing()) {
            return;
        }
        View view = View.inflate(this, R.layout.dialog_reform_rereform_layout, null);
        TextView dialog_title_txt = view.findViewById(R.id.dialog_title_txt);
        TextView dialogReform_time_txt = view.findViewById(R.id.dialogReform_time_txt);
        Button dialog_OK_btn = view.findViewById(R.id.dialog_OK_btn);
        Button dialog_CANCEL_btn = view.findViewById(R.id.dialog_CANCEL_btn);

        dialog_title_txt.setText("重新整改");

        // The picker callback gives a millisecond time, which is wrapped in a Date and formatted
        // by getDateToYMD; that displayed text is exactly what confirmReReform later sends.
        dialogReform_time_txt.setOnClickListener(view1 -> DateChoiceUtils.showChocieYMDialog(this,
                time -> dialogReform_time_txt.setText(DateChoiceUtils.getDateToYMD(new Date(time)))));

        // OK leaves the dialog open: confirmReReformSuccess dismisses it, while
        // confirmReReformFail only toasts, so the chosen date stays for another try.
        dialog_OK_btn.setOnClickListener(view1 -> {
            if (TextUtils.isEmpty(dialogReform_time_txt.getText())) {
                Utils.shortToast("请选择计划完成时间!");
                return;
            }
            reformDetailsPresenter.confirmReReform(reformId, dialogReform_time_txt.getText().toString());
        });

        dialog_CANCEL_btn.setOnClickListener(view1 -> reReformDialog.dismiss());

        reReformDialog = new AlertDialog.Builder(this, R.style.MyDialog).create();
        reReformDialog.setView(view);
        reReformDialog.show();
        // Window attributes are changed after show(), widening the dialog to full width with its
        // height fitted to its content.
        WindowManager.LayoutParams params = reReformDialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        reReformDialog.getWindow().setAttributes(params);
    }

    AlertDialog urgingDialog;

    private void showUrgingDialog() {
        if (urgingDialog != null && urgingDialog.isShowing()) {
            return;
        }

        View view = View.inflate(this, R.layout.dialog_reform_urging_layout, null);
        TextView dialog_title_txt = view.findViewById(R.id.dialog_title_txt);
        EditText dialog_mark_edit = view.findViewById(R.id.dialog_mark_edit);
        Button dialog_OK_btn = view.findViewById(R.id.dialog_OK_btn);
        Button dialog_CANCEL_btn = view.findViewById(R.id.dialog_CANCEL_btn);

        dialog_title_txt.setText("安改催办");

        // Sends whatever remark was typed, empty included, and dismisses at once without waiting
        // for the request; urgingSuccess then reloads the record.
        dialog_OK_btn.setOnClickListener(view1 -> {
            UrgingBean urgingBean = new UrgingBean();
            urgingBean.setParentId(reformId);
            urgingBean.setContent(dialog_mark_edit.getText().toString());
            reformDetailsPresenter.urging(urgingBean);
            urgingDialog.dismiss();
        });

        dialog_CANCEL_btn.setOnClickListener(view1 -> urgingDialog.dismiss());

        urgingDialog = new AlertDialog.Builder(this, R.style.MyDialog).create();
        urgingDialog.setView(view);
        urgingDialog.show();
        WindowManager.LayoutParams params = urgingDialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        urgingDialog.getWindow().setAttributes(params);
    }

    AlertDialog reviewDialog;

    private void showReviewDialog() {
        if (reviewDialog != null && reviewDialog.isShowing()) {
            return;
        }

        View view = View.inflate(this, R.layout.dialog_reform_review_layout, null);
        TextView dialog_title_txt = view.findViewById(R.id.dialog_title_txt);
        EditText dialog_mark_edit = view.findViewById(R.id.dialog_mark_edit);
        Button dialog_adopt_btn = view.findViewById(R.id.dialog_adopt_btn);
        Button dialog_refuse_btn = view.findViewById(R.id.dialog_refuse_btn);
        Button dialog_CANCEL_btn = view.findViewById(R.id.dialog_CANCEL_btn);

        dialog_title_txt.setText("结果审核");

        // Adopt and refuse build the same ResultAuditBean and differ only in setConfirmAudit true
        // or false; both demand a non-empty remark and dismiss before the result arrives.
        dialog_adopt_btn.setOnClickListener(view1 -> {
            if (dialog_mark_edit.getText().toString().equals("")) {
                Utils.shortToast("请填写审核意见!");
                return;
            }
            ResultAuditBean auditBean = new ResultAuditBean();
            auditBean.setParentId(reformId);
            auditBean.setContent(dialog_mark_edit.getText().toString());
            auditBean.setConfirmAudit(true);
            reformDetailsPresenter.resultAudit(auditBean);
            reviewDialog.dismiss();
        });

        dialog_refuse_btn.setOnClickListener(view1 -> {
            if (dialog_mark_edit.getText().toString().equals("")) {
                Utils.shortToast("请填写审核意见!");
                return;
            }
            ResultAuditBean auditBean = new ResultAuditBean();
            auditBean.setParentId(reformId);
            auditBean.setContent(dialog_mark_edit.getText().toString());
            auditBean.setConfirmAudit(false);
            reformDetailsPresenter.resultAudit(auditBean);
            reviewDialog.dismiss();
        });

        dialog_CANCEL_btn.setOnClickListener(view1 -> reviewDialog.dismiss());

        reviewDialog = new AlertDialog.Builder(this, R.style.MyDialog).create();
        reviewDialog.setView(view);
        reviewDialog.show();
        // Same widening as the other dialogs, applied after show() so the window exists.
        WindowManager.LayoutParams params = reviewDialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        reviewDialog.getWindow().setAttributes(params);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is checked, so RESULT_OK from any of the three launched screens reloads
        // the record; other results leave the screen as it is.
        switch (resultCode) {
            case RESULT_OK:
                progress_layout.showProgress();
                reformDetailsPresenter.getReformDetails(reformId);
                break;
            default:
                break;
        }
    }

    @Override
    public void getReformDetailsSuccess(ReformDetailsBean bean) {
        // Stored first because onClick later reads the status, project id and id from this bean.
        this.bean = bean;
        progress_layout.showContent();
        reformDetals_name_txt.setText(bean.getTheme());
        reformDetals_state_txt.setText(bean.getStatusShow());
        reformDetals_location_txt.setText(bean.getProjectShow());
        reformDetals_createTime_txt.setText(bean.getInputTimeShow());
        reformDetals_owner_txt.setText(bean.getOperatorShow());
        reformDetals_No_txt.setText(bean.getNo());
        reformDetals_unit_txt.setText(bean.getCoOrganizerShow());
        reformDetails_changeState_btn.setText(bean.getStatusNextShow());
        // The overdue row is hidden for statuses 1 and 6; any other status, unknown values
        // included, shows it with the rectification start time.
        if (bean.getStatus() == 1 || bean.getStatus() == 6) {
            reformDetals_overdueTime_layout.setVisibility(View.GONE);
        } else {
            reformDetals_overdueTime_layout.setVisibility(View.VISIBLE);
            reformDetals_overdueTime_txt.setText(bean.getSafetyRectificationStartTimeShow());
        }
        // With no hidden-danger content the tab strip and info block are hidden and only the
        // process list shows, and the device and co-organizer fields are left unfilled.
        if (bean.getHiddenDangerContent() == null || bean.getHiddenDangerContent().equals("") || bean.equals("")) {
            reformDetails_lab_recycler.setVisibility(View.GONE);
            reform_info_layout.setVisibility(View.GONE);
            reformDetails_recycler.setVisibility(View.VISIBLE);
        } else {
            reformDetails_lab_recycler.setVisibility(View.VISIBLE);
            // Re-applies the currently selected tab after each reload, so the tab the user picked
            // survives the refresh.
            switch (reformTabAdapter.getSelectTitle()) {
                case "隐患信息":
                    reform_info_layout.setVisibility(View.VISIBLE);
                    reformDetails_recycler.setVisibility(View.GONE);
                    break;
                case "流程跟踪":
                    reform_info_layout.setVisibility(View.GONE);
                    reformDetails_recycler.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
            device_tagName_txt.setText(bean.getDeviceReformCommitBean().getEquipmentName());
            device_tagMsg_txt.setText(bean.getDeviceReformCommitBean().getAlarmMsg());
            device_tagLocal_txt.setText(bean.getDeviceReformCommitBean().getEquipmentPosition());
            device_alarmValue_txt.setText(bean.getDeviceReformCommitBean().getAlarmValue());
            // getAlarmEventTypeColor supplies a color resource id, resolved here and shared by the
            // alarm value and event type texts.
            device_alarmValue_txt.setTextColor(getResources().getColor(bean.getDeviceReformCommitBean().getAlarmEventTypeColor()));
            device_eventType_txt.setText(bean.getDeviceReformCommitBean().getEventTypeStr());
            device_eventType_txt.setTextColor(getResources().getColor(bean.getDeviceReformCommitBean().getAlarmEventTypeColor()));
            device_alarmTime_txt.setText(bean.getDeviceReformCommitBean().getAlarmTime());
            coCompany_name_txt.setText(bean.getCoOrganizerShow());
            coCompany_person_txt.setText(bean.getSafeLeaderShow());
            coCompany_personPhone_txt.setText(bean.getSafeLeaderPhone());
            // The listener is set again on each load, so it dials the phone number from the
            // current bean.
            coCompany_personPhone_txt.setOnClickListener(view -> Utils.callTelPage(this, bean.getSafeLeaderPhone()));
            reformDeviceHandleLogAdapter.update(bean.getHiddenAreaLogList());
        }
        // Every action control is hidden first, so nothing from a previous status remains; the
        // switch then shows only what the new status and permissions allow.
        reformDetails_changeState_btn.setVisibility(View.GONE);
        reformDetals_finishTime_layout.setVisibility(View.GONE);
        reformDetails_cancel_btn.setVisibility(View.GONE);
        reformDetails_co_btn.setVisibility(View.GONE);
        switch (bean.getStatus()) {
            case 1:
                if (NDPermission.isCanConfirmSafetyRectification()) {
                    reformDetails_changeState_btn.setVisibility(View.VISIBLE);
                }
                // only the creator of a reform with no further steps may cancel it
                if (bean.getItems().size() == 1 && preferences.getLoginUserId().equals(bean.getItems().get(bean.getItems().size() - 1)
                        .getData().getOperatorId())) {
                    reformDetails_cancel_btn.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                // In status 2 only the co-organizer button can appear; the change-state button
                // stays hidden.
                if (NDPermission.isCanConfirmCo()) {
                    reformDetails_co_btn.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                // For statuses 3, 4 and 7, isCanReform gets this record's safety leader id, so
                // whether the button shows depends on who is responsible for this record.
                if (NDPermission.isCanReform(bean.getSafeLeader_Id())) {
                    reformDetails_changeState_btn.setVisibility(View.VISIBLE);
                }
                break;
            case 4:
                if (NDPermission.isCanReform(bean.getSafeLeader_Id())) {
                    reformDetails_changeState_btn.setVisibility(View.VISIBLE);
                }
                break;
            case 5:
                if (NDPermission.isCanToExamineReform()) {
                    reformDetails_changeState_btn.setVisibility(View.VISIBLE);
                }
                break;
            case 6:
                // Status 6 is the only case that shows the finish time, and it offers no action
                // button.
                reformDetails_changeState_btn.setVisibility(View.GONE);
                reformDetals_finishTime_layout.setVisibility(View.VISIBLE);
                reformDetals_finishTime_txt.setText(bean.getFinishTimeShow());
                break;
            case 7:
                if (NDPermission.isCanReform(bean.getSafeLeader_Id())) {
                    reformDetails_changeState_btn.setVisibility(View.VISIBLE);
                }
                break;
            // Status 9 keeps every action control hidden from the reset above.
            case 9:
                break;
            default:
                reformDetails_changeState_btn.setVisibility(View.GONE);
                break;
        }
        // The process list is refreshed for every status, even when it is hidden behind the info
        // tab.
        reformDetalisAdapter.update(bean.getItems());
        //催办
        ImageView urging_img = findViewById(R.id.app_title_right_img);
        // The title bar's right image is reused as the urging entry; it is set on every load and
        // shown only when isCanUrging is true.
        urging_img.setImageResource(R.drawable.shape_title_msg);
        urging_img.setVisibility(bean.isCanUrging() ? View.VISIBLE : View.GONE);
        urging_img.setOnClickListener(view -> showUrgingDialog());
    }

    @Override
    public void getReformDetailsFail(String msg) {
        // The error text appears inside progress_layout, whose error click listener retries the
        // load.
        progress_layout.showErrorText(msg);
    }

    @Override
    public void delReformSuccess() {
        // After deletion there is no record to show, so the screen closes instead of reloading.
        loadingDialog.dismiss();
        finish();
    }

    @Override
    public void startReformSuccess() {
        // Each successful action dismisses the loading dialog and then reloads the record, so the
        // status and buttons reflect the server's new state.
        loadingDialog.dismiss();
        progress_layout.showProgress();
        reformDetailsPresenter.getReformDetails(reformId);
    }

    @Override
    public void urgingSuccess() {
        loadingDialog.dismiss();
        progress_layout.showProgress();
        reformDetailsPresenter.getReformDetails(reformId);
    }

    @Override
    public void confirmReReformSuccess() {
        loadingDialog.dismiss();
        // The dialog may already be gone, so it is checked before being dismissed.
        if (reReformDialog != null && reReformDialog.isShowing()) {
            reReformDialog.dismiss();
        }
        progress_layout.showProgress();
        reformDetailsPresenter.getReformDetails(reformId);
    }

    @Override
    public void confirmReReformFail(String msg) {
        // Failure keeps the re-reform dialog open and shows the server message as a toast.
        loadingDialog.dismiss();
        Utils.shortToast(msg);
    }

    @Override
    public void resultAuditSuccess() {
        loadingDialog.dismiss();
        progress_layout.showProgress();
        reformDetailsPresenter.getReformDetails(reformId);
    }


    @Override
    public void showLoading() {
        // loadingDialog belongs to BaseActivity; each action callback in this class dismisses it.
        loadingDialog.show();
    }

    @Override
    public void showToast(String msg) {
        loadingDialog.dismiss();
    }
}
