/*
 * Callbacks a project diagnosis screen implements to receive the loaded project system data or, on
 * failure, an error message.
 */
package com.evvono.nd.xyfirecontrolapp.bizPrj.view;

import com.evvono.nd.xyfirecontrolapp.base.IBaseView;
import com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean.ProjectSystemBean;

/*
 * @description: 项目诊断接口
 */
public interface IProjectDiagnosisView extends IBaseView {

    void getProjectSystemListSuccess(ProjectSystemBean projectSystemBean);

    void getProjectSystemListFail(String errMsg);
}
