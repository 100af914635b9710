/*
 * Lists training exercises page by page, filtered by project, state and month, with
 * pull-to-refresh and load-more. Startup is a chain: the project list loads first, its success
 * requests the state list, and the state callback shows the content and requests page 1. Every
 * filter change and refresh asks for page 1 again with the current filter fields, while load-more
 * asks for the page number left by the previous success. Tapping an item opens
 * TrainDetailsActivity with that item's id.
 */
package com.evvono.nd.xyfirecontrolapp.bizTrain;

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
import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.base.BaseActivity;
import com.evvono.nd.xyfirecontrolapp.base.BaseMapBean;
import com.evvono.nd.xyfirecontrolapp.bizTrain.adapter.TrainAdapter;
import com.evvono.nd.xyfirecontrolapp.bizTrain.presenter.TrainListPresenter;
import com.evvono.nd.xyfirecontrolapp.bizTrain.requestBean.GetTrainListBean;
import com.evvono.nd.xyfirecontrolapp.bizTrain.resultBean.TrainListItemBean;
import com.evvono.nd.xyfirecontrolapp.bizTrain.view.ITrainListView;
import com.evvono.nd.xyfirecontrolapp.util.DateChoiceUtils;
import com.evvono.nd.xyfirecontrolapp.util.PopWindowUtils;
import com.evvono.nd.xyfirecontrolapp.widget.ProgressLayout;

import java.util.Date;
import java.util.List;

/**
 * 培训演练列表：项目、状态、月份筛选，下拉刷新、加载更多
 */
public class TrainListActivity extends BaseActivity implements ITrainListView {

