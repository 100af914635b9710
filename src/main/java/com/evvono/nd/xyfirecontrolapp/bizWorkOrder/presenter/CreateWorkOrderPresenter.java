/*
 * Drives the create-work-order screen: each public method sends one network request and reports
 * the outcome to the ICreateWorkOrderView. Every method builds an HttpRxObserver, wraps the API
 * call with HttpRxObservable tied to the activity up to ActivityEvent.DESTROY, and subscribes.
 * Errors always end in a toast with the exception message and no success callback. On success,
 * o.toString() is parsed with Gson into typed beans before the matching view callback runs. Picker
 * data for projects, systems, equipment classes, site systems and maintenance companies all
 * reaches the view as BaseMapBean lists. Image upload and work-order creation follow the same
 * path.
 */
package com.evvono.nd.xyfirecontrolapp.bizWorkOrder.presenter;

import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.evvono.nd.xyfirecontrolapp.base.BaseMapBean;
import com.evvono.nd.xyfirecontrolapp.base.BasePresenter;
import com.evvono.nd.xyfirecontrolapp.bizReform.cmd.UploadImgs_PostCmd;
import com.evvono.nd.xyfirecontrolapp.bizReform.resultBean.UploadFileBean;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.CreateWorkOrderActivity;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.cmd.CreateWorkOrder_PostCmd;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.cmd.GetEquipClassList_PostCmd;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.cmd.GetSystemList_PostCmd;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.requestBean.CreateWorkOrderBean;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.resultBean.MaintenanceCompanyBean;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.resultBean.SiteSystemItemBean;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.view.ICreateWorkOrderView;
import com.evvono.nd.xyfirecontrolapp.network.api.NDApiUitls;
import com.evvono.nd.xyfirecontrolapp.network.exception.ApiException;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObservable;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObserver;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * It has no fields of its own. The view and activity passed to the constructor are reached only
 * through getView() and getActivity() from BasePresenter.
 */
public class CreateWorkOrderPresenter extends BasePresenter<ICreateWorkOrderView, CreateWorkOrderActivity> {

    public CreateWorkOrderPresenter(ICreateWorkOrderView iView, CreateWorkOrderActivity activity) {
        super(iView, activity);
    }

    /**
     * Loads the project list. The response is parsed straight into BaseMapBean entries, so the
     * server data must already have that key/value shape.
     */
    public void getAllProjectList() {
        HttpRxObserver rxObserver = new HttpRxObserver() {

            // onStart is empty, so this request shows no loading indicator.
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object o) {
                List<BaseMapBean> list = gson.fromJson(o.toString(), new TypeToken<List<BaseMapBean>>() {
                }.getType());
                getView().getAllProjectListSuccess(list);
            }
        };

