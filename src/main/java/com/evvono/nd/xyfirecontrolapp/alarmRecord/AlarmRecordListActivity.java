/*
 * Lists alarm records for one project, filtered by alarm state and by month, with pull-to-refresh
 * and paged loading. Startup runs as a chain through the presenter: onCreate asks for projects,
 * getAllProjectListSuccess picks the project and asks for event types, and getEventTypeSuccess
 * picks the first state and requests page 1. Filter choices in onClick and the error retry also
 * restart at page 1, while getAlarmRecordListSuccess decides whether another page exists. The
 * request bean is reused across calls, so each request rewrites all of its fields from projectId,
 * alarmState, monthFirstDay and monthLastDay.
 */
package com.evvono.nd.xyfirecontrolapp.alarmRecord;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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
import com.evvono.nd.xyfirecontrolapp.alarmRecord.adapter.AlarmRecordAdapter;
import com.evvono.nd.xyfirecontrolapp.alarmRecord.presenter.AlarmRecordListPresenter;
import com.evvono.nd.xyfirecontrolapp.alarmRecord.requestBean.GetAlarmRecordListBean;
import com.evvono.nd.xyfirecontrolapp.alarmRecord.resultBean.AlarmRecordBean;
import com.evvono.nd.xyfirecontrolapp.alarmRecord.view.IAlarmRecordListView;
import com.evvono.nd.xyfirecontrolapp.base.BaseActivity;
import com.evvono.nd.xyfirecontrolapp.base.BaseMapBean;
import com.evvono.nd.xyfirecontrolapp.bizSystem.DeviceTagInfoActivity;
import com.evvono.nd.xyfirecontrolapp.util.DateChoiceUtils;
import com.evvono.nd.xyfirecontrolapp.util.PopWindowUtils;
import com.evvono.nd.xyfirecontrolapp.widget.ProgressLayout;

import java.util.Date;
import java.util.List;

/**
 * 告警记录
 */
