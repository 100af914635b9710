/*
 * Loads and acts on a single rectification record, covering details, start, reminder, result
 * audit, delete and re-rectification. getReformDetails runs two requests in sequence. It fetches
 * the record, then asks for the current user's role in that record's project, saves the role to
 * preferences, and only then hands the record to the view. The action methods each send one
 * command-built request, show loading on start and report success or the error message. Every
 * request is subscribed through HttpRxObservable with the activity and ActivityEvent.DESTROY.
 */
package com.evvono.nd.xyfirecontrolapp.bizReform.presenter;

import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.evvono.nd.xyfirecontrolapp.base.BaseMapBean;
import com.evvono.nd.xyfirecontrolapp.base.BasePresenter;
import com.evvono.nd.xyfirecontrolapp.base.PreferencesService;
import com.evvono.nd.xyfirecontrolapp.bizPrj.cmd.GetUserInProjectRole_PostCmd;
import com.evvono.nd.xyfirecontrolapp.bizReform.ReformDetailsActivity;
import com.evvono.nd.xyfirecontrolapp.bizReform.cmd.ConfirmReReform_PostCmd;
import com.evvono.nd.xyfirecontrolapp.bizReform.cmd.DelReform_PostCmd;
import com.evvono.nd.xyfirecontrolapp.bizReform.cmd.GetReformDetails_PostCmd;
import com.evvono.nd.xyfirecontrolapp.bizReform.cmd.ResultAudit_PostCmd;
import com.evvono.nd.xyfirecontrolapp.bizReform.cmd.StartReform_PostCmd;
import com.evvono.nd.xyfirecontrolapp.bizReform.cmd.Urging_PostCmd;
import com.evvono.nd.xyfirecontrolapp.bizReform.requestBean.ResultAuditBean;
import com.evvono.nd.xyfirecontrolapp.bizReform.requestBean.UrgingBean;
import com.evvono.nd.xyfirecontrolapp.bizReform.resultBean.ReformDetailsBean;
import com.evvono.nd.xyfirecontrolapp.bizReform.view.IReformDetailsView;
import com.evvono.nd.xyfirecontrolapp.network.api.NDApiUitls;
import com.evvono.nd.xyfirecontrolapp.network.exception.ApiException;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObservable;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObserver;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * @description: 整改详情
 */
public class ReformDetailsPresenter extends BasePresenter<IReformDetailsView, ReformDetailsActivity> {

    public ReformDetailsPresenter(IReformDetailsView iReformDetailsView, ReformDetailsActivity activity) {
        super(iReformDetailsView, activity);
    }

    /**
     * 获取整改单详情
     * @param reformId
     */
    public void getReformDetails(String reformId){
        // Failures in this step and in the role lookup both go to getReformDetailsFail, so the
        // view has one failure path for the whole load.
        HttpRxObserver httpRxObserver=new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                getView().getReformDetailsFail(e.getMsg());
            }

            @Override
            protected void onSuccess(Object t) {
                // If gson yields null, for example for a null JSON body, the role lookup is
                // skipped and a fixed failure message is reported.
                ReformDetailsBean reformDetailsBean=gson.fromJson(t.toString(),ReformDetailsBean.class);
                if(reformDetailsBean!=null){
                    getUserInProjectRole(reformDetailsBean);
                }else{
                    getView().getReformDetailsFail("未能获取到信息!");
                }
            }
        };
        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity()).getReformDetails(new GetReformDetails_PostCmd(reformId).getRequestBody()),getActivity(), ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }

    //获取当前用户在项目中的角色
    private void getUserInProjectRole(ReformDetailsBean reformDetailsBean){
        // Second step of getReformDetails; it needs the parsed bean to know the project id and to
        // pass the bean on once the role is stored.
        HttpRxObserver httpRxObserver=new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                getView().getReformDetailsFail(e.getMsg());
            }

            @Override
            protected void onSuccess(Object t) {
                String value=null;
                List<BaseMapBean> userInProjectRoleList=gson.fromJson(t.toString(),new TypeToken<List<BaseMapBean>>(){}.getType());
                // Only the first returned role is used; an empty list falls back to the login user
                // type id from preferences.
                if(userInProjectRoleList.size()>0){
                    value=userInProjectRoleList.get(0).getValue();
                }else {
                    value=preferences.getLoginUserTypeId();
                }
                // Saving happens before getReformDetailsSuccess, so the view can read the role for
                // this project when it renders the record.
                preferences.save(PreferencesService.LOGINUSERINPROJECTROLE,value);
                getView().getReformDetailsSuccess(reformDetailsBean);
            }
        };
        // The project id comes from the details just fetched, which ties the role to the project
        // of this rectification.
        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity()).getUserInProjectRole(new GetUserInProjectRole_PostCmd(reformDetailsBean.getProject_Id()).getRequestBody()),getActivity(), ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }


    /**
     * 开始整改
     * @param reformId
     */
    public void startReform(String reformId){
        // startReform, urging, resultAudit and delReform share one pattern: show loading, toast
        // any error, and on success call the matching view method without reading the response.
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
            protected void onSuccess(Object o) {
                getView().startReformSuccess();
            }
        };
        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity()).startReform(new StartReform_PostCmd(reformId).getRequestBody()),getActivity(), ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }


    /**
     * 提醒
     * @param urgingBean
     */
    public void urging(UrgingBean urgingBean){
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
            protected void onSuccess(Object o) {
                getView().urgingSuccess();
            }
        };
        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity()).urging(new Urging_PostCmd(urgingBean).getRequestBody()),getActivity(), ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }


    /**
     * 结果审核
     * @param resultAuditBean
     */
    public void resultAudit(ResultAuditBean resultAuditBean){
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
            protected void onSuccess(Object o) {
                getView().resultAuditSuccess();
            }
        };
        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity()).resultAudit(new ResultAudit_PostCmd(resultAuditBean).getRequestBody()),getActivity(), ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }


    /**
     * 删除整改
     * @param reformId
     */
    public void delReform(List<String> reformId){
        // Takes a list of ids, so one call can delete several rectifications; the whole list goes
        // into DelReform_PostCmd.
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
            protected void onSuccess(Object o) {
                getView().delReformSuccess();
            }
        };
        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity()).deleteReform(new DelReform_PostCmd(reformId).getRequestBody()),getActivity(), ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }

    /**
     * 再整改
     * @param reformId
     * @param remark
     */
    public void confirmReReform(String reformId,String remark){
        HttpRxObserver httpRxObserver=new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
                getView().showLoading();
            }

            @Override
            protected void onError(ApiException e) {
                // Unlike the other actions, errors go to a dedicated failure callback instead of a
                // toast, so the view can react to a failed re-rectification itself.
                getView().confirmReReformFail(e.getMsg());
            }

            @Override
            protected void onSuccess(Object o) {
                getView().confirmReReformSuccess();
            }
        };
        // The reform id and the remark are both placed in the request body by
        // ConfirmReReform_PostCmd.
        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity()).confirmReReform(new ConfirmReReform_PostCmd(reformId,remark).getRequestBody()),getActivity(), ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }
}
