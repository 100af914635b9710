/*
 * Callbacks a presenter uses to deliver the personal work center's data. These cover the user's
 * statistics, one list per kind of work item (work orders, inspection tasks, reforms, training and
 * fire safety) and the projects the user has joined. Errors come through two separate callbacks,
 * one for the statistics and one for the lists.
 */
package com.evvono.nd.xyfirecontrolapp.bizPersonWork.view;

import com.evvono.nd.xyfirecontrolapp.base.IBaseView;
import com.evvono.nd.xyfirecontrolapp.bizFireSafety.resultBean.FireSafetyItemBean;
import com.evvono.nd.xyfirecontrolapp.bizInspection.resultBean.InspectTaskItemBean;
import com.evvono.nd.xyfirecontrolapp.bizPersonWork.resultBean.JoinProjectBean;
import com.evvono.nd.xyfirecontrolapp.bizPersonWork.resultBean.PersonWorkInfoBean;
import com.evvono.nd.xyfirecontrolapp.bizReform.resultBean.ReformListItemBean;
import com.evvono.nd.xyfirecontrolapp.bizTrain.resultBean.TrainListItemBean;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.resultBean.WorkOrderListItemBean;

import java.util.List;

/**
 * 个人工作中心的View接口
 */
public interface IPersonWorkView extends IBaseView {

    void getPersonWorkStatisticsSuccess(PersonWorkInfoBean bean);

    /**
     * Kept apart from getPersonWorkInfoFail, so a failure of the statistics call can be shown
     * separately from a failed list.
     */
    void getPersonWorkStatisticsFail(String msg);

    void getWorkOrderListSuccess(List<WorkOrderListItemBean> list);

    void getInspectTaskListSuccess(List<InspectTaskItemBean> list);

    void getReformListSuccess(List<ReformListItemBean> list);

    void getTrainListSuccess(List<TrainListItemBean> list);

    void getFireSafetyListSuccess(List<FireSafetyItemBean> list);

    void getJoinProjectList(List<JoinProjectBean> list);

    /**
     * 获取某类工作列表失败
     */
    void getPersonWorkInfoFail(String msg);
}
