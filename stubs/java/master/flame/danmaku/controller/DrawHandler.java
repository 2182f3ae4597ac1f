// Stand-in for DanmakuFlameMaster's DrawHandler (master.flame.danmaku.controller, bullet-comment
// renderer): only its Callback, through which a danmaku view reports to the app.
package master.flame.danmaku.controller;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;

public class DrawHandler {

    public interface Callback {
        /** The view has parsed its comments and can start. */
        void prepared();

        void updateTimer(DanmakuTimer timer);

        void danmakuShown(BaseDanmaku danmaku);

        void drawingFinished();
    }
}
