/*
 * Shows a paged, filterable list of inspection tasks, or of scheduled-check tasks in maintenance
 * mode. Startup runs as a chain: onCreate reads the intent extras into the filter fields, then
 * asks the presenter for projects. getAllProjectListSuccess then requests the cycle list, and
 * getInspectClassSuccess requests the state list. getInspectStatusSuccess reveals the filter bar
 * and loads page 1. Filter popups, the "mine" checkbox, the month picker and error retries reload
 * page 1 through getProgressIspectTaskList, while pull-to-refresh and load-more use
 * getIspectTaskList, and both fill the one shared getInspectTaskBean. getInspectTaskListSuccess
 * replaces or appends adapter rows according to page.
 */
package com.evvono.nd.xyfirecontrolapp.bizInspection;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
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
import com.evvono.nd.xyfirecontrolapp.base.BaseActivity;
import com.evvono.nd.xyfirecontrolapp.base.BaseMapBean;
import com.evvono.nd.xyfirecontrolapp.bizInspection.adapter.InspectAdapter;
import com.evvono.nd.xyfirecontrolapp.bizInspection.presenter.InspectListPresenter;
import com.evvono.nd.xyfirecontrolapp.bizInspection.requestBean.GetInspectTaskBean;
import com.evvono.nd.xyfirecontrolapp.bizInspection.resultBean.InspectTaskItemBean;
import com.evvono.nd.xyfirecontrolapp.bizInspection.view.IInspectListView;
import com.evvono.nd.xyfirecontrolapp.event.CreateInspectSuccessEvent;
import com.evvono.nd.xyfirecontrolapp.util.DateChoiceUtils;
import com.evvono.nd.xyfirecontrolapp.util.NDPermission;
import com.evvono.nd.xyfirecontrolapp.util.PopWindowUtils;
import com.evvono.nd.xyfirecontrolapp.widget.ProgressLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 巡检列表页面
 */
public class InspectListActivity extends BaseActivity implements IInspectListView {

    @BindView(R.id.prj_progress_layout)
    ProgressLayout prj_progress_layout;

    @BindView(R.id.inspect_screen_layout)
    LinearLayout inspect_screen_layout;

    //项目名称
    @BindView(R.id.inspect_project_txt)
    TextView inspect_project_txt;
    /**
     * Project options from the presenter. They stay null until getAllProjectListSuccess runs, and
     * the project popup is not shown while they are null.
     */
    private List<BaseMapBean> projectListBeans;
    /**
     * Selected project key, sent unchanged in every request. When it is empty, the label shows the
     * first project's name.
     */
    private String projectId = "";

    //巡检周期
    @BindView(R.id.inspect_class_txt)
    TextView inspect_class_txt;
    /**
     * Cycle options, filled by getInspectClassSuccess. The cycle popup is skipped while this is
     * null.
     */
    private List<BaseMapBean> inspectClassBeans;

    //巡检状态
    @BindView(R.id.inspect_state_txt)
    TextView inspect_state_txt;
    /**
     * State options, filled by getInspectStatusSuccess and offered in the state popup.
     */
    private List<BaseMapBean> inspectStateBeans;

    //查询条件
    private List<String> selectCycles = new ArrayList<>();
    /**
     * Selected state keys, sent as the task-state filter. The "inspectStates" extra can replace
     * the whole list before the first request.
     */
    private List<String> selectStates = new ArrayList<>();

    /**
     * Used only to choose the cycle label text; it is never put into the request.
     */
    private String inspectCycle = "0";
    /**
     * Chooses the state label and, in setSearchTime, which date fields receive the month bounds.
     * Only the "state" extra sets it, so that choice holds for the whole life of the activity.
     */
    private String inspectState = "0";
    /**
     * A single request object reused for every query. Fields set in one call stay set for later
     * ones, which getIspectTaskList relies on for the cycle and state filters.
     */
    GetInspectTaskBean getInspectTaskBean;

