/*
 * Shows one person's work statistics above a paged list of their records, with a tab strip
 * choosing which kind of record the list holds. onCreate reads the userId extra and asks
 * PersonWorkPresenter for statistics. The success callback fills the header counts and shows or
 * hides sections by login user type. It then loads page 1 of the list for the selected tab.
 * Clicking a tab swaps the list's adapter through choiceAdapter and reloads page 1. The list
 * callbacks share the page and hasNext fields to decide whether to replace or append rows and
 * whether load-more stays enabled.
 */
package com.evvono.nd.xyfirecontrolapp.bizPersonWork;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.base.BaseActivity;
import com.evvono.nd.xyfirecontrolapp.bizFireSafety.FireSafetyDetailsActivity;
import com.evvono.nd.xyfirecontrolapp.bizFireSafety.adapter.FireSafetyAdapter;
import com.evvono.nd.xyfirecontrolapp.bizFireSafety.resultBean.FireSafetyItemBean;
import com.evvono.nd.xyfirecontrolapp.bizInspection.InspectEquipListActivity;
import com.evvono.nd.xyfirecontrolapp.bizInspection.InspectTypeListActivity;
import com.evvono.nd.xyfirecontrolapp.bizInspection.adapter.InspectAdapter;
import com.evvono.nd.xyfirecontrolapp.bizInspection.resultBean.InspectTaskItemBean;
import com.evvono.nd.xyfirecontrolapp.bizPersonWork.adapter.PersonJoinProjectAdapter;
import com.evvono.nd.xyfirecontrolapp.bizPersonWork.adapter.PersonWorkTabAdapter;
import com.evvono.nd.xyfirecontrolapp.bizPersonWork.presenter.PersonWorkPresenter;
import com.evvono.nd.xyfirecontrolapp.bizPersonWork.resultBean.JoinProjectBean;
import com.evvono.nd.xyfirecontrolapp.bizPersonWork.resultBean.PersonWorkInfoBean;
import com.evvono.nd.xyfirecontrolapp.bizPersonWork.view.IPersonWorkView;
import com.evvono.nd.xyfirecontrolapp.bizPrj.ProjectInfoActivity;
import com.evvono.nd.xyfirecontrolapp.bizReform.ReformDetailsActivity;
import com.evvono.nd.xyfirecontrolapp.bizReform.adapter.ReformProjectAdapter;
import com.evvono.nd.xyfirecontrolapp.bizReform.resultBean.ReformListItemBean;
import com.evvono.nd.xyfirecontrolapp.bizTrain.TrainDetailsActivity;
import com.evvono.nd.xyfirecontrolapp.bizTrain.adapter.TrainAdapter;
import com.evvono.nd.xyfirecontrolapp.bizTrain.resultBean.TrainListItemBean;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.WorkOrderDetailsActivity;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.adapter.WorkOrderAdapter;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.resultBean.WorkOrderListItemBean;
import com.evvono.nd.xyfirecontrolapp.util.Utils;
import com.evvono.nd.xyfirecontrolapp.widget.CircleImageView;
import com.evvono.nd.xyfirecontrolapp.widget.ProgressLayout;
import com.evvono.nd.xyfirecontrolapp.network.api.NDApiUitls;

import java.util.List;

public class PersonWorkActivity extends BaseActivity implements IPersonWorkView {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;

    @BindView(R.id.personWork_head_img)
    CircleImageView personWork_head_img;  //头像

    @BindView(R.id.personWork_uCompany_txt)
    TextView personWork_uCompany_txt;     //人员单位

    @BindView(R.id.personWork_uName_txt)
    TextView personWork_uName_txt;     //人员姓名

    @BindView(R.id.personWork_uPhone_txt)
    TextView personWork_uPhone_txt;     //人员电话

    @BindView(R.id.personWork_prj_txt)
    TextView personWork_prj_txt;     //参与项目

    @BindView(R.id.personWork_workOrderCreate_txt)
    TextView personWork_workOrderCreate_txt;     //工单发起次数

    @BindView(R.id.personWork_reformCreate_txt)
    TextView personWork_reformCreate_txt;     //隐患发起次数

    @BindView(R.id.personWork_workOrderScore_txt)
    TextView personWork_workOrderScore_txt;     //工单完成评分

    @BindView(R.id.personWork_workOrderFinish_txt)
    TextView personWork_workOrderFinish_txt;     //工单完成次数

    @BindView(R.id.personWork_workOrderFinish_layout)
    LinearLayout personWork_workOrderFinish_layout; //工单完成布局



