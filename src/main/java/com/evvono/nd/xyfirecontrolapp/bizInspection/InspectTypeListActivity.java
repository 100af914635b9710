/*
 * Shows one inspection task, named by the "inspectTaskId" extra, with its header details and a
 * list of item types. Each onResume, and each error retry, asks the presenter to reload.
 * getInspectTaskTypeListSuccess fills the header and list and decides from the task state, the
 * user's permission and membership whether to show the join and finish buttons. Joining opens a
 * dialog that picks NFC (request 1003) or QR scanning (request 1002, after camera permission). The
 * scanned code comes back in onActivityResult and goes to the presenter's joinTask. Successful
 * join or finish reloads the task so the buttons reflect the new state.
 */
package com.evvono.nd.xyfirecontrolapp.bizInspection;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.base.BaseActivity;
import com.evvono.nd.xyfirecontrolapp.bizInspection.adapter.InspectTypeListAdapter;
import com.evvono.nd.xyfirecontrolapp.bizInspection.presenter.InspectTypePresenter;
import com.evvono.nd.xyfirecontrolapp.bizInspection.resultBean.InspectTaskTypeListBean;
import com.evvono.nd.xyfirecontrolapp.bizInspection.resultBean.InspectTaskUserBean;
import com.evvono.nd.xyfirecontrolapp.bizInspection.view.IInspectTypeListView;
import com.evvono.nd.xyfirecontrolapp.qrcode.NFCScanActivity;
import com.evvono.nd.xyfirecontrolapp.qrcode.QrCodeActivity;
import com.evvono.nd.xyfirecontrolapp.util.NDPermission;
import com.evvono.nd.xyfirecontrolapp.util.Utils;
import com.evvono.nd.xyfirecontrolapp.widget.CircleImageView;
import com.evvono.nd.xyfirecontrolapp.widget.ProgressLayout;

import io.reactivex.functions.Consumer;

//定检任务-任务详情页面
public class InspectTypeListActivity extends BaseActivity implements IInspectTypeListView {
    @BindView(R.id.progress_layout)
    ProgressLayout progress_layout;
    @BindView(R.id.inspect_img)
    CircleImageView inspect_img;
    @BindView(R.id.inspectType_title_txt)
    TextView inspectType_title_txt;
    @BindView(R.id.inspectType_progress_txt)
    TextView inspectType_progress_txt;
    @BindView(R.id.inspectType_location_txt)
    TextView inspectType_location_txt;
    @BindView(R.id.inspectType_joinUser_txt)
    TextView inspectType_joinUser_txt;

    @BindView(R.id.inspectType_overdueTime_txt)
    TextView inspectType_overdueTime_txt;
    @BindView(R.id.inspectType_finishTime_txt)
    TextView inspectType_finishTime_txt;
    @BindView(R.id.inspectType_finishTime_layout)
    LinearLayout inspectType_finishTime_layout;
    @BindView(R.id.inspectType_owner_txt)
    TextView inspectType_owner_txt;

    @BindView(R.id.inspectType_recycler)
    RecyclerView inspectType_recycler;
    InspectTypeListAdapter inspectTypeListAdapter;

    @BindView(R.id.inspectDetails_finish_btn)
    Button inspectDetails_finish_btn;
    @BindView(R.id.inspectDetails_joinTask_btn)
    Button inspectDetails_joinTask_btn;

