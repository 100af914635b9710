/*
 * Creates a work order in one of two modes. In ordinary mode there is no deviceLabelInfo extra,
 * and the user picks a project, system and equipment class. In site mode the device alarm card is
 * shown and the user picks a maintenance company. onCreate reads the intent extras, sets up the
 * layout and requests projects. Each presenter callback then stores its list, picks a default and
 * starts the next lookup: project, then system, then equipment class in ordinary mode; project,
 * then company and site system in site mode. On submit, any images are uploaded first, and
 * uploadImgSuccess continues to the same create method. The selected IDs live in fields shared by
 * the popups and the callbacks.
 */
package com.evvono.nd.xyfirecontrolapp.bizWorkOrder;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.base.BaseActivity;
import com.evvono.nd.xyfirecontrolapp.base.BaseMapBean;
import com.evvono.nd.xyfirecontrolapp.bizInspection.resultBean.InspectTaskToBusinessBean;
import com.evvono.nd.xyfirecontrolapp.bizReform.adapter.UploadImgAdapter;
import com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean.DeviceLabelInfoBean;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.presenter.CreateWorkOrderPresenter;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.requestBean.CreateWorkOrderBean;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.resultBean.WorkOrderAlarmInfo;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.view.ICreateWorkOrderView;
import com.evvono.nd.xyfirecontrolapp.event.CreateWorkOrderSuccessEvent;
import com.evvono.nd.xyfirecontrolapp.util.DateChoiceUtils;
import com.evvono.nd.xyfirecontrolapp.util.PopWindowUtils;
import com.evvono.nd.xyfirecontrolapp.util.Utils;
import com.zhihu.matisse.Matisse;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 创建工单
 */
public class CreateWorkOrderActivity extends BaseActivity implements ICreateWorkOrderView  {

    @BindView(R.id.createWorkOrder_project_card)
    CardView createWorkOrder_project_card;
    @BindView(R.id.createWorkOrder_project_txt)
    TextView createWorkOrder_project_txt;
    @BindView(R.id.createWorkOrder_sys_card)
    CardView createWorkOrder_sys_card;
    @BindView(R.id.createWorkOrder_sys_txt)
    TextView createWorkOrder_sys_txt;
    @BindView(R.id.createWorkOrder_equip_card)
    CardView createWorkOrder_equip_card;
    @BindView(R.id.createWorkOrder_equip_txt)
    TextView createWorkOrder_equip_txt;
    @BindView(R.id.createWorkOrder_upImage_recycler)
    RecyclerView createWorkOrder_upImage_recycler;
    @BindView(R.id.createWorkOrder_company_card)
    CardView createWorkOrder_company_card;
    @BindView(R.id.createWorkOrder_company_txt)
    TextView createWorkOrder_company_txt;
    @BindView(R.id.workOrder_content_edit)
    EditText workOrder_content_edit;
    @BindView(R.id.workOrder_commitToUp_btn)
    Button workOrder_commitToUp_btn;
    @BindView(R.id.workOrder_content_layout)
    LinearLayout workOrder_content_layout;


    /**
     * These option lists are filled by presenter callbacks and stay null until loaded, so onClick
     * ignores taps on a chooser whose list has not arrived.
     */
    private List<BaseMapBean> projectMapBeans;
    private List<BaseMapBean> systemMapBeans;
    private List<BaseMapBean> equipClassBeans;
    private List<BaseMapBean> companyBeans;

    //选择的项目ID
    private String inspectProjectId = "";
    //选择的系统ID
    private String systemId = "";
    //选择的设备ID
    private String equipClassId = "";
    //选择的维保单位ID
    private String companyId = "";

