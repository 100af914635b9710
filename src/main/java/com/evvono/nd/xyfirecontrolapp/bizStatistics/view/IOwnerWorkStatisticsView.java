/*
 * Declares the callbacks an owner work statistics screen implements for three requests: per-person
 * work statistics, fire safety data and regular inspection statistics. Each request has a success
 * and a fail method.
 */
package com.evvono.nd.xyfirecontrolapp.bizStatistics.view;

import com.evvono.nd.xyfirecontrolapp.base.IBaseView;
import com.evvono.nd.xyfirecontrolapp.bizHome.fragment.owner.resultBean.OwnerWorkDataBean;
import com.evvono.nd.xyfirecontrolapp.bizStatistics.resultBean.OwnerWorkInspectStatisticBean;
import com.evvono.nd.xyfirecontrolapp.bizStatistics.resultBean.PersonWorkStatisticsBean;

import java.util.List;

public interface IOwnerWorkStatisticsView extends IBaseView{
    void getOwnerPersonWorkStatisticsSuccess(List<PersonWorkStatisticsBean> CompanyPersonWorkStatisticsBeanList);

    /**
     * An implementer must spell this method exactly as declared, Fial, for its override to match.
     */
    void getOwnerPersonWorkStatisticsFial(String errorMessage);

    void getOwnerWorkFireSafetyStatisticSuccess(List<OwnerWorkDataBean> fireSafetyStatisticsBeans);

    void getOwnerWorkFireSafetyStatisticFail(String errorMessage);

    void getOwnerWorkRegularInspectionStatisticSuccess(OwnerWorkInspectStatisticBean ownerWorkInspectStatisticBean);

    void getOwnerWorkRegularInspectionStatisticFail(String errorMessage);
}
