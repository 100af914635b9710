/*
 * Lets the user search projects by name, pages through the results in a pull-to-refresh list, and
 * opens ProjectInfoActivity for a tapped project. A search click copies the typed text into one
 * reused request bean and asks the presenter for page 1. The presenter answers through
 * getProjectListSuccess or showToast. The page and hasNext fields link a request to its callback:
 * the request records which page it asked for, and the callback uses that page to replace or
 * append rows and to advance to the next page.
 */
package com.evvono.nd.xyfirecontrolapp.bizPrj;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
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
import com.evvono.nd.xyfirecontrolapp.bizPrj.presenter.SearchProjectPresenter;
import com.evvono.nd.xyfirecontrolapp.bizPrj.view.ISearchProjectView;
import com.evvono.nd.xyfirecontrolapp.widget.ProgressLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 按名称搜索项目，分页
 */
public class ProjectSearchActivity extends BaseActivity implements ISearchProjectView {

    @BindView(R.id.projectSearch_edit)
    EditText projectSearch_edit;
    @BindView(R.id.list_progress_layout)
    ProgressLayout list_progress_layout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.project_recycler)
    RecyclerView project_recycler;

    ProjectAdapter projectAdapter;
    SearchProjectPresenter searchProjectPresenter;
    /**
     * Reused for every request, so the name set by the last search click also applies to pull
     * refreshes and later pages.
     */
    GetCompantProjectListBean getCompantProjectListBean;

    boolean hasNext = false;
    int page = 1;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_project_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        searchProjectPresenter = new SearchProjectPresenter(this, this);
        getCompantProjectListBean = new GetCompantProjectListBean();
        initTitle();
        initLayout();
    }

    private void initTitle() {
        setStatusBarHight(findViewById(R.id.status_bar_view));
        findViewById(R.id.app_title_left_btn).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.app_title_txt)).setText("项目搜索");
    }

    private void initLayout() {
        // An error's retry click reruns the whole search with progress shown, starting again at
        // page 1.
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
        // Load more stays off until a first page shows there may be more rows.
        refresh_layout.setEnableLoadMore(false);
        refresh_layout.setOnRefreshListener(refreshLayout -> getProjectList(1));
        refresh_layout.setOnLoadMoreListener(refreshLayout -> {
            // page already holds the next page number, because the last success callback advanced
            // it.
            if (hasNext) getProjectList(page);
        });
    }

    @OnClick(R.id.projectSearch_btn)
    public void onClick(View view) {
        // The name is read only on click, so typing alone sends no request.
        getCompantProjectListBean.setName(projectSearch_edit.getText().toString());
        getProgressProjectList();
    }

    private void getProgressProjectList() {
        list_progress_layout.showProgress();
        getProjectList(1);
    }

    private void getProjectList(int page) {
        // Recorded before the request so the success callback can tell a first-page load from a
        // later page.
        this.page = page;
        getCompantProjectListBean.setNowPage(page);
        searchProjectPresenter.getProjectList(getCompantProjectListBean);
    }

    @Override
    public void getProjectListSuccess(List<CompanyProjectListBean> projectListBeanList) {
        list_progress_layout.showContent();
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        // Page 1 replaces the rows, so a new search or a pull refresh drops the older results.
        if (page == 1) {
            projectAdapter.update(projectListBeanList);
        } else {
            projectAdapter.addData(projectListBeanList);
        }
        // Example: page 1 returns 10 rows, so hasNext is true, page becomes 2 and load more opens.
        // If page 2 then returns 4 rows, hasNext turns false, page stays 2 and load more is
        // disabled.
        hasNext = projectListBeanList.size() >= 10;
        if (hasNext) page++;
        refresh_layout.setEnableLoadMore(hasNext);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showToast(String msg) {
        // Used as the error path: it stops both spinners, whichever one started the request, and
        // shows the message where the retry click reloads page 1.
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        list_progress_layout.showErrorText(msg);
    }
}
