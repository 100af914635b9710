/*
 * Loads one inspection task's categories and lets the user end the task or join it, using the same
 * two-step load as the equipment-list presenter. getInspectTypeList posts the task id, parses an
 * InspectTaskTypeListBean and passes it to getUserInProjectRole. That method looks up the user's
 * role in the bean's project, saves it in preferences and only then hands the bean to the view.
 * isJoinTask works purely on an already loaded bean and the logged-in user id in preferences, so
 * it depends on that success callback having delivered a bean. finishInspectTask and joinTask each
 * show a loading indicator when they start and toast their errors.
 */
package com.evvono.nd.xyfirecontrolapp.bizInspection.presenter;

import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.evvono.nd.xyfirecontrolapp.base.BaseMapBean;
import com.evvono.nd.xyfirecontrolapp.base.BasePresenter;
import com.evvono.nd.xyfirecontrolapp.base.PreferencesService;
import com.evvono.nd.xyfirecontrolapp.bizInspection.InspectTypeListActivity;
import com.evvono.nd.xyfirecontrolapp.bizInspection.cmd.AddInspectTaskUser_PostCmd;
import com.evvono.nd.xyfirecontrolapp.bizInspection.cmd.FinishInspectTask_PostCmd;
import com.evvono.nd.xyfirecontrolapp.bizInspection.cmd.GetInspectTaskTypeList_PostCmd;
import com.evvono.nd.xyfirecontrolapp.bizInspection.resultBean.InspectTaskTypeListBean;
import com.evvono.nd.xyfirecontrolapp.bizInspection.resultBean.InspectTaskUserBean;
import com.evvono.nd.xyfirecontrolapp.bizInspection.view.IInspectTypeListView;
import com.evvono.nd.xyfirecontrolapp.bizPrj.cmd.GetUserInProjectRole_PostCmd;
import com.evvono.nd.xyfirecontrolapp.network.api.NDApiUitls;
import com.evvono.nd.xyfirecontrolapp.network.exception.ApiException;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObservable;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObserver;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 巡检类别
 * */
public class InspectTypePresenter extends BasePresenter<IInspectTypeListView,InspectTypeListActivity> {
    public InspectTypePresenter(IInspectTypeListView iView, InspectTypeListActivity context) {
        super(iView, context);
    }

    /**
     *获取巡检任务详情
     * */
    public void getInspectTypeList(String id){
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                getView().getInspectTaskTypeListFial(e.getMsg());
            }

            @Override
            protected void onSuccess(Object response) {
                // Gson returns null for an empty reply body, and that case is reported through the
                // failure callback instead of starting the role lookup.
                InspectTaskTypeListBean bean = gson.fromJson(response.toString(),InspectTaskTypeListBean.class);
                if(bean != null){
                    //获取当前用户在当前项目的角色。展示和开放功能权限
                    getUserInProjectRole(bean);
                }else {
                    getView().getInspectTaskTypeListFial("未能获取到信息!");
                }
            }
        };

        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity())
                .getInspectTaskTypeList(new GetInspectTaskTypeList_PostCmd(id).getRequestBody()),
                getActivity(), ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }

    /**
     * 获取当前用户在当前项目中的角色
     * */
    private void getUserInProjectRole(InspectTaskTypeListBean bean){
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                // A role lookup error reuses the category-list failure callback, so the view never
                // receives the bean when either request fails.
                getView().getInspectTaskTypeListFial(e.getMsg());
            }

            @Override
            protected void onSuccess(Object response) {
                List<BaseMapBean> list = gson.fromJson(response.toString(),new TypeToken<List<BaseMapBean>>(){}.getType());
                // The first entry's value becomes the role, with the login user type id from
                // preferences as the fallback for an empty list. A reply of [{value "2"}] saves
                // "2".
                String inProjectRole = list.size() > 0 ? list.get(0).getValue() : preferences.getLoginUserTypeId();
                // Stored before getInspectTaskTypeListSuccess, so the view can read the fresh role
                // from preferences while it decides which functions to open.
                preferences.save(PreferencesService.LOGINUSERINPROJECTROLE,inProjectRole);
                getView().getInspectTaskTypeListSuccess(bean);
            }
        };

        // The project id comes from the loaded bean, so this request can only start after the
        // category list has arrived.
        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity())
                        .getUserInProjectRole(new GetUserInProjectRole_PostCmd(bean.getProject_Id()).getRequestBody()),
                getActivity(), ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }

    /**
     * 结束巡检任务
     * @param taskId
     * */
    public void finishInspectTask(String taskId){
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
                getView().showLoading();
            }

            @Override
            protected void onError(ApiException e) {
                getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object response) {
                getView().finishTaskSuccess();
            }
        };
        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity()).finishInspectTask(
                new FinishInspectTask_PostCmd(taskId,"").getRequestBody()),
                getActivity(), ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }

    /**
     * 加入巡检任务
     * */
    public void  joinTask(String taskId,String userId,String userName){
        // Sends the task id with the user's id and name. The success callback carries no data, so
        // an updated member list is not returned here.
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
                getView().showLoading();
            }

            @Override
            protected void onError(ApiException e) {
                getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object response) {
                getView().joinTaskSuccess();
            }
        };
        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity()).admissionInspectTaskUser(new AddInspectTaskUser_PostCmd(taskId,userId,userName).getRequestBody()),
                getActivity(), ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }

    /**
     * 是否已加入当前任务
     * */
    public boolean isJoinTask(InspectTaskTypeListBean bean){
        // Collects the user id of every member in the loaded task and checks whether the logged-in
        // user's id is among them. With members u1 and u2, a login id of u2 gives true and u3
        // gives false. The match is string equality through List.contains.
        List<String> uIdList = new ArrayList<>();
        for (InspectTaskUserBean userBean : bean.getVmInspectionUsersTaskList()){
            uIdList.add(userBean.getUser_Id());
        }
        if(uIdList.contains(preferences.getLoginUserId())){
            return true;
        }else {
            return false;
        }
    }
}
