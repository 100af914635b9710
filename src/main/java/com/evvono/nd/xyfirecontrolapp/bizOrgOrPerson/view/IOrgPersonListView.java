/*
 * View callback that receives the list of organization person items after a successful load, on
 * top of the base view contract.
 */
package com.evvono.nd.xyfirecontrolapp.bizOrgOrPerson.view;

import com.evvono.nd.xyfirecontrolapp.base.IBaseView;
import com.evvono.nd.xyfirecontrolapp.bizOrgOrPerson.resultBean.OrgPersonListItemBean;

import java.util.List;

public interface IOrgPersonListView extends IBaseView {

    void getOrgPersonListSuccess(List<OrgPersonListItemBean> list);
}