    //照片选择的请求码
    private static final int REQUESTMEDIA = 3101;
    //照片的适配器
    UploadImgAdapter reformUploadImgAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity serves as both the view and the host passed to the presenter.
        createWorkOrderPresenter = new CreateWorkOrderPresenter(this, this);
        // The bean is created before the extras are read because the inspectTaskInfo branch writes
        // the task id into it.
        createWorkOrderBean = new CreateWorkOrderBean();
        if(getIntent().hasExtra("inspectTaskInfo")){
            toBusinessBean = (InspectTaskToBusinessBean) getIntent().getSerializableExtra("inspectTaskInfo");
            inspectProjectId = toBusinessBean.getProjectId();
            createWorkOrderBean.setRegularInspectionTaskDetails_Id(toBusinessBean.getInspectTaskId());
        }
        // This is checked after inspectTaskInfo, so a projectId extra overrides the task's project
        // id when both are present.
        if(getIntent().hasExtra("projectId")){
            inspectProjectId = getIntent().getStringExtra("projectId");
        }
        if(getIntent().hasExtra("deviceLabelInfo")){
            deviceLabelInfo = (DeviceLabelInfoBean.DeviceLabelInfo) getIntent().getSerializableExtra("deviceLabelInfo");
        }
        // initLayout runs after the extras are read because it picks the visible cards by whether
        // deviceLabelInfo was supplied.
        initTitle();
        initLayout();
        // This starts the callback chain; every later lookup is triggered from
        // getAllProjectListSuccess.
        createWorkOrderPresenter.getAllProjectList();
    }

    InspectTaskToBusinessBean toBusinessBean;
    CreateWorkOrderPresenter createWorkOrderPresenter;

    CreateWorkOrderBean createWorkOrderBean;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_create_work_order;
    }


    private void initTitle() {
        setStatusBarHight(findViewById(R.id.status_bar_view));
        findViewById(R.id.app_title_left_btn).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.app_title_txt)).setText("新建工单");
    }

    @BindView(R.id.device_tag_layout)
    LinearLayout device_tag_layout;
    @BindView(R.id.device_tag_img)
    ImageView device_tag_img;
    @BindView(R.id.device_tagState_txt)
    TextView device_tagState_txt;
    @BindView(R.id.device_tagName_txt)
    TextView device_tagName_txt;
    @BindView(R.id.device_tagMsg_txt)
    TextView device_tagMsg_txt;
    @BindView(R.id.device_tagLocal_txt)
    TextView device_tagLocal_txt;
    @BindView(R.id.device_alarmValue_txt)
    TextView device_alarmValue_txt;
    @BindView(R.id.device_eventType_txt)
    TextView device_eventType_txt;
    @BindView(R.id.device_alarmTime_txt)
    TextView device_alarmTime_txt;
    @BindView(R.id.normal_site_card)
    CardView normal_site_card;
    /**
     * A non-null value selects site mode throughout: the layout, the project callback, the submit
     * branch and the upload callback.
     */
    DeviceLabelInfoBean.DeviceLabelInfo deviceLabelInfo;

    private void initLayout() {
        if(deviceLabelInfo!=null){
            createWorkOrder_sys_card.setVisibility(View.GONE);
            createWorkOrder_equip_card.setVisibility(View.GONE);
            normal_site_card.setVisibility(View.VISIBLE);
            createWorkOrder_company_card.setVisibility(View.VISIBLE);

            device_tag_layout.setBackground(getDrawable(deviceLabelInfo.getTagBackgroundID()));
            device_tag_img.setImageResource(deviceLabelInfo.getTagResIdByName());
            device_tagState_txt.setText(deviceLabelInfo.getStateStr());
            device_tagName_txt.setText(deviceLabelInfo.getName());
            device_tagMsg_txt.setText(deviceLabelInfo.getAlarmMsg());
            device_tagMsg_txt.setTextColor(getResources().getColor(deviceLabelInfo.getAlarmEventTypeColor()));
            device_tagLocal_txt.setText(deviceLabelInfo.getTagNameLocal());
            device_alarmValue_txt.setText(deviceLabelInfo.getAlarmVal());
            device_alarmValue_txt.setTextColor(getResources().getColor(deviceLabelInfo.getAlarmEventTypeColor()));
            device_eventType_txt.setText(deviceLabelInfo.getAlarmEventTypeStr());
            device_eventType_txt.setTextColor(getResources().getColor(deviceLabelInfo.getAlarmEventTypeColor()));
            // An alarm time of 0 is shown as a dash; any other value is turned into a string and
            // formatted by DateChoiceUtils.
            if(deviceLabelInfo.getAlarmTime() == 0){
                device_alarmTime_txt.setText("-");
            }else {
                device_alarmTime_txt.setText(DateChoiceUtils.getTimeTeampHms(deviceLabelInfo.getAlarmTime() + ""));
            }
        }else {
            createWorkOrder_sys_card.setVisibility(View.VISIBLE);
            createWorkOrder_equip_card.setVisibility(View.VISIBLE);
            createWorkOrder_company_card.setVisibility(View.GONE);
            normal_site_card.setVisibility(View.GONE);
        }
        //图片上传
        reformUploadImgAdapter = new UploadImgAdapter(this);
        // Picked images are laid out four per row.
        createWorkOrder_upImage_recycler.setLayoutManager(new GridLayoutManager(this, 4));
        createWorkOrder_upImage_recycler.setAdapter(reformUploadImgAdapter);
        // Tapping the add tile opens the Matisse picker with REQUESTMEDIA, and the chosen paths
        // come back through onActivityResult.
        reformUploadImgAdapter.setAddViewOnClickListener(() -> Utils.useMatisse(this, REQUESTMEDIA));
    }

    @OnClick({R.id.createWorkOrder_project_txt,
            R.id.createWorkOrder_sys_txt,
            R.id.createWorkOrder_equip_txt,
            R.id.createWorkOrder_company_txt,
            R.id.workOrder_commitToUp_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            //选择项目
            case R.id.createWorkOrder_project_txt:
                // If the project list has not loaded yet, the tap does nothing.
                if (projectMapBeans != null)
                    PopWindowUtils.showScreenSinglePopWindow(CreateWorkOrderActivity.this, createWorkOrder_project_card, projectMapBeans,
                            inspectProjectId, scanerBean -> {
                                createWorkOrder_project_txt.setText(scanerBean.getValue());
                                // Picking a project stores its key in the bean and reloads
                                // systems. getProjectSystemListSuccess then resets the system to
                                // its first entry and reloads equipment classes in turn.
                                inspectProjectId = scanerBean.getKey();
                                //选中项目后通知服务器去查询系统信息
                                createWorkOrderBean.setProject_Id(inspectProjectId);
                                createWorkOrderPresenter.getProjectSystemList(inspectProjectId);
                            });
                break;
            //选择系统
            case R.id.createWorkOrder_sys_txt:
                if (systemMapBeans != null)
                    PopWindowUtils.showScreenSinglePopWindow(CreateWorkOrderActivity.this, createWorkOrder_sys_card, systemMapBeans,
                            systemId, scanerBean -> {
                                createWorkOrder_sys_txt.setText(scanerBean.getValue());
                                systemId = scanerBean.getKey();

                                // Reloading equipment classes makes getEquipListSuccess replace
                                // the previous equipment choice with the first new entry, or with
                                // an empty one.
                                createWorkOrderPresenter.getEquipClassList(systemId);
                            });
                break;
            //选择设备
            case R.id.createWorkOrder_equip_txt:
                if (equipClassBeans != null)
                    PopWindowUtils.showScreenSinglePopWindow(CreateWorkOrderActivity.this, createWorkOrder_equip_card, equipClassBeans,
                            equipClassId, scanerBean -> {
                                createWorkOrder_equip_txt.setText(scanerBean.getValue());
                                equipClassId = scanerBean.getKey();
                            });
                break;
            //选择维保单位
            case R.id.createWorkOrder_company_txt:
                if (companyBeans != null)
                    PopWindowUtils.showScreenSinglePopWindow(CreateWorkOrderActivity.this, createWorkOrder_company_card, companyBeans,
                            companyId, scanerBean -> {
                                createWorkOrder_company_txt.setText(scanerBean.getValue());
                                companyId = scanerBean.getKey();
                            });
                break;
            //提交工单
            case R.id.workOrder_commitToUp_btn:
                //普通工单提交
                if(deviceLabelInfo == null){
                    // Only an exactly empty description is rejected; whitespace-only text passes.
                    if(workOrder_content_edit.getText().toString().equals("")){
                        Utils.shortToast("请填写具体异常!");
                    }else if(reformUploadImgAdapter.getImagePaths().size() > 0){
                        //上传图片
                        createWorkOrderPresenter.uploadImg(reformUploadImgAdapter.getImagePaths());
                    }else {
                        createWorkOrder();
                    }
                    // The return keeps ordinary mode from falling through into the site-mode
                    // branch below.
                    return;
                }
                //现场工单提交
                if(workOrder_content_edit.getText().toString().equals("")){
                    Utils.shortToast("请填写具体异常!");
                }else if(reformUploadImgAdapter.getImagePaths().size() > 0){
                    // The order is not created yet; uploadImgSuccess creates it once the file URLs
                    // come back.
                    createWorkOrderPresenter.uploadImg(reformUploadImgAdapter.getImagePaths());
                }
                //现场工单
                else {
                    createSiteWorkOrder();
                }

                break;
        }

    }
    /**
     * Fills the bean for a site order from the fields chosen earlier: the project id, the company
     * id from getProjectMaintenanceCompanyListSuccess and the description. The device label is
     * attached as the alarm tag info.
     */
    private void createSiteWorkOrder() {

        createWorkOrderBean.setProject_Id(inspectProjectId);
        //设置维保单位
        createWorkOrderBean.setMaintenanceCompanyId(companyId);
        // The IOT flag is true for site orders and false in createWorkOrder, which is how the two
        // kinds differ in the request.
        createWorkOrderBean.setIOTWorkorder(true);
        createWorkOrderBean.setDescription(workOrder_content_edit.getText().toString());
        //现场工单标签设置
        WorkOrderAlarmInfo workOrderAlarmInfo = new WorkOrderAlarmInfo();
        // The label's own id is copied into its bsLabelId before the label object is attached to
        // the bean below.
        deviceLabelInfo.setBsLabelId(deviceLabelInfo.getId());
        workOrderAlarmInfo.setLocationName(deviceLabelInfo.getTagNameLocal());
        workOrderAlarmInfo.setProjectId(inspectProjectId);
        workOrderAlarmInfo.setProjectSysId(systemId);
        workOrderAlarmInfo.setBsLabelId(deviceLabelInfo.getId());
        workOrderAlarmInfo.setAlarmRv(deviceLabelInfo.getAlarmVal());
        workOrderAlarmInfo.setAlarmTv(deviceLabelInfo.getTraVal());
        workOrderAlarmInfo.setMsg(deviceLabelInfo.getAlarmMsg());
        workOrderAlarmInfo.setEventType(deviceLabelInfo.getAlarmEventType()+"");
        if(deviceLabelInfo.getAlarmTime() == 0){
            workOrderAlarmInfo.setAlarmTime("-");
        }else {
            workOrderAlarmInfo.setAlarmTime(DateChoiceUtils.getTimeTeampHms(deviceLabelInfo.getAlarmTime() + ""));
        }
        createWorkOrderBean.setAlarmTageInfo(deviceLabelInfo);

        createWorkOrderPresenter.createWorkOrder(createWorkOrderBean);
    }
    /**
     * Relies on inspectProjectId, systemId and equipClassId as last set by the callbacks or
     * popups; any of them may still be an empty string if nothing was loaded or chosen.
     */
    private void createWorkOrder() {
        //巡检任务ID已在onCreate中赋值
        //设置项目
        createWorkOrderBean.setProject_Id(inspectProjectId);
        createWorkOrderBean.setIOTWorkorder(false);
        //系统
        createWorkOrderBean.setSystemRelationProject_Id(systemId);
        //设备
        createWorkOrderBean.setEquipmentClass_Id(equipClassId);
        //描述
        createWorkOrderBean.setDescription(workOrder_content_edit.getText().toString());

        createWorkOrderPresenter.createWorkOrder(createWorkOrderBean);
    }


    /**
     * 照片选择回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a picker result with RESULT_OK is handled, and an empty or null path list leaves
        // the adapter unchanged.
        if (requestCode == REQUESTMEDIA && resultCode == RESULT_OK) {
            List<String> formDataList = Matisse.obtainPathResult(data);
            if (formDataList != null && formDataList.size() > 0) {
                reformUploadImgAdapter.updateImgList(formDataList);
            }
        }
    }

    @Override
    public void getAllProjectListSuccess(List<BaseMapBean> list) {
        projectMapBeans = list;
        // When the screen comes from an inspection task or a device label, the project is fixed
        // and its chooser is disabled.
        if(toBusinessBean != null || deviceLabelInfo != null){
            createWorkOrder_project_txt.setEnabled(false);
        }
        // With a preset project, the matching entry's name is shown. If no key matches, the text
        // stays as it was while the preset id is kept. With no preset, the first entry is
        // selected.
        if (!inspectProjectId.equals("")) {
            for (int i = 0; i < list.size(); i++) {
                BaseMapBean bean = list.get(i);
                if (bean.getKey().equals(inspectProjectId)) {
                    createWorkOrder_project_txt.setText(bean.getValue());
                }
            }
        } else {
            BaseMapBean bean = list.get(0);
            inspectProjectId = bean.getKey();
            createWorkOrder_project_txt.setText(bean.getValue());
        }
        // The next lookups depend on the mode. Ordinary mode loads systems, which go on to
        // equipment. Site mode loads maintenance companies and monitoring systems in parallel.
        if(deviceLabelInfo == null){
            createWorkOrderPresenter.getProjectSystemList(inspectProjectId);
        }else {
            //获取维保单位
            createWorkOrderPresenter.getProjectMaintenanceCompanyList(inspectProjectId);
            //获取监测系统
            createWorkOrderPresenter.getProjectSiteSystemList(inspectProjectId);
        }
    }

    @Override
    public void getProjectSystemListSuccess(List<BaseMapBean> list) {
        this.systemMapBeans = list;
        // With an inspection task, the system is matched by display text against the task's system
        // label and then locked. If nothing matches, systemId keeps its previous value.
        if(toBusinessBean!=null){
            for (int i = 0; i < list.size(); i++) {
                BaseMapBean bean = list.get(i);
                //从巡检进入工单时系统固定
                if(bean.getValue().equals(toBusinessBean.getProjectSysShow())){
                    createWorkOrder_sys_txt.setText(toBusinessBean.getProjectSysShow());
                    systemId = bean.getKey();
                    createWorkOrder_sys_txt.setEnabled(false);
                    break;
                }
            }
        }else {
            if (list.size() > 0) {
                BaseMapBean bean = list.get(0);
                createWorkOrder_sys_txt.setText(bean.getValue());
                systemId = bean.getKey();
            } else {
                createWorkOrder_sys_txt.setText("");
                systemId = "";
            }
        }
        // Equipment classes are requested for whatever systemId now holds, even an empty string.
        createWorkOrderPresenter.getEquipClassList(systemId);
    }

    @Override
    public void getEquipListSuccess(List<BaseMapBean> list) {
        this.equipClassBeans = list;
        if(toBusinessBean!=null){
            for (int i = 0; i < list.size(); i++) {
                BaseMapBean bean = list.get(i);
                //从巡检进入工单时设备固定
                if(bean.getValue().equals(toBusinessBean.getProjectEquipClassShow())){
                    createWorkOrder_equip_txt.setText(toBusinessBean.getProjectEquipClassShow());
                    createWorkOrder_equip_txt.setEnabled(false);
                    equipClassId = bean.getKey();
                    break;
                }
            }
        }else {
            // An empty list clears both the text and the id, so a stale equipment id from the
            // previous system is not submitted.
            if (list.size() > 0) {
                BaseMapBean bean = list.get(0);
                createWorkOrder_equip_txt.setText(bean.getValue());
                equipClassId = bean.getKey();
            }
            //兼容重置设备信息
            else {
                createWorkOrder_equip_txt.setText("");
                equipClassId = "";
            }
        }
    }

    @Override
    public void getProjectMaintenanceCompanyListSuccess(List<BaseMapBean> list) {
        this.companyBeans = list;
        // The first company becomes the default. An empty list leaves companyId and the text as
        // they were.
        if (list.size() > 0) {
            BaseMapBean bean = companyBeans.get(0);
            createWorkOrder_company_txt.setText(bean.getValue());
            companyId = bean.getKey();
        }
    }

    @Override
    public void getProjectSiteSystemListSuccess(List<BaseMapBean> list) {
        this.systemMapBeans = list;
        if(deviceLabelInfo!=null){
            for (int i = 0; i < list.size(); i++) {
                BaseMapBean bean = list.get(i);
                // A site system matches when the device tag name contains the option's display
                // name, and the first match wins. For example, a tag named "B2 Sprinkler 01"
                // matches an option named "Sprinkler" and locks the chooser.
                if(deviceLabelInfo.getTagName().contains(bean.getValue())){
                    createWorkOrder_sys_txt.setText(bean.getValue());
                    systemId = bean.getKey();
                    createWorkOrder_sys_txt.setEnabled(false);
                    break;
                }
            }
        }
    }

    @Override
    public void uploadImgSuccess(List<String> url) {
        // Once the URLs are attached, the same create path as a submit without images is taken,
        // chosen by mode.
        createWorkOrderBean.setFileList(url);
        if(deviceLabelInfo != null){
            createSiteWorkOrder();
        }else {
            createWorkOrder();
        }
    }

    @Override
    public void showToast(String str) {
        // Dismisses the loading dialog before showing the message, so an error ends the loading
        // state.
        loadingDialog.dismiss();
        Utils.shortToast(str);
    }

    @Override
    public void creatWorkOrderSuccess(String workOrderId) {
        loadingDialog.dismiss();
        // An empty id skips the details screen, but the event is still posted and the screen still
        // closes.
        if(!workOrderId.equals("")){
            Intent intent = new Intent(this, WorkOrderDetailsActivity.class);
            intent.putExtra("workOrderId", workOrderId);
            startActivity(intent);
        }
        // Other screens can react through the bus, and the caller gets RESULT_OK before this
        // screen finishes.
        EventBus.getDefault().post(new CreateWorkOrderSuccessEvent());
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }
}
