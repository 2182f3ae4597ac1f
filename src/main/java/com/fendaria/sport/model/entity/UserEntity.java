/*
 * Public-field holder for a user's profile: id, name, avatar, follower count, follow state and
 * verification details.
 */
package com.fendaria.sport.model.entity;

public class UserEntity {

    public String description;
    public int follower_count;
    public String user_auth_info;
    public boolean user_verified;
    public boolean follow;
    public long user_id;
    public String name;
    public String avatar_url;
    public String verified_content;

}
