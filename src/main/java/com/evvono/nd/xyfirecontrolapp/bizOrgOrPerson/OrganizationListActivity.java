/*
 * Lists organizations page by page, with pull-to-refresh and load-more. getOrgList records the
 * requested page, writes it into the shared request bean and asks OrgListPresenter for data.
 * getOrgListSuccess replaces the adapter data for page 1 and appends it otherwise. A page of at
 * least 10 items is taken to mean more may exist, so page advances and load-more is enabled. A
 * failure ends both refresh states and shows error text, and tapping it retries page 1.
 */
package com.evvono.nd.xyfirecontrolapp.bizOrgOrPerson;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.base.BaseActivity;
import com.evvono.nd.xyfirecontrolapp.bizOrgOrPerson.adapter.OrganizationAdapter;
import com.evvono.nd.xyfirecontrolapp.bizOrgOrPerson.presenter.OrgListPresenter;
import com.evvono.nd.xyfirecontrolapp.bizOrgOrPerson.requestBean.GetOrgListBean;
import com.evvono.nd.xyfirecontrolapp.bizOrgOrPerson.resultBean.OrgListItemBean;
import com.evvono.nd.xyfirecontrolapp.bizOrgOrPerson.view.IOrgListView;
import com.evvono.nd.xyfirecontrolapp.widget.ProgressLayout;

import java.util.List;

/**
 * 组织机构列表（下拉刷新、加载更多）
 */
public class OrganizationListActivity extends BaseActivity implements IOrgListView {

    @BindView(R.id.progress_layout)
    ProgressLayout progress_layout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.org_recycler)
    RecyclerView org_recycler;

    OrgListPresenter orgListPresenter;
    OrganizationAdapter organizationAdapter;
    GetOrgListBean getOrgListBean;
    /**
     * True after a full page; the load-more listener only requests data while this is true.
     */
    boolean hasNext = false;
    /**
     * The page in flight while a request runs, and the next page to request after a success has
     * advanced it.
     */
    int page = 1;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_organization_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orgListPresenter = new OrgListPresenter(this, this);
        // One bean is reused for every request; only its page number changes between calls.
        getOrgListBean = new GetOrgListBean();
        initTitle();
        initLayout();
        progress_layout.showProgress();
        getOrgList(1);
    }

    private void initTitle() {
        setStatusBarHight(findViewById(R.id.status_bar_view));
        findViewById(R.id.app_title_left_btn).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.app_title_txt)).setText("组织机构");
    }

    private void initLayout() {
        progress_layout.setOnErrorClickListener(() -> {
            progress_layout.showProgress();
            getOrgList(1);
        });
        organizationAdapter = new OrganizationAdapter(this);
        org_recycler.setLayoutManager(new LinearLayoutManager(this));
        org_recycler.setAdapter(organizationAdapter);
        refresh_layout.setOnRefreshListener(refreshLayout -> getOrgList(1));
        refresh_layout.setOnLoadMoreListener(refreshLayout -> {
            // Requests the page number already advanced by the last full page.
            if (hasNext) {
                getOrgList(page);
            }
        });
    }

    private void getOrgList(int page) {
        // Stored so getOrgListSuccess knows whether to replace the list or append to it.
        this.page = page;
        getOrgListBean.setNowPage(page);
        orgListPresenter.getOrgList(getOrgListBean);
    }

    @Override
    public void getOrgListSuccess(List<OrgListItemBean> list) {
        progress_layout.showContent();
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        // Example: a refresh requests page 1 and replaces the list; a 10-item result sets page to
        // 2, and load-more then appends page 2.
        if (page == 1) {
            organizationAdapter.update(list);
        } else {
            organizationAdapter.addData(list);
        }
        // A page with fewer than 10 items, or a null list, clears hasNext and turns load-more off.
        if (list != null && list.size() >= 10) {
            hasNext = true;
            page++;
            refresh_layout.setEnableLoadMore(true);
        } else {
            hasNext = false;
            refresh_layout.setEnableLoadMore(false);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showToast(String msg) {
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        // A failed load-more also switches to the error view, covering the pages already loaded.
        progress_layout.showErrorText(msg);
    }
}
