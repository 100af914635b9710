/*
 * Callbacks for the abnormal-result screen: confirmation of a submitted result, uploaded image
 * URLs, and the URL of a deleted image.
 */
package com.evvono.nd.xyfirecontrolapp.bizInspection.view;

import com.evvono.nd.xyfirecontrolapp.base.IBaseView;

import java.util.List;

public interface IInspectTaskItemAbnormalView extends IBaseView {
    void commitTaskItemResultSuccess();

    void uploadImgSuccess(List<String> urls);

    void delBeforImgSuccess(String imgUrl);
}
