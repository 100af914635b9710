// Stand-in for com.pili.pldroid.player.widget.PLVideoTextureView (PLDroidPlayer, not served here), written from the
// app's calls (bizVideo/VideoPlayActivity): plays the path with Android's own MediaPlayer on a TextureView, scales and
// turns the picture as set, shows the buffering view while loading, hands itself to the app's media controller and
// reports to the app's listeners with this library's info and error codes.
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.IMediaController;
import com.pili.pldroid.player.PLOnBufferingUpdateListener;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnVideoSizeChangedListener;

import java.util.HashMap;

public class PLVideoTextureView extends FrameLayout implements IMediaController.MediaPlayerControl {
    /**
     * Only these two ratios exist in this stub, and any other value is scaled as fit-parent by
     * applyTransform; PLDroidPlayer also offers the original size and fixed 16:9 and 4:3 ratios.
     */
    public static final int ASPECT_RATIO_FIT_PARENT = 1;
    public static final int ASPECT_RATIO_PAVED_PARENT = 2;
    /** The network error code that the app's error listener tells apart. */
    private static final int ERROR_CODE_IO = -3;
    private static final int ERROR_CODE_UNKNOWN = -1;

    private final TextureView textureView;
    private Surface surface;
    private MediaPlayer player;
    private boolean prepared;
    private boolean playWhenReady;
    private String path;
    private AVOptions avOptions;
    private boolean looping;
    private float speed = 1f;
    private int aspectRatio = ASPECT_RATIO_FIT_PARENT;
    private int orientation;
    private int videoWidth;
    private int videoHeight;
    private int bufferPercentage;
    private View bufferingIndicator;
    private IMediaController mediaController;
    private PLOnInfoListener onInfoListener;
    private PLOnErrorListener onErrorListener;
    private PLOnCompletionListener onCompletionListener;
    private PLOnBufferingUpdateListener onBufferingUpdateListener;
    private PLOnVideoSizeChangedListener onVideoSizeChangedListener;

    public PLVideoTextureView(Context context) {
        this(context, null);
    }

