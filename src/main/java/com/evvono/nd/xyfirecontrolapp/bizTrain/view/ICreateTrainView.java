package com.evvono.nd.xyfirecontrolapp.bizTrain.view;

import com.evvono.nd.xyfirecontrolapp.base.BaseMapBean;
import com.evvono.nd.xyfirecontrolapp.base.IBaseView;

import java.util.List;

/**
 * 创建训练的View接口
 */

public interface ICreateTrainView extends IBaseView {

    /**
     * 获取所有项目列表成功
     *
     * @param projectList 项目列表
     */
    void getAllProjectListSuccess(List<BaseMapBean> projectList);

    /**
     * 创建训练成功
     */
    void createTrainSuccess();

}