    /**
     * Shows progress and errors for the startup project and state lookups; list_progress_layout
     * does the same for exercise list requests.
     */
    @BindView(R.id.prj_progress_layout)
    ProgressLayout prj_progress_layout;
    @BindView(R.id.train_screen_layout)
    LinearLayout train_screen_layout;
    @BindView(R.id.train_proSelect_txt)
    TextView train_proSelect_txt;
    @BindView(R.id.train_stateSelect_txt)
    TextView train_stateSelect_txt;
    @BindView(R.id.train_timeSelect_txt)
    TextView train_timeSelect_txt;
    @BindView(R.id.list_progress_layout)
    ProgressLayout list_progress_layout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.train_recycler)
    RecyclerView train_recycler;

    TrainListPresenter trainListPresenter;
    TrainAdapter trainAdapter;
    /**
     * Filled by the project lookup; until then, tapping the project filter does nothing.
     */
    private List<BaseMapBean> projectMapBeans;
    /**
     * Filled by the state lookup and used the same way for the state filter.
     */
    private List<BaseMapBean> stateBaseMapBeans;

    /**
     * Current filter values, copied into getTrainListBean on every request. By default no project
     * and no month are set, and the state is "0".
     */
    private String projectId = "";
    private String trainState = "0";
    private String monthFirstDay = "";
    private String monthLastDay = "";

    GetTrainListBean getTrainListBean;
    boolean hasNext = false;
    int page = 1;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_train_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        trainListPresenter = new TrainListPresenter(this, this);
        getTrainListBean = new GetTrainListBean();
        // Intent extras preselect the project and state filters; their labels are set once the
        // lookups return.
        if (getIntent().hasExtra("projectId")) {
            projectId = getIntent().getStringExtra("projectId");
        }
        if (getIntent().hasExtra("trainState")) {
            trainState = getIntent().getStringExtra("trainState");
        }
        initTitle();
        initLayout();
        prj_progress_layout.showProgress();
        trainListPresenter.getAllProjectList();
    }

    private void initTitle() {
        setStatusBarHight(findViewById(R.id.status_bar_view));
        findViewById(R.id.app_title_left_btn).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.app_title_txt)).setText("培训演练");
    }

    private void initLayout() {
        prj_progress_layout.setOnErrorClickListener(() -> {
            prj_progress_layout.showProgress();
            trainListPresenter.getAllProjectList();
        });
        // A retry after a list error restarts from page 1 rather than from the page that failed.
        list_progress_layout.setOnErrorClickListener(() -> getTrainList(1));

        trainAdapter = new TrainAdapter(this);
        train_recycler.setLayoutManager(new LinearLayoutManager(this));
        train_recycler.setAdapter(trainAdapter);
        trainAdapter.setOnItemClickListener(trainId -> {
            Intent intent = new Intent(this, TrainDetailsActivity.class);
            intent.putExtra("trainId", trainId);
            startActivity(intent);
        });

        // Pull-to-refresh always reloads from the first page, so the success handler replaces the
        // list.
        refresh_layout.setOnRefreshListener(refreshLayout -> getTrainList(1));
        refresh_layout.setOnLoadMoreListener(refreshLayout -> {
            // page already holds the next page number here. Example: after page 1 returned 10
            // items, page is 2, so this requests page 2.
            if (hasNext) {
                getTrainList(page);
            }
        });
    }

    private void getTrainList(int page) {
        list_progress_layout.showProgress();
        // Stored so that getTrainListSuccess knows whether to replace the list (page 1) or append
        // to it.
        this.page = page;
        getTrainListBean.setNowPage(page);
        getTrainListBean.setProject_Id(projectId);
        getTrainListBean.setStatus(trainState);
        getTrainListBean.setTrainingExerciseTimeStart(monthFirstDay);
        getTrainListBean.setTrainingExerciseTimeEnd(monthLastDay);
        trainListPresenter.getTrainList(getTrainListBean);
    }

    @OnClick({R.id.train_proSelect_txt, R.id.train_stateSelect_txt, R.id.train_timeSelect_txt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.train_proSelect_txt:
                if (projectMapBeans != null) {
                    // The current projectId is passed so the popup can mark it as selected;
                    // choosing a value updates the label and key and reloads from page 1.
                    PopWindowUtils.showScreenSinglePopWindow(this, train_screen_layout, projectMapBeans, projectId, baseMapBean -> {
                        train_proSelect_txt.setText(baseMapBean.getValue());
                        projectId = baseMapBean.getKey();
                        getTrainList(1);
                    });
                }
                break;
            case R.id.train_stateSelect_txt:
                if (stateBaseMapBeans != null) {
                    PopWindowUtils.showScreenSinglePopWindow(this, train_screen_layout, stateBaseMapBeans, trainState, baseMapBean -> {
                        train_stateSelect_txt.setText(baseMapBean.getValue());
                        trainState = baseMapBean.getKey();
                        getTrainList(1);
                    });
                }
                break;
            case R.id.train_timeSelect_txt:
                // The first callback sets the month range from the picked date; the second clears
                // the label and the range so no time filter is sent.
                DateChoiceUtils.showChocieYMialog(this, timeMillis -> {
                    Date date = new Date(timeMillis);
                    train_timeSelect_txt.setText(DateChoiceUtils.getDateToYM(date));
                    monthFirstDay = DateChoiceUtils.getFirstDayDateOfMonth(date);
                    monthLastDay = DateChoiceUtils.getLastDayOfMonth(date);
                    getTrainList(1);
                }, () -> {
                    train_timeSelect_txt.setText("");
                    monthFirstDay = "";
                    monthLastDay = "";
                    getTrainList(1);
                });
                break;
        }
    }

    @Override
    public void getAllProjectListSuccess(List<BaseMapBean> projectMapBeans) {
        this.projectMapBeans = projectMapBeans;
        // Sets the label of the project whose key matches the preselected id; with no match, the
        // label is left unchanged.
        for (BaseMapBean bean : projectMapBeans) {
            if (projectId.equals(bean.getKey())) {
                train_proSelect_txt.setText(bean.getValue());
            }
        }
        // The state lookup starts only after the projects arrive, which keeps the startup steps in
        // order.
        trainListPresenter.getTrainTypeList();
    }

    @Override
    public void getAllProjectListEmpty() {
        // An empty project list stops the chain here; the error view's retry starts again from the
        // project lookup.
        prj_progress_layout.showErrorText(getResources().getString(R.string.projectEmpty));
    }

    @Override
    public void getTrainTypeList(List<BaseMapBean> baseMapBeans) {
        prj_progress_layout.showContent();
        this.stateBaseMapBeans = baseMapBeans;
        for (BaseMapBean bean : baseMapBeans) {
            if (trainState.equals(bean.getKey())) {
                train_stateSelect_txt.setText(bean.getValue());
            }
        }
        // Last startup step: the first list request, using the preselected filters.
        getTrainList(1);
    }

    @Override
    public void getTrainListSuccess(List<TrainListItemBean> listItemBeans) {
        list_progress_layout.showContent();
        // Both the refresh and load-more indicators are finished, whichever one started the
        // request.
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        if (page == 1) {
            trainAdapter.update(listItemBeans);
        } else {
            trainAdapter.addData(listItemBeans);
        }
        // A page of 10 or more items is taken to mean more may follow. Example: 10 items on page 1
        // set page to 2 and enable load-more; 4 items on page 2 then disable it and leave page at
        // 2.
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
    public void getTrainListFail(String msg) {
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        list_progress_layout.showErrorText(msg);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showToast(String msg) {
        // Presenter messages appear in the error view of the startup progress layout, not as
        // toasts.
        prj_progress_layout.showErrorText(msg);
    }
}
