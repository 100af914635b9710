/*
 * Loads the device groups of one subsystem for the water cannon list and reorders them so the
 * first group named '公共数据' leads while the rest keep the server's order. The response is parsed
 * with gson in the observer callback. The reordered list, or the ApiException message on failure,
 * goes to ISystemMultiDevcieView.
 */
package com.evvono.nd.xyfirecontrolapp.bizSystem.presenter;

import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.evvono.nd.xyfirecontrolapp.base.BasePresenter;
import com.evvono.nd.xyfirecontrolapp.bizSystem.WaterCannonListActivity;
import com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean.DeviceMiddleBean;
import com.evvono.nd.xyfirecontrolapp.bizSystem.view.ISystemMultiDevcieView;
import com.evvono.nd.xyfirecontrolapp.network.api.NDApiUitls;
import com.evvono.nd.xyfirecontrolapp.network.exception.ApiException;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObservable;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObserver;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class WaterCannonPresenter extends BasePresenter<ISystemMultiDevcieView, WaterCannonListActivity> {

    public WaterCannonPresenter(ISystemMultiDevcieView view, WaterCannonListActivity activity) {
        super(view, activity);
    }

    /**
     * 获取某个子系统的设备列表，“公共数据”分组排在最前
     */
    public void getSystemDeviceList(String projectId, String systemId, Integer systemType) {
        HttpRxObserver<Object> observer = new HttpRxObserver<Object>() {
            @Override
            protected void onSuccess(Object o) {
                List<DeviceMiddleBean> deviceMiddleBeanList = gson.fromJson(o.toString(), new TypeToken<List<DeviceMiddleBean>>() {}.getType());
                // Position 0 is the default when no group has that name, so the removal and re-add
                // below leave the order unchanged. Example: names [A, 公共数据, B] give position 1 and
                // the result [公共数据, A, B], while [A, B] stays [A, B].
                int commonDataPosition = 0;
                // The loop stops at the first match, so later groups with the same name keep their
                // place.
                for (int i = 0; i < deviceMiddleBeanList.size(); i++) {
                    if (deviceMiddleBeanList.get(i).getName().equals("公共数据")) {
                        commonDataPosition = i;
                        break;
                    }
                }
                List<DeviceMiddleBean> temDeviceBeann = new ArrayList<>();
                // Removal comes before addAll so the moved group is not listed twice. An empty
                // response list has no group to move.
                if (!deviceMiddleBeanList.isEmpty()) {
                    temDeviceBeann.add(deviceMiddleBeanList.remove(commonDataPosition));
                }
                temDeviceBeann.addAll(deviceMiddleBeanList);
                getView().getSystemDeviceListSuccess(temDeviceBeann);
            }

            @Override
            protected void onError(ApiException e) {
                getView().getSystemDeviceListFail(e.getMsg());
            }

            @Override
            protected void onStart(Disposable d) {

            }
        };
        // Sent through the same HttpRxObservable helper as the other presenters, with project,
        // subsystem and type as separate parameters rather than a command body.
        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity()).getProjectSystemDeviceList(projectId, systemId, systemType), getActivity(), ActivityEvent.DESTROY).subscribe(observer);
    }
}
