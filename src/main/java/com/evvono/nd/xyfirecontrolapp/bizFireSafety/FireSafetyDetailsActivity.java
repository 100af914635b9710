/*
 * Shows one fire inspection and lets a permitted user act on it. The record is loaded by the id
 * passed in the intent. It fills the header, the info text and the task list. Starting or
 * finishing the inspection, or saving a result on the result screen, always ends in a full reload
 * through getFireSafetyDetails. The button, the status colour and task editability are then
 * rebuilt from the freshly loaded record rather than patched locally.
 */
package com.evvono.nd.xyfirecontrolapp.bizFireSafety;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.base.BaseActivity;
import com.evvono.nd.xyfirecontrolapp.bizFireSafety.adapter.FireSafetDetailsTaskAdapter;
import com.evvono.nd.xyfirecontrolapp.bizFireSafety.presenter.FireSafetyDetailsPresenter;
import com.evvono.nd.xyfirecontrolapp.bizFireSafety.resultBean.FireSafetyDetailsBean;
import com.evvono.nd.xyfirecontrolapp.bizFireSafety.view.IFireSafetyDetailsView;
import com.evvono.nd.xyfirecontrolapp.network.api.NDApiUitls;
import com.evvono.nd.xyfirecontrolapp.util.NDPermission;
import com.evvono.nd.xyfirecontrolapp.util.Utils;
import com.evvono.nd.xyfirecontrolapp.widget.ProgressLayout;

/**
 * 防火检查详情：检查信息和各检查项结果；有权限的用户可开始、完成检查，检查中可填写检查项结果
 */
public class FireSafetyDetailsActivity extends BaseActivity implements IFireSafetyDetailsView {
    /**
     * Request code for the result screen; onActivityResult reloads only when this code returns
     * with RESULT_OK.
     */
    private static final int TORESULT = 1001;

    @BindView(R.id.progress_layout)
    ProgressLayout progress_layout;
    @BindView(R.id.fireSafety_prj_img)
    ImageView fireSafety_prj_img;
    @BindView(R.id.fireSafety_name_txt)
    TextView fireSafety_name_txt;
    @BindView(R.id.fireSafety_state_txt)
    TextView fireSafety_state_txt;
    @BindView(R.id.fireSafety_info_txt)
    TextView fireSafety_info_txt;
    @BindView(R.id.fireSafety_task_recycler)
    RecyclerView fireSafety_task_recycler;
    @BindView(R.id.fireSafety_next_btn)
    Button fireSafety_next_btn;

    FireSafetDetailsTaskAdapter fireSafetDetailsTaskAdapter;
    FireSafetyDetailsPresenter fireSafetyDetailsPresenter;

