/*
 * Immutable event wrapping one PushMsgBean, set once in the constructor and read back through the
 * getter.
 */
package com.evvono.nd.xyfirecontrolapp.event;

import com.evvono.nd.xyfirecontrolapp.bizHome.resultBean.PushMsgBean;

/**
 * 收到推送消息
 */
public class PushMsgEvent {
    private final PushMsgBean pushMsgBean;

    public PushMsgEvent(PushMsgBean pushMsgBean) {
        this.pushMsgBean = pushMsgBean;
    }

    public PushMsgBean getPushMsgBean() {
        return pushMsgBean;
    }
}
