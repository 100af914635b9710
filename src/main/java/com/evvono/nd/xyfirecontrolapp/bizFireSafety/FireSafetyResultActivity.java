/*
 * Edits one inspection task's result. The task arrives as a serialized extra, and its text fields
 * and saved photos pre-fill the form. New before and after photos are picked with Matisse into
 * separate grids. The before-photo upload result is held in imgPaths until the after-photo step
 * finishes. A grid with no new picks skips its upload, because the next step is called directly
 * with an empty list. A successful commit returns RESULT_OK to the caller.
 */
package com.evvono.nd.xyfirecontrolapp.bizFireSafety;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.base.BaseActivity;
import com.evvono.nd.xyfirecontrolapp.bizFireSafety.presenter.FireSafetyResultPresenter;
import com.evvono.nd.xyfirecontrolapp.bizFireSafety.requestBean.EditFireSafetyTaskItemBean;
import com.evvono.nd.xyfirecontrolapp.bizFireSafety.resultBean.FireSafetyDetailsTaskBean;
import com.evvono.nd.xyfirecontrolapp.bizFireSafety.view.IFireSafetyResultView;
import com.evvono.nd.xyfirecontrolapp.bizReform.adapter.UploadImgAdapter;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.adapter.ShowImgAdapter;
import com.evvono.nd.xyfirecontrolapp.util.Utils;
import com.zhihu.matisse.Matisse;

import java.util.ArrayList;
import java.util.List;

/**
 * 填写防火检查项结果：检查情况和整改前照片、整改措施和整改后照片、备注。
 * 提交时先上传新选的整改前照片，再上传整改后照片，最后与保留的原有照片一起提交
 */
public class FireSafetyResultActivity extends BaseActivity implements IFireSafetyResultView {
    /**
     * Request codes that tell onActivityResult which grid receives the picked images.
     */
    private static final int CHOOSE_IMG = 3101;
    private static final int CHOOSE_END_IMG = 3102;

    @BindView(R.id.fireSafetyResult_name_txt)
    TextView fireSafetyResult_name_txt;
    @BindView(R.id.fireSafetyResult_situation_edit)
    EditText fireSafetyResult_situation_edit;
    @BindView(R.id.fireSafetyResult_oldImg_recycler)
    RecyclerView fireSafetyResult_oldImg_recycler;
    @BindView(R.id.fireSafetyResult_img_recycler)
    RecyclerView fireSafetyResult_img_recycler;
    @BindView(R.id.fireSafetyResult_measures_edit)
    EditText fireSafetyResult_measures_edit;
    @BindView(R.id.fireSafetyResult_oldEndImg_recycler)
    RecyclerView fireSafetyResult_oldEndImg_recycler;
    @BindView(R.id.fireSafetyResult_endImg_recycler)
    RecyclerView fireSafetyResult_endImg_recycler;
    @BindView(R.id.fireSafetyResult_remark_edit)
    EditText fireSafetyResult_remark_edit;

