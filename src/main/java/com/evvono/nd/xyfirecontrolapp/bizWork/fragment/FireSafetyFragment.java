/*
 * Shows a filterable, paged list of fire safety records with pull-to-refresh and load-more.
 * Startup chains three presenter calls (projects, then types, then states), each success starting
 * the next. Only the last call shows content and loads page 1. Filter choices live in fields and
 * are copied into one reused request bean by both load methods. getProgressFireSafetyList also
 * shows the list's progress layout, while refresh and load-more use getFireSafetyList without it.
 */
package com.evvono.nd.xyfirecontrolapp.bizWork.fragment;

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
import com.evvono.nd.xyfirecontrolapp.base.BaseFragment;
import com.evvono.nd.xyfirecontrolapp.base.BaseMapBean;
import com.evvono.nd.xyfirecontrolapp.bizFireSafety.FireSafetyDetailsActivity;
import com.evvono.nd.xyfirecontrolapp.bizFireSafety.adapter.FireSafetyAdapter;
import com.evvono.nd.xyfirecontrolapp.bizFireSafety.requestBean.GetFireSafetyListBean;
import com.evvono.nd.xyfirecontrolapp.bizFireSafety.resultBean.FireSafetyItemBean;
import com.evvono.nd.xyfirecontrolapp.bizFireSafety.view.IFireSafetyListView;
import com.evvono.nd.xyfirecontrolapp.bizWork.presenter.FragmentFireSafetyListPresenter;
import com.evvono.nd.xyfirecontrolapp.event.CreateFireSafetySuccessEvent;
import com.evvono.nd.xyfirecontrolapp.util.DateChoiceUtils;
import com.evvono.nd.xyfirecontrolapp.util.PopWindowUtils;
import com.evvono.nd.xyfirecontrolapp.widget.ProgressLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public  class FireSafetyFragment extends BaseFragment implements IFireSafetyListView {


    /**
     * Covers the screen while the filter options load. Its error state restarts the whole option
     * chain.
     */
    @BindView(R.id.prj_progress_layout)
    ProgressLayout prj_progress_layout;

    /**
     * Shows progress and errors for the record list itself, separately from the filter options.
     */
    @BindView(R.id.list_progress_layout)
    ProgressLayout list_progress_layout;

    @BindView(R.id.fireSafety_recycler)
    RecyclerView fireSafety_recycler;

    @BindView(R.id.fireSafety_proSelect_txt)
    TextView fireSafety_proSelect_txt;

    @BindView(R.id.fireSafety_stateSelect_txt)
    TextView fireSafety_stateSelect_txt;

    @BindView(R.id.fireSafety_typeSelect_txt)
    TextView fireSafety_typeSelect_txt;

    @BindView(R.id.fireSafety_timeSelect_txt)
    TextView fireSafety_timeSelect_txt;

    @BindView(R.id.fireSafety_screen_layout)
    LinearLayout fireSafety_screen_layout;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;


   FireSafetyAdapter fireSafetyAdapter;

    FragmentFireSafetyListPresenter fireSafetyListPresenter;

    /**
     * Reused for every request. Each load overwrites all filter fields and the page number, so no
     * stale filter survives.
     */
    GetFireSafetyListBean getFireSafetyListBean;

    /**
     * These stay null until their step of the startup chain succeeds. Until then the matching
     * filter click opens no popup.
     */
    private List<BaseMapBean> projectMapBeans;
    private List<BaseMapBean> stateBaseMapBeans;
    private List<BaseMapBean> typeBaseMapBeans;
    private String projectId = "";
    private String fireSafetyType = "";
    private String fireSafetyState = "";
    private List<String> fireSafetyStates = new ArrayList<>();

    /**
     * While this stays false, initLayout leaves the month range empty, so the first load has no
     * time filter.
     */
    private boolean thisMonth = false;
    private String monthFirstDay = "";
    private String monthLastDay = "";

    /**
     * After each successful load, page holds the next page to request, and hasNext tells whether
     * load-more may use it.
     */
    boolean hasNext = false;
    int page = 1;

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        fireSafetyListPresenter=new FragmentFireSafetyListPresenter(this,this);
        getFireSafetyListBean=new GetFireSafetyListBean();

        initLayout();
        // The filter options must load before any list request, because the chain ends by loading
        // page 1.
        prj_progress_layout.showProgress();
        fireSafetyListPresenter.getAllProjectList();
    }

    private void initLayout() {
        // Retry restarts from the project list, because a failure at any step of the chain lands
        // on this layout.
        prj_progress_layout.setOnErrorClickListener(() -> {
            prj_progress_layout.showProgress();
            fireSafetyListPresenter.getAllProjectList();
        });
       // Retry reloads page 1 with the current filters.
       list_progress_layout.setOnErrorClickListener(()->getProgressFireSafetyList(1));

        fireSafetyAdapter = new FireSafetyAdapter(getContext());
        fireSafety_recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        fireSafety_recycler.setAdapter(fireSafetyAdapter);

        fireSafetyAdapter.setOnItemClickListener(id -> {
            Intent intent=new Intent(getContext(),FireSafetyDetailsActivity.class);
            // The record id is passed under "fireSafetId", which the details screen must read with
            // the same key.
            intent.putExtra("fireSafetId",id);
            startActivity(intent);
        });
        if (thisMonth) {
            monthFirstDay = DateChoiceUtils.getFirstDayDateOfMonth(DateChoiceUtils.getDateOfMonth());
            monthLastDay = DateChoiceUtils.getLastDayOfMonth(DateChoiceUtils.getDateOfMonth());
        }
        // Pull-to-refresh reloads page 1 without the progress layout, because the refresh header
        // already shows progress.
        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getFireSafetyList(1);
            }
        });
        refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page was already advanced in getFireSafetyListSuccess, so this asks for the next
                // unseen page.
                if(hasNext) getFireSafetyList(page);
            }
        });
    }
    /**
     * Runs on the main thread. autoRefresh fires the refresh listener, which reloads page 1 and
     * picks up the newly created record.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(CreateFireSafetySuccessEvent event){
        refresh_layout.autoRefresh();
    }

    @OnClick({R.id.fireSafety_proSelect_txt, R.id.fireSafety_stateSelect_txt, R.id.fireSafety_typeSelect_txt, R.id.fireSafety_timeSelect_txt})
    public void onClick(View view) {
        // Each popup opens under the filter bar with the current selection marked. Any new choice
        // reloads from page 1 with the progress layout.
        switch (view.getId()) {
            case R.id.fireSafety_proSelect_txt:
                if (projectMapBeans != null)
                    PopWindowUtils.showScreenSinglePopWindow(getContext(), fireSafety_screen_layout, projectMapBeans, projectId, choiceBean -> {
                        fireSafety_proSelect_txt.setText(choiceBean.getValue());
                        projectId = choiceBean.getKey();
                        getProgressFireSafetyList(1);
                    });
                break;
            case R.id.fireSafety_stateSelect_txt:
                if (stateBaseMapBeans != null)
                    PopWindowUtils.showScreenMultiplePopWindow(getContext(), fireSafety_screen_layout, stateBaseMapBeans, fireSafetyStates, new PopWindowUtils.OnPopWindowMultipleChoiceListener() {
                        @Override
                        public void onOKClick(List<String> choiceBeans) {
                            fireSafetyStates = choiceBeans;
                            getProgressFireSafetyList(1);

                        }

                        @Override
                        public void onResetClick(List<String> choiceBeans) {
                            fireSafetyStates = choiceBeans;
                            getProgressFireSafetyList(1);
                        }
                    });
                break;
            case R.id.fireSafety_typeSelect_txt:
                if (typeBaseMapBeans != null)
                    PopWindowUtils.showScreenSinglePopWindow(getContext(), fireSafety_screen_layout, typeBaseMapBeans, fireSafetyType, choiceBean -> {
                        fireSafety_typeSelect_txt.setText(choiceBean.getValue());
                        fireSafetyType = choiceBean.getKey();
                        getProgressFireSafetyList(1);
                    });
                break;
            case R.id.fireSafety_timeSelect_txt:
                // The first callback gets the picked time in milliseconds and sets the first and
                // last day of that month. The second clears the range and the label.
                DateChoiceUtils.showChocieYMialog(getContext(), time -> {
                    Date date = new Date(time);
                    fireSafety_timeSelect_txt.setText(DateChoiceUtils.getDateToYM(date));
                    monthFirstDay = DateChoiceUtils.getFirstDayDateOfMonth(date);
                    monthLastDay = DateChoiceUtils.getLastDayOfMonth(date);
                    getProgressFireSafetyList(1);
                }, () -> {
                    fireSafety_timeSelect_txt.setText("");
                    monthFirstDay = "";
                    monthLastDay = "";
                    getProgressFireSafetyList(1);
                });
                break;
        }

    }


    /**
     * Used when filters change or on first load, so the list shows a spinner. It resets page to
     * next_page before the request.
     */
    private void getProgressFireSafetyList(int next_page){
        list_progress_layout.showProgress();
        page=next_page;
        getFireSafetyListBean.setNowPage(next_page);
        getFireSafetyListBean.setProject_Id(projectId);
        getFireSafetyListBean.setFireInspectionType(fireSafetyType);
        getFireSafetyListBean.setFireInspectionThemeStatuses(fireSafetyStates);
        getFireSafetyListBean.setBeginTime_Start(monthFirstDay);
        getFireSafetyListBean.setBeginTime_End(monthLastDay);
        fireSafetyListPresenter.getFireSafetyList(getFireSafetyListBean);
    }

    /**
     * Same request as getProgressFireSafetyList without the progress layout, for refresh and
     * load-more where SmartRefreshLayout shows its own indicator.
     */
    private void getFireSafetyList(int next_page){
        page=next_page;
        getFireSafetyListBean.setNowPage(next_page);
        getFireSafetyListBean.setProject_Id(projectId);
        getFireSafetyListBean.setFireInspectionType(fireSafetyType);
        getFireSafetyListBean.setFireInspectionThemeStatuses(fireSafetyStates);
        getFireSafetyListBean.setBeginTime_Start(monthFirstDay);
        getFireSafetyListBean.setBeginTime_End(monthLastDay);
        fireSafetyListPresenter.getFireSafetyList(getFireSafetyListBean);
    }

    @Override
    public void getAllProjectListSuccess(List<BaseMapBean> baseMapBeanList) {
        projectMapBeans = baseMapBeanList;
        if (!projectId.equals("")) {
            // The loop does not stop at a match, so if keys repeat, the last matching label wins.
            for (int i = 0; i < baseMapBeanList.size(); i++) {
                if (projectId.equals(baseMapBeanList.get(i).getKey())) {
                    fireSafety_proSelect_txt.setText(baseMapBeanList.get(i).getValue());
                }
            }
        }
        fireSafetyListPresenter.getFireSafetyTypeList();
    }

    @Override
    public void getAllProjectListEmpty() {
        prj_progress_layout.showErrorText(getResources().getString(R.string.projectEmpty));
    }

    @Override
    public void getFireSafetyTypeListSuccess(List<BaseMapBean> baseMapBeanList) {
        typeBaseMapBeans = baseMapBeanList;
        fireSafetyListPresenter.getFireSafetyStateList();
    }

    @Override
    public void getFireSafetyStateListSuccess(List<BaseMapBean> baseMapBeanList) {
        // The state list is the last option step, so the filter area is shown here before page 1
        // loads.
        prj_progress_layout.showContent();
        stateBaseMapBeans = baseMapBeanList;
        if (!fireSafetyState.equals("")){
            for(int i=0;i<baseMapBeanList.size();i++){
                if (fireSafetyState.equals(baseMapBeanList.get(i).getKey())){
                    fireSafety_stateSelect_txt.setText(baseMapBeanList.get(i).getValue());
                }
            }
        }
        getProgressFireSafetyList(1);
    }

    @Override
    public void getScreenListFail(String msg) {
        prj_progress_layout.showErrorText(msg);
    }

    @Override
    public void getFireSafetyListSuccess(List<FireSafetyItemBean> fireSafetyItemBeanList) {
        list_progress_layout.showContent();
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        if(page==1) fireSafetyAdapter.update(fireSafetyItemBeanList);
        else fireSafetyAdapter.addData(fireSafetyItemBeanList);
        // Ten or more items are taken to mean more pages may follow. For example, 10 items on page
        // 1 set hasNext and move page to 2, and then 7 items on page 2 turn load-more off. A last
        // page of exactly 10 costs one more request that returns fewer items.
        if(fireSafetyItemBeanList.size()>=10){
            hasNext=true;
            page++;
            refresh_layout.setEnableLoadMore(true);
        }else {
            hasNext=false;
            refresh_layout.setEnableLoadMore(false);
        }
    }

    @Override
    public void getFireSafetyListFail(String msg) {
        list_progress_layout.showErrorText(msg);
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_fire_safety_list;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showToast(String msg) {

    }
}
