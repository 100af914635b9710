/*
 * Owner-side home screen: a ViewPager of fragments from MainOwnerFragmentAdapter, kept in step
 * with a bottom tab bar, plus routing of push messages to detail screens. onCreate builds
 * MainOwnerPresenter and wires the pager and bar in initLayout. Then checkPushMsg opens a detail
 * screen if the launching Intent has a "pushMsg" extra. Each onResume requests the push report,
 * whose first category-0 entry is rebroadcast on EventBus from getPushMsgReportSuccess. EventBus
 * subscribers jump the pager to its second page or route a tapped push message.
 */
package com.evvono.nd.xyfirecontrolapp.bizHome;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.chaychan.library.BottomBarItem;
import com.chaychan.library.BottomBarLayout;
import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.base.BaseFragmentActivity;
import com.evvono.nd.xyfirecontrolapp.bizFireSafety.FireSafetyDetailsActivity;
import com.evvono.nd.xyfirecontrolapp.bizHome.adapter.MainOwnerFragmentAdapter;
import com.evvono.nd.xyfirecontrolapp.bizHome.presenter.MainOwnerPresenter;
import com.evvono.nd.xyfirecontrolapp.bizHome.requestBean.PushMsgReportBean;
import com.evvono.nd.xyfirecontrolapp.bizHome.resultBean.PushMsgBean;
import com.evvono.nd.xyfirecontrolapp.bizHome.view.IMainPushView;
import com.evvono.nd.xyfirecontrolapp.bizInspection.InspectTypeListActivity;
import com.evvono.nd.xyfirecontrolapp.bizMsgCenter.util.PushMsgUtils;
import com.evvono.nd.xyfirecontrolapp.bizReform.ReformDetailsActivity;
import com.evvono.nd.xyfirecontrolapp.bizSystem.SystemListActivity;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.WorkOrderDetailsActivity;
import com.evvono.nd.xyfirecontrolapp.event.PushMsgEvent;
import com.evvono.nd.xyfirecontrolapp.event.ToOwnerWorkEvent;
import com.evvono.nd.xyfirecontrolapp.event.UpdatePushMsgReportEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainOwnerActivity extends BaseFragmentActivity implements IMainPushView {
    @BindView(R.id.owner_home_vPage)
    ViewPager owner_home_vPage;
    @BindView(R.id.mainOwner_bottomBar_layout)
    BottomBarLayout mainOwner_bottomBar_layout;

    MainOwnerFragmentAdapter mainOwnerFragmentAdapter;

    FragmentManager fragmentManager;
    MainOwnerPresenter mainOwnerPresenter;
    /**
     * Latest push message, set from the launch Intent or a PushMsgEvent and read only immediately
     * afterwards.
     */
    PushMsgBean msgBean = null;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_main_owner;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity serves as both constructor arguments, so presenter results come back
        // through IMainPushView on this instance.
        mainOwnerPresenter = new MainOwnerPresenter(this, this);
        fragmentManager = getSupportFragmentManager();
        initLayout();
        // The pager is prepared before any detail screen is launched on top, so going back shows a
        // working home screen.
        checkPushMsg();
    }

    /*
     * 如果是点击通知栏消息进来的MsgBean对象将保存到Intent里面
     * */
    private void checkPushMsg() {
        if (getIntent().hasExtra("pushMsg")) {
            msgBean = (PushMsgBean) getIntent().getSerializableExtra("pushMsg");
            // Chooses the target screen from the push data type. For example, 10 opens
            // WorkOrderDetailsActivity with the business id, and 90 opens SystemListActivity with
            // the project id. Types 40 and 50 both open InspectTypeListActivity and differ only in
            // isMaintenance. Unlisted types start nothing.
            switch (msgBean.getPushDataType()) {
                case 10://工单
                    Intent intent = new Intent(MainOwnerActivity.this, WorkOrderDetailsActivity.class);
                    intent.putExtra("workOrderId", msgBean.getBusinessId());
                    startActivity(intent);
                    break;
                case 20://消防安全
                    intent = new Intent(MainOwnerActivity.this, FireSafetyDetailsActivity.class);
                    intent.putExtra("fireSafetId", msgBean.getBusinessId());
                    startActivity(intent);
                    break;
                case 30://整改
                    intent = new Intent(MainOwnerActivity.this, ReformDetailsActivity.class);
                    intent.putExtra("reformId", msgBean.getBusinessId());
                    startActivity(intent);
                    break;
                case 40://保养巡检
                    intent = new Intent(MainOwnerActivity.this, InspectTypeListActivity.class);
                    intent.putExtra("inspectTaskId", msgBean.getBusinessId());
                    intent.putExtra("isMaintenance", true);
                    startActivity(intent);
                    break;
                case 50://绩效巡检
                    intent = new Intent(MainOwnerActivity.this, InspectTypeListActivity.class);
                    intent.putExtra("inspectTaskId", msgBean.getBusinessId());
                    intent.putExtra("isMaintenance", false);
                    startActivity(intent);
                    break;
                case 90://系统点位
                    intent = new Intent(MainOwnerActivity.this, SystemListActivity.class);
                    intent.putExtra("projectId", msgBean.getProjectId());
                    startActivity(intent);
                    break;
            }
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, including first start, so the pushed report
        // stays current.
        mainOwnerPresenter.getPushMsgReport();
    }

    private void initLayout() {
        mainOwnerFragmentAdapter = new MainOwnerFragmentAdapter(getSupportFragmentManager());
        owner_home_vPage.setAdapter(mainOwnerFragmentAdapter);
        // Retains up to four pages on either side of the current one, so their fragments survive
        // tab switches.
        owner_home_vPage.setOffscreenPageLimit(4);
        owner_home_vPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // A swipe on the pager updates the selected bottom tab.
                mainOwner_bottomBar_layout.setCurrentItem(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        mainOwner_bottomBar_layout.setOnItemSelectedListener(new BottomBarLayout.OnItemSelectedListener() {
            @Override
            public void onItemSelected(BottomBarItem bottomBarItem, int previousPosition, int currentPosition) {
                // A tap on a tab moves the pager, and the page listener keeps the two in step the
                // other way.
                owner_home_vPage.setCurrentItem(currentPosition);
            }
        });
        mainOwner_bottomBar_layout.setViewPager(owner_home_vPage);
        mainOwner_bottomBar_layout.setSmoothScroll(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toOwnerWork(ToOwnerWorkEvent event) {
        // Jumps to the pager's second page, and the page listener updates the bottom bar to match.
        owner_home_vPage.setCurrentItem(1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPushMsg(PushMsgEvent pushMsgEvent) {
        msgBean = pushMsgEvent.getPushMsgBean();
        PushMsgUtils.onPushMsgClick(this, msgBean);
    }


    @Override
    public void getPushMsgReportSuccess(List<PushMsgReportBean> result) {
        // Posts at most one event: the first bean with pushLogCategory 0. An empty list or one
        // with no such entry posts nothing.
        for (PushMsgReportBean bean : result) {
            if (bean.getPushLogCategory() == 0) {
                EventBus.getDefault().post(new UpdatePushMsgReportEvent(bean));
                break;
            }
        }

    }
}
