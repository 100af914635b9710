/*
 * Registers QR codes for one project and manages its inspection equipment. onCreate loads the
 * project header; the first successful header load then fetches the system, equipment class and
 * registration state filter lists and page 1 of the equipment. Filter taps, pull-to-refresh and
 * load-more all go through getRegEquipList, which copies the current filters and page into one
 * reused request bean. getRegEquipListSuccess replaces or appends rows and decides whether another
 * page exists. Results from the scanner, the NFC reader and the equipment editor return through
 * onActivityResult, and any change sets RESULT_OK for the caller.
 */
package com.evvono.nd.xyfirecontrolapp.qrcode;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.base.BaseActivity;
import com.evvono.nd.xyfirecontrolapp.base.BaseMapBean;
import com.evvono.nd.xyfirecontrolapp.bizPrj.resultBean.ProjectInfoBean;
import com.evvono.nd.xyfirecontrolapp.qrcode.adapter.RegEquipAdapter;
import com.evvono.nd.xyfirecontrolapp.qrcode.presenter.QrCodeRegisterPresenter;
import com.evvono.nd.xyfirecontrolapp.qrcode.requestBean.GetRegEquipListBean;
import com.evvono.nd.xyfirecontrolapp.qrcode.requestBean.RegisterProjectBean;
import com.evvono.nd.xyfirecontrolapp.qrcode.resultBean.RegEquipBean;
import com.evvono.nd.xyfirecontrolapp.qrcode.view.IQrCodeRegisterView;
import com.evvono.nd.xyfirecontrolapp.util.NDPermission;
import com.evvono.nd.xyfirecontrolapp.util.PopWindowUtils;
import com.evvono.nd.xyfirecontrolapp.util.Utils;
import com.evvono.nd.xyfirecontrolapp.widget.ProgressLayout;

import java.util.Collections;
import java.util.List;

/**
 * 扫码注册：项目二维码注册，以及项目巡检设备的列表（按系统、设备分类、注册状态筛选）、新增、重新注册和删除
 */
public class QrCodeRegisterActivity extends BaseActivity implements IQrCodeRegisterView {
    /**
     * Request codes for startActivityForResult; they must differ so onActivityResult can tell the
     * scanner, the NFC reader and the equipment editor apart.
     */
    private static final int SCAN_CODE = 1002;
    private static final int NFC_CODE = 1003;
    private static final int REGISTER_EQUIP = 1004;

    ProgressLayout prj_progress_layout;
    TextView qrRegister_prjName_txt;
    TextView qrRegister_address_txt;
    TextView qrRegister_prjCode_txt;
    LinearLayout qrRegister_screen_layout;
    TextView qrRegister_sys_txt;
    TextView qrRegister_class_txt;
    TextView qrRegister_state_txt;
    ProgressLayout list_progress_layout;
    SmartRefreshLayout refresh_layout;
    RecyclerView qrRegister_recycler;

    RegEquipAdapter regEquipAdapter;
    QrCodeRegisterPresenter qrCodeRegisterPresenter;
    GetRegEquipListBean getRegEquipListBean;

    /**
     * Stays empty if the intent has no projectId extra; every request below sends whatever value
     * is here.
     */
    private String projectId = "";
    /**
     * Filter option lists, each null until its presenter callback arrives; while null, tapping the
     * matching filter label does nothing.
     */
    private List<BaseMapBean> systemList;
    private List<BaseMapBean> equipClassList;
    private List<BaseMapBean> regStateList;
    /**
     * Current filter keys sent with each list request; equipClassId is reset to empty whenever the
     * system changes, and regState "0" means no state filter.
     */
    private String systemId = "";
    private String equipClassId = "";
    private String regState = "0";

