/*
 * Declares the callbacks a company work statistics screen implements for five requests: monthly
 * inspection, inspection list, work service, other work and per-person work statistics. Each
 * request pairs a success method taking the parsed result with a fail method taking an error
 * message string.
 */
package com.evvono.nd.xyfirecontrolapp.bizStatistics.view;

import com.evvono.nd.xyfirecontrolapp.base.IBaseView;
import com.evvono.nd.xyfirecontrolapp.bizHome.fragment.company.resultbean.CompanyMainInspectDataBean;
import com.evvono.nd.xyfirecontrolapp.bizStatistics.resultBean.CompanyMonthInspectBean;
import com.evvono.nd.xyfirecontrolapp.bizStatistics.resultBean.CompanyOtherWorkBean;
import com.evvono.nd.xyfirecontrolapp.bizStatistics.resultBean.CompanyWorkServiceBean;
import com.evvono.nd.xyfirecontrolapp.bizStatistics.resultBean.PersonWorkStatisticsBean;

import java.util.List;

public interface ICompanyWorkStatisticsView extends IBaseView {
    void getCompanyMonthInspectDataSuccess(CompanyMonthInspectBean companyMonthInspectBean);

    void getCompanyMonthInspectDataFail(String errorMessage);

    /**
     * Uses CompanyMainInspectDataBean from the company home package, which
     * IOwnerInspectStatisticsView also uses, so changing that bean affects both screens.
     */
    void getCompanyInspectDataSuccess(List<CompanyMainInspectDataBean> companyMainInspectDataBeans);

    void getCompanyInspectDataFail(String errorMessage);

    void getCompanyWorkServiceDataSuccess(List<CompanyWorkServiceBean> companyWorkServiceBeans);

    void getCompanyWorkServiceDataFail(String errorMessage);

    void getCompanyOtherWorkDataSuccess(List<CompanyOtherWorkBean> companyOtherWorkBeans);

    void getCompanyOtherWorkDataFail(String errorMessage);

    /**
     * Takes the same PersonWorkStatisticsBean list type that IOwnerWorkStatisticsView receives for
     * its person statistics.
     */
    void getCompanyPersonWorkStatisticsSuccess(List<PersonWorkStatisticsBean> personWorkStatisticsBeanList);

    void getCompanyPersonWorkStatisticsFail(String errorMessage);
}
