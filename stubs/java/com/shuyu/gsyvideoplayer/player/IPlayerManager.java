// Stand-in for GSYVideoPlayer's IPlayerManager (com.shuyu.gsyvideoplayer.player): a media engine kind
// (IJK, system, Exo). The stand-in has one engine that decodes nothing (see GSYVideoManager), so the
// chosen kind is only recorded.
package com.shuyu.gsyvideoplayer.player;

public interface IPlayerManager {
}
