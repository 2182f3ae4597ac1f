/*
 * Exposes public fields for a page of comments, its total count and a more flag.
 */
package com.fendaria.sport.model.response;

import com.fendaria.sport.model.entity.CommentData;

import java.util.List;

/**
 * 评论数据的请求接口实体类
 */
public class CommentResponse {

    public List<CommentData> data;//评论的数据
    public int total_number;//评论的数量
    public boolean has_more;//是否有更多

}
