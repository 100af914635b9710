/*
 * Loads one inspection task's equipment list, and can also end a task. The list reaches the
 * equipment view only after a second request has looked up the current user's role in the task's
 * project. getInspectEquipList posts the task id and parses the reply into an InspectEquipListBean
 * with the inherited gson instance. It then chains into getUserInProjectRole, which stores the
 * role in preferences before calling getInspectEquipSuccess, so the view can read the role when it
 * builds its controls. Every request is built through NDApiUitls, wrapped by HttpRxObservable
 * together with the activity and ActivityEvent.DESTROY, and answered through an HttpRxObserver
 * whose callbacks drive the view.
 */
package com.evvono.nd.xyfirecontrolapp.bizInspection.presenter;

import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.evvono.nd.xyfirecontrolapp.base.BaseMapBean;
import com.evvono.nd.xyfirecontrolapp.base.BasePresenter;
import com.evvono.nd.xyfirecontrolapp.base.PreferencesService;
import com.evvono.nd.xyfirecontrolapp.bizInspection.InspectEquipListActivity;
import com.evvono.nd.xyfirecontrolapp.bizInspection.cmd.FinishInspectTask_PostCmd;
import com.evvono.nd.xyfirecontrolapp.bizInspection.cmd.GetInspectTaskEquipList_PostCmd;
import com.evvono.nd.xyfirecontrolapp.bizInspection.resultBean.InspectEquipListBean;
import com.evvono.nd.xyfirecontrolapp.bizLogin.view.IInspectEquipView;
import com.evvono.nd.xyfirecontrolapp.bizPrj.cmd.GetUserInProjectRole_PostCmd;
import com.evvono.nd.xyfirecontrolapp.network.api.NDApiUitls;
import com.evvono.nd.xyfirecontrolapp.network.exception.ApiException;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObservable;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObserver;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 巡检任务设备列表
 * */
public class InspectEquipListPresenter extends BasePresenter<IInspectEquipView,InspectEquipListActivity> {
    public InspectEquipListPresenter(IInspectEquipView iView, InspectEquipListActivity context) {
        super(iView, context);
    }

    /**
     *获取巡检任务详情
     * */
    public void getInspectEquipList(String id){
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            // No loading indicator is shown for this load; the view's failure and success
            // callbacks are its only feedback.
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                getView().getInspectEquipListFial(e.getMsg());
            }

            @Override
            protected void onSuccess(Object response) {
                // Gson returns null for an empty reply body, which lands in the else branch and is
                // reported as a load failure instead of starting the role lookup.
                InspectEquipListBean bean = gson.fromJson(response.toString(),InspectEquipListBean.class);
                if(bean != null){
                    //获取当前用户在当前项目的角色。展示和开放功能权限
                   getUserInProjectRole(bean.getProject_Id(),bean);
                }else {
                    getView().getInspectEquipListFial("未能获取到信息!");
                }
            }
        };

        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity())
                .getInspectTaskEquipList(new GetInspectTaskEquipList_PostCmd(id).getRequestBody()),
                getActivity(), ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }

    /**
     * 获取当前用户在当前项目中的角色
     * @param prjId
     * */
    private void getUserInProjectRole(String prjId, InspectEquipListBean bean){
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                // A failed role lookup is reported through the same list-failure callback, so the
                // view sees one failure path for the whole two-step load and never receives the
                // bean in that case.
                getView().getInspectEquipListFial(e.getMsg());
            }

            @Override
            protected void onSuccess(Object response) {
                List<BaseMapBean> list = gson.fromJson(response.toString(),new TypeToken<List<BaseMapBean>>(){}.getType());
                // The first entry's value is taken as the role, and an empty list falls back to
                // the login user type id. For example, a reply of [{value "3"}] stores "3", while
                // [] stores whatever type id the login saved.
                String inProjectRole = list.size() > 0 ? list.get(0).getValue() : preferences.getLoginUserTypeId();
                // Saved before the success callback, so anything the view reads from preferences
                // while handling the bean already holds this project's role.
                preferences.save(PreferencesService.LOGINUSERINPROJECTROLE,inProjectRole);
                getView().getInspectEquipSuccess(bean);
            }
        };

        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity())
                .getUserInProjectRole(new GetUserInProjectRole_PostCmd(prjId).getRequestBody()),
                getActivity(), ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }

    /**
     * 是否已加入当前任务
     * */
    public boolean isJoinTask(InspectEquipListBean bean){
        return true;
    }

    /**
     * 结束巡检任务
     * @param taskId
     * */
    public void finishInspectTask(String taskId){
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
                // Unlike the load, ending a task shows a loading indicator when the request
                // starts, and its errors appear only as a toast.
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
}
