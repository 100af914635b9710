/*
 * Exposes only a getter for type, with no setter, so it keeps its default of 0 unless assigned
 * elsewhere.
 */
package com.evvono.nd.xyfirecontrolapp.bizHome.fragment.bean;

/**
 * 首页消息项，type决定列表项的布局类型
 */
public class TestMsgBean {
    int type;

    public int getType() {
        return type;
    }
}
