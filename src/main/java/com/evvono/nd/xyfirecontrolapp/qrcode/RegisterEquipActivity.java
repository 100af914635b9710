/*
 * Collects an equipment name, a system, an equipment class and a scanned code, then sends them to
 * RegisterEquipPresenter. They go as a new registration, or, when a RegEquipBean arrives in the
 * intent, as a re-registration under that bean's id. On start it asks the presenter for the
 * project's systems. getProjectSystemListSuccess then picks one system and asks for its classes,
 * and getEquipListSuccess stores those classes for the class picker. The camera and NFC screens
 * both hand their code back through onActivityResult into qrCode. The presenter reports back
 * through showLoading, showToast and registerEquipSuccess, which open and close the inherited
 * loadingDialog.
 */
package com.evvono.nd.xyfirecontrolapp.qrcode;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.base.BaseActivity;
import com.evvono.nd.xyfirecontrolapp.base.BaseMapBean;
import com.evvono.nd.xyfirecontrolapp.qrcode.presenter.RegisterEquipPresenter;
import com.evvono.nd.xyfirecontrolapp.qrcode.requestBean.RegisterEquipBean;
import com.evvono.nd.xyfirecontrolapp.qrcode.resultBean.RegEquipBean;
import com.evvono.nd.xyfirecontrolapp.qrcode.view.IRegisterEquipView;
import com.evvono.nd.xyfirecontrolapp.util.PopWindowUtils;
import com.evvono.nd.xyfirecontrolapp.util.Utils;

import java.util.List;

/**
 * 设备注册：填写设备名称、选择所属系统和设备分类、扫描二维码或NFC后提交；
 * 传入"regEquipBean"时为已有设备重新注册
 */
public class RegisterEquipActivity extends BaseActivity implements IRegisterEquipView {
    /**
     * Request codes for the two code-reading screens; onActivityResult accepts a result only for
     * these two and treats both the same way.
     */
    private static final int SCAN_CODE = 1002;
    private static final int NFC_CODE = 1003;

    LinearLayout regEquip_form_layout;
    EditText regEquip_name_edit;
    TextView regEquip_sys_txt;
    TextView regEquip_class_txt;
    TextView regEquip_code_txt;

    RegisterEquipPresenter registerEquipPresenter;

