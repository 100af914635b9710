/*
 * Callback contract for a real-time alarm list. It delivers the project list, alarm rows, alarm
 * categories and event reasons, with category and reason options passed as key/value BaseMapBean
 * lists.
 */
package com.evvono.nd.xyfirecontrolapp.bizSystem.view;

import com.evvono.nd.xyfirecontrolapp.base.BaseMapBean;
import com.evvono.nd.xyfirecontrolapp.base.IBaseView;
import com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean.RealAlarmBean;

import java.util.List;

public interface  IRealAlarmView extends IBaseView {

    //    获取所有项目信息
    void getAllProjectListSuccess(List<BaseMapBean> projectMapBeans);

    /**
     * The only failure-style callback here. It signals that the project list came back with
     * nothing.
     */
    void getAllProjectListEmpty();



//    报警列表
    void getRealAlarmTagListSuccess(List<RealAlarmBean> realAlarmBeans);

    //    报警分类
    void getAlarmTypeSuccess( List<BaseMapBean> typeMapBeans);

    //    报警原因
    void getEventTypeSuccess(List<BaseMapBean> eventMapBeans);
}
