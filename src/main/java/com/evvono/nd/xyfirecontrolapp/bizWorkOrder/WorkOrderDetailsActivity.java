/*
 * Shows one work order, loaded by the id passed in the launching intent, and moves it through its
 * states. onCreate sets up the title, lists, polling runnable and location client, then asks the
 * presenter for the details. getWorkOrderDetailsSuccess fills the basic fields and shows only the
 * action buttons that the status and the login user allow. For IOT orders it chains a second
 * request, and the first success of that request starts a 5-second poll of the device label.
 * Action buttons either open a dialog that sends a request through the presenter or start a
 * follow-up screen for result; a successful operation or a RESULT_OK return reloads the details.
 * While the order is at status 30 and the login user is its executor, the location client runs and
 * each fix is uploaded.
 */
package com.evvono.nd.xyfirecontrolapp.bizWorkOrder;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.base.BaseActivity;
import com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean.DeviceLabelInfoBean;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.adapter.IOTWorkOrderDeviceHandleLogAdapter;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.adapter.WorkOrderDetalisAdapter;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.adapter.WorkOrderTabAdapter;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.presenter.WorkOrderDetailsPresenter;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.requestBean.WorkOrderBackBean;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.requestBean.WorkOrderCancelBean;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.requestBean.WorkOrderConfirmBean;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.requestBean.WorkOrderHoldBean;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.requestBean.WorkOrderLocationBean;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.resultBean.IOTWorkOrderDetailsBean;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.resultBean.IOTWorkOrderHistoryBean;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.resultBean.WorkOrderDetailsBean;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.view.IWorkOrderDetailsView;
import com.evvono.nd.xyfirecontrolapp.network.uitl.LogUtils;
import com.evvono.nd.xyfirecontrolapp.util.DateChoiceUtils;
import com.evvono.nd.xyfirecontrolapp.util.NDPermission;
import com.evvono.nd.xyfirecontrolapp.util.Utils;
import com.evvono.nd.xyfirecontrolapp.widget.ProgressLayout;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Acts as the view for WorkOrderDetailsPresenter, which reports each request's outcome through the
 * IWorkOrderDetailsView callbacks below.
 */
public class WorkOrderDetailsActivity extends BaseActivity implements IWorkOrderDetailsView {
    /**
     * Request codes for the follow-up screens. onActivityResult never compares request codes and
     * reloads on any RESULT_OK, so SEND sharing 1201 with CONFIRM changes nothing here.
     */
    private static final int CONFIRM = 1201;
    private static final int ENTER = 1202;
    private static final int MOVE = 1203;
    private static final int SEND = 1201;
    private static final int FINISH = 1208;

    /**
     * Switches between spinner, error text and content; its error click retries the details
     * request.
     */
    @BindView(R.id.progress_layout)
    ProgressLayout progress_layout;

    //基本信息
    @BindView(R.id.workDetals_name_txt)
    TextView workDetals_name_txt;
    @BindView(R.id.workDetals_state_txt)
    TextView workDetals_state_txt;
    @BindView(R.id.workDetals_location_txt)
    TextView workDetals_location_txt;
    @BindView(R.id.workDetals_timeType_txt)
    TextView workDetals_timeType_txt;
    @BindView(R.id.workDetals_createTime_txt)
    TextView workDetals_createTime_txt;
    @BindView(R.id.workDetals_owner_txt)
    TextView workDetals_owner_txt;
    @BindView(R.id.workDetals_No_txt)
    TextView workDetals_No_txt;
    @BindView(R.id.workDetals_unit_txt)
    TextView workDetals_unit_txt;
    /**
     * Hidden for statuses 10 and 50, and shown with the planned completion time for every other
     * status.
     */
    @BindView(R.id.workDetals_overdueTime_layout)
    LinearLayout workDetals_overdueTime_layout;
    @BindView(R.id.workDetals_overdueTime_txt)
    TextView workDetals_overdueTime_txt;
    /**
     * Hidden on every details load and shown again only for status 50, with the end time.
     */
    @BindView(R.id.workDetals_finishTime_layout)
    LinearLayout workDetals_finishTime_layout;
    @BindView(R.id.workDetals_finishTime_txt)
    TextView workDetals_finishTime_txt;

    //流程跟踪
    @BindView(R.id.workDetails_recycler)
    RecyclerView workDetails_recycler;

    //物联设备状态
    @BindView(R.id.device_tagName_txt)
    TextView device_tagName_txt;
    @BindView(R.id.device_tagLocal_txt)
    TextView device_tagLocal_txt;
    @BindView(R.id.device_alarmTime_txt)
    TextView device_alarmTime_txt;
    @BindView(R.id.device_realstate_txt)
    TextView device_realstate_txt;
    @BindView(R.id.device_alarmValue_txt)
    TextView device_alarmValue_txt;
    @BindView(R.id.device_eventType_txt)
    TextView device_eventType_txt;

