/*
 * Screen contract for the filterable fire-safety list. Filter sources (types, projects and states)
 * arrive as BaseMapBean lists, and matching items arrive as FireSafetyItemBean pages. Failures are
 * split into list-load failures and filter-list failures, each carrying a message.
 */
package com.evvono.nd.xyfirecontrolapp.bizFireSafety.view;

import com.evvono.nd.xyfirecontrolapp.base.BaseMapBean;
import com.evvono.nd.xyfirecontrolapp.base.IBaseView;
import com.evvono.nd.xyfirecontrolapp.bizFireSafety.resultBean.FireSafetyItemBean;

import java.util.List;

public interface IFireSafetyListView extends IBaseView {

    void getFireSafetyTypeListSuccess(List<BaseMapBean> result);

    void getAllProjectListSuccess(List<BaseMapBean> result);

    /**
     * Called instead of getAllProjectListSuccess when there are no projects to offer, so the
     * screen can handle that case separately.
     */
    void getAllProjectListEmpty();

    //状态列表查询
    void getFireSafetyStateListSuccess(List<BaseMapBean> result);

    void getFireSafetyListSuccess(List<FireSafetyItemBean> pageList);
    void getFireSafetyListFail(String msg);
    void getScreenListFail(String msg);
}
