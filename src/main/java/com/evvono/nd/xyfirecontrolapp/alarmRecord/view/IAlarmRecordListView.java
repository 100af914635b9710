/*
 * Callback contract for the alarm record screen, which receives alarm records, the project list
 * and event types from its presenter; the project list has its own callback for an empty result.
 */
package com.evvono.nd.xyfirecontrolapp.alarmRecord.view;

import com.evvono.nd.xyfirecontrolapp.alarmRecord.resultBean.AlarmRecordBean;
import com.evvono.nd.xyfirecontrolapp.base.BaseMapBean;
import com.evvono.nd.xyfirecontrolapp.base.IBaseView;

import java.util.List;

public interface IAlarmRecordListView  extends IBaseView {

    void getAlarmRecordListSuccess(List<AlarmRecordBean> data);

    void getAlarmRecordListFail(String msg);

    void getAllProjectListSuccess(List<BaseMapBean> data);

    void getAllProjectListEmpty();

    void getEventTypeSuccess(List<BaseMapBean> data);

}
