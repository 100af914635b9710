/*
 * Shows a filtered, paged list of reform items. On start it loads the project options, then the
 * status options, and it requests page 1 of the list only after both succeed. The presenter
 * answers through the IReformProjectListView callbacks below. The project, status and month
 * selectors each store their choice in fields and reload from page 1, and every request copies all
 * of those fields into the one shared GetReformListBean. Pull-to-refresh restarts at page 1,
 * load-more asks for the page held in page, and getReformListSuccess decides whether another page
 * may follow.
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
import com.evvono.nd.xyfirecontrolapp.bizReform.ReformDetailsActivity;
import com.evvono.nd.xyfirecontrolapp.bizReform.adapter.ReformProjectAdapter;
import com.evvono.nd.xyfirecontrolapp.bizReform.requestBean.GetReformListBean;
import com.evvono.nd.xyfirecontrolapp.bizReform.resultBean.ReformListItemBean;
import com.evvono.nd.xyfirecontrolapp.bizReform.view.IReformProjectListView;
import com.evvono.nd.xyfirecontrolapp.bizWork.presenter.FragmentReformListPresenter;
import com.evvono.nd.xyfirecontrolapp.event.CreateReformSuccessEvent;
import com.evvono.nd.xyfirecontrolapp.util.DateChoiceUtils;
import com.loper7.date_time_picker.dialog.CardDatePickerDialog;
import com.evvono.nd.xyfirecontrolapp.util.PopWindowUtils;
import com.evvono.nd.xyfirecontrolapp.util.Utils;
import com.evvono.nd.xyfirecontrolapp.widget.ProgressLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReformFragment extends BaseFragment implements IReformProjectListView {

    /**
     * Runs pull-to-refresh and load-more; the list success and fail callbacks and showToast end
     * its animations.
     */
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;

    /**
     * Covers the filter bar while the project and status options load, and shows the error if
     * either load fails.
     */
    @BindView(R.id.prj_progress_layout)
    ProgressLayout prj_progress_layout;
    /**
     * Covers only the list area, so a list failure leaves the filter bar usable.
     */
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

    FragmentReformListPresenter reformProjectListPresenter;

    ReformProjectAdapter reformProjectAdapter;
    /**
     * Null until getAllProjectListSuccess runs; the project selector does nothing while it is
     * null.
     */
    private List<BaseMapBean> projectMapBeans;
    /**
     * Null until getReformStatusSuccess runs; the status selector does nothing while it is null.
     */
    private List<BaseMapBean> stateBaseMapBeans;

    /**
     * An empty string means no project is chosen; otherwise it holds the key of the picked
     * project.
     */
    private String projectId = "";
    /**
     * Used only to choose the first status label; requests send reformStates instead.
     */
    private String reformState = "0";
    /**
     * Status keys sent with every request; the multi-choice popup's result list replaces it.
     */
    private List<String> reformStates = new ArrayList<>();
    /**
     * Month bounds as strings from DateChoiceUtils; both are empty when no month is chosen.
     */
    private String monthFirstDay = "";
    private String monthLastDay = "";

    /**
     * One request object serves every call, and each request rewrites all of its filter fields
     * before sending.
     */
    GetReformListBean getReformListBean;
    /**
     * Set only by getReformListSuccess; load-more does nothing while it is false.
     */
    boolean hasNext = false;
    /**
     * Page for the next request: it is reset to 1 on refresh or a filter change and advanced after
     * a full page arrives.
     */
    int page = 1;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_reform_project_list;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {

        reformProjectListPresenter = new FragmentReformListPresenter(this, this);

        getReformListBean = new GetReformListBean();

        initLayout();

        prj_progress_layout.showProgress();
        // Starts the chain project list, then status list, then first list page; the list is not
        // requested until both option lists load.
        reformProjectListPresenter.getAllProjectList();

    }

    private void initLayout() {

        // A retry restarts from the project list, because status loading starts only after
        // projects succeed.
        prj_progress_layout.setOnErrorClickListener(() -> {
            prj_progress_layout.showProgress();
            reformProjectListPresenter.getAllProjectList();
        });
        // A failed list retries page 1 with the current filters.
        list_progress_layout.setOnErrorClickListener(() -> getProgressReformProjectList(1));

        reformProjectAdapter = new ReformProjectAdapter(getContext());
        reform_project_recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        reform_project_recycler.setAdapter(reformProjectAdapter);
        // Opens the detail screen with the tapped item's id under the "reformId" extra.
        reformProjectAdapter.setOnItemClickListener((String reformId) -> {
            Intent intent = new Intent(getContext(), ReformDetailsActivity.class);
            intent.putExtra("reformId", reformId);
            startActivity(intent);
        });

        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Back at page 1, getReformListSuccess replaces the adapter contents instead of
                // appending.
                page = 1;
                getReformProjectList(page);
            }
        });
        refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more is also disabled in this case; this check stops a stray trigger from
                // fetching the last page again, since page was not advanced for it.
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
    public void getEvent(CreateReformSuccessEvent event){
        // autoRefresh plays the pull-down animation and fires the refresh listener, which reloads
        // page 1 so a newly created item appears.
        refresh_layout.autoRefresh();
    }


    /**
     * 刷新列表
     */
    private void getProgressReformProjectList(int page){
        // Filter changes and the first load use this path, where no refresh animation is visible,
        // so the list spinner shows progress instead.
        list_progress_layout.showProgress();
        // Stored before the request because the success callback reads it to choose between
        // replacing and appending.
        this.page = page;
        getReformListBean.setNowPage(page);
        getReformListBean.setProject_Id(projectId);
        getReformListBean.setStatusList(reformStates);
        getReformListBean.setInputTimeStart(monthFirstDay);
        getReformListBean.setInputTimeEnd(monthLastDay);
        reformProjectListPresenter.getReformList(getReformListBean);
    }

    /**
     * 下拉刷新和加载更多，不显示进度
     */
    private void getReformProjectList(int page){
        // The refresh layout's own animation already shows progress here; the list callbacks end
        // it.
        this.page = page;
        getReformListBean.setNowPage(page);
        getReformListBean.setProject_Id(projectId);
        getReformListBean.setStatusList(reformStates);
        getReformListBean.setInputTimeStart(monthFirstDay);
        getReformListBean.setInputTimeEnd(monthLastDay);
        reformProjectListPresenter.getReformList(getReformListBean);
    }

    @OnClick({R.id.reform_proSelect_txt, R.id.reform_stateSelect_txt, R.id.reform_timeSelect_txt})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.reform_proSelect_txt:
                // Ignored until the project options have loaded.
                if (projectMapBeans != null){
                    PopWindowUtils.showScreenSinglePopWindow(getContext(), reform_screen_layout, projectMapBeans, projectId, new PopWindowUtils.OnPopWindowSingleChoiceListener() {
                        @Override
                        public void onChoiceClick(BaseMapBean baseMapBean) {
                            reform_proSelect_txt.setText(baseMapBean.getValue());
                            projectId = baseMapBean.getKey();
                            // Any filter change restarts at page 1, so pages fetched under the old
                            // filter are not mixed with new ones.
                            getProgressReformProjectList(1);
                        }
                    });
                }
                break;
            case R.id.reform_stateSelect_txt:
                if (stateBaseMapBeans != null){
                    PopWindowUtils.showScreenMultiplePopWindow(getContext(), reform_screen_layout, stateBaseMapBeans, reformStates, new PopWindowUtils.OnPopWindowMultipleChoiceListener() {
                        @Override
                        public void onOKClick(List<String> resultList) {
                            // OK and reset both take the popup's result list as the new status
                            // filter and reload page 1.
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
                // Picking a month stores its first and last day as the range, while cancelling
                // clears the range and the label; both reload page 1.
                DateChoiceUtils.showChocieYMialog(getContext(), new CardDatePickerDialog.OnChooseListener() {
                    @Override
                    public void onChoose(long time) {
                        Date date = new Date(time);
                        reform_timeSelect_txt.setText(DateChoiceUtils.getDateToYM(date));
                        monthFirstDay = DateChoiceUtils.getFirstDayDateOfMonth(date);
                        monthLastDay = DateChoiceUtils.getLastDayOfMonth(date);
                        getProgressReformProjectList(1);
                    }
                }, new CardDatePickerDialog.OnCancelListener() {
                    @Override
                    public void onCancel() {
                        reform_timeSelect_txt.setText("");
                        monthFirstDay = "";
                        monthLastDay = "";
                        getProgressReformProjectList(1);
                    }
                });
                break;
        }
    }

    @Override
    public void getAllProjectListSuccess(List<BaseMapBean> projectMapBeans) {
        this.projectMapBeans = projectMapBeans;
        // On the first load projectId is empty and this is skipped; otherwise the label shows the
        // name of the project whose key matches.
        if (!projectId.equals("")){
            for (int i = 0; i < projectMapBeans.size(); i++){
                if (projectId.equals(projectMapBeans.get(i).getKey())){
                    reform_proSelect_txt.setText(projectMapBeans.get(i).getValue());
                }
            }
        }
        // Status options are requested only after projects succeed, which keeps the two loads in
        // order.
        reformProjectListPresenter.getReformStatusList();
    }

    @Override
    public void getAllProjectListEmpty() {
        prj_progress_layout.showErrorText(getResources().getString(R.string.projectEmpty));
    }

    @Override
    public void getReformStatusSuccess(List<BaseMapBean> baseMapBeans) {
        // Both option lists are loaded, so the filter bar is shown before the first list request.
        prj_progress_layout.showContent();
        this.stateBaseMapBeans = baseMapBeans;
        // With the default "0", the label shows the status entry whose key is "0", if there is
        // one.
        if (!reformState.equals("")){
            for (int i = 0; i < stateBaseMapBeans.size(); i++){
                if (reformState.equals(stateBaseMapBeans.get(i).getKey())){
                    reform_stateSelect_txt.setText(stateBaseMapBeans.get(i).getValue());
                }
            }
        }
        // Last step of the startup chain.
        getProgressReformProjectList(1);
    }

    @Override
    public void getScreenListFail(String msg) {
        prj_progress_layout.showErrorText(msg);
    }

    @Override
    public void getReformListFial(String msg) {
        // Ends any pull-to-refresh or load-more animation so the layout does not stay in its
        // loading state.
        list_progress_layout.showErrorText(msg);
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
    }

    @Override
    public void getReformListSuccess(List<ReformListItemBean> listItemBeans) {
        list_progress_layout.showContent();
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        // page is 1 for refresh, filter changes and the first load, so those replace the list, and
        // higher pages append.
        if (page == 1) {
            reformProjectAdapter.update(listItemBeans);
        } else {
            reformProjectAdapter.addData(listItemBeans);
        }
        // A page of 10 or more items counts as full, so more may follow. For example, 10 items on
        // page 1 move page to 2 for the next load-more, while 7 items end paging and disable
        // load-more.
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

    }

    @Override
    public void showToast(String msg) {
        // Stops any running refresh or load-more animation, then shows the message as a short
        // toast.
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        Utils.shortToast(msg);
    }
}
