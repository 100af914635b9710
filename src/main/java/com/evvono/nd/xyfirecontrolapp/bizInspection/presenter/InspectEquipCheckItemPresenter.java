/*
 * Serves the equipment check-item screen: it loads the check items of one piece of equipment
 * within one task and submits item results. Loading sends both ids through
 * GetInspectTaskEquipCheckItem_PostCmd and parses the reply as one InspectEquipItemBean.
 * Submitting uses the same commitInspectTaskItem endpoint and command as InspectDetailsPresenter.
 * Both calls subscribe with the activity as lifecycle provider up to its DESTROY event.
 */
package com.evvono.nd.xyfirecontrolapp.bizInspection.presenter;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.evvono.nd.xyfirecontrolapp.base.BasePresenter;
import com.evvono.nd.xyfirecontrolapp.bizInspection.InspectEquipCheckItemActivity;
import com.evvono.nd.xyfirecontrolapp.bizInspection.cmd.CommitInspectTaskItemResult_PostCmd;
import com.evvono.nd.xyfirecontrolapp.bizInspection.cmd.GetInspectTaskEquipCheckItem_PostCmd;
import com.evvono.nd.xyfirecontrolapp.bizInspection.requestBean.CommitInspectTaskItemBean;
import com.evvono.nd.xyfirecontrolapp.bizInspection.resultBean.InspectEquipItemBean;
import com.evvono.nd.xyfirecontrolapp.bizInspection.view.IInspectEquipCheckItemView;
import com.evvono.nd.xyfirecontrolapp.network.api.NDApiUitls;
import com.evvono.nd.xyfirecontrolapp.network.exception.ApiException;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObservable;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObserver;

import io.reactivex.disposables.Disposable;

public class InspectEquipCheckItemPresenter extends BasePresenter<IInspectEquipCheckItemView, InspectEquipCheckItemActivity> {

    public InspectEquipCheckItemPresenter(IInspectEquipCheckItemView view, InspectEquipCheckItemActivity activity) {
        super(view, activity);
    }

    /**
     * 获取某一个巡检设备检查项列表
     */
    public void getEquipCheckItem(String taskId, String equipId) {
        // taskId and equipId go into the request under the keys inspectionTask_Id and
        // inspectionEquipment_Id.
        HttpRxObserver observer = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable disposable) {
            }

            @Override
            protected void onError(ApiException e) {
                // Load failures go to getEquipCheckItemFail with the message, not to a toast.
                getView().getEquipCheckItemFail(e.getMsg());
            }

            @Override
            protected void onSuccess(Object result) {
                // Parses the result text as a single InspectEquipItemBean, not as a list.
                InspectEquipItemBean bean = gson.fromJson(result.toString(), InspectEquipItemBean.class);
                getView().getEquipCheckItemSuccess(bean);
            }
        };
        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity()).getInspectTaskEquipCheckItem(new GetInspectTaskEquipCheckItem_PostCmd(taskId, equipId).getRequestBody()),
                (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(observer);
    }

    /**
     * 提交巡检任务项结果
     */
    public void commitTaskItemResult(CommitInspectTaskItemBean bean) {
        HttpRxObserver observer = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable disposable) {
                // Only the submission shows loading, from onStart.
                getView().showLoading();
            }

            @Override
            protected void onError(ApiException e) {
                // A failed commit only shows the error message; the view gets no separate failure
                // callback.
                getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object result) {
                // Success passes no data; the view is only told that the commit succeeded.
                getView().commitTaskItemResultSuccess();
            }
        };
        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity()).commitInspectTaskItem(new CommitInspectTaskItemResult_PostCmd(bean).getRequestBody()),
                (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(observer);
    }
}
