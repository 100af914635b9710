/*
 * Full-screen viewer for one image or video, given either a local path ("filePath") or a remote
 * address ("fileUrl") in the launching Intent. onCreate reads the extras, and initLayout picks
 * PhotoView or VideoView from the MIME type's prefix. It shows only the chosen widget and starts
 * playback for video. MediaPlayer info and prepared callbacks drive the inherited loadingDialog
 * while video buffers.
 */
package com.evvono.nd.xyfirecontrolapp.bizHome;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.base.BaseActivity;
import com.evvono.nd.xyfirecontrolapp.util.FileTypeUtils;

import java.io.File;

public class MultiMediaActivity extends BaseActivity {
    @BindView(R.id.multi_media_photoView)
    PhotoView multi_media_photoView;
    @BindView(R.id.multi_media_videoView)
    VideoView multi_media_videoView;
    /**
     * An empty string means no local path was given, so initLayout falls back to fileUrl; a
     * non-empty path takes priority.
     */
    private String filePathe = "";
    private String fileUrl = "";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_multi_media;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().hasExtra("filePath")) {
            filePathe = getIntent().getStringExtra("filePath");
        }
        if (getIntent().hasExtra("fileUrl")) {
            fileUrl = getIntent().getStringExtra("fileUrl");
        }
        initTitle();
        initLayout();
    }

    private void initTitle() {
        setStatusBarHight(findViewById(R.id.status_bar_view));
        ((ImageView)findViewById(R.id.app_title_left_btn)).setOnClickListener(view -> {this.finish();});
        ((TextView)findViewById(R.id.app_title_txt)).setText("多媒体");
    }
    private void initLayout() {
        multi_media_photoView.enable();
        multi_media_videoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                // Buffering start shows the dialog, and any other info event dismisses it.
                // Returning true marks the event as handled.
                if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                    loadingDialog.show();
                } else {
                    loadingDialog.dismiss();
                }
                return true;
            }
        });
        multi_media_videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Dismisses the dialog once the video is ready, including the one shown up front
                // for remote video.
                loadingDialog.dismiss();
            }
        });
        if (!filePathe.equals("")) {
            String mimeType = FileTypeUtils.getMIMEType(filePathe);
            // Keeps the part before the slash, e.g. "image/jpeg" gives "image". Any other prefix,
            // such as "video" from "video/mp4", takes the video branch.
            String type = mimeType.substring(0, mimeType.indexOf("/"));
            if (type.equals("image")) {
                // A local path is wrapped with Uri.fromFile, while the remote branch below uses
                // Uri.parse on the address.
                Uri uri = Uri.fromFile(new File(filePathe));
                multi_media_photoView.setVisibility(View.VISIBLE);
                Glide.with(this).load(uri).into(multi_media_photoView);

            } else {
                multi_media_videoView.setVisibility(View.VISIBLE);
                Uri uri = Uri.fromFile(new File(filePathe));
                multi_media_videoView.setMediaController(new MediaController(this));
                multi_media_videoView.setVideoURI(uri);
                multi_media_videoView.start();
            }
        } else {
            String mimeType = FileTypeUtils.getMIMEType(fileUrl);
            String type = mimeType.substring(0, mimeType.indexOf("/"));
            if (type.equals("image")) {
                multi_media_photoView.setVisibility(View.VISIBLE);
                Uri uri = Uri.parse(fileUrl);
                Glide.with(this).load(uri).into(multi_media_photoView);

            } else {
                multi_media_videoView.setVisibility(View.VISIBLE);
                Uri uri = Uri.parse(fileUrl);
                multi_media_videoView.setMediaController(new MediaController(this));
                multi_media_videoView.setVideoURI(uri);
                multi_media_videoView.start();
                // Remote video shows the dialog at once, and onPrepared or a later info event
                // hides it.
                loadingDialog.show();
            }
        }
    }
}