    //只看我参与的
    @BindView(R.id.inspect_isMine_checkBox)
    CheckBox inspect_isMine_checkBox;
    /**
     * Mirrors the checkbox. When true, the login user id is sent as the participant filter;
     * otherwise an empty id is sent.
     */
    boolean isMine = false;
    /**
     * Switches the title, hides the add button, is sent as ownerQueryMaintenance and is passed on
     * to both detail screens.
     */
    private boolean isMaintenance = false;//是否显示定检列表

    //巡检时间
    @BindView(R.id.inspect_timeSelect_txt)
    TextView inspect_timeSelect_txt;
    private boolean thisMonth = false;
    /**
     * An empty pair means no time filter. The picker sets both bounds and its clear action empties
     * both.
     */
    private String monthFirstDay = "";
    private String monthLastDay = "";

    //巡检任务列表
    @BindView(R.id.list_progress_layout)
    ProgressLayout list_progress_layout;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;

    @BindView(R.id.inspect_recycler)
    RecyclerView inspect_recycler;
    InspectAdapter inspectAdapter;

    /**
     * page holds the number of the next page to request. Example: page 1 returns 10 items, so page
     * becomes 2 and hasNext is true. Load-more then asks for page 2, and a reply of 7 items sets
     * hasNext false and disables load-more.
     */
    boolean hasNext = false;
    int page = 1;

    InspectListPresenter inspectListPresenter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_inspect_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The presenter must exist before any request below, because every callback in this class
        // goes back through it.
        inspectListPresenter = new InspectListPresenter(this,this);

        getInspectTaskBean = new GetInspectTaskBean();

        // Runs before initTitle and initLayout because they read isMaintenance and thisMonth,
        // which only the intent sets.
        initSearchValue();

        initTitle();

        initLayout();

