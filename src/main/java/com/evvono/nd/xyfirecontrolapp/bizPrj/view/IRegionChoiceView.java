/*
 * Callback for a region picker screen to receive the loaded regions, each of which may hold child
 * regions.
 */
package com.evvono.nd.xyfirecontrolapp.bizPrj.view;

import com.evvono.nd.xyfirecontrolapp.base.IBaseView;
import com.evvono.nd.xyfirecontrolapp.bizPrj.resultBean.RegionBean;

import java.util.List;

public interface IRegionChoiceView  extends IBaseView{

    void getRegionListSuccess(List<RegionBean> regionBeanList);
}
