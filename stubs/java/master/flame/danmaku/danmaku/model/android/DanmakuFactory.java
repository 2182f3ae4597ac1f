// Stand-in for DanmakuFlameMaster's DanmakuFactory (master.flame.danmaku.danmaku.model.android): makes
// comments of a type; null for a type it does not make.
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class DanmakuFactory {

    public BaseDanmaku createDanmaku(final int type) {
        if (type != BaseDanmaku.TYPE_SCROLL_RL && type != BaseDanmaku.TYPE_FIX_TOP) {
            return null;
        }
        return new BaseDanmaku() {
            @Override
            public int getType() {
                return type;
            }
        };
    }
}
