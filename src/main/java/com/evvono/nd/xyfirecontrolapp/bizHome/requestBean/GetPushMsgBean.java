/*
 * Gson serializes this to a paging request that defaults to page 1, 10 items and category 0; only
 * the page and category can be changed.
 */
package com.evvono.nd.xyfirecontrolapp.bizHome.requestBean;

import com.google.gson.annotations.SerializedName;

/**
 * 推送消息列表请求参数
 */
public class GetPushMsgBean {
    @SerializedName("nowPage")
    int nowPage = 1;

    @SerializedName("pageSize")
    int pageSize = 10;

    @SerializedName("pushLogCategory")
    int pushLogCategory = 0;

    public void setNowPage(int nowPage) {
        this.nowPage = nowPage;
    }

    public void setPushLogCategory(int pushLogCategory) {
        this.pushLogCategory = pushLogCategory;
    }
}
