/*
 * Loads what the owner home fragment shows and pushes each result to IOwnerMainView: project
 * lists, project info, the user's project role and menu, alarm statistics, recent alarms and five
 * work lists. Each loader builds its request, often as a cmd object's request body, and creates an
 * HttpRxObserver. The observer's onSuccess parses the Object payload with Gson and calls a view
 * success method, and its onError shows a toast or calls a failure method. The loader then
 * subscribes through HttpRxObservable with a lifecycle provider and FragmentEvent.DESTROY. Loaders
 * share state only through preferences: getUserInProjectRole saves the role that
 * getOwnerMainMenuList reads, so the role call must finish first.
 */
package com.evvono.nd.xyfirecontrolapp.bizHome.fragment.owner.presenter;

import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.evvono.nd.xyfirecontrolapp.base.BaseMapBean;
import com.evvono.nd.xyfirecontrolapp.base.BasePresenter;
import com.evvono.nd.xyfirecontrolapp.base.PreferencesService;
import com.evvono.nd.xyfirecontrolapp.bizFireSafety.cmd.GetFireSafetyList_PostCmd;
import com.evvono.nd.xyfirecontrolapp.bizFireSafety.requestBean.GetFireSafetyListBean;
import com.evvono.nd.xyfirecontrolapp.bizFireSafety.resultBean.FireSafetyItemBean;
import com.evvono.nd.xyfirecontrolapp.bizHome.fragment.owner.OwnerMainFragment;
import com.evvono.nd.xyfirecontrolapp.bizHome.fragment.owner.bean.HighEventPointBean;
import com.evvono.nd.xyfirecontrolapp.bizHome.fragment.owner.bean.ProjectAlarmStatisticsBean;
import com.evvono.nd.xyfirecontrolapp.bizHome.fragment.owner.cmd.GetHightEventPoint_PostCmd;
import com.evvono.nd.xyfirecontrolapp.bizHome.fragment.owner.cmd.GetOwnerMainMenu_PostCmd;
import com.evvono.nd.xyfirecontrolapp.bizHome.fragment.owner.cmd.GetProjectAlarmStatistics_PostCmd;
import com.evvono.nd.xyfirecontrolapp.bizHome.fragment.owner.resultBean.ProjectRoleMenuItemBean;
import com.evvono.nd.xyfirecontrolapp.bizHome.fragment.owner.view.IOwnerMainView;
import com.evvono.nd.xyfirecontrolapp.bizInspection.cmd.GetInspectTaskList_PostCmd;
import com.evvono.nd.xyfirecontrolapp.bizInspection.requestBean.GetInspectTaskBean;
import com.evvono.nd.xyfirecontrolapp.bizInspection.resultBean.InspectTaskItemBean;
import com.evvono.nd.xyfirecontrolapp.bizInspection.resultBean.InspectTaskState;
import com.evvono.nd.xyfirecontrolapp.bizPrj.cmd.GetProjectInfo_PostCmd;
import com.evvono.nd.xyfirecontrolapp.bizPrj.cmd.GetUserInProjectRole_PostCmd;
import com.evvono.nd.xyfirecontrolapp.bizPrj.resultBean.ProjectInfoBean;
import com.evvono.nd.xyfirecontrolapp.bizReform.cmd.GetReformList_PostCmd;
import com.evvono.nd.xyfirecontrolapp.bizReform.requestBean.GetReformListBean;
import com.evvono.nd.xyfirecontrolapp.bizReform.resultBean.ReformListItemBean;
import com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean.RealAlarmBean;
import com.evvono.nd.xyfirecontrolapp.bizTrain.cmd.GetTrainList_PostCmd;
import com.evvono.nd.xyfirecontrolapp.bizTrain.requestBean.GetTrainListBean;
import com.evvono.nd.xyfirecontrolapp.bizTrain.resultBean.TrainListItemBean;
import com.evvono.nd.xyfirecontrolapp.network.api.NDApiUitls;
import com.evvono.nd.xyfirecontrolapp.network.exception.ApiException;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObservable;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObserver;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Declares no fields; gson, preferences, getView() and getFragment() are inherited and used by
 * every loader below.
 */
