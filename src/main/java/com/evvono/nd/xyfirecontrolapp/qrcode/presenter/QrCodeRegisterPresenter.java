/*
 * Drives the QR-code registration screen: each public method either builds a fixed list locally or
 * starts one server request and reports the outcome to IQrCodeRegisterView. Every request takes
 * the same path. A command object or an id forms the request, and NDApiUitls supplies the API for
 * the activity. HttpRxObservable binds the call to the activity's lifecycle with
 * ActivityEvent.DESTROY, and an HttpRxObserver parses the result with Gson and calls the matching
 * view method. Errors become a toast, except in getProjectInfo, which reports them through
 * getProjectInfoFail. Only deleteEquip shows loading when its request starts.
 */
package com.evvono.nd.xyfirecontrolapp.qrcode.presenter;

import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.evvono.nd.xyfirecontrolapp.base.BaseMapBean;
import com.evvono.nd.xyfirecontrolapp.base.BasePresenter;
import com.evvono.nd.xyfirecontrolapp.bizPrj.cmd.GetProjectInfo_PostCmd;
import com.evvono.nd.xyfirecontrolapp.bizPrj.resultBean.ProjectInfoBean;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.cmd.GetEquipClassList_PostCmd;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.cmd.GetSystemList_PostCmd;
import com.evvono.nd.xyfirecontrolapp.network.api.NDApiUitls;
import com.evvono.nd.xyfirecontrolapp.network.exception.ApiException;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObservable;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObserver;
import com.evvono.nd.xyfirecontrolapp.qrcode.QrCodeRegisterActivity;
import com.evvono.nd.xyfirecontrolapp.qrcode.cmd.GetRegEquipList_PostCmd;
import com.evvono.nd.xyfirecontrolapp.qrcode.cmd.RegisterProject_PostCmd;
import com.evvono.nd.xyfirecontrolapp.qrcode.requestBean.GetRegEquipListBean;
import com.evvono.nd.xyfirecontrolapp.qrcode.requestBean.RegisterProjectBean;
import com.evvono.nd.xyfirecontrolapp.qrcode.resultBean.RegEquipBean;
import com.evvono.nd.xyfirecontrolapp.qrcode.view.IQrCodeRegisterView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 扫码注册Presenter
 */

public class QrCodeRegisterPresenter extends BasePresenter<IQrCodeRegisterView, QrCodeRegisterActivity> {

    public QrCodeRegisterPresenter(IQrCodeRegisterView iBaseView, QrCodeRegisterActivity baseActivity) {
        super(iBaseView, baseActivity);
    }

    /**
     * 获取项目基本信息
     * @param prjNO
     */
    public void getProjectInfo(String prjNO) {

        // onStart is empty, so no loading indicator appears for this request; failures go to
        // getProjectInfoFail instead of a toast.
        HttpRxObserver observer = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
            }

            @Override
            protected void onError(ApiException e) {
                getView().getProjectInfoFail(e.getMsg());
            }

