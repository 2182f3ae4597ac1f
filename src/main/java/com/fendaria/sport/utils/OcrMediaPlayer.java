package com.fendaria.sport.utils;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;

/**
 * Plays the spoken hints of the liveness check from the app's assets; one at a time.
 */
public class OcrMediaPlayer {

    private MediaPlayer player;

    /**
     * Loads assets/&lt;assetName&gt; in place of the current hint, and starts it when play is
     * true. A missing file is skipped silently: the hint is a help, not a step.
     */
    public void setMediaSource(Context context, String assetName, boolean play) {
        release();
        try {
            AssetFileDescriptor fd = context.getAssets().openFd(assetName);
            player = new MediaPlayer();
            player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            fd.close();
            player.prepare();
            if (play) {
                player.start();
            }
        } catch (IOException | RuntimeException e) {
            release();
        }
    }

    public void stop() {
        if (player != null && player.isPlaying()) {
            player.stop();
        }
    }

    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
