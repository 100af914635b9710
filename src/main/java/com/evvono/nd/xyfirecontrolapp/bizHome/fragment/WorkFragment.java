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
import com.evvono.nd.xyfirecontrolapp.bizHome.fragment.adapter.WorkTitleAdapter;
import com.evvono.nd.xyfirecontrolapp.bizMsgCenter.MsgCenterActivity;
import com.evvono.nd.xyfirecontrolapp.bizWork.adapter.WorkFragmentAdapter;
import com.evvono.nd.xyfirecontrolapp.event.UpdatePushMsgReportEvent;
import com.evvono.nd.xyfirecontrolapp.util.Utils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WorkFragment extends BaseFragment {

    @BindView(R.id.work_title_recycler)
    RecyclerView work_title_recycler;

    @BindView(R.id.work_viewPager)
    ViewPager work_viewPager;

    WorkTitleAdapter workTitleAdapter;
    WorkFragmentAdapter workFragmentAdapter;

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        setStatusBarHight(mRootView.findViewById(R.id.status_bar_view));
        //《1》初始化顶部title
        initTitle();
        //《2》初始化layout
        initLayout();
    }

    private void initTitle() {
        //《1》设置状态栏
        setStatusBarHight(mRootView.findViewById(R.id.status_bar_view));
        //《2》设置中间title
        TextView app_title_txt = mRootView.findViewById(R.id.app_title_txt);
        app_title_txt.setText("工作任务");
        //《3》设置右侧图标
        ImageView app_title_companyMsg_img = mRootView.findViewById(R.id.app_title_companyMsg_img);
        ImageView app_title_companyAdd_img = mRootView.findViewById(R.id.app_title_companyAdd_img);
        app_title_companyMsg_img.setOnClickListener(view -> startActivity(new Intent(getContext(), MsgCenterActivity.class)));

        app_title_companyAdd_img.setOnClickListener(view -> {
            // User type "20" selects the owner menu; any other value, including an empty one, gets
            // the company menu. A null type would throw here.
            if (preferences.getLoginUserType().equals("20")) {
                // 业主
                Utils.showOwnerBottomMenu(getContext());
            } else {
                // 企业
                Utils.showCompanyBottomMenu(getContext());
            }
        });

    }

    private void initLayout() {
        //《1》初始化顶部滑动
        this.workTitleAdapter = new WorkTitleAdapter(getContext(), preferences.getLoginUserType());
        // Four columns lay all four tabs out in one row.
        work_title_recycler.setLayoutManager(new GridLayoutManager(getContext(), 4));
        work_title_recycler.setAdapter(workTitleAdapter);
        // Tapping a tab moves the pager; the pager's page-selected callback then updates the tab
        // highlight, keeping both in step.
        workTitleAdapter.setOnItemClickListener(((position, name) -> work_viewPager.setCurrentItem(position)));
        workFragmentAdapter = new WorkFragmentAdapter(getChildFragmentManager());
        work_viewPager.setAdapter(workFragmentAdapter);

        work_viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                workTitleAdapter.setSelectChange(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUushMsgReport(UpdatePushMsgReportEvent updatePushMsgReportEvent) {
        TextView app_title_companyMsg_txt = mRootView.findViewById(R.id.app_title_companyMsg_txt);
        // An unread count of exactly "0" hides the badge; any other string, including an empty
        // one, is shown as is. A null count would throw.
        if (!updatePushMsgReportEvent.getPushMsgReportBean().getNotReaded().equals("0")) {
            app_title_companyMsg_txt.setVisibility(View.VISIBLE);
            app_title_companyMsg_txt.setText(updatePushMsgReportEvent.getPushMsgReportBean().getNotReaded());
        } else {
            app_title_companyMsg_txt.setVisibility(View.GONE);
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_work_layout;
    }

}
