// Stand-in for GSYVideoPlayer's GSYMediaPlayerListener (com.shuyu.gsyvideoplayer.listener, video
// player): what the media engine reports to the player view bound to it.
package com.shuyu.gsyvideoplayer.listener;

public interface GSYMediaPlayerListener {

    void onPrepared();

    /** Played to the end. */
    void onAutoCompletion();

    /** Stopped because another player took the engine. */
    void onCompletion();

    void onBufferingUpdate(int percent);

    void onSeekComplete();

    void onError(int what, int extra);

    void onInfo(int what, int extra);

    void onVideoSizeChanged();

    /** Leave window fullscreen (the back key while fullscreen). */
    void onBackFullscreen();

    void onVideoPause();

    void onVideoResume(boolean seek);
}
