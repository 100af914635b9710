/*
 * Presenter for the create-training screen: it fetches the project list for the form and submits a
 * new training, each as one request tied to the activity's lifecycle up to DESTROY. Results go
 * back only through ICreateTrainView callbacks, and the presenter keeps no state of its own beyond
 * what it passes to BasePresenter.
 */
package com.evvono.nd.xyfirecontrolapp.bizTrain.presenter;

import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.evvono.nd.xyfirecontrolapp.base.BaseMapBean;
import com.evvono.nd.xyfirecontrolapp.base.BasePresenter;
import com.evvono.nd.xyfirecontrolapp.bizTrain.CreateTrainActivity;
import com.evvono.nd.xyfirecontrolapp.bizTrain.cmd.SubmitTrain_PostCmd;
import com.evvono.nd.xyfirecontrolapp.bizTrain.requestBean.CreatTrainBean;
import com.evvono.nd.xyfirecontrolapp.bizTrain.view.ICreateTrainView;
import com.evvono.nd.xyfirecontrolapp.network.api.NDApiUitls;
import com.evvono.nd.xyfirecontrolapp.network.exception.ApiException;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObservable;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObserver;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class CreateTrainPresenter extends BasePresenter<ICreateTrainView, CreateTrainActivity> {
    public CreateTrainPresenter(ICreateTrainView mView, CreateTrainActivity context) {
        super(mView, context);
    }

    /**
     * Loads projects with no loading indicator; the list reaches the view exactly as the server
     * returned it, with no "all projects" entry prepended, and failures only show a toast.
     */
    public void getAllProjectList(){
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object o) {
                List<BaseMapBean> allProjectList = gson.fromJson(o.toString(),new TypeToken<List<BaseMapBean>>() {}.getType());
                getView().getAllProjectListSuccess(allProjectList);
            }
        };
        // The activity is cast to LifecycleProvider, so it must implement that interface or this
        // throws ClassCastException before any request is made.
        Observable<Object> observable = HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity())
            .getAllProjectList(false), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY);
        observable.subscribe(httpRxObserver);
    }

    /**
     * Submits the bean wrapped in SubmitTrain_PostCmd's request body; the view gets showLoading
     * when the subscription starts and createTrainSuccess with no payload, since the response body
     * is ignored.
     */
    public void createTrain(CreatTrainBean bean){
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
                getView().showLoading();
            }

            @Override
            protected void onError(ApiException e) {
                getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object o) {
                getView().createTrainSuccess();
            }
        };
        Observable<Object> observable = HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity())
                .createTrain(new SubmitTrain_PostCmd(bean).getRequestBody()), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY);
        observable.subscribe(httpRxObserver);
    }
}
