/*
 * Callbacks for the create-reform screen: the loaded project list as key-value items, the result
 * of getUserInProjectRoleScuucee, the server paths of uploaded images, and the id of the newly
 * created reform.
 */
package com.evvono.nd.xyfirecontrolapp.bizReform.view;

import com.evvono.nd.xyfirecontrolapp.base.BaseMapBean;
import com.evvono.nd.xyfirecontrolapp.base.IBaseView;

import java.util.List;

/**
 * Callbacks for the create reform screen.
 */
public interface ICreateReformView extends IBaseView {
    void getAllProjectListSuccess(List<BaseMapBean> data);

    void getUserInProjectRoleScuucee();

    void uploadImgSuccess(List<String> imgPaths);

    void createReformSuccess(String reformId);
}
