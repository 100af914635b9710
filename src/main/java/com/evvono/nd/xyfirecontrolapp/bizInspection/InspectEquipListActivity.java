/*
 * Shows the equipment list of one inspection task, named by the "inspectTaskId" extra, and lets
 * the user open an item's check screen by tapping it, scanning a QR code or reading an NFC tag.
 * Each time the screen comes to the front, onResume asks the presenter for the list. The presenter
 * answers through the IInspectEquipView callbacks: getInspectEquipSuccess stores the returned
 * bean, fills the header and the adapter, and chooses which action buttons show. That stored bean
 * supplies the project and task ids to every check screen launched here, so taps and scan results
 * depend on a list having loaded first. Finishing the task goes through the presenter, and on
 * success the list is loaded again.
 */
package com.evvono.nd.xyfirecontrolapp.bizInspection;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.base.BaseActivity;
import com.evvono.nd.xyfirecontrolapp.bizInspection.adapter.InspectEuqipAdapter;
import com.evvono.nd.xyfirecontrolapp.bizInspection.presenter.InspectEquipListPresenter;
import com.evvono.nd.xyfirecontrolapp.bizInspection.resultBean.InspectEquipItemBean;
import com.evvono.nd.xyfirecontrolapp.bizInspection.resultBean.InspectEquipListBean;
import com.evvono.nd.xyfirecontrolapp.bizLogin.view.IInspectEquipView;
import com.evvono.nd.xyfirecontrolapp.qrcode.NFCScanActivity;
import com.evvono.nd.xyfirecontrolapp.qrcode.QrCodeActivity;
import com.evvono.nd.xyfirecontrolapp.util.NDPermission;
import com.evvono.nd.xyfirecontrolapp.util.Utils;
import com.evvono.nd.xyfirecontrolapp.widget.CircleImageView;
import com.evvono.nd.xyfirecontrolapp.widget.ProgressLayout;

import io.reactivex.functions.Consumer;

public class InspectEquipListActivity extends BaseActivity implements IInspectEquipView {
    /**
     * Set in onCreate from the launching intent. It is null if that extra is absent, and it is
     * passed unchanged to every presenter call.
     */
    String inspectTaskId = "";
    InspectEquipListPresenter inspectEquipListPresenter;

    @BindView(R.id.progress_layout)
    ProgressLayout progress_layout;

    @BindView(R.id.inspect_img)
    CircleImageView inspect_img;
    @BindView(R.id.inspectEquip_title_txt)
    TextView inspectEquip_title_txt;
    @BindView(R.id.inspectEquip_progress_txt)
    TextView inspectEquip_progress_txt;

    @BindView(R.id.inspectEquip_location_txt)
    TextView inspectEquip_location_txt;
    @BindView(R.id.inspectEquip_overdueTime_txt)
    TextView inspectEquip_overdueTime_txt;
    @BindView(R.id.inspectEquip_owner_txt)
    TextView inspectEquip_owner_txt;
    @BindView(R.id.inspectEquip_finishTime_layout)
    LinearLayout inspectEquip_finishTime_layout;
    @BindView(R.id.inspectEquip_finishTime_txt)
    TextView inspectEquip_finishTime_txt;
    @BindView(R.id.inspectEquip_joinUser_txt)
    TextView inspectEquip_joinUser_txt;

    @BindView(R.id.inspectEquip_scan_layout)
    LinearLayout inspectEquip_scan_layout;
    @BindView(R.id.inspectEquip_scan_btn)
    Button inspectEquip_scan_btn;
    @BindView(R.id.inspectEquip_nfc_btn)
    Button inspectEquip_nfc_btn;
    @BindView(R.id.inspectEquip_finish_btn)
    Button inspectEquip_finish_btn;


    @BindView(R.id.inspectEquip_recycler)
    RecyclerView inspectEquip_recycler;
    InspectEuqipAdapter inspectEuqipAdapter;

