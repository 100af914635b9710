/*
 * Loads three lists for the add-inspection-item screen and hands each to its own view callback:
 * systems, equipment classes for a given id, and inspection items for an equipment class. Every
 * method follows one pattern: it creates an HttpRxObserver, turns a command into a request body,
 * calls the matching API method, and subscribes with the activity as lifecycle provider bound to
 * ActivityEvent.DESTROY. Failures show the ApiException message as a toast. Successes parse the
 * result text into a list of BaseMapBean. The methods share no state beyond the view and activity,
 * so each call is independent.
 */
package com.evvono.nd.xyfirecontrolapp.bizInspection.presenter;

import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.evvono.nd.xyfirecontrolapp.base.BaseMapBean;
import com.evvono.nd.xyfirecontrolapp.base.BasePresenter;
import com.evvono.nd.xyfirecontrolapp.bizInspection.AddInspectTaskItemActivity;
import com.evvono.nd.xyfirecontrolapp.bizInspection.cmd.GetInspectItems_PostCmd;
import com.evvono.nd.xyfirecontrolapp.bizInspection.view.IAddInspectTaskItemView;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.cmd.GetEquipClassList_PostCmd;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.cmd.GetSystemList_PostCmd;
import com.evvono.nd.xyfirecontrolapp.network.api.NDApiUitls;
import com.evvono.nd.xyfirecontrolapp.network.exception.ApiException;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObservable;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObserver;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class AddInspectTaskItemPresenter extends BasePresenter<IAddInspectTaskItemView, AddInspectTaskItemActivity> {

    public AddInspectTaskItemPresenter(IAddInspectTaskItemView view, AddInspectTaskItemActivity activity) {
        super(view, activity);
    }

    /**
     * 得到系统列表
     */
    public void getInspectSystemList(String id) {
        // A new observer is made on each call, so overlapping requests each report to the view on
        // their own.
        HttpRxObserver observer = new HttpRxObserver() {
            // onStart is left empty, so these list fetches show no loading indicator.
            @Override
            protected void onStart(Disposable disposable) {
            }

            @Override
            protected void onError(ApiException e) {
                getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object result) {
                // The anonymous TypeToken subclass keeps the generic List<BaseMapBean> type at
                // runtime, which Gson needs to build BaseMapBean elements rather than plain maps.
                List<BaseMapBean> list = gson.fromJson(result.toString(), new TypeToken<List<BaseMapBean>>() {
                }.getType());
                getView().getProjectSystemListSuccess(list);
            }
        };
        // The cast requires the activity to implement LifecycleProvider, and passing
        // ActivityEvent.DESTROY ties the subscription to the activity's destroy event.
        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity()).getAllSystemList(new GetSystemList_PostCmd(id).getRequestBody()),
                (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(observer);
    }

    /**
     * 得到设备类别列表
     */
    public void getEquipClassList(String id) {
        HttpRxObserver observer = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable disposable) {
            }

            @Override
            protected void onError(ApiException e) {
                getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object result) {
                List<BaseMapBean> list = gson.fromJson(result.toString(), new TypeToken<List<BaseMapBean>>() {
                }.getType());
                getView().getEquipListSuccess(list);
            }
        };
        // This uses the same call shape as the system list, but it calls getSystemEquipClassList
        // with a GetEquipClassList_PostCmd and sends the result to getEquipListSuccess.
        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity()).getSystemEquipClassList(new GetEquipClassList_PostCmd(id).getRequestBody()),
                (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(observer);
    }


    /**
     * 按设备类别得到巡检项列表
     */
    public void getInspectItemByEquipClassId(String id) {
        HttpRxObserver observer = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable disposable) {
            }

            @Override
            protected void onError(ApiException e) {
                getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object result) {
                List<BaseMapBean> list = gson.fromJson(result.toString(), new TypeToken<List<BaseMapBean>>() {
                }.getType());
                getView().getTaskItemListSuccess(list);
            }
        };
        // GetInspectItems_PostCmd sends the id under the key "id", and the parsed items go to
        // getTaskItemListSuccess.
        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity()).getInspectionItemsByEquipClass(new GetInspectItems_PostCmd(id).getRequestBody()),
                (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(observer);
    }
}
