/*
 * Loads the project, inspection-cycle and inspection-state option lists plus the inspection task
 * list for an inspection fragment, and passes each parsed result to the IInspectListView. Every
 * method follows the same path: build an HttpRxObserver, get the call from NDApiUitls with the
 * fragment's context, pass it with the fragment and a FragmentEvent to HttpRxObservable, and
 * subscribe. The three option loads show failures as a toast through showToast, while the task
 * list reports failures through getInspectTaskListFial. Before delivery, the cycle and state lists
 * drop their entry whose key is "0", and a non-empty project list gains a leading "全部项目" entry.
 */
package com.evvono.nd.xyfirecontrolapp.bizWork.presenter;

import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.evvono.nd.xyfirecontrolapp.base.BaseMapBean;
import com.evvono.nd.xyfirecontrolapp.base.BasePresenter;
import com.evvono.nd.xyfirecontrolapp.bizInspection.cmd.GetInspectTaskList_PostCmd;
import com.evvono.nd.xyfirecontrolapp.bizInspection.requestBean.GetInspectTaskBean;
import com.evvono.nd.xyfirecontrolapp.bizInspection.resultBean.InspectTaskItemBean;
import com.evvono.nd.xyfirecontrolapp.bizInspection.view.IInspectListView;
import com.evvono.nd.xyfirecontrolapp.bizWork.fragment.InspectFragment;
import com.evvono.nd.xyfirecontrolapp.network.api.NDApiUitls;
import com.evvono.nd.xyfirecontrolapp.network.exception.ApiException;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObservable;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObserver;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class FragmentInspectListPresenter extends BasePresenter<IInspectListView, InspectFragment> {
    public FragmentInspectListPresenter(IInspectListView view, InspectFragment fragment) {
        super(view, fragment);
    }

    public void getAllProjectList() {
        HttpRxObserver mHttpRxObserver = new HttpRxObserver<Object>() {
            @Override
            protected void onError(ApiException e) {
                // Option-list errors are shown only as a toast here; this presenter has no
                // separate screen-list failure callback.
                getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object obj) {
                List<BaseMapBean> lists = gson.fromJson(obj.toString(), new TypeToken<List<BaseMapBean>>() {
                }.getType());
                // The prepend only happens when the server returned at least one project. For
                // example, two projects become three entries with "全部项目" first, and zero projects
                // trigger getAllProjectListEmpty instead.
                if (lists.size() > 0) {
                    List<BaseMapBean> list_allProject = new ArrayList<>();
                    BaseMapBean bean = new BaseMapBean();
                    bean.setKey("");
                    bean.setValue("全部项目");
                    list_allProject.add(bean);
                    list_allProject.addAll(lists);
                    getView().getAllProjectListSuccess(list_allProject);
                } else getView().getAllProjectListEmpty();
            }

            @Override
            protected void onStart(Disposable d) {

            }
        };
        HttpRxObservable.getObservable(NDApiUitls.getApi(getFragment().getContext()).getAllProjectList(false)
                , getFragment()
                , FragmentEvent.DESTROY)
                .subscribe(mHttpRxObserver);
    }

    /**
     * Fetches its options from getAllInspectCycleList and delivers them through
     * getInspectClassSuccess after filtering.
     */
    public void getInspectClassList() {
        HttpRxObserver mHttpRxObserver = new HttpRxObserver<Object>() {
            @Override
            protected void onError(ApiException e) {
                getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object obj) {
                List<BaseMapBean> lists = gson.fromJson(obj.toString(), new TypeToken<List<BaseMapBean>>() {
                }.getType());
                // 去掉key为"0"的选项
                for (BaseMapBean bean : lists) {
                    // Only the first bean whose key equals "0" is removed, and any later ones
                    // stay. The break right after remove ends the enhanced for loop, so it never
                    // steps on through a list it has just changed. For example, keys ["0","1","2"]
                    // arrive at the view as ["1","2"].
                    if (bean.getKey().equals("0")) {
                        lists.remove(bean);
                        break;
                    }
                }
                getView().getInspectClassSuccess(lists);
            }

            @Override
            protected void onStart(Disposable d) {

            }
        };
        HttpRxObservable.getObservable(NDApiUitls.getApi(getFragment().getContext()).getAllInspectCycleList()
                , getFragment(), FragmentEvent.DESTROY).subscribe(mHttpRxObserver);
    }

    public void getInspectStateList() {
        HttpRxObserver mHttpRxObserver = new HttpRxObserver<Object>() {
            @Override
            protected void onError(ApiException e) {
                getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object obj) {
                List<BaseMapBean> lists = gson.fromJson(obj.toString(), new TypeToken<List<BaseMapBean>>() {
                }.getType());
                // 去掉key为"0"的选项
                for (BaseMapBean bean : lists) {
                    // Uses the same single removal of the key "0" entry as getInspectClassList,
                    // here applied to the state list.
                    if (bean.getKey().equals("0")) {
                        lists.remove(bean);
                        break;
                    }
                }
                getView().getInspectStatusSuccess(lists);
            }

            @Override
            protected void onStart(Disposable d) {

            }
        };
        HttpRxObservable.getObservable(NDApiUitls.getApi(getFragment().getContext()).getAllInspectStateList()
                , getFragment(), FragmentEvent.DESTROY).subscribe(mHttpRxObserver);
    }

    public void getInspectTaskList(GetInspectTaskBean bean) {
        HttpRxObserver mHttpRxObserver = new HttpRxObserver<Object>() {
            @Override
            protected void onError(ApiException e) {
                getView().getInspectTaskListFial(e.getMsg());
            }

            @Override
            protected void onSuccess(Object obj) {
                List<InspectTaskItemBean> lists;
                // A null payload is replaced by an empty list, so the success callback still runs
                // and obj.toString() is never called on null.
                if (obj != null)
                    lists = gson.fromJson(obj.toString(), new TypeToken<List<InspectTaskItemBean>>() {
                    }.getType());
                else lists = new ArrayList<>();
                getView().getInspectTaskListSuccess(lists);
            }

            @Override
            protected void onStart(Disposable d) {

            }
        };
        // The task query bean is turned into the POST body by GetInspectTaskList_PostCmd and sent
        // to getOwnerInspectTaskList. The request is tied to DESTROY_VIEW, while the option loads
        // use DESTROY.
        HttpRxObservable.getObservable(NDApiUitls.getApi(getFragment().getContext()).
                getOwnerInspectTaskList(new GetInspectTaskList_PostCmd(bean).getRequestBody())
                , getFragment(), FragmentEvent.DESTROY_VIEW).subscribe(mHttpRxObserver);
    }
}