    //单位信息
    @BindView(R.id.company_unit_txt)
    TextView company_unit_txt;
    @BindView(R.id.workOrder_manager_txt)
    TextView workOrder_manager_txt;
    @BindView(R.id.workOrder_managerPhone_txt)
    TextView workOrder_managerPhone_txt;
    @BindView(R.id.workOrder_person_txt)
    TextView workOrder_person_txt;
    @BindView(R.id.workOrder_personPhone_txt)
    TextView workOrder_personPhone_txt;

    //开关按钮
    @BindView(R.id.workOrderDetails_toBack_btn)
    Button workOrderDetails_toBack_btn;
    @BindView(R.id.workOrderDetails_move_btn)
    Button workOrderDetails_move_btn;
    @BindView(R.id.workOrderDetails_wait_btn)
    Button workOrderDetails_wait_btn;
    @BindView(R.id.workOrderDetails_changeState_btn)
    Button workOrderDetails_changeState_btn;

    //表头分类
    @BindView(R.id.workOrderDetails_lab_recycler)
    RecyclerView workOrderDetails_lab_recycler;

    //工单检测历史
    @BindView(R.id.workOrderDetails_cancel_btn)
    Button workOrderDetails_cancel_btn;
    @BindView(R.id.history_handleLog_recycler)
    RecyclerView history_handleLog_recycler;
    /**
     * Site-info panel with device and unit details, shown when the 工单信息 tab is selected.
     */
    @BindView(R.id.workOrder_siteInfo_layout)
    LinearLayout workOrder_siteInfo_layout;

    /**
     * Its current title (getSelectTitle) is read on each reload, so the selected tab's panel stays
     * in view after a refresh.
     */
    WorkOrderTabAdapter workOrderTabAdapter;
    IOTWorkOrderDeviceHandleLogAdapter iotWorkOrderDeviceHandleLogAdapter;

    //取消工单
    AlertDialog cancelIOTWorkOrderDialog;

    WorkOrderDetailsPresenter workOrderDetailsPresenter;
    WorkOrderDetalisAdapter workOrderDetalisAdapter;
    /**
     * Replaced by each successful details load and null until the first one arrives; finish()
     * checks for that case.
     */
    WorkOrderDetailsBean workOrderDetailsBean;
    /**
     * Set by getIOTWorkOrderDetailsSuccess. It is read by the poll and getLabelInfoSuccess, and
     * passed to the enter and backfill screens for IOT orders.
     */
    IOTWorkOrderDetailsBean IOTdetailsBean;
    //工单挂起
    AlertDialog holdOnWorkOrderDialog;
    //工单退回
    AlertDialog toBackDialog;
    //定位
    LocationClient mLocationClient;

    /**
     * Overwritten in onCreate by the intent extra. It is the id for every reload and for the
     * cancel, hold, back and confirm requests.
     */
    String workOrderId = "";

