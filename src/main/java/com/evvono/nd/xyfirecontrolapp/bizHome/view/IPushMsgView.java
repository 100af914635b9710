/*
 * View callbacks for a push message list: a loaded list, a failure message, and confirmation that
 * the message at a given list position was marked read.
 */
package com.evvono.nd.xyfirecontrolapp.bizHome.view;

import com.evvono.nd.xyfirecontrolapp.base.IBaseView;
import com.evvono.nd.xyfirecontrolapp.bizHome.resultBean.PushMsgBean;

import java.util.List;

public interface IPushMsgView extends IBaseView {

    void getPushMsgSuccess(List<PushMsgBean> datas);
    void getPushMsgFaild(String msg);
    /**
     * The position is passed along with the message, so the view can update that row without
     * searching the list.
     */
    void setPushMsgHasReadSuccess(int position,PushMsgBean msg);
}
