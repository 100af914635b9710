/*
 * Three data sets arrive through separate success callbacks: projects, reform status options and
 * the reform list itself, the first two as key-value BaseMapBean items. Failures come through
 * getScreenListFail and getReformListFial, each with a message. An empty project list is reported
 * through getAllProjectListEmpty rather than as an empty list.
 */
package com.evvono.nd.xyfirecontrolapp.bizReform.view;

import com.evvono.nd.xyfirecontrolapp.base.BaseMapBean;
import com.evvono.nd.xyfirecontrolapp.base.IBaseView;
import com.evvono.nd.xyfirecontrolapp.bizReform.resultBean.ReformListItemBean;

import java.util.List;

/**
 * Callbacks for the reform list (screen and work tab page). An empty project list has its own
 * callback.
 */
public interface IReformProjectListView extends IBaseView {
    void getAllProjectListSuccess(List<BaseMapBean> data);

    void getAllProjectListEmpty();

    void getReformStatusSuccess(List<BaseMapBean> data);

    void getScreenListFail(String msg);

    void getReformListSuccess(List<ReformListItemBean> data);

    void getReformListFial(String msg);
}
