/*
 * Plays one video stream with the PLDroid player. onCreate takes the title and source from a
 * "videoInfoBean" or a "cameraInfo" extra. initVideo then configures the player, attaches a media
 * controller with speed buttons and the status listeners, and sets the URL. Playback follows the
 * activity lifecycle: started in onResume, paused in onPause, stopped in onStop. The listeners log
 * info events and show buffer size, and most errors show a toast and close the screen; a button
 * toggles a rotated full-screen mode.
 */
package com.evvono.nd.xyfirecontrolapp.bizVideo;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnBufferingUpdateListener;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnVideoSizeChangedListener;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.base.BaseActivity;
import com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean.VideoSystemInfoBean;
import com.evvono.nd.xyfirecontrolapp.bizVideo.bean.VideoInfoBean;
import com.evvono.nd.xyfirecontrolapp.bizVideo.presenter.MediaController;
import com.evvono.nd.xyfirecontrolapp.util.Utils;

public class VideoPlayActivity extends BaseActivity{
    protected final String TAG = getClass().getSimpleName();
    @BindView(R.id.video_full_imgBtn)
    ImageButton video_full_imgBtn;//全屏按钮
    VideoInfoBean videoInfoBean;
    VideoSystemInfoBean.VideoCameraInfo videoCameraInfo;
    //播放布局
    @BindView(R.id.videoView)
    PLVideoTextureView videoView;
    @BindView(R.id.video_loading_layout)
    RelativeLayout video_loading_layout;
    @BindView(R.id.video_buffer_txt)
    TextView video_buffer_txt;
    @BindView(R.id.app_title_layout)
    RelativeLayout app_title_layout;//标题
    //播放相关变量
    String videoTitle = "";
    private boolean mIsLiveStreaming = true;
    /**
     * True while the rotated full-screen mode is shown; onClick reads and flips it, so each tap
     * alternates between the two modes.
     */
    private boolean isFull = false;//当前播放视屏状态

    @OnClick({R.id.video_full_imgBtn})
    public void onClick(View view) {
        if (view.getId() == R.id.video_full_imgBtn) {
            if (!isFull) {
                isFull = true;
                // Entering full screen fills the parent, rotates the picture 90 degrees and hides
                // the title bar; the else branch undoes all three.
                videoView.setDisplayAspectRatio(PLVideoTextureView.ASPECT_RATIO_PAVED_PARENT);
                videoView.setDisplayOrientation(90);
                app_title_layout.setVisibility(View.GONE);
            } else {
                app_title_layout.setVisibility(View.VISIBLE);
                isFull = false;
                videoView.setDisplayOrientation(0);
                videoView.setDisplayAspectRatio(PLVideoTextureView.ASPECT_RATIO_FIT_PARENT);
            }
        }

    }

    private PLOnInfoListener mOnInfoListener = new PLOnInfoListener() {
        @Override
        public void onInfo(int what, int extra) {
            // Only logs and changes no state; cases 10003 and 802 are matched as raw codes with no
            // library constant.
            switch (what) {
                case PLOnInfoListener.MEDIA_INFO_BUFFERING_START:
                    Log.i(TAG, "start buffering" + extra + "ms");
                    break;

                case PLOnInfoListener.MEDIA_INFO_VIDEO_RENDERING_START:
                    Log.i(TAG, "RENDERING start" + extra + "ms");
                    break;

                case PLOnInfoListener.MEDIA_INFO_BUFFERING_END:
                    Log.i(TAG, "end buffering" + extra + "ms");
                    break;

                case PLOnInfoListener.MEDIA_INFO_CONNECTED:
                    Log.i(TAG, "Connected !");
                    break;

                case PLOnInfoListener.MEDIA_INFO_METADATA:
                    Log.i(TAG, videoView.getMetadata().toString());
                    break;

                case PLOnInfoListener.MEDIA_INFO_VIDEO_FRAME_RENDERING:
                    Log.i(TAG, "video frame rendering, ts = " + extra);
                    break;

                case PLOnInfoListener.MEDIA_INFO_AUDIO_FRAME_RENDERING:
                    Log.i(TAG, "audio frame rendering, ts = " + extra);
                    break;

                case 10003:
                    Log.i(TAG, "Gop Time: " + extra);
                    break;

                case 802://解码异常
                    Log.i(TAG, "您的设备不支持播放!");
                    break;

                case PLOnInfoListener.MEDIA_INFO_AUDIO_RENDERING_START:
                    Log.i(TAG, "First audio render time: " + extra + "ms");
                    break;

                default:
                    break;
            }
        }
    };

