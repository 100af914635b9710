/*
 * Declares the callbacks a company project statistics screen implements for four requests:
 * high-event projects, project distribution, project join data and hidden-danger ranking. Each
 * request has a success method that receives the parsed bean or list, and a fail method that
 * receives an error message string.
 */
package com.evvono.nd.xyfirecontrolapp.bizStatistics.view;

import com.evvono.nd.xyfirecontrolapp.base.IBaseView;
import com.evvono.nd.xyfirecontrolapp.bizStatistics.resultBean.CompanyHightEventProjectStatisticBean;
import com.evvono.nd.xyfirecontrolapp.bizStatistics.resultBean.CompanyProjectDistributionBean;
import com.evvono.nd.xyfirecontrolapp.bizStatistics.resultBean.CompanyProjectJoinBean;
import com.evvono.nd.xyfirecontrolapp.bizStatistics.resultBean.ProjectHiddenDangerRankBean;

import java.util.List;

public interface ICompanyProjectStatisticsView extends IBaseView {
    void getCompanyHightEventProjectDataSuccess(List<CompanyHightEventProjectStatisticBean> ptojectList);

    void getCompanyHightEventProjectDataFail(String errorMessage);

    /**
     * Receives a CompanyProjectDistributionBean, not the ProjectDistributionInfo rows directly.
     */
    void getPorjectDistributionSuccess(CompanyProjectDistributionBean projectDistributionInfo);

    void getPorjectDistributionFail(String errorMessage);

    void getPorjectJoinDataSuccess(CompanyProjectJoinBean companyProjectJoinBean);

    void getPorjectJoinDataFail(String errorMessage);

    /**
     * Receives the ranking as a list of ProjectHiddenDangerRankBean, whose totals are strings.
     */
    void getProjectHidDangRankingDataSuccess(List<ProjectHiddenDangerRankBean> companyProjectJoinBean);

    void getProjectHidDangRankingDataFail(String errorMessage);
}
