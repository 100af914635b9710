/*
 * Fetches the region list for RegionChoiceActivity. getBelongProjectRegion is called with no
 * arguments, its result is parsed with gson into RegionBean objects, and the list goes to the
 * view's getRegionListSuccess. A failure only shows a toast with the error message.
 */
package com.evvono.nd.xyfirecontrolapp.bizPrj.presenter;

import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.evvono.nd.xyfirecontrolapp.base.BasePresenter;
import com.evvono.nd.xyfirecontrolapp.bizPrj.RegionChoiceActivity;
import com.evvono.nd.xyfirecontrolapp.bizPrj.resultBean.RegionBean;
import com.evvono.nd.xyfirecontrolapp.bizPrj.view.IRegionChoiceView;
import com.evvono.nd.xyfirecontrolapp.network.api.NDApiUitls;
import com.evvono.nd.xyfirecontrolapp.network.exception.ApiException;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObservable;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObserver;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class RegionChoicePresenter extends BasePresenter<IRegionChoiceView,RegionChoiceActivity> {
    public RegionChoicePresenter(IRegionChoiceView view, RegionChoiceActivity activity) {
        super(view, activity);
    }

    //获取管理区域列表
    public void getRegionList(){
        HttpRxObserver observer = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                // No separate fail callback exists here, so the view learns of an error only
                // through this toast.
                getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object o) {
                // A null body becomes an empty list.
                List<RegionBean> regionList = o!=null?
                        gson.fromJson(o.toString(),new TypeToken<List<RegionBean>>(){}.getType()):
                        new ArrayList<RegionBean>();
                getView().getRegionListSuccess(regionList);
            }
        };
        // The observer is subscribed with the activity and ActivityEvent.DESTROY, the same
        // lifecycle binding used by the other presenters.
        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity()).getBelongProjectRegion(),
                getActivity(),ActivityEvent.DESTROY)
                .subscribe(observer);
    }
}
