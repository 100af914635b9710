/*
 * Callbacks that ReportListPresenter uses to hand results to the report screen: a success callback
 * for each list it loads, an empty callback for projects and a failure callback for reports, while
 * other errors go through the inherited showToast.
 */
package com.evvono.nd.xyfirecontrolapp.bizReport.view;

import com.evvono.nd.xyfirecontrolapp.base.BaseMapBean;
import com.evvono.nd.xyfirecontrolapp.base.IBaseView;
import com.evvono.nd.xyfirecontrolapp.bizReport.resultBean.WorkReportBean;

import java.util.List;

public interface IReportListView extends IBaseView {

    void getAllProjectListSuccess(List<BaseMapBean> projectList);//获取项目列表时成功
    void getAllProjectListEmpty();//项目列表返回为空

    void getReportTypeSuccess(List<BaseMapBean> typeList);//获取报告类型列表

    void getReportListSuccess(List<WorkReportBean> reportList);//获取报告列表
    void getReportListFail(String msg);//获取列表失败


}
