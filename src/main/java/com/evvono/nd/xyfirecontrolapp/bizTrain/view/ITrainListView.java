package com.evvono.nd.xyfirecontrolapp.bizTrain.view;

import com.evvono.nd.xyfirecontrolapp.base.BaseMapBean;
import com.evvono.nd.xyfirecontrolapp.base.IBaseView;
import com.evvono.nd.xyfirecontrolapp.bizTrain.resultBean.TrainListItemBean;

import java.util.List;

/**
 * 获取训练列表的View接口
 */

public interface ITrainListView extends IBaseView {

    /**
     * 获取列表成功
     */
    void getTrainListSuccess(List<TrainListItemBean> list);

    /**
     * 获取列表失败
     */
    void getTrainListFail(String msg);

    /**
     * 获取该用户所有项目列表成功
     */
    void getAllProjectListSuccess(List<BaseMapBean> list);

    /**
     * 获取训练类型集合成功
     */
    void getTrainTypeList(List<BaseMapBean> list);

    /**
     * 获取该用户所有项目列表为空
     */
    void getAllProjectListEmpty();

}
