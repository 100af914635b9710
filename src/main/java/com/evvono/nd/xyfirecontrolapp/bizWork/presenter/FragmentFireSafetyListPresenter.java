/*
 * Loads the three filter-option lists and the item list for a fire-safety list fragment, and hands
 * each parsed result to the IFireSafetyListView. Each public method builds its own HttpRxObserver,
 * gets an API call from NDApiUitls using a context, passes it to HttpRxObservable with the
 * fragment and a FragmentEvent, then subscribes. Each payload arrives as an Object, and its
 * toString() is parsed by the inherited gson field into a typed list. The option loads report
 * failures through getScreenListFail, while the item list uses getFireSafetyListFail. Every
 * observer's onStart is empty and the class declares no fields, so the methods can be called in
 * any order.
 */
package com.evvono.nd.xyfirecontrolapp.bizWork.presenter;

import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.evvono.nd.xyfirecontrolapp.base.BaseMapBean;
import com.evvono.nd.xyfirecontrolapp.base.BasePresenter;
import com.evvono.nd.xyfirecontrolapp.bizFireSafety.cmd.GetFireSafetyList_PostCmd;
import com.evvono.nd.xyfirecontrolapp.bizFireSafety.requestBean.GetFireSafetyListBean;
import com.evvono.nd.xyfirecontrolapp.bizFireSafety.resultBean.FireSafetyItemBean;
import com.evvono.nd.xyfirecontrolapp.bizFireSafety.view.IFireSafetyListView;
import com.evvono.nd.xyfirecontrolapp.bizWork.fragment.FireSafetyFragment;
import com.evvono.nd.xyfirecontrolapp.network.api.NDApiUitls;
import com.evvono.nd.xyfirecontrolapp.network.exception.ApiException;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObservable;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObserver;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class FragmentFireSafetyListPresenter extends BasePresenter<IFireSafetyListView, FireSafetyFragment> {

    public FragmentFireSafetyListPresenter(IFireSafetyListView view, FireSafetyFragment fragment) {
        super(view, fragment);
    }


    /**
     * 获取全部项目列表
     */
    public void getAllProjectList() {
        // A new anonymous observer is built on every call, so calling the method again starts a
        // separate request with its own callbacks.
        HttpRxObserver mHttpRxObserver = new HttpRxObserver<Object>() {
            @Override
            protected void onError(ApiException e) {
                getView().getScreenListFail(e.getMsg());
            }

            @Override
            protected void onSuccess(Object obj) {
                // The payload is typed only as Object, so it is turned back into text and
                // re-parsed with a TypeToken, which supplies the element type that erasure
                // removes; each element becomes a BaseMapBean key/value pair.
                List<BaseMapBean> lists = gson.fromJson(obj.toString(), new TypeToken<List<BaseMapBean>>() {
                }.getType());
                // An empty server list skips the prepend, and the view gets getAllProjectListEmpty
                // instead of a list holding only the added entry. For example, three projects from
                // the server become a four-entry list whose first entry is the synthetic one.
                if (lists.size() > 0){
                    List<BaseMapBean> list_allProject = new ArrayList<>();
                    // The synthetic option gets an empty key and the label "全部项目". It is added
                    // before addAll so that it sits at index 0, ahead of every server entry.
                    BaseMapBean bean = new BaseMapBean();
                    bean.setKey("");
                    bean.setValue("全部项目");
                    list_allProject.add(bean);
                    list_allProject.addAll(lists);
                    getView().getAllProjectListSuccess(list_allProject);
                } else {
                    getView().getAllProjectListEmpty();
                }
            }

            @Override
            protected void onStart(Disposable d) {

            }
        };
        // The project list is requested with the argument false and tied to FragmentEvent.DESTROY,
        // the same event used by the other option loads in this class.
        HttpRxObservable.getObservable(NDApiUitls.getApi(getFragment().getContext()).getAllProjectList(false)
                , getFragment()
                , FragmentEvent.DESTROY)
                .subscribe(mHttpRxObserver);
    }

    /**
     * 获取所有类型列表
     */
    public void getFireSafetyTypeList() {
        HttpRxObserver mHttpRxObserver = new HttpRxObserver<Object>() {
            @Override
            protected void onError(ApiException e) {
                getView().getScreenListFail(e.getMsg());
            }

            @Override
            protected void onSuccess(Object obj) {
                List<BaseMapBean> lists = gson.fromJson(obj.toString(), new TypeToken<List<BaseMapBean>>() {
                }.getType());
                // Unlike getAllProjectList there is no size check here. An empty server list still
                // reaches the view as a one-entry list that holds only "全部类型".
                List<BaseMapBean> list_allProject = new ArrayList<>();
                BaseMapBean bean = new BaseMapBean();
                bean.setKey("");
                bean.setValue("全部类型");
                list_allProject.add(bean);
                list_allProject.addAll(lists);
                getView().getFireSafetyTypeListSuccess(list_allProject);
            }

            @Override
            protected void onStart(Disposable d) {

            }
        };
        HttpRxObservable.getObservable(NDApiUitls.getApi(getFragment().getContext()).getFireSafetyTypeList()
                , getFragment()
                , FragmentEvent.DESTROY)
                .subscribe(mHttpRxObserver);
    }

    /**
     * 获取全部状态列表
     */
    public void getFireSafetyStateList() {
        HttpRxObserver mHttpRxObserver = new HttpRxObserver<Object>() {
            @Override
            protected void onError(ApiException e) {
                getView().getScreenListFail(e.getMsg());
            }

            @Override
            protected void onSuccess(Object obj) {
                List<BaseMapBean> lists = gson.fromJson(obj.toString(), new TypeToken<List<BaseMapBean>>() {
                }.getType());
                // State options are passed on exactly as parsed, with no extra leading entry,
                // unlike the project and type lists.
                getView().getFireSafetyStateListSuccess(lists);
            }

            @Override
            protected void onStart(Disposable d) {

            }
        };
        HttpRxObservable.getObservable(NDApiUitls.getApi(getFragment().getContext()).getFireSafetyStateList()
                , getFragment()
                , FragmentEvent.DESTROY)
                .subscribe(mHttpRxObserver);
    }

    /**
     * 获取消防安全列表
     */
    public void getFireSafetyList(GetFireSafetyListBean bean) {
        HttpRxObserver mHttpRxObserver = new HttpRxObserver<Object>() {
            @Override
            protected void onError(ApiException e) {
                // Item-list failures use their own view callback, separate from the
                // getScreenListFail path shared by the option loads.
                getView().getFireSafetyListFail(e.getMsg());
            }

            @Override
            protected void onSuccess(Object obj) {
                List<FireSafetyItemBean> list = gson.fromJson(obj.toString(), new TypeToken<List<FireSafetyItemBean>>() {
                }.getType());
                getView().getFireSafetyListSuccess(list);
            }

            @Override
            protected void onStart(Disposable d) {

            }
        };
        // The query bean is wrapped in GetFireSafetyList_PostCmd to build the POST body. This
        // request is tied to FragmentEvent.DESTROY_VIEW, not the DESTROY event the option loads
        // use.
        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity().getContext())
                .getFireSafetyList(new GetFireSafetyList_PostCmd(bean).getRequestBody())
                , getFragment()
                , FragmentEvent.DESTROY_VIEW)
                .subscribe(mHttpRxObserver);
    }
}