    private PLOnErrorListener mOnErrorListener = new PLOnErrorListener() {
        @Override
        public boolean onError(int errorCode) {
            // Every code except -3 ends by finishing the activity and returning true. The -3
            // branch shows its toast, dismisses the dialog and returns false, leaving the screen
            // open. The seek-failed branch does not dismiss loadingDialog before finishing.
            switch (errorCode) {
                case PLOnErrorListener.ERROR_CODE_OPEN_FAILED:
                    Utils.shortToast("播放器打开失败!");
                    loadingDialog.dismiss();
                    break;
                case PLOnErrorListener.ERROR_CODE_SEEK_FAILED:
                    Utils.shortToast("拖动失败!");
                    break;
                case -3:
                    Utils.shortToast("网络异常!");
                    loadingDialog.dismiss();
                    return false;
                default:
                    Utils.shortToast("未知类型异常 !");
                    loadingDialog.dismiss();
                    break;
            }

            VideoPlayActivity.this.finish();
            return true;
        }
    };
    private PLOnCompletionListener mOnCompletionListener = new PLOnCompletionListener() {
        @Override
        public void onCompletion() {
            loadingDialog.dismiss();
        }
    };
    private PLOnBufferingUpdateListener mOnBufferingUpdateListener = new PLOnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(int bufferSize) {
            Log.i(TAG, "onBufferingUpdate: " + bufferSize);
            // Shows the raw count with a byte unit, for example 2048 becomes "2048 byte".
            video_buffer_txt.setText(bufferSize + " byte");
        }
    };
    private PLOnVideoSizeChangedListener mOnVideoSizeChangedListener = new PLOnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(int width, int height) {
        }
    };

    // play speed values: high 16 bits numerator, low 16 bits denominator
    private MediaController.OnClickSpeedAdjustListener mOnClickSpeedAdjustListener = new MediaController.OnClickSpeedAdjustListener() {
        @Override
        public void onClickNormal() {
            // Following the encoding above, 65537 is 0x00010001, numerator 1 over denominator 1,
            // normal speed.
            videoView.setPlaySpeed(65537);
        }

        @Override
        public void onClickFaster() {
            // 131073 is 0x00020001, 2 over 1, double speed.
            videoView.setPlaySpeed(131073);
        }

        @Override
        public void onClickSlower() {
            // 65538 is 0x00010002, 1 over 2, half speed.
            videoView.setPlaySpeed(65538);
        }
    };

    @Override
    protected int getContentViewId() {
        return R.layout.activity_video_play;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both extras are checked independently. If both are present, the title comes from the
        // "cameraName" string, which is null if absent, while initVideo still plays the
        // videoInfoBean URL because it checks that bean first.
        if (getIntent().hasExtra("videoInfoBean")) {
            videoInfoBean = (VideoInfoBean) getIntent().getSerializableExtra("videoInfoBean");
            videoTitle = videoInfoBean.getName();
        }

        if (getIntent().hasExtra("cameraInfo")) {
            videoCameraInfo = (VideoSystemInfoBean.VideoCameraInfo) getIntent().getSerializableExtra("cameraInfo");
            videoTitle = getIntent().getStringExtra("cameraName");
        }

        // initTitle reads videoTitle, so it must run after the extras are read; initVideo uses the
        // bound player views.
        this.initTitle();
        this.initVideo();
    }

    private void initTitle() {
        this.setStatusBarHight(findViewById(R.id.status_bar_view));
        ImageView app_title_left_btn = findViewById(R.id.app_title_left_btn);

        app_title_left_btn.setOnClickListener(view -> finish());

        TextView titleTxt = findViewById(R.id.app_title_txt);
        titleTxt.setText(videoTitle);
    }

    private void initVideo(){
        AVOptions options = new AVOptions();
        // the unit of timeout is ms
        options.setInteger("timeout", 10 * 1000);
        // mIsLiveStreaming is never reassigned, so this option is always 1 and the controller
        // below always receives false, true.
        options.setInteger("live-streaming", this.mIsLiveStreaming ? 1 : 0);
        // 0 -> software decoding
        options.setInteger("mediacodec", 0);
        options.setInteger("log-level", 0);
        videoView.setAVOptions(options);

        MediaController mediaController = new MediaController(this, !mIsLiveStreaming, mIsLiveStreaming);
        mediaController.setOnClickSpeedAdjustListener(mOnClickSpeedAdjustListener);//调节播放速度
        videoView.setMediaController(mediaController);
        videoView.setDisplayAspectRatio(PLVideoTextureView.ASPECT_RATIO_FIT_PARENT);

        // Observe the listeners of play status
        videoView.setOnInfoListener(mOnInfoListener);
        videoView.setOnVideoSizeChangedListener(mOnVideoSizeChangedListener);
        videoView.setOnBufferingUpdateListener(mOnBufferingUpdateListener);
        videoView.setOnCompletionListener(mOnCompletionListener);
        videoView.setOnErrorListener(mOnErrorListener);
        // The player itself shows and hides video_loading_layout while it buffers.
        videoView.setBufferingIndicator(video_loading_layout); //buffering时显示的view.
        videoView.setLooping(false);

        //开始视频
        if (videoInfoBean != null) {
            // If neither extra was supplied, no path is set before onResume calls start.
            videoView.setVideoPath(videoInfoBean.getVideoUrl());
        } else if (videoCameraInfo != null) {
            videoView.setVideoPath(videoCameraInfo.getVideoUrl());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paused rather than stopped, so returning to the screen resumes the same session through
        // onResume.
        videoView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so this is where playback first begins as well
        // as where it resumes after a pause.
        videoView.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the player once the activity is no longer visible.
        videoView.stopPlayback();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
