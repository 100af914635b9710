/*
 * Shows the signed-in user's profile page: a title bar, profile fields, and a list of entries that
 * open other screens, plus logout. initAllMembersView sizes the status bar spacer, wires the title
 * bar, then fills the profile fields from the login user JSON kept in preferences. The fields are
 * assigned by the ButterKnife binding class, and initLayout reads them, so it needs binding done
 * first. An EventBus subscriber on the main thread shows or hides the unread message badge, and
 * onClick dispatches every list entry by view id.
 */
package com.evvono.nd.xyfirecontrolapp.bizHome.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.umeng.message.PushAgent;
import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.base.BaseFragment;
import com.evvono.nd.xyfirecontrolapp.base.PreferencesService;
import com.evvono.nd.xyfirecontrolapp.bizLogin.LoginActivity;
import com.evvono.nd.xyfirecontrolapp.bizLogin.resultBean.LoginUserBean;
import com.evvono.nd.xyfirecontrolapp.bizMine.AboutActivity;
import com.evvono.nd.xyfirecontrolapp.bizMine.AccountInfoActivity;
import com.evvono.nd.xyfirecontrolapp.bizMine.HelpActivity;
import com.evvono.nd.xyfirecontrolapp.bizMine.SysSettingActivity;
import com.evvono.nd.xyfirecontrolapp.bizMine.WorkRecordActivity;
import com.evvono.nd.xyfirecontrolapp.bizMsgCenter.MsgCenterActivity;
import com.evvono.nd.xyfirecontrolapp.event.UpdatePushMsgReportEvent;
import com.evvono.nd.xyfirecontrolapp.util.Utils;
import com.evvono.nd.xyfirecontrolapp.widget.CircleImageView;
import com.evvono.nd.xyfirecontrolapp.network.api.NDApiUitls;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment {


    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        setStatusBarHight(mRootView.findViewById(R.id.status_bar_view));
        initTitle();
        initLayout();
    }

    private void initTitle() {
        setStatusBarHight(mRootView.findViewById(R.id.status_bar_view));
        TextView app_title_txt = (TextView) mRootView.findViewById(R.id.app_title_txt);
        app_title_txt.setText("我的");

        ImageView app_title_companyMsg_img = (ImageView) mRootView.findViewById(R.id.app_title_companyMsg_img);
        ImageView app_title_companyAdd_img = (ImageView) mRootView.findViewById(R.id.app_title_companyAdd_img);

        app_title_companyMsg_img.setOnClickListener(v -> startActivity(new Intent(getContext(), MsgCenterActivity.class)));
        app_title_companyAdd_img.setOnClickListener(v -> {
            // Login user type "20" picks the owner menu, and any other value gets the company
            // menu. A null type would throw NullPointerException here.
            if (preferences.getLoginUserType().equals("20")) {
                Utils.showOwnerBottomMenu(getContext());
            } else {
                Utils.showCompanyBottomMenu(getContext());
            }
        });
    }

    // 更新通知消息状态
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUushMsgReport(UpdatePushMsgReportEvent event) {
        // The badge view is looked up on each event rather than bound, so it comes from the title
        // bar in mRootView.
        TextView app_title_companyMsg_txt = (TextView) mRootView.findViewById(R.id.app_title_companyMsg_txt);
        // The unread count arrives as a string: "0" hides the badge, and any other string shows it
        // as text, e.g. "5". Only the exact string "0" hides it, so "00" would still show. A null
        // count throws here.
        if (!event.getPushMsgReportBean().getNotReaded().equals("0")) {
            app_title_companyMsg_txt.setVisibility(View.VISIBLE);
            app_title_companyMsg_txt.setText(event.getPushMsgReportBean().getNotReaded());
        } else {
            app_title_companyMsg_txt.setVisibility(View.GONE);
        }
    }

    private void initLayout() {
        // The login user is stored as JSON text and parsed on each call. Gson returns null for
        // empty text, after which the getter calls below would throw.
        LoginUserBean loginUserBean = new Gson().fromJson(preferences.getLoginUser(), LoginUserBean.class);
        // The picture path is appended to the API base URL. If loading fails, the default head
        // icon is shown instead.
        Glide.with(this).load(NDApiUitls.BaseUrl + loginUserBean.getUserPic()).error(R.drawable.icon_default_head).into(main_head_img);
        mine_uName_txt.setText(loginUserBean.getName());
        mine_uPhone_txt.setText(loginUserBean.getTel());
        mine_uCompany_txt.setText(loginUserBean.getOrganizationName());
        mine_uPost_txt.setText(loginUserBean.getUserIdentityTypeName());
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_mine;
    }

    /**
     * One handler serves all nine bound views, so each new entry needs both an id here and a case
     * in the switch.
     */
    @OnClick({R.id.mine_account_layout, R.id.mine_workLog_layout, R.id.mine_msgCenter_layout,
            R.id.mine_mailList_layout, R.id.mine_accountSet_layout, R.id.mine_sysset_layout,
            R.id.mine_help_layout, R.id.mine_about_layout, R.id.main_logout_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mine_account_layout: // 账号信息
                startActivity(new Intent(getContext(), AccountInfoActivity.class));
                break;
            case R.id.mine_workLog_layout: // 工作记录
                startActivity(new Intent(getContext(), WorkRecordActivity.class));
                break;
            case R.id.mine_msgCenter_layout: // 消息中心
                startActivity(new Intent(getContext(), MsgCenterActivity.class));
                break;
            case R.id.mine_mailList_layout: // 通讯录
                // Opens the system contact picker. startActivity is used, so any picked contact is
                // not returned to this fragment.
                Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                startActivity(intent);
                break;
            case R.id.mine_accountSet_layout: // 账号设置
                // Opens the same account info screen as the account entry.
                startActivity(new Intent(getContext(), AccountInfoActivity.class));
                break;
            case R.id.mine_sysset_layout: // 系统设置
                startActivity(new Intent(getContext(), SysSettingActivity.class));
                break;
            case R.id.mine_help_layout: // 帮助与反馈
                startActivity(new Intent(getContext(), HelpActivity.class));
                break;
            case R.id.mine_about_layout: // 关于我们
                startActivity(new Intent(getContext(), AboutActivity.class));
                break;
            case R.id.main_logout_btn: // 注销登录
                // Logout overwrites the token, the stored user JSON and the user id with empty
                // strings.
                preferences.save(PreferencesService.TOKEN, "");
                preferences.save(PreferencesService.LOGINUSER, "");
                preferences.save(PreferencesService.LOGINUSERID, "");
                PushAgent mPushAgent = PushAgent.getInstance(getContext());
                // Removes the push alias stored under the login user's push id with alias type
                // "0". No callback is passed, so the result is not observed.
                mPushAgent.deleteAlias(preferences.getLoginUserPushId(), "0", null);
                startActivity(new Intent(getContext(), LoginActivity.class));
                // Finishing the host activity after starting login keeps Back from returning to
                // the signed-in screens.
                getActivity().finish();
                break;
        }
    }

    /**
     * ButterKnife assigns these fields from the generated binding class, so they must stay
     * non-private.
     */
    @BindView(R.id.main_head_img)
    CircleImageView main_head_img;
    @BindView(R.id.mine_uCompany_txt)
    TextView mine_uCompany_txt;
    @BindView(R.id.mine_uName_txt)
    TextView mine_uName_txt;
    @BindView(R.id.mine_uPhone_txt)
    TextView mine_uPhone_txt;
    @BindView(R.id.mine_uPost_txt)
    TextView mine_uPost_txt;
    @BindView(R.id.mine_account_layout)
    LinearLayout mine_account_layout;
    @BindView(R.id.mine_workLog_layout)
    LinearLayout mine_workLog_layout;
    @BindView(R.id.mine_msgCenter_layout)
    LinearLayout mine_msgCenter_layout;
    @BindView(R.id.mine_mailList_layout)
    LinearLayout mine_mailList_layout;
    @BindView(R.id.mine_accountSet_layout)
    LinearLayout mine_accountSet_layout;
    @BindView(R.id.mine_sysset_layout)
    LinearLayout mine_sysset_layout;
    @BindView(R.id.mine_help_layout)
    LinearLayout mine_help_layout;
    @BindView(R.id.mine_about_layout)
    LinearLayout mine_about_layout;
    @BindView(R.id.main_logout_btn)
    Button main_logout_btn;

}
