/*
 * Loads one training exercise by the "trainId" extra and fills the detail text views. Finished
 * exercises show their summary and photos; others may show an input area for completing the
 * exercise. Completion runs in steps: onClick checks the summary and uploads any chosen photos
 * through the presenter, uploadImgSuccess passes the returned URLs to finishTrain, and
 * finishTrainSuccess reloads the details so the finished view replaces the input area. Photos are
 * picked with Matisse under REQUESTMEDIA and come back through onActivityResult. The presenter
 * opens and closes loadingDialog through showLoading and showToast.
 */
package com.evvono.nd.xyfirecontrolapp.bizTrain;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.base.BaseActivity;
import com.evvono.nd.xyfirecontrolapp.bizReform.adapter.UploadImgAdapter;
import com.evvono.nd.xyfirecontrolapp.bizTrain.enumUtil.TrainState;
import com.evvono.nd.xyfirecontrolapp.bizTrain.presenter.TrainDetailsPresenter;
import com.evvono.nd.xyfirecontrolapp.bizTrain.requestBean.FinishTrainBean;
import com.evvono.nd.xyfirecontrolapp.bizTrain.resultBean.TrainDetailsBean;
import com.evvono.nd.xyfirecontrolapp.bizTrain.view.ITrainDetailsView;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.adapter.ShowImgAdapter;
import com.evvono.nd.xyfirecontrolapp.util.NDPermission;
import com.evvono.nd.xyfirecontrolapp.util.Utils;
import com.evvono.nd.xyfirecontrolapp.widget.ProgressLayout;
import com.zhihu.matisse.Matisse;

import java.util.List;

/**
 * 培训演练详情：查看信息，未结束时填写总结、上传照片后完成
 */
public class TrainDetailsActivity extends BaseActivity implements ITrainDetailsView {

    @BindView(R.id.progress_layout)
    ProgressLayout progress_layout;
    @BindView(R.id.trainDetails_theme_txt)
    TextView trainDetails_theme_txt;
    @BindView(R.id.trainDetails_state_txt)
    TextView trainDetails_state_txt;
    @BindView(R.id.trainDetails_No_txt)
    TextView trainDetails_No_txt;
    @BindView(R.id.trainDetails_project_txt)
    TextView trainDetails_project_txt;
    @BindView(R.id.trainDetails_type_txt)
    TextView trainDetails_type_txt;
    @BindView(R.id.trainDetails_originator_txt)
    TextView trainDetails_originator_txt;
    @BindView(R.id.trainDetails_time_txt)
    TextView trainDetails_time_txt;
    @BindView(R.id.trainDetails_content_txt)
    TextView trainDetails_content_txt;
    //已完成的总结
    @BindView(R.id.trainDetails_finish_layout)
    LinearLayout trainDetails_finish_layout;
    @BindView(R.id.trainDetails_finishTime_txt)
    TextView trainDetails_finishTime_txt;
    @BindView(R.id.trainDetails_completion_txt)
    TextView trainDetails_completion_txt;
    @BindView(R.id.trainDetails_img_recycler)
    RecyclerView trainDetails_img_recycler;
    //完成培训演练
    @BindView(R.id.trainDetails_summary_layout)
    LinearLayout trainDetails_summary_layout;
    @BindView(R.id.trainDetails_summary_edit)
    EditText trainDetails_summary_edit;
    @BindView(R.id.trainDetails_upImage_recycler)
    RecyclerView trainDetails_upImage_recycler;
    @BindView(R.id.trainDetails_finish_btn)
    Button trainDetails_finish_btn;

    //照片选择的请求码
    private static final int REQUESTMEDIA = 3101;

