/*
 * Shows one category of push messages as a paged list with pull-to-refresh and load-more, and acts
 * as the view that a PushMsgPresenter reports back to. Each request goes through getMsgList, which
 * writes the page and category 4 into one shared request bean and hands it to the presenter.
 * Replies arrive in getPushMsgSuccess, which reads the shared page field to choose between
 * replacing and appending rows, then advances it. Tapping a row asks the presenter to mark it read
 * and opens it through PushMsgUtils; the row only turns read when setPushMsgHasReadSuccess is
 * called back.
 */
package com.evvono.nd.xyfirecontrolapp.bizMsgCenter.fragment;

import android.os.Bundle;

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

public class PushSystemMsgFragment extends BaseFragment implements IPushMsgView {
    @BindView(R.id.progress_layout)
    ProgressLayout progress_layout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.msgCenter_recycler)
    RecyclerView msgCenter_recycler;
    PushMsgAdapter pushMsgAdapter;
    PushMsgPresenter pushMsgPresenter;
    /**
     * One request object is reused for every call, and getMsgList overwrites its page and category
     * before each send.
     */
    GetPushMsgBean getPushMsgBean;
    boolean hasNext = false;
    /**
     * This is the page the next load-more asks for; getMsgList sets it and getPushMsgSuccess
     * advances it after a full batch.
     */
    int page = 1;

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        // The presenter and request bean are created before initLayout because the listeners
        // registered there use both.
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
            public void onRefresh(RefreshLayout refreshLayout) {
                getMsgList(1);
            }
        });
        refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // A short last batch leaves page unadvanced, so without this guard load-more would
                // fetch that same page again.
                if (hasNext) {
                    getMsgList(page);
                }
            }
        });
    }

    private void getMsgList(int page) {
        this.page = page;
        getPushMsgBean.setNowPage(page);
        getPushMsgBean.setPushLogCategory(4);
        pushMsgPresenter.getPushMsg(getPushMsgBean);
    }

    @Override
    public void getPushMsgSuccess(List<PushMsgBean> pushMsgBeanList) {
        progress_layout.showContent();
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        // page still holds the requested page here because it is advanced only below, so page 1
        // replaces the list and later pages append.
        if (page == 1) {
            pushMsgAdapter.update(pushMsgBeanList);
        } else {
            pushMsgAdapter.addData(pushMsgBeanList);
        }

        // For example, a refresh asks for page 1 and gets 10 rows, so page becomes 2 and load-more
        // is enabled. Load-more then asks for page 2 and gets 4 rows, which are appended, and
        // load-more is turned off.
        if (pushMsgBeanList.size() >= 10) {
            hasNext = true;
            page++;
            refresh_layout.setEnableLoadMore(true);
        } else {
            hasNext = false;
            refresh_layout.setEnableLoadMore(false);
        }
    }

    /**
     * Failure shows the error text and finishes the refresh and load-more indicators.
     */
    @Override
    public void getPushMsgFaild(String errorText) {
        progress_layout.showErrorText(errorText);
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
    }

    @Override
    public void setPushMsgHasReadSuccess(int position, PushMsgBean msgBean) {
        // The bean is flagged as read before the adapter redraws that position, so the redrawn row
        // shows the new state.
        msgBean.setRead(true);
        pushMsgAdapter.updateMsgRead(position, msgBean);
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_push_work_msg_layout;
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showLoading() {

    }
}
