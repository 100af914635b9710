package com.evvono.nd.xyfirecontrolapp.bizTrain.view;

import com.evvono.nd.xyfirecontrolapp.base.IBaseView;
import com.evvono.nd.xyfirecontrolapp.bizTrain.resultBean.TrainDetailsBean;

import java.util.List;

/**
 * Train（训练）的详情的View接口
 */

public interface ITrainDetailsView extends IBaseView {

    /**
     * 获取详情成功
     */
    void getTrainDetailsSuccess(TrainDetailsBean bean);

    /**
     * 获取详情失败
     */
    void getTrainDetailsFial(String msg);

    /**
     * 上传图片成功
     */
    void uploadImgSuccess(List<String> onLineUrl);

    /**
     * 完成训练成功
     */
    void finishTrainSuccess();


}
