/*
 * Lists push messages of category 3 page by page, with pull-to-refresh and load-more, as the view
 * that a PushMsgPresenter calls back. getMsgList stores the page, fills the shared request bean
 * and asks the presenter. getPushMsgSuccess then uses that stored page to decide whether to
 * replace or extend the adapter's rows, and moves to the next page only after a full batch. A row
 * tap starts a mark-read request and opens the message through PushMsgUtils; the read flag is
 * applied only in setPushMsgHasReadSuccess.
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

public class PushWorkMsgFragment extends BaseFragment implements IPushMsgView {
    @BindView(R.id.progress_layout)
    ProgressLayout progress_layout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.msgCenter_recycler)
    RecyclerView msgCenter_recycler;
    PushMsgAdapter pushMsgAdapter;
    GetPushMsgBean getPushMsgBean;
    /**
     * The presenter is given this fragment for callbacks, so its replies land in the IPushMsgView
     * methods below.
     */
    PushMsgPresenter pushMsgPresenter;
    boolean hasNext = false;
    /**
     * This starts at 1 for the first load and is reset to 1 by every pull-to-refresh.
     */
    int page = 1;

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        pushMsgPresenter = new PushMsgPresenter(this,this);
        getPushMsgBean = new GetPushMsgBean();
        initLayout();
        // The progress view stays up until the first reply, when success shows the content or
        // failure shows the error text.
        progress_layout.showProgress();
        getMsgList(page);
    }

    private void initLayout() {
        pushMsgAdapter = new PushMsgAdapter(getContext());
        msgCenter_recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        msgCenter_recycler.setAdapter(pushMsgAdapter);
        pushMsgAdapter.setOnPushItemClickListener((position, pushMsgBean) -> {
            pushMsgPresenter.setMsgHasRead(position,pushMsgBean);
            PushMsgUtils.onPushMsgClick(getContext(),pushMsgBean);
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
                // Once a reply returns fewer than 10 rows, page is left on that page, and this
                // check stops a repeat request for it.
                if (hasNext){
                    getMsgList(page);
                }
            }
        });
    }

    private void getMsgList(int page) {
        // Storing the page before sending lets getPushMsgSuccess know which page the reply belongs
        // to.
        this.page = page;
        getPushMsgBean.setNowPage(page);
        getPushMsgBean.setPushLogCategory(3);
        pushMsgPresenter.getPushMsg(getPushMsgBean);
    }

    @Override
    public void getPushMsgSuccess(List<PushMsgBean> pushMsgBeanList) {
        progress_layout.showContent();
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        // The check runs before page is advanced, so it tests the page that was requested and not
        // the next one.
        if (page==1){
            pushMsgAdapter.update(pushMsgBeanList);
        } else {
            pushMsgAdapter.addData(pushMsgBeanList);
        }

        // Example: page 3 returns 10 rows, so page becomes 4 and load-more stays on. If page 4
        // returns 0 rows, nothing is appended, hasNext is false and load-more is disabled.
        if (pushMsgBeanList.size() >= 10){
            hasNext = true;
            page++;
            refresh_layout.setEnableLoadMore(true);
        } else {
            hasNext = false;
            refresh_layout.setEnableLoadMore(false);
        }
    }

    /**
     * The refresh and load-more indicators are also finished on failure.
     */
    @Override
    public void getPushMsgFaild(String errorText) {
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        progress_layout.showErrorText(errorText);
    }

    @Override
    public void setPushMsgHasReadSuccess(int position, PushMsgBean msgBean) {
        // The bean is marked read before the adapter updates that position, so the row redraws as
        // read.
        msgBean.setRead(true);
        pushMsgAdapter.updateMsgRead(position,msgBean);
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