    /**
     * Overwritten in onCreate with the "fireSafetId" extra that the list screen puts when a row is
     * tapped.
     */
    private String fireSafetId = "";
    /**
     * Last loaded record, set only in getFireSafetyDetailsSuccess; onClick reads its status and
     * id.
     */
    private FireSafetyDetailsBean detailsBean;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_fire_safety_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created first because both the initial load and the error-retry listener call into it.
        fireSafetyDetailsPresenter = new FireSafetyDetailsPresenter(this, this);
        fireSafetId = getIntent().getStringExtra("fireSafetId");
        initTitle();
        initLayout();
        getFireSafetyDetails();
    }

    private void initTitle() {
        setStatusBarHight(findViewById(R.id.status_bar_view));
        findViewById(R.id.app_title_left_btn).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.app_title_txt)).setText("防火检查详情");
    }

    private void initLayout() {
        // Retry on the error view reruns the same load, showing progress again.
        progress_layout.setOnErrorClickListener(this::getFireSafetyDetails);
        fireSafetDetailsTaskAdapter = new FireSafetDetailsTaskAdapter(this);
        fireSafety_task_recycler.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is off so the task list does not scroll on its own inside its parent.
        fireSafety_task_recycler.setNestedScrollingEnabled(false);
        fireSafety_task_recycler.setAdapter(fireSafetDetailsTaskAdapter);
        // Tapping a task's edit control opens the result screen with that task; the reload on
        // return depends on the TORESULT code.
        fireSafetDetailsTaskAdapter.setOnTaskEditClickListener(taskBean -> {
            Intent intent = new Intent(this, FireSafetyResultActivity.class);
            intent.putExtra("taskBean", taskBean);
            startActivityForResult(intent, TORESULT);
        });
    }

    private void getFireSafetyDetails() {
        // Progress covers the content until the success or fail callback swaps it for content or
        // error text.
        progress_layout.showProgress();
        fireSafetyDetailsPresenter.getFireSafetyDetails(fireSafetId);
    }

    /**
     * 未开始时开始检查，检查中时完成检查
     */
    @OnClick(R.id.fireSafety_next_btn)
    public void onClick(View view) {
        // Status 0 routes to start and every other status routes to finish. The id sent is the
        // loaded record's, not fireSafetId.
        if (detailsBean.getFireInspectionThemeStatus() == 0) {
            fireSafetyDetailsPresenter.startFireSafetyTask(detailsBean.getId());
        } else {
            fireSafetyDetailsPresenter.finishFireSafetyTask(detailsBean.getId());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a committed result triggers a reload, because the result screen sets RESULT_OK just
        // before finishing. Backing out leaves the screen as it is.
        if (requestCode == TORESULT && resultCode == RESULT_OK) {
            getFireSafetyDetails();
        }
    }

    @Override
    public void getFireSafetyDetailsSuccess(FireSafetyDetailsBean result) {
        // Kept for onClick, which needs the current status and id.
        detailsBean = result;
        progress_layout.showContent();
        // The image URL is the API base joined with the project image path. If loading fails, the
        // default project icon is shown.
        Glide.with(this).load(NDApiUitls.BaseUrl + result.getProjectImgPath())
                .error(R.drawable.icon_project_default).into(fireSafety_prj_img);
        fireSafety_name_txt.setText(result.getName());
        fireSafety_state_txt.setText(result.getFireInspectionThemeStatusShow());
        fireSafety_state_txt.setTextColor(getResources().getColor(result.getFireInspectionThemeStatusColor()));
        fireSafety_info_txt.setText("所属项目：" + result.getProjectShow()
                + "\n检查类型：" + result.getFireInspectionTypeShow()
                + "\n检查模板：" + result.getFireInspectionTypeTemplateShow()
                + "\n开始日期：" + result.getBeginTimeShow()
                + "\n截止日期：" + result.getEndTimeShow()
                + "\n检查期限：" + result.getConstructionPeriod() + "天"
                + "\n提交日期：" + result.getSubmitTimeShow()
                + "\n负责人：" + result.getUserShow()
                + "\n检查人：" + result.getOwnerLeadingUserShow()
                + "\n检查说明：" + result.getExplain()
                + "\n备注：" + result.getRemark());
        // 开始、完成检查和填写检查项需要相应的项目角色，角色已在获取详情时保存
        boolean canOperate = NDPermission.isCanStartAndFinishFireSafet();
        // The button shows only for a permitted user with a non-empty next-step label. With an
        // empty label it is hidden even for a permitted user.
        fireSafety_next_btn.setText(result.getStatusNext());
        fireSafety_next_btn.setVisibility(canOperate && !result.getStatusNext().equals("") ? View.VISIBLE : View.GONE);
        // Task rows are editable only for a permitted user while the status equals 10; in every
        // other status they are read-only.
        fireSafetDetailsTaskAdapter.setIsEdit(canOperate && result.getFireInspectionThemeStatus() == 10);
        fireSafetDetailsTaskAdapter.updateList(result.getFireInspectionThemeTaskList());
    }

    @Override
    public void getFireSafetyDetailsFail(String msg) {
        progress_layout.showErrorText(msg);
    }

    @Override
    public void startFireSafetyTaskSuccess() {
        // Dismisses the loading dialog, then reloads so the status, button and editability reflect
        // the started inspection.
        loadingDialog.dismiss();
        Utils.shortToast("检查已开始");
        getFireSafetyDetails();
    }

    @Override
    public void commitFireSafetyTaskItemSuccess() {
        // Reloads so the task list shows the committed item.
        getFireSafetyDetails();
    }

    @Override
    public void finishFireSafetyTaskSuccess() {
        // Dismisses the loading dialog, then reloads so the screen reflects the finished
        // inspection.
        loadingDialog.dismiss();
        Utils.shortToast("检查已完成");
        getFireSafetyDetails();
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void showToast(String msg) {
        // Also closes the loading dialog, so a message arriving during a request does not leave it
        // open.
        loadingDialog.dismiss();
        Utils.shortToast(msg);
    }
}
