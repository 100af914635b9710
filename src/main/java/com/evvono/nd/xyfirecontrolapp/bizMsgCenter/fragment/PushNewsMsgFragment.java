/*
 * Shows the news category of push messages as a paged list with pull-to-refresh and load-more.
 * initAllMembersView builds the presenter, query bean and list, then requests page 1. Results come
 * back through the IPushMsgView callbacks: getPushMsgSuccess replaces the rows on page 1 and
 * appends them otherwise. A tapped row is sent to the presenter to be marked read and is updated
 * once setPushMsgHasReadSuccess reports back.
 */
package com.evvono.nd.xyfirecontrolapp.bizMsgCenter.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.base.BaseFragment;
import com.evvono.nd.xyfirecontrolapp.bizHome.requestBean.GetPushMsgBean;
import com.evvono.nd.xyfirecontrolapp.bizHome.resultBean.PushMsgBean;
import com.evvono.nd.xyfirecontrolapp.bizHome.view.IPushMsgView;
import com.evvono.nd.xyfirecontrolapp.bizMsgCenter.adapter.PushMsgAdapter;
import com.evvono.nd.xyfirecontrolapp.bizMsgCenter.presenter.PushMsgPresenter;
import com.evvono.nd.xyfirecontrolapp.bizMsgCenter.util.PushMsgUtils;
import com.evvono.nd.xyfirecontrolapp.widget.ProgressLayout;

import java.util.List;

public class PushNewsMsgFragment extends BaseFragment implements IPushMsgView {

    @BindView(R.id.progress_layout)
    ProgressLayout progress_layout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.msgCenter_recycler)
    RecyclerView msgCenter_recycler;

    PushMsgPresenter pushMsgPresenter;
    PushMsgAdapter pushMsgAdapter;
    GetPushMsgBean getPushMsgBean;

    /**
     * Paging state shared by getMsgList and getPushMsgSuccess. After a full page, page already
     * points at the next page to request.
     */
    boolean hasNext = false;
    int page = 1;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_push_work_msg_layout;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        pushMsgPresenter = new PushMsgPresenter(this, this);
        getPushMsgBean = new GetPushMsgBean();

        initLayout();

        progress_layout.showProgress();
        getMsgList(page);
    }

    private void initLayout() {
        pushMsgAdapter = new PushMsgAdapter(getContext());
        msgCenter_recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        msgCenter_recycler.setAdapter(pushMsgAdapter);

        pushMsgAdapter.setOnPushItemClickListener((position, pushMsgBean) -> {
            pushMsgPresenter.setMsgHasRead(position, pushMsgBean);
            PushMsgUtils.onPushMsgClick(getContext(), pushMsgBean);
        });

        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refreshing resets to page 1, so the following success replaces the rows instead
                // of appending.
                getMsgList(1);
            }
        });

        refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // No request is sent when the last page was short. Load-more is disabled in that
                // case as well.
                if (hasNext) {
                    getMsgList(page);
                }
            }
        });
    }

    private void getMsgList(int page) {
        // getPushMsgSuccess relies on this stored value to decide whether to replace or append.
        this.page = page;
        getPushMsgBean.setNowPage(page);
        // Category 1 is requested here, where PushAlarmMsgFragment sends 5; otherwise the two
        // fragments behave alike.
        getPushMsgBean.setPushLogCategory(1);
        pushMsgPresenter.getPushMsg(getPushMsgBean);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void getPushMsgSuccess(List<PushMsgBean> pushMsgBeans) {
        progress_layout.showContent();
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();

        if (page == 1) {
            pushMsgAdapter.update(pushMsgBeans);
        } else {
            pushMsgAdapter.addData(pushMsgBeans);
        }

        // A page of at least 10 rows means more may follow. For example, page 1 with 10 rows sets
        // hasNext and moves page to 2. A second page of 4 rows is appended, clears hasNext and
        // turns load-more off.
        if (pushMsgBeans.size() >= 10) {
            hasNext = true;
            page++;
            refresh_layout.setEnableLoadMore(true);
        } else {
            hasNext = false;
            refresh_layout.setEnableLoadMore(false);
        }
    }

    /**
     * Refresh and load-more indicators are finished here, and the error text is shown.
     */
    @Override
    public void getPushMsgFaild(String msg) {
        // The paging fields are not touched, so retrying load-more requests the same page.
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        progress_layout.showErrorText(msg);
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void setPushMsgHasReadSuccess(int position, PushMsgBean pushMsgBean) {
        pushMsgBean.setRead(true);
        pushMsgAdapter.updateMsgRead(position, pushMsgBean);
    }
}