public class OwnerMainPresenter extends BasePresenter<IOwnerMainView, OwnerMainFragment>
{
    public OwnerMainPresenter(IOwnerMainView view, OwnerMainFragment fragment)
    {
        super(view, fragment);
    }

    //获取全部项目
    public void getAllProjectList()
    {
        // An empty array goes to getAllProjectListEmpty instead of the success method, so the
        // success callback only ever receives at least one project.
        HttpRxObserver httpRxObserver = new HttpRxObserver()
        {
            @Override
            protected void onError(ApiException e)
            {
                getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object data)
            {
                // The anonymous TypeToken subclass keeps the List element type that erasure would
                // drop, so Gson builds BaseMapBean items rather than generic maps; the later list
                // loaders rely on the same trick.
                List<BaseMapBean> beanList = gson.fromJson(data.toString(), new TypeToken<List<BaseMapBean>>() {}.getType());
                if (beanList.size() > 0)
                    getView().getAllProjectListSuccess(beanList);
                else
                    getView().getAllProjectListEmpty();


            }

            @Override
            protected void onStart(Disposable d)
            {

            }
        };
        // Unlike the other loaders, this request carries no cmd body; the single argument passed
        // is false.
        HttpRxObservable.getObservable(NDApiUitls.getApi(getFragment().getContext()).getAllProjectList(false), (LifecycleProvider<FragmentEvent>) getActivity(), FragmentEvent.DESTROY).subscribe(httpRxObserver);

    }

    //获取项目基本信息
    public void getProjectInfo(String projectId)
    {
        HttpRxObserver httpRxObserver = new HttpRxObserver()
        {
            @Override
            protected void onError(ApiException e)
            {
                // Failure reaches the view without the error message, so the view decides what to
                // show.
                getView().getProjectInfoFail();
            }

            @Override
            protected void onSuccess(Object data)
            {
                // The whole payload is one object, not a list, so it is parsed straight into a
                // single ProjectInfoBean.
                ProjectInfoBean projectInfo = gson.fromJson(data.toString(), ProjectInfoBean.class);
                getView().getProjectInfoSuccess(projectInfo);
            }

            @Override
            protected void onStart(Disposable d)
            {

            }
        };
        // The project id is wrapped in GetProjectInfo_PostCmd and sent as that command's request
        // body.
        HttpRxObservable.getObservable(NDApiUitls.getApi(getFragment().getContext()).getProjectInfo(new GetProjectInfo_PostCmd(projectId).getRequestBody()), (LifecycleProvider<FragmentEvent>) getFragment(), FragmentEvent.DESTROY).subscribe(httpRxObserver);

    }

    //获取当前用户在项目中的权限
    public void getUserInProjectRole(String projectId)
    {
        HttpRxObserver httpRxObserver = new HttpRxObserver()
        {
            @Override
            protected void onError(ApiException e)
            {
                getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object data)
            {
                // The first role entry wins. For example, entries with values "3" and "5" save
                // "3", and an empty list falls back to the login user type id, so this path always
                // stores a role.
                String roleId = "";
                List<BaseMapBean> userRoles = gson.fromJson(data.toString(), new TypeToken<List<BaseMapBean>>() {}.getType());
                if (userRoles.size() > 0)
                {
                    roleId = userRoles.get(0).getValue();
                } else
                {
                    roleId = preferences.getLoginUserTypeId();
                }
                // The role is saved before the view is told. Any work started from
                // getUserInProjectRoleSuccess, such as a menu load, therefore runs after
                // preferences hold the new role.
                preferences.save(PreferencesService.LOGINUSERINPROJECTROLE, roleId);
                getView().getUserInProjectRoleSuccess();

            }

            @Override
            protected void onStart(Disposable d)
            {

            }
        };
        HttpRxObservable.getObservable(NDApiUitls.getApi(getFragment().getContext()).getUserInProjectRole(new GetUserInProjectRole_PostCmd(projectId).getRequestBody()), (LifecycleProvider<FragmentEvent>) getFragment(), FragmentEvent.DESTROY).subscribe(httpRxObserver);

    }

