/*
 * View callback that receives the owner's inspect users as a list of InspectUserBaen after a
 * successful load, on top of the base view contract.
 */
package com.evvono.nd.xyfirecontrolapp.bizOrgOrPerson.view;

import com.evvono.nd.xyfirecontrolapp.base.IBaseView;
import com.evvono.nd.xyfirecontrolapp.bizOrgOrPerson.resultBean.InspectUserBaen;

import java.util.List;

public interface IOwnerInspectUserListView extends IBaseView {

    void getOwnerInspectUserListSuccess(List<InspectUserBaen> inspectUserBaenList);
}
