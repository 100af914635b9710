/*
 * Screen contract for submitting a fire-safety item result: it confirms the commit and returns
 * lists of strings for two separate image uploads.
 */
package com.evvono.nd.xyfirecontrolapp.bizFireSafety.view;

import com.evvono.nd.xyfirecontrolapp.base.IBaseView;

import java.util.List;

public interface IFireSafetyResultView extends IBaseView {
    void commitFireSafetyTaskItemSuccess();

    void uploadImgSuccess(List<String> result);

    void uploadEndImgSuccess(List<String> result);
}