    @BindView(R.id.personWork_inspectType_txt)
    TextView personWork_inspectType_txt;     //巡检/定检参与标题

    @BindView(R.id.personWork_inspectNum_txt)
    TextView personWork_inspectNum_txt;     //定检次数

    @BindView(R.id.personWork_reformNum_txt)
    TextView personWork_reformNum_txt;     //隐患整改次数

    @BindView(R.id.personWork_trainNum_txt)
    TextView personWork_trainNum_txt;     //参与培训次数

    @BindView(R.id.personWork_fireSafety_txt)
    TextView personWork_fireSafety_txt;     //巡检参与

    @BindView(R.id.personWork_fireSafety_layout)
    LinearLayout personWork_fireSafety_layout;   //巡检布局


    /**
     * Horizontal tab strip; the title selected in it decides which adapter personWork_recycler
     * shows and what the presenter is asked to load.
     */
    @BindView(R.id.personWork_title_recycler)
    RecyclerView personWork_title_recycler;

    @BindView(R.id.personWork_recycler)
    RecyclerView personWork_recycler;

    /**
     * Progress and error view under the list; getProgressWorkInfo resizes it while page 1 loads,
     * and the page-1 success callbacks restore its height.
     */
    @BindView(R.id.personWorkbottom_pro_layout)
    ProgressLayout personWorkbottom_pro_layout;



    /**
     * Every request on this screen goes through this presenter, and its results come back through
     * the IPersonWorkView callbacks below.
     */
    PersonWorkPresenter personWorkPresenter;
    PersonWorkTabAdapter personWorkTabAdapter;
    PersonJoinProjectAdapter personJoinProjectAdapter;  //参与项目
    /**
     * One adapter per kind of row, all built once in initLayout. Only the one chosen by
     * choiceAdapter is attached to personWork_recycler at a time, so a detached adapter keeps its
     * rows until a page-1 load replaces them.
     */
    WorkOrderAdapter workOrderAdapter;
    InspectAdapter inspectAdapter;
    ReformProjectAdapter reformProjectAdapter;
    FireSafetyAdapter fireSafetyAdapter;
    TrainAdapter trainAdapter;

    /**
     * Person whose data is requested; onCreate overwrites it with the "userId" intent extra, which
     * is null when the extra is absent.
     */
    private String userId = "";
    /**
     * Title of the active tab, sent with every list request and read by choiceAdapter. It starts
     * empty and is set from the tab adapter at the end of initLayout.
     */
    String selectTitle = "";
    /**
     * True only when the last page received held at least 10 rows; while it is false the load-more
     * listener makes no request.
     */
    boolean hasNext = false;
    /**
     * Next page to request. getProgressWorkInfo resets it to 1, and each success callback that
     * gets 10 or more rows advances it. For example, a first page of 10 rows makes a later
     * load-more ask for page 2.
     */
    int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before anything else because the statistics request and every listener set up in
        // initLayout call through it.
        personWorkPresenter = new PersonWorkPresenter(this,this);
        userId = getIntent().getStringExtra("userId");
        initTitle();
        initLayout();

