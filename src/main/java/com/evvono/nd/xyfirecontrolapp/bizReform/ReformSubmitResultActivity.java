/*
 * Collects a written rectification description and after-photos for the reform passed in as
 * "reformId", then submits them in two steps. The presenter first uploads the local image paths
 * and hands back server paths through uploadImgSuccess. That callback fills SubmitResultAuditBean
 * and asks the presenter to submit it for audit. submitResultAuditSuccess ends the screen with
 * RESULT_OK, while showToast is the error path and dismisses the loading dialog. Picked images
 * come back from Matisse through onActivityResult into UploadImgAdapter, which is the single
 * source of paths for both validation and upload.
 */
package com.evvono.nd.xyfirecontrolapp.bizReform;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.base.BaseActivity;
import com.evvono.nd.xyfirecontrolapp.bizReform.adapter.UploadImgAdapter;
import com.evvono.nd.xyfirecontrolapp.bizReform.presenter.ReformSumitResultPresenter;
import com.evvono.nd.xyfirecontrolapp.bizReform.requestBean.SubmitResultAuditBean;
import com.evvono.nd.xyfirecontrolapp.bizReform.view.IReformSubmitResultView;
import com.evvono.nd.xyfirecontrolapp.util.Utils;
import com.zhihu.matisse.Matisse;

import java.util.List;

/**
 * 提交整改结果：整改说明和整改后照片，先上传照片再提交审核
 */
public class ReformSubmitResultActivity extends BaseActivity implements IReformSubmitResultView {
    /**
     * Request code shared by the Matisse launch in initLayout and the check in onActivityResult;
     * changing one without the other drops every picked image.
     */
    private static final int CHOICEIMG = 3101;

    @BindView(R.id.reformResult_content_edit)
    EditText reformResult_content_edit;
    @BindView(R.id.reformResult_upImage_recycler)
    RecyclerView reformResult_upImage_recycler;
    @BindView(R.id.reformResult_commit_btn)
    Button reformResult_commit_btn;

    UploadImgAdapter uploadImgAdapter;
    ReformSumitResultPresenter reformSumitResultPresenter;
    SubmitResultAuditBean submitResultAuditBean;
    String reformId = "";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_reform_submit_result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        reformSumitResultPresenter = new ReformSumitResultPresenter(this, this);
        // The id becomes the audit bean's parentId right away; if the extra is missing,
        // getStringExtra returns null and replaces the empty default.
        reformId = getIntent().getStringExtra("reformId");
        submitResultAuditBean = new SubmitResultAuditBean();
        submitResultAuditBean.setParentId(reformId);
        initTitle();
        initLayout();
    }

    private void initTitle() {
        setStatusBarHight(findViewById(R.id.status_bar_view));
        findViewById(R.id.app_title_left_btn).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.app_title_txt)).setText("提交整改结果");
    }

    private void initLayout() {
        //整改后照片
        uploadImgAdapter = new UploadImgAdapter(this);
        reformResult_upImage_recycler.setLayoutManager(new GridLayoutManager(this, 4));
        reformResult_upImage_recycler.setAdapter(uploadImgAdapter);
        // Tapping the adapter's add cell opens the Matisse picker with CHOICEIMG as request code.
        uploadImgAdapter.setAddViewOnClickListener(() -> Utils.useMatisse(this, CHOICEIMG));
    }

    @OnClick({R.id.reformResult_commit_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.reformResult_commit_btn:
                // Checks run in order, description first and then at least one image; nothing is
                // sent until both pass, and each failure shows only its own toast.
                if (TextUtils.isEmpty(reformResult_content_edit.getText())) {
                    Utils.shortToast("请填写整改说明!");
                } else if (uploadImgAdapter.getImagePaths().size() < 1) {
                    Utils.shortToast("请对整改结果拍照或视频!");
                } else {
                    // Only the upload starts here; the audit request is sent from uploadImgSuccess
                    // once the server paths are back.
                    reformSumitResultPresenter.uploadImg(uploadImgAdapter.getImagePaths());
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CHOICEIMG && resultCode == RESULT_OK) {
            List<String> paths = Matisse.obtainPathResult(data);
            // A cancelled or empty pick leaves the adapter's list untouched.
            if (paths != null && paths.size() > 0) {
                uploadImgAdapter.updateImgList(paths);
            }
        }
    }

    @Override
    public void uploadImgSuccess(List<String> imgPaths) {
        submitResultAuditBean.setRectificationAfterImgList(imgPaths);
        // The description is read again at this point, so an edit made while the images upload is
        // what gets submitted.
        submitResultAuditBean.setContent(reformResult_content_edit.getText().toString());
        reformSumitResultPresenter.submitResultAudit(submitResultAuditBean);
    }

    @Override
    public void submitResultAuditSuccess() {
        loadingDialog.dismiss();
        Utils.shortToast("提交成功");
        // RESULT_OK tells the screen that opened this one that the result was submitted.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void showToast(String msg) {
        // Errors from either step land here, so the loading dialog is closed before the message is
        // shown.
        loadingDialog.dismiss();
        Utils.shortToast(msg);
    }
}
