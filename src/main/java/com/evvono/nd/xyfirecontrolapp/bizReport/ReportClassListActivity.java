/*
 * Lists work reports page by page, filtered by project and report type. Loading is chained:
 * onCreate asks for projects, their success asks for report types, and the types' success loads
 * page 1, so both filters are usable before the first list appears. prj_progress_layout covers
 * that chain, and list_progress_layout covers the list. A filter change or a pull-to-refresh
 * reloads from page 1, and load-more appends the next page for as long as the last page came back
 * full.
 */
package com.evvono.nd.xyfirecontrolapp.bizReport;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.base.BaseActivity;
import com.evvono.nd.xyfirecontrolapp.base.BaseMapBean;
import com.evvono.nd.xyfirecontrolapp.bizReport.adapter.WorkReportAdapter;
import com.evvono.nd.xyfirecontrolapp.bizReport.presenter.ReportListPresenter;
import com.evvono.nd.xyfirecontrolapp.bizReport.requestBean.GetReportBean;
import com.evvono.nd.xyfirecontrolapp.bizReport.resultBean.WorkReportBean;
import com.evvono.nd.xyfirecontrolapp.bizReport.view.IReportListView;
import com.evvono.nd.xyfirecontrolapp.util.PopWindowUtils;
import com.evvono.nd.xyfirecontrolapp.widget.ProgressLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 工作汇报：按项目和报告类型筛选的报告列表，点击报告查看PDF。
 * 加载顺序：项目列表、报告类型，然后加载第一页报告。
 */
public class ReportClassListActivity extends BaseActivity implements IReportListView {
    /**
     * These views are looked up in initLayout, so they are null until it has run.
     */
    ProgressLayout prj_progress_layout;
    LinearLayout report_screen_layout;
    TextView report_project_txt;
    TextView report_type_txt;
    ProgressLayout list_progress_layout;
    SmartRefreshLayout refresh_layout;
    RecyclerView report_recycler;

    WorkReportAdapter workReportAdapter;
    ReportListPresenter reportListPresenter;
    GetReportBean getReportBean;

    /**
     * Both stay null until their load succeeds; the filter taps check for null and do nothing
     * before that.
     */
    private List<BaseMapBean> projectListBeans;
    private List<BaseMapBean> reportTypeBeans;
    /**
     * An empty string sends no filter for that field; the popups write the chosen key here.
     */
    private String projectId = "";
    private String reportType = "";

