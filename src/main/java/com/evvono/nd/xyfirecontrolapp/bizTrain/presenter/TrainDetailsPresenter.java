/*
 * Presenter for one training's detail screen: it loads the details, then the current user's role
 * in that training's project, and it also uploads images and marks a training finished. Loading is
 * a chained pair of requests: getTrainDetails parses the details and hands them to
 * getUserInProjectRole, which saves a role id in preferences before the view receives the details.
 * Every request is tied to the activity's lifecycle up to DESTROY, and results return through
 * ITrainDetailsView callbacks.
 */
package com.evvono.nd.xyfirecontrolapp.bizTrain.presenter;

import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.evvono.nd.xyfirecontrolapp.base.BaseMapBean;
import com.evvono.nd.xyfirecontrolapp.base.BasePresenter;
import com.evvono.nd.xyfirecontrolapp.base.PreferencesService;
import com.evvono.nd.xyfirecontrolapp.bizPrj.cmd.GetUserInProjectRole_PostCmd;
import com.evvono.nd.xyfirecontrolapp.bizReform.cmd.UploadImgs_PostCmd;
import com.evvono.nd.xyfirecontrolapp.bizReform.resultBean.UploadFileBean;
import com.evvono.nd.xyfirecontrolapp.bizTrain.TrainDetailsActivity;
import com.evvono.nd.xyfirecontrolapp.bizTrain.cmd.FinishTrain_PostCmd;
import com.evvono.nd.xyfirecontrolapp.bizTrain.cmd.GetTrainDetails_PostCmd;
import com.evvono.nd.xyfirecontrolapp.bizTrain.requestBean.FinishTrainBean;
import com.evvono.nd.xyfirecontrolapp.bizTrain.resultBean.TrainDetailsBean;
import com.evvono.nd.xyfirecontrolapp.bizTrain.view.ITrainDetailsView;
import com.evvono.nd.xyfirecontrolapp.network.api.NDApiUitls;
import com.evvono.nd.xyfirecontrolapp.network.exception.ApiException;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObservable;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObserver;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class TrainDetailsPresenter extends BasePresenter<ITrainDetailsView, TrainDetailsActivity> {
    public TrainDetailsPresenter(ITrainDetailsView mView, TrainDetailsActivity context) {
        super(mView, context);
    }

    /**
     * Failures here and in the role lookup that follows both go to getTrainDetailsFial, so the
     * view has one error path for the whole load.
     */
    public void getTrainDetails(String trainId) {
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                getView().getTrainDetailsFial(e.getMsg());
            }

            @Override
            protected void onSuccess(Object o) {
                // Gson returns null for an empty or JSON null body, and the check below turns that
                // into a fixed failure message instead of passing null on.
                TrainDetailsBean trainDetailsBean = gson.fromJson(o.toString(), TrainDetailsBean.class);
                if (trainDetailsBean != null) {
                    // The details are not shown yet; they are held until the role lookup
                    // completes.
                    getUserInProjectRole(trainDetailsBean);
                } else {
                    getView().getTrainDetailsFial("未能获取到信息!");
                }
            }
        };
        Observable<Object> observable = HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity())
                .getTrainDetails(new GetTrainDetails_PostCmd(trainId).getRequestBody()), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY);
        observable.subscribe(httpRxObserver);
    }

    /**
     * Looks up the user's roles in the training's project, keyed by getProject_Id of the details
     * just loaded, so it only runs after getTrainDetails succeeds.
     */
    private void getUserInProjectRole(TrainDetailsBean trainDetailsBean) {
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                getView().getTrainDetailsFial(e.getMsg());
            }

            @Override
            protected void onSuccess(Object o) {
                List<BaseMapBean> projectRoleList = gson.fromJson(o.toString(), new TypeToken<List<BaseMapBean>>() {
                }.getType());
                //没有项目角色时使用登录用户类型
                String roleId = projectRoleList.size() > 0 ? projectRoleList.get(0).getValue() : preferences.getLoginUserTypeId();
                // Saving before getTrainDetailsSuccess means the view can read
                // LOGINUSERINPROJECTROLE as soon as it renders the details.
                preferences.save(PreferencesService.LOGINUSERINPROJECTROLE, roleId);
                getView().getTrainDetailsSuccess(trainDetailsBean);
            }
        };
        Observable<Object> observable = HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity())
                .getUserInProjectRole(new GetUserInProjectRole_PostCmd(trainDetailsBean.getProject_Id()).getRequestBody()), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY);
        observable.subscribe(httpRxObserver);
    }


    /**
     * Uploads all paths in one request; the response is parsed as a list of UploadFileBean
     * results, each carrying a success flag and a key/value pair in getDatas.
     */
    public void uploadImg(List<String> imgsPath) {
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
            protected void onSuccess(Object o) {
                List<UploadFileBean> uploadFileBeans = gson.fromJson(o.toString(), new TypeToken<List<UploadFileBean>>() {
                }.getType());
                // Successful results contribute their value and failed ones their key; only the
                // value list ever reaches the view.
                List<String> success_imgUrl = new ArrayList<>();
                List<String> fail_imgKey = new ArrayList<>();
                for (UploadFileBean uploadFileBean : uploadFileBeans) {
                    if (uploadFileBean.isSuccess()) {
                        success_imgUrl.add(uploadFileBean.getDatas().getValue());
                    } else {
                        fail_imgKey.add(uploadFileBean.getDatas().getKey());
                    }
                }
                // Any failure discards the whole batch: with three images and one failing, the
                // view gets only the toast and uploadImgSuccess is not called. An empty result
                // list counts as success with an empty URL list.
                if (fail_imgKey.size() > 0) {
                    getView().showToast("部分图片上传失败，请重试");
                } else {
                    getView().uploadImgSuccess(success_imgUrl);
                }
            }
        };
        Observable<Object> observable = HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity())
                .uploadFiles(new UploadImgs_PostCmd(imgsPath).getUploadImg()), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY);
        observable.subscribe(httpRxObserver);
    }

    /**
     * Sends the bean through FinishTrain_PostCmd; as in createTrain, the response body is ignored
     * and the view just gets finishTrainSuccess.
     */
    public void finishTrain(FinishTrainBean bean) {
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
            protected void onSuccess(Object o) {
                getView().finishTrainSuccess();
            }
        };
        Observable<Object> observable = HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity())
                .finishTrain(new FinishTrain_PostCmd(bean).getRequestBody()), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY);
        observable.subscribe(httpRxObserver);
    }
}
