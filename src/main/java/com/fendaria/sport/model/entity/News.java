/*
 * Public-field model of one feed item, with nested user, image and video objects and a list of
 * images. toString serializes the whole object with a new Gson instance, so printing it gives its
 * JSON form, nested objects included.
 */
package com.fendaria.sport.model.entity;

import com.google.gson.Gson;

import java.util.List;

public class News {

    public String tag;
    public long behot_time;
    public String url;
    public int gallary_image_count;
    public boolean has_image;
    public UserEntity user_info;
    public String title;
    public ImageEntity middle_image;
    public boolean has_video;
    public String item_id;
    public String source;
    public int article_type;
    public VideoEntity video_detail_info;
    public String group_id;
    public String article_url;
    public int hot;
    public int video_style;
    public int comment_count;
    public int video_duration;
    public List<ImageEntity> image_list;

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