        // Keeps the filter area in its progress state until the three-step lookup chain ends in
        // getInspectStatusSuccess.
        prj_progress_layout.showProgress();
        inspectListPresenter.getAllProjectList();
    }

    private void initSearchValue() {
        // Each extra overrides its default only when present, so a caller can pass any subset.
        if(getIntent().hasExtra("projectId")){
            projectId = getIntent().getStringExtra("projectId");
        }
        if(getIntent().hasExtra("type")){
            inspectCycle = getIntent().getStringExtra("type") ;
        }
        if(getIntent().hasExtra("state")){
            inspectState = getIntent().getStringExtra("state");
        }
        if(getIntent().hasExtra("inspectStates")){
            selectStates = getIntent().getStringArrayListExtra("inspectStates");
        }
        if(getIntent().hasExtra("isMaintenance")){
            isMaintenance = getIntent().getBooleanExtra("isMaintenance",false);
        }
        if(getIntent().hasExtra("thisMonth")){
            thisMonth = getIntent().getBooleanExtra("thisMonth",false);
        }
    }

    private void initTitle(){

        setStatusBarHight(findViewById(R.id.status_bar_view));

        ImageView back_btn = findViewById(R.id.app_title_left_btn);
        back_btn.setOnClickListener(view -> {
            finish();
        });

        TextView titleTxt = findViewById(R.id.app_title_txt);
        ImageView add_img = findViewById(R.id.app_title_right_img);
        add_img.setImageResource(R.drawable.shape_button_add_pink_click);
        // Passes the current project so the create screen can start from it. getEvent reloads the
        // list when a CreateInspectSuccessEvent arrives.
        add_img.setOnClickListener(view -> {
            Intent intent = new Intent(this, CreateInspectTaskActivity.class);
            intent.putExtra("projectId",projectId);
            startActivity(intent);
        });

        // In maintenance mode the add button is hidden whatever the create permission says.
        if(isMaintenance){
            titleTxt.setText("定检列表");
            add_img.setVisibility(View.GONE);
        }else{
            titleTxt.setText("巡检列表");
            if(NDPermission.isCanCreateInspect()){ //有创建巡检权限，显示新建巡检按钮；
                add_img.setVisibility(View.VISIBLE);
            }else{
                add_img.setVisibility(View.GONE);
            }
        }
    }

    private void initLayout(){

        // Retry restarts the whole chain from projects, since the cycle and state lookups only
        // start after it.
        prj_progress_layout.setOnErrorClickListener(()->{
            prj_progress_layout.showProgress();
            inspectListPresenter.getAllProjectList();
        });

        //创建适配器
        inspectAdapter =new InspectAdapter(this);
        inspect_recycler.setLayoutManager(new LinearLayoutManager(this));
        inspect_recycler.setAdapter(inspectAdapter);
        // Type 20 opens the equipment list and every other type opens the device-type list. Both
        // receive the task id and isMaintenance; taskName is not used.
        inspectAdapter.setOnItemClickListener((taskId,taskName,type)->{
            if(type!=20){
                //进入巡检设备类型列表
                Intent intent =new Intent(this, InspectTypeListActivity.class);
                intent.putExtra("inspectTaskId",taskId);
                intent.putExtra("isMaintenance",isMaintenance);
                startActivity(intent);

            }else{
                //进入通用设备列表
                Intent intent =new Intent(this, InspectEquipListActivity.class);
                intent.putExtra("inspectTaskId",taskId);
                intent.putExtra("isMaintenance",isMaintenance);
                startActivity(intent);
            }

        });

        // Pre-fills the bounds with the current month so that the first request is limited to it.
        if(thisMonth){
            //本月巡检
            monthFirstDay = DateChoiceUtils.getFirstDayDateOfMonth(DateChoiceUtils.getDateOfMonth());
            monthLastDay = DateChoiceUtils.getLastDayOfMonth(DateChoiceUtils.getDateOfMonth());
        }

        // Each toggle reloads from page 1 behind the progress view.
        inspect_isMine_checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            isMine = isChecked;
            getProgressIspectTaskList(1);
        });

        list_progress_layout.setOnErrorClickListener(()->{
           getProgressIspectTaskList(1);
        });

        // Pull-to-refresh reloads page 1 without the progress overlay and relies on the refresh
        // header instead.
        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getIspectTaskList(1);
            }
        });

        refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Requests the stored next page only after the last reply was a full page.
                if(hasNext){
                    getIspectTaskList(page);
                }
            }
        });
    }

    /**
     * Delivered on the main thread. autoRefresh fires the refresh listener above, which reloads
     * page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(CreateInspectSuccessEvent event){
        refresh_layout.autoRefresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 8001 with RESULT_OK triggers the reload; other results are ignored.
        if((resultCode == Activity.RESULT_OK) &&(requestCode ==8001)){
            refresh_layout.autoRefresh();
        }
    }

    /**
     * 显示加载进度并请求任务列表
     */
    private void getProgressIspectTaskList(int pageNo){
        list_progress_layout.showProgress();
        // Records the requested page, so the success callback knows whether to replace or append
        // the rows.
        this.page = pageNo;
        getInspectTaskBean.setNowPage(pageNo);
        getInspectTaskBean.setProjectId(projectId);
        // The only place the cycle and state selections are copied into the request.
        getInspectTaskBean.setInspectionCycleEnum(selectCycles);
        getInspectTaskBean.setInspectionTaskStateEnum(selectStates);
        setSearchTime();
        if(isMine){
            getInspectTaskBean.setPartakeUserId(preferences.getLoginUserId());
        }else{
            getInspectTaskBean.setPartakeUserId("");
        }
        getInspectTaskBean.setOwnerQueryMaintenance(isMaintenance);
        inspectListPresenter.getInspectTaskList(getInspectTaskBean);

    }

    /**
     * 下拉刷新或加载更多
     */
    private void getIspectTaskList(int pageNo) {

        // Unlike getProgressIspectTaskList, shows no overlay and does not copy the cycle and state
        // lists. It sends whatever the last full reload left in the request object.
        this.page = pageNo;
        getInspectTaskBean.setNowPage(pageNo);
        getInspectTaskBean.setProjectId(projectId);
        setSearchTime();
        if(isMine){
            getInspectTaskBean.setPartakeUserId(preferences.getLoginUserId());
        }else{
            getInspectTaskBean.setPartakeUserId("");
        }
        getInspectTaskBean.setOwnerQueryMaintenance(isMaintenance);
        inspectListPresenter.getInspectTaskList(getInspectTaskBean);

    }

    @OnClick({R.id.inspect_project_txt,R.id.inspect_class_txt,R.id.inspect_state_txt,R.id.inspect_timeSelect_txt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.inspect_project_txt://项目名称
                if(projectListBeans!=null){
                    // Single choice. The picked key replaces projectId, the label shows its name,
                    // and the list reloads from page 1.
                    PopWindowUtils.showScreenSinglePopWindow(this, inspect_screen_layout,
                            projectListBeans, projectId,  baseMapBean -> {
                                inspect_project_txt.setText(baseMapBean.getValue());
                                projectId = baseMapBean.getKey();
                                getProgressIspectTaskList(1);
                            });
                }
                break;
            case R.id.inspect_class_txt://巡检周期
                if(inspectClassBeans!=null){
                   // Multiple choice. Confirm and reset both replace the selection with the list
                   // the popup returns and reload page 1.
                   PopWindowUtils.showScreenMultiplePopWindow(this, inspect_screen_layout,
                           inspectClassBeans, selectCycles,new PopWindowUtils.OnPopWindowMultipleChoiceListener(){
                       @Override
                       public void onOKClick(List<String>  values) {
                           selectCycles = values;
                           getProgressIspectTaskList(1);
                       }
                       @Override
                       public void onResetClick(List<String>  values) {
                           selectCycles = values;
                           getProgressIspectTaskList(1);
                       }
                   });
                }

                break;
            case R.id.inspect_state_txt://巡检状态
                PopWindowUtils.showScreenMultiplePopWindow(this, inspect_screen_layout,
                        inspectStateBeans, selectStates,new PopWindowUtils.OnPopWindowMultipleChoiceListener(){
                    @Override
                    public void onOKClick(List<String>  values) {
                        selectStates = values;
                        getProgressIspectTaskList(1);
                    }
                    @Override
                    public void onResetClick(List<String>  values) {
                        selectStates = values;
                        getProgressIspectTaskList(1);
                    }
                });

                break;
                case R.id.inspect_timeSelect_txt://时间选择
                    //选择年月
                    DateChoiceUtils.showChocieYMialog(this,time->{
                        Date date = new Date(time);
                        inspect_timeSelect_txt.setText(DateChoiceUtils.getDateToYM(date));
                        //所选月份的第一天和最后一天
                        monthFirstDay = DateChoiceUtils.getFirstDayDateOfMonth(date);
                        monthLastDay = DateChoiceUtils.getLastDayOfMonth(date);
                        getProgressIspectTaskList(1);
                    },()->{
                        inspect_timeSelect_txt.setText("");
                        monthFirstDay = "";
                        monthLastDay = "";
                        //不选择时间
                        getProgressIspectTaskList(1);
                    });
                    break;

        }
    }

    /**
     *  按巡检状态查询时间
     */
    private void setSearchTime(){
        // The default branch is listed first but runs only when no case matches. Example: with
        // "30" the bounds filter the end date, with "40" the overdue time, and with "0" the start
        // date.
        switch (inspectState){
            default:
                getInspectTaskBean.setTaskStartDateS(monthFirstDay);
                getInspectTaskBean.setTaskStartDateE(monthLastDay);
                break;
            case "30":
                getInspectTaskBean.setTaskEndDateS(monthFirstDay);
                getInspectTaskBean.setTaskEndDateE(monthLastDay);
                break;
            case "40":
                 getInspectTaskBean.setOverdueDateTimeS(monthFirstDay);
                 getInspectTaskBean.setOverdueDateTimeE(monthLastDay);
                break;
        }
    }

    @Override
    public void getAllProjectListSuccess(List<BaseMapBean> baseMapBeans) {
        projectListBeans = baseMapBeans;
        // With a preset project, the label takes the name of the matching key; with no match it
        // stays unchanged. Otherwise it shows index 0, so this branch expects at least one
        // project.
        if(!projectId.equals("")){
            for (int i = 0;i<baseMapBeans.size();i++){
                BaseMapBean baseMapBean = baseMapBeans.get(i);
                if(projectId.equals(baseMapBean.getKey())){
                    inspect_project_txt.setText(baseMapBean.getValue());
                }
            }
        }else{
            BaseMapBean baseMapBean = baseMapBeans.get(0);
            inspect_project_txt.setText(baseMapBean.getValue());
        }
        // Continues the startup chain; the state lookup only begins once cycles have arrived.
        inspectListPresenter.getInspectClassList();
    }

    @Override
    public void getAllProjectListEmpty() {
        // Shows the empty message in the filter area, and tapping it retries through the error
        // listener set in initLayout.
        prj_progress_layout.showErrorText(getResources().getString(R.string.projectEmpty));
    }

    @Override
    public void getInspectClassSuccess(List<BaseMapBean> baseMapBeans) {
        inspectClassBeans = baseMapBeans;
        // Same pattern as for projects. The default "0" is non-empty, so the label comes from the
        // matching key unless an empty "type" extra was passed.
        if(!inspectCycle.equals("")){
            for (int i = 0;i<baseMapBeans.size();i++){
                BaseMapBean baseMapBean = baseMapBeans.get(i);
                if(inspectCycle.equals(baseMapBean.getKey())){
                    inspect_class_txt.setText(baseMapBean.getValue());
                }
            }
        }else{
            BaseMapBean baseMapBean = baseMapBeans.get(0);
            inspect_class_txt.setText(baseMapBean.getValue());
        }
        inspectListPresenter.getInspectStateList();
    }

    @Override
    public void getInspectStatusSuccess(List<BaseMapBean> baseMapBeans) {
        // Last step of the chain, where the filter bar becomes visible.
        prj_progress_layout.showContent();
        inspectStateBeans = baseMapBeans;
        if(!inspectState.equals("")){
            for (int i = 0;i<baseMapBeans.size();i++){
                BaseMapBean baseMapBean = baseMapBeans.get(i);
                if(inspectState.equals(baseMapBean.getKey())){
                    inspect_state_txt.setText(baseMapBean.getValue());
                    // Stops at the first matching key, unlike the project and cycle loops.
                    break;
                }
            }
        }else{
            BaseMapBean baseMapBean = baseMapBeans.get(0);
            inspect_state_txt.setText(baseMapBean.getValue());
        }

        // The first task load, made only after all three option lists are in.
        getProgressIspectTaskList(1);
    }

    @Override
    public void getInspectTaskListSuccess(List<InspectTaskItemBean> inspectTaskItemBeans) {
        list_progress_layout.showContent();
        // Both indicators are finished because either a refresh or a load-more may have started
        // this request.
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();

        // Page 1 replaces the rows; any later page appends them.
        if (page == 1){//第一页数据刷新
            inspectAdapter.update(inspectTaskItemBeans);
        }else{
            inspectAdapter.addData(inspectTaskItemBeans);
        }

        // A page of 10 or more items is taken to mean more may follow, so page advances. A shorter
        // page ends paging.
        if(inspectTaskItemBeans.size()>=10){
            hasNext = true;
            page += 1;
            refresh_layout.setEnableLoadMore(true);
        }else{
            hasNext = false;
            refresh_layout.setEnableLoadMore(false);
        }
    }

    @Override
    public void getInspectTaskListFial(String msg) {
        // On failure the refresh indicators are finished, and page and hasNext keep their
        // earlier values.
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        list_progress_layout.showErrorText(msg);
    }

    /**
     * Left empty, so presenter calls to this do nothing here.
     */
    @Override
    public void showToast(String msg) {

    }

    /**
     * Left empty; loading feedback comes from the progress layouts and the refresh indicators
     * instead.
     */
    @Override
    public void showLoading() {

    }
}
