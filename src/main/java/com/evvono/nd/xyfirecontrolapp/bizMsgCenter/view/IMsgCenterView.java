/*
 * View callback that receives push-message statistics; MsgCenterPresenter passes an empty list
 * rather than null.
 */
package com.evvono.nd.xyfirecontrolapp.bizMsgCenter.view;

import com.evvono.nd.xyfirecontrolapp.base.IBaseView;
import com.evvono.nd.xyfirecontrolapp.bizHome.requestBean.PushMsgReportBean;

import java.util.List;

public interface IMsgCenterView extends IBaseView {
    void getPushMsgReportSuccess(List<PushMsgReportBean> pushMsgReportBeanList);
}
