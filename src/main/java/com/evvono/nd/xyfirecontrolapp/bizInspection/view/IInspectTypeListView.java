/*
 * Callbacks for the task type list screen: task data or a failure message, plus confirmation of
 * joining or finishing a task.
 */
package com.evvono.nd.xyfirecontrolapp.bizInspection.view;

import com.evvono.nd.xyfirecontrolapp.base.IBaseView;
import com.evvono.nd.xyfirecontrolapp.bizInspection.resultBean.InspectTaskTypeListBean;

public interface IInspectTypeListView extends IBaseView {
    void getInspectTaskTypeListFial(String msg);

    void getInspectTaskTypeListSuccess(InspectTaskTypeListBean data);

    void joinTaskSuccess();

    void finishTaskSuccess();
}
