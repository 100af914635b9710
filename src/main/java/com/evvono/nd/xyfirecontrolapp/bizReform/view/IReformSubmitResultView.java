/*
 * ReformSubmitResultActivity answers the upload callback by submitting the audit, and finishes on
 * submitResultAuditSuccess.
 */
package com.evvono.nd.xyfirecontrolapp.bizReform.view;

import com.evvono.nd.xyfirecontrolapp.base.IBaseView;

import java.util.List;

/**
 * Callbacks for the rectification result screen; an upload returns the stored image paths.
 */
public interface IReformSubmitResultView extends IBaseView {
    void uploadImgSuccess(List<String> imgPaths);

    void submitResultAuditSuccess();
}
