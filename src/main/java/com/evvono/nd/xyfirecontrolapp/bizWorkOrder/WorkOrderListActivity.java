/*
 * Shows a filterable, paged list of work orders. On creation it reads filter values from the
 * launching intent, then chains three presenter calls: the project list, then the status list,
 * then the first page of work orders, each started from the previous success callback. Filter
 * values (project, statuses, overdue, mine, month range) live in activity fields and are copied
 * into one shared GetWorkOrderBean before every list request. The page and hasNext fields decide
 * whether a result replaces or appends adapter rows and whether load-more stays enabled. Results
 * from the detail screen come back through onActivityResult, and a created work order triggers a
 * reload through an EventBus event.
 */
package com.evvono.nd.xyfirecontrolapp.bizWorkOrder;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.adapter.WorkOrderAdapter;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.presenter.WorkOrderListPresenter;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.requestBean.GetWorkOrderBean;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.resultBean.WorkOrderListItemBean;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.view.IWorkOrderListView;
import com.evvono.nd.xyfirecontrolapp.event.CreateWorkOrderSuccessEvent;
import com.evvono.nd.xyfirecontrolapp.util.DateChoiceUtils;
import com.evvono.nd.xyfirecontrolapp.util.PopWindowUtils;
import com.evvono.nd.xyfirecontrolapp.widget.ProgressLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 工单列表
 */

public class WorkOrderListActivity extends BaseActivity implements IWorkOrderListView {

    //加载进度layout
    @BindView(R.id.prj_progress_layout)
    ProgressLayout prj_progress_layout;

    //筛选
    @BindView(R.id.workOrder_screen_layout)
    LinearLayout workOrder_screen_layout;

    //项目名称
    @BindView(R.id.workOrder_proSelect_txt)
    TextView workOrder_proSelect_txt;

    //工单状态
    @BindView(R.id.workOrder_stateSelect_txt)
    TextView workOrder_stateSelect_txt;

    //是否逾期
    @BindView(R.id.workOrder_isOverdue_checkBox)
    CheckBox workOrder_isOverdue_checkBox;

    //是否我的任务
    @BindView(R.id.workOrder_isMine_checkBox)
    CheckBox workOrder_isMine_checkBox;

    //时间选择
    @BindView(R.id.workOrder_timeSelect_txt)
    TextView workOrder_timeSelect_txt;

    //加载进度layout
    @BindView(R.id.list_progress_layout)
    ProgressLayout list_progress_layout;

    //刷新layout
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;

    //列表
    @BindView(R.id.work_order_recycler)
    RecyclerView work_order_recycler;

    /**
     * Null until getAllProjectListSuccess runs; onClick checks for null so the project popup
     * cannot open before the list has loaded.
     */
    private List<BaseMapBean> projectMapBeans;//项目下拉列表
    /**
     * Null until getWorkOrderStatusSuccess runs; the state popup is guarded the same way.
     */
    private List<BaseMapBean> stateBaseMapBeans;//状态下拉列表

    WorkOrderListPresenter workOrderListPresenter;

    WorkOrderAdapter workOrderAdapter;

    /**
     * One request bean is reused for every list request. Each fetch overwrites its page, project,
     * status, overdue, input-time and executor fields, but the EndTime fields set in
     * initSearchValue are never reset, so they apply to every request.
     */
    GetWorkOrderBean getWorkOrderBean;

    /**
     * Filter state. projectId and workOrderState are compared with "" to decide whether a label
     * must be looked up once the dropdown data arrives.
     */
    String projectId = "";
    String workOrderState = "";
    List<String> selectStates = new ArrayList<>();
    boolean isOverdue = false;
    boolean isMine = false;
    private String monthFirstDay = "", monthLastDay = "";

