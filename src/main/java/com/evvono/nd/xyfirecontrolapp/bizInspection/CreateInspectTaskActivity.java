/*
 * Lets a user build a temporary inspection task from a form and send it through the presenter. The
 * form takes a name, a start time, a duration, a project from a spinner, and inspectors and check
 * points chosen on other screens. onCreate reads an optional projectId extra, sets up both lists
 * and asks the presenter for projects. getAllProjectListSuccess then fills the spinner, preselects
 * that project and keeps selectProjectId and selectProjectName in step with later selections. The
 * add buttons in both adapters open picker screens for the current project, and onActivityResult
 * appends what they return. The create button validates the form and assembles a
 * CreateInspectTaskBean from the fields and both adapters; the presenter answers through
 * createInspectTaskSuccess or showToast, and both of these close the loading dialog.
 */
package com.evvono.nd.xyfirecontrolapp.bizInspection;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.base.BaseActivity;
import com.evvono.nd.xyfirecontrolapp.base.BaseMapBean;
import com.evvono.nd.xyfirecontrolapp.bizInspection.adapter.InspectSelectItemAdapter;
import com.evvono.nd.xyfirecontrolapp.bizInspection.adapter.InspectSelectPersonAdapter;
import com.evvono.nd.xyfirecontrolapp.bizInspection.presenter.CreateInspectTaskPresenter;
import com.evvono.nd.xyfirecontrolapp.bizInspection.requestBean.AddInspectTaskPonitBean;
import com.evvono.nd.xyfirecontrolapp.bizInspection.requestBean.CreatInspectTaskItemBean;
import com.evvono.nd.xyfirecontrolapp.bizInspection.requestBean.CreatInspectUserBean;
import com.evvono.nd.xyfirecontrolapp.bizInspection.requestBean.CreateInspectTaskBean;
import com.evvono.nd.xyfirecontrolapp.bizInspection.requestBean.vmRegularInspectionTaskBean;
import com.evvono.nd.xyfirecontrolapp.bizInspection.view.ICreateInspectTaskView;
import com.evvono.nd.xyfirecontrolapp.bizOrgOrPerson.OwnerInspectUserListActivity;
import com.evvono.nd.xyfirecontrolapp.bizOrgOrPerson.resultBean.InspectUserBaen;
import com.evvono.nd.xyfirecontrolapp.event.CreateInspectSuccessEvent;
import com.evvono.nd.xyfirecontrolapp.util.DateChoiceUtils;
import com.evvono.nd.xyfirecontrolapp.util.Utils;
import com.evvono.nd.xyfirecontrolapp.widget.MapBeanSpinnerAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 创建临时任务检查
 */
public class CreateInspectTaskActivity extends BaseActivity implements ICreateInspectTaskView{
    /**
     * Request codes that let onActivityResult tell the two picker results apart, so the two values
     * must stay different.
     */
    private static final int GETTASKITEM = 1102;//选择添加检查点位返回
    private static final int GETPERSON = 2102;//选择添加检查人员
    @BindView(R.id.createInspect_name_edit)
    EditText createInspect_name_edit;
    @BindView(R.id.createInspect_startTime_txt)
    TextView createInspect_startTime_txt;
    @BindView(R.id.createInspect_date_edit)
    EditText createInspect_date_edit;
    @BindView(R.id.createInspectTask_project_spinner)
    Spinner createInspectTask_project_spinner;
    @BindView(R.id.createInspect_person_recycler)
    RecyclerView createInspect_person_recycler;
    @BindView(R.id.createInspect_item_recycler)
    RecyclerView createInspect_item_recycler;
    @BindView(R.id.inspect_taskCreate_btn)
    Button inspect_taskCreate_btn;

    CreateInspectTaskPresenter createInspectTaskPresenter;
    InspectSelectItemAdapter inspectSelectItemAdapter;
    InspectSelectPersonAdapter inspectSelectPersonAdapter;

