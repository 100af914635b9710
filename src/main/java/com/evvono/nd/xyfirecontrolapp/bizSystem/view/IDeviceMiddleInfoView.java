/*
 * Callback contract for a device's middle page. It reports label details, tag history, merged tag
 * lists, alarm records and checks for existing work orders or operations records. Most requests
 * pair a Success method that receives parsed beans with a Fail method that receives a message
 * string.
 */
package com.evvono.nd.xyfirecontrolapp.bizSystem.view;

import com.evvono.nd.xyfirecontrolapp.alarmRecord.resultBean.AlarmRecordBean;
import com.evvono.nd.xyfirecontrolapp.base.IBaseView;
import com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean.CheckIOTReformBean;
import com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean.CheckIOTWorkOrderBean;
import com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean.DeviceLabelInfoBean;
import com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean.TagHistoryDataBean;
import com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean.TagMergBean;

import java.util.List;

/**
 * Extends IBaseView, so implementers also provide the base view callbacks.
 */
public interface IDeviceMiddleInfoView extends IBaseView {

    /**
     * Receives the inner DeviceLabelInfo object, not the outer DeviceLabelInfoBean wrapper.
     */
    void getLabelInfoSuccess(DeviceLabelInfoBean.DeviceLabelInfo labelInfo);

    /**
     * The message is passed as given, for display.
     */
    void getLabelInfoFail(String msg);

    //    历史数据
    void getTagHistoryDataSuccess(List<TagHistoryDataBean> beans);

    /**
     * Failure counterpart of getTagHistoryDataSuccess.
     */
    void getTagHistoryDataFail(String msg);

    //   中间页数据显示
    void getMiddleTagListSuccess(List<TagMergBean> tagMergBeans);

    /**
     * Failure counterpart of getMiddleTagListSuccess. The refresh callback below has no failure
     * method of its own.
     */
    void getMiddleTagListFail(String msg);

    //   刷新数据后中间页数据显示
    void updateMiddleTagListSuccess(List<TagMergBean> tagMergBeans);

    //    获取报警记录成功
    void getAlarmRecordListSuccess(List<AlarmRecordBean> recordBeans);

    //    获取报警记录失败
    void getAlarmRecordListFail(String msg);

    //判断是否有工单
    void checkIOTWorkOrderIsExistSuccess(CheckIOTWorkOrderBean iotWorkOrderBean);

    /**
     * Failure counterpart of the work-order existence check.
     */
    void checkIOTWorkOrderIsExistFail(String msg);

    //判断是否有系统运维
    void checkIOTReformIsExistSuccess(CheckIOTReformBean iotReformBean);

    /**
     * Failure counterpart of the operations-record existence check.
     */
    void checkIOTReformIsExistFail(String msg);


}
