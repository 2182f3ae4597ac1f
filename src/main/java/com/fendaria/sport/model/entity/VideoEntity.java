/*
 * Public-field model of a video's metadata: int flags and counts, a nested ImageEntity, and a
 * video_url list whose element type is left open.
 */
package com.fendaria.sport.model.entity;

import java.util.List;

public class VideoEntity {

    public int direct_play;
    public int show_pgc_subscribe;
    public String video_third_monitor_url;
    public int video_type;
    public int video_watch_count;
    public int group_flags;
    public String video_id;
    public ImageEntity detail_video_large_image;
    public int video_watching_count;
    public int progress;
    public int video_preloading_flag;
    public List<?> video_url;
}
