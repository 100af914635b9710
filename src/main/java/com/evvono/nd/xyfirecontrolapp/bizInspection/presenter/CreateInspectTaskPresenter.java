/*
 * Serves the create-inspection-task screen: it fetches the project list for selection and submits
 * a CreateInspectTaskBean as a new task. Both calls subscribe with the activity as lifecycle
 * provider up to its DESTROY event, and both show errors as a toast with the exception message.
 * Only the submission shows a loading indicator, from onStart; the project fetch shows nothing
 * while it runs.
 */
package com.evvono.nd.xyfirecontrolapp.bizInspection.presenter;

import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.evvono.nd.xyfirecontrolapp.base.BaseMapBean;
import com.evvono.nd.xyfirecontrolapp.base.BasePresenter;
import com.evvono.nd.xyfirecontrolapp.bizInspection.CreateInspectTaskActivity;
import com.evvono.nd.xyfirecontrolapp.bizInspection.cmd.CreateInspectTask_PostCmd;
import com.evvono.nd.xyfirecontrolapp.bizInspection.requestBean.CreateInspectTaskBean;
import com.evvono.nd.xyfirecontrolapp.bizInspection.view.ICreateInspectTaskView;
import com.evvono.nd.xyfirecontrolapp.network.api.NDApiUitls;
import com.evvono.nd.xyfirecontrolapp.network.exception.ApiException;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObservable;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObserver;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class CreateInspectTaskPresenter extends BasePresenter<ICreateInspectTaskView, CreateInspectTaskActivity> {

    public CreateInspectTaskPresenter(ICreateInspectTaskView view, CreateInspectTaskActivity activity) {
        super(view, activity);
    }


    /**
     * 得到项目列表
     */
    public void getAllProjectList() {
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
                // Parses the result text into BaseMapBean items, using a TypeToken to keep the
                // element type, and hands the list to the view.
                List<BaseMapBean> list = gson.fromJson(result.toString(), new TypeToken<List<BaseMapBean>>() {
                }.getType());
                getView().getAllProjectListSuccess(list);
            }
        };
        // Unlike the other calls, getAllProjectList takes no command body, only the boolean
        // argument false.
        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity()).getAllProjectList(false),
                (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(observer);
    }

    /**
     * Submits the filled bean through CreateInspectTask_PostCmd, which turns it into a map by a
     * JSON round trip; success carries no data back to the view.
     */
    public void createInspectTask(CreateInspectTaskBean bean) {
        HttpRxObserver observer = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable disposable) {
                // Runs with the subscription's Disposable, so loading appears only for the
                // submission and not for the project list fetch.
                getView().showLoading();
            }

            @Override
            protected void onError(ApiException e) {
                getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object result) {
                // The response body is ignored; the view only learns that the creation succeeded.
                getView().createInspectTaskSuccess();
            }
        };
        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity()).createInspectionTask(new CreateInspectTask_PostCmd(bean).getRequestBody()),
                (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(observer);
    }
}
