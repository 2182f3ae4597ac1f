/*
 * Public-field model of a news article's detail, with content and source fields and a nested
 * MediaUserBean for the publishing account. publish_time is held as an int.
 */
package com.fendaria.sport.model.entity;

public class NewsDetail {

    public boolean is_original;
    public String source;
    public String title;
    public int publish_time;
    public String detail_source;
    public String url;
    public MediaUserBean media_user;
    public boolean is_pgc_article;
    public int video_play_count;
    public String content;

    public static class MediaUserBean {

        public String screen_name;
        public String avatar_url;
        public boolean no_display_pgc_icon;
        public String id;
    }
}
