/*
 * Public-field holder for one comment's author, text, count, time and avatar.
 */
package com.fendaria.sport.model.entity;

public class Comment {

    public String user_name;
    public String text;
    public int digg_count;
    public long create_time;
    public String user_profile_image_url;
}