    FireSafetyResultPresenter fireSafetyResultPresenter;
    FireSafetyDetailsTaskBean taskBean;
    ShowImgAdapter oldImgAdapter, oldEndImgAdapter;
    UploadImgAdapter uploadImgAdapter, uploadEndImgAdapter;
    //新上传的整改前照片
    private List<String> imgPaths = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_fire_safety_result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fireSafetyResultPresenter = new FireSafetyResultPresenter(this, this);
        // The task comes in as a Serializable under "taskBean", and initLayout reads it
        // immediately, so the caller must supply it.
        taskBean = (FireSafetyDetailsTaskBean) getIntent().getSerializableExtra("taskBean");
        initTitle();
        initLayout();
    }

    private void initTitle() {
        setStatusBarHight(findViewById(R.id.status_bar_view));
        findViewById(R.id.app_title_left_btn).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.app_title_txt)).setText("检查项结果");
    }

    private void initLayout() {
        fireSafetyResult_name_txt.setText(taskBean.getFireInspectionTaskTemplateShow());
        fireSafetyResult_situation_edit.setText(taskBean.getSituation());
        fireSafetyResult_measures_edit.setText(taskBean.getMeasures());
        fireSafetyResult_remark_edit.setText(taskBean.getRemark());

        // Saved before and after photos get separate deletable grids; whatever remains in them at
        // submit is kept.
        oldImgAdapter = initOldImg(fireSafetyResult_oldImg_recycler, taskBean.getFileList());
        oldEndImgAdapter = initOldImg(fireSafetyResult_oldEndImg_recycler, taskBean.getFileEndList());

        uploadImgAdapter = new UploadImgAdapter(this);
        // Both picker grids show four images per row.
        fireSafetyResult_img_recycler.setLayoutManager(new GridLayoutManager(this, 4));
        fireSafetyResult_img_recycler.setAdapter(uploadImgAdapter);
        // The add cell opens Matisse with a request code that routes the result back to this grid.
        uploadImgAdapter.setAddViewOnClickListener(() -> Utils.useMatisse(this, CHOOSE_IMG));

        uploadEndImgAdapter = new UploadImgAdapter(this);
        fireSafetyResult_endImg_recycler.setLayoutManager(new GridLayoutManager(this, 4));
        fireSafetyResult_endImg_recycler.setAdapter(uploadEndImgAdapter);
        uploadEndImgAdapter.setAddViewOnClickListener(() -> Utils.useMatisse(this, CHOOSE_END_IMG));
    }

    /**
     * 原有照片可删除，删除的照片不再随结果提交
     */
    private ShowImgAdapter initOldImg(RecyclerView recyclerView, List<String> filePaths) {
        ShowImgAdapter showImgAdapter = new ShowImgAdapter(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setAdapter(showImgAdapter);
        showImgAdapter.setCanDelImg(true);
        // The list is copied, so deletions change only the adapter's copy and not the task's list;
        // a null list becomes an empty one.
        showImgAdapter.updateImgList(filePaths != null ? new ArrayList<>(filePaths) : new ArrayList<>());
        // Deleting removes the path from this adapter, which leaves it out of the paths sent on
        // submit.
        showImgAdapter.setOnImgDelClickListener(showImgAdapter::removeFilePath);
        return showImgAdapter;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && (requestCode == CHOOSE_IMG || requestCode == CHOOSE_END_IMG)) {
            // Paths of the chosen images; a null or empty result changes nothing.
            List<String> selectList = Matisse.obtainPathResult(data);
            // The request code decides which upload grid receives the paths.
            if (selectList != null && selectList.size() > 0) {
                (requestCode == CHOOSE_IMG ? uploadImgAdapter : uploadEndImgAdapter).updateImgList(selectList);
            }
        }
    }

    @OnClick(R.id.fireSafetyResult_commit_btn)
    public void onClick(View view) {
        // Only the situation text is required; measures, remark and photos may be empty.
        if (TextUtils.isEmpty(fireSafetyResult_situation_edit.getText())) {
            Utils.shortToast("请填写检查情况!");
        } else if (uploadImgAdapter.getImagePaths().size() > 0) {
            fireSafetyResultPresenter.uploadImg(uploadImgAdapter.getImagePaths());
        } else {
            // With no new before photos, the upload is skipped by calling the next step directly
            // with an empty list.
            uploadImgSuccess(new ArrayList<>());
        }
    }

    @Override
    public void uploadImgSuccess(List<String> result) {
        // Held until the after-photo step completes, because both lists go into one request.
        imgPaths = result;
        if (uploadEndImgAdapter.getImagePaths().size() > 0) {
            fireSafetyResultPresenter.uploadEndImg(uploadEndImgAdapter.getImagePaths());
        } else {
            // With no new after photos, the request is built directly with an empty upload list.
            uploadEndImgSuccess(new ArrayList<>());
        }
    }

    @Override
    public void uploadEndImgSuccess(List<String> result) {
        EditFireSafetyTaskItemBean editBean = new EditFireSafetyTaskItemBean();
        // Kept saved paths come first, then new uploads. For example, 2 kept and 1 uploaded give 3
        // paths in that order; the after photos are merged the same way.
        List<String> filePath = new ArrayList<>(oldImgAdapter.getImagePaths());
        filePath.addAll(imgPaths);
        List<String> filePathAtEnd = new ArrayList<>(oldEndImgAdapter.getImagePaths());
        filePathAtEnd.addAll(result);
        // The id ties the edit to the task passed in. All three text fields are sent exactly as
        // typed, even when empty.
        editBean.setId(taskBean.getId());
        editBean.setSituation(fireSafetyResult_situation_edit.getText().toString());
        editBean.setMeasures(fireSafetyResult_measures_edit.getText().toString());
        editBean.setRemark(fireSafetyResult_remark_edit.getText().toString());
        editBean.setFilePath(filePath);
        editBean.setFilePathAtEnd(filePathAtEnd);
        fireSafetyResultPresenter.commitTaskItem(editBean);
    }

    @Override
    public void commitFireSafetyTaskItemSuccess() {
        loadingDialog.dismiss();
        // RESULT_OK makes the details screen reload, and finish closes the form.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void showToast(String msg) {
        // Closes the loading dialog before showing the message, so the form is usable again
        // afterwards.
        loadingDialog.dismiss();
        Utils.shortToast(msg);
    }
}