    TrainDetailsPresenter trainDetailsPresenter;
    ShowImgAdapter showImgAdapter;
    UploadImgAdapter uploadImgAdapter;
    String trainId = "";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_train_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        trainDetailsPresenter = new TrainDetailsPresenter(this, this);
        // This id is the only key sent with the details request and with the finish request.
        trainId = getIntent().getStringExtra("trainId");
        initTitle();
        initLayout();
        getTrainDetails();
    }

    private void initTitle() {
        setStatusBarHight(findViewById(R.id.status_bar_view));
        findViewById(R.id.app_title_left_btn).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.app_title_txt)).setText("培训演练详情");
    }

    private void initLayout() {
        // A retry after a load error repeats getTrainDetails, which shows the progress view again.
        progress_layout.setOnErrorClickListener(this::getTrainDetails);

        showImgAdapter = new ShowImgAdapter(this);
        // Four-column grid showing the photos of a finished exercise.
        trainDetails_img_recycler.setLayoutManager(new GridLayoutManager(this, 4));
        trainDetails_img_recycler.setAdapter(showImgAdapter);

        uploadImgAdapter = new UploadImgAdapter(this);
        // Four-column grid for the photos chosen for upload; its add tile opens the Matisse
        // picker.
        trainDetails_upImage_recycler.setLayoutManager(new GridLayoutManager(this, 4));
        trainDetails_upImage_recycler.setAdapter(uploadImgAdapter);
        uploadImgAdapter.setAddViewOnClickListener(() -> Utils.useMatisse(this, REQUESTMEDIA));
    }

    private void getTrainDetails() {
        progress_layout.showProgress();
        trainDetailsPresenter.getTrainDetails(trainId);
    }

    @OnClick({R.id.trainDetails_finish_btn})
    public void onClick(View v) {
        // A summary is required; with an empty box nothing is sent.
        if (TextUtils.isEmpty(trainDetails_summary_edit.getText())) {
            Utils.shortToast("请填写总结!");
        } else if (uploadImgAdapter.getImagePaths().size() > 0) {
            // Photos are uploaded first; the finish request is sent only from uploadImgSuccess,
            // using the returned online URLs.
            trainDetailsPresenter.uploadImg(uploadImgAdapter.getImagePaths());
        } else {
            // Without photos, the finish request goes out directly with a null image list.
            finishTrain(null);
        }
    }

    private void finishTrain(List<String> imgList) {
        FinishTrainBean finishTrainBean = new FinishTrainBean();
        finishTrainBean.setId(trainId);
        // The summary is read when the request is built, so after an upload it is the box's
        // content at that moment, not at the time of the click.
        finishTrainBean.setTrainingExerciseCompletion(trainDetails_summary_edit.getText().toString());
        finishTrainBean.setTrainingExerciseImgList(imgList);
        trainDetailsPresenter.finishTrain(finishTrainBean);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results of other requests and cancelled picks are skipped.
        if (requestCode == REQUESTMEDIA && resultCode == RESULT_OK) {
            List<String> selectList = Matisse.obtainPathResult(data);
            // A null or empty path list leaves the upload grid unchanged.
            if (selectList != null && selectList.size() > 0) {
                uploadImgAdapter.updateImgList(selectList);
            }
        }
    }

    @Override
    public void getTrainDetailsSuccess(TrainDetailsBean bean) {
        progress_layout.showContent();
        trainDetails_theme_txt.setText(bean.getTrainingExerciseTheme());
        trainDetails_state_txt.setText(bean.getStatusShow());
        trainDetails_No_txt.setText(bean.getNo());
        trainDetails_project_txt.setText(bean.getProjectShow());
        trainDetails_type_txt.setText(bean.getTypeShow());
        trainDetails_originator_txt.setText(bean.getOriginatorShow());
        trainDetails_time_txt.setText(bean.getTrainingExerciseTimeStr());
        trainDetails_content_txt.setText(bean.getContent());
        // status is turned into text by appending an empty string, so it can be compared with the
        // TrainState.FINISH string.
        if (TrainState.FINISH.equals(bean.getStatus() + "")) {
            trainDetails_finish_layout.setVisibility(View.VISIBLE);
            trainDetails_summary_layout.setVisibility(View.GONE);
            trainDetails_finishTime_txt.setText(bean.getFinishTimeStr());
            trainDetails_completion_txt.setText(bean.getTrainingExerciseCompletion());
            // Without a photo list, the image grid is left untouched.
            if (bean.getTrainingExerciseImgList() != null) {
                showImgAdapter.updateImgList(bean.getTrainingExerciseImgList());
            }
        } else {
            // Unfinished: the completed-summary block is hidden, and the input area is shown only
            // when NDPermission.isCanFinishTrain accepts the originator id.
            trainDetails_finish_layout.setVisibility(View.GONE);
            //项目角色由presenter在回调前保存
            trainDetails_summary_layout.setVisibility(NDPermission.isCanFinishTrain(bean.getOriginator_Id()) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void getTrainDetailsFial(String msg) {
        progress_layout.showErrorText(msg);
    }

    @Override
    public void uploadImgSuccess(List<String> onLineUrl) {
        // Second step of completion: the online URLs stand in for the local paths in the finish
        // request.
        finishTrain(onLineUrl);
    }

    @Override
    public void finishTrainSuccess() {
        loadingDialog.dismiss();
        Utils.shortToast("培训演练已完成");
        // The reload fetches the new status, so the finished block replaces the input area.
        getTrainDetails();
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void showToast(String msg) {
        // Used for presenter messages, so it also closes any dialog that showLoading opened.
        loadingDialog.dismiss();
        Utils.shortToast(msg);
    }
}
