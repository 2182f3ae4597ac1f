// Stand-in for GSYVideoPlayer's GSYVideoPlayer (com.shuyu.gsyvideoplayer.video.base, video player): adds
// window fullscreen. startWindowFullscreen puts a new player of the same class (made with its
// (Context, Boolean) constructor) over the activity's content, copies this player's state into it
// with cloneParams and hands it the engine; getCurrentPlayer then answers the fullscreen one.
// GSYVideoManager.backFromWindowFull (or the fullscreen player's back button) removes it again through
// resolveNormalVideoShow, which copies the state back.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

public abstract class GSYVideoPlayer extends GSYBaseVideoPlayer {
    /** The fullscreen copy while one is open (on the normal player). */
    protected GSYVideoPlayer mFullPlayer;
    /** The normal player a fullscreen copy came from (on the fullscreen player). */
    protected GSYVideoPlayer mNormalPlayer;

    public GSYVideoPlayer(Context context) {
        super(context);
    }

    public GSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The player on screen: the fullscreen copy while it is open, otherwise this one. */
    public GSYVideoPlayer getCurrentPlayer() {
        return mFullPlayer != null ? mFullPlayer : this;
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = CommonUtil.getActivity(context);
        if (activity == null) {
            return null;
        }
        ViewGroup content = (ViewGroup) activity.findViewById(Window.ID_ANDROID_CONTENT);
        View old = content.findViewById(GSYVideoManager.FULLSCREEN_ID);
        if (old != null && old.getParent() != null) {
            content.removeView((View) old.getParent());
        }
        GSYVideoPlayer full;
        try {
            full = getClass().getConstructor(Context.class, Boolean.class).newInstance(activity, true);
        } catch (Exception e) {
            throw new IllegalStateException("a fullscreen player needs a (Context, Boolean) constructor", e);
        }
        if (statusBar) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        full.setId(GSYVideoManager.FULLSCREEN_ID);
        FrameLayout frame = new FrameLayout(activity);
        frame.setBackgroundColor(Color.BLACK);
        frame.addView(full, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        content.addView(frame, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        cloneParams(this, full);
        full.mIfCurrentIsFullscreen = true;
        full.mNormalPlayer = this;
        full.mSaveChangeViewTIme = System.currentTimeMillis();
        mFullPlayer = full;
        mSaveChangeViewTIme = System.currentTimeMillis();
        if (getGSYVideoManager().listener() == this) {
            getGSYVideoManager().setLastListener(this);
            getGSYVideoManager().setListener(full);
        }
        full.setStateAndUi(full.mCurrentState);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onEnterFullscreen(mOriginUrl, mTitle, full);
        }
        return full;
    }

    /** On the fullscreen player: close it and go back to the normal player. */
    @Override
    public void onBackFullscreen() {
        if (!mIfCurrentIsFullscreen || mNormalPlayer == null) {
            return;
        }
        Activity activity = CommonUtil.getActivity(getContext());
        if (activity != null) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        ViewGroup content = activity == null ? null : (ViewGroup) activity.findViewById(Window.ID_ANDROID_CONTENT);
        mNormalPlayer.resolveNormalVideoShow((View) getParent(), content, this);
    }

    /**
     * Back from fullscreen: removes the fullscreen frame oldF from vp, takes the state of the fullscreen
     * player gsyVideoPlayer back into this one, and hands this player the engine again.
     */
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        if (oldF != null && vp != null) {
            vp.removeView(oldF);
        }
        if (gsyVideoPlayer != null) {
            gsyVideoPlayer.cancelProgressTimer();
            gsyVideoPlayer.cancelDismissControlViewTimer();
            cloneParams(gsyVideoPlayer, this);
            if (getGSYVideoManager().listener() == gsyVideoPlayer) {
                getGSYVideoManager().setListener(this);
            }
        }
        getGSYVideoManager().setLastListener(null);
        mFullPlayer = null;
        mIfCurrentIsFullscreen = false;
        mSaveChangeViewTIme = System.currentTimeMillis();
        setStateAndUi(mCurrentState);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onQuitFullscreen(mOriginUrl, mTitle, this);
        }
    }

    /** Follows a turn of the device: landscape opens fullscreen, portrait closes it. */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (mFullPlayer == null) {
                startWindowFullscreen(activity, hideActionBar, hideStatusBar);
            }
        } else if (mFullPlayer != null) {
            GSYVideoManager.backFromWindowFull(activity);
        }
    }
}