    //获取业主App-主页人员菜单权限
    public void getOwnerMainMenuList()
    {
        HttpRxObserver httpRxObserver = new HttpRxObserver()
        {
            @Override
            protected void onError(ApiException e)
            {
                getView().showToast(e.getMsg());

            }

            @Override
            protected void onSuccess(Object data)
            {
                // The response is a list of entries, each pairing a user identity type with a menu
                // tree.
                List<ProjectRoleMenuItemBean> resultBeans = gson.fromJson(data.toString(), new TypeToken<List<ProjectRoleMenuItemBean>>() {}.getType());
                if (resultBeans.size() > 0)
                {
                    // Only entries whose identity type equals the stored project role reach the
                    // view. Each match triggers its own getOwnerMainMenuSuccess call, and if none
                    // match, no menu callback fires at all.
                    for (ProjectRoleMenuItemBean bean : resultBeans)
                    {
                        if (bean.getUserIdentityType().equals(preferences.getLoginUserInProjectRole()))
                        {
                            getView().getOwnerMainMenuSuccess(bean.getMenuTreeList());
                        }
                    }
                } else
                {
                    // An empty response still produces a success call, with an empty list.
                    getView().getOwnerMainMenuSuccess(new ArrayList<>());
                }

            }

            @Override
            protected void onStart(Disposable d)
            {

            }
        };
        // The role is read from preferences when this method runs, so it must already have been
        // saved by getUserInProjectRole for the current project.
        HttpRxObservable.getObservable(NDApiUitls.getApi(getFragment().getContext()).getOwnerMenuList(new GetOwnerMainMenu_PostCmd(preferences.getLoginUserInProjectRole()).getRequestBody()), (LifecycleProvider<FragmentEvent>) getFragment(), FragmentEvent.DESTROY).subscribe(httpRxObserver);
    }

    //获取项目报警类型统计
    public void getProjetcSystemAlarmStatistics(String projectId)
    {
        HttpRxObserver httpRxObserver = new HttpRxObserver()
        {
            @Override
            protected void onError(ApiException e)
            {
                // Like getProjectInfo, failure uses a dedicated callback that carries no message.
                getView().getProjectAlarmStatisticsFial();

            }

            @Override
            protected void onSuccess(Object data)
            {
                // The statistics arrive as a single object rather than a list.
                ProjectAlarmStatisticsBean resultBean = gson.fromJson(data.toString(), ProjectAlarmStatisticsBean.class);
                getView().getProjectAlarmStatisticsSuccess(resultBean);
            }

            @Override
            protected void onStart(Disposable d)
            {

            }
        };
        // The project id travels inside GetProjectAlarmStatistics_PostCmd's request body.
        HttpRxObservable.getObservable(NDApiUitls.getApi(getFragment().getContext()).getProjectRealAlarmStatistics(new GetProjectAlarmStatistics_PostCmd(projectId).getRequestBody()), (LifecycleProvider<FragmentEvent>) getFragment(), FragmentEvent.DESTROY).subscribe(httpRxObserver);
    }

    //获取项目实时报警
    public void getRealAlarmTagList(String projectId)
    {
        HttpRxObserver httpRxObserver = new HttpRxObserver()
        {
            @Override
            protected void onError(ApiException e)
            {
                getView().getProjectRealAlarmFail();
            }

            @Override
            protected void onSuccess(Object data)
            {
                // Gson returns null for a JSON null payload, and that case is routed to
                // getProjectRealAlarmFail. An empty array is not null, so it still counts as
                // success.
                List<RealAlarmBean> resultBeans = gson.fromJson(data.toString(), new TypeToken<List<RealAlarmBean>>() {}.getType());
                if (resultBeans != null)
                    getView().getProjectRealAlarmSuccess(resultBeans);
                else
                    getView().getProjectRealAlarmFail();
            }

            @Override
            protected void onStart(Disposable d)
            {

            }
        };
        // Here the project id is passed directly as the API argument, not wrapped in a cmd body.
        HttpRxObservable.getObservable(NDApiUitls.getApi(getFragment().getContext()).getTop5RealAlarm(projectId), (LifecycleProvider<FragmentEvent>) getFragment(), FragmentEvent.DESTROY).subscribe(httpRxObserver);

    }

