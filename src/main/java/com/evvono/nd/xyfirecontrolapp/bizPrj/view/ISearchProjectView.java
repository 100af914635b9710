/*
 * SearchProjectPresenter calls this with the parsed project list; errors go to showToast instead.
 */
package com.evvono.nd.xyfirecontrolapp.bizPrj.view;

import com.evvono.nd.xyfirecontrolapp.base.IBaseView;
import com.evvono.nd.xyfirecontrolapp.bizHome.fragment.company.resultbean.CompanyProjectListBean;

import java.util.List;

/*
 * @description: 项目搜索接口
 */
public interface ISearchProjectView extends IBaseView {

    void getProjectListSuccess(List<CompanyProjectListBean> projectListBeanList);

}
