// Stand-in for DanmakuFlameMaster's BaseCacheStuffer (master.flame.danmaku.danmaku.model.android): how a
// comment is measured and drawn into its cache, with a Proxy the app gives to hear about that.
package master.flame.danmaku.danmaku.model.android;

import android.text.TextPaint;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public abstract class BaseCacheStuffer {

    public abstract static class Proxy {
        public abstract void prepareDrawing(BaseDanmaku danmaku, boolean fromWorkerThread);

        public abstract void releaseResource(BaseDanmaku danmaku);
    }

    protected Proxy mProxy;

    public void setProxy(Proxy proxy) {
        mProxy = proxy;
    }

    /** Sets danmaku.paintWidth and paintHeight for its text, size and padding. */
    public abstract void measure(BaseDanmaku danmaku, TextPaint paint, boolean fromWorkerThread);

    /** The comment leaves the screen: the proxy may drop what it holds for it. */
    public void releaseResource(BaseDanmaku danmaku) {
        if (mProxy != null) {
            mProxy.releaseResource(danmaku);
        }
    }
}
