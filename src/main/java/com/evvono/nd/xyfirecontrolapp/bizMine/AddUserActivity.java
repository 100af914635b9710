/*
 * Shows an add-user screen. onCreate creates the AddUserPresenter and sets the status bar spacing
 * and the title. The callbacks only manage the inherited loading dialog: addUserSuccess dismisses
 * it, and showToast dismisses it before showing the message.
 */
package com.evvono.nd.xyfirecontrolapp.bizMine;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.base.BaseActivity;
import com.evvono.nd.xyfirecontrolapp.bizMine.presenter.AddUserPresenter;
import com.evvono.nd.xyfirecontrolapp.bizMine.view.IAddUserView;
import com.evvono.nd.xyfirecontrolapp.util.Utils;

public class AddUserActivity extends BaseActivity implements IAddUserView {
    /**
     * Created in onCreate, with this activity passed for both constructor arguments.
     */
    AddUserPresenter addUserPresenter;
    EditText addUser_account_edit;
    EditText addUser_psw_edit;
    EditText addUser_repsw_edit;
    EditText addUser_name_edit;
    EditText addUser_phone_edit;
    EditText addUser_address_edit;
    EditText addUser_post_edit;
    Spinner addUser_role_spinner;
    Button addUser_commit_btn;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_add_user;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addUserPresenter = new AddUserPresenter(this,this);
        initTitle();
    }

    private void initTitle() {
        // Passes the status_bar_view placeholder to the inherited setStatusBarHight; the back
        // arrow then just finishes the activity.
        setStatusBarHight(findViewById(R.id.status_bar_view));
        ImageView leftBtn=(ImageView)findViewById(R.id.app_title_left_btn);
        leftBtn.setOnClickListener(v -> finish());
        TextView titleTxt=(TextView)findViewById(R.id.app_title_txt);
        titleTxt.setText("添加用户");
    }



    @Override
    public void addUserSuccess() {
        // Success only closes the loading dialog; no message is shown and the screen stays open.
        loadingDialog.dismiss();
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void showToast(String msg) {
        loadingDialog.dismiss();
        Utils.shortToast(msg);
    }
}
