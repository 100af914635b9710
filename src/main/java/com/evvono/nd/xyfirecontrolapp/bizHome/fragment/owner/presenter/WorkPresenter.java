/*
 * Fetches the owner's business data for the work fragment and hands it to IWorkView. getWorkData
 * sends a request with no parameters and parses the payload with Gson into a list of
 * OwnerWorkDataBean. It then calls getCompanyDataSuccess, or passes the error message to
 * getCompanyDataFail.
 */
package com.evvono.nd.xyfirecontrolapp.bizHome.fragment.owner.presenter;

import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.evvono.nd.xyfirecontrolapp.base.BasePresenter;
import com.evvono.nd.xyfirecontrolapp.bizHome.fragment.WorkFragment;
import com.evvono.nd.xyfirecontrolapp.bizHome.fragment.owner.resultBean.OwnerWorkDataBean;
import com.evvono.nd.xyfirecontrolapp.bizHome.fragment.owner.view.IWorkView;
import com.evvono.nd.xyfirecontrolapp.network.api.NDApiUitls;
import com.evvono.nd.xyfirecontrolapp.network.exception.ApiException;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObservable;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObserver;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class WorkPresenter extends BasePresenter<IWorkView, WorkFragment> {
    public WorkPresenter(IWorkView view, WorkFragment fragment) {
        super(view, fragment);
    }

    //获取当前企业的业务数据
    public void getWorkData() {
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onError(ApiException e) {
                getView().getCompanyDataFail(e.getMsg());
            }

            @Override
            protected void onSuccess(Object data) {
                // The anonymous TypeToken subclass keeps the element type, so Gson builds
                // OwnerWorkDataBean items rather than maps; the list is forwarded with no empty
                // check.
                List<OwnerWorkDataBean> resultBeans = gson.fromJson(data.toString(), new TypeToken<List<OwnerWorkDataBean>>() {
                }.getType());
                getView().getCompanyDataSuccess(resultBeans);
            }

            @Override
            protected void onStart(Disposable d) {

            }
        };
        // Subscribes with the fragment as lifecycle provider and FragmentEvent.DESTROY, the same
        // binding most owner-home loaders use.
        HttpRxObservable.getObservable(NDApiUitls.getApi(getFragment().getContext()).getOwnerWorkData(), (LifecycleProvider<FragmentEvent>) getFragment(), FragmentEvent.DESTROY).subscribe(httpRxObserver);
    }
}