    /**
     * After a successful load, page holds the next page number to request, and hasNext tells
     * load-more whether such a page exists.
     */
    boolean hasNext = false;
    int page = 1;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_report_class_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        reportListPresenter = new ReportListPresenter(this, this);
        getReportBean = new GetReportBean();
        initTitle();
        initLayout();
        prj_progress_layout.showProgress();
        reportListPresenter.getAllProjectList();
    }

    private void initTitle() {
        setStatusBarHight(findViewById(R.id.status_bar_view));
        findViewById(R.id.app_title_left_btn).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.app_title_txt)).setText("工作汇报");
    }

    private void initLayout() {
        prj_progress_layout = findViewById(R.id.prj_progress_layout);
        report_screen_layout = findViewById(R.id.report_screen_layout);
        report_project_txt = findViewById(R.id.report_project_txt);
        report_type_txt = findViewById(R.id.report_type_txt);
        list_progress_layout = findViewById(R.id.list_progress_layout);
        refresh_layout = findViewById(R.id.refresh_layout);
        report_recycler = findViewById(R.id.report_recycler);

        report_project_txt.setOnClickListener(this::onClick);
        report_type_txt.setOnClickListener(this::onClick);

        // A retry restarts the whole chain from the project list, since the types and the list
        // both depend on it.
        prj_progress_layout.setOnErrorClickListener(() -> {
            prj_progress_layout.showProgress();
            reportListPresenter.getAllProjectList();
        });
        // A failed list load retries page 1, whichever page it was that failed.
        list_progress_layout.setOnErrorClickListener(() -> getProgressReportList(1));

        workReportAdapter = new WorkReportAdapter(this);
        report_recycler.setLayoutManager(new LinearLayoutManager(this));
        report_recycler.setAdapter(workReportAdapter);

        // Pull-to-refresh skips the full-screen progress and resets to page 1, which makes the
        // next success replace the list.
        refresh_layout.setOnRefreshListener(refreshLayout -> getReportList(1));
        // Without hasNext no request is made; load-more is also disabled in getReportListSuccess
        // once a page comes back short.
        refresh_layout.setOnLoadMoreListener(refreshLayout -> {
            if (hasNext) {
                getReportList(page);
            }
        });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.report_project_txt://项目
                if (projectListBeans != null) {
                    // The current key is passed so the popup can mark the selection; picking an
                    // item reloads from page 1 with the full-screen progress.
                    PopWindowUtils.showScreenSinglePopWindow(this, report_screen_layout, projectListBeans, projectId, baseMapBean -> {
                        report_project_txt.setText(baseMapBean.getValue());
                        projectId = baseMapBean.getKey();
                        getProgressReportList(1);
                    });
                }
                break;
            case R.id.report_type_txt://报告类型
                if (reportTypeBeans != null) {
                    PopWindowUtils.showScreenSinglePopWindow(this, report_screen_layout, reportTypeBeans, reportType, baseMapBean -> {
                        report_type_txt.setText(baseMapBean.getValue());
                        reportType = baseMapBean.getKey();
                        getProgressReportList(1);
                    });
                }
                break;
        }
    }

    /**
     * Same request as getReportList, but the list's progress view is shown first; used for filter
     * changes, retries and the initial load.
     */
    private void getProgressReportList(int pageNo) {
        list_progress_layout.showProgress();
        getReportList(pageNo);
    }

    private void getReportList(int pageNo) {
        // page is set before the request so getReportListSuccess can tell a first page, which
        // replaces the list, from a later one, which is appended.
        page = pageNo;
        getReportBean.setNowPage(pageNo);
        getReportBean.setProject_Id(projectId);
        getReportBean.setReportType(reportType);
        reportListPresenter.getWorkReportList(getReportBean);
    }

    @Override
    public void getAllProjectListSuccess(List<BaseMapBean> projectList) {
        projectListBeans = projectList;
        // Report types are only requested after the projects arrive, which keeps the chain in
        // order.
        reportListPresenter.getReportTypeList();
    }

    @Override
    public void getAllProjectListEmpty() {
        prj_progress_layout.showErrorText(getResources().getString(R.string.projectEmpty));
    }

    @Override
    public void getReportTypeSuccess(List<BaseMapBean> typeList) {
        prj_progress_layout.showContent();
        // 类型列表不含“全部”，在最前面加上空key的“全部类型”
        reportTypeBeans = new ArrayList<>();
        // This entry's empty key matches the empty reportType default, so choosing it clears the
        // type filter.
        BaseMapBean allType = new BaseMapBean();
        allType.setKey("");
        allType.setValue("全部类型");
        reportTypeBeans.add(allType);
        if (typeList != null) {
            reportTypeBeans.addAll(typeList);
        }
        getProgressReportList(1);
    }

    @Override
    public void getReportListSuccess(List<WorkReportBean> reportList) {
        list_progress_layout.showContent();
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        // page still holds the requested number here, because it is only advanced below.
        if (page == 1) {
            workReportAdapter.update(reportList);
        } else {
            workReportAdapter.addData(reportList);
        }
        // The 10 matches GetReportBean's pageSize, so a full page means more may follow. For
        // example, page 1 returning 10 items sets page to 2 for the next load-more, while 4 items
        // end paging and disable load-more. A last page of exactly 10 still allows one more
        // request, which comes back empty.
        if (reportList.size() >= 10) {
            hasNext = true;
            page++;
            refresh_layout.setEnableLoadMore(true);
        } else {
            hasNext = false;
            refresh_layout.setEnableLoadMore(false);
        }
    }

    @Override
    public void getReportListFail(String msg) {
        // Both indicators are stopped, since the failure may come from either a refresh or a
        // load-more.
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        list_progress_layout.showErrorText(msg);
    }

    /**
     * 项目列表或报告类型加载失败
     */
    @Override
    public void showToast(String msg) {
        prj_progress_layout.showErrorText(msg);
    }

    @Override
    public void showLoading() {

    }
}