public class AlarmRecordListActivity extends BaseActivity implements IAlarmRecordListView {
    @BindView(R.id.prj_progress_layout)
    ProgressLayout prj_progress_layout;
    @BindView(R.id.alarmRecord_screen_layout)
    LinearLayout alarmRecord_screen_layout;
    @BindView(R.id.alarmRecord_project_txt)
    TextView alarmRecord_project_txt;
    @BindView(R.id.alarmRecord_statusSelect_txt)
    TextView alarmRecord_statusSelect_txt;
    @BindView(R.id.alarmRecord_timeSelect_txt)
    TextView alarmRecord_timeSelect_txt;
    @BindView(R.id.list_progress_layout)
    ProgressLayout list_progress_layout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.alarm_record_recycler)
    RecyclerView alarm_record_recycler;

    //适配器
    AlarmRecordAdapter alarmRecordAdapter;
    //告警列表业务类
    AlarmRecordListPresenter alarmRecordListPresenter;
    //列表查询参数
    GetAlarmRecordListBean getAlarmRecordListBean;
    //项目Id
    private String projectId = "";
    //告警状态
    private String alarmState = "";
    //开始时间
    private String monthFirstDay = "";
    //结束时间
    private String monthLastDay = "";
    //项目列表
    private List<BaseMapBean> projectsListBeans;
    //状态列表
    private List<BaseMapBean> stateList;
    //是否含有下一页
    boolean hasNext = false;
    //下一页位置
    int page = 1;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_alarm_record_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The presenter must exist before initLayout, whose listeners call it, and before the
        // project request below.
        alarmRecordListPresenter = new AlarmRecordListPresenter(this, this);
        getAlarmRecordListBean = new GetAlarmRecordListBean();
        // Search values go first so that an incoming projectId is already set when the project
        // list comes back and getAllProjectListSuccess looks it up.
        initSearchValue();
        initTitle();
        initLayout();
        // The whole screen stays behind the project progress layout until getEventTypeSuccess
        // shows its content, or until the empty callback shows an error.
        prj_progress_layout.showProgress();
        alarmRecordListPresenter.getAllProjectList();
    }

    private void initSearchValue(){
        // A caller may preselect a project. Without the extra, projectId stays "" and the first
        // project returned is used.
        if (getIntent().hasExtra("projectId")){
            projectId = getIntent().getStringExtra("projectId");
        }
        // The default range passes 60 and 0 to DateChoiceUtils.getDateBefore. Picking a month
        // later replaces both values.
        monthFirstDay = DateChoiceUtils.getDateBefore(60);
        monthLastDay = DateChoiceUtils.getDateBefore(0);
    }

    /**
     * 初始化状态栏
     */
    private void initTitle() {
        setStatusBarHight(findViewById(R.id.status_bar_view));
        ImageView backImg = findViewById(R.id.app_title_left_btn);
        backImg.setOnClickListener(imageView -> {
            finish();
        });
        TextView titleTxt = findViewById(R.id.app_title_txt);
        titleTxt.setText("告警列表");
    }

    /**
     * 初始化布局
     */
    private void initLayout() {
        // Retry reruns the whole startup chain, because event types are only requested after
        // projects succeed.
        prj_progress_layout.setOnErrorClickListener(() -> {
            prj_progress_layout.showProgress();
            alarmRecordListPresenter.getAllProjectList();
        });

        // A failed list request is retried from page 1, which drops any position reached by
        // loading more.
        list_progress_layout.setOnErrorClickListener(() -> {
            getProgressAlarmRecordList(1);
        });

        alarmRecordAdapter = new AlarmRecordAdapter(this);
        alarm_record_recycler.setLayoutManager(new LinearLayoutManager(this));
        alarm_record_recycler.setAdapter(alarmRecordAdapter);
        // Tapping a record opens its device tag page and passes the currently selected project and
        // the record's label id.
        alarmRecordAdapter.setOnAlarmRecordCliclListener(recordBean -> {
            Intent intent = new Intent(AlarmRecordListActivity.this,DeviceTagInfoActivity.class);
            intent.putExtra("projectId",projectId);
            intent.putExtra("labelId",recordBean.getBsLabelId());
            startActivity(intent);
        });

        // Pull-to-refresh reloads page 1 without the list progress overlay, so the current rows
        // stay visible until the adapter replaces them.
        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getAlarmRecordList(1);
            }
        });
        refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page already holds the next page to ask for, because getAlarmRecordListSuccess
                // advances it after a full batch. With hasNext false the gesture requests nothing.
                if (hasNext){
                    getAlarmRecordList(page);
                }
            }
        });
    }

    /**
     * 请求查询列表，执行带有动画的
     * @param pageNow 当前页
     */
    private void getProgressAlarmRecordList(int pageNow){
        // Sends the same request as getAlarmRecordList but first puts the list behind its progress
        // layout. It is used for filter changes, for startup and for retry.
        list_progress_layout.showProgress();

        // page is set before the call so that getAlarmRecordListSuccess knows whether to replace
        // the rows or append them.
        page = pageNow;
        getAlarmRecordListBean.setPageNow(pageNow);
        getAlarmRecordListBean.setProjectId(projectId);
        // The node id is sent with the same value as the project id.
        getAlarmRecordListBean.setNodeId(projectId);
        getAlarmRecordListBean.setStartTime(monthFirstDay);
        getAlarmRecordListBean.setEndtime(monthLastDay);
        // An empty start or end, as left after clearing the month, is replaced by
        // DateChoiceUtils.getDateBefore(0). Clearing therefore does not restore the
        // getDateBefore(60) start set in initSearchValue.
        if (getAlarmRecordListBean.getStartTime().equals("")){
            getAlarmRecordListBean.setStartTime(DateChoiceUtils.getDateBefore(0));
        }
        if (getAlarmRecordListBean.getEndtime().equals("")){
            getAlarmRecordListBean.setEndtime(DateChoiceUtils.getDateBefore(0));
        }
        getAlarmRecordListBean.setEventType(alarmState);
        alarmRecordListPresenter.getAlarmRecordList(getAlarmRecordListBean);
    }

    /**
     * Used by the refresh and load-more gestures, which show their own indicator, so no progress
     * layout is shown here.
     */
    private void getAlarmRecordList(int pageNow){
        page = pageNow;
        getAlarmRecordListBean.setPageNow(pageNow);
        getAlarmRecordListBean.setProjectId(projectId);
        getAlarmRecordListBean.setNodeId(projectId);
        getAlarmRecordListBean.setStartTime(monthFirstDay);
        getAlarmRecordListBean.setEndtime(monthLastDay);
        if (getAlarmRecordListBean.getStartTime().equals("")){
            getAlarmRecordListBean.setStartTime(DateChoiceUtils.getDateBefore(0));
        }
        if (getAlarmRecordListBean.getEndtime().equals("")){
            getAlarmRecordListBean.setEndtime(DateChoiceUtils.getDateBefore(0));
        }
        getAlarmRecordListBean.setEventType(alarmState);
        alarmRecordListPresenter.getAlarmRecordList(getAlarmRecordListBean);
    }

    /**
     * Each filter change resets to page 1 behind the list progress overlay.
     */
    @OnClick({R.id.alarmRecord_project_txt,R.id.alarmRecord_statusSelect_txt,R.id.alarmRecord_timeSelect_txt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.alarmRecord_project_txt:
                //选择项目
                if (projectsListBeans != null) {
                    // The popup is offered only once the options have arrived. The current key is
                    // passed as the selected entry, and a pick updates the label and the key, then
                    // reloads.
                    PopWindowUtils.showScreenSinglePopWindow(this, alarmRecord_screen_layout, projectsListBeans, projectId, baseMapBean -> {
                        alarmRecord_project_txt.setText(baseMapBean.getValue());
                        projectId = baseMapBean.getKey();
                        getProgressAlarmRecordList(1);
                    });
                }
                break;
            case R.id.alarmRecord_statusSelect_txt:
                //状态
                if (stateList != null) {
                    PopWindowUtils.showScreenSinglePopWindow(this, alarmRecord_screen_layout, stateList, alarmState, baseMapBean -> {
                        alarmRecord_statusSelect_txt.setText(baseMapBean.getValue());
                        alarmState = baseMapBean.getKey();
                        getProgressAlarmRecordList(1);
                    });
                }
                break;
            case R.id.alarmRecord_timeSelect_txt:
                //时间
                DateChoiceUtils.showChocieYMialog(this, date -> {
                    Date da = new Date(date);
                    alarmRecord_timeSelect_txt.setText(DateChoiceUtils.getDateToYM(da));
                    monthFirstDay = DateChoiceUtils.getFirstDayDateOfMonth(da);
                    monthLastDay = DateChoiceUtils.getLastDayOfMonth(da);
                    getProgressAlarmRecordList(1);
                },() -> {
                    alarmRecord_timeSelect_txt.setText("");
                    monthFirstDay = "";
                    monthLastDay = "";
                    getProgressAlarmRecordList(1);
                });
                break;
        }
    }

    /**
     * 项目列表加载成功
     *
     * @param result
     */
    @Override
    public void getAllProjectListSuccess(List<BaseMapBean> result) {
        // Kept for the project popup in onClick.
        projectsListBeans = result;
        // With no preselected project, the first entry becomes both the label and the selection.
        if (projectId.equals("")) {
            BaseMapBean bean = result.get(0);
            alarmRecord_project_txt.setText(bean.getValue());
            projectId = bean.getKey();
        } else {
            // A preselected id only sets the label text. If no entry matches, projectId is kept
            // and the label is left unchanged.
            for (int i = 0; i < result.size(); i++) {
                BaseMapBean bean = result.get(i);
                if (projectId.equals(bean.getKey())) {
                    alarmRecord_project_txt.setText(bean.getValue());
                    break;
                }
            }
        }
        // Event types are fetched only after projects, so projectId has been settled by the time
        // getEventTypeSuccess runs.
        alarmRecordListPresenter.getAllEventType();
    }

    /**
     * 项目列表加载成功但返回为Empty
     */
    @Override
    public void getAllProjectListEmpty() {
        prj_progress_layout.showErrorText(getResources().getString(R.string.projectEmpty));
    }

    /**
     * 告警类型
     * @param result
     */
    @Override
    public void getEventTypeSuccess(List<BaseMapBean> result) {
        prj_progress_layout.showContent();
        stateList = result;
        // The first event type is the default state filter.
        BaseMapBean bean = result.get(0);
        alarmRecord_statusSelect_txt.setText(bean.getValue());
        alarmState = bean.getKey();
        // The first list request is made here, at the end of the startup chain. If projectId is
        // still "", nothing is loaded.
        if (!projectId.equals("")){
            getProgressAlarmRecordList(1);
        }
    }

    /**
     * 告警列表
     *
     * @param result 列表
     */
    @Override
    public void getAlarmRecordListSuccess(List<AlarmRecordBean> result) {
        list_progress_layout.showContent();
        // Both are finished because the same callback answers refresh, load-more and filter
        // requests.
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        // Page 1 replaces the adapter's rows, and later pages are appended.
        if (page == 1){
            alarmRecordAdapter.update(result);
        }else{
            alarmRecordAdapter.addData(result);
        }

        // A batch of 10 or more rows is taken to mean another page exists. For example, page 1
        // returns 10 rows, so page becomes 2 and load more is enabled. Page 2 then returns 7 rows,
        // so hasNext turns false, load more is disabled and page stays at 2.
        if (result.size() >= 10){
            hasNext = true;
            page ++;
            refresh_layout.setEnableLoadMore(true);
        }else{
            hasNext = false;
            refresh_layout.setEnableLoadMore(false);
        }
    }

    /**
     * 告警列表失败
     *
     * @param errorMsg
     */
    @Override
    public void getAlarmRecordListFail(String errorMsg) {
        // Stops any running refresh or load-more animation before the error text replaces the
        // list.
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        list_progress_layout.showErrorText(errorMsg);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showToast(String message) {

    }
}
