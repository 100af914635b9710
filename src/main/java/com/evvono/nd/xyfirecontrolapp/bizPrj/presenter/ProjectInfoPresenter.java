/*
 * Loads everything a project detail screen shows and hands each result to IProjectInfoView. Each
 * method builds an HttpRxObserver, subscribes it to one API call obtained through NDApiUitls for
 * the activity, and on success parses o.toString() with gson into beans before calling the
 * matching view method. Failures go to a dedicated fail callback or to a toast.
 * getUserInProjectRole stores the user's role in preferences, and getProjectMenuList reads the
 * role back from there for both its request and its filtering, so the role call has to finish
 * first. getWorkInfo routes a tab title to one of four first-page list loaders, and
 * checkControlPwd and writeValueToLable run control operations that show loading when they start.
 */
package com.evvono.nd.xyfirecontrolapp.bizPrj.presenter;

import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.evvono.nd.xyfirecontrolapp.base.BaseMapBean;
import com.evvono.nd.xyfirecontrolapp.base.BasePresenter;
import com.evvono.nd.xyfirecontrolapp.base.PreferencesService;
import com.evvono.nd.xyfirecontrolapp.bizHome.fragment.owner.bean.ProjectAlarmStatisticsBean;
import com.evvono.nd.xyfirecontrolapp.bizHome.fragment.owner.cmd.GetOwnerMainMenu_PostCmd;
import com.evvono.nd.xyfirecontrolapp.bizHome.fragment.owner.cmd.GetProjectAlarmStatistics_PostCmd;
import com.evvono.nd.xyfirecontrolapp.bizHome.fragment.owner.resultBean.ProjectRoleMenuItemBean;
import com.evvono.nd.xyfirecontrolapp.bizInspection.cmd.GetInspectTaskList_PostCmd;
import com.evvono.nd.xyfirecontrolapp.bizInspection.requestBean.GetInspectTaskBean;
import com.evvono.nd.xyfirecontrolapp.bizInspection.resultBean.InspectTaskItemBean;
import com.evvono.nd.xyfirecontrolapp.bizInspection.resultBean.InspectTaskState;
import com.evvono.nd.xyfirecontrolapp.bizPrj.ProjectInfoActivity;
import com.evvono.nd.xyfirecontrolapp.bizPrj.cmd.GetProjectInfo_PostCmd;
import com.evvono.nd.xyfirecontrolapp.bizPrj.cmd.GetUserInProjectRole_PostCmd;
import com.evvono.nd.xyfirecontrolapp.bizPrj.resultBean.ProjectInfoBean;
import com.evvono.nd.xyfirecontrolapp.bizPrj.resultBean.SiteProjectStatusResultBean;
import com.evvono.nd.xyfirecontrolapp.bizPrj.view.IProjectInfoView;
import com.evvono.nd.xyfirecontrolapp.bizReform.cmd.GetReformList_PostCmd;
import com.evvono.nd.xyfirecontrolapp.bizReform.requestBean.GetReformListBean;
import com.evvono.nd.xyfirecontrolapp.bizReform.resultBean.ReformListItemBean;
import com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean.RealAlarmBean;
import com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean.SiteProjectStatusBean;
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

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProjectInfoPresenter extends BasePresenter<IProjectInfoView,ProjectInfoActivity> {

    public ProjectInfoPresenter(IProjectInfoView view, ProjectInfoActivity activity) {
        super(view, activity);
    }

    //获取项目详情
    public void getProjectInfo(String projectId){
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
                // The success object is turned back into text and parsed, so it has to print as
                // JSON for the bean's fields to be filled; every handler below follows this
                // pattern.
                ProjectInfoBean projectInfoBean = gson.fromJson(o.toString(),ProjectInfoBean.class);
                getView().getProjectInfoSuccess(projectInfoBean);
            }
        };
        // The API instance and the lifecycle binding both come from the activity, and
        // ActivityEvent.DESTROY is the RxLifecycle event handed over for this request.
        HttpRxObservable.getObservable(
                NDApiUitls.getApi(getActivity()).getProjectInfo(new GetProjectInfo_PostCmd(projectId).getRequestBody()),
                getActivity(), ActivityEvent.DESTROY)
                .subscribe(observer);
    }

    //获取用户在项目中的角色
    public void getUserInProjectRole(String projectId){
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
                List<BaseMapBean> result = gson.fromJson(o.toString(), new TypeToken<List<BaseMapBean>>(){}.getType());
                String role;
                // Only the first entry counts: a list of several roles still yields just
                // result.get(0).getValue(), and an empty list falls back to the login user type
                // id.
                if (result.size()>0){
                    role = result.get(0).getValue();
                }else {
                    role = preferences.getLoginUserTypeId();
                }
                // Saved before the view is notified, so any getProjectMenuList call made from
                // getUserInProjectRoleSuccess already sees the new role through
                // preferences.getLoginUserInProjectRole().
                preferences.save(PreferencesService.LOGINUSERINPROJECTROLE,role);
                getView().getUserInProjectRoleSuccess();
            }
        };
        HttpRxObservable.getObservable(
                NDApiUitls.getApi(
                        getActivity()).getUserInProjectRole(new GetUserInProjectRole_PostCmd(projectId).getRequestBody()),
                getActivity(),ActivityEvent.DESTROY)
                .subscribe(observer);
    }

    //获取消防系统运行状态
    public void getSiteProjectStatus(String projectId){
        HttpRxObserver observer = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                getView().getSiteProjectStatusFaild(e.getMsg());
            }

            @Override
            protected void onSuccess(Object o) {
                SiteProjectStatusResultBean resultBean = gson.fromJson(o.toString(),SiteProjectStatusResultBean.class);
                List<Map<String,Object>> mapList = new ArrayList<>();
                // The response is a table: getHed() holds column names and each entry of getDat()
                // is one row of values in the same order, e.g. headers ["a","b"] and row [1,2]
                // become the map {a=1, b=2}.
                for (List<Object> projectStatusDatObjectList:resultBean.getDat()){
                    Map<String,Object> mapOfSiteProjectStatus = new HashMap<>();
                    for (int i = 0;i<projectStatusDatObjectList.size();i++){
                        Object value = projectStatusDatObjectList.get(i);
                        // Value i pairs with header i, so a row longer than the header list throws
                        // IndexOutOfBoundsException, a shorter row leaves its trailing headers out
                        // of the map, and a repeated header keeps only the last value.
                        String key = resultBean.getHed().get(i);
                        mapOfSiteProjectStatus.put(key,value);
                    }
                    mapList.add(mapOfSiteProjectStatus);
                }
                // The maps go through JSON so that gson can bind each one to SiteProjectStatusBean
                // by matching header names to the bean's serialized field names; headers with no
                // matching field are dropped.
                List<SiteProjectStatusBean> siteProjectStatusList = gson.fromJson(gson.toJson(mapList), new TypeToken<List<SiteProjectStatusBean>>(){}.getType());
                getView().getSiteProjectStatusSuccess(siteProjectStatusList);
            }
        };
        HttpRxObservable.getObservable(
                NDApiUitls.getApi(getActivity()).getSiteProjectStatus(projectId),
                getActivity(), ActivityEvent.DESTROY)
                .subscribe(observer);
    }

    //获取项目详情菜单
    public void getProjectMenuList(){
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
                List<ProjectRoleMenuItemBean> result = gson.fromJson(o.toString(), new TypeToken<List<ProjectRoleMenuItemBean>>() {}.getType());
                if (result.size()>0){
                    for (ProjectRoleMenuItemBean menuItemBean:result){
                        // Only entries whose identity type equals the stored role reach the view,
                        // and each match calls getProjectMenuSuccess again. A non-empty response
                        // with no match makes no view call at all.
                        if (menuItemBean.getUserIdentityType().equals(preferences.getLoginUserInProjectRole())){
                            getView().getProjectMenuSuccess(menuItemBean.getMenuTreeList());
                        }
                    }
                }else {
                    // An empty response is still reported to the view, as an empty list.
                    getView().getProjectMenuSuccess(new ArrayList<>());
                }

            }
        };
        // The stored role is also the request parameter, so calling this before
        // getUserInProjectRole succeeds sends whatever role preferences held earlier.
        HttpRxObservable.getObservable(
                NDApiUitls.getApi(getActivity()).getOwnerMenuList(new GetOwnerMainMenu_PostCmd(preferences.getLoginUserInProjectRole()).getRequestBody()),
                getActivity(),ActivityEvent.DESTROY).
                subscribe(observer);
    }

    //获取项目实时报警统计
    public void getProjetcSystemAlarmStatistics(String projectId){
        HttpRxObserver observer = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                // The error message is dropped; the view gets only the bare fail callback.
                getView().getProjectAlarmStatisticsFial();
            }

            @Override
            protected void onSuccess(Object o) {
                ProjectAlarmStatisticsBean statisticsBean = gson.fromJson(o.toString(),ProjectAlarmStatisticsBean.class);
                getView().getProjectAlarmStatisticsSuccess(statisticsBean);
            }
        };
        HttpRxObservable.getObservable(
                NDApiUitls.getApi(getActivity()).getProjectRealAlarmStatistics(new GetProjectAlarmStatistics_PostCmd(projectId).getRequestBody()),
                getActivity(),ActivityEvent.DESTROY)
                .subscribe(observer);
    }

    //获取当前实时报警列表
    public void getRealAlarmTagList(String projectId){
        HttpRxObserver result = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                getView().getProjectRealAlarmFail();
            }

            @Override
            protected void onSuccess(Object o) {
                // gson returns null for an empty or JSON-null body, and that case is reported as
                // failure, not as an empty success.
                List<RealAlarmBean> realAlarmBeanList = gson.fromJson(o.toString(), new TypeToken<List<RealAlarmBean>>() {}.getType());
                if (realAlarmBeanList!=null){
                    getView().getProjectRealAlarmSuccess(realAlarmBeanList);
                }else {
                    getView().getProjectRealAlarmFail();
                }
            }
        };
        // Unlike most calls here, this one passes the project id directly instead of a command
        // request body.
        HttpRxObservable.getObservable(
                NDApiUitls.getApi(getActivity()).getTop5RealAlarm(projectId),
                getActivity(),ActivityEvent.DESTROY)
                .subscribe(result);
    }

    //获取工作信息
    public void getWorkInfo(String workInfoTabTitle, String projectId) {
        // The switch matches the exact tab title text. A title matching none of the four cases
        // loads nothing and calls no view method, and a null title throws NullPointerException
        // from the string switch.
        switch (workInfoTabTitle){
            //定检、维修、培训、隐患整改
            case "定检任务":
                getInspectTaskList(projectId);
                break;
            case "维修工单":
                getWorkOrderList(projectId);
                break;
            case "隐患整改":
                getReformList(projectId);
                break;
            case "培训演练":
                getTrainList(projectId);
                break;
        }
    }

    //获取定检任务信息
    public void getInspectTaskList(String projectId){
        // Only the first page is requested, limited to tasks in the WAITSTART state, with
        // setOwnerQueryMaintenance set to true.
        GetInspectTaskBean getInspectTaskBean = new GetInspectTaskBean();
        getInspectTaskBean.setNowPage(1);
        getInspectTaskBean.setProjectId(projectId);
        getInspectTaskBean.setInspectionTaskStateEnum(InspectTaskState.WAITSTART);
        getInspectTaskBean.setOwnerQueryMaintenance(true);
        HttpRxObserver observer = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                // All four work-info loaders report errors through the same getWorkInfoFail with
                // only a message, so the callback itself does not say which tab failed.
                getView().getWorkInfoFail(e.getMsg());
            }

            @Override
            protected void onSuccess(Object o) {
                // A null success object becomes an empty list instead of being parsed; the other
                // three loaders use the same guard.
                List<InspectTaskItemBean> inspectTaskListBean = o!=null?
                        gson.fromJson(o.toString(),new TypeToken<List<InspectTaskItemBean>>() {}.getType()):
                        new ArrayList<InspectTaskItemBean>();
                getView().getInspectTaskListSuccess(inspectTaskListBean);
            }
        };
        HttpRxObservable.getObservable(
                NDApiUitls.getApi(getActivity()).getOwnerInspectTaskList(new GetInspectTaskList_PostCmd(getInspectTaskBean).getRequestBody()),
                getActivity(),ActivityEvent.DESTROY)
                .subscribe(observer);
    }

    //获取维修工单信息
    private void getWorkOrderList(String project_id) {
        // Private, so in this class it runs only through getWorkInfo. It requests the first page
        // with work order status fixed at "10".
        GetWorkOrderBean getWorkOrderBean = new GetWorkOrderBean();
        getWorkOrderBean.setNowPage(1);
        getWorkOrderBean.setProject_Id(project_id);
        getWorkOrderBean.setWorkOrderStatus("10");
        HttpRxObserver observer = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                getView().getWorkInfoFail(e.getMsg());
            }

            @Override
            protected void onSuccess(Object o) {
                List<WorkOrderListItemBean> workOrderListBean = o!=null?
                        gson.fromJson(o.toString(),new TypeToken<List<WorkOrderListItemBean>>() {}.getType()):
                        new ArrayList<WorkOrderListItemBean>();
                getView().getWorkOrderListSuccess(workOrderListBean);
            }
        };
        HttpRxObservable.getObservable(
                NDApiUitls.getApi(getActivity()).getWorkOrderList(new GetWorkOrderList_PostCmd(getWorkOrderBean).getRequestBody()),
                getActivity(),ActivityEvent.DESTROY)
                .subscribe(observer);
    }

    //获取隐患整改信息
    public void getReformList(String projectId){
        //获取隐患信息
        GetReformListBean getReformListBean = new GetReformListBean();
        // Unlike the other loaders, this one also sends the logged-in user's id from preferences,
        // along with the first page and status "1".
        getReformListBean.setNowPage(1);
        getReformListBean.setProject_Id(projectId);
        getReformListBean.setUserId(preferences.getLoginUserId());
        getReformListBean.setStatus("1");

        HttpRxObserver observer = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                getView().getWorkInfoFail(e.getMsg());
            }

            @Override
            protected void onSuccess(Object o) {
                List<ReformListItemBean> reformListBean = o!=null?
                        gson.fromJson(o.toString(),new TypeToken<List<ReformListItemBean>>() {}.getType()):
                        new ArrayList<ReformListItemBean>();
                getView().getReformListSuccess(reformListBean);
            }
        };
        HttpRxObservable.getObservable(
                NDApiUitls.getApi(getActivity()).
                        getReformList(new GetReformList_PostCmd(getReformListBean).getRequestBody()),
                getActivity(),ActivityEvent.DESTROY)
                .subscribe(observer);
    }

    //获取培训演练信息
    public void getTrainList(String projectId){
        GetTrainListBean getTrainListBean = new GetTrainListBean();
        // Same first-page and status "1" request shape as getReformList, but no user id is sent.
        getTrainListBean.setNowPage(1);
        getTrainListBean.setProject_Id(projectId);
        getTrainListBean.setStatus("1");

        HttpRxObserver observer = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                getView().getWorkInfoFail(e.getMsg());
            }

            @Override
            protected void onSuccess(Object o) {
                List<TrainListItemBean> trainListBean = o!=null?
                        gson.fromJson(o.toString(),new TypeToken<List<TrainListItemBean>>(){}.getType()):
                        new ArrayList<TrainListItemBean>();
                getView().getTrainListSuccess(trainListBean);
            }
        };
        HttpRxObservable.getObservable(
                NDApiUitls.getApi(getActivity()).getTrainingList(new GetTrainList_PostCmd(getTrainListBean).getRequestBody()),
                getActivity(),ActivityEvent.DESTROY)
                .subscribe(observer);
    }

    //校验控制口令
    public void checkControlPwd(String projectId,String password){
        HttpRxObserver observer = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
                // The loading indicator appears as soon as the request is subscribed, before any
                // response.
                getView().showLoading();
            }

            @Override
            protected void onError(ApiException e) {
                getView().controlFaild(e.getMsg());
            }

            @Override
            protected void onSuccess(Object o) {
                // No data is read from the success object; reaching onSuccess is itself the
                // confirmation.
                getView().checkControlPswSuccess();
            }
        };
        HttpRxObservable.getObservable(
                NDApiUitls.getApi(getActivity()).checkControlPwd(projectId,password),
                getActivity(),ActivityEvent.DESTROY)
                .subscribe(observer);
    }

    //下发控制操作
    public void writeValueToLable(String lableId, String password, Number value){
        HttpRxObserver observer = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
                // Shows loading at subscription, the same as checkControlPwd.
                getView().showLoading();
            }

            @Override
            protected void onError(ApiException e) {
                // The error's data is read as a numeric code: 999 goes to controlPswOverdue, while
                // any other number, or no data at all, goes to controlFaild with the message. Data
                // of a non-Number type would throw ClassCastException at the cast.
                if (e.getData()!=null){
                    //code = 999 密码过期
                    if (((Number) e.getData()).intValue()==999){
                        getView().controlPswOverdue();
                    }else {
                        getView().controlFaild(e.getMsg());
                    }
                }else {
                    getView().controlFaild(e.getMsg());
                }
            }

            @Override
            protected void onSuccess(Object o) {
                getView().writeLableValueSuccess();
            }
        };
        HttpRxObservable.getObservable(
                NDApiUitls.getApi(getActivity()).writeLabelValue(lableId,password,value),
                getActivity(),ActivityEvent.DESTROY
        ).subscribe(observer);
    }

}
