/*
 * Wraps a single Comment in a field named comment, matching a nested data shape.
 */
package com.fendaria.sport.model.entity;

public class CommentData {

    public Comment comment;
}
