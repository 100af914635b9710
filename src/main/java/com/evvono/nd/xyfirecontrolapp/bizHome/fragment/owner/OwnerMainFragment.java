/*
 * Drives a home screen for a project owner: it asks the presenter for the user's projects, takes
 * the first one as current, then loads that project's data through separate presenter requests.
 * The role, menu, alarm statistics, real-time alarm and work-list calls each report back through
 * their own view callback, which fills the matching widget. The static projectId, projectName and
 * selectTitle are the shared state that every request and every launched screen reads. Picking
 * another project in the title popup, pull-to-refresh and a successful QR registration all re-run
 * some of these requests. A tab strip chooses which of five adapters fills the bottom list and
 * which work list getWorkInfo loads.
 */
package com.evvono.nd.xyfirecontrolapp.bizHome.fragment.owner;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.alarmRecord.AlarmRecordListActivity;
import com.evvono.nd.xyfirecontrolapp.base.BaseFragment;
import com.evvono.nd.xyfirecontrolapp.base.BaseMapBean;
import com.evvono.nd.xyfirecontrolapp.bizFireSafety.FireSafetyDetailsActivity;
import com.evvono.nd.xyfirecontrolapp.bizFireSafety.FireSafetyListActivity;
import com.evvono.nd.xyfirecontrolapp.bizFireSafety.adapter.FireSafetyAdapter;
import com.evvono.nd.xyfirecontrolapp.bizFireSafety.resultBean.FireSafetyItemBean;
import com.evvono.nd.xyfirecontrolapp.bizHome.fragment.owner.adapter.BannerViewHolder;
import com.evvono.nd.xyfirecontrolapp.bizHome.fragment.owner.adapter.HighEventPointAdapter;
import com.evvono.nd.xyfirecontrolapp.bizHome.fragment.owner.adapter.OwnerTabAdapter;
import com.evvono.nd.xyfirecontrolapp.bizHome.fragment.owner.adapter.ProjectMenuAdapter;
import com.evvono.nd.xyfirecontrolapp.bizHome.fragment.owner.bean.HighEventPointBean;
import com.evvono.nd.xyfirecontrolapp.bizHome.fragment.owner.bean.ProjectAlarmStatisticsBean;
import com.evvono.nd.xyfirecontrolapp.bizHome.fragment.owner.presenter.OwnerMainPresenter;
import com.evvono.nd.xyfirecontrolapp.bizHome.fragment.owner.resultBean.ProjectMenuItemBean;
import com.evvono.nd.xyfirecontrolapp.bizHome.fragment.owner.view.IOwnerMainView;
import com.evvono.nd.xyfirecontrolapp.bizInspection.InspectEquipListActivity;
import com.evvono.nd.xyfirecontrolapp.bizInspection.InspectListActivity;
import com.evvono.nd.xyfirecontrolapp.bizInspection.InspectTypeListActivity;
import com.evvono.nd.xyfirecontrolapp.bizInspection.adapter.InspectAdapter;
import com.evvono.nd.xyfirecontrolapp.bizInspection.resultBean.InspectTaskItemBean;
import com.evvono.nd.xyfirecontrolapp.bizMsgCenter.MsgCenterActivity;
import com.evvono.nd.xyfirecontrolapp.bizPrj.ProjectDiagnosisActivity;
import com.evvono.nd.xyfirecontrolapp.bizPrj.resultBean.ProjectInfoBean;
import com.evvono.nd.xyfirecontrolapp.bizReform.ReformDetailsActivity;
import com.evvono.nd.xyfirecontrolapp.bizReform.ReformProjectListActivity;
import com.evvono.nd.xyfirecontrolapp.bizReform.adapter.ReformProjectAdapter;
import com.evvono.nd.xyfirecontrolapp.bizReform.resultBean.ReformListItemBean;
import com.evvono.nd.xyfirecontrolapp.bizSystem.RealAlarmActivity;
import com.evvono.nd.xyfirecontrolapp.bizSystem.SystemListActivity;
import com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean.RealAlarmBean;
import com.evvono.nd.xyfirecontrolapp.bizTrain.TrainDetailsActivity;
import com.evvono.nd.xyfirecontrolapp.bizTrain.TrainListActivity;
import com.evvono.nd.xyfirecontrolapp.bizTrain.adapter.TrainAdapter;
import com.evvono.nd.xyfirecontrolapp.bizTrain.resultBean.TrainListItemBean;
import com.evvono.nd.xyfirecontrolapp.bizVideo.VideoListActivity;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.WorkOrderListActivity;
import com.evvono.nd.xyfirecontrolapp.event.UpdatePushMsgReportEvent;
import com.evvono.nd.xyfirecontrolapp.qrcode.QrCodeRegisterActivity;
import com.evvono.nd.xyfirecontrolapp.util.PopWindowUtils;
import com.evvono.nd.xyfirecontrolapp.util.Utils;
import com.evvono.nd.xyfirecontrolapp.widget.CircularProgressView;
import com.evvono.nd.xyfirecontrolapp.widget.MarqueeView;
import com.evvono.nd.xyfirecontrolapp.widget.ProgressLayout;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OwnerMainFragment extends BaseFragment implements IOwnerMainView {
    /**
     * Request code for the QR registration screen started from the menu. onActivityResult matches
     * it by the literal 1001, so both must change together.
     */
    private static final int TOREGISTER = 1001;
    @BindView(R.id.mainOwner_menu_recycler)
    RecyclerView mainOwner_menu_recycler;
    ProjectMenuAdapter projectMenuAdapter;

    @BindView(R.id.main_ownerPrjScore_layout)
    RelativeLayout main_ownerPrjScore_layout;
    @BindView(R.id.main_ownerPrjScore_pro)
    CircularProgressView main_ownerPrjScore_pro;
    @BindView(R.id.main_ownerPrjScore_txt)
    TextView main_ownerPrjScore_txt;

    /**
     * Built first in initAllMembersView, before initLayout installs listeners that call it, so no
     * listener can fire against a null presenter.
     */
    OwnerMainPresenter ownerMainPresenter;

    @BindView(R.id.owner_main_title_txt)
    TextView owner_main_title_txt;
    /**
     * Stays null until getAllProjectListSuccess runs; the title click checks it, so the project
     * popup can't open before a list has arrived.
     */
    private List<BaseMapBean> projectListMapBeans;

    @BindView(R.id.app_title_companyMsg_img)
    ImageView app_title_companyMsg_btn;
    @BindView(R.id.app_title_companyAdd_img)
    ImageView app_title_companyAdd_btn;
    @BindView(R.id.mainOwner_pro_layout)
    ProgressLayout mainOwner_pro_layout;
    @BindView(R.id.owner_smartRefreshLayout)
    SmartRefreshLayout owner_smartRefreshLayout;
    @BindView(R.id.mainOwner_otherNum_txt)
    TextView mainOwner_otherNum_txt;
    @BindView(R.id.mainOwner_faultNum_txt)
    TextView mainOwner_faultNum_txt;
    @BindView(R.id.mainOwner_alarmNum_txt)
    TextView mainOwner_alarmNum_txt;
    @BindView(R.id.mainOwner_alarmTotal_txt)
    TextView mainOwner_alarmTotal_txt;

    @BindView(R.id.real_alarm_banner)
    MZBannerView real_alarm_banner;
    /**
     * Holds the list last given to the banner, so a page click at position n reads element n of
     * that same list.
     */
    private List<RealAlarmBean> realAlarmBeans;

    /**
     * Static, so one value is shared by every instance of this class and outlives a single view.
     * It starts empty and is set from the first project of the loaded list or the popup choice.
     * Each presenter call and each menu intent reads it.
     */
    public static String projectId = "";
    /**
     * This is compared by substring when the score block is shown and clicked.
     */
    private String projectName = "";

    @BindView(R.id.mainOwner_bottom_recycler)
    RecyclerView mainOwner_bottom_recycler;
    @BindView(R.id.mainOwner_work_title_recycler)
    RecyclerView mainOwner_work_title_recycler;
    @BindView(R.id.mainOwner_bottom_pro_layout)
    ProgressLayout mainOwner_bottom_pro_layout;
    OwnerTabAdapter ownerTabAdapter;
    /**
     * Title of the active tab. It picks the adapter for the bottom list and is passed to
     * getWorkInfo, so the presenter knows which work list to load.
     */
    String selectTitle = "";

    HighEventPointAdapter highEventPointAdapter;
    TrainAdapter trainAdapter;
    InspectAdapter inspectAdapter;
    ReformProjectAdapter reformProjectAdapter;
    FireSafetyAdapter fireSafetyAdapter;

    @BindView(R.id.owner_title_layout)
    RelativeLayout owner_title_layout;

    @BindView(R.id.owner_marqueeView)
    MarqueeView owner_marqueeView;
    @BindView(R.id.owner_scorllmsg_layout)
    LinearLayout owner_scorllmsg_layout;

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        ownerMainPresenter = new OwnerMainPresenter(this, this);

        // Pads the layout for the status bar; the status_bar_view is looked up in mRootView, so
        // this needs the inflated root.
        setStatusBarHight(mRootView.findViewById(R.id.status_bar_view));

        initLayout();

        // The main layout shows a spinner until getOwnerMainMenuSuccess calls showContent. It
        // shows error text instead if the list is empty or showToast is called.
        mainOwner_pro_layout.showProgress();
        //首次加载首页时，加载项目列表
        ownerMainPresenter.getAllProjectList();


    }

    /**
     * EventBus delivers this on the main thread, so the badge TextView can be changed right away.
     * The badge is found in mRootView on every event, not bound as a field.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updatePushMsgReport(UpdatePushMsgReportEvent event) {
        TextView titleAddMsg_txt = mRootView.findViewById(R.id.app_title_companyMsg_txt);
        // The unread count arrives as a string and is compared with "0". For example, "5" shows
        // the badge with the text 5, while "0" hides it and frees its space.
        if (!event.getPushMsgReportBean().getNotReaded().equals("0")) {
            titleAddMsg_txt.setVisibility(View.VISIBLE);
            titleAddMsg_txt.setText(event.getPushMsgReportBean().getNotReaded());
        } else {
            titleAddMsg_txt.setVisibility(View.GONE);
        }
    }


    /**
     * Wires every listener and adapter before any data arrives. The bottom adapters must exist
     * before the initial tab switch at its end.
     */
    private void initLayout() {
        //隐藏头部
        mRootView.findViewById(R.id.bg_head_pc_view).setVisibility(View.GONE);

        // Retries only the first step, the project list. Its success callback then reloads all the
        // other project data.
        mainOwner_pro_layout.setOnErrorClickListener(new ProgressLayout.OnErrorClickListener() {
            @Override
            public void onErrorClick() {
                mainOwner_pro_layout.showProgress();
                ownerMainPresenter.getAllProjectList();
            }
        });

        //功能菜单入口列表
        projectMenuAdapter = new ProjectMenuAdapter(getContext());
        // The menu is a four-column grid. Each item reports a route string, and the listener below
        // maps it to a screen.
        mainOwner_menu_recycler.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mainOwner_menu_recycler.setAdapter(projectMenuAdapter);

        projectMenuAdapter.setOnMenuItemClickListener(new ProjectMenuAdapter.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(String url) {
                // Each known route opens its list screen for the current projectId. A route that
                // is not listed falls to the default toast.
                switch (url) {
                    case "/app/deviceState":
                        Intent intent1 = new Intent(getContext(), SystemListActivity.class);
                        intent1.putExtra("projectId", projectId);
                        startActivity(intent1);
                        break;
                    // The two inspection routes open the same list screen and differ only in the
                    // isMaintenance flag, true here and false for the log route.
                    case "/app/maintenanceInspect":
                        Intent intent2 = new Intent(getContext(), InspectListActivity.class);
                        intent2.putExtra("projectId", projectId);
                        intent2.putExtra("isMaintenance", true);
                        startActivity(intent2);
                        break;
                    case "/app/inspectLog":
                        Intent intent3 = new Intent(getContext(), InspectListActivity.class);
                        intent3.putExtra("projectId", projectId);
                        intent3.putExtra("isMaintenance", false);
                        startActivity(intent3);
                        break;
                    case "/app/alarmLog":
                        Intent intent4 = new Intent(getContext(), AlarmRecordListActivity.class);
                        intent4.putExtra("projectId", projectId);
                        startActivity(intent4);
                        break;
                    case "/app/workOrder":
                        Intent intent5 = new Intent(getContext(), WorkOrderListActivity.class);
                        intent5.putExtra("projectId", projectId);
                        startActivity(intent5);
                        break;
                    case "/app/trainDrill":
                        Intent intent6 = new Intent(getContext(), TrainListActivity.class);
                        intent6.putExtra("projectId", projectId);
                        startActivity(intent6);
                        break;
                    case "/app/hiddenDranger":
                        Intent intent7 = new Intent(getContext(), ReformProjectListActivity.class);
                        intent7.putExtra("projectId", projectId);
                        startActivity(intent7);
                        break;
                    case "/app/videoMonitor":
                        Intent intent10 = new Intent(getContext(), VideoListActivity.class);
                        intent10.putExtra("projectId", projectId);
                        startActivity(intent10);
                        break;
                    // The only menu entry started for a result. A RESULT_OK reply under TOREGISTER
                    // makes onActivityResult trigger a pull-to-refresh.
                    case "/app/inspectReg":
                        Intent intent8 = new Intent(getContext(), QrCodeRegisterActivity.class);
                        intent8.putExtra("projectId", projectId);
                        startActivityForResult(intent8, TOREGISTER);
                        break;
                    case "/app/fireInspect":
                        Intent intent9 = new Intent(getContext(), FireSafetyListActivity.class);
                        intent9.putExtra("projectId", projectId);
                        startActivity(intent9);
                        break;
                    // Any route string not matched above shows a fixed toast and opens nothing.
                    default:
                        Utils.shortToast("功能开发中!");
                        break;
                }
            }


        });

        // Pull-to-refresh re-requests the role (which chains to the menu), the real-time alarms
        // and the project info. It does not reload the alarm statistics or the bottom work list.
        owner_smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                ownerMainPresenter.getUserInProjectRole(projectId);
                //实时报警列表
                ownerMainPresenter.getRealAlarmTagList(projectId);
                ownerMainPresenter.getProjectInfo(projectId);
            }
        });

        //实时报警的轮播
        real_alarm_banner.setDelayedTime(5000);
        // Pages rotate every 5000 ms. These two drawables mark the current page and the other
        // pages.
        real_alarm_banner.setIndicatorRes(R.drawable.shape_indicator_unselect, R.drawable.icon_indicator_select);
        real_alarm_banner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
                // Reads the project id from the alarm item itself, not from the static projectId,
                // so the detail screen opens for the alarm's own project.
                RealAlarmBean realAlarmBean = realAlarmBeans.get(position);
                Intent intent = new Intent(getContext(), RealAlarmActivity.class);
                intent.putExtra("projectId", realAlarmBean.getProjectId());
                // Builds a one-element list holding the item's art value turned into a string with
                // + "". For example, an art of 3 gives ["3"].
                intent.putExtra("eventTypes", new ArrayList<String>() {
                    {
                        add(realAlarmBean.getArt() + "");
                    }
                });
                startActivity(intent);
            }
        });

        //Tab切换
        ownerTabAdapter = new OwnerTabAdapter(getContext());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mainOwner_work_title_recycler.setLayoutManager(linearLayoutManager);
        mainOwner_work_title_recycler.setAdapter(ownerTabAdapter);
        // A tab click stores the title, swaps the bottom adapter and reloads the work list. A
        // title outside the five cases keeps the previous adapter but still requests work info for
        // that title.
        ownerTabAdapter.setOnItemClickListener(new OwnerTabAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, String title) {
                selectTitle = title;
                switch (title) {
                    case "本月事件高发点前10":
                        mainOwner_bottom_recycler.setAdapter(highEventPointAdapter);
                        break;
                    case "防火检查":
                        mainOwner_bottom_recycler.setAdapter(fireSafetyAdapter);
                        break;
                    case "隐患整改":
                        mainOwner_bottom_recycler.setAdapter(reformProjectAdapter);
                        break;
                    case "巡检任务":
                        mainOwner_bottom_recycler.setAdapter(inspectAdapter);
                        break;
                    case "培训演练":
                        mainOwner_bottom_recycler.setAdapter(trainAdapter);
                        break;
                }
                // Called after the adapter swap, so the list that comes back fills the adapter now
                // attached.
                getProgressWorkInfo();
            }
        });

        //点击重新加载的时候，重新获取数据
        mainOwner_bottom_pro_layout.setOnErrorClickListener(new ProgressLayout.OnErrorClickListener() {
            @Override
            public void onErrorClick() {
                // Retries with whatever selectTitle and projectId are current, so a retry after
                // switching tabs loads the new tab.
                getProgressWorkInfo();
            }
        });

        //事件高发点前10
        mainOwner_bottom_recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // The second argument is the text this adapter shows when its list is empty. The other
        // bottom adapters get the same kind of message plus a boolean flag.
        highEventPointAdapter = new HighEventPointAdapter(getContext(), "本月无报警/故障事件");

        //巡检任务列表
        inspectAdapter = new InspectAdapter(getContext(), "暂无未完成的工作任务", true);
        inspectAdapter.setOnItemClickListener(new InspectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String id, String name, int inspectionMode) {
                // Only inspection mode 20 opens the equipment list; every other mode opens the type
                // list.
                if (inspectionMode != 20) {
                    Intent intent = new Intent(getContext(), InspectTypeListActivity.class);
                    intent.putExtra("inspectTaskId", id);
                    intent.putExtra("isMaintenance", false);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getContext(), InspectEquipListActivity.class);
                    intent.putExtra("inspectTaskId", id);
                    intent.putExtra("isMaintenance", false);
                    startActivity(intent);
                }


            }
        });
        inspectAdapter.setOnMoreViewClickListener(new InspectAdapter.OnMoreViewClickListener() {
            @Override
            public void onMoreViewClick() {
                // The "more" links of the four task lists start their list screens without a
                // projectId extra, unlike the grid menu entries.
                Intent intent = new Intent(getContext(), InspectListActivity.class);
                intent.putExtra("isMaintenance", false);

                startActivity(intent);
            }
        });

        //隐患整改列表
        reformProjectAdapter = new ReformProjectAdapter(getContext(), "暂无未完成的工作任务", true);
        // Hazard-rectification items open their detail screen by the item id under the reformId
        // key.
        reformProjectAdapter.setOnItemClickListener(new ReformProjectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String itemId) {
                Intent intent = new Intent(getContext(), ReformDetailsActivity.class);
                intent.putExtra("reformId", itemId);
                startActivity(intent);
            }
        });
        // Opens the full hazard list without passing the current project.
        reformProjectAdapter.setOnMoreViewClickListener(new ReformProjectAdapter.OnMoreViewClickListener() {
            @Override
            public void onMoreViewClick() {
                Intent intent = new Intent(getContext(), ReformProjectListActivity.class);
                startActivity(intent);
            }
        });

        //防火检查列表
        fireSafetyAdapter = new FireSafetyAdapter(getContext(), "暂无未完成的工作任务", true);
        // Fire-check items pass their id under the extra key fireSafetId; the receiving screen
        // must read that exact spelling.
        fireSafetyAdapter.setOnItemClickListener(new FireSafetyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String id) {
                Intent intent = new Intent(getContext(), FireSafetyDetailsActivity.class);
                intent.putExtra("fireSafetId", id);
                startActivity(intent);
            }
        });
        // Opens the full fire-check list without passing the current project.
        fireSafetyAdapter.setOnMoreViewClickListener(new FireSafetyAdapter.OnMoreViewClickListener() {
            @Override
            public void onMoreViewClick() {
                Intent intent = new Intent(getContext(), FireSafetyListActivity.class);
                startActivity(intent);
            }
        });

        //培训演练
        trainAdapter = new TrainAdapter(getContext(), "暂无未完成的工作任务", true);
        // Training items open their detail screen by id under the trainId key.
        trainAdapter.setOnItemClickListener(new TrainAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String id) {
                Intent intent = new Intent(getContext(), TrainDetailsActivity.class);
                intent.putExtra("trainId", id);
                startActivity(intent);
            }
        });
        // Opens the full training list without passing the current project.
        trainAdapter.setOnMoreViewClickListener(new TrainAdapter.OnMoreViewClickListener() {
            @Override
            public void onMoreViewClick() {
                Intent intent = new Intent(getContext(), TrainListActivity.class);
                startActivity(intent);
            }
        });

        // Takes the tab adapter's initial selection so the bottom list matches the highlighted tab
        // before any click. It runs after all five adapters are built, so the switch never
        // attaches a null adapter.
        selectTitle = ownerTabAdapter.getSelectTitle();
        switch (selectTitle) {
            case "本月事件高发点前10":
                mainOwner_bottom_recycler.setAdapter(highEventPointAdapter);
                break;
            case "防火检查":
                mainOwner_bottom_recycler.setAdapter(fireSafetyAdapter);
                break;
            case "隐患整改":
                mainOwner_bottom_recycler.setAdapter(reformProjectAdapter);
                break;
            case "巡检任务":
                mainOwner_bottom_recycler.setAdapter(inspectAdapter);
                break;
            case "培训演练":
                mainOwner_bottom_recycler.setAdapter(trainAdapter);
                break;
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_owner_main;
    }

    /**
     * 获取Tab的列表
     */
    public void getProgressWorkInfo() {
        // Sizes the bottom progress layout before showing the spinner. The work-list success
        // callbacks restore that height once content arrives.
        Utils.setProgressLayoutHeight(getActivity(), mainOwner_bottom_pro_layout);
        mainOwner_bottom_pro_layout.showProgress();
        // Unlike getProjectData, this path shows the bottom spinner first, so a tab change or
        // retry gives visible loading feedback.
        ownerMainPresenter.getWorkInfo(selectTitle, projectId);
    }

    @OnClick({R.id.app_title_companyAdd_img, R.id.mainOwner_alarmTotal_txt, R.id.mainOwner_alarmNum_layout,
            R.id.mainOwner_faultNum_layout, R.id.mainOwner_otherNum_layout, R.id.main_ownerPrjScore_layout,
            R.id.owner_main_title_txt, R.id.app_title_companyMsg_img})
    public void onClick(View view) {
        // Dispatches every view bound in the @OnClick list above by its resource id.
        switch (view.getId()) {
            case R.id.owner_main_title_txt:
                // The guard skips the popup until the project list has loaded.
                if (projectListMapBeans != null) {
                    // Passes the current projectId so the popup can relate its entries to the
                    // project now selected.
                    PopWindowUtils.showScreenSinglePopWindow(getContext(), owner_title_layout, projectListMapBeans, projectId, new PopWindowUtils.OnPopWindowSingleChoiceListener() {
                        @Override
                        public void onChoiceClick(BaseMapBean filtrateMap) {
                            // Updates the title, id and name together before reloading, because
                            // getProjectData and the score checks read these fields.
                            owner_main_title_txt.setText(filtrateMap.getValue());
                            projectId = filtrateMap.getKey();
                            projectName = filtrateMap.getValue();
                            // Reloads everything for the new project except the project list
                            // itself.
                            getProjectData();

                        }
                    });
                }
                break;
            case R.id.event_statistics_card:
                Intent intent = new Intent(getContext(), AlarmRecordListActivity.class);
                intent.putExtra("projectId", projectId);
                startActivity(intent);
                break;
            // The total counter opens the real-time alarm screen without an eventTypes filter. The
            // three counters below each pass a fixed list of type codes.
            case R.id.mainOwner_alarmTotal_txt:
                Intent intent1 = new Intent(getContext(), RealAlarmActivity.class);
                intent1.putExtra("projectId", projectId);
                startActivity(intent1);
                break;
            case R.id.mainOwner_alarmNum_layout:
                Intent intent2 = new Intent(getContext(), RealAlarmActivity.class);
                intent2.putExtra("projectId", projectId);
                // Passes a one-element event-type list for the alarm counter; the fault counter
                // below uses its own single code.
                intent2.putExtra("eventTypes", new ArrayList<String>() {
                    {
                        add("3");
                    }
                });
                startActivity(intent2);

                break;
            case R.id.mainOwner_faultNum_layout:
                Intent intent3 = new Intent(getContext(), RealAlarmActivity.class);
                intent3.putExtra("projectId", projectId);
                intent3.putExtra("eventTypes", new ArrayList<String>() {
                    {
                        add("4");
                    }
                });
                startActivity(intent3);
                break;

            case R.id.mainOwner_otherNum_layout:
                Intent intent4 = new Intent(getContext(), RealAlarmActivity.class);
                intent4.putExtra("projectId", projectId);
                // The "other" counter passes a list of several type codes at once to the real-time
                // alarm screen.
                intent4.putExtra("eventTypes", new ArrayList<String>() {
                    {
                        add("1");
                        add("2");
                        add("2");
                        add("5");
                        add("6");
                        add("10");
                    }
                });
                startActivity(intent4);
                break;
            case R.id.app_title_companyAdd_img:
                // Shows a bottom menu built by Utils with only the context; no project id is
                // passed to it.
                Utils.showOwnerBottomMenu(getContext());
                break;
            case R.id.app_title_companyMsg_img:
                //消息推送列表
                Intent intent5 = new Intent(getContext(), MsgCenterActivity.class);
                startActivity(intent5);
                break;
            case R.id.main_ownerPrjScore_layout:
                // The score block opens the diagnosis screen only when projectName contains this
                // fixed name. For any other project a click does nothing.
                if (projectName.contains("册亨县人民医院")) {
                    Intent intent6 = new Intent(getContext(), ProjectDiagnosisActivity.class);
                    intent6.putExtra("projectId", projectId);
                    intent6.putExtra("projectName", projectName);
                    startActivity(intent6);
                }
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled registration, are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // 1001 is TOREGISTER. autoRefresh starts the refresh animation and runs the
                // OnRefreshListener set in initLayout.
                case 1001:
                    owner_smartRefreshLayout.autoRefresh();
                    break;
            }
        }
    }

    @Override
    public void getAllProjectListSuccess(List<BaseMapBean> projectListMapBeans) {
        // Kept for the title popup, which offers these same entries as choices.
        this.projectListMapBeans = projectListMapBeans;
        // Needs a non-empty list, since get(0) throws on an empty one. The first entry becomes the
        // current project for the title, id and name.
        owner_main_title_txt.setText(projectListMapBeans.get(0).getValue());
        projectId = projectListMapBeans.get(0).getKey();
        projectName = projectListMapBeans.get(0).getValue();

        // Starts the loads that depend on a valid projectId, so it must come after the id is set
        // from the list.
        getProjectData();
    }

    /**
     * 获取项目数据
     */
    public void getProjectData() {
        // Starts five independent requests for the same project. Their callbacks can return in any
        // order, and each one touches only its own widgets.
        ownerMainPresenter.getProjectInfo(projectId);
        ownerMainPresenter.getUserInProjectRole(projectId);
        ownerMainPresenter.getProjetcSystemAlarmStatistics(projectId);
        ownerMainPresenter.getRealAlarmTagList(projectId);
        ownerMainPresenter.getWorkInfo(selectTitle, projectId);
    }

    @Override
    public void getAllProjectListEmpty() {
        // Shows the project-empty message in the main progress layout, replacing its spinner.
        mainOwner_pro_layout.showErrorText(getResources().getString(R.string.projectEmpty));
    }

    @Override
    public void getUserInProjectRoleSuccess() {
        // The menu is requested only after the role call succeeds, so the grid and main content
        // appear only after both have worked.
        ownerMainPresenter.getOwnerMainMenuList();
    }

    @Override
    public void getOwnerMainMenuSuccess(List<ProjectMenuItemBean> projectMenuItemBeans) {
        // The main spinner gives way to content here, at the end of the role-then-menu chain, not
        // after the project list loads.
        mainOwner_pro_layout.showContent();
        // Ends the pull-to-refresh animation. Only this callback in the shown code does so, so the
        // animation ends only when the menu reload succeeds.
        owner_smartRefreshLayout.finishRefresh();
        projectMenuAdapter.updataList(projectMenuItemBeans);
    }

    @Override
    public void getProjectInfoSuccess(ProjectInfoBean projectInfoBean) {
        // Same fixed-name check as the click handler. For other projects the score widgets keep
        // whatever they showed before.
        if (projectName.contains("册亨县人民医院")) {
            // The score comes from the stored integer under the key "mainScore". It fills both the
            // circular progress and the text, so a stored 87 shows as 87 in each.
            main_ownerPrjScore_pro.setProgress(preferences.getInt("mainScore"));
            main_ownerPrjScore_txt.setText(preferences.getInt("mainScore") + "");
        }
    }

    @Override
    public void getProjectInfoFail() {

    }

    @Override
    public void getProjectAlarmStatisticsSuccess(ProjectAlarmStatisticsBean projectAlarmStatisticsBean) {
        mainOwner_alarmTotal_txt.setText(projectAlarmStatisticsBean.getAlarmTotal());
        mainOwner_alarmNum_txt.setText(projectAlarmStatisticsBean.getAlarmCount());
        mainOwner_faultNum_txt.setText(projectAlarmStatisticsBean.getFaultCount());
        mainOwner_otherNum_txt.setText(projectAlarmStatisticsBean.getOthersCount());
    }

    @Override
    public void getProjectAlarmStatisticsFial() {
        // On failure all four counters show "-", so counts from an earlier project are not left on
        // screen.
        mainOwner_alarmTotal_txt.setText("-");
        mainOwner_alarmNum_txt.setText("-");
        mainOwner_faultNum_txt.setText("-");
        mainOwner_otherNum_txt.setText("-");
    }

    @Override
    public void getHighEventPointTop10Success(List<HighEventPointBean> highEventPointBeans) {
        // Each work-list success swaps the bottom spinner for content, fills its adapter and
        // restores the layout height changed in getProgressWorkInfo.
        mainOwner_bottom_pro_layout.showContent();
        highEventPointAdapter.update(highEventPointBeans);
        // Undoes Utils.setProgressLayoutHeight so the loaded list sets its own height.
        Utils.restoreProgressLayoutHeight(mainOwner_bottom_pro_layout);
    }

    @Override
    public void getProjectRealAlarmSuccess(List<RealAlarmBean> realAlarmBeans) {
        // Stored before setPages so a page click indexes the same list the banner shows.
        this.realAlarmBeans = realAlarmBeans;
        // An empty list hides the banner instead of showing an empty carousel.
        if (realAlarmBeans.size() > 0) {
            real_alarm_banner.setVisibility(View.VISIBLE);
            real_alarm_banner.setPages(realAlarmBeans, new MZHolderCreator<BannerViewHolder>() {
                @Override
                public BannerViewHolder createViewHolder() {
                    return new BannerViewHolder();
                }
            });
        } else {
            // Hidden so no stale pages from an earlier project stay visible or clickable.
            real_alarm_banner.setVisibility(View.GONE);
        }
    }

    @Override
    public void getProjectRealAlarmFail() {
        // Hides the banner; realAlarmBeans keeps its old value, but with the banner gone no page
        // click can reach it.
        real_alarm_banner.setVisibility(View.GONE);
    }

    @Override
    public void getInspectTaskListSuccess(List<InspectTaskItemBean> inspectTaskItemBeans) {
        mainOwner_bottom_pro_layout.showContent();
        inspectAdapter.update(inspectTaskItemBeans);
        Utils.restoreProgressLayoutHeight(mainOwner_bottom_pro_layout);

    }

    @Override
    public void getReformListSuccess(List<ReformListItemBean> reformListItemBeans) {
        mainOwner_bottom_pro_layout.showContent();
        reformProjectAdapter.update(reformListItemBeans);
        Utils.restoreProgressLayoutHeight(mainOwner_bottom_pro_layout);
    }

    @Override
    public void getFireSafetyListSuccess(List<FireSafetyItemBean> fireSafetyItemBeans) {
        mainOwner_bottom_pro_layout.showContent();
        fireSafetyAdapter.update(fireSafetyItemBeans);
        Utils.restoreProgressLayoutHeight(mainOwner_bottom_pro_layout);

    }

    @Override
    public void getTrainListSuccess(List<TrainListItemBean> trainListItemBeans) {
        mainOwner_bottom_pro_layout.showContent();
        trainAdapter.update(trainListItemBeans);
        Utils.restoreProgressLayoutHeight(mainOwner_bottom_pro_layout);

    }

    @Override
    public void getWorkInfoFail(String Msg) {
        // Shows the failure message inside the bottom area only. Tapping it calls
        // getProgressWorkInfo again for the current tab.
        mainOwner_bottom_pro_layout.showErrorText(Msg);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showToast(String message) {
        // Messages from the presenter go to the main progress layout as error text, not a toast,
        // so they replace the main content until a retry succeeds.
        mainOwner_pro_layout.showErrorText(message);
    }
}
