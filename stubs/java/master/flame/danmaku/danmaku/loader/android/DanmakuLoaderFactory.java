// Stand-in for DanmakuFlameMaster's DanmakuLoaderFactory (master.flame.danmaku.danmaku.loader.android):
// the loader for Bilibili comment XML; its data source hands the bytes read to the parser as a stream.
package master.flame.danmaku.danmaku.loader.android;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import master.flame.danmaku.danmaku.loader.ILoader;
import master.flame.danmaku.danmaku.loader.IllegalDataException;
import master.flame.danmaku.danmaku.parser.IDataSource;

public class DanmakuLoaderFactory {
    public static final String TAG_BILI = "bili";

    /** The loader for tag, or null for a tag without one. */
    public static ILoader create(String tag) {
        if (TAG_BILI.equalsIgnoreCase(tag)) {
            // Each call makes a new loader, where the library hands out one shared Bili loader.
            return new StreamLoader();
        }
        // Every other tag gives null here, acfun too, which in the library has its own loader.
        return null;
    }

    private static class StreamLoader implements ILoader {
        private IDataSource<InputStream> dataSource;

        @Override
        public void load(InputStream in) throws IllegalDataException {
            if (in == null) {
                throw new IllegalDataException("no comment data");
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            try {
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException e) {
                throw new IllegalDataException(e);
            }
            final byte[] bytes = out.toByteArray();
            dataSource = new IDataSource<InputStream>() {
                @Override
                public InputStream data() {
                    return new ByteArrayInputStream(bytes);
                }

                @Override
                public void release() {
                }
            };
        }

        @Override
        public IDataSource<?> getDataSource() {
            return dataSource;
        }
    }
}