            @Override
            protected void onSuccess(Object o) {
                // The response object is turned back into text with toString and parsed into a
                // ProjectInfoBean.
                ProjectInfoBean projectInfoBean = gson.fromJson(o.toString(), ProjectInfoBean.class);
                getView().getProjectInfoSuccess(projectInfoBean);
            }
        };
        // The activity is cast to LifecycleProvider so the call can be bound to it until
        // ActivityEvent.DESTROY; the cast throws ClassCastException if the activity does not
        // implement that interface.
        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity())
                .getProjectInfo(new GetProjectInfo_PostCmd(prjNO).getRequestBody()), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(observer);
    }

    /**
     * 注册工程
     * @param registerProjectBean
     */
    public void registerProject(RegisterProjectBean registerProjectBean) {

        HttpRxObserver observer = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
            }

            @Override
            protected void onError(ApiException e) {
                getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object o) {
                // The success payload is not read; the view is only told that registration
                // succeeded.
                getView().registerSuccess();
            }
        };
        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity())
                .qrcodeRegister(new RegisterProject_PostCmd(registerProjectBean).getRequestBody()), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(observer);
    }

    /**
     * 获取工程所有系统分类列表
     * @param prjNo
     */
    public void getProjectSystemList(String prjNo) {
        HttpRxObserver observer = new HttpRxObserver() {

            @Override
            protected void onStart(Disposable d) {

            }

            /**
             * 错误回调
             * @param e
             */
            @Override
            protected void onError(ApiException e) {
                getView().showToast(e.getMsg());
            }

            /**
             * 请求成功
             * @param o
             */
            @Override
            protected void onSuccess(Object o) {

                // The TypeToken keeps the BaseMapBean element type; with a raw List, Gson would
                // build generic maps instead of beans.
                List<BaseMapBean> filteredSegmentIds = gson.fromJson(o.toString(), new TypeToken<List<BaseMapBean>>(){}.getType());

                // An empty result calls no view method, so the view keeps its previous list. A
                // non-empty result is rebuilt with an "all systems" entry with an empty key in
                // front: server items A and B become [全部系统, A, B].
                if(filteredSegmentIds.size() > 0)
                {
                    List<BaseMapBean> segmentIds = new ArrayList<>();
                    BaseMapBean allBb = new BaseMapBean();
                    allBb.setKey("");
                    allBb.setValue("全部系统");
                    segmentIds.add(allBb);

                    segmentIds.addAll(filteredSegmentIds);

                    getView().getProjectSystemListSuccess(segmentIds);
                }
            }
        };


        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity())
                        .getAllSystemList(new GetSystemList_PostCmd(prjNo).getRequestBody()), (LifecycleProvider) getActivity(),
                        ActivityEvent.DESTROY)
                .subscribe(observer);
    }

    /**
     * 获取设备分类列表
     * @param systemProject
     */
    public void getEquipClassList(String systemProject) {
        HttpRxObserver observer = new HttpRxObserver() {

            @Override
            protected void onStart(Disposable d) {

            }

            /**
             * 错误回调
             * @param e
             */
            @Override
            protected void onError(ApiException e) {
                getView().showToast(e.getMsg());
            }

            /**
             * 请求成功
             * @param o
             */
            @Override
            protected void onSuccess(Object o) {

                // Same shape as the system list: an "all classes" entry with an empty key goes
                // first, and an empty result reaches the view not at all.
                List<BaseMapBean> fileterdEquipList = gson.fromJson(o.toString(), new TypeToken<List<BaseMapBean>>(){}.getType());

                if(fileterdEquipList.size() > 0)
                {
                    List<BaseMapBean> equipList = new ArrayList<>();
                    BaseMapBean fileterdEquipListAll = new BaseMapBean();
                    fileterdEquipListAll.setKey("");
                    fileterdEquipListAll.setValue("全部分类");
                    equipList.add(fileterdEquipListAll);

                    equipList.addAll(fileterdEquipList);

                    getView().getEquipListSuccess(equipList);
                }
            }
        };

        // An empty system key, the one the prepended "all systems" entry carries, needs no
        // request. The view gets a one-item list holding only the "all classes" entry, at once and
        // on the calling thread. A null systemProject throws NullPointerException here.
        if(systemProject.equals(""))
        {
            List<BaseMapBean> list = new ArrayList<>();
            BaseMapBean baseMapBean = new BaseMapBean();
            baseMapBean.setKey("");
            baseMapBean.setValue("全部分类");
            list.add(baseMapBean);

            getView().getEquipListSuccess(list);
        }else {
            HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity())
                            .getSystemEquipClassList(new GetEquipClassList_PostCmd(systemProject).getRequestBody()), (LifecycleProvider) getActivity(),
                            ActivityEvent.DESTROY)
                    .subscribe(observer);
        }
    }

    /**
     * 获取设备注册状态列表
     */
    public void getEquipStateList() {

        // Built locally with no request. Keys 0, 1 and 2 map to all, registered and unregistered
        // in that order, and the view receives the list synchronously.
        List<BaseMapBean> baseMapBeanList = new ArrayList<>();
        BaseMapBean baseMapBean0 = new BaseMapBean();
        BaseMapBean baseMapBean1 = new BaseMapBean();
        BaseMapBean baseMapBean2 = new BaseMapBean();

        baseMapBean0.setKey("0");
        baseMapBean0.setValue("全部状态");

        baseMapBean1.setKey("1");
        baseMapBean1.setValue("已注册");

        baseMapBean2.setKey("2");
        baseMapBean2.setValue("未注册");

        baseMapBeanList.add(baseMapBean0);
        baseMapBeanList.add(baseMapBean1);
        baseMapBeanList.add(baseMapBean2);

        getView().getEquipRegStateSuccess(baseMapBeanList);
    }

    /**
     * 获取已注册设备列表
     * @param getRegEquipListBean
     */
    public void getRegEquipList(GetRegEquipListBean getRegEquipListBean) {

        HttpRxObserver observer = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
            }

            @Override
            protected void onError(ApiException e) {
                getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object o) {
                // Passed to the view unchanged, empty lists included, unlike the system and class
                // lists above.
                List<RegEquipBean> regEquipBeanList = gson.fromJson(o.toString(), new TypeToken<List<RegEquipBean>>(){}.getType());
                getView().getRegEquipListSuccess(regEquipBeanList);
            }
        };
        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity())
                .getRegEquipList(new GetRegEquipList_PostCmd(getRegEquipListBean).getRequestBody()), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(observer);
    }

    /**
     * 删除设备
     * @param regEquipBean
     */
    public void deleteEquip(int pos,RegEquipBean regEquipBean) {

        // pos is not used in the request; the observer holds it and hands it back in
        // delEquipSuccess so the view can match the result to the row.
        HttpRxObserver observer = new HttpRxObserver() {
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
                getView().delEquipSuccess(pos);
            }
        };
        // The server identifies the item only by regEquipBean.getId(), which is passed directly
        // instead of through a command body.
        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity())
                .delEquip(regEquipBean.getId()), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(observer);
    }
}
