/*
 * Shows a paged, filterable list of work orders. Loading runs as a chain through the presenter:
 * initAllMembersView asks for projects, the project callback asks for work order statuses, and the
 * status callback fetches page 1 of the list, so the project and state pickers work only once
 * their lists have arrived. Every filter change (project, states, overdue, mine, month) rewrites
 * the shared request bean and reloads from page 1. Pull-to-refresh and load-more reuse the same
 * bean without the list overlay. The page and hasNext fields carry paging state from a request to
 * its success callback.
 */
package com.evvono.nd.xyfirecontrolapp.bizWork.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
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
import com.evvono.nd.xyfirecontrolapp.base.BaseFragment;
import com.evvono.nd.xyfirecontrolapp.base.BaseMapBean;
import com.evvono.nd.xyfirecontrolapp.bizWork.presenter.FragmentWorkOrderListPresenter;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.WorkOrderDetailsActivity;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.adapter.WorkOrderAdapter;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.requestBean.GetWorkOrderBean;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.resultBean.WorkOrderListItemBean;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.view.IWorkOrderListView;
import com.evvono.nd.xyfirecontrolapp.event.CreateWorkOrderSuccessEvent;
import com.evvono.nd.xyfirecontrolapp.util.DateChoiceUtils;
import com.loper7.date_time_picker.dialog.CardDatePickerDialog;
import com.evvono.nd.xyfirecontrolapp.util.PopWindowUtils;
import com.evvono.nd.xyfirecontrolapp.widget.ProgressLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WorkOrderFragment extends BaseFragment implements IWorkOrderListView {
    @BindView(R.id.prj_progress_layout)
    ProgressLayout prj_progress_layout;
    @BindView(R.id.workOrder_screen_layout)
    LinearLayout workOrder_screen_layout;
    @BindView(R.id.workOrder_proSelect_txt)
    TextView workOrder_proSelect_txt;
    @BindView(R.id.workOrder_stateSelect_txt)
    TextView workOrder_stateSelect_txt;
    @BindView(R.id.workOrder_isOverdue_checkBox)
    CheckBox workOrder_isOverdue_checkBox;
    @BindView(R.id.workOrder_isMine_checkBox)
    CheckBox workOrder_isMine_checkBox;
    @BindView(R.id.workOrder_timeSelect_txt)
    TextView workOrder_timeSelect_txt;
    @BindView(R.id.list_progress_layout)
    ProgressLayout list_progress_layout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.work_order_recycler)
    RecyclerView work_order_recycler;
    WorkOrderAdapter workOrderAdapter;
    @BindView(R.id.all_layout)
    LinearLayout all_layout;
    FragmentWorkOrderListPresenter workOrderListPresenter;
    String projectId = "";
    String workOrderState = "";

    /**
     * Holds the current multi-select state choice. The popup receives it so it opens with these
     * entries marked, and both OK and reset replace it with the list the popup returns.
     */
    List<String> selectStates = new ArrayList<>();
    boolean isOverdue = false;
    boolean isMine = false;
    /**
     * Month bounds for the input-time filter. They are empty strings when no month is chosen, and
     * the date picker's cancel action restores them to empty.
     */
    private String monthFirstDay = "";
    private String monthLastDay = "";

    @Override
    public int getContentViewId() {
        return R.layout.fragment_work_order_list;
    }

    /**
     * 初始化子视图
     *
     * @param savedInstanceState
     */
    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        // The request bean must exist before initLayout attaches listeners that can fetch, and
        // before the load chain reaches getProgressWorkOrderList.
        workOrderListPresenter = new FragmentWorkOrderListPresenter(this, this);
        getWorkOrderBean = new GetWorkOrderBean();
        initLayout();
        // This overlay stays up until getWorkOrderStatusSuccess shows the content, or until
        // getAllProjectListEmpty replaces it with an error.
        prj_progress_layout.showProgress();
        workOrderListPresenter.getAllProjectList();
    }

    /**
     * One request object is reused for every list request, and each fetch overwrites all of its
     * filter fields so it matches the current selections.
     */
    GetWorkOrderBean getWorkOrderBean;

    /**
     * 初始化列表
     */
    private void initLayout() {
        workOrderAdapter = new WorkOrderAdapter(getContext());
        work_order_recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        work_order_recycler.setAdapter(workOrderAdapter);
        // Request code 1001 ties the detail screen's result back to onActivityResult, and the
        // passed position tells that method which row to update.
        workOrderAdapter.setOnItemClickListener((position, WorkOrderId) -> {
            Intent intent = new Intent(getContext(), WorkOrderDetailsActivity.class);
            intent.putExtra("index", position);
            intent.putExtra("workOrderId", WorkOrderId);
            startActivityForResult(intent, 1001);
        });
        // Retrying after a failed list load restarts at page 1 and shows the overlay again.
        list_progress_layout.setOnErrorClickListener(() -> WorkOrderFragment.this.getProgressWorkOrderList(1));
        //是否超期
        workOrder_isOverdue_checkBox.setChecked(isOverdue);
        workOrder_isOverdue_checkBox.setOnCheckedChangeListener((compoundButton, b) -> {
            isOverdue = b;
            getProgressWorkOrderList(1);
        });
        //是否由我执行
        workOrder_isMine_checkBox.setOnCheckedChangeListener((compoundButton, b) -> {
            isMine = b;
            getProgressWorkOrderList(1);
        });
        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads page 1 through the variant that does not show the list
                // overlay.
                WorkOrderFragment.this.getWorkOrderList(1);
            }
        });
        refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // getWorkOrderListSuccess has already advanced page, so this asks for the next
                // page not yet seen. For example, after page 1 returned 10 items, page is 2.
                if (hasNext) {
                    WorkOrderFragment.this.getWorkOrderList(page);
                }
            }
        });
    }

    /**
     * Creating a work order calls autoRefresh, which goes through onRefresh above and reloads page
     * 1 on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(CreateWorkOrderSuccessEvent event) {
        refresh_layout.autoRefresh();
    }

    /**
     * 点击事件
     *
     * @param view
     */
    @OnClick({R.id.workOrder_proSelect_txt, R.id.workOrder_stateSelect_txt, R.id.workOrder_timeSelect_txt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.workOrder_proSelect_txt:
                // The project list stays null until getAllProjectListSuccess runs, so a tap before
                // then does nothing.
                if (projectMapBeans == null) {
                    return;
                }
                int screenHeight = all_layout.getMeasuredHeight();
                // The single-choice popup is shown against the filter bar with the current
                // projectId marked. Picking an entry updates the label and the key, then reloads
                // from page 1.
                PopWindowUtils.showScreenSinglePopWindow(getContext(), workOrder_screen_layout, projectMapBeans, projectId, new PopWindowUtils.OnPopWindowSingleChoiceListener() {

                    @Override
                    public void onChoiceClick(BaseMapBean baseMapBean) {
                        workOrder_proSelect_txt.setText(baseMapBean.getValue());
                        projectId = baseMapBean.getKey();
                        getProgressWorkOrderList(1);
                    }


                });
                break;
            case R.id.workOrder_stateSelect_txt:
                if (stateBaseMapBeans == null) {
                    return;
                }
                // OK and reset are handled the same way: the returned selection replaces
                // selectStates and the list reloads from page 1.
                PopWindowUtils.showScreenMultiplePopWindow(getContext(), workOrder_screen_layout, stateBaseMapBeans, selectStates, new PopWindowUtils.OnPopWindowMultipleChoiceListener() {
                    @Override
                    public void onOKClick(List<String> selectStateIds) {
                        selectStates = selectStateIds;
                        getProgressWorkOrderList(1);
                    }


                    @Override
                    public void onResetClick(List<String> selectStateIds) {
                        selectStates = selectStateIds;
                        getProgressWorkOrderList(1);
                    }
                });
                break;
            case R.id.workOrder_timeSelect_txt:
                // The chosen time is reduced to its month. The label shows year and month, and the
                // first and last day of that month become the input-time range of the request.
                DateChoiceUtils.showChocieYMialog(getContext(), new CardDatePickerDialog.OnChooseListener() {
                    @Override
                    public void onChoose(long time) {

                        Date date = new Date(time);
                        workOrder_timeSelect_txt.setText(DateChoiceUtils.getDateToYM(date));

                        monthFirstDay = DateChoiceUtils.getFirstDayDateOfMonth(date);
                        monthLastDay = DateChoiceUtils.getLastDayOfMonth(date);
                        getProgressWorkOrderList(1);
                    }

                    //清除
                }, new CardDatePickerDialog.OnCancelListener() {
                    // Cancelling the picker acts as clearing the month filter, and the list then
                    // reloads without a time range.
                    @Override
                    public void onCancel() {
                        workOrder_timeSelect_txt.setText("");
                        monthFirstDay = "";
                        monthLastDay = "";
                        getProgressWorkOrderList(1);
                    }
                });
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with any other code or status are ignored. Missing extras fall back to 0, which
        // would update row 0 with state 0.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1001) {
                int index = data.getIntExtra("index", 0);
                int state = data.getIntExtra("state", 0);
                workOrderAdapter.updateOederState(index, state);
            }
        }
    }

    /**
     * Used for the first load, for filter changes and for the error retry. It shows the list
     * overlay, and it sets page so the success callback knows whether to replace or append.
     */
    private void getProgressWorkOrderList(int nowPage) {
        list_progress_layout.showProgress();
        page = nowPage;


        getWorkOrderBean.setNowPage(nowPage);

        getWorkOrderBean.setProject_Id(projectId);
        getWorkOrderBean.setWorkOrderStatuses(selectStates);
        getWorkOrderBean.setOverdue(isOverdue);
        getWorkOrderBean.setInputTime_Start(monthFirstDay);
        getWorkOrderBean.setInputTime_End(monthLastDay);
        if (isMine) {
            // Only when isMine is set is the executor filter the logged-in user. Otherwise it is
            // set to null so a value left from an earlier request is cleared.
            getWorkOrderBean.setExecutor_Id(preferences.getLoginUserId());
        } else {
            getWorkOrderBean.setExecutor_Id(null);
        }
        workOrderListPresenter.getWorkOrderList(getWorkOrderBean);
    }

    /**
     * Builds the same request as getProgressWorkOrderList but skips the overlay. Pull-to-refresh
     * and load-more call it because they have their own indicators.
     */
    private void getWorkOrderList(int nowPage) {
        page = nowPage;


        getWorkOrderBean.setNowPage(nowPage);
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


    @Override
    public void showLoading() {

    }

    private List<BaseMapBean> projectMapBeans;

    @Override
    public void getAllProjectListSuccess(List<BaseMapBean> projectMapBeans) {
        this.projectMapBeans = projectMapBeans;
        // The picker label is set to the name of the project whose key equals projectId. The loop
        // has no break, so if keys repeat, the last match sets the label.
        if (!projectId.equals("")) {
            for (int i = 0; i < projectMapBeans.size(); i++) {
                if (projectId.equals(projectMapBeans.get(i).getKey())) {
                    workOrder_proSelect_txt.setText(projectMapBeans.get(i).getValue());
                }
            }
        }

        // This is the next step of the load chain: the list itself is requested only after the
        // statuses arrive.
        workOrderListPresenter.getWorkOrderStatusList();
    }

    @Override
    public void getAllProjectListEmpty() {
        // The chain stops here, so statuses and the list are never requested and the state picker
        // stays inert because its list is null.
        prj_progress_layout.showErrorText(getResources().getString(R.string.projectEmpty));
    }

    private List<BaseMapBean> stateBaseMapBeans;

    @Override
    public void getWorkOrderStatusSuccess(List<BaseMapBean> workOrderStatusList) {
        // The project-level overlay comes down only here, once both the project list and the
        // status list are loaded.
        prj_progress_layout.showContent();
        this.stateBaseMapBeans = workOrderStatusList;
        if (!workOrderState.equals("")) {
            for (int i = 0; i < this.stateBaseMapBeans.size(); i++) {
                if (this.stateBaseMapBeans.get(i).getKey().equals(workOrderState)) {
                    workOrder_stateSelect_txt.setText(this.stateBaseMapBeans.get(i).getValue());
                    break;
                }
            }
        }
        getProgressWorkOrderList(1);
    }

    @Override
    public void getWorkOrderListSuccess(List<WorkOrderListItemBean> workOrders) {
        list_progress_layout.showContent();
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();

        // Page 1 (first load, a filter change or a refresh) replaces the rows, and any later page
        // is appended.
        if (page == 1) {
            workOrderAdapter.update(workOrders);
        } else {
            workOrderAdapter.addData(workOrders);
        }
        // A response with 10 or more items keeps load-more on and moves page forward. For example,
        // page 1 returns 10 items, so page becomes 2. Page 2 then returns 7 items, they are
        // appended, and load-more is disabled.
        if (workOrders.size() >= 10) {
            hasNext = true;
            page++;
            refresh_layout.setEnableLoadMore(true);
        } else {
            hasNext = false;
            refresh_layout.setEnableLoadMore(false);
        }
    }

    /**
     * Between requests, page holds the number the next load-more will ask for. hasNext gates
     * onLoadMore.
     */
    boolean hasNext = false;
    int page = 1;

    @Override
    public void getWorkOrderListFail(String msg) {
        // Both indicators are stopped on failure as well as on success, so a failed refresh or
        // load-more does not keep spinning.
        list_progress_layout.showErrorText(msg);
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
    }


    @Override
    public void showToast(String msg) {
        // Presenter messages are shown as error text on the project-level overlay.
        prj_progress_layout.showErrorText(msg);
    }


}
