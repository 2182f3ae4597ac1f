// Stand-in for DanmakuFlameMaster's IDisplayer (master.flame.danmaku.danmaku.model): the text style constants.
package master.flame.danmaku.danmaku.model;

public interface IDisplayer {
    /** Text with an outline stroke; the value is the stroke width. */
    int DANMAKU_STYLE_STROKEN = 2;
}
