/*
 * Shows a paged list of inspection tasks filtered by project, cycle, state, month and "only mine",
 * and opens the matching device list when a task is tapped. Startup works as a callback chain:
 * each option-list success stores its data and fires the next request, and the last one loads page
 * 1. Until a list arrives, its filter popup does nothing. Every filter change stores the new value
 * in a field and reloads page 1 behind a progress view. getInspectTaskList copies all fields into
 * the one shared request bean, and getInspectTaskListSuccess uses page to decide whether to
 * replace or append.
 */
package com.evvono.nd.xyfirecontrolapp.bizWork.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.base.BaseFragment;
import com.evvono.nd.xyfirecontrolapp.base.BaseMapBean;
import com.evvono.nd.xyfirecontrolapp.bizInspection.InspectEquipListActivity;
import com.evvono.nd.xyfirecontrolapp.bizInspection.InspectTypeListActivity;
import com.evvono.nd.xyfirecontrolapp.bizInspection.adapter.InspectAdapter;
import com.evvono.nd.xyfirecontrolapp.bizInspection.requestBean.GetInspectTaskBean;
import com.evvono.nd.xyfirecontrolapp.bizInspection.resultBean.InspectTaskItemBean;
import com.evvono.nd.xyfirecontrolapp.bizInspection.view.IInspectListView;
import com.evvono.nd.xyfirecontrolapp.bizWork.presenter.FragmentInspectListPresenter;
import com.evvono.nd.xyfirecontrolapp.event.CreateInspectSuccessEvent;
import com.evvono.nd.xyfirecontrolapp.util.DateChoiceUtils;
import com.evvono.nd.xyfirecontrolapp.util.PopWindowUtils;
import com.evvono.nd.xyfirecontrolapp.widget.ProgressLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 工作任务-巡检/定检任务列表：按项目、巡检周期、任务状态、月份和“我参与的”筛选，分页加载。
 * 加载顺序：项目列表、巡检周期、任务状态，然后加载第一页任务。
 */
public class InspectFragment extends BaseFragment implements IInspectListView {
    ProgressLayout prj_progress_layout;
    LinearLayout inspect_screen_layout;
    TextView inspect_project_txt;
    TextView inspect_class_txt;
    TextView inspect_state_txt;
    CheckBox inspect_isMine_checkBox;
    TextView inspect_timeSelect_txt;
    ProgressLayout list_progress_layout;
    SmartRefreshLayout refresh_layout;
    RecyclerView inspect_recycler;

    InspectAdapter inspectAdapter;
    FragmentInspectListPresenter inspectListPresenter;
    GetInspectTaskBean getInspectTaskBean;

    //是否为维保定检列表
    private boolean isMaintenance = false;
    /**
     * Null until its request succeeds; onClick ignores the matching selector while null.
     */
    private List<BaseMapBean> projectListBeans;
    private List<BaseMapBean> inspectClassBeans;
    private List<BaseMapBean> inspectStateBeans;
    /**
     * Empty string until a project is picked; sent as is in the request.
     */
    private String projectId = "";
    /**
     * Replaced, not mutated, by the list the popup returns; also passed back to the popup as the
     * preselection.
     */
    private List<String> selectCycles = new ArrayList<>();
    private List<String> selectStates = new ArrayList<>();
    private boolean isMine = false;
    /**
     * Both bounds are set together by the month picker and cleared together, so the range is
     * either complete or empty.
     */
    private String monthFirstDay = "";
    private String monthLastDay = "";

    /**
     * page holds the page to request next: getInspectTaskList sets it, then it is incremented
     * after a full page arrives.
     */
    boolean hasNext = false;
    int page = 1;

    public InspectFragment() {
    }