    /**
     * Stays empty when the intent has no "projectId" extra, and is still passed to
     * getProjectSystemList in that case.
     */
    private String projectId = "";
    /**
     * Non-null only in re-register mode; it decides the title, the prefilled fields and which
     * presenter call submit makes.
     */
    private RegEquipBean regEquipBean;
    /**
     * Both lists stay null until the presenter delivers them, and while null the matching picker
     * ignores clicks.
     */
    private List<BaseMapBean> systemList;
    private List<BaseMapBean> equipClassList;
    /**
     * An empty string means not chosen yet; submit rejects an empty systemId, equipClassId or
     * qrCode.
     */
    private String systemId = "";
    private String equipClassId = "";
    private String qrCode = "";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_register_equip;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are read before initTitle and initLayout because both branch on regEquipBean.
        if (getIntent().hasExtra("projectId")) {
            projectId = getIntent().getStringExtra("projectId");
        }
        if (getIntent().hasExtra("regEquipBean")) {
            regEquipBean = (RegEquipBean) getIntent().getSerializableExtra("regEquipBean");
        }
        registerEquipPresenter = new RegisterEquipPresenter(this, this);
        initTitle();
        initLayout();
        // Requested last, so the reply finds the views bound and systemId already prefilled from
        // regEquipBean.
        registerEquipPresenter.getProjectSystemList(projectId);
    }

    private void initTitle() {
        setStatusBarHight(findViewById(R.id.status_bar_view));
        findViewById(R.id.app_title_left_btn).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.app_title_txt)).setText(regEquipBean == null ? "设备注册" : "重新注册");
    }

    private void initLayout() {
        regEquip_form_layout = findViewById(R.id.regEquip_form_layout);
        regEquip_name_edit = findViewById(R.id.regEquip_name_edit);
        regEquip_sys_txt = findViewById(R.id.regEquip_sys_txt);
        regEquip_class_txt = findViewById(R.id.regEquip_class_txt);
        regEquip_code_txt = findViewById(R.id.regEquip_code_txt);

        // The system label is not filled here; getProjectSystemListSuccess sets it once the list
        // arrives and holds the name for systemId.
        if (regEquipBean != null) {
            regEquip_name_edit.setText(regEquipBean.getName());
            systemId = regEquipBean.getSystemRelationProject_Id();
            equipClassId = regEquipBean.getEquipmentClass_Id();
            regEquip_class_txt.setText(regEquipBean.getEquipmentClassShow());
            qrCode = regEquipBean.getQrCode();
            regEquip_code_txt.setText(qrCode);
        }

        // Picking a system clears the chosen class and loads the new system's classes.
        regEquip_sys_txt.setOnClickListener(v -> {
            if (systemList != null) {
                PopWindowUtils.showScreenSinglePopWindow(this, regEquip_form_layout, systemList, systemId, baseMapBean -> {
                    regEquip_sys_txt.setText(baseMapBean.getValue());
                    systemId = baseMapBean.getKey();
                    equipClassId = "";
                    regEquip_class_txt.setText("");
                    registerEquipPresenter.getEquipClassList(systemId);
                });
            }
        });
        regEquip_class_txt.setOnClickListener(v -> {
            if (equipClassList != null) {
                PopWindowUtils.showScreenSinglePopWindow(this, regEquip_form_layout, equipClassList, equipClassId, baseMapBean -> {
                    regEquip_class_txt.setText(baseMapBean.getValue());
                    equipClassId = baseMapBean.getKey();
                });
            }
        });
        // The scanner opens only after camera permission is granted; a refusal does nothing.
        findViewById(R.id.regEquip_scan_btn).setOnClickListener(v ->
                new RxPermissions(this).request(Manifest.permission.CAMERA).subscribe(granted -> {
                    if (granted) {
                        startActivityForResult(new Intent(this, QrCodeActivity.class), SCAN_CODE);
                    }
                }));
        // Opened without a permission request; its result arrives under NFC_CODE.
        findViewById(R.id.regEquip_nfc_btn).setOnClickListener(v ->
                startActivityForResult(new Intent(this, NFCScanActivity.class), NFC_CODE));
        findViewById(R.id.regEquip_submit_btn).setOnClickListener(v -> submit());
    }

    private void submit() {
        // Checks run in form order and stop at the first empty value with a toast, so only one
        // message shows per tap.
        String name = regEquip_name_edit.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            Utils.shortToast("请输入设备名称!");
            return;
        }
        if (TextUtils.isEmpty(systemId)) {
            Utils.shortToast("请选择所属系统!");
            return;
        }
        if (TextUtils.isEmpty(equipClassId)) {
            Utils.shortToast("请选择设备分类!");
            return;
        }
        if (TextUtils.isEmpty(qrCode)) {
            Utils.shortToast("请扫描设备二维码或NFC标签!");
            return;
        }
        RegisterEquipBean registerEquipBean = new RegisterEquipBean();
        registerEquipBean.setName(name);
        registerEquipBean.setSystemRelationProject_Id(systemId);
        registerEquipBean.setEquipmentClass_Id(equipClassId);
        registerEquipBean.setQrCode(qrCode);
        // A new registration sends no id; a re-registration adds the id of the passed-in bean and
        // calls reRegisterEquip instead.
        if (regEquipBean == null) {
            registerEquipPresenter.registerEquip(registerEquipBean);
        } else {
            registerEquipBean.setId(regEquipBean.getId());
            registerEquipPresenter.reRegisterEquip(registerEquipBean);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled results leave qrCode unchanged; both screens return
        // the code in the "scanCode" extra.
        if (resultCode == Activity.RESULT_OK && (requestCode == SCAN_CODE || requestCode == NFC_CODE)) {
            qrCode = data.getStringExtra("scanCode");
            regEquip_code_txt.setText(qrCode);
        }
    }

    @Override
    public void getProjectSystemListSuccess(List<BaseMapBean> qrCodeTypes) {
        // Stored even when empty, so the system picker then opens with no entries; a null or empty
        // list leaves the label and the classes untouched.
        systemList = qrCodeTypes;
        if (systemList == null || systemList.isEmpty()) {
            return;
        }
        // 重新注册时显示设备所属系统，新增时默认选中第一个系统
        BaseMapBean selectBean = systemList.get(0);
        // There is no break, so if several entries share systemId the last one wins; with no match
        // the first entry stays selected.
        for (BaseMapBean bean : systemList) {
            if (bean.getKey().equals(systemId)) {
                selectBean = bean;
            }
        }
        // When the fallback replaced the prefilled system, the prefilled class is cleared. For
        // example, a re-registered device whose system is missing from the list loses its class
        // and must pick again.
        if (!selectBean.getKey().equals(systemId)) {
            equipClassId = "";
            regEquip_class_txt.setText("");
        }
        systemId = selectBean.getKey();
        regEquip_sys_txt.setText(selectBean.getValue());
        // Always reloads the classes for the final system, which fills the class picker in both
        // modes.
        registerEquipPresenter.getEquipClassList(systemId);
    }

    @Override
    public void getEquipListSuccess(List<BaseMapBean> qrCodeTypes) {
        equipClassList = qrCodeTypes;
    }

    @Override
    public void registerEquipSuccess() {
        loadingDialog.dismiss();
        Utils.shortToast("注册成功!");
        // Closes with RESULT_OK so the starting screen can tell that a registration happened.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showToast(String msg) {
        // Used for the presenter's messages; it also hides the dialog opened by showLoading so the
        // form is usable again.
        loadingDialog.dismiss();
        Utils.shortToast(msg);
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }
}
