/*
 * Callback contract for a screen listing alarm records: the presenter reports either the loaded
 * records or a failure message.
 */
package com.evvono.nd.xyfirecontrolapp.alarmRecord.view;

import com.evvono.nd.xyfirecontrolapp.alarmRecord.resultBean.AlarmRecordBean;
import com.evvono.nd.xyfirecontrolapp.base.IBaseView;

import java.util.List;

public interface IAlarmDeviceListView  extends IBaseView {

    void getAlarmRecordListSuccess(List<AlarmRecordBean> data);

    void getAlarmRecordListFail(String msg);
}
