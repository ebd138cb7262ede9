// Stand-in for com.dueeeke.videoplayer.listener.OnVideoViewStateChangeListener of DKPlayer 2.x, which is not served.
package com.dueeeke.videoplayer.listener;

public interface OnVideoViewStateChangeListener {
    void onPlayerStateChanged(int playerState);

    void onPlayStateChanged(int playState);
}
