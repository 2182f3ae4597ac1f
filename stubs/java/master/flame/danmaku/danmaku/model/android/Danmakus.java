// Stand-in for DanmakuFlameMaster's Danmakus (master.flame.danmaku.danmaku.model.android): a set of
// comments ordered by time.
package master.flame.danmaku.danmaku.model.android;

import java.util.ArrayList;
import java.util.List;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class Danmakus {
    private final List<BaseDanmaku> items = new ArrayList<>();

    public boolean addItem(BaseDanmaku item) {
        int i = items.size();
        while (i > 0 && items.get(i - 1).getTime() > item.getTime()) {
            i--;
        }
        items.add(i, item);
        return true;
    }

    public int size() {
        return items.size();
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    /** The comments in time order. */
    public List<BaseDanmaku> getItems() {
        return new ArrayList<>(items);
    }
}
