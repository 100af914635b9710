/*
 * Fetches a logged-in user's work statistics and paged lists of their work records, and passes the
 * parsed results to IPersonWorkView. Each fetch builds a request bean or cmd and creates an
 * HttpRxObserver. Its onError forwards the error message, and its onSuccess parses the result's
 * string form with the inherited gson. The fetch then wraps the API observable with
 * HttpRxObservable, tied to the activity's DESTROY event, and subscribes. getWorkInfo picks one
 * list fetcher from a type label and fixes its status argument. List failures share
 * getPersonWorkInfoFail, while the statistics call has its own fail callback.
 */
package com.evvono.nd.xyfirecontrolapp.bizPersonWork.presenter;

import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.evvono.nd.xyfirecontrolapp.base.BasePresenter;
import com.evvono.nd.xyfirecontrolapp.bizFireSafety.cmd.GetFireSafetyList_PostCmd;
import com.evvono.nd.xyfirecontrolapp.bizFireSafety.requestBean.GetFireSafetyListBean;
import com.evvono.nd.xyfirecontrolapp.bizFireSafety.resultBean.FireSafetyItemBean;
import com.evvono.nd.xyfirecontrolapp.bizInspection.cmd.GetInspectTaskList_PostCmd;
import com.evvono.nd.xyfirecontrolapp.bizInspection.requestBean.GetInspectTaskBean;
import com.evvono.nd.xyfirecontrolapp.bizInspection.resultBean.InspectTaskItemBean;
import com.evvono.nd.xyfirecontrolapp.bizInspection.resultBean.InspectTaskState;
import com.evvono.nd.xyfirecontrolapp.bizPersonWork.PersonWorkActivity;
import com.evvono.nd.xyfirecontrolapp.bizPersonWork.cmd.GetPersonJoinProject_PostCmd;
import com.evvono.nd.xyfirecontrolapp.bizPersonWork.resultBean.JoinProjectBean;
import com.evvono.nd.xyfirecontrolapp.bizPersonWork.resultBean.PersonWorkInfoBean;
import com.evvono.nd.xyfirecontrolapp.bizPersonWork.view.IPersonWorkView;
import com.evvono.nd.xyfirecontrolapp.bizReform.cmd.GetReformList_PostCmd;
import com.evvono.nd.xyfirecontrolapp.bizReform.requestBean.GetReformListBean;
import com.evvono.nd.xyfirecontrolapp.bizReform.resultBean.ReformListItemBean;
import com.evvono.nd.xyfirecontrolapp.bizTrain.cmd.GetTrainList_PostCmd;
import com.evvono.nd.xyfirecontrolapp.bizTrain.requestBean.GetTrainListBean;
import com.evvono.nd.xyfirecontrolapp.bizTrain.resultBean.TrainListItemBean;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.cmd.GetWorkOrderList_PostCmd;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.requestBean.GetWorkOrderBean;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.resultBean.WorkOrderListItemBean;
import com.evvono.nd.xyfirecontrolapp.network.api.NDApiUitls;
import com.evvono.nd.xyfirecontrolapp.network.exception.ApiException;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObservable;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObserver;
import com.evvono.nd.xyfirecontrolapp.network.retrofit.HttpResponse;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：个人工作中心Presenter
 */
public class PersonWorkPresenter extends BasePresenter<IPersonWorkView, PersonWorkActivity> {


    /**
     * Hands the view and activity to BasePresenter; this class declares no fields of its own and
     * relies on inherited state such as gson and preferences.
     */
    public PersonWorkPresenter(IPersonWorkView view, PersonWorkActivity activity) {
        super(view, activity);

    }

    //获取个人工作统计
    public void getPersonWorkStatistics(String loginUserId) {

        // A new observer is built on every call, and its empty onStart means no loading state is
        // signalled from here.
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                // Statistics failures go to their own callback rather than the shared
                // getPersonWorkInfoFail used by every list fetcher.
                getView().getPersonWorkStatisticsFail(e.getMsg());

            }

