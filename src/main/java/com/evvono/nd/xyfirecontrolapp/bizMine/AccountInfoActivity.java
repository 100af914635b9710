/*
 * Shows the signed-in user's account details and lets the user request account cancellation.
 * onCreate creates the presenter and parses the LoginUserBean from the JSON string in preferences.
 * initlayout then fills the avatar and text fields from that bean, so this order must hold. The
 * cancel button asks the presenter to submit a cancellation request. cancellationAccountSuccess
 * closes the loading dialog and tells the user the request awaits approval by their organization's
 * administrator. onActivityResult shows a picked image in the avatar when a result arrives for
 * REQUEST_CODE.
 */
package com.evvono.nd.xyfirecontrolapp.bizMine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.donkingliang.imageselector.utils.UriUtils;
import com.donkingliang.imageselector.utils.VersionUtils;
import com.google.gson.Gson;
import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.base.BaseActivity;
import com.evvono.nd.xyfirecontrolapp.bizLogin.resultBean.LoginUserBean;
import com.evvono.nd.xyfirecontrolapp.bizMine.presenter.AccountInfoPresenter;
import com.evvono.nd.xyfirecontrolapp.bizMine.view.IAccountInfoView;
import com.evvono.nd.xyfirecontrolapp.util.Utils;
import com.evvono.nd.xyfirecontrolapp.widget.CircleImageView;
import com.evvono.nd.xyfirecontrolapp.network.api.NDApiUitls;

import java.io.File;
import java.util.ArrayList;

public class AccountInfoActivity extends BaseActivity implements IAccountInfoView {
    /**
     * Request code matched in onActivityResult; a result with another code, or with no data, is
     * ignored.
     */
    private static int REQUEST_CODE = 1001;

    AccountInfoPresenter accountInfoPresenter;
    @BindView(R.id.account_head_img)
    CircleImageView account_head_img;
    @BindView(R.id.cancel_btn)
    Button cancel_btn;
    LinearLayout account_head_layout;
    @BindView(R.id.account_name_txt)
    TextView account_name_txt;
    LinearLayout account_uname_layout;
    @BindView(R.id.account_phone_txt)
    TextView account_phone_txt;
    @BindView(R.id.account_phone_layout)
    LinearLayout account_phone_layout;
    @BindView(R.id.account_address_txt)
    TextView account_address_txt;
    @BindView(R.id.account_address_layout)
    LinearLayout account_address_layout;
    @BindView(R.id.account_company_txt)
    TextView account_company_txt;
    @BindView(R.id.account_type_txt)
    TextView account_type_txt;


    LoginUserBean loginUserBean;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_account_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        accountInfoPresenter=new AccountInfoPresenter(this,this);
        loginUserBean =new Gson().fromJson(preferences.getLoginUser(), LoginUserBean.class);
        initTitle();
        initlayout();
    }

    private void initTitle() {
        setStatusBarHight(findViewById(R.id.status_bar_view));
        ImageView leftBtn=(ImageView)findViewById(R.id.app_title_left_btn);
        leftBtn.setOnClickListener(v -> finish());
        TextView titleTxt=(TextView)findViewById(R.id.app_title_txt);
        titleTxt.setText("账户信息");
    }

    private void initlayout() {
        // The picture path is appended to NDApiUitls.BaseUrl to form the image address. If Glide
        // fails to load it, icon_default_head is shown instead.
        Glide.with(this).load(NDApiUitls.BaseUrl+ loginUserBean.getUserPic()).error(R.drawable.icon_default_head).into(account_head_img);
        account_name_txt.setText(loginUserBean.getName());
        account_phone_txt.setText(loginUserBean.getTel());
        account_address_txt.setText(loginUserBean.getAddress());
        account_company_txt.setText(loginUserBean.getOrganizationName());
        account_type_txt.setText(loginUserBean.getUserIdentityTypeName());
    }

    @OnClick({R.id.account_head_img, R.id.cancel_btn})
    public void onClick(View v){
        // Both bound views come here. The avatar case does nothing, and the cancel case falls
        // through to default, which only breaks.
        switch (v.getId()){
            case R.id.account_head_img:
                break;
            case R.id.cancel_btn:
                accountInfoPresenter.cancellationAccount();
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for REQUEST_CODE that carry an Intent are handled, and only the first path
        // in "select_result" is used.
        if (requestCode == REQUEST_CODE && data != null) {
            ArrayList<String> images = data.getStringArrayListExtra("select_result");
            data.getBooleanExtra("is_camera_image", false);
            Uri uri;
            // On Android Q and later, UriUtils turns the file path into a content Uri; earlier
            // versions use a plain file Uri.
            if (VersionUtils.isAndroidQ()) {
                uri = UriUtils.getImageContentUri(this, images.get(0));
            } else {
                uri = Uri.fromFile(new File(images.get(0)));
            }
            Glide.with(this).load(uri).into(account_head_img);
        }
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void showToast(String msg) {
        // Dismisses the loading dialog before toasting, so a message also ends a pending wait.
        loadingDialog.dismiss();
        Utils.shortToast(msg);
    }

    @Override
    public void cancellationAccountSuccess() {
        loadingDialog.dismiss();
        Utils.shortToast("注销申请已提交至后台！请等待您所属机构管理员审批!");
    }
}