    InspectTypePresenter inspectTypePresenter;
    /**
     * May become null if the extra is absent, since getStringExtra replaces the empty default.
     */
    String inspectTaskId = "";
    /**
     * Chooses the title and is passed on to the permission check and to the details screen.
     */
    private boolean isMaintenance = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inspectTaskId = getIntent().getStringExtra("inspectTaskId");
        isMaintenance = getIntent().getBooleanExtra("isMaintenance", false);
        inspectTypePresenter = new InspectTypePresenter(this, this);
        initTitle();
        initLayout();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_inspect_type_list;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the task after returning from the details or scan
        // screens.
        progress_layout.showProgress();
        inspectTypePresenter.getInspectTypeList(inspectTaskId);
    }

    private void initTitle() {
        setStatusBarHight(findViewById(R.id.status_bar_view));
        ImageView back_img = findViewById(R.id.app_title_left_btn);
        back_img.setOnClickListener(v -> finish());
        TextView title_txt = findViewById(R.id.app_title_txt);
        if (isMaintenance) {
            title_txt.setText("定检详情");
        } else {
            title_txt.setText("巡检详情");

        }
    }

    private void initLayout() {
        // Tapping the error view retries the same load.
        progress_layout.setOnErrorClickListener(() -> {
            progress_layout.showProgress();
            inspectTypePresenter.getInspectTypeList(inspectTaskId);
        });

        inspectTypeListAdapter = new InspectTypeListAdapter(this);
        inspectType_recycler.setLayoutManager(new LinearLayoutManager(this));
        inspectType_recycler.setAdapter(inspectTypeListAdapter);

        // The clicked index is passed on as "classBeanIndex" together with the task id, so the
        // details screen can find the item type.
        inspectTypeListAdapter.setOnItemClickListener(index -> {
            Intent intent = new Intent(this, InspectDetailsActivity.class);
            intent.putExtra("classBeanIndex", index);
            intent.putExtra("inspectTaskId", inspectTaskId);
            //inspectType_overdueTime_txt获取的是过期时间 传的却叫cycle
            intent.putExtra("cycle",inspectType_overdueTime_txt.getText().toString());
            intent.putExtra("isMaintenance", isMaintenance);
            startActivity(intent);
        });
    }

    @OnClick({R.id.inspectDetails_joinTask_btn, R.id.inspectDetails_finish_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.inspectDetails_joinTask_btn:
                showScanTypeDialog();
                break;
            case R.id.inspectDetails_finish_btn:
                inspectTypePresenter.finishInspectTask(inspectTaskId);
                break;
        }
    }

    AlertDialog scanTypeDialog;

    private void showScanTypeDialog() {
        // Prevents stacking a second dialog while one is still showing.
        if (scanTypeDialog != null && scanTypeDialog.isShowing()) return;
        //获取xml文件布局
        View scanTypeView = View.inflate(this, R.layout.dialog_pro_register_layout, null);
        TextView dialog_title_txt = scanTypeView.findViewById(R.id.dialog_title_txt);
        TextView dialog_regByNFC_txt = scanTypeView.findViewById(R.id.dialog_regByNFC_txt);
        TextView dialog_regByScan_txt = scanTypeView.findViewById(R.id.dialog_regByScan_txt);
        Button dialog_CANCEL_btn = scanTypeView.findViewById(R.id.dialog_CANCEL_btn);

        dialog_title_txt.setText("扫码方式");
        dialog_regByNFC_txt.setOnClickListener(v -> {
            // Request code 1003 marks an NFC scan; onActivityResult treats it the same as a QR
            // scan.
            startActivityForResult(new Intent(this, NFCScanActivity.class), 1003);
            scanTypeDialog.dismiss();
        });
        dialog_regByScan_txt.setOnClickListener(v -> {
            // If camera permission is denied, nothing happens and the dialog stays open.
            RxPermissions rxPermissions = new RxPermissions(this);
            rxPermissions
                    .request(Manifest.permission.CAMERA)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            if (aBoolean) {
                                Intent intent = new Intent(InspectTypeListActivity.this, QrCodeActivity.class);
                                startActivityForResult(intent, 1002);
                                scanTypeDialog.dismiss();
                            }
                        }
                    });
        });
        dialog_CANCEL_btn.setOnClickListener(v -> scanTypeDialog.dismiss());
        // The listeners above read the scanTypeDialog field when clicked, and it is assigned here
        // before the dialog is shown, so it is set before any click.
        scanTypeDialog = new AlertDialog.Builder(this, R.style.MyDialog).create();
        scanTypeDialog.setView(scanTypeView);
        scanTypeDialog.show();
        //设置对话框宽高
        WindowManager.LayoutParams params = scanTypeDialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.FILL_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        scanTypeDialog.getWindow().setAttributes(params);

    }

    //回调函数拿到扫码结果
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both scan screens return the code under "scanCode", so one branch serves both; other
        // request codes and cancelled results are ignored.
        if (resultCode == RESULT_OK && (requestCode == 1002 || requestCode == 1003)) {
            String nfcStr = data.getStringExtra("scanCode");
            inspectTypePresenter.joinTask(inspectTaskId, nfcStr, preferences.getLoginUserId());
        }
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void showToast(String msg) {
        // Messages also dismiss the loading dialog, so a failed join or finish ends the spinner.
        Utils.shortToast(msg);
        loadingDialog.dismiss();
    }

    @Override
    public void getInspectTaskTypeListSuccess(InspectTaskTypeListBean typeListBean) {
        progress_layout.showContent();

        // Always the default project icon; no image is loaded from the task.
        inspect_img.setImageResource(R.drawable.icon_project_default);
        inspectType_title_txt.setText(typeListBean.getName());
        inspectType_progress_txt.setText(typeListBean.getInspectionTaskStateShow());
        inspectType_location_txt.setText(typeListBean.getProjectShow());
        inspectType_overdueTime_txt.setText(typeListBean.getOverdueDateTimeShow());
        // Only state 30 shows the end time row; every other state hides it.
        if (typeListBean.getInspectionTaskState() == 30) {
            inspectType_finishTime_layout.setVisibility(View.VISIBLE);
            inspectType_finishTime_txt.setText(typeListBean.getEndDateTimeShow());
        } else {
            inspectType_finishTime_layout.setVisibility(View.GONE);
        }
        inspectType_owner_txt.setText(typeListBean.getTaskLeaderShow());

        String joinUserStr = "";
        // Each participant's name is followed by a space, e.g. two users give "A B ".
        for (InspectTaskUserBean userBean : typeListBean.getVmInspectionUsersTaskList()) {
            joinUserStr += userBean.getUserShow() + " ";
        }
        inspectType_joinUser_txt.setText(joinUserStr);

        inspectTypeListAdapter.update(typeListBean.getVmRegularInspectionTaskDetailsSummary());
        // State 10 never shows finish. State 20 shows finish only to a permitted member. Every
        // other state hides both buttons.
        switch (typeListBean.getInspectionTaskState()) {
            case 10:
                // Without permission the join button's visibility is left unchanged.
                if (NDPermission.isCanResultInspect(isMaintenance)) {
                    if (inspectTypePresenter.isJoinTask(typeListBean)) {
                        inspectDetails_joinTask_btn.setVisibility(View.GONE);
                    } else {
                        inspectDetails_joinTask_btn.setVisibility(View.VISIBLE);
                    }
                }
                inspectDetails_finish_btn.setVisibility(View.GONE);
                break;
            case 20:
                // For a permitted user in state 20, joining and finishing are exclusive: members
                // see only finish, others only join.
                if (NDPermission.isCanResultInspect(isMaintenance)) {
                    if (inspectTypePresenter.isJoinTask(typeListBean)) {
                        inspectDetails_joinTask_btn.setVisibility(View.GONE);
                        inspectDetails_finish_btn.setVisibility(View.VISIBLE);
                    } else {
                        inspectDetails_joinTask_btn.setVisibility(View.VISIBLE);
                        inspectDetails_finish_btn.setVisibility(View.GONE);
                    }
                }

                break;
            default:
                inspectDetails_joinTask_btn.setVisibility(View.GONE);
                inspectDetails_finish_btn.setVisibility(View.GONE);
                break;
        }

    }

    @Override
    public void getInspectTaskTypeListFial(String result) {
        progress_layout.showErrorText(result);
    }

    @Override
    public void joinTaskSuccess() {
        //点击加入
        loadingDialog.dismiss();
        Utils.shortToast("加入成功");
        // The reload hides the join button once the user is listed as a participant.
        inspectTypePresenter.getInspectTypeList(inspectTaskId);
    }

    @Override
    public void finishTaskSuccess() {
        //点击完结
        loadingDialog.dismiss();
        Utils.shortToast("完结成功");
        // The reload picks up the new state, which may hide both buttons.
        inspectTypePresenter.getInspectTypeList(inspectTaskId);
    }
}
