/*
 * Form screen for a new fire safety check. onCreate makes the presenter and bean and requests the
 * project and template lists. These come back as key/value lists that feed two single-choice
 * popups, and the chosen keys live in projectId and templateId. Submit validates the form, copies
 * every field plus the logged-in user into the bean and hands it to the presenter. The presenter
 * answers through the ICreateFireSafetyView callbacks: success closes the loading dialog, posts a
 * CreateFireSafetySuccessEvent and finishes, while showToast closes the dialog and shows a
 * message.
 */
package com.evvono.nd.xyfirecontrolapp.bizFireSafety;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.base.BaseActivity;
import com.evvono.nd.xyfirecontrolapp.base.BaseMapBean;
import com.evvono.nd.xyfirecontrolapp.bizFireSafety.presenter.CreateFireSafetyPresenter;
import com.evvono.nd.xyfirecontrolapp.bizFireSafety.requestBean.CreateFireSafetyBean;
import com.evvono.nd.xyfirecontrolapp.bizFireSafety.view.ICreateFireSafetyView;
import com.evvono.nd.xyfirecontrolapp.bizLogin.resultBean.LoginUserBean;
import com.evvono.nd.xyfirecontrolapp.event.CreateFireSafetySuccessEvent;
import com.evvono.nd.xyfirecontrolapp.util.DateChoiceUtils;
import com.evvono.nd.xyfirecontrolapp.util.PopWindowUtils;
import com.evvono.nd.xyfirecontrolapp.util.Utils;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 新建防火检查：选择项目和检查模板，填写名称、开始日期、检查期限和说明，负责人为当前登录用户
 */
public class CreateFireSafetyActivity extends BaseActivity implements ICreateFireSafetyView {

    /**
     * Bound by ButterKnife in BaseActivity.onCreate; the layouts anchor the popups.
     */
    @BindView(R.id.createFireSafety_project_layout)
    LinearLayout createFireSafety_project_layout;
    @BindView(R.id.createFireSafety_project_txt)
    TextView createFireSafety_project_txt;
    @BindView(R.id.createFireSafety_template_layout)
    LinearLayout createFireSafety_template_layout;
    @BindView(R.id.createFireSafety_template_txt)
    TextView createFireSafety_template_txt;
    @BindView(R.id.createFireSafety_name_edit)
    EditText createFireSafety_name_edit;
    @BindView(R.id.createFireSafety_time_txt)
    TextView createFireSafety_time_txt;
    @BindView(R.id.createFireSafety_period_edit)
    EditText createFireSafety_period_edit;
    @BindView(R.id.createFireSafety_explain_edit)
    EditText createFireSafety_explain_edit;

    CreateFireSafetyPresenter createFireSafetyPresenter;
    /**
     * One bean is reused for every submit, and each submit overwrites all its fields.
     */
    CreateFireSafetyBean createFireSafetyBean;

