/*
 * Shows an owner's work statistics screen: inspection counts, fire-safety and rectification
 * figures, and a paged per-person work list. At setup the fragment creates its presenter and
 * requests the two summary statistics, and the presenter answers through the view callbacks below.
 * When the fire-safety request succeeds, paging is reset and page one of the person list is
 * fetched. Load-more then asks for further pages while the last page was full. Pull-to-refresh
 * restarts the same chain, so the person list is reloaded only after fire-safety data arrives.
 */
package com.evvono.nd.xyfirecontrolapp.bizStatistics.fragment;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.base.BaseFragment;
import com.evvono.nd.xyfirecontrolapp.bizHome.fragment.owner.resultBean.OwnerWorkDataBean;
import com.evvono.nd.xyfirecontrolapp.bizStatistics.adapter.OStatisticsPersonWorkAdapter;
import com.evvono.nd.xyfirecontrolapp.bizStatistics.presenter.OwnerWorkStatisticsPresenter;
import com.evvono.nd.xyfirecontrolapp.bizStatistics.resultBean.OwnerWorkInspectStatisticBean;
import com.evvono.nd.xyfirecontrolapp.bizStatistics.resultBean.PersonWorkStatisticsBean;
import com.evvono.nd.xyfirecontrolapp.bizStatistics.view.IOwnerWorkStatisticsView;
import com.evvono.nd.xyfirecontrolapp.widget.CircularProgressView;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OwnerWorkStatisticsFragment extends BaseFragment implements IOwnerWorkStatisticsView {
    @BindView(R.id.work_inspectTotal_txt)
    TextView work_inspectTotal_txt;
    @BindView(R.id.work_waitStart_txt)
    TextView work_waitStart_txt;
    @BindView(R.id.work_finish_txt)
    TextView work_finish_txt;
    @BindView(R.id.work_doing_txt)
    TextView work_doing_txt;
    @BindView(R.id.work_overdue_txt)
    TextView work_overdue_txt;
    @BindView(R.id.work_safeytTotal_txt)
    TextView work_safeytTotal_txt;
    @BindView(R.id.work_safeytFinish_cpro)
    CircularProgressView work_safeytFinish_cpro;
    @BindView(R.id.work_safeytFinish_txt)
    TextView work_safeytFinish_txt;
    @BindView(R.id.work_safetyDoing_cpro)
    CircularProgressView work_safetyDoing_cpro;
    @BindView(R.id.work_safetyDoing_txt)
    TextView work_safetyDoing_txt;
    @BindView(R.id.work_safetyOverdue_cpro)
    CircularProgressView work_safetyOverdue_cpro;
    @BindView(R.id.work_safetyOverdue_txt)
    TextView work_safetyOverdue_txt;
    @BindView(R.id.work_reformFinish_txt)
    TextView work_reformFinish_txt;
    @BindView(R.id.work_reformDoing_txt)
    TextView work_reformDoing_txt;
    @BindView(R.id.work_reformSubmit_txt)
    TextView work_reformSubmit_txt;
    @BindView(R.id.oReport_personWork_recycler)
    RecyclerView oReport_personWork_recycler;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;

    OStatisticsPersonWorkAdapter oStatisticsPersonWorkAdapter;
    OwnerWorkStatisticsPresenter workStatisticsPresenter;

    /**
     * True only when the last person-list page held at least 10 rows; it gates load-more requests.
     */
    boolean hasNext=false;
    /**
     * Next person-list page to request; reset to 1 on each fire-safety success and advanced after
     * every full page.
     */
    int page=1;
    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        // The presenter must exist before initLayout, because the refresh and load-more listeners
        // registered there call it.
        workStatisticsPresenter=new OwnerWorkStatisticsPresenter(this,this);
        initLayout();
        //初始化数据
        workStatisticsPresenter.getOwnerWorkRegularInspectionStatistic();
        workStatisticsPresenter.getOwnerWorkFireSafetyStatistic();

    }
    private void initLayout(){
        refresh_layout.setOnRefreshListener(refreshLayout -> {
            workStatisticsPresenter.getOwnerWorkRegularInspectionStatistic();
            workStatisticsPresenter.getOwnerWorkFireSafetyStatistic();
            // finishRefresh is called at once, without waiting for the requests; the person-list
            // success callback calls it again when data arrives.
            refresh_layout.finishRefresh();
        });
        refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // When the last page was short, hasNext is false and no request is sent.
                if (hasNext) {
                    workStatisticsPresenter.getOwnerPersonWorkData(page);
                }
            }
        });

        // The adapter is created once; later person-list pages either replace or extend its data
        // through update and addData.
        oStatisticsPersonWorkAdapter=new OStatisticsPersonWorkAdapter(getContext());
        oReport_personWork_recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        oReport_personWork_recycler.setAdapter(oStatisticsPersonWorkAdapter);
    }

    @Override
    public int getContentViewId() {
        return  R.layout.fragment_owner_statistics_work;
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    protected void updateDate(){

    }
    @Override
    public void showLoading() {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void getOwnerWorkRegularInspectionStatisticSuccess(OwnerWorkInspectStatisticBean bean) {
        // Counts are concatenated with an empty string because setText with a bare int would be
        // read as a string resource id.
        work_inspectTotal_txt.setText(""+bean.getAllCount());
        work_waitStart_txt.setText(""+bean.getWaitStartCount());
        work_doing_txt.setText(""+bean.getExecutingCount());
        work_finish_txt.setText(""+bean.getCompletedCount());
        work_overdue_txt.setText(""+bean.getOverdue());
    }

    @Override
    public void getOwnerWorkRegularInspectionStatisticFail(String Msg) {
        // On failure each figure shows a dash instead of keeping earlier values.
        work_inspectTotal_txt.setText("-");
        work_waitStart_txt.setText("-");
        work_doing_txt.setText("-");
        work_finish_txt.setText("-");
        work_overdue_txt.setText("-");
    }

    @Override
    public void getOwnerWorkFireSafetyStatisticSuccess(List<OwnerWorkDataBean> workDataBeanList) {
        // Entries are matched by key and other keys are ignored; if a key appears twice, the later
        // entry overwrites the views.
        for(OwnerWorkDataBean bean: workDataBeanList){
            if(bean.getKey().equals("FireInspection")){
                HashMap<String,String> map =bean.getValueBean();
                // Integer.parseInt throws NumberFormatException when a value is null or not a
                // whole number, which would end the callback before the person list is requested.
                int finishNum=Integer.parseInt(map.get("completed"));
                int doingNum=Integer.parseInt(map.get("doing"));
                int overdueNum=Integer.parseInt(map.get("overdue"));
                // The total is the sum of the three counts, e.g. 3 completed, 1 doing and 1
                // overdue give 5; when it is 0 the rings are set to 0 so nothing is divided by
                // zero.
                int totalNum=finishNum+doingNum+overdueNum;
                work_safeytTotal_txt.setText(""+totalNum);
                work_safeytFinish_cpro.setProgress(totalNum==0?0:0-finishNum*100/totalNum);
                work_safeytFinish_txt.setText(""+finishNum);
                work_safetyDoing_cpro.setProgress(totalNum==0?0:0-doingNum*100/totalNum);
                work_safetyDoing_txt.setText(""+doingNum);
                work_safetyOverdue_cpro.setProgress(totalNum==0?0:0-overdueNum*100/totalNum);
                work_safetyOverdue_txt.setText(""+overdueNum);
            }else if(bean.getKey().equals("SafetyRectification")){
                HashMap<String,String> map =bean.getValueBean();
                // Rectification values are shown as the raw strings from the map, so no parsing
                // happens for this key.
                work_reformSubmit_txt.setText(map.get("sumit"));
                work_reformFinish_txt.setText(map.get("completed"));
                work_reformDoing_txt.setText(map.get("doing"));
            }

        }
        // restart paging so the first page replaces the list
        page=1;
        // Passing 1 matches the reset above, so the success callback sees page==1 and replaces the
        // adapter data rather than appending.
        workStatisticsPresenter.getOwnerPersonWorkData(1);
    }

    @Override
    public void getOwnerWorkFireSafetyStatisticFail(String Msg) {

    }

    @Override
    public void getOwnerPersonWorkStatisticsSuccess(List<PersonWorkStatisticsBean> beans) {
        // Both finish calls are made so that whichever indicator started the request, refresh or
        // load-more, is stopped.
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();

        // page still holds the number just requested, because it is advanced only below.
        if(page==1){
            oStatisticsPersonWorkAdapter.update(beans);
        }else {
            oStatisticsPersonWorkAdapter.addData(beans);
        }
        // A page of 10 or more rows counts as full. For example, 10 rows on page 1 set page to 2
        // and enable load-more; a following page of 4 rows is appended and load-more is disabled.
        if(beans.size()>=10){
            hasNext=true;
            page=page+1;
            refresh_layout.setEnableLoadMore(true);
        }else {
            hasNext=false;
            refresh_layout.setEnableLoadMore(false);
        }
    }
    @Override
    public void getOwnerPersonWorkStatisticsFial(String Msg) {
        // Only the load-more indicator is stopped; page and hasNext keep their values, so the next
        // load-more retries the same page.
        refresh_layout.finishLoadMore();
    }
}