            @Override
            protected void onSuccess(Object result) {
                // Parses result.toString() into a single PersonWorkInfoBean rather than a list.
                PersonWorkInfoBean resultBean = gson.fromJson(result.toString(), PersonWorkInfoBean.class);
                getView().getPersonWorkStatisticsSuccess(resultBean);

            }
        };


        // Unlike the list fetchers, this call sends only the user id, with no paging bean or cmd.
        Observable<HttpResponse> observable = NDApiUitls.getApi(getActivity()).getUserWorkStatistics(loginUserId);
        // The activity is cast to LifecycleProvider, so it must implement that interface or a
        // ClassCastException is thrown here; ActivityEvent.DESTROY names the lifecycle event the
        // request is bound to.
        HttpRxObservable.getObservable(observable, (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);

    }


    /**
     * @param loginUserId
     * @param type        统计工作信息类型
     * @param nowPage     当前页数
     */
    public void getWorkInfo(String loginUserId, String type, int nowPage) {

        // type is matched against fixed labels, each mapped to one fetcher with a fixed second
        // argument; a label outside these cases sends no request and triggers no view callback,
        // and a null type throws NullPointerException because a String switch dereferences it.
        switch (type) {

            case "\u6bcf\u6708\u9632\u706b\u68c0\u67e5":    //每月防火检查
                // Both fire-safety labels share getPersonFireSafety and differ only in
                // fireInspectionType, 30 here and 1 below, the two codes listed in that method's
                // doc.
                getPersonFireSafety(loginUserId, "30", nowPage);
                break;

            case "\u6bcf\u65e5\u9632\u706b\u5de1\u67e5":       //每日防火巡查
                getPersonFireSafety(loginUserId, "1", nowPage);
                break;

            case "\u9879\u76ee":               //项目
                // Projects take no status; paging goes through GetPersonJoinProject_PostCmd with
                // its fixed page size of 10.
                getPersonJoinProjectList(loginUserId, nowPage);
                break;

            case "\u57f9\u8bad\u6f14\u7ec3":                //培训演练
                // Training is always requested with status 0 from this dispatcher.
                getPersonTrain(loginUserId, "0", nowPage);
                break;

            case "\u9690\u60a3\u53d1\u8d77":               //隐患发起
                // Both hazard labels share getPersonReform; the empty status here and 6 below are
                // the two codes its doc lists.
                getPersonReform(loginUserId, "", nowPage);
                break;

            case "\u9690\u60a3\u6574\u6539":               //隐患整改
                getPersonReform(loginUserId, "6", nowPage);
                break;

            case "\u5b9a\u68c0\u53c2\u4e0e":            //定检参与
                // Both inspection labels share getPersonInspect and differ only in the
                // ownerQueryMaintenance flag, true here and false below.
                getPersonInspect(loginUserId, true, nowPage);
                break;

            case "\u5de1\u68c0\u53c2\u4e0e":            //巡检参与
                getPersonInspect(loginUserId, false, nowPage);
                break;

            case "\u5de5\u5355\u53d1\u8d77":            //工单发起
                // Both work-order labels share getPersonWorkOrderList and differ only in the
                // workOrderStatus code, 10 here and 50 below.
                getPersonWorkOrderList(loginUserId, "10", nowPage);
                break;

            case "\u5de5\u5355\u5b8c\u6210":              //工单完成
                getPersonWorkOrderList(loginUserId, "50", nowPage);
                break;

        }

    }



    /**
     * 获取个人工单统计
     * @param loginUserId
     * @param workOrderStatus
     * @param nowPage
     */
    public void getPersonWorkOrderList(String loginUserId, String workOrderStatus, int nowPage) {

        // The bean carries paging and filters only; the user id travels separately as the first
        // API argument.
        GetWorkOrderBean getWorkOrderBean = new GetWorkOrderBean();
        getWorkOrderBean.setNowPage(nowPage);
        getWorkOrderBean.setProject_Id("");
        getWorkOrderBean.setWorkOrderStatus(workOrderStatus);


        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                // Every list fetcher reports failure through this same callback, passing just the
                // error message.
                getView().getPersonWorkInfoFail(e.getMsg());

            }

            @Override
            protected void onSuccess(Object result) {
                List<WorkOrderListItemBean> itemList;
                // A null result becomes an empty list, so the view receives a non-null list from
                // this fetcher.
                if (result != null) {
                    // The anonymous TypeToken subclass keeps the generic element type at runtime,
                    // so gson builds WorkOrderListItemBean elements instead of generic maps.
                    itemList = gson.fromJson(result.toString(), new TypeToken<List<WorkOrderListItemBean>>() {
                    }.getType());
                } else {
                    itemList = new ArrayList<>();
                }

                getView().getWorkOrderListSuccess(itemList);

            }
        };



        // GetWorkOrderList_PostCmd turns the bean into the request body, and loginUserId is passed
        // beside it.
        Observable<HttpResponse> observable = NDApiUitls.getApi(getActivity())
                .getUserWorkOrderList(loginUserId, new GetWorkOrderList_PostCmd(getWorkOrderBean).getRequestBody());
        HttpRxObservable.getObservable(observable, (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);

    }


    /**
     * 获取定检信息
     * @param loginUserId
     * @param nowPage
     */
    public void getPersonInspect(String loginUserId, boolean ownerQueryMaintenance, int nowPage) {

        // Apart from the user id, the request is shaped only by nowPage, the fixed task states and
        // the ownerQueryMaintenance flag.
        GetInspectTaskBean inspectTaskBean = new GetInspectTaskBean();
        inspectTaskBean.setNowPage(nowPage);
        inspectTaskBean.setProjectId("");
        // Only tasks in the WAITSTART and DOING states are requested; the double-brace initializer
        // builds this list as an anonymous ArrayList subclass.
        inspectTaskBean.setInspectionTaskStateEnum(new ArrayList<String>() {{
            add(InspectTaskState.WAITSTART);
            add(InspectTaskState.DOING);
        }});
        //ownerQueryMaintenance  区分 定检/巡检
        inspectTaskBean.setOwnerQueryMaintenance(ownerQueryMaintenance);


        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                getView().getPersonWorkInfoFail(e.getMsg());

            }

            @Override
            protected void onSuccess(Object result) {
                List<InspectTaskItemBean> itemList;
                if (result != null) {
                    itemList = gson.fromJson(result.toString(), new TypeToken<List<InspectTaskItemBean>>() {
                    }.getType());
                } else {
                    itemList = new ArrayList<>();
                }

                // Results land in getInspectTaskListSuccess for either flag value, so the view
                // cannot tell the two inspection kinds apart from the callback alone.
                getView().getInspectTaskListSuccess(itemList);

            }
        };
        Observable<HttpResponse> observable = NDApiUitls.getApi(getActivity())
                .getUserInspectionList(loginUserId, new GetInspectTaskList_PostCmd(inspectTaskBean).getRequestBody());
        HttpRxObservable.getObservable(observable, (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);


    }



    /**
     * @param loginUserId
     * @param status      空串-隐患发起Type   6-隐患整改Type
     */
    public void getPersonReform(String loginUserId, String status, int nowPage) {
        GetReformListBean getReformListBean = new GetReformListBean();

        getReformListBean.setNowPage(nowPage);
        //获取当前登录用户ID，作为查询依据
        getReformListBean.setUserId(preferences.getLoginUserId());
        getReformListBean.setStatus(status);

        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
            }

            @Override
            protected void onError(ApiException e) {
                getView().getPersonWorkInfoFail(e.getMsg());
            }

            @Override
            protected void onSuccess(Object result) {
                List<ReformListItemBean> itemList;
                if (result != null) {
                    itemList = gson.fromJson(result.toString(), new TypeToken<List<ReformListItemBean>>() {}.getType());
                } else {
                    itemList = new ArrayList<>();
                }
                // Reform items go to getReformListSuccess whichever status was requested.
                getView().getReformListSuccess(itemList);

            }
        };
        Observable<HttpResponse> observable = NDApiUitls.getApi(getActivity())
                .getUserReformList(loginUserId,
                        new GetReformList_PostCmd(getReformListBean).getRequestBody());
        HttpRxObservable.getObservable(observable, (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);


    }

