/*
 * Callbacks through which the owner home screen receives the results of its data requests. Each
 * request reports back through a Success method that carries the parsed beans. Several requests
 * also have a matching Fail or Empty method, so the view can leave its previous state or show a
 * placeholder. The work lists (fire safety, training, inspection, reform and high-event points)
 * have success callbacks only, and getWorkInfoFail is the one failure callback that carries a
 * message.
 */
package com.evvono.nd.xyfirecontrolapp.bizHome.fragment.owner.view;

import com.evvono.nd.xyfirecontrolapp.base.BaseMapBean;
import com.evvono.nd.xyfirecontrolapp.base.IBaseView;
import com.evvono.nd.xyfirecontrolapp.bizFireSafety.resultBean.FireSafetyItemBean;
import com.evvono.nd.xyfirecontrolapp.bizHome.fragment.owner.bean.HighEventPointBean;
import com.evvono.nd.xyfirecontrolapp.bizHome.fragment.owner.bean.ProjectAlarmStatisticsBean;
import com.evvono.nd.xyfirecontrolapp.bizHome.fragment.owner.resultBean.ProjectMenuItemBean;
import com.evvono.nd.xyfirecontrolapp.bizInspection.resultBean.InspectTaskItemBean;
import com.evvono.nd.xyfirecontrolapp.bizPrj.resultBean.ProjectInfoBean;
import com.evvono.nd.xyfirecontrolapp.bizReform.resultBean.ReformListItemBean;
import com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean.RealAlarmBean;
import com.evvono.nd.xyfirecontrolapp.bizTrain.resultBean.TrainListItemBean;

import java.util.List;

public interface IOwnerMainView extends IBaseView {
    void getOwnerMainMenuSuccess(List<ProjectMenuItemBean> projectMenuItemBeans);

    void getProjectAlarmStatisticsSuccess(ProjectAlarmStatisticsBean projectAlarmStatisticsBean);

    void getProjectAlarmStatisticsFial();

    void getProjectRealAlarmSuccess(List<RealAlarmBean> beans);

    void getProjectRealAlarmFail();


    void getProjectInfoSuccess(ProjectInfoBean beans);

    void getProjectInfoFail();


    void getAllProjectListSuccess(List<BaseMapBean> beans);

    /**
     * Counterpart of getAllProjectListSuccess for the case with no projects; it passes no list.
     */
    void getAllProjectListEmpty();

    /**
     * Signals completion only; no role data travels through this call.
     */
    void getUserInProjectRoleSuccess();



    void getFireSafetyListSuccess(List<FireSafetyItemBean> beans);

    void getTrainListSuccess(List<TrainListItemBean> beans);

    void getInspectTaskListSuccess(List<InspectTaskItemBean> beans);

    void getReformListSuccess(List<ReformListItemBean> beans);

    void getHighEventPointTop10Success(List<HighEventPointBean> beans);

    /**
     * The only failure callback here that carries a message, e.g. text for the user.
     */
    void getWorkInfoFail(String message);
}
