/*
 * Defines the work order status codes as string constants. They match the integer codes that
 * WorkOrderListItemBean switches on for icons, colors and labels, so compare them with string
 * forms such as getWorkOrderStatusStr.
 */
package com.evvono.nd.xyfirecontrolapp.bizWorkOrder.resultBean;

public class WorkOrderState {

    /**
     * 10 待派发
     */
    public static final String WAITSEND = "10";

    /**
     * 20 待接收
     */
    public static final String WAITREVICE = "20";

    /**
     * 30 已确认
     */
    public static final String CONFIRM = "30";

    /**
     * 40 挂起
     */
    public static final String HOLDON = "40";

    /**
     * 41 已进场
     */
    public static final String ENTER = "41";

    /**
     * 42 已撤销
     */
    public static final String CANCEL = "42";

    /**
     * 50 已完结
     */
    public static final String FINISH = "50";
}