    /**
     * Project passed in by the caller; when there is no extra it stays empty, and
     * getAllProjectListSuccess then selects the first entry.
     */
    private String projectId ="";
    /**
     * Key and display value of the spinner's current project, empty until the spinner reports a
     * selection; the pickers and the task bean read them at the moment they are used.
     */
    String selectProjectId = "";
    String selectProjectName = "";
    @Override
    protected int getContentViewId() {
        return R.layout.activity_create_inspect_task;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createInspectTaskPresenter = new CreateInspectTaskPresenter(this,this);
        if (getIntent().hasExtra("projectId")){
            projectId = getIntent().getStringExtra("projectId");
        }
        initTitle();
        initLayout();
        createInspectTaskPresenter.getAllProjectList();
    }

    private void initTitle(){
        setStatusBarHight(findViewById(R.id.status_bar_view));
        ((ImageView)findViewById(R.id.app_title_left_btn)).setOnClickListener(v -> finish());
        ((TextView)findViewById(R.id.app_title_txt)).setText("新建临时检查");
    }

    private void initLayout(){
        inspectSelectPersonAdapter = new InspectSelectPersonAdapter(this);
        // Inspectors are laid out four to a row.
        createInspect_person_recycler.setLayoutManager(new GridLayoutManager(this,4));
        createInspect_person_recycler.setAdapter(inspectSelectPersonAdapter);

        inspectSelectItemAdapter = new InspectSelectItemAdapter(this);
        createInspect_item_recycler.setLayoutManager(new LinearLayoutManager(this));
        createInspect_item_recycler.setAdapter(inspectSelectItemAdapter);

        // selectProjectId is read when the button is tapped, not when the listener is set, so the
        // picker always gets the project selected at that time.
        inspectSelectPersonAdapter.setOnAddUserItemClickListener(() -> {
            Intent intent = new Intent(CreateInspectTaskActivity.this, OwnerInspectUserListActivity.class);
            intent.putExtra("projectId",selectProjectId);
            startActivityForResult(intent,GETPERSON);
        });

        inspectSelectItemAdapter.setOnTaskItemAddClickListener(() -> {
            Intent intent = new Intent(CreateInspectTaskActivity.this, AddInspectTaskItemActivity.class);
            intent.putExtra("projectId", selectProjectId);
            intent.putExtra("projectName", selectProjectName);
            startActivityForResult(intent, GETTASKITEM);
        });
    }


