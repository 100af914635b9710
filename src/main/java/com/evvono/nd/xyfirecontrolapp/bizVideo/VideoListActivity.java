/*
 * Shows a project's videos in a two-column grid and opens a player for the tapped one. onCreate
 * reads the projectId extra, builds the title bar and grid, shows the progress spinner and asks
 * the presenter for the list. The presenter answers through the IVideoListView callbacks, which
 * either fill the adapter and reveal the content or put an error text into the progress layout.
 * Tapping that error view repeats the same request with the same projectId.
 */
package com.evvono.nd.xyfirecontrolapp.bizVideo;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.base.BaseActivity;
import com.evvono.nd.xyfirecontrolapp.bizVideo.adapter.VideoListAdapter;
import com.evvono.nd.xyfirecontrolapp.bizVideo.bean.VideoInfoBean;
import com.evvono.nd.xyfirecontrolapp.bizVideo.presenter.VideoListPresenter;
import com.evvono.nd.xyfirecontrolapp.bizVideo.view.IVideoListView;
import com.evvono.nd.xyfirecontrolapp.widget.ProgressLayout;

import java.util.List;

public class VideoListActivity extends BaseActivity implements IVideoListView {
    @BindView(R.id.progress_layout)
    ProgressLayout progress_layout;
    @BindView(R.id.video_recycle)
    RecyclerView video_recycle;
    VideoListAdapter videoListAdapter;
    VideoListPresenter videoListPresenter;
    /**
     * Replaced in onCreate by the "projectId" extra, which is null when the launching intent lacks
     * it; the same value is reused for every retry.
     */
    private String projectId = "";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_video_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videoListPresenter = new VideoListPresenter(this, this);
        projectId = getIntent().getStringExtra("projectId");
        this.initTitle();
        initLayout();

        // The spinner stays up until one of getVideoListSuccess, getVideoListEmpty or showToast
        // switches the layout to content or error.
        progress_layout.showProgress();
        videoListPresenter.getVideoList(projectId);

        // The retry resends the request with the stored projectId but does not call showProgress
        // again first.
        progress_layout.setOnErrorClickListener(()->{
            videoListPresenter.getVideoList(projectId);
        });
    }

    private void initTitle() {
        this.setStatusBarHight(findViewById(R.id.status_bar_view));
        ImageView app_title_left_btn = findViewById(R.id.app_title_left_btn);

        app_title_left_btn.setOnClickListener(view -> finish());

        TextView titleTxt = findViewById(R.id.app_title_txt);
        titleTxt.setText("视频监控");
    }

    private void initLayout(){
        videoListAdapter = new VideoListAdapter(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        // The grid has two spans per row. With any items, each cell takes one span and items pair
        // up: 5 items give three rows, the last holding one. With an empty list, every position
        // spans both columns and fills the width.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (videoListAdapter.getList().size() > 0) {
                    return 1;
                } else {
                    return 2;
                }
            }
        });
        video_recycle.setLayoutManager(gridLayoutManager);
        video_recycle.setAdapter(videoListAdapter);

        // The bean travels as the "videoInfoBean" extra, the key VideoPlayActivity checks in
        // onCreate.
        videoListAdapter.setOnItemClickListener(bean->{
            Intent intent = new Intent(VideoListActivity.this, VideoPlayActivity.class);
            intent.putExtra("videoInfoBean", bean);
            startActivity(intent);
        });
    }

    @Override
    public void showToast(String msg) {
        // Messages sent as toasts are shown in the progress layout's error state instead, which
        // also makes the retry click reachable.
        progress_layout.showErrorText(msg);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void getVideoListSuccess(List<VideoInfoBean> videoInfoBeans) {
        // The adapter is filled before showContent, so the grid already has its rows when it
        // becomes visible.
        videoListAdapter.update(videoInfoBeans);

        progress_layout.showContent();
    }

    @Override
    public void getVideoListEmpty() {
        progress_layout.showErrorText("未获取到视频列表!");
    }

}
