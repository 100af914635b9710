/*
 * Loads the data a create-inspection screen needs and submits the new inspection task, reporting
 * each outcome back to the view. Each public method builds its own HttpRxObserver, whose callbacks
 * turn the server response into view calls, and subscribes it to an API call passed through
 * HttpRxObservable with the activity and its DESTROY event. The project list and the inspection
 * type list both reach the view as BaseMapBean key/value lists, so one kind of picker can show
 * either. The methods share no state apart from the inherited gson, view and activity, and the
 * code needs no call order between them.
 */
package com.evvono.nd.xyfirecontrolapp.bizFireSafety.presenter;

import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.evvono.nd.xyfirecontrolapp.base.BaseMapBean;
import com.evvono.nd.xyfirecontrolapp.base.BasePresenter;
import com.evvono.nd.xyfirecontrolapp.bizFireSafety.CreateFireSafetyActivity;
import com.evvono.nd.xyfirecontrolapp.bizFireSafety.cmd.CreateFireSafety_PostCmd;
import com.evvono.nd.xyfirecontrolapp.bizFireSafety.cmd.GetFireSafetyTemplateList_PostCmd;
import com.evvono.nd.xyfirecontrolapp.bizFireSafety.requestBean.CreateFireSafetyBean;
import com.evvono.nd.xyfirecontrolapp.bizFireSafety.resultBean.FireSafetyTemplateItemBean;
import com.evvono.nd.xyfirecontrolapp.bizFireSafety.view.ICreateFireSafetyView;
import com.evvono.nd.xyfirecontrolapp.network.api.NDApiUitls;
import com.evvono.nd.xyfirecontrolapp.network.exception.ApiException;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObservable;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObserver;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter that holds the create view and its activity through BasePresenter; every request here
 * routes its errors to a toast.
 */
public class CreateFireSafetyPresenter extends BasePresenter<ICreateFireSafetyView, CreateFireSafetyActivity> {
    public CreateFireSafetyPresenter(ICreateFireSafetyView view, CreateFireSafetyActivity activity) {
        super(view, activity);
    }

    /**
     * 获取所有项目列表
     */
    public void getAllProjectList() {
        HttpRxObserver observer = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
            }

            @Override
            protected void onError(ApiException e) {
                getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object t) {
                // The response text is parsed straight into key/value pairs and handed on as is,
                // with no entry added or removed.
                List<BaseMapBean> list = gson.fromJson(t.toString(), new TypeToken<List<BaseMapBean>>() {
                }.getType());
                getView().getAllProjectListSuccess(list);
            }
        };
        // The false argument is passed through to the API call unchanged; its meaning lies in the
        // API interface.
        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity()).getAllProjectList(false)
                , getActivity(), ActivityEvent.DESTROY)
                .subscribe(observer);
    }

    /**
     * 获取消防安全检查类型列表
     */
    public void getFireSafetyTypeList() {
        HttpRxObserver observer = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
            }

            @Override
            protected void onError(ApiException e) {
                getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object t) {
                // Template items are parsed first, then turned into key/value pairs so the view
                // gets the same shape as the project list.
                List<FireSafetyTemplateItemBean> list = gson.fromJson(t.toString(), new TypeToken<List<FireSafetyTemplateItemBean>>() {
                }.getType());
                List<BaseMapBean> result = new ArrayList<>();
                for (FireSafetyTemplateItemBean itemBean : list) {
                    BaseMapBean baseMapBean = new BaseMapBean();
                    // Id becomes the key and name the value: an item with id "7" and name "Daily
                    // check" becomes key "7", value "Daily check".
                    baseMapBean.setKey(itemBean.getId());
                    baseMapBean.setValue(itemBean.getName());
                    result.add(baseMapBean);
                }
                getView().getFireSafetyTypeListSuccess(result);
            }
        };
        // The template-list command takes no arguments, so every call sends the same request body.
        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity()).getFireSafetyTypeTemplateList(new GetFireSafetyTemplateList_PostCmd().getRequestBody())
                , getActivity(), ActivityEvent.DESTROY)
                .subscribe(observer);
    }

    /**
     * 创建消防安全检查任务
     */
    public void createFireSafety(CreateFireSafetyBean createFireSafetyBean) {
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable disposable) {
                // Only the create request shows a loading state when it starts; the two list loads
                // run without one.
                getView().showLoading();
            }

            @Override
            protected void onError(ApiException e) {
                getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object o) {
                // The response body is ignored; success carries no data back to the view.
                getView().createFireSafetySuccess();
            }
        };
        // The bean is wrapped in a command object that builds the request body posted to
        // createFireSafety.
        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity())
                .createFireSafety(new CreateFireSafety_PostCmd(createFireSafetyBean).getRequestBody())
                , getActivity()
                , ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }

}