        // Starts the chain. The statistics success callback fills the header and then loads page 1
        // of the list, which relies on the adapters initLayout has just built.
        personWorkPresenter.getPersonWorkStatistics(userId);

    }

    private void initTitle() {
        setStatusBarHight(findViewById(R.id.status_bar_view));
        ((ImageView) findViewById(R.id.app_title_left_btn)).setOnClickListener(v -> {
            finish();
        });
        ((TextView) findViewById(R.id.app_title_txt)).setText("人员工作统计");
    }

    private void initLayout() {

        // Pull-to-refresh reloads the statistics rather than the list directly; the list is
        // reloaded only from the statistics success callback. getPersonWorkStatisticsFail just
        // ends the refresh and leaves the current rows in place.
        refresh_layout.setOnRefreshListener(refreshLayout -> {
            personWorkPresenter.getPersonWorkStatistics(userId);
        });
        // Continues from the current page without showing the progress view, so rows already
        // loaded stay visible while the next page is fetched.
        refresh_layout.setOnLoadMoreListener(refreshLayout -> {
            if (hasNext){
                getWorkInfo();
            }
        });

        // The tab adapter is given the login user type, and its getSelectTitle supplies the tab
        // chosen at the end of this method.
        personWorkTabAdapter = new PersonWorkTabAdapter(this, preferences.getLoginUserType());
        LinearLayoutManager tLayoutManager = new LinearLayoutManager(this);
        tLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        personWork_title_recycler.setLayoutManager(tLayoutManager);
        personWork_title_recycler.setAdapter(personWorkTabAdapter);

        // Tapping the error view restarts loading from page 1 for the current tab.
        personWorkbottom_pro_layout.setOnErrorClickListener(() -> {
            getProgressWorkInfo(1);
        });

        // A single vertical RecyclerView serves every tab; the adapters created below are swapped
        // into it by choiceAdapter.
        personWork_recycler.setLayoutManager(new LinearLayoutManager(this));
        personJoinProjectAdapter = new PersonJoinProjectAdapter(this);
        personJoinProjectAdapter.setOnItemClickListener(bean -> {
            Intent intent = new Intent(this, ProjectInfoActivity.class);
            intent.putExtra("projectName", bean.getProjectName());
            intent.putExtra("projectId", bean.getProjectId());
            startActivity(intent);
        });
        workOrderAdapter = new WorkOrderAdapter(this);
        // Work order details are opened for a result with request code 1001, passing the clicked
        // row's index together with the work order id.
        workOrderAdapter.setOnItemClickListener((index, workOrderId) -> {
            Intent intent = new Intent(this, WorkOrderDetailsActivity.class);
            intent.putExtra("index", index);
            intent.putExtra("workOrderId", workOrderId);
            startActivityForResult(intent, 1001);
        });

        inspectAdapter = new InspectAdapter(this);
        inspectAdapter.setOnItemClickListener((inspectTaskId, equipTypeId, taskFrequency) -> {
            // A task frequency of 20 opens the equipment list directly, and any other value opens
            // the type list. Both routes pass isMaintenance as false.
            if (taskFrequency != 20) {
                Intent intent = new Intent(this, InspectTypeListActivity.class);
                intent.putExtra("inspectTaskId", inspectTaskId);
                intent.putExtra("isMaintenance", false);
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, InspectEquipListActivity.class);
                intent.putExtra("inspectTaskId", inspectTaskId);
                intent.putExtra("isMaintenance", false);
                startActivity(intent);
            }
        });
        reformProjectAdapter = new ReformProjectAdapter(this);
        reformProjectAdapter.setOnItemClickListener(reformId -> {
            Intent intent = new Intent(this, ReformDetailsActivity.class);
            intent.putExtra("reformId", reformId);
            startActivity(intent);
        });

        fireSafetyAdapter = new FireSafetyAdapter(this);
        // The clicked id is passed under the extra key "fireSafetId", spelled exactly as written
        // here.
        fireSafetyAdapter.setOnItemClickListener(reformId -> {
            Intent intent = new Intent(this, FireSafetyDetailsActivity.class);
            intent.putExtra("fireSafetId", reformId);
            startActivity(intent);
        });

        trainAdapter = new TrainAdapter(this);
        trainAdapter.setOnItemClickListener(trainId -> {
            Intent intent = new Intent(this, TrainDetailsActivity.class);
            intent.putExtra("trainId", trainId);
            startActivity(intent);
        });

        // Clicking the tab that is already selected does nothing. Otherwise the adapter is swapped
        // before the reload, so the list already shows the adapter that the page-1 results will
        // fill.
        personWorkTabAdapter.setOnItemClickListener((selectPosition, selectTitle) -> {
            if (this.selectTitle.equals(selectTitle)) return;
            this.selectTitle = selectTitle;
            choiceAdapter();
            getProgressWorkInfo(1);
        });

        // Only the adapter is chosen here; no list request is made until the statistics have
        // arrived.
        selectTitle = personWorkTabAdapter.getSelectTitle();
        choiceAdapter();
    }


    /**
     * Maps a tab title to the adapter for its rows, with paired titles sharing one adapter. A
     * title that matches no case leaves the current adapter attached.
     */
    private void choiceAdapter() {
        switch (selectTitle) {
            case "项目":
                personWork_recycler.setAdapter(personJoinProjectAdapter);
                break;
            case "工单发起":
            case "工单完成":
                personWork_recycler.setAdapter(workOrderAdapter);
                break;
            case "每日防火巡查":
            case "每月防火检查":
                personWork_recycler.setAdapter(fireSafetyAdapter);
                break;
            case "定检参与":
            case "巡检参与":
                personWork_recycler.setAdapter(inspectAdapter);
                break;
            case "隐患整改":
            case "隐患发起":
                personWork_recycler.setAdapter(reformProjectAdapter);
                break;
            case "培训演练":
                personWork_recycler.setAdapter(trainAdapter);
                break;
        }
    }

    /**
     * Starts a fresh load: it stores the page, sizes the bottom progress layout and shows its
     * spinner, then requests the rows. The page-1 success callbacks hide the spinner and restore
     * the layout height.
     */
    private void getProgressWorkInfo(int page) {
        this.page = page;
        Utils.setProgressLayoutHeight(this, personWorkbottom_pro_layout);
        personWorkbottom_pro_layout.showProgress();
        personWorkPresenter.getWorkInfo(userId,selectTitle, page);
    }

    /**
     * Requests the page value as last advanced by a success callback, and leaves the progress
     * layout untouched.
     */
    private void getWorkInfo() {
        personWorkPresenter.getWorkInfo(userId,selectTitle, page);
    }

    @Override
    public void getPersonWorkStatisticsSuccess(PersonWorkInfoBean personWorkInfoBean) {
        // The icon path from the response is appended to the API base URL; if Glide fails to load
        // that image, the default head drawable is shown instead.
        String picPath = NDApiUitls.BaseUrl + personWorkInfoBean.getIconUrl();
        Glide.with(this)
                .load(picPath)
                .error(R.drawable.icon_default_head)
                .into(personWork_head_img);

        personWork_uCompany_txt.setText(personWorkInfoBean.getOrgName());
        personWork_uName_txt.setText(personWorkInfoBean.getUserName());
        personWork_uPhone_txt.setText(personWorkInfoBean.getTel());
        personWork_prj_txt.setText(personWorkInfoBean.getProjectCount());
        personWork_workOrderCreate_txt.setText(personWorkInfoBean.getWorkOrderCreationtCount());
        personWork_reformCreate_txt.setText(personWorkInfoBean.getSafetyRectificationCreationCount());
        personWork_workOrderScore_txt.setText(personWorkInfoBean.getWorkOrderStar());
        personWork_workOrderFinish_txt.setText(personWorkInfoBean.getWorkOrderCompletionCount());
        personWork_inspectNum_txt.setText(personWorkInfoBean.getRegularInspectionCount());
        personWork_reformNum_txt.setText(personWorkInfoBean.getSafetyRectificationCount());
        personWork_trainNum_txt.setText(personWorkInfoBean.getTrainingExerciseCount());
        personWork_fireSafety_txt.setText(personWorkInfoBean.getFireInspectionByDay());

        // Login user type "20" hides the work order completion section, shows the fire safety
        // section and labels the inspection count "巡检参与". Every other type gets the reverse layout
        // and the label "定检参与".
        if (preferences.getLoginUserType().equals("20")) {
            personWork_workOrderFinish_layout.setVisibility(View.GONE);
            personWork_fireSafety_layout.setVisibility(View.VISIBLE);
            personWork_inspectType_txt.setText("巡检参与");
        } else {
            personWork_workOrderFinish_layout.setVisibility(View.VISIBLE);
            personWork_fireSafety_layout.setVisibility(View.GONE);
            personWork_inspectType_txt.setText("定检参与");
        }

        // The list loads only after the header is filled, which is how a pull-to-refresh ends up
        // reloading both.
        getProgressWorkInfo(1);
    }

    /**
     * Replaces every header value with "-" and ends the refresh. No list request follows, so the
     * list keeps whatever rows it already had.
     */
    @Override
    public void getPersonWorkStatisticsFail(String msg) {
        personWork_uCompany_txt.setText("-");
        personWork_uName_txt.setText("-");
        personWork_uPhone_txt.setText("-");
        personWork_prj_txt.setText("-");
        personWork_workOrderCreate_txt.setText("-");
        personWork_reformCreate_txt.setText("-");
        personWork_workOrderScore_txt.setText("-");
        personWork_workOrderFinish_txt.setText("-");
        personWork_inspectNum_txt.setText("-");
        personWork_reformNum_txt.setText("-");
        personWork_trainNum_txt.setText("-");
        personWork_fireSafety_txt.setText("-");
        refresh_layout.finishRefresh();
    }

    /**
     * Page-1 results replace the adapter's rows and restore the progress layout height, while
     * later pages are appended. Ten rows count as a full page: 10 or more rows set hasNext and
     * advance page, and fewer rows turn load-more off. A final page of exactly 10 rows therefore
     * still allows one more request.
     */
    @Override
    public void getWorkOrderListSuccess(List<WorkOrderListItemBean> workOrderListItemBeanList) {
        personWorkbottom_pro_layout.showContent();
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        if (page == 1) {
            workOrderAdapter.update(workOrderListItemBeanList);
            Utils.restoreProgressLayoutHeight(personWorkbottom_pro_layout);
        } else {
            workOrderAdapter.addData(workOrderListItemBeanList);
        }
        if (workOrderListItemBeanList.size() >= 10) {
            hasNext = true;
            page += 1;
            refresh_layout.setEnableLoadMore(true);
        } else {
            hasNext = false;
            refresh_layout.setEnableLoadMore(false);
        }
    }

    /**
     * Applies the same page-1 replace, append and 10-row rule as the work order callback, but to
     * the inspection task adapter.
     */
    @Override
    public void getInspectTaskListSuccess(List<InspectTaskItemBean> inspectTaskItemBeanList) {
        personWorkbottom_pro_layout.showContent();
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        if (page == 1) {
            inspectAdapter.update(inspectTaskItemBeanList);
            Utils.restoreProgressLayoutHeight(personWorkbottom_pro_layout);
        } else {
            inspectAdapter.addData(inspectTaskItemBeanList);
        }
        if (inspectTaskItemBeanList.size() >= 10) {
            hasNext = true;
            page += 1;
            refresh_layout.setEnableLoadMore(true);
        } else {
            hasNext = false;
            refresh_layout.setEnableLoadMore(false);
        }
    }

    /**
     * Applies the same paging rules as the work order callback, but to the reform adapter.
     */
    @Override
    public void getReformListSuccess(List<ReformListItemBean> reformListItemBeanList) {
        personWorkbottom_pro_layout.showContent();
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        if (page == 1) {
            reformProjectAdapter.update(reformListItemBeanList);
            Utils.restoreProgressLayoutHeight(personWorkbottom_pro_layout);
        } else {
            reformProjectAdapter.addData(reformListItemBeanList);
        }
        if (reformListItemBeanList.size() >= 10) {
            hasNext = true;
            page += 1;
            refresh_layout.setEnableLoadMore(true);
        } else {
            hasNext = false;
            refresh_layout.setEnableLoadMore(false);
        }
    }

    /**
     * Applies the same paging rules as the work order callback, but to the training adapter.
     */
    @Override
    public void getTrainListSuccess(List<TrainListItemBean> trainListItemBeanList) {
        personWorkbottom_pro_layout.showContent();
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        if (page == 1) {
            trainAdapter.update(trainListItemBeanList);
            Utils.restoreProgressLayoutHeight(personWorkbottom_pro_layout);
        } else {
            trainAdapter.addData(trainListItemBeanList);
        }
        if (trainListItemBeanList.size() >= 10) {
            hasNext = true;
            page += 1;
            refresh_layout.setEnableLoadMore(true);
        } else {
            hasNext = false;
            refresh_layout.setEnableLoadMore(false);
        }
    }

    /**
     * Applies the same paging rules as the work order callback, but to the fire safety adapter.
     */
    @Override
    public void getFireSafetyListSuccess(List<FireSafetyItemBean> fireSafetyItemBeanList) {
        personWorkbottom_pro_layout.showContent();
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        if (page == 1) {
            fireSafetyAdapter.update(fireSafetyItemBeanList);
            Utils.restoreProgressLayoutHeight(personWorkbottom_pro_layout);
        } else {
            fireSafetyAdapter.addData(fireSafetyItemBeanList);
        }
        if (fireSafetyItemBeanList.size() >= 10) {
            hasNext = true;
            page += 1;
            refresh_layout.setEnableLoadMore(true);
        } else {
            hasNext = false;
            refresh_layout.setEnableLoadMore(false);
        }
    }

    /**
     * Applies the same paging rules as the work order callback, but to the joined project adapter.
     */
    @Override
    public void getJoinProjectList(List<JoinProjectBean> joinProjectList) {
        personWorkbottom_pro_layout.showContent();
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        if (page == 1) {
            personJoinProjectAdapter.update(joinProjectList);
            Utils.restoreProgressLayoutHeight(personWorkbottom_pro_layout);
        } else {
            personJoinProjectAdapter.addData(joinProjectList);
        }
        if (joinProjectList.size() >= 10) {
            hasNext = true;
            page += 1;
            refresh_layout.setEnableLoadMore(true);
        } else {
            hasNext = false;
            refresh_layout.setEnableLoadMore(false);
        }
    }

    /**
     * Ends any refresh or load-more in progress and shows the message in the bottom layout, where
     * tapping the error view retries from page 1. The page and hasNext fields keep their values.
     */
    @Override
    public void getPersonWorkInfoFail(String msg) {
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        personWorkbottom_pro_layout.showErrorText(msg);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_person_work;
    }
}
