/*
 * Single callback an implementing view receives with the parsed company project list; it adds no
 * failure callback of its own.
 */
package com.evvono.nd.xyfirecontrolapp.bizHome.fragment.company.view;

import com.evvono.nd.xyfirecontrolapp.base.IBaseView;
import com.evvono.nd.xyfirecontrolapp.bizHome.fragment.company.resultbean.CompanyProjectListBean;

import java.util.List;

public interface IProjectListView extends IBaseView {
    void   getProjectListSuccess(List<CompanyProjectListBean> beans);
}
