/*
 * Shows a paged list of projects and opens ProjectInfoActivity for the tapped one, passing its
 * name and id. A single request bean carries the isSite flag from the intent and the page number.
 * getProjectList stores the page and asks the presenter, whose reply arrives in
 * getProjectListSuccess or, on error, in showToast. Pull-to-refresh restarts at page 1, and
 * load-more asks for the page field, which the success callback advances.
 */
package com.evvono.nd.xyfirecontrolapp.bizPrj;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.base.BaseActivity;
import com.evvono.nd.xyfirecontrolapp.bizHome.fragment.company.requestbean.GetCompantProjectListBean;
import com.evvono.nd.xyfirecontrolapp.bizHome.fragment.company.resultbean.CompanyProjectListBean;
import com.evvono.nd.xyfirecontrolapp.bizPrj.adapter.ProjectAdapter;
import com.evvono.nd.xyfirecontrolapp.bizPrj.presenter.ProjectListPresenter;
import com.evvono.nd.xyfirecontrolapp.bizPrj.view.IProjectListView;
import com.evvono.nd.xyfirecontrolapp.widget.ProgressLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 管辖项目列表，分页；isSite为true时只列出物联已接入的项目
 */
public class ProjectListActivity extends BaseActivity implements IProjectListView {

    @BindView(R.id.list_progress_layout)
    ProgressLayout list_progress_layout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.project_recycler)
    RecyclerView project_recycler;

    ProjectAdapter projectAdapter;
    ProjectListPresenter projectListPresenter;
    /**
     * The same bean is reused for every request; after onCreate sets the site flag, only nowPage
     * changes.
     */
    GetCompantProjectListBean getCompantProjectListBean;

    /**
     * page holds the page last requested and is bumped by one after a full page arrives, so it
     * then holds the next page to load.
     */
    boolean hasNext = false;
    int page = 1;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_project_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        projectListPresenter = new ProjectListPresenter(this, this);
        getCompantProjectListBean = new GetCompantProjectListBean();
        getCompantProjectListBean.setSite(getIntent().getBooleanExtra("isSite", false));
        initTitle();
        initLayout();
        getProgressProjectList();
    }

    private void initTitle() {
        setStatusBarHight(findViewById(R.id.status_bar_view));
        findViewById(R.id.app_title_left_btn).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.app_title_txt)).setText("管辖项目");
    }

    private void initLayout() {
        list_progress_layout.setOnErrorClickListener(this::getProgressProjectList);
        projectAdapter = new ProjectAdapter(this);
        project_recycler.setLayoutManager(new LinearLayoutManager(this));
        project_recycler.setAdapter(projectAdapter);
        projectAdapter.setOnItemClickListener(projectBean -> {
            Intent intent = new Intent(this, ProjectInfoActivity.class);
            intent.putExtra("projectName", projectBean.getName());
            intent.putExtra("projectId", projectBean.getId());
            startActivity(intent);
        });
        refresh_layout.setOnRefreshListener(refreshLayout -> getProjectList(1));
        refresh_layout.setOnLoadMoreListener(refreshLayout -> {
            // When there is no further page the load-more request is skipped;
            // getProjectListSuccess also disables load-more in that case.
            if (hasNext) getProjectList(page);
        });
    }

    @OnClick(R.id.project_search_txt)
    public void onClick(View view) {
        startActivity(new Intent(this, ProjectSearchActivity.class));
    }

    private void getProgressProjectList() {
        list_progress_layout.showProgress();
        getProjectList(1);
    }

    private void getProjectList(int page) {
        this.page = page;
        getCompantProjectListBean.setNowPage(page);
        projectListPresenter.getProjectList(getCompantProjectListBean);
    }

    @Override
    public void getProjectListSuccess(List<CompanyProjectListBean> projectListBeanList) {
        list_progress_layout.showContent();
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        // page still holds the page just requested here: page 1 replaces the list, and later pages
        // append to it.
        if (page == 1) {
            projectAdapter.update(projectListBeanList);
        } else {
            projectAdapter.addData(projectListBeanList);
        }
        // A reply of 10 or more items is taken to mean more may follow. Example: page 1 returns 10
        // items, so hasNext is true and page becomes 2; page 2 then returns 4, so hasNext is false
        // and load-more is switched off.
        hasNext = projectListBeanList.size() >= 10;
        if (hasNext) page++;
        refresh_layout.setEnableLoadMore(hasNext);
    }

    @Override
    public void showLoading() {
    }

    /**
     * Serves as the failure path: it ends any refresh or load-more animation and shows the message
     * in the progress layout, whose retry reloads from page 1.
     */
    @Override
    public void showToast(String msg) {
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        list_progress_layout.showErrorText(msg);
    }
}
