/*
 * Shows the safety reform list with project, status and month filters, and pages through it with
 * pull-to-refresh and load more. Start-up follows a fixed chain under prj_progress_layout: first
 * the project list, then the reform status list, and only when both arrive, the first page of
 * reforms. Filter changes, pull refresh, load more and a CreateReformSuccessEvent all end in
 * getReformProjectList, which copies the current filters into one reused request bean before
 * calling the presenter. page and hasNext link each request to its success callback, which decides
 * whether the rows replace or extend the list.
 */
package com.evvono.nd.xyfirecontrolapp.bizReform;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.base.BaseActivity;
import com.evvono.nd.xyfirecontrolapp.base.BaseMapBean;
import com.evvono.nd.xyfirecontrolapp.bizReform.adapter.ReformProjectAdapter;
import com.evvono.nd.xyfirecontrolapp.bizReform.presenter.ReformProjectListPresenter;
import com.evvono.nd.xyfirecontrolapp.bizReform.requestBean.GetReformListBean;
import com.evvono.nd.xyfirecontrolapp.bizReform.resultBean.ReformListItemBean;
import com.evvono.nd.xyfirecontrolapp.bizReform.view.IReformProjectListView;
import com.evvono.nd.xyfirecontrolapp.event.CreateReformSuccessEvent;
import com.evvono.nd.xyfirecontrolapp.util.DateChoiceUtils;
import com.evvono.nd.xyfirecontrolapp.util.PopWindowUtils;
import com.evvono.nd.xyfirecontrolapp.util.Utils;
import com.evvono.nd.xyfirecontrolapp.widget.ProgressLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 安全整改列表页面：项目、状态、月份筛选，分页
 */
public class ReformProjectListActivity extends BaseActivity implements IReformProjectListView {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;

    @BindView(R.id.prj_progress_layout)
    ProgressLayout prj_progress_layout;
    @BindView(R.id.list_progress_layout)
    ProgressLayout list_progress_layout;

    @BindView(R.id.reform_screen_layout)
    LinearLayout reform_screen_layout;
    @BindView(R.id.reform_project_recycler)
    RecyclerView reform_project_recycler;

    @BindView(R.id.reform_proSelect_txt)
    TextView reform_proSelect_txt;
    @BindView(R.id.reform_stateSelect_txt)
    TextView reform_stateSelect_txt;
    @BindView(R.id.reform_timeSelect_txt)
    TextView reform_timeSelect_txt;

    ReformProjectListPresenter reformProjectListPresenter;

    ReformProjectAdapter reformProjectAdapter;
    /**
     * Both stay null until the start-up chain loads them; until then the project and status filter
     * taps do nothing.
     */
    private List<BaseMapBean> projectMapBeans;
    private List<BaseMapBean> stateBaseMapBeans;

    /**
     * Current filter values, sent with every list request and rewritten by the filter popups.
     */
    private String projectId = "";
    private List<String> reformStates = new ArrayList<>();
    private String monthFirstDay = "";
    private String monthLastDay = "";

    GetReformListBean getReformListBean;
    boolean hasNext = false;
    int page = 1;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_reform_project_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        reformProjectListPresenter = new ReformProjectListPresenter(this, this);
        getReformListBean = new GetReformListBean();

        // A caller can open the list already filtered to one project.
        if (getIntent().hasExtra("projectId")) {
            projectId = getIntent().getStringExtra("projectId");
        }
        if (getIntent().hasExtra("reformStates")) {
            // Replaces the default empty list with the caller's statuses, which are then passed to
            // the status popup as its current selection.
            reformStates = getIntent().getStringArrayListExtra("reformStates");
        }

        initTitle();
        initLayout();

