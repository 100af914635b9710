/*
 * Shows a filtered, paged list of training items through FragmentTrainListPresenter, which answers
 * through the ITrainListView callbacks. It loads the project options first, then the type options,
 * then page 1 of the list. The project, status and month selectors store their choice in fields
 * and reload from page 1, and every request copies all of them into the one shared
 * GetTrainListBean. The status filter is a single key, and both request paths show the list
 * spinner. Pull-to-refresh restarts at page 1, and load-more uses page, which getTrainListSuccess
 * advances after a full page.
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
import com.evvono.nd.xyfirecontrolapp.bizTrain.TrainDetailsActivity;
import com.evvono.nd.xyfirecontrolapp.bizTrain.adapter.TrainAdapter;
import com.evvono.nd.xyfirecontrolapp.bizTrain.requestBean.GetTrainListBean;
import com.evvono.nd.xyfirecontrolapp.bizTrain.resultBean.TrainListItemBean;
import com.evvono.nd.xyfirecontrolapp.bizTrain.view.ITrainListView;
import com.evvono.nd.xyfirecontrolapp.bizWork.presenter.FragmentTrainListPresenter;
import com.evvono.nd.xyfirecontrolapp.event.CreateTrainSuccessEvent;
import com.evvono.nd.xyfirecontrolapp.util.DateChoiceUtils;
import com.loper7.date_time_picker.dialog.CardDatePickerDialog;
import com.evvono.nd.xyfirecontrolapp.util.PopWindowUtils;
import com.evvono.nd.xyfirecontrolapp.widget.ProgressLayout;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TrainFragment extends BaseFragment implements ITrainListView {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;

    @BindView(R.id.prj_progress_layout)
    ProgressLayout prj_progress_layout;
    /**
     * Covers only the list area, so list errors leave the filter bar usable.
     */
    @BindView(R.id.list_progress_layout)
    ProgressLayout list_progress_layout;

    @BindView(R.id.train_screen_layout)
    LinearLayout train_screen_layout;
    @BindView(R.id.train_recycler)
    RecyclerView train_recycler;

    @BindView(R.id.train_proSelect_txt)
    TextView train_proSelect_txt;
    @BindView(R.id.train_stateSelect_txt)
    TextView train_stateSelect_txt;
    @BindView(R.id.train_timeSelect_txt)
    TextView train_timeSelect_txt;

    FragmentTrainListPresenter trainListPresenter;

    TrainAdapter trainAdapter;
    /**
     * Null until getAllProjectListSuccess runs; the project selector does nothing until then.
     */
    private List<BaseMapBean> projectMapBeans;
    /**
     * Filled by getTrainTypeList and offered by the status selector; null until then.
     */
    private List<BaseMapBean> stateBaseMapBeans;

    /**
     * An empty string means no project is chosen.
     */
    private String projectId = "";
    /**
     * Single status key sent with every request; it starts at "0", and the key picked in the
     * status popup replaces it.
     */
    private String trainState = "0";
    private String monthFirstDay = "";
    private String monthLastDay = "";

    /**
     * Reused for every request, and each request rewrites all of its filter fields before sending.
     */
    GetTrainListBean getTrainListBean;
    boolean hasNext = false;
    /**
     * Page for the next request; set before sending and advanced by getTrainListSuccess after a
     * full page.
     */
    int page = 1;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_train_list;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {

        trainListPresenter = new FragmentTrainListPresenter(this, this);

        getTrainListBean = new GetTrainListBean();

        initLayout();
        prj_progress_layout.showProgress();
        // Starts the chain project list, then type list, then first list page.
        trainListPresenter.getAllProjectList();

    }

    private void initLayout() {
        // A failed list retries page 1 with the current filters.
        list_progress_layout.setOnErrorClickListener(() -> getProgressTrainProjectList(1));

        trainAdapter = new TrainAdapter(getContext());
        train_recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        train_recycler.setAdapter(trainAdapter);
        // Opens the detail screen with the tapped item's id under the "trainId" extra.
        trainAdapter.setOnItemClickListener((String trainId) -> {
            Intent intent = new Intent(getContext(), TrainDetailsActivity.class);
            intent.putExtra("trainId", trainId);
            startActivity(intent);
        });

        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Passing 1 makes getTrainListSuccess replace the list rather than append to it.
                getTrainProjectList(1);
            }
        });
        refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Skipped once the last page has arrived, since page was not advanced for it.
                if (hasNext) {
                    getTrainProjectList(page);
                }
            }
        });

    }

    /**
     * 创建演练成功的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(CreateTrainSuccessEvent event){
        // autoRefresh fires the refresh listener, which reloads page 1 so a newly created item
        // appears.
        refresh_layout.autoRefresh();
    }

    /**
     * 刷新列表
     */
    private void getProgressTrainProjectList(int page) {
        list_progress_layout.showProgress();
        // Stored before the request because getTrainListSuccess reads it to choose between
        // replacing and appending.
        this.page = page;
        getTrainListBean.setNowPage(page);
        getTrainListBean.setProject_Id(projectId);
        getTrainListBean.setStatus(trainState);
        getTrainListBean.setTrainingExerciseTimeStart(monthFirstDay);
        getTrainListBean.setTrainingExerciseTimeEnd(monthLastDay);
        trainListPresenter.getTrainList(getTrainListBean);
    }

    /**
     * 下拉刷新和加载更多
     */
    private void getTrainProjectList(int page) {
        // Builds the same request as getProgressTrainProjectList, including the list spinner;
        // pull-to-refresh and load-more use it.
        list_progress_layout.showProgress();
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
                // Ignored until the project options have loaded.
                if (projectMapBeans != null) {
                    PopWindowUtils.showScreenSinglePopWindow(getContext(), train_screen_layout, projectMapBeans, projectId, new PopWindowUtils.OnPopWindowSingleChoiceListener() {
                        @Override
                        public void onChoiceClick(BaseMapBean baseMapBean) {
                            train_proSelect_txt.setText(baseMapBean.getValue());
                            projectId = baseMapBean.getKey();
                            // Filter changes restart at page 1, so results for different filters
                            // are not mixed.
                            getProgressTrainProjectList(1);
                        }
                    });
                }
                break;
            case R.id.train_stateSelect_txt:
                if (stateBaseMapBeans != null) {
                    // Single-choice popup with trainState preselected; the chosen key replaces it
                    // and page 1 reloads.
                    PopWindowUtils.showScreenSinglePopWindow(getContext(), train_screen_layout, stateBaseMapBeans, trainState, new PopWindowUtils.OnPopWindowSingleChoiceListener() {
                        @Override
                        public void onChoiceClick(BaseMapBean baseMapBean) {
                            train_stateSelect_txt.setText(baseMapBean.getValue());
                            trainState = baseMapBean.getKey();
                            getProgressTrainProjectList(1);
                        }
                    });
                }
                break;
            case R.id.train_timeSelect_txt:
                // Choosing a month sets its first and last day as the range, while cancelling
                // clears the label and the range; both reload page 1.
                DateChoiceUtils.showChocieYMialog(getContext(), new CardDatePickerDialog.OnChooseListener() {
                    @Override
                    public void onChoose(long time) {
                        Date date = new Date(time);
                        train_timeSelect_txt.setText(DateChoiceUtils.getDateToYM(date));
                        monthFirstDay = DateChoiceUtils.getFirstDayDateOfMonth(date);
                        monthLastDay = DateChoiceUtils.getLastDayOfMonth(date);
                        getProgressTrainProjectList(1);
                    }
                }, new CardDatePickerDialog.OnCancelListener() {
                    @Override
                    public void onCancel() {
                        train_timeSelect_txt.setText("");
                        monthFirstDay = "";
                        monthLastDay = "";
                        getProgressTrainProjectList(1);
                    }
                });
                break;
        }
    }

    @Override
    public void getAllProjectListSuccess(List<BaseMapBean> projectMapBeans) {
        this.projectMapBeans = projectMapBeans;
        // Skipped on the first load because projectId starts empty; otherwise the label shows the
        // project whose key matches.
        if (!projectId.equals("")) {
            for (int i = 0; i < projectMapBeans.size(); i++) {
                if (projectId.equals(projectMapBeans.get(i).getKey())) {
                    train_proSelect_txt.setText(projectMapBeans.get(i).getValue());
                }
            }
        }
        // Type options are requested only after projects succeed.
        trainListPresenter.getTrainTypeList();
    }

    @Override
    public void getAllProjectListEmpty() {
        prj_progress_layout.showErrorText(getResources().getString(R.string.projectEmpty));
    }

    @Override
    public void getTrainTypeList(List<BaseMapBean> baseMapBeans) {
        // Both option lists are loaded, so the filter bar is shown before the first list request.
        prj_progress_layout.showContent();
        this.stateBaseMapBeans = baseMapBeans;
        // With the default "0", the label shows the type entry keyed "0", if there is one.
        if (!trainState.equals("")){
            for (int i = 0; i < stateBaseMapBeans.size(); i++) {
                if (trainState.equals(stateBaseMapBeans.get(i).getKey())) {
                    train_stateSelect_txt.setText(stateBaseMapBeans.get(i).getValue());
                }
            }
        }
        // Last step of the startup chain.
        getProgressTrainProjectList(1);
    }

    @Override
    public void getTrainListSuccess(List<TrainListItemBean> listItemBeans) {
        list_progress_layout.showContent();
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        // page is 1 for refresh, filter changes and the first load, so those replace the adapter
        // contents, and higher pages append.
        if (page == 1) {
            trainAdapter.update(listItemBeans);
        } else {
            trainAdapter.addData(listItemBeans);
        }
        // 10 or more items count as a full page. For example, 10 items on page 1 move page to 2
        // and enable load-more, while 4 items stop paging.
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
        // Ends refresh and load-more animations so the layout does not stay in its loading state.
        list_progress_layout.showErrorText(msg);
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showToast(String msg) {
        // Presenter messages appear in the list area's error view rather than as a toast.
        list_progress_layout.showErrorText(msg);
    }
}