    public PLVideoTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textureView = new TextureView(context);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
                surface = new Surface(texture);
                if (player != null) {
                    player.setSurface(surface);
                }
                applyTransform();
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
                applyTransform();
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
                if (player != null) {
                    player.setSurface(null);
                }
                surface.release();
                surface = null;
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture texture) {
            }
        });
    }

    public void setAVOptions(AVOptions options) {
        avOptions = options;
    }

    public void setMediaController(IMediaController controller) {
        mediaController = controller;
        if (controller != null) {
            controller.setMediaPlayer(this);
            controller.setAnchorView(this);
            controller.setEnabled(prepared);
        }
    }

    public void setDisplayAspectRatio(int ratio) {
        aspectRatio = ratio;
        applyTransform();
    }

    public void setDisplayOrientation(int degrees) {
        orientation = degrees;
        applyTransform();
    }

    public void setOnInfoListener(PLOnInfoListener listener) {
        onInfoListener = listener;
    }

    public void setOnErrorListener(PLOnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnCompletionListener(PLOnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnBufferingUpdateListener(PLOnBufferingUpdateListener listener) {
        onBufferingUpdateListener = listener;
    }

    public void setOnVideoSizeChangedListener(PLOnVideoSizeChangedListener listener) {
        onVideoSizeChangedListener = listener;
    }

    public void setBufferingIndicator(View view) {
        bufferingIndicator = view;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
        if (player != null) {
            player.setLooping(looping);
        }
    }

    /** The speed is a fraction: numerator in the high 16 bits, denominator in the low 16 bits. */
    public void setPlaySpeed(int speed) {
        this.speed = (speed >>> 16) / (float) (speed & 0xFFFF);
        if (isPlaying()) {
            applySpeed();
        }
    }

    public void setVideoPath(String path) {
        this.path = path;
        openVideo();
    }

    /**
     * Holds only these three keys, built from the reported video size and the duration (all "0"
     * before the player is prepared), not the stream's own metadata tags that the library returns.
     */
    public HashMap<String, String> getMetadata() {
        HashMap<String, String> metadata = new HashMap<>();
        metadata.put("width", String.valueOf(videoWidth));
        metadata.put("height", String.valueOf(videoHeight));
        metadata.put("duration", String.valueOf(getDuration()));
        return metadata;
    }

    @Override
    public void start() {
        playWhenReady = true;
        if (player == null) {
            openVideo();
        } else if (prepared) {
            player.start();
            if (speed != 1f) {
                applySpeed();
            }
        }
    }

    @Override
    public void pause() {
        playWhenReady = false;
        if (isPlaying()) {
            player.pause();
        }
    }

    public void stopPlayback() {
        playWhenReady = false;
        release();
    }

    @Override
    public long getDuration() {
        return prepared ? player.getDuration() : 0;
    }

    @Override
    public long getCurrentPosition() {
        return prepared ? player.getCurrentPosition() : 0;
    }

    @Override
    public void seekTo(long position) {
        if (prepared) {
            player.seekTo((int) position);
        }
    }

    @Override
    public boolean isPlaying() {
        return prepared && player.isPlaying();
    }

    @Override
    public int getBufferPercentage() {
        return bufferPercentage;
    }

    @Override
    public boolean canPause() {
        return true;
    }

    @Override
    public boolean canSeekBackward() {
        return true;
    }

    @Override
    public boolean canSeekForward() {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && mediaController != null) {
            if (mediaController.isShowing()) {
                mediaController.hide();
            } else {
                mediaController.show();
            }
        }
        return true;
    }

    private void openVideo() {
        release();
        if (path == null) {
            return;
        }
        player = new MediaPlayer();
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                prepared = true;
                showBuffering(false);
                if (mediaController != null) {
                    mediaController.setEnabled(true);
                }
                info(PLOnInfoListener.MEDIA_INFO_CONNECTED, 0);
                if (playWhenReady) {
                    start();
                }
            }
        });
        player.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                // Only these four MediaPlayer notices are passed on, so the audio-rendering-start
                // and per-frame rendering codes are never sent by this stub, although the library
                // reports them.
                switch (what) {
                    case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                        showBuffering(true);
                        info(PLOnInfoListener.MEDIA_INFO_BUFFERING_START, extra);
                        break;
                    case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                        showBuffering(false);
                        info(PLOnInfoListener.MEDIA_INFO_BUFFERING_END, extra);
                        break;
                    case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                        showBuffering(false);
                        info(PLOnInfoListener.MEDIA_INFO_VIDEO_RENDERING_START, extra);
                        break;
                    case MediaPlayer.MEDIA_INFO_METADATA_UPDATE:
                        info(PLOnInfoListener.MEDIA_INFO_METADATA, extra);
                        break;
                    default:
                        break;
                }
                return true;
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Every MediaPlayer failure becomes -3 (I/O or timeout), -1 (after prepare) or
                // open-failed (before it), so the seek-failed code is never reported here.
                return error(extra == MediaPlayer.MEDIA_ERROR_IO || extra == MediaPlayer.MEDIA_ERROR_TIMED_OUT ? ERROR_CODE_IO
                        : prepared ? ERROR_CODE_UNKNOWN : PLOnErrorListener.ERROR_CODE_OPEN_FAILED);
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (onCompletionListener != null) {
                    onCompletionListener.onCompletion();
                }
            }
        });
        player.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                bufferPercentage = percent;
                if (onBufferingUpdateListener != null) {
                    onBufferingUpdateListener.onBufferingUpdate(percent);
                }
            }
        });
        player.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                videoWidth = width;
                videoHeight = height;
                applyTransform();
                if (onVideoSizeChangedListener != null) {
                    onVideoSizeChangedListener.onVideoSizeChanged(width, height);
                }
            }
        });
        player.setLooping(looping);
        if (surface != null) {
            player.setSurface(surface);
        }
        showBuffering(true);
        try {
            player.setDataSource(path);
            player.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            error(PLOnErrorListener.ERROR_CODE_OPEN_FAILED);
        }
    }

    private void release() {
        if (player != null) {
            player.release();
            player = null;
        }
        prepared = false;
        showBuffering(false);
    }

    private void info(int what, int extra) {
        if (onInfoListener != null) {
            onInfoListener.onInfo(what, extra);
        }
    }

    private boolean error(int code) {
        showBuffering(false);
        return onErrorListener != null && onErrorListener.onError(code);
    }

    private void showBuffering(boolean show) {
        if (bufferingIndicator != null) {
            bufferingIndicator.setVisibility(show ? VISIBLE : GONE);
        }
    }

    private void applySpeed() {
        // Below Android 6.0 (API 23) MediaPlayer has no playback params, so the set speed is
        // dropped there; the library plays at the set speed on every version with its own decoder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            player.setPlaybackParams(player.getPlaybackParams().setSpeed(speed));
        }
    }

    /** Scales the picture to fit in (or fill) the view, keeping its proportions, and turns it by the orientation. */
    private void applyTransform() {
        float width = textureView.getWidth();
        float height = textureView.getHeight();
        if (videoWidth == 0 || videoHeight == 0 || width == 0 || height == 0) {
            return;
        }
        boolean turned = orientation % 180 != 0;
        float contentWidth = turned ? videoHeight : videoWidth;
        float contentHeight = turned ? videoWidth : videoHeight;
        float scale = aspectRatio == ASPECT_RATIO_PAVED_PARENT
                ? Math.max(width / contentWidth, height / contentHeight)
                : Math.min(width / contentWidth, height / contentHeight);
        Matrix matrix = new Matrix();
        matrix.setScale(videoWidth * scale / width, videoHeight * scale / height, width / 2, height / 2);
        matrix.postRotate(orientation, width / 2, height / 2);
        textureView.setTransform(matrix);
    }
}