    /**
     * Paging state: page holds the page last requested and moves up by one after a full page, so
     * load-more asks for the next page; hasNext decides whether load-more fires.
     */
    boolean hasNext = false;
    int page = 1;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_qrcode_register;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().hasExtra("projectId")) {
            projectId = getIntent().getStringExtra("projectId");
        }
        qrCodeRegisterPresenter = new QrCodeRegisterPresenter(this, this);
        getRegEquipListBean = new GetRegEquipListBean();
        initTitle();
        // initLayout looks up the views, so it must run before prj_progress_layout is used on the
        // next line.
        initLayout();
        prj_progress_layout.showProgress();
        qrCodeRegisterPresenter.getProjectInfo(projectId);
    }

    private void initTitle() {
        setStatusBarHight(findViewById(R.id.status_bar_view));
        findViewById(R.id.app_title_left_btn).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.app_title_txt)).setText("扫码注册");
        ImageView add_img = findViewById(R.id.app_title_right_img);
        add_img.setImageResource(R.drawable.shape_button_add_pink_click);
        // 有注册权限的用户可以新增设备
        add_img.setVisibility(NDPermission.isCanRegistProject() ? View.VISIBLE : View.GONE);
        add_img.setOnClickListener(v -> toRegisterEquip(null));
    }

    private void initLayout() {
        prj_progress_layout = findViewById(R.id.prj_progress_layout);
        qrRegister_prjName_txt = findViewById(R.id.qrRegister_prjName_txt);
        qrRegister_address_txt = findViewById(R.id.qrRegister_address_txt);
        qrRegister_prjCode_txt = findViewById(R.id.qrRegister_prjCode_txt);
        qrRegister_screen_layout = findViewById(R.id.qrRegister_screen_layout);
        qrRegister_sys_txt = findViewById(R.id.qrRegister_sys_txt);
        qrRegister_class_txt = findViewById(R.id.qrRegister_class_txt);
        qrRegister_state_txt = findViewById(R.id.qrRegister_state_txt);
        list_progress_layout = findViewById(R.id.list_progress_layout);
        refresh_layout = findViewById(R.id.refresh_layout);
        qrRegister_recycler = findViewById(R.id.qrRegister_recycler);

        // All three filter labels share onClick, which switches on the view id.
        qrRegister_sys_txt.setOnClickListener(this::onClick);
        qrRegister_class_txt.setOnClickListener(this::onClick);
        qrRegister_state_txt.setOnClickListener(this::onClick);
        findViewById(R.id.qrRegister_prj_btn).setOnClickListener(v -> showScanTypeDialog());

        // Retrying after a failed header load repeats the same request that onCreate made.
        prj_progress_layout.setOnErrorClickListener(() -> {
            prj_progress_layout.showProgress();
            qrCodeRegisterPresenter.getProjectInfo(projectId);
        });
        // Retrying the list goes back to page 1 with the current filters.
        list_progress_layout.setOnErrorClickListener(() -> getProgressRegEquipList(1));

        regEquipAdapter = new RegEquipAdapter(this, "暂无设备");
        qrRegister_recycler.setLayoutManager(new LinearLayoutManager(this));
        qrRegister_recycler.setAdapter(regEquipAdapter);
        regEquipAdapter.setOnItemClickListener(this::toRegisterEquip);
        // The adapter position travels with the request so it can come back in delEquipSuccess and
        // remove exactly that row.
        regEquipAdapter.setOnItemDeleteClickListener((position, bean) -> qrCodeRegisterPresenter.deleteEquip(position, bean));

        // Pull-to-refresh always restarts at page 1, without the full-screen progress view.
        refresh_layout.setOnRefreshListener(refreshLayout -> getRegEquipList(1));
        refresh_layout.setOnLoadMoreListener(refreshLayout -> {
            // page was already advanced in getRegEquipListSuccess, so this requests the next page;
            // once hasNext is false, load-more is also disabled there.
            if (hasNext) {
                getRegEquipList(page);
            }
        });
    }

    /**
     * 新增设备（bean为null）或重新注册已有设备
     */
    private void toRegisterEquip(RegEquipBean bean) {
        Intent intent = new Intent(this, RegisterEquipActivity.class);
        intent.putExtra("projectId", projectId);
        if (bean != null) {
            intent.putExtra("regEquipBean", bean);
        }
        startActivityForResult(intent, REGISTER_EQUIP);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.qrRegister_sys_txt://系统
                if (systemList != null) {
                    // Choosing a system makes the class choice stale: the class resets to all, the
                    // class list is fetched again for the new system and the equipment list
                    // reloads from page 1.
                    PopWindowUtils.showScreenSinglePopWindow(this, qrRegister_screen_layout, systemList, systemId, baseMapBean -> {
                        qrRegister_sys_txt.setText(baseMapBean.getValue());
                        systemId = baseMapBean.getKey();
                        // 系统改变后重新选择设备分类
                        equipClassId = "";
                        qrRegister_class_txt.setText("全部分类");
                        qrCodeRegisterPresenter.getEquipClassList(systemId);
                        getProgressRegEquipList(1);
                    });
                }
                break;
            case R.id.qrRegister_class_txt://设备分类
                if (equipClassList != null) {
                    PopWindowUtils.showScreenSinglePopWindow(this, qrRegister_screen_layout, equipClassList, equipClassId, baseMapBean -> {
                        qrRegister_class_txt.setText(baseMapBean.getValue());
                        equipClassId = baseMapBean.getKey();
                        getProgressRegEquipList(1);
                    });
                }
                break;
            case R.id.qrRegister_state_txt://注册状态
                if (regStateList != null) {
                    PopWindowUtils.showScreenSinglePopWindow(this, qrRegister_screen_layout, regStateList, regState, baseMapBean -> {
                        qrRegister_state_txt.setText(baseMapBean.getValue());
                        regState = baseMapBean.getKey();
                        getProgressRegEquipList(1);
                    });
                }
                break;
        }
    }

    AlertDialog scanTypeDialog;

    /**
     * 选择扫码或NFC方式注册项目二维码
     */
    private void showScanTypeDialog() {
        // A second tap while the dialog is showing is ignored, so only one dialog is open at a
        // time.
        if (scanTypeDialog != null && scanTypeDialog.isShowing()) return;
        View scanTypeView = View.inflate(this, R.layout.dialog_pro_register_layout, null);
        ((TextView) scanTypeView.findViewById(R.id.dialog_title_txt)).setText("注册方式");
        scanTypeView.findViewById(R.id.dialog_regByNFC_txt).setOnClickListener(v -> {
            startActivityForResult(new Intent(this, NFCScanActivity.class), NFC_CODE);
            scanTypeDialog.dismiss();
        });
        scanTypeView.findViewById(R.id.dialog_regByScan_txt).setOnClickListener(v ->
                new RxPermissions(this).request(Manifest.permission.CAMERA).subscribe(granted -> {
                    if (granted) {
                        startActivityForResult(new Intent(this, QrCodeActivity.class), SCAN_CODE);
                        scanTypeDialog.dismiss();
                    }
                }));
        scanTypeView.findViewById(R.id.dialog_CANCEL_btn).setOnClickListener(v -> scanTypeDialog.dismiss());
        scanTypeDialog = new AlertDialog.Builder(this, R.style.MyDialog).create();
        scanTypeDialog.setView(scanTypeView);
        scanTypeDialog.show();
        // Width and height are set on the shown dialog's window so it spans the screen width and
        // wraps its content height.
        WindowManager.LayoutParams lp = scanTypeDialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        scanTypeDialog.getWindow().setAttributes(lp);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are dropped for all three request codes.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case SCAN_CODE:
            // The QR scanner and the NFC reader both return the code under the same "scanCode"
            // extra, so they share one path.
            case NFC_CODE:
                //把扫描到的二维码注册给当前项目
                RegisterProjectBean registerProjectBean = new RegisterProjectBean();
                registerProjectBean.setQrCode(data.getStringExtra("scanCode"));
                // The code is bound to this project only, passed as a one-element list of ids.
                registerProjectBean.setWaitBindIds(Collections.singletonList(projectId));
                qrCodeRegisterPresenter.registerProject(registerProjectBean);
                break;
            case REGISTER_EQUIP:
                // Equipment may have changed, so the caller gets RESULT_OK; autoRefresh triggers
                // the refresh listener, which reloads page 1.
                setResult(RESULT_OK);
                refresh_layout.autoRefresh();
                break;
        }
    }

    /**
     * Variant that shows the full-screen progress view first; used for filter changes, retries and
     * the first load.
     */
    private void getProgressRegEquipList(int pageNo) {
        list_progress_layout.showProgress();
        getRegEquipList(pageNo);
    }

    private void getRegEquipList(int pageNo) {
        // page is set before the request because getRegEquipListSuccess reads it to choose between
        // replacing and appending rows.
        page = pageNo;
        getRegEquipListBean.setNowPage(pageNo);
        getRegEquipListBean.setProject_Id(projectId);
        getRegEquipListBean.setSystemRelationProject_Id(systemId);
        getRegEquipListBean.setEquipmentClass_Id(equipClassId);
        // "0"全部状态不按注册状态查询
        getRegEquipListBean.setRegistrationState(regState.equals("0") ? null : regState.equals("1"));
        qrCodeRegisterPresenter.getRegEquipList(getRegEquipListBean);
    }

    @Override
    public void getProjectInfoSuccess(ProjectInfoBean result) {
        prj_progress_layout.showContent();
        qrRegister_prjName_txt.setText(result.getProjectName());
        qrRegister_address_txt.setText(result.getAddress());
        // An empty code shows the project as not yet registered; otherwise the code follows the
        // label.
        qrRegister_prjCode_txt.setText(result.getQrCode().equals("") ? "项目二维码：未注册" : "项目二维码：" + result.getQrCode());
        // 首次加载时加载筛选条件和设备列表
        if (regStateList == null) {
            // regStateList stays null until the state list arrives, so this block runs on the
            // first header load and on any reload before that list returns; after that, the header
            // refresh that follows a registration leaves the filters and the list alone.
            qrCodeRegisterPresenter.getProjectSystemList(projectId);
            // On the first load systemId is still empty, so the class list is requested with no
            // system chosen.
            qrCodeRegisterPresenter.getEquipClassList(systemId);
            qrCodeRegisterPresenter.getEquipStateList();
            getProgressRegEquipList(1);
        }
    }

    @Override
    public void getProjectInfoFail(String message) {
        prj_progress_layout.showErrorText(message);
    }

    @Override
    public void getProjectSystemListSuccess(List<BaseMapBean> ids) {
        systemList = ids;
    }

    @Override
    public void getEquipListSuccess(List<BaseMapBean> ids) {
        equipClassList = ids;
    }

    @Override
    public void getEquipRegStateSuccess(List<BaseMapBean> regState) {
        regStateList = regState;
    }

    @Override
    public void getRegEquipListSuccess(List<RegEquipBean> list) {
        list_progress_layout.showContent();
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        // Page 1 replaces the adapter's rows; any later page appends to them.
        if (page == 1) {
            regEquipAdapter.update(list);
        } else {
            regEquipAdapter.addData(list);
        }
        // A page of 10 or more rows counts as full: e.g. 10 rows on page 1 set page to 2 and
        // enable load-more, while 4 rows on page 2 stop paging and disable it.
        if (list.size() >= 10) {
            hasNext = true;
            page++;
            refresh_layout.setEnableLoadMore(true);
        } else {
            hasNext = false;
            refresh_layout.setEnableLoadMore(false);
        }
    }

    @Override
    public void registerSuccess() {
        Utils.shortToast("注册成功!");
        // The caller learns that a registration happened, and the header reloads to show the new
        // project code.
        setResult(RESULT_OK);
        qrCodeRegisterPresenter.getProjectInfo(projectId);
    }

    @Override
    public void delEquipSuccess(int adapterPosition) {
        loadingDialog.dismiss();
        // Removes only the row at the position that was handed to deleteEquip.
        regEquipAdapter.delRegEquip(adapterPosition);
        Utils.shortToast("删除成功!");
    }

    @Override
    public void showToast(String msg) {
        // Every failure message comes through here, so it also stops the loading dialog, the
        // refresh and load-more animations and the list progress view.
        loadingDialog.dismiss();
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        list_progress_layout.showContent();
        Utils.shortToast(msg);
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }
}