    //获取工作信息
    public void getWorkInfo(String workInfoType, String projectIdId)
    {
        // Dispatch depends on an exact match of the label text. A label outside the five cases
        // does nothing: no request is sent and no callback fires.
        switch (workInfoType)
        {
            case "本月事件高发点前10":
                getHigheventPointTop10(projectIdId);
                break;
            case "培训演练":
                getTrainList(projectIdId);
                break;
            case "巡检任务":
                getInspectTaskList(projectIdId);
                break;
            case "隐患整改":
                getReformList(projectIdId);
                break;
            case "防火检查":
                getFireSafetyList(projectIdId);
                break;
        }
    }


    /**
     * Loads the month's top-10 high-event points for the project; its failure and success
     * callbacks follow the same pattern as the other work lists.
     */
    public void getHigheventPointTop10(String projectId)
    {
        HttpRxObserver httpRxObserver = new HttpRxObserver()
        {
            @Override
            protected void onError(ApiException e)
            {
                // All five work loaders report errors through getWorkInfoFail, so this callback
                // alone does not say which list failed.
                getView().getWorkInfoFail(e.getMsg());
            }

            @Override
            protected void onSuccess(Object data)
            {
                // The parsed list is forwarded unchanged, with no empty or null check.
                List<HighEventPointBean> resultBeans = gson.fromJson(data.toString(), new TypeToken<List<HighEventPointBean>>() {}.getType());
                getView().getHighEventPointTop10Success(resultBeans);

            }

            @Override
            protected void onStart(Disposable d)
            {

            }
        };
        // The project id is sent as GetHightEventPoint_PostCmd's request body.
        HttpRxObservable.getObservable(NDApiUitls.getApi(getFragment().getContext()).getHightEventPointTop10(new GetHightEventPoint_PostCmd(projectId).getRequestBody()), (LifecycleProvider<FragmentEvent>) getFragment(), FragmentEvent.DESTROY).subscribe(httpRxObserver);
    }


    //巡检任务
    public void getInspectTaskList(String projectId)
    {
        //获取待开始状态的巡检任务
        GetInspectTaskBean bean = new GetInspectTaskBean();
        // Only the first page is requested, so the home view shows just page one; more items need
        // another call with a higher nowPage.
        bean.setNowPage(1);
        bean.setProjectId(projectId);
        bean.setInspectionTaskStateEnum(InspectTaskState.WAITSTART);
        bean.setOwnerQueryMaintenance(false);

        HttpRxObserver httpRxObserver = new HttpRxObserver()
        {
            @Override
            protected void onError(ApiException e)
            {
                getView().getWorkInfoFail(e.getMsg());

            }

            @Override
            protected void onSuccess(Object data)
            {
                // Starting with an empty list means a null payload reaches the view as an empty
                // list instead of being parsed.
                List<InspectTaskItemBean> itemBeans = new ArrayList<>();
                if (data != null)
                    itemBeans = gson.fromJson(data.toString(), new TypeToken<List<InspectTaskItemBean>>() {}.getType());


                getView().getInspectTaskListSuccess(itemBeans);
            }

            @Override
            protected void onStart(Disposable d)
            {

            }
        };
        // The request uses the owner-specific inspection endpoint, with the bean serialised by
        // GetInspectTaskList_PostCmd.
        HttpRxObservable.getObservable(NDApiUitls.getApi(getFragment().getContext()).getOwnerInspectTaskList(new GetInspectTaskList_PostCmd(bean).getRequestBody()), (LifecycleProvider<FragmentEvent>) getFragment(), FragmentEvent.DESTROY).subscribe(httpRxObserver);
    }

