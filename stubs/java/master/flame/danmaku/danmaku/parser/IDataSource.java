// Stand-in for DanmakuFlameMaster's IDataSource (master.flame.danmaku.danmaku.parser): raw comment data.
package master.flame.danmaku.danmaku.parser;

public interface IDataSource<T> {

    T data();

    void release();
}