    /**
     * Stores the flag in the arguments rather than a field, so it survives the framework
     * recreating the fragment through the no-argument constructor; initAllMembersView reads it
     * back.
     */
    public InspectFragment(boolean isMaintenance) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isMaintenance", isMaintenance);
        setArguments(bundle);
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_inspect_list;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        if (getArguments() != null) {
            isMaintenance = getArguments().getBoolean("isMaintenance", false);
        }
        inspectListPresenter = new FragmentInspectListPresenter(this, this);
        getInspectTaskBean = new GetInspectTaskBean();
        initLayout();
        // The project-list progress covers the filter bar until the whole option chain finishes or
        // fails.
        prj_progress_layout.showProgress();
        inspectListPresenter.getAllProjectList();
    }

    private void initLayout() {
        prj_progress_layout = mRootView.findViewById(R.id.prj_progress_layout);
        inspect_screen_layout = mRootView.findViewById(R.id.inspect_screen_layout);
        inspect_project_txt = mRootView.findViewById(R.id.inspect_project_txt);
        inspect_class_txt = mRootView.findViewById(R.id.inspect_class_txt);
        inspect_state_txt = mRootView.findViewById(R.id.inspect_state_txt);
        inspect_isMine_checkBox = mRootView.findViewById(R.id.inspect_isMine_checkBox);
        inspect_timeSelect_txt = mRootView.findViewById(R.id.inspect_timeSelect_txt);
        list_progress_layout = mRootView.findViewById(R.id.list_progress_layout);
        refresh_layout = mRootView.findViewById(R.id.refresh_layout);
        inspect_recycler = mRootView.findViewById(R.id.inspect_recycler);

        inspect_project_txt.setOnClickListener(this::onClick);
        inspect_class_txt.setOnClickListener(this::onClick);
        inspect_state_txt.setOnClickListener(this::onClick);
        inspect_timeSelect_txt.setOnClickListener(this::onClick);

        // Retrying restarts the whole chain from the project list.
        prj_progress_layout.setOnErrorClickListener(() -> {
            prj_progress_layout.showProgress();
            inspectListPresenter.getAllProjectList();
        });
        // A failed list load is retried from page 1, whatever page failed.
        list_progress_layout.setOnErrorClickListener(() -> getProgressInspectTaskList(1));

        inspectAdapter = new InspectAdapter(getContext());
        inspect_recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        inspect_recycler.setAdapter(inspectAdapter);
        inspectAdapter.setOnItemClickListener((taskId, taskName, type) -> {
            // 类型20进入通用设备列表，其它进入巡检设备类型列表
            Intent intent = new Intent(getContext(), type != 20 ? InspectTypeListActivity.class : InspectEquipListActivity.class);
            intent.putExtra("inspectTaskId", taskId);
            intent.putExtra("isMaintenance", isMaintenance);
            startActivity(intent);
        });

        //只看我参与的
        inspect_isMine_checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Toggling either way reloads page 1 with the progress view; the login user id is
            // looked up at request time in getInspectTaskList.
            isMine = isChecked;
            getProgressInspectTaskList(1);
        });

        // Pull-to-refresh reloads page 1 without the progress view. Load-more requests the page
        // counter left by the last success and does nothing when hasNext is false.
        refresh_layout.setOnRefreshListener(refreshLayout -> getInspectTaskList(1));
        refresh_layout.setOnLoadMoreListener(refreshLayout -> {
            if (hasNext) {
                getInspectTaskList(page);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(CreateInspectSuccessEvent event) {
        // Triggers the refresh listener, so a newly created task appears through a page-1 reload;
        // runs on the main thread as annotated.
        refresh_layout.autoRefresh();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.inspect_project_txt://项目
                if (projectListBeans != null) {
                    // The popup receives the current projectId to mark the selection; picking an
                    // item updates the label and reloads from page 1.
                    PopWindowUtils.showScreenSinglePopWindow(getContext(), inspect_screen_layout, projectListBeans, projectId, baseMapBean -> {
                        inspect_project_txt.setText(baseMapBean.getValue());
                        projectId = baseMapBean.getKey();
                        getProgressInspectTaskList(1);
                    });
                }
                break;
            case R.id.inspect_class_txt://巡检周期
                if (inspectClassBeans != null) {
                    // Reset and OK both take the returned list and reload page 1, so they behave
                    // the same here.
                    PopWindowUtils.showScreenMultiplePopWindow(getContext(), inspect_screen_layout, inspectClassBeans, selectCycles, new PopWindowUtils.OnPopWindowMultipleChoiceListener() {
                        @Override
                        public void onResetClick(List<String> values) {
                            selectCycles = values;
                            getProgressInspectTaskList(1);
                        }

                        @Override
                        public void onOKClick(List<String> values) {
                            selectCycles = values;
                            getProgressInspectTaskList(1);
                        }
                    });
                }
                break;
            case R.id.inspect_state_txt://任务状态
                if (inspectStateBeans != null) {
                    PopWindowUtils.showScreenMultiplePopWindow(getContext(), inspect_screen_layout, inspectStateBeans, selectStates, new PopWindowUtils.OnPopWindowMultipleChoiceListener() {
                        @Override
                        public void onResetClick(List<String> values) {
                            selectStates = values;
                            getProgressInspectTaskList(1);
                        }

                        @Override
                        public void onOKClick(List<String> values) {
                            selectStates = values;
                            getProgressInspectTaskList(1);
                        }
                    });
                }
                break;
            case R.id.inspect_timeSelect_txt://月份
                // The first callback handles a picked month and the second clears it; either way
                // page 1 is reloaded. A date in March sets the range to March's first and last
                // day, formatted by DateChoiceUtils.
                DateChoiceUtils.showChocieYMialog(getContext(), time -> {
                    Date date = new Date(time);
                    inspect_timeSelect_txt.setText(DateChoiceUtils.getDateToYM(date));
                    monthFirstDay = DateChoiceUtils.getFirstDayDateOfMonth(date);
                    monthLastDay = DateChoiceUtils.getLastDayOfMonth(date);
                    getProgressInspectTaskList(1);
                }, () -> {
                    inspect_timeSelect_txt.setText("");
                    monthFirstDay = "";
                    monthLastDay = "";
                    getProgressInspectTaskList(1);
                });
                break;
        }
    }

    /**
     * 筛选条件改变时，显示加载进度并请求第一页
     */
    private void getProgressInspectTaskList(int pageNo) {
        list_progress_layout.showProgress();
        getInspectTaskList(pageNo);
    }

    /**
     * 下拉刷新和加载更多，不显示进度
     */
    private void getInspectTaskList(int pageNo) {
        // Recorded before the request so getInspectTaskListSuccess knows whether this was the
        // first page.
        page = pageNo;
        getInspectTaskBean.setNowPage(pageNo);
        getInspectTaskBean.setProjectId(projectId);
        getInspectTaskBean.setInspectionCycleEnum(selectCycles);
        getInspectTaskBean.setInspectionTaskStateEnum(selectStates);
        getInspectTaskBean.setTaskStartDateS(monthFirstDay);
        getInspectTaskBean.setTaskStartDateE(monthLastDay);
        // When not filtering by participation, an empty string is sent instead of the user id.
        getInspectTaskBean.setPartakeUserId(isMine ? preferences.getLoginUserId() : "");
        getInspectTaskBean.setOwnerQueryMaintenance(isMaintenance);
        inspectListPresenter.getInspectTaskList(getInspectTaskBean);
    }

    @Override
    public void getAllProjectListSuccess(List<BaseMapBean> data) {
        projectListBeans = data;
        // Each option success stores its list and starts the next request; a failure reaches
        // showToast and stops the chain at that step.
        inspectListPresenter.getInspectClassList();
    }

    @Override
    public void getAllProjectListEmpty() {
        // The chain stops here, and error text stays over the filter bar; tapping it retries
        // through the error listener.
        prj_progress_layout.showErrorText(getResources().getString(R.string.projectEmpty));
    }

    @Override
    public void getInspectClassSuccess(List<BaseMapBean> data) {
        inspectClassBeans = data;
        inspectListPresenter.getInspectStateList();
    }

    @Override
    public void getInspectStatusSuccess(List<BaseMapBean> data) {
        // The last option list has arrived, so the filter bar is revealed and page 1 is loaded.
        prj_progress_layout.showContent();
        inspectStateBeans = data;
        getProgressInspectTaskList(1);
    }

    @Override
    public void getInspectTaskListSuccess(List<InspectTaskItemBean> data) {
        list_progress_layout.showContent();
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        // Page 1 replaces the adapter contents (a refresh or a new filter); later pages are
        // appended.
        if (page == 1) {
            inspectAdapter.update(data);
        } else {
            inspectAdapter.addData(data);
        }
        // A page of 10 or more items is taken to mean more may follow. For example, 10 items on
        // page 1 move page to 2 and enable load-more; 4 items on page 2 are then appended and
        // load-more is disabled.
        if (data.size() >= 10) {
            hasNext = true;
            page++;
            refresh_layout.setEnableLoadMore(true);
        } else {
            hasNext = false;
            refresh_layout.setEnableLoadMore(false);
        }
    }

    @Override
    public void getInspectTaskListFial(String msg) {
        // Both spinners are stopped because the failed call may have come from either gesture;
        // page keeps the value it had for this request.
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        list_progress_layout.showErrorText(msg);
    }

    /**
     * 筛选条件加载失败
     */
    @Override
    public void showToast(String msg) {
        // Presenter errors land on the filter bar's progress layout, whose error click restarts
        // the chain.
        prj_progress_layout.showErrorText(msg);
    }

    @Override
    public void showLoading() {

    }
}