/**
 *  获取个人培训演练
 *
 */
    public  void getPersonTrain(String loginUserId, String status,int nowPage) {
        // Only page and status are set; the user id reaches the server only as the separate API
        // argument.
        GetTrainListBean getTrainListBean = new GetTrainListBean();
        getTrainListBean.setNowPage(nowPage);
        getTrainListBean.setStatus(status);


        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
            }

            @Override
            protected void onError(ApiException e) {
                getView().getPersonWorkInfoFail(e.getMsg());
            }

            @Override
            protected void onSuccess(Object result) {
                List<TrainListItemBean> itemList;
                if (result != null) {
                    itemList = gson.fromJson(result.toString(), new TypeToken<List<TrainListItemBean>>() {}.getType());
                } else {
                    itemList = new ArrayList<>();
                }
                getView().getTrainListSuccess(itemList);

            }
        };
        Observable<HttpResponse> observable = NDApiUitls.getApi(getActivity())
                .getUserTrainList(loginUserId,
                        new GetTrainList_PostCmd(getTrainListBean).getRequestBody());
        HttpRxObservable.getObservable(observable, (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);


    }


    /**
     * @param loginUserId
     * @param fireInspectionType 1：每日防火巡查；30：每月防火检查
     */
    public void getPersonFireSafety(String loginUserId, String fireInspectionType, int nowPage) {
        GetFireSafetyListBean getFireSafetyListBean = new GetFireSafetyListBean();

        getFireSafetyListBean.setNowPage(nowPage);
        // fireInspectionType is forwarded as given; getWorkInfo supplies only 1 or 30.
        getFireSafetyListBean.setFireInspectionType(fireInspectionType);

        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
            }

            @Override
            protected void onError(ApiException e) {
                getView().getPersonWorkInfoFail(e.getMsg());
            }

            @Override
            protected void onSuccess(Object result) {

                List<FireSafetyItemBean> itemList;
                itemList = gson.fromJson(result.toString(),new TypeToken<List<FireSafetyItemBean>>(){}.getType());


                // The parsed list goes to getFireSafetyListSuccess for both inspection types.
                getView().getFireSafetyListSuccess(itemList);

            }
        };
        Observable<HttpResponse> observable = NDApiUitls.getApi(getActivity())
                .getUserFireSafetyList(loginUserId,
                        new GetFireSafetyList_PostCmd(getFireSafetyListBean).getRequestBody());
        HttpRxObservable.getObservable(observable, (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);


    }




    /**
     * 获取项目参与清单
     * @param loginUserId
     * @param nowPage
     */
    public void getPersonJoinProjectList(String loginUserId,int nowPage){

        // No request bean is built here; the cmd alone carries the paging values.
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
            }

            @Override
            protected void onError(ApiException e) {
                getView().getPersonWorkInfoFail(e.getMsg());
            }

            @Override
            protected void onSuccess(Object result) {
                // The parsed project list goes to getJoinProjectList.
                List<JoinProjectBean> joinProjectBeans =gson.fromJson(result.toString(),new TypeToken<List<JoinProjectBean>>(){}.getType());
                getView().getJoinProjectList(joinProjectBeans);

            }
        };
        // Only nowPage comes from the caller; GetPersonJoinProject_PostCmd fixes pageSize at 10,
        // so a call with nowPage 3 sends nowPage 3 and pageSize 10.
        Observable<HttpResponse> observable = NDApiUitls.getApi(getActivity())
                .getUserJoinProjectList(loginUserId,
                        new GetPersonJoinProject_PostCmd(nowPage).getRequestBody());
        HttpRxObservable.getObservable(observable, (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);

    }





}
