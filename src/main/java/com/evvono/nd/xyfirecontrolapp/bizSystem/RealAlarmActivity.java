/*
 * Lists live alarms, filtered by project, alarm category and event types. onCreate takes an
 * optional preset project and event types from the intent. It then asks the presenter for the
 * category and event-type option lists and for the project list, and loads the alarm list only
 * once the projects arrive. Tapping a filter label opens a pop-up over realAlarm_screen_layout; a
 * choice updates that filter and reloads the list with a progress overlay, while pull-to-refresh
 * reloads without the overlay.
 */
package com.evvono.nd.xyfirecontrolapp.bizSystem;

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
import com.evvono.nd.xyfirecontrolapp.bizPrj.adapter.RealAlarmAdapter;
import com.evvono.nd.xyfirecontrolapp.bizSystem.presenter.RealAlarmPresenter;
import com.evvono.nd.xyfirecontrolapp.bizSystem.requestBean.GetRealAlarmListBean;
import com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean.RealAlarmBean;
import com.evvono.nd.xyfirecontrolapp.bizSystem.view.IRealAlarmView;
import com.evvono.nd.xyfirecontrolapp.util.PopWindowUtils;
import com.evvono.nd.xyfirecontrolapp.widget.ProgressLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 实时告警：按项目、报警分类、事件类型筛选
 */
public class RealAlarmActivity extends BaseActivity implements IRealAlarmView {

