/*
 * Loads the videos of one project and passes them to the list view. getVideoList builds an
 * observer, requests the project's video list from the API, and binds the request to the
 * activity's lifecycle so it ends at DESTROY. It then subscribes. On success, the raw result's
 * toString text is parsed by Gson into a list of VideoInfoBean. Errors show the exception's
 * message as a toast.
 */
package com.evvono.nd.xyfirecontrolapp.bizVideo.presenter;

import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.evvono.nd.xyfirecontrolapp.base.BasePresenter;
import com.evvono.nd.xyfirecontrolapp.bizVideo.VideoListActivity;
import com.evvono.nd.xyfirecontrolapp.bizVideo.bean.VideoInfoBean;
import com.evvono.nd.xyfirecontrolapp.bizVideo.view.IVideoListView;
import com.evvono.nd.xyfirecontrolapp.network.api.NDApiUitls;
import com.evvono.nd.xyfirecontrolapp.network.exception.ApiException;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObservable;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObserver;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class VideoListPresenter extends BasePresenter<IVideoListView, VideoListActivity> {
    public VideoListPresenter(IVideoListView iBaseView, VideoListActivity rxAppCompatActivity) {
        super(iBaseView, rxAppCompatActivity);
    }


    /**
     * Each call makes its own request. Results reach the view asynchronously, through the
     * observer's callbacks.
     */
    public void getVideoList(String projectId) {
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            // Nothing is shown when the request starts. Any loading state is up to the caller.
            @Override
            protected void onStart(Disposable disposable) {

            }

            @Override
            protected void onError(ApiException e) {
                getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object o) {
                // The result is parsed from its string form into the generic list type. A parsed
                // empty array is a non-null empty list and still goes to getVideoListSuccess. Only
                // a null parse result reaches getVideoListEmpty.
                List<VideoInfoBean> guaranteeList = gson.fromJson(o.toString(), new TypeToken<List<VideoInfoBean>>() {
                }.getType());
                if (guaranteeList == null) {
                    getView().getVideoListEmpty();
                } else {
                    getView().getVideoListSuccess(guaranteeList);
                }

            }
        };
        Observable observable = NDApiUitls.getApi(getActivity()).getProjectVideoList(true,projectId);
        // Binding to ActivityEvent.DESTROY stops the stream when the activity is destroyed, so
        // late responses don't call back into a dead view. The cast requires the activity to be a
        // LifecycleProvider.
        HttpRxObservable.getObservable(observable, (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }

}
