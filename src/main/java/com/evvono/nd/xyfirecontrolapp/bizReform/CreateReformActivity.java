/*
 * Lets the user file a safety-hazard rectification record, either as a general hazard or
 * pre-filled from a device alarm passed in the launch intent. onCreate reads the intent extras,
 * fills the layout and asks the presenter for the project list. The presenter answers through the
 * ICreateReformView callbacks, which pick the project and then fetch the user's role in it to
 * decide whether the on-site button shows. On submit the form is checked, any chosen photos are
 * uploaded first, and uploadImgSuccess then sends the record. Success may open the details screen,
 * then posts an event and closes. creatReformBean and inspectProjectId are shared and updated by
 * the callbacks, the click handler and the commit path.
 */
package com.evvono.nd.xyfirecontrolapp.bizReform;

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

import com.google.gson.Gson;
import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.base.BaseActivity;
import com.evvono.nd.xyfirecontrolapp.base.BaseMapBean;
import com.evvono.nd.xyfirecontrolapp.bizInspection.resultBean.InspectTaskToBusinessBean;
import com.evvono.nd.xyfirecontrolapp.bizReform.adapter.UploadImgAdapter;
import com.evvono.nd.xyfirecontrolapp.bizReform.presenter.CreateReformPresenter;
import com.evvono.nd.xyfirecontrolapp.bizReform.requestBean.CreatReformBean;
import com.evvono.nd.xyfirecontrolapp.bizReform.view.ICreateReformView;
import com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean.DeviceLabelInfoBean;
import com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean.DeviceReformCommitBean;
import com.evvono.nd.xyfirecontrolapp.event.CreateReformSuccessEvent;
import com.evvono.nd.xyfirecontrolapp.util.DateChoiceUtils;
import com.evvono.nd.xyfirecontrolapp.util.NDPermission;
import com.evvono.nd.xyfirecontrolapp.util.PopWindowUtils;
import com.evvono.nd.xyfirecontrolapp.util.Utils;
import com.zhihu.matisse.Matisse;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 创建安全隐患 整改
 */
public class CreateReformActivity extends BaseActivity implements ICreateReformView{

    @BindView(R.id.createReform_project_card)
    CardView createReform_project_card;
    @BindView(R.id.createReform_project_txt)
    TextView createReform_project_txt;

    @BindView(R.id.normal_hidden_card)
    CardView normal_hidden_card;

    @BindView(R.id.createReform_area_edit)
    EditText createReform_area_edit;
    @BindView(R.id.createReform_info_edit)
    EditText createReform_info_edit;

    @BindView(R.id.normal_site_card)
    CardView normal_site_card;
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

    @BindView(R.id.createReform_upImage_recycler)
    RecyclerView createReform_upImage_recycler;
    /**
     * Holds the before-rectification photos; its getImagePaths() decides both the photo
     * requirement and whether commitReform uploads before creating.
     */
    UploadImgAdapter reformUploadImgAdapter;

    @BindView(R.id.reform_commitByNow_btn)
    Button reform_commitByNow_btn;
    @BindView(R.id.reform_commitToUp_btn)
    Button reform_commitToUp_btn;

    //Presenter
    CreateReformPresenter createReformPresenter;

    //传值成员
    InspectTaskToBusinessBean inspectTaskToBusinessBean;
    /**
     * Set only when launched from a device alarm; when non-null the layout shows the device card
     * and commitReform adds the device JSON.
     */
    DeviceLabelInfoBean.DeviceLabelInfo mDeviceLabelInfo;
    //整改信息参数
    CreatReformBean creatReformBean;
    /**
     * Key of the selected project; empty means none chosen yet, and getAllProjectListSuccess then
     * falls back to the first project in the list.
     */
    String inspectProjectId = "";
    //所有工程信息
    private List<BaseMapBean> projectMapBeans;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_create_reform;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        createReformPresenter = new CreateReformPresenter(this,this);

