/*
 * Company-side home screen: a ViewPager of fragments from MainCompanyFragmentAdapter, kept in step
 * with a bottom tab bar, plus routing of push messages to detail screens. onCreate builds the
 * presenter and wires the pager and bar in initLayout. Then checkPushMsg opens a detail screen
 * when the launching Intent carries a "pushMsg" extra. Each onResume asks the presenter for the
 * push report, which returns through getPushMsgReportSuccess and is rebroadcast on EventBus.
 * EventBus subscribers let other parts switch the pager to its second page or hand over a tapped
 * push message.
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
import com.evvono.nd.xyfirecontrolapp.bizHome.adapter.MainCompanyFragmentAdapter;
import com.evvono.nd.xyfirecontrolapp.bizHome.presenter.MainCompanyPresenter;
import com.evvono.nd.xyfirecontrolapp.bizHome.requestBean.PushMsgReportBean;
import com.evvono.nd.xyfirecontrolapp.bizHome.resultBean.PushMsgBean;
import com.evvono.nd.xyfirecontrolapp.bizHome.view.IMainPushView;
import com.evvono.nd.xyfirecontrolapp.bizInspection.InspectTypeListActivity;
import com.evvono.nd.xyfirecontrolapp.bizMsgCenter.util.PushMsgUtils;
import com.evvono.nd.xyfirecontrolapp.bizReform.ReformDetailsActivity;
import com.evvono.nd.xyfirecontrolapp.bizSystem.SystemListActivity;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.WorkOrderDetailsActivity;
import com.evvono.nd.xyfirecontrolapp.event.PushMsgEvent;
import com.evvono.nd.xyfirecontrolapp.event.ToProjectListEvent;
import com.evvono.nd.xyfirecontrolapp.event.UpdatePushMsgReportEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainCompanyActivity extends BaseFragmentActivity implements IMainPushView {

    @BindView(R.id.company_home_vPage)
    ViewPager company_home_vPage;
    @BindView(R.id.mainCompany_bottomBar_layout)
    BottomBarLayout mainCompany_bottomBar_layout;

    MainCompanyFragmentAdapter mainCompanyFragmentAdapter;

    FragmentManager fragmentManager;
    MainCompanyPresenter mainCompanyPresenter;
    /**
     * Holds the latest push message, taken from the launch Intent or from a PushMsgEvent; it is
     * read only right after it is set.
     */
    PushMsgBean msgBean = null;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_main_company;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is passed as both constructor arguments, and presenter results such as
        // getPushMsgReportSuccess return to this instance.
        mainCompanyPresenter = new MainCompanyPresenter(this, this);
        fragmentManager = getSupportFragmentManager();
        initLayout();
        // The home pages are set up before any detail screen is started over them, so going back
        // from that screen lands on a ready pager.
        checkPushMsg();
    }

    /*
     * 如果是点击通知栏消息进来的MsgBean对象将保存到Intent里面
     * */
    private void checkPushMsg() {
        if (getIntent().hasExtra("pushMsg")) {
            msgBean = (PushMsgBean) getIntent().getSerializableExtra("pushMsg");
            // Routing depends only on the push data type. For example, 40 opens
            // InspectTypeListActivity with isMaintenance true and 50 opens the same screen with
            // false. Type 90 sends the project id instead of the business id. Any type with no
            // matching case starts nothing, and the home screen stays shown.
            switch (msgBean.getPushDataType()) {
                case 10://工单
                    Intent intent = new Intent(MainCompanyActivity.this, WorkOrderDetailsActivity.class);
                    intent.putExtra("workOrderId", msgBean.getBusinessId());
                    startActivity(intent);
                    break;
                case 20://消防安全
                    intent = new Intent(MainCompanyActivity.this, FireSafetyDetailsActivity.class);
                    intent.putExtra("fireSafetId", msgBean.getBusinessId());
                    startActivity(intent);
                    break;
                case 30://整改
                    intent = new Intent(MainCompanyActivity.this, ReformDetailsActivity.class);
                    intent.putExtra("reformId", msgBean.getBusinessId());
                    startActivity(intent);
                    break;
                case 40://保养巡检
                    intent = new Intent(MainCompanyActivity.this, InspectTypeListActivity.class);
                    intent.putExtra("inspectTaskId", msgBean.getBusinessId());
                    intent.putExtra("isMaintenance", true);
                    startActivity(intent);
                    break;
                case 50://绩效巡检
                    intent = new Intent(MainCompanyActivity.this, InspectTypeListActivity.class);
                    intent.putExtra("inspectTaskId", msgBean.getBusinessId());
                    intent.putExtra("isMaintenance", false);
                    startActivity(intent);
                    break;
                case 90://系统点位
                    intent = new Intent(MainCompanyActivity.this, SystemListActivity.class);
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPushMsg(PushMsgEvent pushMsgEvent) {
        msgBean = pushMsgEvent.getPushMsgBean();
        PushMsgUtils.onPushMsgClick(this, msgBean);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the push report every time the activity comes to the foreground, including
        // right after onCreate.
        mainCompanyPresenter.getPushMsgReport();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toProjectList(ToProjectListEvent event) {
        // Index 1 is the pager's second page. The page-change listener then moves the bottom bar
        // to the same tab.
        company_home_vPage.setCurrentItem(1);
    }

    private void initLayout() {
        mainCompanyFragmentAdapter = new MainCompanyFragmentAdapter(getSupportFragmentManager());
        company_home_vPage.setAdapter(mainCompanyFragmentAdapter);
        // Keeps up to four pages on each side of the current one alive, so switching tabs does not
        // rebuild those fragments.
        company_home_vPage.setOffscreenPageLimit(4);
        company_home_vPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // A swipe on the pager selects the matching bottom tab.
                mainCompany_bottomBar_layout.setCurrentItem(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        mainCompany_bottomBar_layout.setOnItemSelectedListener(new BottomBarLayout.OnItemSelectedListener() {
            @Override
            public void onItemSelected(BottomBarItem bottomBarItem, int previousPosition, int currentPosition) {
                // A tap on a tab moves the pager; together with the page listener, this keeps both
                // widgets on the same index in either direction.
                company_home_vPage.setCurrentItem(currentPosition);
            }
        });
        mainCompany_bottomBar_layout.setViewPager(company_home_vPage);
        mainCompany_bottomBar_layout.setSmoothScroll(true);
    }

    @Override
    public void getPushMsgReportSuccess(List<PushMsgReportBean> result) {
        // Only the first bean whose pushLogCategory is 0 is posted, and later matches are ignored.
        // An empty list, or one with no category 0 entry, posts nothing.
        for (PushMsgReportBean bean : result) {
            if (bean.getPushLogCategory() == 0) {
                EventBus.getDefault().post(new UpdatePushMsgReportEvent(bean));
                break;
            }
        }
    }
}
