/*
 * Callback contract the video list presenter uses to report to its screen: a non-null parsed list
 * goes to getVideoListSuccess and a null result goes to getVideoListEmpty.
 */
package com.evvono.nd.xyfirecontrolapp.bizVideo.view;

import com.evvono.nd.xyfirecontrolapp.base.IBaseView;
import com.evvono.nd.xyfirecontrolapp.bizVideo.bean.VideoInfoBean;

import java.util.List;

public interface IVideoListView extends IBaseView {

    void getVideoListSuccess(List<VideoInfoBean> videoList);
    void getVideoListEmpty();
}
