/*
 * Builds a bottom playback bar for an IMediaController player with a play/pause button, a seek bar
 * scaled to 0–1000, an elapsed/total time label and a speed label that cycles through three steps.
 * The player calls setAnchorView once to attach the bar and setMediaPlayer to hand over the
 * control it reads. show() makes the bar visible, starts a once-per-second progress refresh and
 * schedules auto-hide; hide() cancels both. Both runnables are posted on this view, so every state
 * change stays on the UI thread.
 */
package com.evvono.nd.xyfirecontrolapp.bizVideo.presenter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.pili.pldroid.player.IMediaController;

import java.util.Locale;

/**
 * 视频播放控制条：播放/暂停、进度（直播时不显示进度）、倍速（可快进时显示）。
 * 播放器点击时显示或隐藏，显示3秒后自动隐藏。
 */
public class MediaController extends FrameLayout implements IMediaController {
    /**
     * Milliseconds the bar stays visible after show() before hideRunnable hides it.
     */
    private static final int SHOW_TIMEOUT = 3000;
    /**
     * Labels indexed by speedIndex. changeSpeed maps index 0, 1 and 2 to the normal, faster and
     * slower callbacks, so reordering this array changes which callback each label triggers.
     */
    private static final String[] SPEEDS = {"1.0X", "2.0X", "0.5X"};

    /**
     * Null until setMediaPlayer is called; every handler checks it before use.
     */
    private MediaPlayerControl player;
    private final ImageButton playBtn;
    private final SeekBar seekBar;
    private final TextView timeTxt;
    private final TextView speedTxt;
    private int speedIndex = 0;
    private OnClickSpeedAdjustListener onClickSpeedAdjustListener;

    public interface OnClickSpeedAdjustListener {
        void onClickNormal();

        void onClickFaster();

        void onClickSlower();
    }

    private final Runnable hideRunnable = this::hide;
    /**
     * Refreshes once, then reposts itself every second only while the bar is visible. show() and
     * hide() remove any pending copy, so at most one loop runs.
     */
    private final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            if (isShowing()) {
                postDelayed(this, 1000);
            }
        }
    };

    /**
     * @param useFastForward     显示倍速按钮
     * @param disableProgressBar 不显示进度（直播）
     */
    public MediaController(Context context, boolean useFastForward, boolean disableProgressBar) {
        super(context);
        LinearLayout barLayout = new LinearLayout(context);
        barLayout.setGravity(Gravity.CENTER_VERTICAL);
        barLayout.setBackgroundColor(0x80000000);
        addView(barLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        playBtn = new ImageButton(context);
        playBtn.setBackgroundColor(Color.TRANSPARENT);
        playBtn.setImageResource(android.R.drawable.ic_media_play);
        playBtn.setOnClickListener(v -> {
            if (player != null) {
                if (player.isPlaying()) {
                    player.pause();
                } else {
                    player.start();
                }
            }
            show();
        });
        barLayout.addView(playBtn);

        seekBar = new SeekBar(context);
        seekBar.setMax(1000);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (fromUser && player != null) {
                    // Converts the per-mille position to milliseconds: duration 120000 and
                    // progress 250 give seekTo(30000).
                    player.seekTo(player.getDuration() * progress / 1000);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                // A zero timeout keeps the bar visible while the user drags; onStopTrackingTouch
                // restarts the normal countdown.
                show(0);
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                show();
            }
        });
        barLayout.addView(seekBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        timeTxt = new TextView(context);
        timeTxt.setTextColor(Color.WHITE);
        barLayout.addView(timeTxt);

        speedTxt = new TextView(context);
        speedTxt.setTextColor(Color.WHITE);
        speedTxt.setPadding(24, 0, 24, 0);
        speedTxt.setText(SPEEDS[0]);
        speedTxt.setOnClickListener(v -> changeSpeed());
        barLayout.addView(speedTxt);

        // INVISIBLE rather than GONE keeps the seek bar's weighted space, so the speed label stays
        // at the right edge.
        seekBar.setVisibility(disableProgressBar ? INVISIBLE : VISIBLE);
        timeTxt.setVisibility(disableProgressBar ? GONE : VISIBLE);
        speedTxt.setVisibility(useFastForward ? VISIBLE : GONE);
        // Starts hidden until show() is called.
        setVisibility(GONE);
    }

    public void setOnClickSpeedAdjustListener(OnClickSpeedAdjustListener listener) {
        onClickSpeedAdjustListener = listener;
    }

    /**
     * 倍速依次切换：正常、快速、慢速
     */
    private void changeSpeed() {
        // Cycles 0, 1, 2, 0; the show() at the end restarts the hide countdown.
        speedIndex = (speedIndex + 1) % SPEEDS.length;
        speedTxt.setText(SPEEDS[speedIndex]);
        if (onClickSpeedAdjustListener != null) {
            if (speedIndex == 0) {
                onClickSpeedAdjustListener.onClickNormal();
            } else if (speedIndex == 1) {
                onClickSpeedAdjustListener.onClickFaster();
            } else {
                onClickSpeedAdjustListener.onClickSlower();
            }
        }
        show();
    }

    private void updateProgress() {
        if (player == null) {
            return;
        }
        playBtn.setImageResource(player.isPlaying() ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        long duration = player.getDuration();
        long position = player.getCurrentPosition();
        if (duration > 0) {
            // Guarded so an unknown or zero duration leaves the bar where it is and avoids
            // dividing by zero; position 30000 of 120000 gives 250.
            seekBar.setProgress((int) (position * 1000 / duration));
        }
        // Buffer percentage 0–100 times 10 matches the 0–1000 seek range.
        seekBar.setSecondaryProgress(player.getBufferPercentage() * 10);
        timeTxt.setText(formatTime(position) + "/" + formatTime(duration));
    }

    private static String formatTime(long millis) {
        // Minutes are not wrapped into hours: 3725000 ms gives 3725 s and "62:05".
        long seconds = millis / 1000;
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    @Override
    public void setMediaPlayer(MediaPlayerControl player) {
        this.player = player;
    }

    /**
     * 控制条放在播放器底部
     */
    @Override
    public void setAnchorView(View view) {
        // Adds the bar only to a ViewGroup and only if it has no parent yet, so repeated calls
        // never add it twice.
        if (view instanceof ViewGroup && getParent() == null) {
            ((ViewGroup) view).addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
    }

    @Override
    public void show() {
        show(SHOW_TIMEOUT);
    }

    @Override
    public void show(int timeout) {
        setVisibility(VISIBLE);
        // Clears pending hides and refresh loops before reposting, so repeated show() calls
        // restart the countdown instead of stacking.
        removeCallbacks(hideRunnable);
        removeCallbacks(progressRunnable);
        post(progressRunnable);
        if (timeout > 0) {
            postDelayed(hideRunnable, timeout);
        }
    }

    @Override
    public void hide() {
        setVisibility(GONE);
        removeCallbacks(hideRunnable);
        removeCallbacks(progressRunnable);
    }

    @Override
    public boolean isShowing() {
        // Visibility is the only showing state; progressRunnable relies on it to stop its loop.
        return getVisibility() == VISIBLE;
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Forwards to the three controls, because disabling the container alone would leave its
        // children clickable.
        super.setEnabled(enabled);
        playBtn.setEnabled(enabled);
        seekBar.setEnabled(enabled);
        speedTxt.setEnabled(enabled);
    }
}
