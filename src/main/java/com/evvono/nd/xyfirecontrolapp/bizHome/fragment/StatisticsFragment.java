/*
 * Shows the statistics page: a four-column grid of titles above a pager of statistic pages, kept
 * in step in both directions. Tapping a title moves the pager to that position, and each page
 * change tells the title adapter which item to mark selected. The title bar and the EventBus
 * unread badge work as on the mine page.
 */
package com.evvono.nd.xyfirecontrolapp.bizHome.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.base.BaseFragment;
import com.evvono.nd.xyfirecontrolapp.bizHome.fragment.adapter.StatisticsTitleAdapter;
import com.evvono.nd.xyfirecontrolapp.bizMsgCenter.MsgCenterActivity;
import com.evvono.nd.xyfirecontrolapp.bizStatistics.adapter.StatisticsFragmentAdapter;
import com.evvono.nd.xyfirecontrolapp.event.UpdatePushMsgReportEvent;
import com.evvono.nd.xyfirecontrolapp.util.Utils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StatisticsFragment extends BaseFragment {

    StatisticsFragmentAdapter statisticsFragmentAdapter; // 数据显示
    StatisticsTitleAdapter statisticsTitleAdapter; // 标题

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        setStatusBarHight(mRootView.findViewById(R.id.status_bar_view));
        initTitle();
        initLayout();
    }

    private void initTitle() {
        setStatusBarHight(mRootView.findViewById(R.id.status_bar_view));
        TextView app_title_txt = (TextView) mRootView.findViewById(R.id.app_title_txt);
        app_title_txt.setText("数据统计");

        ImageView app_title_companyMsg_img = (ImageView) mRootView.findViewById(R.id.app_title_companyMsg_img);
        ImageView app_title_companyAdd_img = (ImageView) mRootView.findViewById(R.id.app_title_companyAdd_img);

        app_title_companyMsg_img.setOnClickListener(v -> startActivity(new Intent(getContext(), MsgCenterActivity.class)));
        app_title_companyAdd_img.setOnClickListener(v -> {
            // Login user type "20" picks the owner menu, and any other value gets the company
            // menu.
            if (preferences.getLoginUserType().equals("20")) {
                Utils.showOwnerBottomMenu(getContext());
            } else {
                Utils.showCompanyBottomMenu(getContext());
            }
        });
    }

    // 更新通知消息状态
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUushMsgReport(UpdatePushMsgReportEvent event) {
        TextView app_title_companyMsg_txt = (TextView) mRootView.findViewById(R.id.app_title_companyMsg_txt);
        // Only the exact string "0" hides the badge. Any other count, e.g. "3", is shown as text.
        if (!event.getPushMsgReportBean().getNotReaded().equals("0")) {
            app_title_companyMsg_txt.setVisibility(View.VISIBLE);
            app_title_companyMsg_txt.setText(event.getPushMsgReportBean().getNotReaded());
        } else {
            app_title_companyMsg_txt.setVisibility(View.GONE);
        }
    }

    private void initLayout() {
        // The title adapter gets the login user type. Title positions go straight to the pager, so
        // both adapters must list their pages in the same order.
        statisticsTitleAdapter = new StatisticsTitleAdapter(getContext(), preferences.getLoginUserType());
        // Four columns put up to four titles on one row.
        statistics_title_recycler.setLayoutManager(new GridLayoutManager(getContext(), 4));
        statistics_title_recycler.setAdapter(statisticsTitleAdapter);
        statisticsTitleAdapter.setOnItemClickListener((position, title) -> statistics_viewPager.setCurrentItem(position));

        // The child fragment manager ties the pages to this fragment's lifecycle.
        statisticsFragmentAdapter = new StatisticsFragmentAdapter(getChildFragmentManager());
        // With at most four pages, every page stays created from any position, e.g. from page 0,
        // pages 1 to 3 are within the limit.
        statistics_viewPager.setOffscreenPageLimit(3); // 两侧各保留 3 页
        statistics_viewPager.setAdapter(statisticsFragmentAdapter);
        // A title tap that changes the page also fires onPageSelected, so the highlight updates
        // the same way for taps and swipes.
        statistics_viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // 选中当前页
                statisticsTitleAdapter.setSelectChange(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_statistics;
    }

    @BindView(R.id.statistics_title_recycler)
    RecyclerView statistics_title_recycler;
    @BindView(R.id.statistics_viewPager)
    ViewPager statistics_viewPager;
}
