/*
 * Shows the message center as a horizontal title strip above a ViewPager of message pages and
 * keeps the two in step. onCreate creates the presenter and builds the title bar and layout. Each
 * onResume asks the presenter for the push message report, whose result arrives in
 * getPushMsgReportSuccess and refills the title strip. A tap on a title moves the pager, and a
 * page change marks the matching title and scrolls it into view.
 */
package com.evvono.nd.xyfirecontrolapp.bizMsgCenter;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.base.BaseFragmentActivity;
import com.evvono.nd.xyfirecontrolapp.bizHome.requestBean.PushMsgReportBean;
import com.evvono.nd.xyfirecontrolapp.bizMsgCenter.adapter.MsgCenterAdapter;
import com.evvono.nd.xyfirecontrolapp.bizMsgCenter.adapter.MsgCenterFragmentAdapter;
import com.evvono.nd.xyfirecontrolapp.bizMsgCenter.presenter.MsgCenterPresenter;
import com.evvono.nd.xyfirecontrolapp.bizMsgCenter.view.IMsgCenterView;

import java.util.List;

// 消息中心界面
public class MsgCenterActivity extends BaseFragmentActivity implements IMsgCenterView{

    @BindView(R.id.msg_title_recycler)
    RecyclerView msg_title_recycler;
    @BindView(R.id.msg_viewPage)
    ViewPager msg_viewPage;

    MsgCenterAdapter msgCenterAdapter;
    MsgCenterFragmentAdapter msgCenterFragmentAdapter;
    FragmentManager fragmentManager;
    MsgCenterPresenter msgCenterPresenter;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_msg_center;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created here because onResume, which always runs after onCreate, calls
        // it.
        msgCenterPresenter = new MsgCenterPresenter(this, this);
        initTitle();
        initLayout();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so the title data is reloaded each time the screen comes back
        // to the front, not only on first launch.
        msgCenterPresenter.getPushMsgReport();
    }

    private void initTitle(){
        setStatusBarHight(findViewById(R.id.status_bar_view));
        findViewById(R.id.app_title_left_btn).setOnClickListener(view -> finish());
        ((TextView)findViewById(R.id.app_title_txt)).setText("消息中心");
    }

    private void initLayout() {
        // 构建消息标题
        msgCenterAdapter = new MsgCenterAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        msg_title_recycler.setLayoutManager(linearLayoutManager);
        msg_title_recycler.setAdapter(msgCenterAdapter);
        // A tap only selects the page; the title highlight is then set through onPageSelected,
        // which ViewPager fires when setCurrentItem changes the page.
        msgCenterAdapter.setOnItemClickListener(position -> {
            msg_viewPage.setCurrentItem(position);
            msg_title_recycler.scrollToPosition(position);
        });

        // 构建消息内容展示
        msgCenterFragmentAdapter = new MsgCenterFragmentAdapter(getSupportFragmentManager());
        msg_viewPage.setAdapter(msgCenterFragmentAdapter);
        // Keeps up to four pages on each side of the current one built, so switching between
        // nearby tabs does not recreate them.
        msg_viewPage.setOffscreenPageLimit(4);
        msg_viewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the title strip's selected index equal to the pager page, whether the
                // change came from a swipe or from a title tap.
                msgCenterAdapter.setIndex(position);
                msg_title_recycler.scrollToPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void getPushMsgReportSuccess(List<PushMsgReportBean> pushMsgReportBeanList) {
        // Refreshes only the title strip with the report list; the pager pages are not touched
        // here.
        msgCenterAdapter.updateData(pushMsgReportBeanList);
    }
}
