package com.hk.util;

import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

/**
 * Parser for a danmaku stream in the bili format. HkVideoPlayer only creates it when it is given a
 * stored danmaku stream; comments in this app arrive live through addDanmaku, so there is no stored
 * comment to read and the parsed set starts empty.
 */
public class BiliDanmukuParser extends BaseDanmakuParser {

    @Override
    protected Danmakus parse() {
        return new Danmakus();
    }
}
