/*
 * Runs a timed diagnosis over a project's systems and stores the averaged score. onCreate reads
 * the project id and name from the intent, shows the saved "mainScore" and asks
 * ProjectDiagnosisPresenter for the project's systems. The systems arrive in
 * getProjectSystemListSuccess. Pressing start marks the adapter as running and schedules
 * finishDiagnosis on the Handler after 5 seconds. finishDiagnosis averages the per-system scores
 * saved in preferences, stores the result and resets the button, and onDestroy removes a pending
 * run.
 */
package com.evvono.nd.xyfirecontrolapp.bizPrj;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.base.BaseActivity;
import com.evvono.nd.xyfirecontrolapp.bizPrj.adapter.ProjectDiagnosisAdapter;
import com.evvono.nd.xyfirecontrolapp.bizPrj.presenter.ProjectDiagnosisPresenter;
import com.evvono.nd.xyfirecontrolapp.bizPrj.view.IProjectDiagnosisView;
import com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean.ProjectSystemBean;
import com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean.SystemStatisticInfoBean;
import com.evvono.nd.xyfirecontrolapp.widget.ProgressLayout;

import java.util.List;

/**
 * 项目诊断：逐个系统诊断评分，诊断结束后保存项目综合评分（首页评分环读取"mainScore"）
 */
public class ProjectDiagnosisActivity extends BaseActivity implements IProjectDiagnosisView {

    @BindView(R.id.progress_layout)
    ProgressLayout progress_layout;
    @BindView(R.id.prjDiagnosis_score_txt)
    TextView prjDiagnosis_score_txt;
    @BindView(R.id.prjDiagnosis_start_btn)
    Button prjDiagnosis_start_btn;
    @BindView(R.id.diagnosis_recycler)
    RecyclerView diagnosis_recycler;

    ProjectDiagnosisAdapter projectDiagnosisAdapter;
    ProjectDiagnosisPresenter projectDiagnosisPresenter;

    private String projectId = "";
    private String projectName = "";
    /**
     * Null until the system list arrives; onClick will not start a diagnosis while it is null.
     */
    private List<SystemStatisticInfoBean> systemList;
    /**
     * Created on the main thread, so postDelayed runs finishDiagnosis on the UI thread, where it
     * may touch views.
     */
    Handler handler = new Handler();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_project_diagnosis;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        projectDiagnosisPresenter = new ProjectDiagnosisPresenter(this, this);
        // Without the extra, both values stay empty and the system list is requested with an empty
        // id.
        if (getIntent().hasExtra("projectId")) {
            projectId = getIntent().getStringExtra("projectId");
            projectName = getIntent().getStringExtra("projectName");
        }
        initTitle();
        initLayout();
        progress_layout.showProgress();
        projectDiagnosisPresenter.getProjectSystemList(projectId);
    }

    private void initTitle() {
        setStatusBarHight(findViewById(R.id.status_bar_view));
        findViewById(R.id.app_title_left_btn).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.app_title_txt)).setText(projectName);
    }

    private void initLayout() {
        progress_layout.setOnErrorClickListener(() -> {
            progress_layout.showProgress();
            projectDiagnosisPresenter.getProjectSystemList(projectId);
        });
        // Shows the score stored by the last finished diagnosis.
        prjDiagnosis_score_txt.setText(preferences.getInt("mainScore") + "");
        projectDiagnosisAdapter = new ProjectDiagnosisAdapter();
        diagnosis_recycler.setLayoutManager(new LinearLayoutManager(this));
        diagnosis_recycler.setAdapter(projectDiagnosisAdapter);
    }

    /**
     * 开始诊断，各系统评分动画5秒后结束
     */
    @OnClick(R.id.prjDiagnosis_start_btn)
    public void onClick(View view) {
        // The adapter's start flag blocks a second press while a run is pending, so only one
        // finishDiagnosis is scheduled at a time.
        if (systemList == null || projectDiagnosisAdapter.isStart()) return;
        prjDiagnosis_start_btn.setText("诊断中...");
        projectDiagnosisAdapter.setStart(true);
        // Example: a press at t=0 runs finishDiagnosis at t=5s, unless onDestroy removes it first.
        handler.postDelayed(this::finishDiagnosis, 5000);
    }

    /**
     * 综合评分为各系统评分的平均值
     */
    private void finishDiagnosis() {
        int total = 0;
        for (SystemStatisticInfoBean bean : systemList) {
            // Each system's score is read under its type id turned into a string; this class only
            // reads these entries and never writes them.
            total += preferences.getInt("" + bean.getSys().getProjectSystemTypeID());
        }
        // Integer division truncates: 90, 85 and 80 total 255, and 255 / 3 = 85, while 90 and 85
        // give 175 / 2 = 87. An empty list yields 0 instead of dividing by zero.
        int score = systemList.size() > 0 ? total / systemList.size() : 0;
        preferences.saveInt("mainScore", score);
        prjDiagnosis_score_txt.setText(score + "");
        prjDiagnosis_start_btn.setText("重新诊断");
        // Clearing the flag lets the next press start a new diagnosis.
        projectDiagnosisAdapter.setStart(false);
    }

    @Override
    protected void onDestroy() {
        // Removes a pending finishDiagnosis, so it cannot run against views after the screen is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void getProjectSystemListSuccess(ProjectSystemBean projectSystemBean) {
        progress_layout.showContent();
        // Stored for finishDiagnosis, which averages over the same list the adapter shows.
        systemList = projectSystemBean.getSyslist();
        projectDiagnosisAdapter.update(systemList);
    }

    @Override
    public void getProjectSystemListFail(String errMsg) {
        progress_layout.showErrorText(errMsg);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showToast(String msg) {
        // Errors and messages both go to the error view, whose retry click requests the system
        // list again.
        progress_layout.showErrorText(msg);
    }
}
