/*
 * Screen for creating a training or drill record. onCreate builds the presenter and an empty
 * CreatTrainBean, reads an optional preset projectId, fills the fixed type options, and then
 * requests the project list. When that list arrives, getAllProjectListSuccess either locks the
 * label to the preset project or defaults to the first project. onClick opens the project, type
 * and date pickers, then validates the fields and sends the filled bean to the presenter.
 * createTrainSuccess posts a CreateTrainSuccessEvent and closes the screen, while showToast ends
 * the loading state with a message.
 */
package com.evvono.nd.xyfirecontrolapp.bizTrain;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.base.BaseActivity;
import com.evvono.nd.xyfirecontrolapp.base.BaseMapBean;
import com.evvono.nd.xyfirecontrolapp.bizTrain.presenter.CreateTrainPresenter;
import com.evvono.nd.xyfirecontrolapp.bizTrain.requestBean.CreatTrainBean;
import com.evvono.nd.xyfirecontrolapp.bizTrain.view.ICreateTrainView;
import com.evvono.nd.xyfirecontrolapp.event.CreateTrainSuccessEvent;
import com.evvono.nd.xyfirecontrolapp.util.DateChoiceUtils;
import com.loper7.date_time_picker.dialog.CardDatePickerDialog;
import com.evvono.nd.xyfirecontrolapp.util.PopWindowUtils;
import com.evvono.nd.xyfirecontrolapp.util.Utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CreateTrainActivity extends BaseActivity implements ICreateTrainView {
    @BindView(R.id.createTrain_project_card)
    CardView createTrain_project_card;
    @BindView(R.id.createTrain_project_txt)
    TextView createTrain_project_txt;

    @BindView(R.id.createTrain_type_card)
    CardView createTrain_type_card;
    @BindView(R.id.createTrain_type_txt)
    TextView createTrain_type_txt;

    @BindView(R.id.createTrain_theme_edit)
    EditText createTrain_theme_edit;

    @BindView(R.id.createTrain_time_txt)
    TextView createTrain_time_txt;

    @BindView(R.id.createTrain_info_edit)
    EditText createTrain_info_edit;

    @BindView(R.id.train_commit_btn)
    Button train_commit_btn;


    /**
     * Stays null until getAllProjectListSuccess runs, and the project picker does nothing while it
     * is null.
     */
    private List<BaseMapBean> projectMapBeans;
    private List<BaseMapBean> typeMapBeans;
    /**
     * Starts as "" rather than null because later code calls projectId.equals. It is the
     * BaseMapBean key of the chosen project.
     */
    private String projectId="";
    /**
     * Holds the chosen type key, one of "1" to "3" from initLayout, or "" while nothing has been
     * picked.
     */
    private String trainType="";
    /**
     * A single bean is filled at submit time. If a submit is repeated, the same instance is
     * overwritten.
     */
    CreatTrainBean trainBean;
    CreateTrainPresenter createTrainPresenter;


    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createTrainPresenter=new CreateTrainPresenter(this,this);
        trainBean=new CreatTrainBean();

        // The hasExtra check keeps the "" default when no project is passed in. In that case a
        // project is picked from the list later.
        if (getIntent().hasExtra("projectId")) {
            projectId = getIntent().getStringExtra("projectId");
        }


        initTitle();
        initLayout();
        // Requested last. The project list arrives through getAllProjectListSuccess, while the
        // type list built just before is usable at once.
        createTrainPresenter.getAllProjectList();
    }







    /**
     * 初始化标题栏
     */
    private void initTitle() {
        setStatusBarHight(findViewById(R.id.status_bar_view));
        ImageView backView = (ImageView) findViewById(R.id.app_title_left_btn);
        backView.setOnClickListener(view -> finish());
        TextView titleTxt = (TextView) findViewById(R.id.app_title_txt);
        titleTxt.setText("新建培演");
    }

    private void initLayout() {

        // Keys are the 1-based positions as strings. For example, "演练" gets key "2", which submit
        // parses into type 2.
        String[] typeStr ={"培训", "演练", "培训演练"};
        typeMapBeans=new ArrayList<>();
        for (int i = 0; i < typeStr.length; i++) {
            BaseMapBean baseMapBean = new BaseMapBean();
            baseMapBean.setKey((i + 1) + "");
            baseMapBean.setValue(typeStr[i]);
            typeMapBeans.add(baseMapBean);
        }

    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_create_train;
    }



    /**
     * Dispatches by view id. The three labels open pickers and the button submits.
     */
    @OnClick({R.id.createTrain_project_txt, R.id.createTrain_type_txt, R.id.createTrain_time_txt, R.id.train_commit_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.createTrain_project_txt:
                if (projectMapBeans!=null) {
                    // The popup is anchored to the card. A choice updates both the shown name and
                    // projectId.
                    PopWindowUtils.showScreenSinglePopWindow(this, createTrain_project_card, projectMapBeans, projectId, new PopWindowUtils.OnPopWindowSingleChoiceListener() {
                        @Override
                        public void onChoiceClick(BaseMapBean baseMapBean) {
                            createTrain_project_txt.setText(baseMapBean.getValue());
                            projectId = baseMapBean.getKey();
                        }
                    });
                }
                break;

            case R.id.createTrain_type_txt:
                if (typeMapBeans!=null) {
                    // Same popup as for projects, but a choice stores the key in trainType for the
                    // submit check.
                    PopWindowUtils.showScreenSinglePopWindow(this, createTrain_type_card, typeMapBeans, projectId, new PopWindowUtils.OnPopWindowSingleChoiceListener() {
                        @Override
                        public void onChoiceClick(BaseMapBean baseMapBean) {
                            createTrain_type_txt.setText(baseMapBean.getValue());
                           trainType = baseMapBean.getKey();
                        }
                    });
                }
                break;

            case R.id.createTrain_time_txt:
                DateChoiceUtils.showChocieYMDialog(this, new CardDatePickerDialog.OnChooseListener() {
                    @Override
                    public void onChoose(long times) {
                        // The formatted date text shown here is submitted verbatim as the training
                        // time.
                        createTrain_time_txt.setText(DateChoiceUtils.getDateToYMD(new Date(times)));
                    }
                });
                break;

            case R.id.train_commit_btn:

                // Checks run in a fixed order: theme, type, time, content. Only the first empty
                // field is reported, and a value of spaces passes.
                if(createTrain_theme_edit.getText().toString().equals("")){
                    Utils.shortToast("请输入演练主题!");
                }else if(trainType.equals("")){
                    Utils.shortToast("请选择演练类型!");
                }else if(createTrain_time_txt.getText().toString().equals("")){
                    Utils.shortToast("请选择演练时间!");
                }else if(createTrain_info_edit.getText().toString().equals("")){
                    Utils.shortToast("请输入演练内容!");
                }else {
                    trainBean.setProject_Id(projectId);
                    // This parse always succeeds, because trainType is non-empty here and only
                    // holds "1" to "3".
                    trainBean.setType(Integer.parseInt(trainType));
                    trainBean.setTrainingExerciseTheme(createTrain_theme_edit.getText().toString());
                    trainBean.setTrainingExerciseTime(createTrain_time_txt.getText().toString());
                    trainBean.setContent(createTrain_info_edit.getText().toString());

                    // The presenter reports back through createTrainSuccess or showToast.
                    createTrainPresenter.createTrain(trainBean);

                }
                break;
        }
    }

    @Override
    public void showLoading() {
        // loadingDialog is inherited. Both createTrainSuccess and showToast dismiss it.
        loadingDialog.show();
    }
    @Override
    public void getAllProjectListSuccess(List<BaseMapBean> projectMapBeans) {
        this.projectMapBeans = projectMapBeans;
        if (!projectId.equals("")){//projectId有值 就不能修改
            // Matches the preset id against each key. If no key matches, the label stays blank and
            // the label stays enabled, but projectId keeps the preset value.
            for (int i = 0; i <projectMapBeans.size() ; i++) {
                if (projectId.equals(projectMapBeans.get(i).getKey())){
                    createTrain_project_txt.setText(projectMapBeans.get(i).getValue());
                    createTrain_project_txt.setEnabled(false);
                    break;
                }
            }
        }else if(!projectMapBeans.isEmpty()){
            // With no preset, the first project is selected by default.
            BaseMapBean baseMapBean = projectMapBeans.get(0);
            createTrain_project_txt.setText(baseMapBean.getValue());
            projectId = baseMapBean.getKey();
        }
    }
    @Override
    public void createTrainSuccess() {
        loadingDialog.dismiss();
        Utils.shortToast("创建成功");
        // Posted on the default EventBus before finish, so subscribers hear about the new record
        // as the screen closes.
        EventBus.getDefault().post(new CreateTrainSuccessEvent());
        finish();
    }




    @Override
    public void showToast(String msg) {
        // Error path: the dialog is dismissed before the message is shown, so it never stays open
        // after a failure.
        loadingDialog.dismiss();
        Utils.shortToast(msg);
    }


}
