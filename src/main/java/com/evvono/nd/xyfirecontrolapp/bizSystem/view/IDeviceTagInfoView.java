/*
 * Callback contract for a single monitored tag's detail screen. It covers label details, writing a
 * control value behind a password check, tag history, alarm records, linked work-order and
 * operations logs, the day's alarm count, project info, and checks for existing work orders or
 * operations records. Most results arrive as a Success method with beans or a Fail method with a
 * message.
 */
package com.evvono.nd.xyfirecontrolapp.bizSystem.view;

import com.evvono.nd.xyfirecontrolapp.alarmRecord.resultBean.AlarmRecordBean;
import com.evvono.nd.xyfirecontrolapp.base.IBaseView;
import com.evvono.nd.xyfirecontrolapp.bizPrj.resultBean.ProjectInfoBean;
import com.evvono.nd.xyfirecontrolapp.bizReform.resultBean.ReformHandleLogBean;
import com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean.CheckIOTReformBean;
import com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean.CheckIOTWorkOrderBean;
import com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean.DeviceLabelInfoBean;
import com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean.RunlabLastCountBean;
import com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean.TagHistoryDataBean;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.resultBean.IOTWorkOrderHistoryBean;

import java.util.List;

/**
 * Extends IBaseView, so implementers also provide the base view callbacks.
 */
public interface IDeviceTagInfoView extends IBaseView {
//    获取详细信息成功
    void getLabelInfoSuccess(DeviceLabelInfoBean.DeviceLabelInfo labelInfo);
//    获取详细信息失败
    void getLabelInfoFail(String msg);
//    写入数据成功
    void writeLableValueSuccess();
//    校验密码成功
    void checkControlPswSuccess();

    /**
     * Takes no arguments. It is a separate outcome from checkControlPswSuccess in the password
     * flow.
     */
    void controlPswOverdue();
//   历史数据
    void getTagHistoryDataSuccess(List<TagHistoryDataBean> beans);
    /**
     * Failure counterpart of getTagHistoryDataSuccess, carrying a message.
     */
    void  getTagHistoryDataFail(String msg);
//    获取报警记录成功
    void getAlarmRecordListSuccess(List<AlarmRecordBean> recordBeans);
//    获取报警记录失败
    void getAlarmRecordListFail(String  msg);

//    获取监测项报警工单记录
    void getLabelWorkOrderLogSuccess(List<IOTWorkOrderHistoryBean> iotWorkOrderBeans);
    /**
     * Failure counterpart of the work-order log request.
     */
    void  getLabelWorkOrderLogFail(String msg);

//    获取监测项运维记录
    void getLabelReformLogSuccess(List<ReformHandleLogBean> reformHandleLogBeans);
    /**
     * Failure counterpart of the operations log request.
     */
    void  getLabelReformLogFail(String msg);

//    获取标签当天报警次数

    void getGainRunLableLastCountSuccess(RunlabLastCountBean runlabLastCountBean);
    /**
     * Unlike the other failure methods, this one receives no message, so an implementer has
     * nothing to show from it.
     */
    void getGainRunLableLastCountfiald();

//获取项目数据
    void getProjectInfoSuccess(ProjectInfoBean workOrderInfoBean);
    /**
     * Failure counterpart of getProjectInfoSuccess.
     */
    void  getProjectInfoFail(String msg);

    //判断是否有工单
    void checkIOTWorkOrderIsExistSuccess(CheckIOTWorkOrderBean iotWorkOrderBean);
    /**
     * Failure counterpart of the work-order existence check.
     */
    void  checkIOTWorkOrderIsExistFail(String msg);

    //判断是否有系统运维
    void checkIOTReformIsExistSuccess(CheckIOTReformBean iotReformBean);
    /**
     * Failure counterpart of the operations-record existence check.
     */
    void  checkIOTReformIsExistFail(String msg);


}
