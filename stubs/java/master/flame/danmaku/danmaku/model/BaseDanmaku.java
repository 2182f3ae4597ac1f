// Stand-in for DanmakuFlameMaster's BaseDanmaku (master.flame.danmaku.danmaku.model): one bullet
// comment with its time on the comment clock and how it looks.
package master.flame.danmaku.danmaku.model;

public abstract class BaseDanmaku {
    /** Scrolls from right to left (Bilibili comment mode 1). */
    public static final int TYPE_SCROLL_RL = 1;
    /** Fixed at the top (Bilibili comment mode 5). */
    public static final int TYPE_FIX_TOP = 5;

    public CharSequence text;
    public byte priority;
    public boolean isLive;
    public int padding;
    public float textSize = -1;
    public int textColor;
    public int textShadowColor;
    /** Size of the drawn comment in pixels, set when it is measured. */
    public float paintWidth = -1;
    public float paintHeight = -1;

    private long time;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public abstract int getType();
}