        // The cast requires the activity to implement LifecycleProvider, or a ClassCastException
        // is thrown. The DESTROY event binds the request to the activity's lifecycle.
        Observable observable = HttpRxObservable.getObservable(
                NDApiUitls.getApi(getActivity()).getAllProjectList(false), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY);
        observable.subscribe(rxObserver);
    }

    /**
     * Loads the systems for the given project id, sent as the body built by GetSystemList_PostCmd.
     */
    public void getProjectSystemList(String id) {
        HttpRxObserver rxObserver = new HttpRxObserver() {

            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object o) {
                List<BaseMapBean> list = gson.fromJson(o.toString(), new TypeToken<List<BaseMapBean>>() {
                }.getType());
                getView().getProjectSystemListSuccess(list);
            }
        };

        Observable observable = HttpRxObservable.getObservable(
                NDApiUitls.getApi(getActivity()).getAllSystemList(new GetSystemList_PostCmd(id).getRequestBody()), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY);
        observable.subscribe(rxObserver);
    }

    /**
     * Loads the equipment classes for the given id and hands the parsed list to
     * getEquipListSuccess.
     */
    public void getEquipClassList(String id) {
        HttpRxObserver rxObserver = new HttpRxObserver() {

            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object o) {
                List<BaseMapBean> list = gson.fromJson(o.toString(), new TypeToken<List<BaseMapBean>>() {
                }.getType());
                getView().getEquipListSuccess(list);
            }
        };

        Observable observable = HttpRxObservable.getObservable(
                NDApiUitls.getApi(getActivity()).getSystemEquipClassList(new GetEquipClassList_PostCmd(id).getRequestBody()), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY);
        observable.subscribe(rxObserver);
    }

    /**
     * Uses the same GetSystemList_PostCmd body as getProjectSystemList but calls a different
     * endpoint, whose response has its own item type.
     */
    public void getProjectSiteSystemList(String id) {
        HttpRxObserver rxObserver = new HttpRxObserver() {

            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object o) {
                // Each SiteSystemItemBean becomes one BaseMapBean in server order, with id as key
                // and name as value. For example, an item with id A and name B becomes key A,
                // value B.
                List<SiteSystemItemBean> list = gson.fromJson(o.toString(), new TypeToken<List<SiteSystemItemBean>>() {
                }.getType());

                List<BaseMapBean> resultList = new ArrayList<>();
                for (SiteSystemItemBean bean : list) {
                    BaseMapBean mapBean = new BaseMapBean();
                    mapBean.setKey(bean.getId());
                    mapBean.setValue(bean.getName());
                    resultList.add(mapBean);
                }

                getView().getProjectSiteSystemListSuccess(resultList);
            }
        };

        Observable observable = HttpRxObservable.getObservable(
                NDApiUitls.getApi(getActivity()).getAllSiteSystemList(new GetSystemList_PostCmd(id).getRequestBody()), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY);
        observable.subscribe(rxObserver);
    }

    /**
     * Unlike the other list loaders, the project id is passed to the API as a plain argument
     * rather than a command request body.
     */
    public void getProjectMaintenanceCompanyList(String id) {
        HttpRxObserver rxObserver = new HttpRxObserver() {

            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object o) {
                List<MaintenanceCompanyBean> list = gson.fromJson(o.toString(), new TypeToken<List<MaintenanceCompanyBean>>() {
                }.getType());

                // Uses the same id-to-key, name-to-value conversion as the site-system list, so
                // the view receives one uniform pair type.
                List<BaseMapBean> resultList = new ArrayList<>();
                for (MaintenanceCompanyBean bean : list) {
                    BaseMapBean mapBean = new BaseMapBean();
                    mapBean.setKey(bean.getId());
                    mapBean.setValue(bean.getName());
                    resultList.add(mapBean);
                }

                getView().getProjectMaintenanceCompanyListSuccess(resultList);
            }
        };

        Observable observable = HttpRxObservable.getObservable(
                NDApiUitls.getApi(getActivity()).getProjectMaintenaceCompanyList(id), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY);
        observable.subscribe(rxObserver);
    }

    /**
     * Sends all given image paths in a single call, with the upload payload built by
     * UploadImgs_PostCmd.getUploadImg().
     */
    public void uploadImg(List<String> addImgs) {
        HttpRxObserver rxObserver = new HttpRxObserver() {

            @Override
            protected void onStart(Disposable d) {
                // This is the only request in this presenter that shows the loading indicator when
                // it starts.
                getView().showLoading();
            }

            @Override
            protected void onError(ApiException e) {
                getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object o) {
                List<UploadFileBean> list = gson.fromJson(o.toString(), new TypeToken<List<UploadFileBean>>() {
                }.getType());

                List<String> imgList = new ArrayList<>();
                List<String> failList = new ArrayList<>();
                // Successful files add their datas value to imgList, and failed ones add their
                // datas key to failList. Example: with three files where the second fails, imgList
                // holds two values and failList holds one key.
                for(UploadFileBean bean:list){
                    if(bean.isSuccess()){
                        imgList.add(bean.getDatas().getValue());
                    }else{
                        failList.add(bean.getDatas().getKey());
                    }
                }

                // One failure is enough to drop the whole batch from the view's side: only the
                // retry toast is shown, and uploadImgSuccess is not called, so the two good values
                // in the example are not passed on. failList is read only for its size.
                if(failList.size()>0){
                    getView().showToast("部分图片上传失败，请重试");
                }else{
                    getView().uploadImgSuccess( imgList);
                }
            }
        };

        Observable observable = HttpRxObservable.getObservable(
                NDApiUitls.getApi(getActivity()).uploadFiles(new UploadImgs_PostCmd(addImgs).getUploadImg()),
                (LifecycleProvider) getActivity(), ActivityEvent.DESTROY);
        observable.subscribe(rxObserver);
    }

    //===============创建工单网络请求提交=============
    public void createWorkOrder(CreateWorkOrderBean createWorkOrderBean) {
        // Submits the new work order, with the bean turned into a request body by
        // CreateWorkOrder_PostCmd. Like the list loaders, it shows no loading indicator at start.
        HttpRxObserver rxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object o) {
                // A null response still counts as success and reports an empty id. Otherwise the
                // response text is parsed by Gson as a JSON string to give the new work order id.
                if(o!=null){
                    String id = gson.fromJson(o.toString(),String.class);
                    getView().creatWorkOrderSuccess(id);
                }else{
                    getView().creatWorkOrderSuccess("");
                }
            }
        };

        Observable observable = HttpRxObservable.getObservable(
                NDApiUitls.getApi(getActivity()).createWorkOrder(new CreateWorkOrder_PostCmd(createWorkOrderBean).getRequestBody()),
                (LifecycleProvider) getActivity(), ActivityEvent.DESTROY);
        observable.subscribe(rxObserver);
    }
}
