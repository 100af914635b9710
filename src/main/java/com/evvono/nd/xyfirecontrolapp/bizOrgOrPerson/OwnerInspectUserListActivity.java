/*
 * Shows the inspection users of one project and lets the user pick one, returning the choice to
 * the caller as an activity result. onCreate reads projectId from the starting Intent, sets up the
 * title bar, list and refresh handlers, shows a progress view, then asks the presenter for the
 * users. The presenter answers through getOwnerInspectUserListSuccess or showToast, which switch
 * the progress layout to content or an error text and end any pull-to-refresh. The first load, the
 * error view's retry and pull-to-refresh all go through getOwnerInspectUserList, so they send the
 * same request.
 */
package com.evvono.nd.xyfirecontrolapp.bizOrgOrPerson;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.base.BaseActivity;
import com.evvono.nd.xyfirecontrolapp.bizOrgOrPerson.adapter.ChoiceInspectUserAdapter;
import com.evvono.nd.xyfirecontrolapp.bizOrgOrPerson.presenter.OwnerInspectUserListPresenter;
import com.evvono.nd.xyfirecontrolapp.bizOrgOrPerson.resultBean.InspectUserBaen;
import com.evvono.nd.xyfirecontrolapp.bizOrgOrPerson.view.IOwnerInspectUserListView;
import com.evvono.nd.xyfirecontrolapp.widget.ProgressLayout;

import java.util.List;

public class OwnerInspectUserListActivity extends BaseActivity implements IOwnerInspectUserListView {

    OwnerInspectUserListPresenter ownerInspectUserListPresenter;
    @BindView(R.id.progress_layout)
    ProgressLayout progress_layout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.ownerInspectUesr_recycler)
    RecyclerView ownerInspectUesr_recycler;
    ChoiceInspectUserAdapter ownerInspectUserAdapter;

    /**
     * Overwritten in onCreate; getStringExtra gives null when the caller passes no projectId, and
     * that null is then what the request carries.
     */
    String projectId = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must exist before the first getOwnerInspectUserList call below, which goes straight to
        // this presenter.
        ownerInspectUserListPresenter = new OwnerInspectUserListPresenter(this,this);
        projectId = getIntent().getStringExtra("projectId");

        initTitle();
        initLayout();
        // Progress is shown here and on retry but not on pull-to-refresh, where the refresh header
        // is the indicator.
        progress_layout.showProgress();
        getOwnerInspectUserList();

    }

    /**
     * 初始化标题栏
     */
    private void initTitle() {
        setStatusBarHight(findViewById(R.id.status_bar_view));
        ImageView backBtn = (ImageView) findViewById(R.id.app_title_left_btn);
        /****************点击事件集合**************/
        //返回 关闭按钮
        backBtn.setOnClickListener(v -> { finish(); });
        TextView titleView = (TextView) findViewById(R.id.app_title_txt);
        titleView.setText("巡检人员列表");
    }

    /**
     * 初始化视图
     */
    private void initLayout() {
        //注册重新加载点击事件
        progress_layout.setOnErrorClickListener(() -> {
            progress_layout.showProgress();
            getOwnerInspectUserList();
        });

        ownerInspectUserAdapter = new ChoiceInspectUserAdapter(this);
        ownerInspectUesr_recycler.setLayoutManager(new LinearLayoutManager(this));
        ownerInspectUesr_recycler.setAdapter(this.ownerInspectUserAdapter);
        ownerInspectUserAdapter.setOnItemClickListener(item -> {
            InspectUserBaen inspectUserBaen=(InspectUserBaen)item;

            // Reuses the launching Intent, so the result still carries the caller's projectId
            // extra next to the chosen user under userInspect.
            Intent intent=getIntent();
            intent.putExtra("userInspect",inspectUserBaen);
            setResult(RESULT_OK,intent);
            finish();
        });

        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getOwnerInspectUserList();
            }
        });
        // Only pull-to-refresh stays active, and both result callbacks call finishRefresh to stop
        // its header.
        refresh_layout.setEnableLoadMore(false);//关闭加载更多
    }

    /**
     * 获取数据
     */
    public void getOwnerInspectUserList(){
        this.ownerInspectUserListPresenter.getInspectUser(this.projectId);
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_owner_inspect_user_list;
    }

    /**
     * Left empty because the activity drives the loading state itself through
     * progress_layout.showProgress.
     */
    @Override
    public void showLoading() {

    }

    /**
     * Errors are shown inside the progress layout rather than as a toast, and a failed
     * pull-to-refresh finishes its indicator.
     */
    @Override
    public void showToast(String msg) {
        progress_layout.showErrorText(msg);
        refresh_layout.finishRefresh();
    }

    @Override
    public void getOwnerInspectUserListSuccess(List<InspectUserBaen> data) {
        progress_layout.showContent();
        refresh_layout.finishRefresh();
        ownerInspectUserAdapter.update(data);
    }
}
