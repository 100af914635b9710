/*
 * Callback through which a project list screen receives the parsed company project list after a
 * successful request.
 */
package com.evvono.nd.xyfirecontrolapp.bizPrj.view;

import com.evvono.nd.xyfirecontrolapp.base.IBaseView;
import com.evvono.nd.xyfirecontrolapp.bizHome.fragment.company.resultbean.CompanyProjectListBean;

import java.util.List;

/*
 * @description: 获取项目列表接口
 */
public interface IProjectListView extends IBaseView {

    void getProjectListSuccess(List<CompanyProjectListBean> projectListBeanList);

}