    /**
     * Null until the matching list callback runs; taps on the selector do nothing until then.
     */
    private List<BaseMapBean> projectMapBeans;
    private List<BaseMapBean> templateMapBeans;
    /**
     * Empty until the first project is preselected or the user picks one.
     */
    private String projectId = "";
    /**
     * Empty until a template is picked; submit refuses an empty one.
     */
    private String templateId = "";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_create_fire_safety;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Made after super.onCreate, so the bound views and the loading dialog already exist.
        createFireSafetyPresenter = new CreateFireSafetyPresenter(this, this);
        createFireSafetyBean = new CreateFireSafetyBean();
        initTitle();
        createFireSafetyPresenter.getAllProjectList();
        createFireSafetyPresenter.getFireSafetyTypeList();
    }

    private void initTitle() {
        setStatusBarHight(findViewById(R.id.status_bar_view));
        findViewById(R.id.app_title_left_btn).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.app_title_txt)).setText("新建防火检查");
    }

    @OnClick({R.id.createFireSafety_project_txt, R.id.createFireSafety_template_txt, R.id.createFireSafety_time_txt, R.id.createFireSafety_commit_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.createFireSafety_project_txt:
                if (projectMapBeans != null) {
                    // The current id is passed along with the list, and the callback updates the
                    // label and the id together so they stay in step.
                    PopWindowUtils.showScreenSinglePopWindow(this, createFireSafety_project_layout, projectMapBeans, projectId, baseMapBean -> {
                        createFireSafety_project_txt.setText(baseMapBean.getValue());
                        projectId = baseMapBean.getKey();
                    });
                }
                break;
            case R.id.createFireSafety_template_txt:
                if (templateMapBeans != null) {
                    PopWindowUtils.showScreenSinglePopWindow(this, createFireSafety_template_layout, templateMapBeans, templateId, baseMapBean -> {
                        createFireSafety_template_txt.setText(baseMapBean.getValue());
                        templateId = baseMapBean.getKey();
                    });
                }
                break;
            case R.id.createFireSafety_time_txt:
                // The picked time in milliseconds is shown as a year-month-day string, and that
                // text is what submit sends as beginTime.
                DateChoiceUtils.showChocieYMDialog(this, time -> createFireSafety_time_txt.setText(DateChoiceUtils.getDateToYMD(new Date(time))));
                break;
            case R.id.createFireSafety_commit_btn:
                // Checks run in this order and stop at the first empty field with a toast; for
                // example, a form with no name and no template shows only the name message.
                if (createFireSafety_name_edit.getText().toString().equals("")) {
                    Utils.shortToast("请输入检查名称!");
                } else if (templateId.equals("")) {
                    Utils.shortToast("请选择检查模板!");
                } else if (createFireSafety_time_txt.getText().toString().equals("")) {
                    Utils.shortToast("请选择开始日期!");
                } else if (createFireSafety_period_edit.getText().toString().equals("")) {
                    Utils.shortToast("请输入检查期限!");
                } else {
                    // The stored login user JSON gives the display name; the id comes from a
                    // separate preference.
                    LoginUserBean loginUserBean = new Gson().fromJson(preferences.getLoginUser(), LoginUserBean.class);
                    createFireSafetyBean.setName(createFireSafety_name_edit.getText().toString());
                    createFireSafetyBean.setProject_Id(projectId);
                    createFireSafetyBean.setProjectShow(createFireSafety_project_txt.getText().toString());
                    createFireSafetyBean.setFireInspectionTypeTemplate_Id(templateId);
                    createFireSafetyBean.setFireInspectionTypeTemplateShow(createFireSafety_template_txt.getText().toString());
                    createFireSafetyBean.setBeginTime(createFireSafety_time_txt.getText().toString());
                    createFireSafetyBean.setConstructionPeriod(createFireSafety_period_edit.getText().toString());
                    createFireSafetyBean.setExplain(createFireSafety_explain_edit.getText().toString());
                    createFireSafetyBean.setUser_Id(preferences.getLoginUserId());
                    createFireSafetyBean.setUserShow(loginUserBean.getName());
                    // A new check is sent with status 0.
                    createFireSafetyBean.setFireInspectionThemeStatus(0);
                    createFireSafetyPresenter.createFireSafety(createFireSafetyBean);
                }
                break;
        }
    }

    @Override
    public void getAllProjectListSuccess(List<BaseMapBean> result) {
        projectMapBeans = result;
        // Preselects the first project; an empty list leaves projectId empty and the label
        // unchanged.
        if (result.size() > 0) {
            createFireSafety_project_txt.setText(result.get(0).getValue());
            projectId = result.get(0).getKey();
        }
    }

    @Override
    public void getFireSafetyTypeListSuccess(List<BaseMapBean> result) {
        // No template is preselected.
        templateMapBeans = result;
    }

    @Override
    public void createFireSafetySuccess() {
        // The loading dialog is closed before the event is posted and the screen finishes.
        loadingDialog.dismiss();
        Utils.shortToast("创建成功");
        // Tells subscribers to CreateFireSafetySuccessEvent that a check was created.
        EventBus.getDefault().post(new CreateFireSafetySuccessEvent());
        finish();
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void showToast(String msg) {
        // Also closes the loading dialog, so any message ends a pending loading state.
        loadingDialog.dismiss();
        Utils.shortToast(msg);
    }
}
