/*
 * Shows one inspection item's name, rule text and earlier conclusion, lets the user attach photos
 * picked with Matisse, and commits the item as normal (10) or abnormal (20). A button click
 * records the chosen state in resultState. If there are images, the presenter uploads them and
 * uploadImgSuccess stores the returned paths before calling sendResult; otherwise sendResult runs
 * directly. sendResult builds a one-entry CommitInspectTaskItemBean for the presenter, and
 * commitTaskItemResultSuccess returns RESULT_OK to the caller. When opened with isChange and the
 * item already has files, a second grid lists them; deleting one goes through the presenter and
 * delBeforImgSuccess removes it from that grid.
 */
package com.evvono.nd.xyfirecontrolapp.bizInspection;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.base.BaseActivity;
import com.evvono.nd.xyfirecontrolapp.bizInspection.presenter.InspectTaskItemAbnormalPresenter;
import com.evvono.nd.xyfirecontrolapp.bizInspection.requestBean.CommitInspectTaskItemBean;
import com.evvono.nd.xyfirecontrolapp.bizInspection.requestBean.InspectionTaskDetailBean;
import com.evvono.nd.xyfirecontrolapp.bizInspection.resultBean.InspectCommitCheckItemBean;
import com.evvono.nd.xyfirecontrolapp.bizInspection.view.IInspectTaskItemAbnormalView;
import com.evvono.nd.xyfirecontrolapp.bizLogin.resultBean.LoginUserBean;
import com.evvono.nd.xyfirecontrolapp.bizReform.adapter.UploadImgAdapter;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.adapter.ShowImgAdapter;
import com.evvono.nd.xyfirecontrolapp.util.Utils;
import com.zhihu.matisse.Matisse;

import java.util.ArrayList;
import java.util.List;

//记录巡检项详情页面
public class InspectTaskItemAbnormalActivity extends BaseActivity implements IInspectTaskItemAbnormalView {

    @BindView(R.id.inspectItem_itemName_txt)
    TextView inspectItem_itemName_txt;
    @BindView(R.id.inspectItem_itemRule_txt)
    TextView inspectItem_itemRule_txt;
    @BindView(R.id.inspectItem_content_edit)
    EditText inspectItem_content_edit;

    @BindView(R.id.inspectItem_beforeImg_layout)
    LinearLayout inspectItem_beforeImg_layout;

    @BindView(R.id.inspectItem_beforeUpImage_recycler)
    RecyclerView inspectItem_beforeUpImage_recycler;
    ShowImgAdapter inspectItemBeforeImgAdapter;

    @BindView(R.id.inspectItem_upImage_recycler)
    RecyclerView inspectItem_upImage_recycler;
    UploadImgAdapter uploadImgAdapter;

    @BindView(R.id.inspectItem_commitNormal_btn)
    Button inspectItem_commitNormal_btn;
    @BindView(R.id.inspectItem_commitAbnormal_btn)
    Button inspectItem_commitAbnormal_btn;

    InspectTaskItemAbnormalPresenter inspectTaskItemAbnormalPresenter;
    /**
     * Item passed in under the "taskItem" extra; onCreate reads it before initLayout, which
     * dereferences it straight away.
     */
    InspectCommitCheckItemBean commitCheckItemBean;
    /**
     * Stays 0 until a commit button is pressed; it is set before any upload starts, so sendResult,
     * which may run later from uploadImgSuccess, sends the state of the button that began the
     * commit.
     */
    private int resultState = 0;
    /**
     * Empty unless an upload has succeeded; uploadImgSuccess replaces the list rather than
     * appending, so a normal commit with no new images sends an empty path list.
     */
    List<String> successImageUrl = new ArrayList<>();
    private final int ResultNormal = 10;       //正常状态
    private final int ResultAbnormal = 20;       //异常状态

    /**
     * Set only from the optional "isChange" extra; when true the screen also lists the item's
     * already uploaded files so they can be deleted.
     */
    private boolean isChange = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inspectTaskItemAbnormalPresenter = new InspectTaskItemAbnormalPresenter(this, this);