    @OnClick({R.id.createInspect_startTime_txt,R.id.inspect_taskCreate_btn})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.createInspect_startTime_txt:
                // The picker returns milliseconds, and the formatted text shown here is sent as
                // StartDateTime when the task is created.
                DateChoiceUtils.showChocieYMDHMDialog(this, time -> {
                    //使用毫秒转换方法
                    createInspect_startTime_txt.setText(DateChoiceUtils.getDateToYMDHM(new Date(time)));
                });
                break;
            case R.id.inspect_taskCreate_btn:
                // Checks run in order and stop at the first failure with a toast, so nothing is
                // sent until all of them pass; the inspector list is not checked.
                if (TextUtils.isEmpty(createInspect_name_edit.getText())){
                    Utils.shortToast("请填写检查任务名称!");
                    return;
                }
                if (TextUtils.isEmpty(createInspect_startTime_txt.getText())){
                    Utils.shortToast("请选择任务开始时间!");
                    return;
                }
                if (TextUtils.isEmpty(createInspect_date_edit.getText())){
                    Utils.shortToast("请填写任务工期!");
                    return;
                }
                if (inspectSelectItemAdapter.getInspectTaskPonitBeans().size() == 0){
                    Utils.shortToast("请选择具体检查项!");
                    return;
                }
                CreateInspectTaskBean createBean = new CreateInspectTaskBean();
                vmRegularInspectionTaskBean taskBean = new vmRegularInspectionTaskBean();
                taskBean.setName(createInspect_name_edit.getText().toString());
                taskBean.setProject_Id(selectProjectId);
                taskBean.setStartDateTime(createInspect_startTime_txt.getText().toString());
                // The duration is taken as a whole number parsed from the text field.
                taskBean.setDuration(Integer.parseInt(createInspect_date_edit.getText().toString()));
                // The task leader is always the logged-in user, read from preferences.
                taskBean.setTaskLeader_Id(preferences.getLoginUserId());
                createBean.setVmRegularInspectionTask(taskBean);
                List<CreatInspectTaskItemBean> list = new ArrayList<>();
                // Flattens the task items of every chosen point into one list; for example, two
                // points holding 3 and 2 items give 5 detail entries. The point beans themselves
                // are not sent.
                for (AddInspectTaskPonitBean pointBean:inspectSelectItemAdapter.getInspectTaskPonitBeans()){
                    list.addAll(pointBean.getInspectTaskItemBeans());
                }
                createBean.setVmRegularInspectionTaskDetails(list);
                List<CreatInspectUserBean> list1 = new ArrayList<>();
                // Only the user id of each chosen inspector is carried into the request.
                for (InspectUserBaen inspectUser:inspectSelectPersonAdapter.getUserBeans()){
                    CreatInspectUserBean userBean = new CreatInspectUserBean();
                    userBean.setId(inspectUser.getUser_Id());
                    list1.add(userBean);
                }
                createBean.setVmInspectionUsersTaskLists(list1);
                createInspectTaskPresenter.createInspectTask(createBean);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or other results are ignored, and the lists stay as they are.
        if (resultCode == RESULT_OK){
            switch (requestCode){
                case GETTASKITEM:
                    AddInspectTaskPonitBean ponitBean = (AddInspectTaskPonitBean) data.getSerializableExtra("choiceTaskPonit");
                    // Each returned result appends one point or one user to its adapter.
                    inspectSelectItemAdapter.addData(ponitBean);
                    break;
                case GETPERSON://回调回来时再添加人员到列表.
                    InspectUserBaen userBaen = (InspectUserBaen) data.getSerializableExtra("userInspect");
                    inspectSelectPersonAdapter.addData(userBaen);
                    break;
            }
        }
    }

    @Override
    public void getAllProjectListSuccess(List<BaseMapBean> list) {
        MapBeanSpinnerAdapter spinnerAdapter = new MapBeanSpinnerAdapter(CreateInspectTaskActivity.this,list);
        createInspectTask_project_spinner.setAdapter(spinnerAdapter);

        // The loop has no break, so if keys repeat the last match is selected; if nothing matches,
        // the spinner keeps its default position.
        if (!projectId.equals("")){
            for (int i = 0; i< list.size(); i++){
                if (projectId.equals(list.get(i).getKey())){
                    createInspectTask_project_spinner.setSelection(i);
                }
            }
        }else {
            createInspectTask_project_spinner.setSelection(0);
        }

        // The listener is attached after the initial setSelection call, and from then on it is the
        // only place that sets the selected project fields.
        createInspectTask_project_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectProjectId = spinnerAdapter.getItem(position).getKey();
                selectProjectName = spinnerAdapter.getItem(position).getValue();
                // Clears the chosen inspectors on every selection, but picked check points are
                // kept.
                inspectSelectPersonAdapter.update(new ArrayList<>());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void createInspectTaskSuccess() {
        // Closes the dialog opened by showLoading.
        loadingDialog.dismiss();
        Utils.shortToast("创建成功!");
        // Posts a CreateInspectSuccessEvent on the default EventBus before the screen closes.
        EventBus.getDefault().post(new CreateInspectSuccessEvent());
        finish();
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void showToast(String msg) {
        // The error path also closes the dialog, so a failed request does not leave it showing.
        loadingDialog.dismiss();
        Utils.shortToast(msg);
    }
}
