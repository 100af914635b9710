/*
 * Supplies the inspection list screen with its filter options and with the filtered task list.
 * Three loaders fill the filter pickers (projects, inspection types, states), and each sends its
 * errors to the shared getScreenListFail callback. The project and type loaders put an extra first
 * entry with an empty key, labelled as "all", in front of the server data, so that choosing it can
 * mean no filter on that field. getFireSafetyList posts the filter values held in a
 * GetFireSafetyListBean and hands the parsed items to the view. The screen decides the call order;
 * no state is kept between calls.
 */
package com.evvono.nd.xyfirecontrolapp.bizFireSafety.presenter;

import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.evvono.nd.xyfirecontrolapp.base.BaseMapBean;
import com.evvono.nd.xyfirecontrolapp.base.BasePresenter;
import com.evvono.nd.xyfirecontrolapp.bizFireSafety.FireSafetyListActivity;
import com.evvono.nd.xyfirecontrolapp.bizFireSafety.cmd.GetFireSafetyList_PostCmd;
import com.evvono.nd.xyfirecontrolapp.bizFireSafety.requestBean.GetFireSafetyListBean;
import com.evvono.nd.xyfirecontrolapp.bizFireSafety.resultBean.FireSafetyItemBean;
import com.evvono.nd.xyfirecontrolapp.bizFireSafety.view.IFireSafetyListView;
import com.evvono.nd.xyfirecontrolapp.network.api.NDApiUitls;
import com.evvono.nd.xyfirecontrolapp.network.exception.ApiException;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObservable;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObserver;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter for the list screen; filter loads and the list load report through separate failure
 * callbacks.
 */
public class FireSafetyListPresenter extends BasePresenter<IFireSafetyListView, FireSafetyListActivity> {
    public FireSafetyListPresenter(IFireSafetyListView view, FireSafetyListActivity activity) {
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
                // All three filter loaders share this failure callback, so the view cannot tell
                // from the callback alone which picker failed.
                getView().getScreenListFail(e.getMsg());
            }

            @Override
            protected void onSuccess(Object t) {
                List<BaseMapBean> list = gson.fromJson(t.toString(), new TypeToken<List<BaseMapBean>>() {
                }.getType());
                // An empty project list gets its own callback and no "all" entry, so the view
                // never shows an "all projects" option alone.
                if (list.size() > 0) {
                    List<BaseMapBean> newList = new ArrayList<>();
                    BaseMapBean baseListBean = new BaseMapBean();
                    // An empty key marks the "all" choice: for projects [A, B] the view receives
                    // ["" → all projects, A, B].
                    baseListBean.setKey("");
                    baseListBean.setValue("全部项目");
                    newList.add(baseListBean);
                    newList.addAll(list);
                    getView().getAllProjectListSuccess(newList);
                } else {
                    getView().getAllProjectListEmpty();
                }
            }
        };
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
                getView().getScreenListFail(e.getMsg());
            }

            @Override
            protected void onSuccess(Object t) {
                List<BaseMapBean> list = gson.fromJson(t.toString(), new TypeToken<List<BaseMapBean>>() {
                }.getType());
                // Unlike the project list, no empty check is made here: an empty server list still
                // gives a one-entry list holding only "all types".
                List<BaseMapBean> newList = new ArrayList<>();
                BaseMapBean baseListBean = new BaseMapBean();
                baseListBean.setKey("");
                baseListBean.setValue("全部类型");
                newList.add(baseListBean);
                newList.addAll(list);
                getView().getFireSafetyTypeListSuccess(newList);
            }
        };
        // This type list comes from getFireSafetyTypeList with no body, a different endpoint from
        // the template list used on the create screen.
        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity()).getFireSafetyTypeList()
                , getActivity(), ActivityEvent.DESTROY)
                .subscribe(observer);
    }

    /**
     * 获取消防安全状态列表
     */
    public void getFireSafetyStateList() {
        HttpRxObserver observer = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
            }

            @Override
            protected void onError(ApiException e) {
                getView().getScreenListFail(e.getMsg());
            }

            @Override
            protected void onSuccess(Object t) {
                List<BaseMapBean> list = gson.fromJson(t.toString(), new TypeToken<List<BaseMapBean>>() {
                }.getType());
                // States are passed through as parsed, with no "all" entry added here.
                getView().getFireSafetyStateListSuccess(list);
            }
        };
        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity()).getFireSafetyStateList()
                , getActivity(), ActivityEvent.DESTROY)
                .subscribe(observer);
    }

    /**
     * 获取消防安全检查列表
     *
     * @param getFireSafetyListBean 获取消防安全检查列表参数
     */
    public void getFireSafetyList(GetFireSafetyListBean getFireSafetyListBean) {
        // No loading state is shown when the list request starts.
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable disposable) {
            }

            @Override
            protected void onError(ApiException e) {
                getView().getFireSafetyListFail(e.getMsg());
            }

            @Override
            protected void onSuccess(Object o) {
                // The response is parsed into FireSafetyItemBean rows, and the view receives them
                // exactly as returned, in server order.
                List<FireSafetyItemBean> list = gson.fromJson(o.toString(), new TypeToken<List<FireSafetyItemBean>>() {
                }.getType());
                getView().getFireSafetyListSuccess(list);
            }
        };
        // The filter bean is wrapped in a command that builds the posted request body.
        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity()).getFireSafetyList(new GetFireSafetyList_PostCmd(getFireSafetyListBean).getRequestBody())
                , getActivity()
                , ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }

}
