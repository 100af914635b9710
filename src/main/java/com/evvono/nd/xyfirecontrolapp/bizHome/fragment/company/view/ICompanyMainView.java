/*
 * Callback contract through which results are handed back to an implementing company screen: work
 * orders, inspection tasks, branch statistics, top-alarm projects and real-time project alarms
 * each arrive as parsed beans. Work-order and statistics failures carry a message string and the
 * real-time alarm failure carries none. Inspection tasks and top-alarm projects declare no failure
 * callback here at all.
 */
package com.evvono.nd.xyfirecontrolapp.bizHome.fragment.company.view;

import com.evvono.nd.xyfirecontrolapp.base.IBaseView;
import com.evvono.nd.xyfirecontrolapp.bizHome.fragment.company.resultbean.CompanyMainStatisticDataBean;
import com.evvono.nd.xyfirecontrolapp.bizHome.fragment.company.resultbean.RealTimeAlarmTopBean;
import com.evvono.nd.xyfirecontrolapp.bizInspection.resultBean.InspectTaskItemBean;
import com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean.RealAlarmBean;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.resultBean.WorkOrderListItemBean;

import java.util.List;

public interface ICompanyMainView extends IBaseView {
    //获取工单信息错误回调
    void  getWorkInfoFail(String msg);
    //获取工单信息成功
    void  getWorkOrderListSuccess(List<WorkOrderListItemBean> bean);

   //获取巡检任务列表成功
   void  getInspectTaskListSuccess(List<InspectTaskItemBean> bean);

   // 获取分公司统计数据成功
   void getCompanyStatisticDataSuccess(CompanyMainStatisticDataBean bean);
    // 获取分公司统计数据失败
    void getCompanyStatisticDataFail(String msg);
   //获取告警最多的TOP项目成功
   void   getAlarmTopProjectSuccess(List<RealTimeAlarmTopBean>  beans);
   //   项目实时告警
    void   getProjectRealAlarmSuccess(List<RealAlarmBean> beans);
    /**
     * Takes no message, so an implementer cannot show a server-supplied reason for this failure.
     */
    void   getProjectRealAlarmFail();

}
