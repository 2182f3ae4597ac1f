package com.fendaria.sport.model.event;

/**
 * 删除评论的事件
 */
public class DeleteCommentEvent {
}
