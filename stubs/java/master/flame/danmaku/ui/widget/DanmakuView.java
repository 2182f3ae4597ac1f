// Stand-in for DanmakuFlameMaster's DanmakuView (master.flame.danmaku.ui.widget, bullet-comment
// renderer). It draws nothing, but runs the view's side of the app's danmaku logic: prepare parses the
// comments and reports prepared() on the main looper; start/pause/resume/seekTo drive the comment
// clock (getCurrentTime); added comments are kept in time order until clear() or release().
// getCurrentVisibleDanmakus gives the comments whose time has come, for the host to read.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

public class DanmakuView extends View implements IDanmakuView {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private DrawHandler.Callback callback;
    private DanmakuContext config;
    private Danmakus danmakus = new Danmakus();
    private boolean prepared;
    private boolean started;
    private boolean paused;
    private boolean drawingCache;
    /** Comment clock: base time plus the running time since runningSince (uptime ms). */
    private long clockBase;
    private long runningSince = -1;

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DanmakuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setCallback(DrawHandler.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void prepare(final BaseDanmakuParser parser, final DanmakuContext config) {
        this.config = config;
        // Parsing and the prepared() callback run on the main looper here, while the library does
        // both on its own drawing thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                parser.setConfig(config);
                danmakus = new Danmakus();
                for (BaseDanmaku item : parser.getDanmakus().getItems()) {
                    danmakus.addItem(item);
                }
                prepared = true;
                if (callback != null) {
                    callback.prepared();
                }
            }
        });
    }

    @Override
    public boolean isPrepared() {
        return prepared;
    }

    @Override
    public void enableDanmakuDrawingCache(boolean enable) {
        // The flag is only stored: this view draws nothing, so it has no effect.
        drawingCache = enable;
    }

    @Override
    public void start() {
        started = true;
        paused = false;
        clockBase = 0;
        runningSince = SystemClock.uptimeMillis();
    }

    @Override
    public void pause() {
        if (!paused && runningSince >= 0) {
            clockBase = getCurrentTime();
            runningSince = -1;
        }
        paused = true;
    }

    @Override
    public void resume() {
        if (prepared && paused) {
            paused = false;
            runningSince = SystemClock.uptimeMillis();
        }
    }

    @Override
    public boolean isPaused() {
        return paused;
    }

    @Override
    public void seekTo(Long ms) {
        clockBase = ms;
        if (runningSince >= 0) {
            runningSince = SystemClock.uptimeMillis();
        }
    }

    @Override
    public void addDanmaku(BaseDanmaku item) {
        danmakus.addItem(item);
    }

    @Override
    public long getCurrentTime() {
        if (runningSince < 0) {
            return clockBase;
        }
        return clockBase + SystemClock.uptimeMillis() - runningSince;
    }

    /** The comments whose time on the comment clock has come. */
    public Danmakus getCurrentVisibleDanmakus() {
        // Every comment at or before now counts, even one whose display time is long over, while
        // the library gives only those still on screen.
        Danmakus visible = new Danmakus();
        long now = getCurrentTime();
        for (BaseDanmaku item : danmakus.getItems()) {
            if (item.getTime() <= now) {
                visible.addItem(item);
            }
        }
        return visible;
    }

    @Override
    public void clear() {
        // Every added and parsed comment is dropped here, while the library's clear only wipes
        // what is drawn and keeps the comments.
        for (BaseDanmaku item : danmakus.getItems()) {
            if (config != null) {
                config.getCacheStuffer().releaseResource(item);
            }
        }
        danmakus = new Danmakus();
    }

    @Override
    public void release() {
        clear();
        handler.removeCallbacksAndMessages(null);
        prepared = false;
        started = false;
        paused = false;
        runningSince = -1;
        clockBase = 0;
    }
}
