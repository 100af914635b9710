/*
 * Callback contract for the project information screen. A presenter calls these methods when its
 * requests finish, passing parsed beans on success and, for some failures, a message. It covers
 * project details, user role, the menu, real-time alarms, reform, training, work-order and
 * inspection lists, control password checks, alarm statistics, site status and label writes.
 */
package com.evvono.nd.xyfirecontrolapp.bizPrj.view;

import com.evvono.nd.xyfirecontrolapp.base.IBaseView;
import com.evvono.nd.xyfirecontrolapp.bizHome.fragment.owner.bean.ProjectAlarmStatisticsBean;
import com.evvono.nd.xyfirecontrolapp.bizHome.fragment.owner.resultBean.ProjectMenuItemBean;
import com.evvono.nd.xyfirecontrolapp.bizInspection.resultBean.InspectTaskItemBean;
import com.evvono.nd.xyfirecontrolapp.bizPrj.resultBean.ProjectInfoBean;
import com.evvono.nd.xyfirecontrolapp.bizReform.resultBean.ReformListItemBean;
import com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean.RealAlarmBean;
import com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean.SiteProjectStatusBean;
import com.evvono.nd.xyfirecontrolapp.bizTrain.resultBean.TrainListItemBean;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.resultBean.WorkOrderListItemBean;

import java.util.List;

/*
 * @description: 项目信息接口
 */
public interface IProjectInfoView extends IBaseView {

    void getProjectInfoSuccess(ProjectInfoBean projectInfoBean);

    void getProjectInfoFail(String msg);

    /**
     * Carries no data; it only signals that the role lookup succeeded.
     */
    void getUserInProjectRoleSuccess();

    void getProjectMenuSuccess(List<ProjectMenuItemBean> menuItemBeanList);

    void getProjectRealAlarmSuccess(List<RealAlarmBean> realAlarmBeanList);

    /**
     * Carries no message, so the screen must pick its own text or fallback state.
     */
    void getProjectRealAlarmFail();

    void getReformListSuccess(List<ReformListItemBean> reformListItemBeanList);

    void getTrainListSuccess(List<TrainListItemBean> trainlistItemBeanList);

    void getWorkOrderListSuccess(List<WorkOrderListItemBean> workOrderListItemBeanList);

    void getWorkInfoFail(String msg);

    void checkControlPswSuccess();

    /**
     * Kept separate from controlFaild, so the screen can treat an expired control password
     * differently from other control failures.
     */
    void controlPswOverdue();

    void controlFaild(String msg);

    void getProjectAlarmStatisticsSuccess(ProjectAlarmStatisticsBean projectAlarmStatisticsBean);

    /**
     * Like getProjectRealAlarmFail, this failure passes no message.
     */
    void getProjectAlarmStatisticsFial();

    void getSiteProjectStatusSuccess(List<SiteProjectStatusBean> siteProjectStatusBeanList);

    void getSiteProjectStatusFaild(String msg);

    /**
     * Carries no data; it only confirms that the label value was written.
     */
    void writeLableValueSuccess();

    void getInspectTaskListSuccess(List<InspectTaskItemBean> taskItemBeanList);

}
