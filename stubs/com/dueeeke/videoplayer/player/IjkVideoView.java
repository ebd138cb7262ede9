// Stand-in for com.dueeeke.videoplayer.player.IjkVideoView of DKPlayer 2.x, which is not served (and whose
// ijkplayer .so files cannot load on the JVM). It decodes nothing: for the URL it is given it goes through the
// states a player reports (preparing, prepared, playing, paused, completed after getDuration() of a placeholder
// clip) on the main looper, and shows a black surface.
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.listener.OnVideoViewStateChangeListener;

import java.util.ArrayList;
import java.util.List;

public class IjkVideoView extends FrameLayout {

    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;

    /** 占位片长：没有解码器，按这个时长报告播放完成 */
    private static final long PLACEHOLDER_DURATION = 5000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<OnVideoViewStateChangeListener> listeners = new ArrayList<>();
    private String url;
    private int playState = STATE_IDLE;
    private long remaining;
    private long endTime;

    private final Runnable prepared = () -> {
        setPlayState(STATE_PREPARED);
        if (playState == STATE_PREPARED) {
            play(PLACEHOLDER_DURATION);
        }
    };

    private final Runnable completed = () -> setPlayState(STATE_PLAYBACK_COMPLETED);

    public IjkVideoView(Context context) {
        this(context, null);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public void addOnVideoViewStateChangeListener(OnVideoViewStateChangeListener listener) {
        listeners.add(listener);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void start() {
        if (playState == STATE_IDLE || playState == STATE_ERROR) {
            startPrepare();
        } else if (playState == STATE_PAUSED) {
            resume();
        } else if (playState == STATE_PLAYBACK_COMPLETED) {
            play(PLACEHOLDER_DURATION);
        }
    }

    public void pause() {
        if (playState == STATE_PLAYING) {
            handler.removeCallbacks(completed);
            remaining = Math.max(0, endTime - SystemClock.uptimeMillis());
            setPlayState(STATE_PAUSED);
        }
    }

    public void resume() {
        if (playState == STATE_PAUSED) {
            play(remaining);
        }
    }

    public void retry() {
        handler.removeCallbacksAndMessages(null);
        startPrepare();
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
        if (playState != STATE_IDLE) {
            setPlayState(STATE_IDLE);
        }
    }

    /** 片长（毫秒），准备好之前为 0 */
    public long getDuration() {
        return playState >= STATE_PREPARED ? PLACEHOLDER_DURATION : 0;
    }

    private void startPrepare() {
        if (TextUtils.isEmpty(url)) {
            setPlayState(STATE_ERROR);
            return;
        }
        setPlayState(STATE_PREPARING);
        handler.post(prepared);
    }

    private void play(long left) {
        endTime = SystemClock.uptimeMillis() + left;
        setPlayState(STATE_PLAYING);
        handler.postDelayed(completed, left);
    }

    private void setPlayState(int state) {
        playState = state;
        // Only onPlayStateChanged is ever called in this stub; onPlayerStateChanged, which the
        // real view uses to report screen-mode changes such as full screen, is never called.
        for (OnVideoViewStateChangeListener l : new ArrayList<>(listeners)) {
            l.onPlayStateChanged(state);
        }
    }
}
