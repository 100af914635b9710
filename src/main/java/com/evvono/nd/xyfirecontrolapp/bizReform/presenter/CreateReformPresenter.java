/*
 * Sends the requests behind the create-rectification screen and passes the parsed results to the
 * view: the project list, the user's role in a project, image uploads and the final submission.
 * Each public method builds an HttpRxObserver whose callbacks report to the view. It then
 * subscribes that observer to an observable from HttpRxObservable.getObservable, handing it the
 * activity and ActivityEvent.DESTROY, the rxlifecycle event for the activity's destruction.
 * Response objects are turned into beans by the inherited gson through toString(). The role lookup
 * also writes to the inherited preferences store before it notifies the view.
 */
package com.evvono.nd.xyfirecontrolapp.bizReform.presenter;

import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.evvono.nd.xyfirecontrolapp.base.BaseMapBean;
import com.evvono.nd.xyfirecontrolapp.base.BasePresenter;
import com.evvono.nd.xyfirecontrolapp.base.PreferencesService;
import com.evvono.nd.xyfirecontrolapp.bizPrj.cmd.GetUserInProjectRole_PostCmd;
import com.evvono.nd.xyfirecontrolapp.bizReform.CreateReformActivity;
import com.evvono.nd.xyfirecontrolapp.bizReform.cmd.SubmitReformList_PostCmd;
import com.evvono.nd.xyfirecontrolapp.bizReform.cmd.UploadImgs_PostCmd;
import com.evvono.nd.xyfirecontrolapp.bizReform.requestBean.CreatReformBean;
import com.evvono.nd.xyfirecontrolapp.bizReform.resultBean.UploadFileBean;
import com.evvono.nd.xyfirecontrolapp.bizReform.view.ICreateReformView;
import com.evvono.nd.xyfirecontrolapp.network.api.NDApiUitls;
import com.evvono.nd.xyfirecontrolapp.network.exception.ApiException;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObservable;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObserver;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 创建整改
 */
public class CreateReformPresenter extends BasePresenter<ICreateReformView,CreateReformActivity> {

    public CreateReformPresenter(ICreateReformView iCreateReformView, CreateReformActivity activity) {
        super(iCreateReformView, activity);
    }

    /**
     * 获取所有工程列表
     */
    public void getAllProjectList(){
        // No loading indicator is shown for this request because onStart is empty; failures only
        // show the error message as a toast.
        HttpRxObserver httpRxObserver=new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object t) {
                // A TypeToken is needed because a generic List type is erased at runtime, so
                // passing List.class would not produce BaseMapBean elements.
                List<BaseMapBean> allProjectList=gson.fromJson(t.toString(),new TypeToken<List<BaseMapBean>>(){}.getType());
                getView().getAllProjectListSuccess(allProjectList);
            }
        };
        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity()).getAllProjectList(false),getActivity(), ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }


    /**
     *  获取当前用户是否在工程中的角色
     * @param projectId
     */
    public void getUserInProjectRole(String projectId){
        HttpRxObserver httpRxObserver=new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
                getView().showLoading();
            }

            @Override
            protected void onError(ApiException e) {
                getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object t) {
                String value=null;
                List<BaseMapBean> userInProjectRoleList=gson.fromJson(t.toString(),new TypeToken<List<BaseMapBean>>(){}.getType());
                // Only the first entry's value is used. If the server returns an empty list, the
                // login user type id stored in preferences becomes the role instead.
                if(userInProjectRoleList.size()>0){
                    value=userInProjectRoleList.get(0).getValue();
                }else {
                    value=preferences.getLoginUserTypeId();
                }
                // The role is saved before the view is told, so any code the callback runs that
                // reads LOGINUSERINPROJECTROLE sees the value for this project.
                preferences.save(PreferencesService.LOGINUSERINPROJECTROLE,value);
                getView().getUserInProjectRoleScuucee();
            }
        };
        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity()).getUserInProjectRole(new GetUserInProjectRole_PostCmd(projectId).getRequestBody()),getActivity(), ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }

    /**
     * 上传图片
     */
    public void uploadImg(List<String> images){
        HttpRxObserver httpRxObserver=new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
                getView().showLoading();
            }

            @Override
            protected void onError(ApiException e) {
                getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object t) {
                List<UploadFileBean> uploadFileBeans=gson.fromJson(t.toString(),new TypeToken<List<UploadFileBean>>(){}.getType());
                List<String> value=new ArrayList<>();
                List<String> error=new ArrayList<>();
                // Splits the per-file results: successful entries contribute their datas value and
                // failed entries contribute their datas key.
                for(UploadFileBean uploadFileBean:uploadFileBeans){
                    if(uploadFileBean.isSuccess()){
                        value.add(uploadFileBean.getDatas().getValue());
                    }else{
                        error.add(uploadFileBean.getDatas().getKey());
                    }
                }
                // Any failure discards the whole batch. For example, with three images and one
                // failure, the two values collected are dropped, a toast is shown and
                // uploadImgSuccess is not called. An empty result list reaches uploadImgSuccess
                // with an empty list.
                if(error.size()>0){
                    getView().showToast("部分图片上传失败，请重试");
                }else{
                    getView().uploadImgSuccess(value);
                }
            }
        };
        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity()).uploadFiles(new UploadImgs_PostCmd(images).getUploadImg()),getActivity(), ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }

    /**
     * 创建整改
     * @param creatReformBean
     */
    public void creatReform(CreatReformBean creatReformBean){
        HttpRxObserver httpRxObserver=new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object o) {
                // A null response still counts as success, and the view receives an empty string
                // as the reform id.
                if(o!=null){
                    // The body is parsed as a JSON string, so a response whose toString() is
                    // "\"abc\"" yields the id abc.
                    String reformId = gson.fromJson(o.toString(), String.class);
                    getView().createReformSuccess(reformId);
                }else{
                    getView().createReformSuccess("");
                }
            }
        };
        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity()).submitReform(new SubmitReformList_PostCmd(creatReformBean).getRequestBody()),getActivity(), ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }


}
