/*
 * Callbacks for the task details screen: task data on success, a message on failure, and
 * confirmation of a submitted item result.
 */
package com.evvono.nd.xyfirecontrolapp.bizInspection.view;

import com.evvono.nd.xyfirecontrolapp.base.IBaseView;
import com.evvono.nd.xyfirecontrolapp.bizInspection.resultBean.InspectTaskTypeListBean;

public interface IInspectDetailsView extends IBaseView {
    void getInspectTaskTypeListSuccess(InspectTaskTypeListBean data);

    void getInspectTaskTypeListFial(String msg);

    void commitTaskItemResultSuccess();
}
