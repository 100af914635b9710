/*
 * Callbacks for the company work-data screen: a successful load delivers the OwnerWorkDataBean
 * list, and a failed one delivers a message.
 */
package com.evvono.nd.xyfirecontrolapp.bizHome.fragment.owner.view;

import com.evvono.nd.xyfirecontrolapp.base.IBaseView;
import com.evvono.nd.xyfirecontrolapp.bizHome.fragment.owner.resultBean.OwnerWorkDataBean;

import java.util.List;

public interface IWorkView extends IBaseView {
    void getCompanyDataSuccess(List<OwnerWorkDataBean> dataList);

    void getCompanyDataFail(String message);

}
