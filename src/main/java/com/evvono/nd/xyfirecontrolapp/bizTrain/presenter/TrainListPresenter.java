/*
 * Presenter for the training list screen: it fills two filter pickers, projects and training
 * states, and fetches the trainings that match a filter bean. The three requests share no state
 * and can run in any order; each is tied to the activity's lifecycle up to DESTROY and reports
 * through ITrainListView. Both picker lists gain a leading "all" entry added here on the client,
 * not by the server.
 */
package com.evvono.nd.xyfirecontrolapp.bizTrain.presenter;

import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.evvono.nd.xyfirecontrolapp.base.BaseMapBean;
import com.evvono.nd.xyfirecontrolapp.base.BasePresenter;
import com.evvono.nd.xyfirecontrolapp.bizTrain.TrainListActivity;
import com.evvono.nd.xyfirecontrolapp.bizTrain.cmd.GetTrainList_PostCmd;
import com.evvono.nd.xyfirecontrolapp.bizTrain.requestBean.GetTrainListBean;
import com.evvono.nd.xyfirecontrolapp.bizTrain.resultBean.TrainListItemBean;
import com.evvono.nd.xyfirecontrolapp.bizTrain.view.ITrainListView;
import com.evvono.nd.xyfirecontrolapp.network.api.NDApiUitls;
import com.evvono.nd.xyfirecontrolapp.network.exception.ApiException;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObservable;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObserver;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class TrainListPresenter extends BasePresenter<ITrainListView, TrainListActivity> {
    public TrainListPresenter(ITrainListView mView, TrainListActivity context) {
        super(mView, context);
    }

    /**
     * Unlike the create screen, an empty project list is reported through getAllProjectListEmpty
     * and gets no leading entry at all.
     */
    public void getAllProjectList() {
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
                List<BaseMapBean> allProjectList = gson.fromJson(o.toString(), new TypeToken<List<BaseMapBean>>() {
                }.getType());
                if (allProjectList.size() > 0) {
                    List<BaseMapBean> newList = new ArrayList<>();
                    // The placeholder goes first with an empty key; for example, two projects from
                    // the server become a three-item list with the placeholder at index 0.
                    BaseMapBean firstBean = new BaseMapBean();
                    firstBean.setKey("");
                    firstBean.setValue("全部项目");
                    newList.add(firstBean);
                    newList.addAll(allProjectList);
                    getView().getAllProjectListSuccess(newList);
                } else {
                    getView().getAllProjectListEmpty();
                }

            }
        };
        // Passes false to getAllProjectList, the same argument the create screen uses.
        Observable<Object> observable = HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity())
                .getAllProjectList(false), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY);
        observable.subscribe(httpRxObserver);
    }


    /**
     * States come from getAllTrainStatus; the default entry is prepended even when the server
     * returns no states, so the view always gets at least one item.
     */
    public void getTrainTypeList() {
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
                List<BaseMapBean> datas = gson.fromJson(o.toString(), new TypeToken<List<BaseMapBean>>() {
                }.getType());
                List<BaseMapBean> newDatas = new ArrayList<>();
                BaseMapBean defaultBean = new BaseMapBean();
                // The default's key "0" differs from both TrainState codes, "1" and "2".
                defaultBean.setKey("0");
                defaultBean.setValue("全部状态");
                newDatas.add(defaultBean);
                newDatas.addAll(datas);
                getView().getTrainTypeList(newDatas);
            }
        };
        Observable<Object> observable = HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity())
                .getAllTrainStatus(), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY);
        observable.subscribe(httpRxObserver);
    }

    /**
     * Errors go to getTrainListFail rather than a toast, leaving the list screen to handle the
     * failure itself.
     */
    public void getTrainList(GetTrainListBean bean) {
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                getView().getTrainListFail(e.getMsg());
            }

            @Override
            protected void onSuccess(Object o) {
                // A null response yields an empty list, so the view gets getTrainListSuccess with
                // no items rather than an error.
                List<TrainListItemBean> itemBeans = o != null ? gson.fromJson(o.toString(), new TypeToken<List<TrainListItemBean>>() {
                }.getType()) : new ArrayList<>();
                getView().getTrainListSuccess(itemBeans);
            }
        };
        Observable<Object> observable = HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity())
                .getTrainingList(new GetTrainList_PostCmd(bean).getRequestBody()), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY);
        observable.subscribe(httpRxObserver);
    }
}
