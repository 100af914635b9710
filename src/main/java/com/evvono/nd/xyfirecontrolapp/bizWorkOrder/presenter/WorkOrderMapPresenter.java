/*
 * Fetches the two data sets the work-order map shows for one project: the project's location
 * information and the locations of the work-order executors. Both methods take the same project
 * id, run as separate requests and report to separate view callbacks. Their results can therefore
 * arrive in either order, and the view must cope with one arriving without the other. Neither
 * request shows a loading indicator, and a failure only shows a toast with the error message.
 */
package com.evvono.nd.xyfirecontrolapp.bizWorkOrder.presenter;

import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.evvono.nd.xyfirecontrolapp.base.BasePresenter;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.WorkOrderMapActivity;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.resultBean.WorkOrderExecutorLocationBean;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.resultBean.WorkOrderProjectLocatBean;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.view.IWorkOrderMapView;
import com.evvono.nd.xyfirecontrolapp.network.api.NDApiUitls;
import com.evvono.nd.xyfirecontrolapp.network.exception.ApiException;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObservable;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObserver;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class WorkOrderMapPresenter extends BasePresenter<IWorkOrderMapView, WorkOrderMapActivity> {

    public WorkOrderMapPresenter(IWorkOrderMapView view, WorkOrderMapActivity activity) {
        super(view, activity);
    }

    public void getProjectStartInfo(String projectId) {
        HttpRxObserver observer = new HttpRxObserver() {
            @Override
            protected void onError(ApiException e) {
                getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object json) {
                // Parsed as a single WorkOrderProjectLocatBean, not a list, even though the
                // endpoint called below is getProjectLocationList.
                WorkOrderProjectLocatBean workOrderProjectLocatBean = gson.fromJson(json.toString(), WorkOrderProjectLocatBean.class);
                getView().getProjectLocationSuccess(workOrderProjectLocatBean);
            }

            @Override
            protected void onStart(Disposable d) {

            }
        };
        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity()).getProjectLocationList(projectId), (LifecycleProvider<ActivityEvent>) getActivity(), ActivityEvent.DESTROY).subscribe(observer);
    }

    public void getWorkOrderExecutorLocation(String projectId) {
        HttpRxObserver observer = new HttpRxObserver() {
            @Override
            protected void onError(ApiException e) {
                getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object json) {
                // A TypeToken is needed because a generic list type can't be given as a class
                // literal. Without it, Gson would not build WorkOrderExecutorLocationBean
                // elements.
                List<WorkOrderExecutorLocationBean> locationBeans = gson.fromJson(json.toString(), new TypeToken<List<WorkOrderExecutorLocationBean>>() {
                }.getType());
                getView().getWorkOrderExecutorLocationSuccess(locationBeans);
            }

            @Override
            protected void onStart(Disposable d) {

            }
        };
        // The project id is passed directly as the call argument, with no request-body command
        // around it.
        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity()).getIOTWorkOrderExecutorLocation(projectId), (LifecycleProvider<ActivityEvent>) getActivity(), ActivityEvent.DESTROY).subscribe(observer);
    }

}