        // The bean is created before the extras are read because the task extra writes its detail
        // id into it straight away.
        creatReformBean = new CreatReformBean();
        if(getIntent().hasExtra("inspectTaskInfo")){
            //任务隐患信息
            inspectTaskToBusinessBean = (InspectTaskToBusinessBean) getIntent().getSerializableExtra("inspectTaskInfo");
            inspectProjectId = inspectTaskToBusinessBean.getProjectId();
            creatReformBean.setRegularInspectionTaskDetailsId(inspectTaskToBusinessBean.getInspectTaskId());
        }
        // Read after the task extra, so an explicit projectId wins over the task's project id when
        // both are sent.
        if(getIntent().hasExtra("projectId")){
            inspectProjectId = getIntent().getStringExtra("projectId");
        }
        if(getIntent().hasExtra("deviceLabelInfo")){
            //设备隐患信息
            mDeviceLabelInfo = (DeviceLabelInfoBean.DeviceLabelInfo) getIntent().getSerializableExtra("deviceLabelInfo");
        }

        // initLayout relies on mDeviceLabelInfo having been read from the intent above.
        initTitle();
        initLayout();
        // The answer arrives in getAllProjectListSuccess, which selects the project and starts the
        // role lookup.
        createReformPresenter.getAllProjectList();
    }

    private void initTitle(){
        setStatusBarHight(findViewById(R.id.status_bar_view));

        ImageView app_title_backBtn = (ImageView) findViewById(R.id.app_title_left_btn);
        app_title_backBtn.setOnClickListener(view -> {
            finish();
        });

        TextView app_title_txt = (TextView) findViewById(R.id.app_title_txt);
        app_title_txt.setText("安全隐患整改");
    }
    private void initLayout(){
        // Device mode shows the alarm card and hides the general-hazard card; without a device it
        // is the reverse.
        if(mDeviceLabelInfo != null){
            normal_site_card.setVisibility(View.VISIBLE);
            normal_hidden_card.setVisibility(View.GONE);

            device_tag_layout.setBackground(getDrawable(mDeviceLabelInfo.getTagBackgroundID()));
            device_tag_img.setImageResource(mDeviceLabelInfo.getTagResIdByName());

            device_tagState_txt.setText(mDeviceLabelInfo.getStateStr());

            device_tagName_txt.setText(mDeviceLabelInfo.getName());

            device_tagMsg_txt.setText(mDeviceLabelInfo.getAlarmMsg());
            device_tagMsg_txt.setTextColor(getResources().getColor(mDeviceLabelInfo.getAlarmEventTypeColor()));

            device_tagLocal_txt.setText(mDeviceLabelInfo.getTagNameLocal());
            device_alarmValue_txt.setText(mDeviceLabelInfo.getAlarmVal());
            device_eventType_txt.setText(mDeviceLabelInfo.getAlarmEventTypeStr());
            device_eventType_txt.setTextColor(getResources().getColor(mDeviceLabelInfo.getAlarmEventTypeColor()));
            // An alarm time of 0 is shown as "-"; other values go to DateChoiceUtils as a string
            // for formatting. commitReform later sends this displayed text as the alarm time, so 0
            // is submitted as "-".
            if(mDeviceLabelInfo.getAlarmTime() == 0){
                device_alarmTime_txt.setText("-");
            }else{
                String time = mDeviceLabelInfo.getAlarmTime() + "";
                device_alarmTime_txt.setText(DateChoiceUtils.getTimeTeampHms(time));
            }
            // Pre-fills the area as name-message, e.g. a device named "Pump 2" with message "low
            // pressure" gives "Pump 2-low pressure", so the required-area check passes without
            // typing.
            createReform_area_edit.setText(mDeviceLabelInfo.getName() + "-" + mDeviceLabelInfo.getAlarmMsg());
        }else{
            normal_site_card.setVisibility(View.GONE);
            normal_hidden_card.setVisibility(View.VISIBLE);
        }

        //整改前照片
        reformUploadImgAdapter = new UploadImgAdapter(this);
        // Photos are laid out four per row.
        createReform_upImage_recycler.setLayoutManager(new GridLayoutManager(this,4));
        createReform_upImage_recycler.setAdapter(reformUploadImgAdapter);
        // Tapping the add cell opens the Matisse picker with request code 3101, the same code
        // onActivityResult checks for.
        reformUploadImgAdapter.setAddViewOnClickListener(() ->{
            Utils.useMatisse(this,3101);
        });
    }

    @OnClick({R.id.createReform_project_txt,
            R.id.reform_commitByNow_btn,R.id.reform_commitToUp_btn})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.createReform_project_txt:
                // The picker opens only after the project list has loaded; before that the tap
                // does nothing.
                if(projectMapBeans != null){
                    PopWindowUtils.showScreenSinglePopWindow(this, createReform_project_card,
                            projectMapBeans, inspectProjectId,
                            (selectResultBean) -> {
                                createReform_project_txt.setText(selectResultBean.getValue());
                                inspectProjectId = selectResultBean.getKey();

                                // Choosing another project refetches the user's role there, which
                                // can show or hide the on-site button.
                                createReformPresenter.getUserInProjectRole(inspectProjectId);
                            });
                }
                break;
            case R.id.reform_commitByNow_btn:
                //现场安全整改后执行该按钮
                commitReform(true);
                break;
            // This button submits with the on-site flag false.
            case R.id.reform_commitToUp_btn:
                commitReform(false);
                break;
        }
    }

    /**
     * 提交安全隐患
     * @param isSiteReform 是否是现场整改
     */
    private void commitReform(boolean isSiteReform){
        // Checks run in order, area then description; the first empty field shows a toast and
        // stops. The text is compared exactly with "", so a field holding only spaces passes.
        if(createReform_area_edit.getText().toString().equals("")){
            Utils.shortToast("请填写隐患区域!");
        }else if(createReform_info_edit.getText().toString().equals("")){
            Utils.shortToast("请对该区域隐患做出说明!");
        }else{
            creatReformBean.setProject_Id(inspectProjectId);
            // Device hazards carry a snapshot of the device as JSON in hiddenDangerContent and set
            // constructionPeriod 1. General hazards set 0 and need at least one photo, while
            // device hazards may be sent without any.
            if(mDeviceLabelInfo != null){
                DeviceReformCommitBean deviceReformCommitBean = new DeviceReformCommitBean();
                deviceReformCommitBean.setEquipmentId(mDeviceLabelInfo.getId());
                deviceReformCommitBean.setEquipmentName(mDeviceLabelInfo.getName());
                deviceReformCommitBean.setEquipmentStatus(mDeviceLabelInfo.getStateStr());
                deviceReformCommitBean.setEquipmentPosition(mDeviceLabelInfo.getTagNameLocal());
                deviceReformCommitBean.setAlarmValue(mDeviceLabelInfo.getAlarmVal());
                deviceReformCommitBean.setEventType(mDeviceLabelInfo.getAlarmEventType()+"");
                // Uses the displayed alarm time text, not the raw value.
                deviceReformCommitBean.setAlarmTime(device_alarmTime_txt.getText().toString());
                deviceReformCommitBean.setAlarmMsg(mDeviceLabelInfo.getAlarmMsg());
                creatReformBean.setHiddenDangerContent(new Gson().toJson(deviceReformCommitBean));
                creatReformBean.setConstructionPeriod(1);
            }else {
                creatReformBean.setConstructionPeriod(0);
                // Returning here leaves the project id and constructionPeriod already written into
                // creatReformBean; the next attempt overwrites them.
                if (reformUploadImgAdapter.getImagePaths().size() < 1) {
                    Utils.shortToast("请对存在的隐患拍照或视频!");
                    return;
                }
            }
            creatReformBean.setHiddenDangerArea(createReform_area_edit.getText().toString());
            creatReformBean.setContent(createReform_info_edit.getText().toString());
            creatReformBean.setSiteSafetyRectification(isSiteReform);

            //提交隐患
            if(reformUploadImgAdapter.getImagePaths().size() > 0){
                //整改上图
                createReformPresenter.uploadImg(reformUploadImgAdapter.getImagePaths());
            }else{
                // With no photos the record is sent directly; otherwise uploadImgSuccess sends it
                // once the upload returns.
                createReformPresenter.creatReform(creatReformBean);
            }
        }
    }

    /**
     * Only a confirmed result from the picker started with 3101 is used; a cancelled or empty pick
     * leaves the photo list as it was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 3101 && resultCode == RESULT_OK){
            List<String> paths = Matisse.obtainPathResult(data);
            if(paths != null && paths.size() > 0 ) {
                reformUploadImgAdapter.updateImgList(paths);
            }
        }
    }


    /**
     * Stores the list so the project picker can open.
     */
    @Override
    public void getAllProjectListSuccess(List<BaseMapBean> mapBeans) {
        projectMapBeans = mapBeans;
        // Launched from a task or a device, the project is fixed, so the picker is disabled.
        if(inspectTaskToBusinessBean != null || mDeviceLabelInfo != null){
            createReform_project_txt.setEnabled(false);
        }
        // A preset id is matched against the keys; if none matches, the label stays unset and no
        // role lookup runs. With no preset id the first project is chosen, and an empty list
        // chooses nothing.
        if(!inspectProjectId.equals("")){
            for (int i = 0; i < mapBeans.size(); i++){
                BaseMapBean mapBean =  mapBeans.get(i);
                if(mapBean.getKey().equals(inspectProjectId)){
                    createReform_project_txt.setText(mapBean.getValue());

                    createReformPresenter.getUserInProjectRole(inspectProjectId);
                }
            }
        }else if(!mapBeans.isEmpty()){
            BaseMapBean mapBean =  mapBeans.get(0);
            createReform_project_txt.setText(mapBean.getValue());
            inspectProjectId = mapBean.getKey();
            createReformPresenter.getUserInProjectRole(inspectProjectId);
        }
    }

    /**
     * The image names returned by the upload become the before-photo list, and only then is the
     * record created.
     */
    @Override
    public void uploadImgSuccess(List<String> imgPath){
        //上传成功
        //填写返回的图片名字组
        creatReformBean.setRectificationBeforeImgList(imgPath);
        createReformPresenter.creatReform(creatReformBean);
    }

    /**
     * An empty reformId skips the details screen but still posts CreateReformSuccessEvent, returns
     * RESULT_OK to the caller and closes.
     */
    @Override
    public void createReformSuccess(String reformId) {
        loadingDialog.dismiss();

        Utils.shortToast("提交成功");
        if(!reformId.equals("")){
            Intent intent = new Intent(CreateReformActivity.this, ReformDetailsActivity.class);
            intent.putExtra("reformId",reformId);
            startActivity(intent);
        }
        EventBus.getDefault().post(new CreateReformSuccessEvent());
        setResult(RESULT_OK);
        finish();
    }
    /**
     * Once the role is loaded, the on-site button follows NDPermission.isCanSceneReform().
     */
    @Override
    public void getUserInProjectRoleScuucee() {
        loadingDialog.dismiss();
        if(NDPermission.isCanSceneReform()){
            reform_commitByNow_btn.setVisibility(View.VISIBLE);
        }else{
            reform_commitByNow_btn.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    /**
     * Dismisses the loading dialog before showing the message, so a message also ends any loading
     * state.
     */
    @Override
    public void showToast(String message) {
        loadingDialog.dismiss();
        Utils.shortToast(message);
    }


}
