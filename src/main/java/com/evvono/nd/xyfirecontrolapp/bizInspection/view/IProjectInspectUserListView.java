/*
 * Single callback that delivers a project's inspection users as a list of InspectUserBaen entries.
 */
package com.evvono.nd.xyfirecontrolapp.bizInspection.view;

import com.evvono.nd.xyfirecontrolapp.base.IBaseView;
import com.evvono.nd.xyfirecontrolapp.bizOrgOrPerson.resultBean.InspectUserBaen;

import java.util.List;

public interface IProjectInspectUserListView extends IBaseView {
    void getInspectUserListSuccess(List<InspectUserBaen> userList);
}