        // Only the filter area shows progress here; the reform list itself is first requested from
        // getReformStatusSuccess.
        prj_progress_layout.showProgress();
        reformProjectListPresenter.getAllProjectList();
    }

    private void initTitle() {
        setStatusBarHight(findViewById(R.id.status_bar_view));
        findViewById(R.id.app_title_left_btn).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.app_title_txt)).setText("安全整改");
    }

    private void initLayout() {
        // Retrying failed start-up begins again at the project list, because the status request
        // and the first page depend on it.
        prj_progress_layout.setOnErrorClickListener(() -> {
            prj_progress_layout.showProgress();
            reformProjectListPresenter.getAllProjectList();
        });
        // Retrying a failed list load shows progress and starts again at page 1.
        list_progress_layout.setOnErrorClickListener(() -> getProgressReformProjectList(1));

        reformProjectAdapter = new ReformProjectAdapter(this);
        reform_project_recycler.setLayoutManager(new LinearLayoutManager(this));
        reform_project_recycler.setAdapter(reformProjectAdapter);
        reformProjectAdapter.setOnItemClickListener((String reformId) -> {
            Intent intent = new Intent(this, ReformDetailsActivity.class);
            intent.putExtra("reformId", reformId);
            startActivity(intent);
        });

        // A pull refresh reloads page 1 and keeps the current filters.
        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getReformProjectList(1);
            }
        });
        refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page already holds the next page number, advanced by the last successful load.
                if (hasNext) {
                    getReformProjectList(page);
                }
            }
        });
    }

    /**
     * 创建整改事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(CreateReformSuccessEvent event) {
        // autoRefresh plays the refresh animation and runs the refresh listener above, which
        // reloads page 1 so a newly created reform appears. Delivery is on the main thread because
        // the handler touches views.
        refresh_layout.autoRefresh();
    }

    /**
     * 刷新列表
     */
    private void getProgressReformProjectList(int page) {
        list_progress_layout.showProgress();
        getReformProjectList(page);
    }

    /**
     * 下拉刷新和加载更多，不显示进度
     */
    private void getReformProjectList(int page) {
        // Stored before the call so getReformListSuccess knows whether it is handling page 1.
        this.page = page;
        getReformListBean.setNowPage(page);
        // All filters are copied on every request. A later page therefore uses the same filters as
        // page 1, since any filter change restarts the list at page 1.
        getReformListBean.setProject_Id(projectId);
        getReformListBean.setStatusList(reformStates);
        getReformListBean.setInputTimeStart(monthFirstDay);
        getReformListBean.setInputTimeEnd(monthLastDay);
        reformProjectListPresenter.getReformList(getReformListBean);
    }

    @OnClick({R.id.reform_proSelect_txt, R.id.reform_stateSelect_txt, R.id.reform_timeSelect_txt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.reform_proSelect_txt:
                // The popup needs the loaded project list; before start-up finishes, this tap does
                // nothing.
                if (projectMapBeans != null) {
                    // projectId is passed as the current choice. Picking an entry sets the label
                    // and the id, then reloads page 1 with progress shown.
                    PopWindowUtils.showScreenSinglePopWindow(this, reform_screen_layout, projectMapBeans, projectId, baseMapBean -> {
                        reform_proSelect_txt.setText(baseMapBean.getValue());
                        projectId = baseMapBean.getKey();
                        getProgressReformProjectList(1);
                    });
                }
                break;
            case R.id.reform_stateSelect_txt:
                if (stateBaseMapBeans != null) {
                    // Both confirm and reset adopt whatever list the popup hands back, so the
                    // popup decides which statuses remain after a reset.
                    PopWindowUtils.showScreenMultiplePopWindow(this, reform_screen_layout, stateBaseMapBeans, reformStates, new PopWindowUtils.OnPopWindowMultipleChoiceListener() {
                        @Override
                        public void onOKClick(List<String> resultList) {
                            reformStates = resultList;
                            getProgressReformProjectList(1);
                        }

                        @Override
                        public void onResetClick(List<String> resultList) {
                            reformStates = resultList;
                            getProgressReformProjectList(1);
                        }
                    });
                }
                break;
            case R.id.reform_timeSelect_txt:
                // The picked time in milliseconds sets the label and the first-day and last-day
                // strings of its month. The second callback clears the label and both bounds.
                // Either path reloads page 1.
                DateChoiceUtils.showChocieYMialog(this, time -> {
                    Date date = new Date(time);
                    reform_timeSelect_txt.setText(DateChoiceUtils.getDateToYM(date));
                    monthFirstDay = DateChoiceUtils.getFirstDayDateOfMonth(date);
                    monthLastDay = DateChoiceUtils.getLastDayOfMonth(date);
                    getProgressReformProjectList(1);
                }, () -> {
                    reform_timeSelect_txt.setText("");
                    monthFirstDay = "";
                    monthLastDay = "";
                    getProgressReformProjectList(1);
                });
                break;
        }
    }

    @Override
    public void getAllProjectListSuccess(List<BaseMapBean> projectMapBeans) {
        this.projectMapBeans = projectMapBeans;
        // Sets the project filter label to the name whose key equals projectId, for example one
        // passed in the intent. With no match the label is left as it was; the loop does not
        // break, so with duplicate keys the last match wins.
        for (BaseMapBean mapBean : projectMapBeans) {
            if (projectId.equals(mapBean.getKey())) {
                reform_proSelect_txt.setText(mapBean.getValue());
            }
        }
        // Next step of the start-up chain.
        reformProjectListPresenter.getReformStatusList();
    }

    @Override
    public void getAllProjectListEmpty() {
        // An empty project list ends the chain here, so no status or reform list is requested.
        prj_progress_layout.showErrorText(getResources().getString(R.string.projectEmpty));
    }

    @Override
    public void getReformStatusSuccess(List<BaseMapBean> baseMapBeans) {
        prj_progress_layout.showContent();
        this.stateBaseMapBeans = baseMapBeans;
        // Last step of start-up; the first page shows its progress in list_progress_layout.
        getProgressReformProjectList(1);
    }

    @Override
    public void getScreenListFail(String msg) {
        // The message shows in the filter area, where the retry click restarts from the project
        // list.
        prj_progress_layout.showErrorText(msg);
    }

    @Override
    public void getReformListFial(String msg) {
        // Stops both spinners, whichever one started the request, then shows the message in the
        // list area, where the retry click reloads page 1.
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        list_progress_layout.showErrorText(msg);
    }

    @Override
    public void getReformListSuccess(List<ReformListItemBean> listItemBeans) {
        list_progress_layout.showContent();
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        // Page 1 replaces the rows, so a filter change or refresh drops results fetched under the
        // old filters.
        if (page == 1) {
            reformProjectAdapter.update(listItemBeans);
        } else {
            reformProjectAdapter.addData(listItemBeans);
        }
        // Example: a first page of 10 rows sets hasNext, moves page to 2 and enables load more. A
        // later page of 7 rows clears hasNext, leaves page unchanged and disables load more.
        if (listItemBeans.size() >= 10) {
            hasNext = true;
            page++;
            refresh_layout.setEnableLoadMore(true);
        } else {
            hasNext = false;
            refresh_layout.setEnableLoadMore(false);
        }
    }

    @Override
    public void showLoading() {
        // loadingDialog is inherited from BaseActivity. showToast dismisses it before showing the
        // message.
        loadingDialog.show();
    }

    @Override
    public void showToast(String msg) {
        loadingDialog.dismiss();
        Utils.shortToast(msg);
    }
}
