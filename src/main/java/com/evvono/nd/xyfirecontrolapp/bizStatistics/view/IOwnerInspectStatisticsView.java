/*
 * Declares the callbacks an owner maintenance statistics screen implements for four requests, each
 * with a success and a fail method. The inspection, work service and other work results use the
 * same bean types as ICompanyWorkStatisticsView. Only the monthly work order result has its own
 * bean.
 */
package com.evvono.nd.xyfirecontrolapp.bizStatistics.view;

import com.evvono.nd.xyfirecontrolapp.base.IBaseView;
import com.evvono.nd.xyfirecontrolapp.bizHome.fragment.company.resultbean.CompanyMainInspectDataBean;
import com.evvono.nd.xyfirecontrolapp.bizStatistics.resultBean.CompanyOtherWorkBean;
import com.evvono.nd.xyfirecontrolapp.bizStatistics.resultBean.CompanyWorkServiceBean;
import com.evvono.nd.xyfirecontrolapp.bizStatistics.resultBean.OwnerMaintenanceMonthWorkOrderBean;

import java.util.List;

public interface IOwnerInspectStatisticsView extends IBaseView {
    void getOwnerMaintenanceMonthWorkOrderSuccess(OwnerMaintenanceMonthWorkOrderBean ownerMaintenanceMonthWorkOrderBean);

    /**
     * Like the other fail callbacks, this one receives only an error message string.
     */
    void getOwnerMaintenanceMonthWorkOrderFail(String errorMesage);

    void getOwnerMaintenanceInspectDataSuccess(List<CompanyMainInspectDataBean> maintenanceMainInspectDataBeans);

    void getOwnerMaintenanceInspectDataFail(String errorMessage);

    void getOwnerMaintenanceWorkServiceDataSuccess(List<CompanyWorkServiceBean> companyWorkServiceBeans);

    void getOwnerMaintenanceWorkServiceDataFail(String errorMessage);

    void getOwnerMaintenanceOtherWorkDataSuccess(List<CompanyOtherWorkBean> companyOtherWorkBeans);

    void getOwnerMaintenanceOtherWorkDataFail(String errorMessage);
}
