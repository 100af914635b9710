/*
 * View callback that receives the per-category push statistics from the owner and company
 * presenters; failures reach it through showToast instead.
 */
package com.evvono.nd.xyfirecontrolapp.bizHome.view;

import com.evvono.nd.xyfirecontrolapp.base.IBaseView;
import com.evvono.nd.xyfirecontrolapp.bizHome.requestBean.PushMsgReportBean;

import java.util.List;

public interface IMainPushView extends IBaseView {

    void getPushMsgReportSuccess(List<PushMsgReportBean> datas);
}