        // The extra must hold an InspectCommitCheckItemBean or this cast fails.
        commitCheckItemBean = (InspectCommitCheckItemBean) getIntent().getSerializableExtra("taskItem");
        if(getIntent().hasExtra("isChange")) {
            isChange = getIntent().getBooleanExtra("isChange", false);
        }
        initTitle();
        initLayout();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_inspect_taski_item_abnormal;
    }

    private void initTitle() {
        setStatusBarHight(findViewById(R.id.status_bar_view));
        ImageView back_img = findViewById(R.id.app_title_left_btn);
        back_img.setOnClickListener(view -> finish());
        TextView title_txt = findViewById(R.id.app_title_txt);
        title_txt.setText("检查结果提交");
    }

    private void initLayout() {
        inspectItem_itemName_txt.setText(commitCheckItemBean.getDbInspectionItemShow());
        inspectItem_itemRule_txt.setText(commitCheckItemBean.getInspectionItemContent());
        inspectItem_content_edit.setText(commitCheckItemBean.getInspectionConclusion());

        // Both conditions are needed: with isChange false, or with no files (size 0), the
        // earlier-files grid and its adapter are never created.
        if (isChange && commitCheckItemBean.getUpFilePaths().size() > 0) {
            inspectItem_beforeImg_layout.setVisibility(View.VISIBLE);
            inspectItemBeforeImgAdapter = new ShowImgAdapter(this);
            inspectItem_beforeUpImage_recycler.setLayoutManager(new GridLayoutManager(this, 4));
            inspectItem_beforeUpImage_recycler.setAdapter(inspectItemBeforeImgAdapter);
            inspectItemBeforeImgAdapter.setCanDelImg(true);
            inspectItemBeforeImgAdapter.updateImgList(commitCheckItemBean.getUpFilePaths());
            // Deletion only asks the presenter; the path is removed from the grid later, in
            // delBeforImgSuccess.
            inspectItemBeforeImgAdapter.setOnImgDelClickListener(imgPath -> {
                inspectTaskItemAbnormalPresenter.delBeforeImg(imgPath);
            });
        }

        uploadImgAdapter = new UploadImgAdapter(this);
        inspectItem_upImage_recycler.setLayoutManager(new GridLayoutManager(this, 4));
        inspectItem_upImage_recycler.setAdapter(uploadImgAdapter);
        // Request code 3101 must match the check in onActivityResult, or picked images are never
        // added.
        uploadImgAdapter.setAddViewOnClickListener(() -> Utils.useMatisse(this, 3101));

    }

    @OnClick({R.id.inspectItem_commitNormal_btn, R.id.inspectItem_commitAbnormal_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            // A normal result makes photos optional: with none selected it commits at once and
            // sends successImageUrl as it stands.
            case R.id.inspectItem_commitNormal_btn:
                resultState = ResultNormal;
                if (uploadImgAdapter.getImagePaths().size() > 0) {
                    inspectTaskItemAbnormalPresenter.uploadImg(uploadImgAdapter.getImagePaths());
                } else {
                    sendResult();
                }
                break;
            // An abnormal result needs at least one image and a non-empty note. The photo check
            // runs first, so with neither present only the photo message is shown.
            case R.id.inspectItem_commitAbnormal_btn:
                resultState = ResultAbnormal;
                if (uploadImgAdapter.getImagePaths().size() == 0) {
                    Utils.shortToast("请拍摄现场照片或视频!");
                } else if (TextUtils.isEmpty(inspectItem_content_edit.getText())) {
                    Utils.shortToast("请填写检查说明!");
                } else {
                    inspectTaskItemAbnormalPresenter.uploadImg(uploadImgAdapter.getImagePaths());
                }
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 3101 && resultCode == RESULT_OK) {
            // Only a non-empty selection reaches the adapter; cancelling or picking nothing leaves
            // the current images unchanged.
            List<String> selectList = Matisse.obtainPathResult(data);
            if (selectList != null && selectList.size() > 0) {
                uploadImgAdapter.updateImgList(selectList);
            }
        }
    }

    @Override
    public void uploadImgSuccess(List<String> filePaths) {
        // Paths returned by the upload replace the local file paths for the commit.
        this.successImageUrl = filePaths;
        sendResult();
    }

    @Override
    public void delBeforImgSuccess(String imgPath) {
        loadingDialog.dismiss();
        // Keeps the grid in step with the server-side deletion of this one path.
        inspectItemBeforeImgAdapter.removeFilePath(imgPath);
    }

    /**
     * Reads the edit text, resultState and successImageUrl at call time, so both commit paths must
     * set them before this runs.
     */
    private void sendResult() {
        CommitInspectTaskItemBean commitBean = new CommitInspectTaskItemBean();
        List<InspectionTaskDetailBean> list = new ArrayList<>();
        InspectionTaskDetailBean detailBean = new InspectionTaskDetailBean();
        detailBean.setId(commitCheckItemBean.getId());
        detailBean.setInspectionConclusion(inspectItem_content_edit.getText().toString());
        detailBean.setInspectionResultsState(resultState);
        detailBean.setUpFilePath(successImageUrl);
        // The stored login user is parsed from JSON only for the display name; the user id comes
        // from a separate preference getter.
        LoginUserBean loginUserBean = new Gson().fromJson(preferences.getLoginUser(), LoginUserBean.class);
        detailBean.setInspectionUser_Id(preferences.getLoginUserId());
        detailBean.setInspectionUsersShow(loginUserBean.getName());
        list.add(detailBean);
        commitBean.setVmRegularInspectionTaskDetailsList(list);
        inspectTaskItemAbnormalPresenter.commitTaskItemResult(commitBean);
    }

    @Override
    public void commitTaskItemResultSuccess() {
        loadingDialog.dismiss();
        // RESULT_OK tells the calling screen the item was committed.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void showToast(String msg) {
        // Messages also dismiss the loading dialog, so a failed upload or commit ends the spinner.
        loadingDialog.dismiss();
        Utils.shortToast(msg);
    }
}