    /**
     * page is the page number the next request asks for. It goes up by one only after a full page
     * arrives, and hasNext records whether another page may exist.
     */
    boolean hasNext = false;
    int page = 1;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_work_order_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        workOrderListPresenter = new WorkOrderListPresenter(this, this);
        // The bean must exist before initSearchValue runs, because that method writes the EndTime
        // fields into it.
        getWorkOrderBean = new GetWorkOrderBean();
        initSearchValue();
        initTitle();
        initLayout();
        // This overlay covers the screen until the status list arrives and
        // getWorkOrderStatusSuccess calls showContent, or until an error text replaces it.
        prj_progress_layout.showProgress();
        workOrderListPresenter.getAllProjectList();
    }

    //初始化搜索
    private void initSearchValue() {
        // Each extra is read only when present, so a missing extra keeps the field default rather
        // than becoming null.
        if (getIntent().hasExtra("projectId")) {
            projectId = getIntent().getStringExtra("projectId");
        }
        if (getIntent().hasExtra("workOrderState")) {
            workOrderState = getIntent().getStringExtra("workOrderState");
        }
        if (getIntent().hasExtra("workOrderStates")) {
            selectStates = getIntent().getStringArrayListExtra("workOrderStates");
        }
        if (getIntent().hasExtra("isOverdue")) {
            isOverdue = getIntent().getBooleanExtra("isOverdue", false);
        }
        // startTime is stored twice: in monthFirstDay, which feeds InputTime_Start on every
        // request, and in EndTime_Start on the bean. Choosing or clearing a month later changes
        // only the input-time pair.
        if (getIntent().hasExtra("startTime")) {
            monthFirstDay = getIntent().getStringExtra("startTime");
            getWorkOrderBean.setEndTime_Start(getIntent().getStringExtra("startTime"));
        }
        if (getIntent().hasExtra("endTime")) {
            monthLastDay = getIntent().getStringExtra("endTime");
            getWorkOrderBean.setEndTime_End(getIntent().getStringExtra("endTime"));
        }
    }

    private void initTitle() {
        setStatusBarHight(findViewById(R.id.status_bar_view));
        ImageView app_title_left_btn = (ImageView) findViewById(R.id.app_title_left_btn);
        app_title_left_btn.setOnClickListener(v -> {
            finish();
        });
        TextView app_title_txt = (TextView) findViewById(R.id.app_title_txt);
        app_title_txt.setText("工单列表");
        ImageView app_title_right_img = (ImageView) findViewById(R.id.app_title_right_img);
        app_title_right_img.setImageResource(R.drawable.shape_button_add_pink_click);
        app_title_right_img.setVisibility(View.VISIBLE);
        // Opens the create screen with the current projectId preselected. Request code 8001 has no
        // case in onActivityResult, so the reload after creation comes from getEvent.
        app_title_right_img.setOnClickListener(v -> {
            Intent intent = new Intent(this, CreateWorkOrderActivity.class);
            intent.putExtra("projectId", projectId);
            startActivityForResult(intent, 8001);
        });
    }

    /**
     * autoRefresh fires the refresh listener, which calls getWorkOrderList(1). The list therefore
     * reloads from page 1 with the current filters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(CreateWorkOrderSuccessEvent event) {
        refresh_layout.autoRefresh();
    }

    private void initLayout() {
        workOrderAdapter = new WorkOrderAdapter(this);
        work_order_recycler.setLayoutManager(new LinearLayoutManager(this));
        work_order_recycler.setAdapter(workOrderAdapter);
        // The row position goes to the detail screen and comes back as "index", so
        // onActivityResult can update that row in place.
        workOrderAdapter.setOnItemClickListener((position, workId) -> {
            Intent intent = new Intent(this, WorkOrderDetailsActivity.class);
            intent.putExtra("index", position);
            intent.putExtra("workOrderId", workId);
            startActivityForResult(intent, 1001);
        });
        // Retrying from the error view reloads the first page with the overlay shown.
        list_progress_layout.setOnErrorClickListener(() -> {
            getProgressWorkOrderList(1);
        });

        // The checked state is set before the listener is attached, so applying the intent's
        // overdue value does not fire an extra request. The mine box starts unchecked.
        workOrder_isOverdue_checkBox.setChecked(isOverdue);
        workOrder_isOverdue_checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            isOverdue = isChecked;
            getProgressWorkOrderList(1);
        });

        workOrder_isMine_checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            isMine = isChecked;
            getProgressWorkOrderList(1);
        });

        // Pull-to-refresh uses the variant without the progress overlay, so the refresh header is
        // the only indicator.
        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getWorkOrderList(1);
            }
        });

        refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // When hasNext is false, no request is sent.
                if (hasNext) {
                    getWorkOrderList(page);
                }
            }
        });
    }

    @OnClick({R.id.workOrder_proSelect_txt, R.id.workOrder_stateSelect_txt, R.id.workOrder_timeSelect_txt,})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.workOrder_proSelect_txt:
                if (projectMapBeans != null) {
                    // Single-choice popup marked with the current projectId. Picking an entry
                    // updates the label and projectId, then reloads from page 1.
                    PopWindowUtils.showScreenSinglePopWindow(this, workOrder_screen_layout, projectMapBeans, projectId, baseMapBean -> {
                        workOrder_proSelect_txt.setText(baseMapBean.getValue());
                        projectId = baseMapBean.getKey();
                        getProgressWorkOrderList(1);
                    });
                }
                break;
            case R.id.workOrder_stateSelect_txt:
                if (stateBaseMapBeans != null) {
                    // The OK and reset callbacks both replace selectStates with the list the popup
                    // passes back and reload from page 1.
                    PopWindowUtils.showScreenMultiplePopWindow(this, workOrder_screen_layout, stateBaseMapBeans, selectStates, new PopWindowUtils.OnPopWindowMultipleChoiceListener() {
                        @Override
                        public void onOKClick(List stateMapBeans) {
                            selectStates = stateMapBeans;
                            getProgressWorkOrderList(1);
                        }

                        @Override
                        public void onResetClick(List stateMapBeans) {
                            selectStates = stateMapBeans;
                            getProgressWorkOrderList(1);
                        }
                    });
                }
                break;
            case R.id.workOrder_timeSelect_txt:
                // The first callback gets the chosen time and stores the first and last day of
                // that month as the input-time range. The second callback clears the label and
                // both bounds.
                DateChoiceUtils.showChocieYMialog(this, timeMillis -> {
                    Date startDate = new Date(timeMillis);
                    workOrder_timeSelect_txt.setText(DateChoiceUtils.getDateToYM(startDate));
                    monthFirstDay = DateChoiceUtils.getFirstDayDateOfMonth(startDate);
                    monthLastDay = DateChoiceUtils.getLastDayOfMonth(startDate);
                    getProgressWorkOrderList(1);
                }, () -> {
                    workOrder_timeSelect_txt.setText("");
                    monthFirstDay = "";
                    monthLastDay = "";
                    getProgressWorkOrderList(1);
                });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the detail screen (1001) is handled. It patches the row's state
        // from the "index" and "state" extras, both defaulting to 0, instead of reloading.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1001:
                    int index = data.getIntExtra("index", 0);
                    int state = data.getIntExtra("state", 0);
                    workOrderAdapter.updateOederState(index, state);
                    break;
            }
        }
    }

    /**
     * Shows the list overlay, then builds and sends the request exactly as getWorkOrderList does.
     * Setting page here lets getWorkOrderListSuccess tell a first page from an appended one.
     */
    private void getProgressWorkOrderList(int pages) {
        list_progress_layout.showProgress();
        page = pages;
        getWorkOrderBean.setNowPage(page);
        getWorkOrderBean.setProject_Id(projectId);
        getWorkOrderBean.setWorkOrderStatuses(selectStates);
        getWorkOrderBean.setOverdue(isOverdue);
        getWorkOrderBean.setInputTime_Start(monthFirstDay);
        getWorkOrderBean.setInputTime_End(monthLastDay);
        // The executor is the logged-in user only while "mine" is checked. Otherwise it is set to
        // null so a value from an earlier request does not linger on the shared bean.
        if (isMine) {
            getWorkOrderBean.setExecutor_Id(preferences.getLoginUserId());
        } else {
            getWorkOrderBean.setExecutor_Id(null);
        }
        workOrderListPresenter.getWorkOrderList(getWorkOrderBean);
    }

    private void getWorkOrderList(int pages) {
        page = pages;
        getWorkOrderBean.setNowPage(page);
        getWorkOrderBean.setProject_Id(projectId);
        getWorkOrderBean.setWorkOrderStatuses(selectStates);
        getWorkOrderBean.setOverdue(isOverdue);
        getWorkOrderBean.setInputTime_Start(monthFirstDay);
        getWorkOrderBean.setInputTime_End(monthLastDay);
        if (isMine) {
            getWorkOrderBean.setExecutor_Id(preferences.getLoginUserId());
        } else {
            getWorkOrderBean.setExecutor_Id(null);
        }
        workOrderListPresenter.getWorkOrderList(getWorkOrderBean);
    }

    /**
     * Keeps the projects for the popup. If the intent supplied a projectId, the loop sets the
     * label to the matching name; it has no break, so the last match wins. Requesting statuses
     * here continues the start-up chain.
     */
    @Override
    public void getAllProjectListSuccess(List<BaseMapBean> baseMapBeans) {
        projectMapBeans = baseMapBeans;
        if (!projectId.equals("")) {
            for (int i = 0; i < baseMapBeans.size(); i++) {
                if (projectId.equals(baseMapBeans.get(i).getKey())) {
                    workOrder_proSelect_txt.setText(baseMapBeans.get(i).getValue());
                }
            }
        }
        workOrderListPresenter.getWorkOrderStatusList();
    }

    @Override
    public void getAllProjectListEmpty() {
        prj_progress_layout.showErrorText(getResources().getString(R.string.projectEmpty));
    }

    @Override
    public void getWorkOrderStatusSuccess(List<BaseMapBean> baseMapBeans) {
        prj_progress_layout.showContent();
        stateBaseMapBeans = baseMapBeans;
        if (!workOrderState.equals("")) {
            for (int i = 0; i < stateBaseMapBeans.size(); i++) {
                if (stateBaseMapBeans.get(i).getKey().equals(workOrderState)) {
                    workOrder_stateSelect_txt.setText(stateBaseMapBeans.get(i).getValue());
                    break;
                }
            }
        }
        getProgressWorkOrderList(1);
    }

    @Override
    public void getWorkOrderListSuccess(List<WorkOrderListItemBean> listItemBeans) {
        list_progress_layout.showContent();
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        // Page 1 replaces the adapter rows, and any later page appends to them.
        if (page == 1) {
            workOrderAdapter.update(listItemBeans);
        } else {
            workOrderAdapter.addData(listItemBeans);
        }
        // Ten rows is treated as a full page. For example, if page 1 returns 10 rows, page becomes
        // 2 and load-more asks for page 2. If that returns 4 rows, hasNext turns false and
        // load-more is disabled.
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
    public void getWorkOrderListFail(String msg) {
        list_progress_layout.showErrorText(msg);
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
    }

    @Override
    public void showToast(String msg) {
        prj_progress_layout.showErrorText(msg);
    }

    @Override
    public void showLoading() {

    }
}