    /**
     * Holds the last list the presenter returned. It stays null until the first successful load,
     * yet both item taps and scan results read the project and task ids from it.
     */
    InspectEquipListBean inspectEquipListBean;
    /**
     * Comes from the "isMaintenance" extra and is false when that extra is absent. It chooses the
     * title, is passed to the NDPermission check and is forwarded to the check screen.
     */
    private boolean isMaintenance;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_inspect_equip_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inspectEquipListPresenter = new InspectEquipListPresenter(this, this);
        inspectTaskId = getIntent().getStringExtra("inspectTaskId");
        isMaintenance = getIntent().getBooleanExtra("isMaintenance",false);
        // initTitle reads isMaintenance, so the extras must be read before it runs.
        initTitle();
        initLayout();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes the list every time the user comes back
        // to this screen, including returns from a check screen started below.
        progress_layout.showProgress();
        inspectEquipListPresenter.getInspectEquipList(inspectTaskId);
    }

    private void initTitle() {
        setStatusBarHight(findViewById(R.id.status_bar_view));
        findViewById(R.id.app_title_left_btn).setOnClickListener(view -> finish());
        TextView title_txt = findViewById(R.id.app_title_txt);
        if(isMaintenance){
            title_txt.setText("定检设备列表");
        }else{
            title_txt.setText("巡检设备列表");
        }
    }

    private void initLayout() {
        inspectEuqipAdapter = new InspectEuqipAdapter(this);
        inspectEquip_recycler.setLayoutManager(new LinearLayoutManager(this));
        inspectEquip_recycler.setAdapter(inspectEuqipAdapter);
        // Items whose own task state is 10 can't be opened by tapping, and the user gets a toast
        // instead. Any other state opens InspectEquipCheckItemActivity with the same five extras
        // the scan path builds.
        inspectEuqipAdapter.setOnItemClickListener(bean -> {
            if (bean.getInspectionTaskState() == 10) {
                Utils.shortToast("请扫码进入");
            } else {
                Intent intent = new Intent(this, InspectEquipCheckItemActivity.class);
                intent.putExtra("equipName", bean.getInspectionEquipmentShow());
                intent.putExtra("equipId", bean.getInspectionEquipment_Id());
                intent.putExtra("projectId",inspectEquipListBean.getProject_Id());
                intent.putExtra("taskId",inspectEquipListBean.getInspectionTask_Id());
                intent.putExtra("isMaintenance",isMaintenance);
                startActivity(intent);
            }
        });
    }

    /**
     * Request codes that let onActivityResult tell a QR scan result apart from an NFC result.
     */
    private static final int PROSCANCODE = 4001;
    private static final int PRONFCCODE = 4002;

    @OnClick({R.id.inspectEquip_scan_btn, R.id.inspectEquip_nfc_btn, R.id.inspectEquip_finish_btn,})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.inspectEquip_scan_btn:
                // The QR scanner opens only after camera permission is granted; a denial does
                // nothing and shows no message.
                new RxPermissions(this).request(Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            // 申请的有相机权限
                            Intent intent = new Intent(InspectEquipListActivity.this, QrCodeActivity.class);
                            startActivityForResult(intent, PROSCANCODE);
                        }
                    }
                });
                break;
            case R.id.inspectEquip_nfc_btn:
                startActivityForResult(new Intent(this, NFCScanActivity.class),PRONFCCODE);
                break;
            case R.id.inspectEquip_finish_btn:
                // When the presenter reports success, finishTaskSuccess reloads the list, which
                // refreshes the header and the buttons.
                inspectEquipListPresenter.finishInspectTask(inspectTaskId);
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled scans are ignored. Both request codes read the same "scanCode" extra; any
        // other request code leaves ndCode at its initial value.
        if (resultCode == Activity.RESULT_OK) {
            String ndCode = "";
            switch (requestCode) {
                case PROSCANCODE:
                    ndCode = data.getStringExtra("scanCode");
                    break;
                case PRONFCCODE:
                    ndCode = data.getStringExtra("scanCode");
                    break;
            }

            boolean can = false;
            // Linear search over the adapter's current list. The first item whose QR code equals
            // the scanned text opens its check screen and ends the loop, so duplicate codes
            // resolve to the earliest item. Unlike a tap, this path does not check the item's
            // state, so items in state 10 can be opened here.
            for (int i = 0; i < inspectEuqipAdapter.getList().size(); i++) {
                InspectEquipItemBean bean = (InspectEquipItemBean) inspectEuqipAdapter.getList().get(i);
                if (bean.getQrCode().equals(ndCode)) {
                    can = true;
                    Intent intent = new Intent(this, InspectEquipCheckItemActivity.class);
                    intent.putExtra("equipName", bean.getInspectionEquipmentShow());
                    intent.putExtra("equipId", bean.getInspectionEquipment_Id());
                    intent.putExtra("projectId",inspectEquipListBean.getProject_Id());
                    intent.putExtra("taskId",inspectEquipListBean.getInspectionTask_Id());
                    intent.putExtra("isMaintenance",isMaintenance);
                    startActivity(intent);
                    break;
                }

            }
            // Shows a "no matching equipment" toast when nothing matched, including when the list
            // is empty.
            if (!can) {
                Utils.shortToast("未找到匹配的设备!");
            }

        }


    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void showToast(String message) {
        // Also dismisses the loading dialog, so one call both reports a message and ends a loading
        // phase started by showLoading.
        Utils.shortToast(message);
        loadingDialog.dismiss();
    }

    @Override
    public void getInspectEquipSuccess(InspectEquipListBean inspectEquipListBean) {
        progress_layout.showContent();
        this.inspectEquipListBean = inspectEquipListBean;
        inspect_img.setImageResource(R.drawable.icon_project_default);

        inspectEquip_title_txt.setText(inspectEquipListBean.getName());
        inspectEquip_progress_txt.setText(inspectEquipListBean.getInspectionTaskStateShow());
        // getTaskStateColor is used as a color resource id and is resolved through the resources.
        inspectEquip_progress_txt.setTextColor(getResources().getColor(inspectEquipListBean.getTaskStateColor()));
        inspectEquip_location_txt.setText(inspectEquipListBean.getProjectShow());
        inspectEquip_overdueTime_txt.setText(inspectEquipListBean.getOverdueDateTimeShow());
        // The finish-time row appears only when the task state is 30 and is hidden for every other
        // state.
        if (inspectEquipListBean.getInspectionTaskState() == 30) {
            inspectEquip_finishTime_layout.setVisibility(View.VISIBLE);
            inspectEquip_finishTime_txt.setText(inspectEquipListBean.getEndDateTimeShow());
        } else {
            inspectEquip_finishTime_layout.setVisibility(View.GONE);
        }
        inspectEquip_owner_txt.setText(inspectEquipListBean.getTaskLeaderShow());
        inspectEquip_joinUser_txt.setText(inspectEquipListBean.getParticipants());
        inspectEuqipAdapter.update(inspectEquipListBean.getVmInspectionTaskEquipmentByEquipment());

        // In state 10 the scan row may show, and the finish button is hidden. In state 20 both
        // show only when NDPermission.isCanResultInspect allows it. Other states hide both. In
        // states 10 and 20 nothing here hides the scan row, so without the permission it keeps the
        // visibility from the layout or from an earlier load.
        switch (inspectEquipListBean.getInspectionTaskState()) {
            case 10:
                if (NDPermission.isCanResultInspect(isMaintenance)) {
                    inspectEquip_scan_layout.setVisibility(View.VISIBLE);
                }
                inspectEquip_finish_btn.setVisibility(View.GONE);
                break;
            case 20:
                if (NDPermission.isCanResultInspect(isMaintenance)) {
                    inspectEquip_scan_layout.setVisibility(View.VISIBLE);
                    inspectEquip_finish_btn.setVisibility(View.VISIBLE);
                }
                break;
            default:
                inspectEquip_scan_layout.setVisibility(View.GONE);
                inspectEquip_finish_btn.setVisibility(View.GONE);
                break;
        }

    }

    @Override
    public void getInspectEquipListFial(String msg) {
        // Replaces the content area with the error text. The bean and adapter list from any
        // earlier load are left in place.
        progress_layout.showErrorText(msg);
    }

    @Override
    public void finishTaskSuccess() {
        // Reloading after the finish call lets the new task state reset the header and the action
        // buttons.
        loadingDialog.dismiss();
        progress_layout.showProgress();
        inspectEquipListPresenter.getInspectEquipList(inspectTaskId);
    }
}
