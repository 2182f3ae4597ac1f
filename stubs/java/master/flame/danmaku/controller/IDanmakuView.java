// Stand-in for DanmakuFlameMaster's IDanmakuView (master.flame.danmaku.controller, bullet-comment
// renderer): the calls the app makes on a danmaku view.
package master.flame.danmaku.controller;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

public interface IDanmakuView {

    void setCallback(DrawHandler.Callback callback);

    void prepare(BaseDanmakuParser parser, DanmakuContext config);

    boolean isPrepared();

    void enableDanmakuDrawingCache(boolean enable);

    void start();

    void pause();

    void resume();

    boolean isPaused();

    void seekTo(Long ms);

    void addDanmaku(BaseDanmaku item);

    /** Milliseconds on the view's comment clock. */
    long getCurrentTime();

    void clear();

    void release();
}
