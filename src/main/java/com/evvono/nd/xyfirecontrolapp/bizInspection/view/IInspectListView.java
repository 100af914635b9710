/*
 * Callbacks for the inspection task list screen, delivering tasks, the project filter list, status
 * and class option lists, or a failure message.
 */
package com.evvono.nd.xyfirecontrolapp.bizInspection.view;

import com.evvono.nd.xyfirecontrolapp.base.BaseMapBean;
import com.evvono.nd.xyfirecontrolapp.base.IBaseView;
import com.evvono.nd.xyfirecontrolapp.bizInspection.resultBean.InspectTaskItemBean;

import java.util.List;

public interface IInspectListView extends IBaseView {

    void getInspectTaskListSuccess(List<InspectTaskItemBean> data);

    void getAllProjectListSuccess(List<BaseMapBean> data);

    /**
     * Called instead of getAllProjectListSuccess when there are no projects to show.
     */
    void getAllProjectListEmpty();

    void getInspectTaskListFial(String msg);

    void getInspectStatusSuccess(List<BaseMapBean> data);
    void getInspectClassSuccess(List<BaseMapBean> data);
}
