/*
 * Lists fire inspections page by page. Startup is a callback chain: each option list's success
 * triggers the next request, and the last one loads page 1. A failure at any step stops the chain
 * on prj_progress_layout's error view. Every filter change, retry and pull-to-refresh restarts at
 * page 1 from the filter fields, which getFireSafetyList copies into one reused request bean.
 * Load-more continues from page, which the success callback advances. A
 * CreateFireSafetySuccessEvent received on the main thread triggers an automatic refresh.
 */
package com.evvono.nd.xyfirecontrolapp.bizFireSafety;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.base.BaseActivity;
import com.evvono.nd.xyfirecontrolapp.base.BaseMapBean;
import com.evvono.nd.xyfirecontrolapp.bizFireSafety.adapter.FireSafetyAdapter;
import com.evvono.nd.xyfirecontrolapp.bizFireSafety.presenter.FireSafetyListPresenter;
import com.evvono.nd.xyfirecontrolapp.bizFireSafety.requestBean.GetFireSafetyListBean;
import com.evvono.nd.xyfirecontrolapp.bizFireSafety.resultBean.FireSafetyItemBean;
import com.evvono.nd.xyfirecontrolapp.bizFireSafety.view.IFireSafetyListView;
import com.evvono.nd.xyfirecontrolapp.event.CreateFireSafetySuccessEvent;
import com.evvono.nd.xyfirecontrolapp.util.DateChoiceUtils;
import com.evvono.nd.xyfirecontrolapp.util.PopWindowUtils;
import com.evvono.nd.xyfirecontrolapp.widget.ProgressLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 防火检查列表：项目、状态、类型、月份筛选，分页。先依次取项目、类型、状态，再取第1页
 */
public class FireSafetyListActivity extends BaseActivity implements IFireSafetyListView {

    @BindView(R.id.prj_progress_layout)
    ProgressLayout prj_progress_layout;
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
    FireSafetyListPresenter fireSafetyListPresenter;
    /**
     * One request bean is reused for every page; all filter fields are rewritten before each
     * request, so none carry over.
     */
    GetFireSafetyListBean getFireSafetyListBean;

    /**
     * Filter options. Each stays null until its load succeeds, and onClick ignores taps on a
     * filter whose options are still null.
     */
    private List<BaseMapBean> projectMapBeans;
    private List<BaseMapBean> stateBaseMapBeans;
    private List<BaseMapBean> typeBaseMapBeans;
    /**
     * Starts empty unless a "projectId" extra is given. That id is matched against the loaded
     * projects to label the project filter.
     */
    private String projectId = "";
    private String fireSafetyType = "";
    /**
     * Selected status keys. On both OK and reset, this is replaced wholesale by the list the
     * multi-select popup returns.
     */
    private List<String> fireSafetyStates = new ArrayList<>();
    /**
     * Both month bounds are set together from a chosen month and cleared together on reset.
     */
    private String monthFirstDay = "";
    private String monthLastDay = "";

