package com.evvono.nd.xyfirecontrolapp.bizOrgOrPerson.requestBean;

/**
 * 获取组织人员列表的请求Bean（GetOrgPersonList_PostCmd只把它整体转成JSON）
 */
public class GetOrgPersonListBean {
}
