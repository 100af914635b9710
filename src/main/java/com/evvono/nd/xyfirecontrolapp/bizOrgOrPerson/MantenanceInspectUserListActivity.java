/*
 * Shows the inspection users of one project and returns the chosen user to the caller. onCreate
 * reads projectId from the launching intent, then sets up the title, list, pull-to-refresh and
 * retry on error. It then asks MantenanceInspectUserListPresenter for the users, and the presenter
 * answers through getInspectUserListSuccess or showToast. Tapping a user puts it in the launching
 * intent as the "userInspect" extra, sets RESULT_OK and finishes.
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
import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.base.BaseActivity;
import com.evvono.nd.xyfirecontrolapp.bizInspection.presenter.MantenanceInspectUserListPresenter;
import com.evvono.nd.xyfirecontrolapp.bizInspection.view.IProjectInspectUserListView;
import com.evvono.nd.xyfirecontrolapp.bizOrgOrPerson.adapter.ChoiceInspectUserAdapter;
import com.evvono.nd.xyfirecontrolapp.bizOrgOrPerson.resultBean.InspectUserBaen;
import com.evvono.nd.xyfirecontrolapp.widget.ProgressLayout;

import java.util.List;

/**
 * 维保方人员列表：点击人员后以"userInspect"返回给调用者
 */
public class MantenanceInspectUserListActivity extends BaseActivity implements IProjectInspectUserListView {

    MantenanceInspectUserListPresenter mantenanceInspectUserListPresenter;
    @BindView(R.id.progress_layout)
    ProgressLayout progress_layout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.mantenanceInspectUser_recycler)
    RecyclerView mantenanceInspectUser_recycler;
    ChoiceInspectUserAdapter inspectUserAdapter;

    /**
     * Overwritten in onCreate by the intent extra, which is null if the caller sent no
     * "projectId".
     */
    String projectId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before initLayout and the first load, because the retry and refresh listeners
        // and getInspectUserList all call it.
        mantenanceInspectUserListPresenter = new MantenanceInspectUserListPresenter(this, this);
        projectId = getIntent().getStringExtra("projectId");

        initTitle();
        initLayout();
        // Shows the loading state before the first request; the same ProgressLayout later switches
        // to content or to error text.
        progress_layout.showProgress();
        getInspectUserList();
    }

    /**
     * 初始化标题栏
     */
    private void initTitle() {
        setStatusBarHight(findViewById(R.id.status_bar_view));
        ImageView backBtn = findViewById(R.id.app_title_left_btn);
        backBtn.setOnClickListener(v -> finish());
        TextView titleView = findViewById(R.id.app_title_txt);
        titleView.setText("维保人员列表");
    }

    /**
     * 初始化视图
     */
    private void initLayout() {
        // Retrying from the error view shows the spinner again and repeats the same request for
        // the same projectId.
        progress_layout.setOnErrorClickListener(() -> {
            progress_layout.showProgress();
            getInspectUserList();
        });

        inspectUserAdapter = new ChoiceInspectUserAdapter(this);
        mantenanceInspectUser_recycler.setLayoutManager(new LinearLayoutManager(this));
        mantenanceInspectUser_recycler.setAdapter(inspectUserAdapter);
        inspectUserAdapter.setOnItemClickListener(inspectUserBaen -> {
            // Reuses the launching intent, so its extras, such as projectId, travel back with the
            // result.
            Intent intent = getIntent();
            intent.putExtra("userInspect", inspectUserBaen);
            setResult(RESULT_OK, intent);
            finish();
        });

        refresh_layout.setOnRefreshListener(refreshLayout -> getInspectUserList());
        // The presenter takes only a projectId and no page number, so only pull-to-refresh is
        // offered.
        refresh_layout.setEnableLoadMore(false);//关闭加载更多
    }

    /**
     * 获取数据
     */
    public void getInspectUserList() {
        mantenanceInspectUserListPresenter.getInspectUser(projectId);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_mantenance_inspect_user_list;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showToast(String msg) {
        // Every failure ends a running refresh and replaces the visible list with the error text,
        // including a failed refresh after content was already shown.
        refresh_layout.finishRefresh();
        progress_layout.showErrorText(msg);
    }

    @Override
    public void getInspectUserListSuccess(List<InspectUserBaen> userList) {
        // Each success passes the whole list to the adapter's update call; refresh never appends.
        progress_layout.showContent();
        refresh_layout.finishRefresh();
        inspectUserAdapter.update(userList);
    }
}
