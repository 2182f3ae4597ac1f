// Stand-in for GSYVideoPlayer's GSYVideoManager (com.shuyu.gsyvideoplayer, video player): the one media
// engine the player views share. It is a renderer that plays nothing: prepare answers on the main
// looper with onPrepared for any URL (onError for an empty one), and a started video then "plays" with
// no frames, duration 0 and a position that stays where it was put (start or seek). It never reaches
// the end by itself; a host can end a video by calling onAutoCompletion() on the current player.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

public class GSYVideoManager {
    /** View id of the window-fullscreen player. */
    public static final int FULLSCREEN_ID = 0x00A1F5C1;
    /** onError "what" for a source that cannot be opened. */
    public static final int MEDIA_ERROR_UNKNOWN = 1;

    private static GSYVideoManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private GSYMediaPlayerListener listener;
    private GSYMediaPlayerListener lastListener;
    private int generation;
    private boolean prepared;
    private boolean playing;
    private long position;

    public static synchronized GSYVideoManager instance() {
        if (instance == null) {
            instance = new GSYVideoManager();
        }
        return instance;
    }

    /** The player bound to the engine. */
    public GSYMediaPlayerListener listener() {
        return listener;
    }

    public void setListener(GSYMediaPlayerListener listener) {
        this.listener = listener;
    }

    /** The normal player while its fullscreen copy holds the engine. */
    public GSYMediaPlayerListener lastListener() {
        return lastListener;
    }

    public void setLastListener(GSYMediaPlayerListener lastListener) {
        this.lastListener = lastListener;
    }

    /** Opens url for the bound player; the answer comes on the main looper. */
    public void prepare(final String url) {
        releaseMediaPlayer();
        final int ticket = generation;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (ticket != generation || listener == null) {
                    return;
                }
                if (TextUtils.isEmpty(url)) {
                    listener.onError(MEDIA_ERROR_UNKNOWN, 0);
                } else {
                    prepared = true;
                    listener.onPrepared();
                }
            }
        });
    }

    public void start() {
        if (prepared) {
            playing = true;
        }
    }

    public void pause() {
        playing = false;
    }

    public void seekTo(long ms) {
        position = Math.max(0, ms);
    }

    public boolean isPlaying() {
        return playing;
    }

    public long getCurrentPosition() {
        return position;
    }

    public long getDuration() {
        return 0;
    }

    /** Drops the open source; a prepare still under way is not answered. */
    public void releaseMediaPlayer() {
        generation++;
        prepared = false;
        playing = false;
        position = 0;
    }

    /** Leaves window fullscreen in the activity behind context; false when it is not fullscreen. */
    public static boolean backFromWindowFull(Context context) {
        Activity activity = CommonUtil.getActivity(context);
        if (activity == null) {
            return false;
        }
        ViewGroup content = (ViewGroup) activity.findViewById(Window.ID_ANDROID_CONTENT);
        View full = content == null ? null : content.findViewById(FULLSCREEN_ID);
        if (full == null) {
            return false;
        }
        CommonUtil.hideNavKey(context);
        ((GSYMediaPlayerListener) full).onBackFullscreen();
        return true;
    }
}
