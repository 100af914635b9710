/*
 * Declares the two callbacks of the alarm statistics screen: the whole SystemAlarmStatisticBean on
 * success, or an error message string on failure.
 */
package com.evvono.nd.xyfirecontrolapp.bizStatistics.view;

import com.evvono.nd.xyfirecontrolapp.base.IBaseView;
import com.evvono.nd.xyfirecontrolapp.bizStatistics.resultBean.SystemAlarmStatisticBean;

public interface IstatisticsAlarmView extends IBaseView {

    void getSystemAlarmStaticsSuccess(SystemAlarmStatisticBean systemAlarmStatisticBean);
    void getSystemAlarmStaticsFail(String errorMessage);
}
