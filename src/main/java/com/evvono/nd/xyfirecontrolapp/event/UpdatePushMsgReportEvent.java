/*
 * Immutable event that carries one PushMsgReportBean, fixed at construction; the getter returns
 * that same instance.
 */
package com.evvono.nd.xyfirecontrolapp.event;

import com.evvono.nd.xyfirecontrolapp.bizHome.requestBean.PushMsgReportBean;

/**
 * 未读消息统计更新
 */
public class UpdatePushMsgReportEvent {
    private final PushMsgReportBean pushMsgReportBean;

    public UpdatePushMsgReportEvent(PushMsgReportBean pushMsgReportBean) {
        this.pushMsgReportBean = pushMsgReportBean;
    }

    public PushMsgReportBean getPushMsgReportBean() {
        return pushMsgReportBean;
    }
}