    @BindView(R.id.prj_progress_layout)
    ProgressLayout prj_progress_layout;
    @BindView(R.id.list_progress_layout)
    ProgressLayout list_progress_layout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.realAlarm_screen_layout)
    LinearLayout realAlarm_screen_layout;
    @BindView(R.id.realAlarm_proSelect_txt)
    TextView realAlarm_proSelect_txt;
    @BindView(R.id.realAlarm_typeSelect_txt)
    TextView realAlarm_typeSelect_txt;
    @BindView(R.id.realAlarm_eventSelect_txt)
    TextView realAlarm_eventSelect_txt;
    @BindView(R.id.realAlarm_recycler)
    RecyclerView realAlarm_recycler;

    RealAlarmAdapter realAlarmAdapter;
    RealAlarmPresenter realAlarmPresenter;
    /**
     * One request object is reused; getRealAlarmList overwrites all three filters on it before
     * each call.
     */
    GetRealAlarmListBean getRealAlarmListBean;

    /**
     * Option lists for the pop-ups, null until the matching presenter callback runs. A null
     * projectMapBeans also marks that the page has not finished its first load.
     */
    private List<BaseMapBean> projectMapBeans;
    private List<BaseMapBean> typeMapBeans;
    private List<BaseMapBean> eventMapBeans;

    /**
     * Selected filter keys; an empty alarmType or an empty eventTypes list means no filter on that
     * field.
     */
    private String projectId = "";
    private String alarmType = "";
    private List<String> eventTypes = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_real_alarm;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        realAlarmPresenter = new RealAlarmPresenter(this, this);
        getRealAlarmListBean = new GetRealAlarmListBean();
        if (getIntent().hasExtra("projectId")) {
            projectId = getIntent().getStringExtra("projectId");
        }
        if (getIntent().hasExtra("eventTypes")) {
            // Replaces the default empty list, so event types chosen by the caller are preselected
            // in the pop-up and sent with the first request.
            eventTypes = (List<String>) getIntent().getSerializableExtra("eventTypes");
        }
        initTitle();
        initLayout();
        // The category and event-type requests show no progress; only the project request drives
        // prj_progress_layout.
        realAlarmPresenter.getAllAlarmType();
        realAlarmPresenter.getAllEventType();
        prj_progress_layout.showProgress();
        realAlarmPresenter.getAllProjectList();
    }

    private void initTitle() {
        setStatusBarHight(findViewById(R.id.status_bar_view));
        findViewById(R.id.app_title_left_btn).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.app_title_txt)).setText("实时告警");
    }

    private void initLayout() {
        prj_progress_layout.setOnErrorClickListener(() -> {
            prj_progress_layout.showProgress();
            realAlarmPresenter.getAllProjectList();
        });
        // Retrying a failed list load reruns it with the current filters.
        list_progress_layout.setOnErrorClickListener(this::getProgressRealAlarmList);

        realAlarmAdapter = new RealAlarmAdapter(this);
        realAlarm_recycler.setLayoutManager(new LinearLayoutManager(this));
        realAlarm_recycler.setAdapter(realAlarmAdapter);
        // Opens tag details using the project id carried by the alarm item, not the projectId
        // filter.
        realAlarmAdapter.setOnTagClickListener((id, alarmProjectId) -> {
            Intent intent = new Intent(this, DeviceTagInfoActivity.class);
            intent.putExtra("projectId", alarmProjectId);
            intent.putExtra("labelId", id);
            startActivity(intent);
        });
        // Pull-to-refresh calls getRealAlarmList directly, without the list progress overlay. Load
        // more is turned off, so the list always comes from a single request.
        refresh_layout.setOnRefreshListener(refreshLayout -> getRealAlarmList());
        refresh_layout.setEnableLoadMore(false);
    }

    @OnClick({R.id.realAlarm_proSelect_txt, R.id.realAlarm_typeSelect_txt, R.id.realAlarm_eventSelect_txt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.realAlarm_proSelect_txt:
                // The project pop-up opens only after the project list has arrived; projectId is
                // passed so the current project shows as selected.
                if (projectMapBeans != null) {
                    PopWindowUtils.showScreenSinglePopWindow(this, realAlarm_screen_layout, projectMapBeans, projectId, baseMapBean -> {
                        realAlarm_proSelect_txt.setText(baseMapBean.getValue());
                        projectId = baseMapBean.getKey();
                        getProgressRealAlarmList();
                    });
                }
                break;
            case R.id.realAlarm_typeSelect_txt:
                PopWindowUtils.showScreenSinglePopWindow(this, realAlarm_screen_layout, typeMapBeans, alarmType, baseMapBean -> {
                    realAlarm_typeSelect_txt.setText(baseMapBean.getValue());
                    alarmType = baseMapBean.getKey();
                    getProgressRealAlarmList();
                });
                break;
            case R.id.realAlarm_eventSelect_txt:
                // Both reset and confirm take the pop-up's list as the new event filter and
                // reload. An empty list removes the filter.
                PopWindowUtils.showScreenMultiplePopWindow(this, realAlarm_screen_layout, eventMapBeans, eventTypes, new PopWindowUtils.OnPopWindowMultipleChoiceListener() {
                    @Override
                    public void onResetClick(List<String> selectStateList) {
                        eventTypes = selectStateList;
                        getProgressRealAlarmList();
                    }

                    @Override
                    public void onOKClick(List<String> selectStateList) {
                        eventTypes = selectStateList;
                        getProgressRealAlarmList();
                    }
                });
                break;
        }
    }

    private void getProgressRealAlarmList() {
        list_progress_layout.showProgress();
        getRealAlarmList();
    }

    /**
     * 空的报警分类和事件类型表示全部
     */
    private void getRealAlarmList() {
        getRealAlarmListBean.setProjectId(projectId);
        // An empty alarmType is sent as null. Otherwise the key must be a decimal number, for
        // example "3" becomes 3, since Integer.valueOf throws NumberFormatException on other text.
        getRealAlarmListBean.setAlarmValType(alarmType.equals("") ? null : Integer.valueOf(alarmType));
        // An empty event list is also sent as null, with the same no-filter meaning.
        getRealAlarmListBean.setEventTypeEms(eventTypes.size() > 0 ? eventTypes : null);
        realAlarmPresenter.getRealAlarmTagList(getRealAlarmListBean);
    }

    @Override
    public void getAllProjectListSuccess(List<BaseMapBean> projectMapBeans) {
        this.projectMapBeans = projectMapBeans;
        // Shows the name of the preset project, if there is one. The loop has no break, so with
        // duplicate keys the last match wins; with no match, the label keeps its layout text.
        for (BaseMapBean mapBean : projectMapBeans) {
            if (projectId.equals(mapBean.getKey())) {
                realAlarm_proSelect_txt.setText(mapBean.getValue());
            }
        }
        prj_progress_layout.showContent();
        // The first alarm list load happens here, so it always runs after the projects have
        // loaded.
        getProgressRealAlarmList();
    }

    @Override
    public void getAllProjectListEmpty() {
        prj_progress_layout.showErrorText(getResources().getString(R.string.projectEmpty));
    }

    @Override
    public void getRealAlarmTagListSuccess(List<RealAlarmBean> realAlarmBeans) {
        list_progress_layout.showContent();
        // Stops the pull-to-refresh header, whether the load came from a pull or from a filter
        // change.
        refresh_layout.finishRefresh();
        realAlarmAdapter.update(realAlarmBeans);
    }

    @Override
    public void getAlarmTypeSuccess(List<BaseMapBean> typeMapBeans) {
        this.typeMapBeans = typeMapBeans;
    }

    @Override
    public void getEventTypeSuccess(List<BaseMapBean> eventMapBeans) {
        this.eventMapBeans = eventMapBeans;
    }

    @Override
    public void showLoading() {
    }

    /**
     * 项目列表未取到时错误显示在整页，否则显示在列表处
     */
    @Override
    public void showToast(String msg) {
        // Also ends a pending pull-to-refresh so that the header does not keep spinning after an
        // error.
        refresh_layout.finishRefresh();
        if (projectMapBeans == null) {
            prj_progress_layout.showErrorText(msg);
        } else {
            list_progress_layout.showErrorText(msg);
        }
    }
}
