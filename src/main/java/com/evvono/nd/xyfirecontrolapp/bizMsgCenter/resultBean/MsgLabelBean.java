/*
 * Pairs a tab name and push category with that category's read and unread statistics. The report
 * starts as an empty PushMsgReportBean, so getPushMsgReportBean returns a usable object before
 * statistics arrive, unless the setter is later given null.
 */
package com.evvono.nd.xyfirecontrolapp.bizMsgCenter.resultBean;

import com.evvono.nd.xyfirecontrolapp.bizHome.requestBean.PushMsgReportBean;

/**
 * 消息中心的一个分类标签：名称、推送分类及其已读未读统计
 */
public class MsgLabelBean {
    private String name;
    private int pushLogCategory;
    private PushMsgReportBean pushMsgReportBean = new PushMsgReportBean();

    public MsgLabelBean(String name, int pushLogCategory) {
        this.name = name;
        this.pushLogCategory = pushLogCategory;
    }

    public String getName() {
        return name;
    }

    public int getPushLogCategory() {
        return pushLogCategory;
    }

    public PushMsgReportBean getPushMsgReportBean() {
        return pushMsgReportBean;
    }

    public void setPushMsgReportBean(PushMsgReportBean pushMsgReportBean) {
        this.pushMsgReportBean = pushMsgReportBean;
    }
}