    /**
     * Self-reposting poll task built in initHandler and removed in onDestroy.
     */
    private Runnable getDataTask;
    /**
     * Ensures the poll starts only once. Each reload reaches getIOTWorkOrderDetailsSuccess again,
     * and without this flag every reload would post another chain, adding another request every 5
     * seconds.
     */
    private boolean isOpenGetRealAlarm = false;
    //控制轮询的成员变量
    Handler handler = new Handler();
    /**
     * Milliseconds between label polls.
     */
    private long getDataTime = 5000;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_work_order_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The presenter is created first, because every later step here either calls it or
        // registers listeners that call it.
        super.onCreate(savedInstanceState);
        workOrderDetailsPresenter = new WorkOrderDetailsPresenter(this, this);
        // Yields null if the extra is absent; that null is then passed to every details request.
        workOrderId = getIntent().getStringExtra("workOrderId");
        initTitle();
        initLayout();
        // The runnable and the location client must exist before the first details response,
        // because that response may post the runnable and start or stop the client.
        initHandler();
        initLocation();
        // The spinner stays until the details are loaded; for IOT orders it stays until the IOT
        // details are also loaded.
        progress_layout.showProgress();
        workOrderDetailsPresenter.getWorkOrderDetails(workOrderId);
    }

    /**
     * Builds the poll. Each run requests the device label for the order's project and label id,
     * then posts itself again after getDataTime. With 5000, runs occur at 0, 5, 10 s and so on
     * until onDestroy removes it. It reads both detail beans, so it is first posted only from
     * getIOTWorkOrderDetailsSuccess, after both are set.
     */
    private void initHandler() {
        getDataTask = new Runnable() {
            @Override
            public void run() {
                workOrderDetailsPresenter.getLabelInfo(workOrderDetailsBean.getProject_Id(), IOTdetailsBean.getBsLabelId());
                handler.postDelayed(getDataTask, getDataTime);//延时
            }
        };


    }


    /**
     * Configures the Baidu location client and its listener but does not start it;
     * getWorkOrderDetailsSuccess starts or stops it per load.
     */
    private void initLocation() {
        //Bdlocation sdk位置上传逻辑
        LocationClient.setAgreePrivacy(true);
        try {
            //创建位置客户端实例
            mLocationClient = new LocationClient(this);
            //通过LocationClientOption设置LocationClient相关参数
            LocationClientOption option = new LocationClientOption();
            // 是否打开GPS
            option.setOpenGps(true);
            //设置坐标类型
            option.setCoorType("bd09ll");
            // 设置定位以及回调时间间隔， 如下设置为每10秒进行位置回调
            option.setOpenAutoNotifyMode(10000, 500, 1);
            //设置locationClientOption
            mLocationClient.setLocOption(option);
            //注册LocationListener监听器
            MyLocationListener myLocationListener = new MyLocationListener();
            mLocationClient.registerLocationListener(myLocationListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Always returns RESULT_OK, even when nothing changed. The launching intent is reused, so the
     * result carries the original extras and, once details have loaded, the current status under
     * "state".
     */
    @Override
    public void finish() {
        Intent intent = getIntent();
        if (workOrderDetailsBean != null) {
            intent.putExtra("state", workOrderDetailsBean.getWorkOrderStatus());
        }
        setResult(RESULT_OK, intent);
        super.finish();
    }

    @Override
    protected void onDestroy() {
        //移除轮询定时器
        handler.removeCallbacks(getDataTask);
        if (mLocationClient != null) {
            // Stops location updates that may have been started for a status-30 order.
            mLocationClient.stop();
        }
        super.onDestroy();
    }

    /**
     * 初始化标题栏
     */
    private void initTitle() {
        setStatusBarHight(findViewById(R.id.status_bar_view));
        // Back goes through finish(), so the status result is set on this path too.
        findViewById(R.id.app_title_left_btn).setOnClickListener(view -> finish());
        ((TextView) findViewById(R.id.app_title_txt)).setText("工单详情");
    }

    private void initLayout() {
        // Retrying from the error view restarts the whole load, including the IOT step for IOT
        // orders.
        progress_layout.setOnErrorClickListener(() -> {
            progress_layout.showProgress();
            workOrderDetailsPresenter.getWorkOrderDetails(workOrderId);
        });

        //初始化工单类型tab
        workOrderTabAdapter = new WorkOrderTabAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        workOrderDetails_lab_recycler.setLayoutManager(layoutManager);
        workOrderDetails_lab_recycler.setAdapter(workOrderTabAdapter);
        // Tab clicks toggle between the site-info panel and the record list. A title matching
        // neither case leaves visibility unchanged.
        workOrderTabAdapter.setOnItemClickListener((position, title) -> {
            switch (title) {
                case "工单信息":
                    workOrder_siteInfo_layout.setVisibility(View.VISIBLE);
                    workDetails_recycler.setVisibility(View.GONE);
                    break;
                case "流程跟踪":
                    workOrder_siteInfo_layout.setVisibility(View.GONE);
                    workDetails_recycler.setVisibility(View.VISIBLE);
                    break;
            }
        });

        workOrderDetalisAdapter = new WorkOrderDetalisAdapter(this);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        workDetails_recycler.setLayoutManager(layoutManager1);
        workDetails_recycler.setAdapter(workOrderDetalisAdapter);
        // Dials the number from a record row.
        workOrderDetalisAdapter.setOnItemPhoneClickListener(s -> Utils.callTelPage(this, s));
        // Only IOT orders open the map. It receives the order plus the start location and
        // estimated arrival time strings from the clicked row.
        workOrderDetalisAdapter.setOnMapImgClickListener((s, s2) -> {
            if (workOrderDetailsBean.isIOTWorkorder()) {
                Intent intent = new Intent(this, WorkOrderMapActivity.class);
                intent.putExtra("workOrderDeatlis", workOrderDetailsBean);
                intent.putExtra("workOrderStartLocation", s);
                intent.putExtra("estimatedArrivalTime", s2);
                startActivity(intent);
            }
        });


        //初始化历史记录列表
        iotWorkOrderDeviceHandleLogAdapter = new IOTWorkOrderDeviceHandleLogAdapter(this);
        history_handleLog_recycler.setLayoutManager(new LinearLayoutManager(this));
        history_handleLog_recycler.setAdapter(iotWorkOrderDeviceHandleLogAdapter);
        // A history entry opens another instance of this screen for that entry's order id, stacked
        // on top of this one.
        iotWorkOrderDeviceHandleLogAdapter.setOnHandleLogClickListener(s -> {
            Intent intent = new Intent(this, WorkOrderDetailsActivity.class);
            intent.putExtra("workOrderId", s);
            startActivity(intent);
        });
    }

    /**
     * One handler for the five action buttons bound by ButterKnife.
     */
    @OnClick({R.id.workOrderDetails_toBack_btn,
            R.id.workOrderDetails_move_btn,
            R.id.workOrderDetails_wait_btn,
            R.id.workOrderDetails_changeState_btn,
            R.id.workOrderDetails_cancel_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.workOrderDetails_cancel_btn:
                showCancelWorkOrderDialog();
                break;
            case R.id.workOrderDetails_toBack_btn:
                showToBackDialog();
                break;
            case R.id.workOrderDetails_move_btn:
                Intent intent = new Intent(WorkOrderDetailsActivity.this, WorkOrderMoveActivity.class);
                // The move screen gets the whole details bean; a RESULT_OK return reloads this
                // page.
                intent.putExtra("workOrderDetails", workOrderDetailsBean);
                startActivityForResult(intent, MOVE);
                break;
            case R.id.workOrderDetails_wait_btn:
                showHoldOnWorkOrderDialog();
                break;
            case R.id.workOrderDetails_changeState_btn:
                // The action depends on the current status, and the button label came from
                // getWorkOrderStatusNext. For example, status 30 opens the enter screen. A status
                // not listed, such as 50, does nothing.
                int workOrderStatus = workOrderDetailsBean.getWorkOrderStatus();
                switch (workOrderStatus) {
                    case 10://派发
                        Intent intent1 = new Intent(WorkOrderDetailsActivity.this, WorkOrderSendActivity.class);
                        intent1.putExtra("workOrderDetails", workOrderDetailsBean);
                        startActivityForResult(intent1, SEND);
                        break;
                    case 20://确认接收
                        if (workOrderDetailsBean.isIOTWorkorder()) {
                            RxPermissions rxPermission = new RxPermissions(this);
                            // RxPermissions emits true only when all requested permissions are
                            // granted. On denial nothing happens; when GPS is off the user is sent
                            // to enable it instead of opening the confirm screen.
                            rxPermission.request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_WIFI_STATE)
                                    .subscribe(new Consumer<Boolean>() {
                                        @Override
                                        public void accept(Boolean aBoolean) throws Exception {
                                            if (aBoolean) {
                                                if (Utils.checkIsOpenGps(WorkOrderDetailsActivity.this)) {
                                                    Intent intent1 = new Intent(WorkOrderDetailsActivity.this, WorkOrderConfirmActivity.class);
                                                    intent1.putExtra("workOrderDetails", workOrderDetailsBean);
                                                    startActivityForResult(intent1, CONFIRM);
                                                } else {
                                                    Utils.toOpenGpsDialog(WorkOrderDetailsActivity.this);
                                                }
                                            }
                                        }
                                    });
                        } else {
                            // Non-IOT orders are confirmed directly, with the executor as operator
                            // and no arrival time. Success comes back through
                            // operationWorkOrderSuccess, which reloads.
                            WorkOrderConfirmBean workOrderConfirmBean = new WorkOrderConfirmBean();
                            workOrderConfirmBean.setWorkOrder_Id(workOrderId);
                            workOrderConfirmBean.setOpUser_Id(workOrderDetailsBean.getExecutor_Id());
                            workOrderConfirmBean.setEstimatedArrivalTime(null);
                            workOrderConfirmBean.setDescription("确认接收工单");
                            workOrderDetailsPresenter.confirmWorkOder(workOrderConfirmBean);
                        }
                        break;
                    case 30://进场
                        Intent intent2 = new Intent(WorkOrderDetailsActivity.this, WorkOrderEnterActivity.class);
                        intent2.putExtra("workOrderDetails", workOrderDetailsBean);
                        // The IOT bean is attached only for IOT orders. For these orders it is set
                        // by the IOT details request chained from each load.
                        if (workOrderDetailsBean.isIOTWorkorder()) {
                            intent2.putExtra("IOTWorkOrderDetails", IOTdetailsBean);
                        }
                        startActivityForResult(intent2, ENTER);
                        break;
                    case 40://完工回填
                    // Status 41 goes to the same backfill screen as 40.
                    case 41://挂起后继续
                        Intent intent3 = new Intent(WorkOrderDetailsActivity.this, WorkOrderBackfillActivity.class);
                        intent3.putExtra("workOrderDetails", workOrderDetailsBean);
                        if (workOrderDetailsBean.isIOTWorkorder()) {
                            intent3.putExtra("IOTWorkOrderDetails", IOTdetailsBean);
                        }
                        startActivityForResult(intent3, FINISH);
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds a new cancel dialog on each call unless one is already showing, which blocks a second
     * dialog on a double tap.
     */
    private void showCancelWorkOrderDialog() {
        if (cancelIOTWorkOrderDialog != null && cancelIOTWorkOrderDialog.isShowing()) {
            return;
        }

        View view = View.inflate(this, R.layout.dialog_workorder_cancel_layout, null);
        TextView title_txt = view.findViewById(R.id.dialog_title_txt);
        EditText mark_edit = view.findViewById(R.id.dialog_mark_edit);
        Button ok_btn = view.findViewById(R.id.dialog_OK_btn);
        Button cancel_btn = view.findViewById(R.id.dialog_CANCEL_btn);
        title_txt.setText("工单撤销");

        ok_btn.setOnClickListener(v -> {
            // A non-empty description is required. Whitespace alone passes, because isEmpty only
            // checks length.
            if (TextUtils.isEmpty(mark_edit.getText())) {
                Utils.shortToast("请填写说明!");
            } else {
                WorkOrderCancelBean workOrderCancelBean = new WorkOrderCancelBean();
                workOrderCancelBean.setWorkOrder_Id(workOrderId);
                workOrderCancelBean.setDescription(mark_edit.getText().toString());
                workOrderDetailsPresenter.cancenIOTWorkOrder(workOrderCancelBean);
                // The dialog closes right after the request is sent. The outcome arrives later
                // through operationWorkOrderSuccess or showToast.
                cancelIOTWorkOrderDialog.dismiss();
            }
        });
        cancel_btn.setOnClickListener(v -> cancelIOTWorkOrderDialog.dismiss());

        cancelIOTWorkOrderDialog = new AlertDialog.Builder(this, R.style.MyDialog).create();
        cancelIOTWorkOrderDialog.setView(view);
        cancelIOTWorkOrderDialog.show();
        // Widens the shown dialog's window to full screen width, with height following its
        // content.
        WindowManager.LayoutParams lp = cancelIOTWorkOrderDialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        cancelIOTWorkOrderDialog.getWindow().setAttributes(lp);

    }

    /**
     * Same build-and-guard pattern as the cancel dialog, with an extra field for the number of
     * days to hold.
     */
    private void showHoldOnWorkOrderDialog() {
        if (holdOnWorkOrderDialog != null && holdOnWorkOrderDialog.isShowing()) {
            return;
        }

        View view = View.inflate(this, R.layout.dialog_workorder_holdon_layout, null);
        TextView title_txt = view.findViewById(R.id.dialog_title_txt);
        EditText holdTime_EDIT = view.findViewById(R.id.dialog_holdTime_edit);
        EditText mark_edit = view.findViewById(R.id.dialog_mark_edit);
        Button ok_btn = view.findViewById(R.id.dialog_OK_btn);
        Button cancel_btn = view.findViewById(R.id.dialog_CANCEL_btn);
        title_txt.setText("工单挂起");

        ok_btn.setOnClickListener(v -> {
            // Both fields must be non-empty. The days text is sent as typed, with no numeric check
            // here.
            if (TextUtils.isEmpty(holdTime_EDIT.getText())) {
                Utils.shortToast("请输入挂起天数!");
            } else if (TextUtils.isEmpty(mark_edit.getText())) {
                Utils.shortToast("请填写说明!");
            } else {
                WorkOrderHoldBean workOrderHoldBean = new WorkOrderHoldBean();
                workOrderHoldBean.setWorkOrder_Id(workOrderId);
                // The operator sent is the order's creator id, not the login user's.
                workOrderHoldBean.setOpUser_Id(workOrderDetailsBean.getCreateUser_Id());
                workOrderHoldBean.setDescription(mark_edit.getText().toString());
                workOrderHoldBean.setHangUpTime(holdTime_EDIT.getText().toString());
                workOrderDetailsPresenter.holdWorkOder(workOrderHoldBean);
                holdOnWorkOrderDialog.dismiss();
            }
        });
        cancel_btn.setOnClickListener(v -> holdOnWorkOrderDialog.dismiss());

        holdOnWorkOrderDialog = new AlertDialog.Builder(this, R.style.MyDialog).create();
        holdOnWorkOrderDialog.setView(view);
        holdOnWorkOrderDialog.show();
        WindowManager.LayoutParams lp = holdOnWorkOrderDialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        holdOnWorkOrderDialog.getWindow().setAttributes(lp);
    }

    /**
     * Return dialog; same pattern as the cancel dialog, and an empty description is rejected.
     */
    private void showToBackDialog() {
        if (toBackDialog != null && toBackDialog.isShowing()) {
            return;
        }

        View view = View.inflate(this, R.layout.dialog_workorder_toback_layout, null);
        TextView title_txt = view.findViewById(R.id.dialog_title_txt);
        EditText mark_edit = view.findViewById(R.id.dialog_mark_edit);

        Button ok_btn = view.findViewById(R.id.dialog_OK_btn);
        Button cancel_btn = view.findViewById(R.id.dialog_CANCEL_btn);
        title_txt.setText("工单退回");

        ok_btn.setOnClickListener(v -> {
            if (mark_edit.getText().toString().equals("")) {
                Utils.shortToast("请填写说明!");
            } else {
                WorkOrderBackBean workOrderBackBean = new WorkOrderBackBean();
                workOrderBackBean.setWorkOrder_Id(workOrderId);
                // As with hold, the creator id is sent as operator.
                workOrderBackBean.setOpUser_Id(workOrderDetailsBean.getCreateUser_Id());
                workOrderBackBean.setDescription(mark_edit.getText().toString());
                workOrderDetailsPresenter.backWorkOder(workOrderBackBean);
                toBackDialog.dismiss();
            }
        });
        cancel_btn.setOnClickListener(v -> toBackDialog.dismiss());

        toBackDialog = new AlertDialog.Builder(this, R.style.MyDialog).create();
        toBackDialog.setView(view);
        toBackDialog.show();
        WindowManager.LayoutParams lp = toBackDialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        toBackDialog.getWindow().setAttributes(lp);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any follow-up screen returning RESULT_OK triggers a full reload. A canceled return
        // leaves the page as it was.
        if (resultCode == RESULT_OK) {
            progress_layout.showProgress();
            workOrderDetailsPresenter.getWorkOrderDetails(workOrderId);
        }
    }

    @Override
    public void getWorkOrderDetailsSuccess(WorkOrderDetailsBean workOrderDetailsBean) {
        // The field is replaced first, because the permission checks below and every later action
        // read it.
        this.workOrderDetailsBean = workOrderDetailsBean;
        workDetals_name_txt.setText(workOrderDetailsBean.getName());
        workDetals_state_txt.setText(workOrderDetailsBean.getWorkOrderStatusShow());
        workDetals_location_txt.setText(workOrderDetailsBean.getProjectShow());
        workDetals_timeType_txt.setText("创建时间");
        workDetals_createTime_txt.setText(workOrderDetailsBean.getInputTimeShow());
        workDetals_owner_txt.setText(workOrderDetailsBean.getExecutor_Name());
        workDetals_No_txt.setText(workOrderDetailsBean.getCode());
        workDetals_unit_txt.setText(workOrderDetailsBean.getResponsibleOrgShow());
        workOrderDetails_changeState_btn.setText(workOrderDetailsBean.getWorkOrderStatusNext());

        // Every action button is reset to hidden before the status switch, so buttons shown for an
        // earlier status do not linger after a reload.
        workOrderDetails_toBack_btn.setVisibility(View.GONE);
        workOrderDetails_move_btn.setVisibility(View.GONE);
        workOrderDetails_wait_btn.setVisibility(View.GONE);
        workOrderDetails_changeState_btn.setVisibility(View.GONE);
        workDetals_finishTime_layout.setVisibility(View.GONE);
        if (workOrderDetailsBean.getWorkOrderStatus() == 10 || workOrderDetailsBean.getWorkOrderStatus() == 50) {//待派发或完工
            workDetals_overdueTime_layout.setVisibility(View.GONE);
        } else {
            workDetals_overdueTime_layout.setVisibility(View.VISIBLE);
            workDetals_overdueTime_txt.setText(workOrderDetailsBean.getPlannedCompletionTimeShow());
        }

        // Switches on the status as text, so 41 becomes "41". Example: at status 20, with
        // move/back permission and the login user as executor, the confirm, back and move buttons
        // appear. At 50 only the finish time row is shown.
        switch (workOrderDetailsBean.getWorkOrderStatus() + "") {
            case "10":
                if (NDPermission.isCanSendWorkOrder()) {
                    workOrderDetails_changeState_btn.setVisibility(View.VISIBLE);
                }
                break;
            case "20":
                if (NDPermission.isCanMoveAndBackWorkOrder() && NDPermission.isLoginUserCanOperation(this.workOrderDetailsBean.getExecutor_Id())) {
                    workOrderDetails_changeState_btn.setVisibility(View.VISIBLE);
                    workOrderDetails_toBack_btn.setVisibility(View.VISIBLE);
                    workOrderDetails_move_btn.setVisibility(View.VISIBLE);
                }
                break;
            case "30":
                if (NDPermission.isHoldOnOrFinishWorkOrder() && NDPermission.isLoginUserCanOperation(this.workOrderDetailsBean.getExecutor_Id())) {
                    workOrderDetails_changeState_btn.setVisibility(View.VISIBLE);
                }
                break;
            case "40":
                if (NDPermission.isHoldOnOrFinishWorkOrder() && NDPermission.isLoginUserCanOperation(this.workOrderDetailsBean.getExecutor_Id())) {
                    workOrderDetails_changeState_btn.setVisibility(View.VISIBLE);
                    workOrderDetails_wait_btn.setVisibility(View.VISIBLE);
                }
                break;
            case "41":
                if (NDPermission.isHoldOnOrFinishWorkOrder() && NDPermission.isLoginUserCanOperation(this.workOrderDetailsBean.getExecutor_Id())) {
                    workOrderDetails_changeState_btn.setVisibility(View.VISIBLE);
                    workOrderDetails_wait_btn.setVisibility(View.VISIBLE);
                }
                break;
            case "50":
                workOrderDetails_changeState_btn.setVisibility(View.GONE);
                workDetals_finishTime_layout.setVisibility(View.VISIBLE);
                workDetals_finishTime_txt.setText(workOrderDetailsBean.getEndTimeShow());
                break;
        }

        // Refreshes the process-tracking list on every load.
        workOrderDetalisAdapter.update(workOrderDetailsBean.getWorkOrderOpRecordList());

        //进场状态，且当前登录的人是该工单的执行者，开启位置上传功能
        if (preferences.getLoginUserId().equals(this.workOrderDetailsBean.getExecutor_Id())
                && this.workOrderDetailsBean.getWorkOrderStatus() == 30) {
            if (mLocationClient != null) {
                mLocationClient.start();
            }
        } else if (mLocationClient != null) {
            mLocationClient.stop();
        }

        // IOT orders keep the selected tab's panel and chain the IOT details request. The spinner
        // remains until that request succeeds or fails.
        if (workOrderDetailsBean.isIOTWorkorder()) {//物联设备
            workOrderDetails_lab_recycler.setVisibility(View.VISIBLE);
            switch (workOrderTabAdapter.getSelectTitle()) {
                case "工单信息":
                    workOrder_siteInfo_layout.setVisibility(View.VISIBLE);
                    workDetails_recycler.setVisibility(View.GONE);
                    break;
                case "流程跟踪":
                    workOrder_siteInfo_layout.setVisibility(View.GONE);
                    workDetails_recycler.setVisibility(View.VISIBLE);
                    break;
            }
            workOrderDetailsPresenter.getIOTWorkOrderDetail(this.workOrderDetailsBean.getId());
        } else {//非物联设备
            // Non-IOT orders have no second request, so content is shown now, and only the record
            // list is visible.
            progress_layout.showContent();
            workOrderDetails_lab_recycler.setVisibility(View.GONE);
            workOrder_siteInfo_layout.setVisibility(View.GONE);
            workDetails_recycler.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getWorkOrderDetailsFail(String errorMsg) {
        // The error view's click listener from initLayout retries the load.
        progress_layout.showErrorText(errorMsg);
    }

    @Override
    public void getIOTWorkOrderDetailsSuccess(IOTWorkOrderDetailsBean IOTWorkOrderDetailsBean) {
        // Ends the spinner left running by getWorkOrderDetailsSuccess for IOT orders.
        progress_layout.showContent();
        this.IOTdetailsBean = IOTWorkOrderDetailsBean;
        // Hidden on every load until the next label poll decides visibility in
        // getLabelInfoSuccess.
        workOrderDetails_cancel_btn.setVisibility(View.GONE);
        device_tagName_txt.setText(IOTWorkOrderDetailsBean.getName());
        device_tagLocal_txt.setText(IOTWorkOrderDetailsBean.getTagNameLocal());
        device_alarmValue_txt.setText(IOTWorkOrderDetailsBean.getTraVal());
        // The value and event type share one colour taken from the bean's alarm event type.
        device_alarmValue_txt.setTextColor(getResources().getColor(IOTWorkOrderDetailsBean.getAlarmEventTypeColor()));
        device_eventType_txt.setText(IOTWorkOrderDetailsBean.getEventTypeStr());
        device_eventType_txt.setTextColor(getResources().getColor(IOTWorkOrderDetailsBean.getAlarmEventTypeColor()));
        // The timestamp is converted to text before formatting.
        device_alarmTime_txt.setText(DateChoiceUtils.getTimeTeampHms(IOTWorkOrderDetailsBean.getAlarmTime() + ""));
        company_unit_txt.setText(IOTWorkOrderDetailsBean.getMaintenanceCompanyName());
        workOrder_manager_txt.setText(IOTWorkOrderDetailsBean.getMaintenanceSceneUserName());
        workOrder_managerPhone_txt.setText(IOTWorkOrderDetailsBean.getMaintenanceSceneUserTel());
        // Click listeners are replaced on every load, so they dial the numbers from the latest
        // response.
        workOrder_managerPhone_txt.setOnClickListener(view -> Utils.callTelPage(this, IOTWorkOrderDetailsBean.getMaintenanceSceneUserTel()));
        workOrder_person_txt.setText(IOTWorkOrderDetailsBean.getExecutorName());
        workOrder_personPhone_txt.setText(IOTWorkOrderDetailsBean.getExecutorTel());
        workOrder_personPhone_txt.setOnClickListener(view -> Utils.callTelPage(this, IOTWorkOrderDetailsBean.getExecutorTel()));
        iotWorkOrderDeviceHandleLogAdapter.update(IOTWorkOrderDetailsBean.getHandleHistory());
        // First success only: posting with delay 0 runs the first poll at once, and
        // isOpenGetRealAlarm stops later reloads from adding parallel chains.
        if (!isOpenGetRealAlarm) {
            isOpenGetRealAlarm = true;
            handler.postDelayed(getDataTask, 0);
        }
    }

    @Override
    public void getIOTWorkOrderDetailsFail(String errorMsg) {
        progress_layout.showErrorText(errorMsg);
    }

    @Override
    public void getLabelWorkOrderLogSuccess(List<IOTWorkOrderHistoryBean> iotWorkOrderHistoryBeans) {
        // Replaces the same history list that getIOTWorkOrderDetailsSuccess fills.
        iotWorkOrderDeviceHandleLogAdapter.update(iotWorkOrderHistoryBeans);
    }

    /**
     * A failure leaves the current history list as it is.
     */
    @Override
    public void getLabelWorkOrderLogFail(String errorMsg) {

    }

    /**
     * Runs on every poll, so the cancel button follows status changes. It is shown only when
     * status is below 40, the alarm event type is neither "3" nor "4", and the login user is the
     * creator, executor or responsible user. For example, status 30, type "1" and the login user
     * as executor show it; status 40 hides it. If the user matches none of the three, the button
     * keeps its current visibility.
     */
    @Override
    public void getLabelInfoSuccess(DeviceLabelInfoBean.DeviceLabelInfo deviceLabelInfo) {
        if (workOrderDetailsBean.getWorkOrderStatus() < 40 && workOrderDetailsBean.getWorkOrderStatus() != 42) {
            if (!IOTdetailsBean.getAlarmEventType().equals("3") && !IOTdetailsBean.getAlarmEventType().equals("4")) {//解除或者取消不可以撤销
                String loginUserId = preferences.getLoginUserId();
                if (loginUserId.equals(workOrderDetailsBean.getCreateUser_Id()) || loginUserId.equals(workOrderDetailsBean.getExecutor_Id()) || loginUserId.equals(workOrderDetailsBean.getResponsibleUser_Id())) {
                    workOrderDetails_cancel_btn.setVisibility(View.VISIBLE);
                }
            } else {
                workOrderDetails_cancel_btn.setVisibility(View.GONE);
            }
        } else {
            workOrderDetails_cancel_btn.setVisibility(View.GONE);
        }
        // Tags whose name contains this text show the alarm message; all other tags show the live
        // value.
        if (deviceLabelInfo.getTagName().contains("独立式感烟")) {
            device_realstate_txt.setText(deviceLabelInfo.getAlarmMsg());
        } else {
            device_realstate_txt.setText(deviceLabelInfo.getTraVal());
        }
        device_realstate_txt.setTextColor(getResources().getColor(deviceLabelInfo.getAlarmEventTypeColor()));
    }

    /**
     * A failed poll leaves the last state text in place. The next poll is still scheduled, because
     * the runnable re-posts itself before any response arrives.
     */
    @Override
    public void getLabelInfoFail(String errorMsg) {

    }

    @Override
    public void operationWorkOrderSuccess() {
        // Closes the loading dialog and reloads. The poll chain continues as before, because
        // isOpenGetRealAlarm stays true.
        loadingDialog.dismiss();
        progress_layout.showProgress();
        workOrderDetailsPresenter.getWorkOrderDetails(workOrderId);
    }


    @Override
    public void showToast(String message) {
        // Closes the loading dialog opened by showLoading before showing the message.
        loadingDialog.dismiss();
        Utils.shortToast(message);
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    /**
     * Inner class, so each fix can read the current order and call the presenter. Fixes arrive
     * only while the client is started, which happens at status 30 for the order's executor.
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null fix is ignored, and no upload is sent for it.
            if (location == null) {
                return;
            }
            WorkOrderLocationBean workOrderLocationBean = new WorkOrderLocationBean();
            // Uses the order id from the latest details load, so an upload always refers to the
            // order this screen currently shows.
            workOrderLocationBean.setWorkOrder_Id(workOrderDetailsBean.getId());
            workOrderLocationBean.setLng(location.getLongitude() + "");
            workOrderLocationBean.setLat(location.getLatitude() + "");
            workOrderDetailsPresenter.uploadLocation(workOrderLocationBean);
            LogUtils.e("上传执行人定位" + "latitude:" + location.getLatitude() + "|"
                    + "Longitude:" + location.getLongitude());
        }
    }
}
