/*
 * Screen contract for creating a fire-safety record: the project list and the type list each come
 * back as BaseMapBean lists, and a callback signals that creation succeeded.
 */
package com.evvono.nd.xyfirecontrolapp.bizFireSafety.view;

import com.evvono.nd.xyfirecontrolapp.base.BaseMapBean;
import com.evvono.nd.xyfirecontrolapp.base.IBaseView;

import java.util.List;

public interface ICreateFireSafetyView extends IBaseView {

    void getAllProjectListSuccess(List<BaseMapBean> result);

    void getFireSafetyTypeListSuccess(List<BaseMapBean> result);

    void createFireSafetySuccess();
}
