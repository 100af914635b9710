/*
 * View callback that receives the list of organization items once a load has succeeded, on top of
 * the base view contract.
 */
package com.evvono.nd.xyfirecontrolapp.bizOrgOrPerson.view;

import com.evvono.nd.xyfirecontrolapp.base.IBaseView;
import com.evvono.nd.xyfirecontrolapp.bizOrgOrPerson.resultBean.OrgListItemBean;

import java.util.List;

public interface IOrgListView extends IBaseView {

    void getOrgListSuccess(List<OrgListItemBean> list);
}
