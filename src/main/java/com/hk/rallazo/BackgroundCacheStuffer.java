/*
 * Subclass of the danmaku library's spanned cache stuffer that inherits all of its behaviour
 * unchanged.
 */
package com.hk.rallazo;

import master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer;

public class BackgroundCacheStuffer extends SpannedCacheStuffer {
}