    /**
     * During a request, page holds the page in flight. After a full page arrives, it holds the
     * next page to ask for.
     */
    boolean hasNext = false;
    int page = 1;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_fire_safety_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fireSafetyListPresenter = new FireSafetyListPresenter(this, this);
        getFireSafetyListBean = new GetFireSafetyListBean();
        // Without the extra, projectId stays empty.
        if (getIntent().hasExtra("projectId")) {
            projectId = getIntent().getStringExtra("projectId");
        }
        initTitle();
        initLayout();
        // The top-level progress covers the filters until the whole startup chain succeeds.
        prj_progress_layout.showProgress();
        fireSafetyListPresenter.getAllProjectList();
    }

    private void initTitle() {
        setStatusBarHight(findViewById(R.id.status_bar_view));
        findViewById(R.id.app_title_left_btn).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.app_title_txt)).setText("防火检查");
    }

    private void initLayout() {
        // Retry restarts the chain from the project list, since types and statuses are only
        // requested after it succeeds.
        prj_progress_layout.setOnErrorClickListener(() -> {
            prj_progress_layout.showProgress();
            fireSafetyListPresenter.getAllProjectList();
        });
        // A list error retries page 1 with the current filters.
        list_progress_layout.setOnErrorClickListener(() -> getProgressFireSafetyList(1));

        fireSafetyAdapter = new FireSafetyAdapter(this);
        fireSafety_recycler.setLayoutManager(new LinearLayoutManager(this));
        fireSafety_recycler.setAdapter(fireSafetyAdapter);
        fireSafetyAdapter.setOnItemClickListener(id -> {
            Intent intent = new Intent(this, FireSafetyDetailsActivity.class);
            intent.putExtra("fireSafetId", id);
            startActivity(intent);
        });
        // Pull-to-refresh skips the progress overlay and relies on the refresh header. Both list
        // callbacks call finishRefresh to end it.
        refresh_layout.setOnRefreshListener(refreshLayout -> getFireSafetyList(1));
        // Load-more requests page, which already points past the last loaded page. With hasNext
        // false, nothing is requested.
        refresh_layout.setOnLoadMoreListener(refreshLayout -> {
            if (hasNext) getFireSafetyList(page);
        });
    }

    /**
     * 新建防火检查后刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(CreateFireSafetySuccessEvent event) {
        // autoRefresh drives the same listener as a pull, so the list reloads from page 1 with the
        // current filters.
        refresh_layout.autoRefresh();
    }

    @OnClick({R.id.fireSafety_proSelect_txt, R.id.fireSafety_stateSelect_txt, R.id.fireSafety_typeSelect_txt, R.id.fireSafety_timeSelect_txt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fireSafety_proSelect_txt:
                // Each single-choice pick sets the label, writes the key into its filter field and
                // reloads page 1 behind the progress overlay.
                if (projectMapBeans != null)
                    PopWindowUtils.showScreenSinglePopWindow(this, fireSafety_screen_layout, projectMapBeans, projectId, choiceBean -> {
                        fireSafety_proSelect_txt.setText(choiceBean.getValue());
                        projectId = choiceBean.getKey();
                        getProgressFireSafetyList(1);
                    });
                break;
            case R.id.fireSafety_stateSelect_txt:
                if (stateBaseMapBeans != null)
                    PopWindowUtils.showScreenMultiplePopWindow(this, fireSafety_screen_layout, stateBaseMapBeans, fireSafetyStates, new PopWindowUtils.OnPopWindowMultipleChoiceListener() {
                        @Override
                        public void onOKClick(List<String> choiceBeans) {
                            // OK and reset handle the choice identically; the popup supplies the
                            // list to use in each case.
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
                    PopWindowUtils.showScreenSinglePopWindow(this, fireSafety_screen_layout, typeBaseMapBeans, fireSafetyType, choiceBean -> {
                        fireSafety_typeSelect_txt.setText(choiceBean.getValue());
                        fireSafetyType = choiceBean.getKey();
                        getProgressFireSafetyList(1);
                    });
                break;
            case R.id.fireSafety_timeSelect_txt:
                // The chosen time is wrapped in a Date, and DateChoiceUtils derives the label and
                // both begin-time bounds from it.
                DateChoiceUtils.showChocieYMialog(this, time -> {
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
     * Filter changes and retries show the list overlay. Pull and load-more call getFireSafetyList
     * directly and keep their own indicators.
     */
    private void getProgressFireSafetyList(int next_page) {
        list_progress_layout.showProgress();
        getFireSafetyList(next_page);
    }

    private void getFireSafetyList(int next_page) {
        // page is set before the request so the success callback knows whether to replace the list
        // (page 1) or append to it.
        page = next_page;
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
        // Labels the preselected project if its id appears; with no match the label is left
        // unchanged. The loop does not stop at a match, so if ids repeat, the last entry's label
        // remains.
        for (BaseMapBean mapBean : baseMapBeanList) {
            if (projectId.equals(mapBean.getKey())) {
                fireSafety_proSelect_txt.setText(mapBean.getValue());
            }
        }
        // Next link of the startup chain: types are requested only after projects succeed.
        fireSafetyListPresenter.getFireSafetyTypeList();
    }

    @Override
    public void getAllProjectListEmpty() {
        // An empty project list ends startup here with an error text; retry restarts from the
        // projects.
        prj_progress_layout.showErrorText(getResources().getString(R.string.projectEmpty));
    }

    @Override
    public void getFireSafetyTypeListSuccess(List<BaseMapBean> baseMapBeanList) {
        typeBaseMapBeans = baseMapBeanList;
        fireSafetyListPresenter.getFireSafetyStateList();
    }

    @Override
    public void getFireSafetyStateListSuccess(List<BaseMapBean> baseMapBeanList) {
        // End of the startup chain: the filters are shown and the first page loads.
        prj_progress_layout.showContent();
        stateBaseMapBeans = baseMapBeanList;
        getProgressFireSafetyList(1);
    }

    /**
     * A failure in any of the three option loads lands here and halts the chain.
     */
    @Override
    public void getScreenListFail(String msg) {
        prj_progress_layout.showErrorText(msg);
    }

    @Override
    public void getFireSafetyListSuccess(List<FireSafetyItemBean> fireSafetyItemBeanList) {
        list_progress_layout.showContent();
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        // Page 1 replaces the list (filter change, refresh or retry); later pages append.
        if (page == 1) fireSafetyAdapter.update(fireSafetyItemBeanList);
        else fireSafetyAdapter.addData(fireSafetyItemBeanList);
        // A page of fewer than 10 items is treated as the last. For example, 10 items on page 1
        // set page to 2 and keep load-more on, while 7 items leave page at 1 and turn load-more
        // off. Exactly 10 items in total costs one extra request that returns none.
        hasNext = fireSafetyItemBeanList.size() >= 10;
        if (hasNext) page++;
        refresh_layout.setEnableLoadMore(hasNext);
    }

    @Override
    public void getFireSafetyListFail(String msg) {
        // Both indicators are finished on failure too, so a failed pull or load-more does not keep
        // spinning.
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        // The list area shows the error; its retry reloads page 1, which replaces any pages
        // already loaded.
        list_progress_layout.showErrorText(msg);
    }

    /**
     * Left empty, so this screen shows no loading dialog or toast for presenter messages.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void showToast(String msg) {
    }
}