    //隐患整改
    public void getReformList(String projectId)
    {
        // Requests page one of reform items for this project, limited to the logged-in user's id
        // from preferences and status "1".
        GetReformListBean bean = new GetReformListBean();
        bean.setNowPage(1);
        bean.setProject_Id(projectId);
        bean.setUserId(preferences.getLoginUserId());
        bean.setStatus("1");
        HttpRxObserver httpRxObserver = new HttpRxObserver()
        {
            @Override
            protected void onError(ApiException e)
            {
                getView().getWorkInfoFail(e.getMsg());


            }

            @Override
            protected void onSuccess(Object data)
            {
                // As with inspections, a null payload leaves this empty list in place.
                List<ReformListItemBean> itemBeans = new ArrayList<>();
                if (data != null)
                    itemBeans = gson.fromJson(data.toString(), new TypeToken<List<ReformListItemBean>>() {}.getType());


                getView().getReformListSuccess(itemBeans);
            }

            @Override
            protected void onStart(Disposable d)
            {

            }
        };

        // The bean is sent as GetReformList_PostCmd's request body.
        HttpRxObservable.getObservable(NDApiUitls.getApi(getFragment().getContext()).getReformList(new GetReformList_PostCmd(bean).getRequestBody()), (LifecycleProvider<FragmentEvent>) getFragment(), FragmentEvent.DESTROY).subscribe(httpRxObserver);
    }


    //获取防火检查
    public void getFireSafetyList(String projectId)
    {
        // Requests page one of fire-safety checks for the project, filtered by theme status "0".
        GetFireSafetyListBean bean = new GetFireSafetyListBean();
        bean.setNowPage(1);
        bean.setProject_Id(projectId);
        bean.setFireInspectionThemeStatus("0");
        HttpRxObserver httpRxObserver = new HttpRxObserver()
        {
            @Override
            protected void onError(ApiException e)
            {
                getView().getWorkInfoFail(e.getMsg());
            }

            @Override
            protected void onSuccess(Object data)
            {
                // The payload is parsed directly into a list and handed to the view.
                List<FireSafetyItemBean> itemBeans = gson.fromJson(data.toString(), new TypeToken<List<FireSafetyItemBean>>() {}.getType());
                getView().getFireSafetyListSuccess(itemBeans);
            }

            @Override
            protected void onStart(Disposable d)
            {

            }
        };
        // The bean is sent as GetFireSafetyList_PostCmd's request body.
        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity().getContext()).getFireSafetyList(new GetFireSafetyList_PostCmd(bean).getRequestBody()), (LifecycleProvider<FragmentEvent>) getFragment(), FragmentEvent.DESTROY).subscribe(httpRxObserver);
    }

    //获取培训演练
    public void getTrainList(String projectId)
    {
        // Requests page one of training drills for the project, filtered by status "1".
        GetTrainListBean bean = new GetTrainListBean();
        bean.setNowPage(1);
        bean.setProject_Id(projectId);
        bean.setStatus("1");
        HttpRxObserver httpRxObserver = new HttpRxObserver()
        {
            @Override
            protected void onError(ApiException e)
            {
                getView().getWorkInfoFail(e.getMsg());
            }

            @Override
            protected void onSuccess(Object data)
            {
                // A null payload leaves the empty list, so the view always receives a list here.
                List<TrainListItemBean> itemBeans = new ArrayList<>();
                if (data != null)
                    itemBeans = gson.fromJson(data.toString(), new TypeToken<List<TrainListItemBean>>() {}.getType());


                getView().getTrainListSuccess(itemBeans);
            }

            @Override
            protected void onStart(Disposable d)
            {

            }
        };
        // The bean is sent through GetTrainList_PostCmd to the training-list endpoint.
        HttpRxObservable.getObservable(NDApiUitls.getApi(getFragment().getContext()).getTrainingList(new GetTrainList_PostCmd(bean).getRequestBody()), (LifecycleProvider<FragmentEvent>) getFragment(), FragmentEvent.DESTROY).subscribe(httpRxObserver);
    }


}
