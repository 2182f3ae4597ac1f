/*
 * Holds one points entry for a match subject: the creation time, the subject name and the join,
 * score and point values. All of them are strings, so callers must parse them before doing
 * arithmetic.
 */
package com.fendaria.sport.model.entity;

public class MatchPointsEntity {

    private String create_time;
    private String join_point;
    private String point;
    private String score_point;
    private String subject_name;

    public String getCreate_time() {
        return create_time;
    }

    public String getJoin_point() {
        return join_point;
    }

    public String getPoint() {
        return point;
    }

    public String getScore_point() {
        return score_point;
    }

    public String getSubject_name() {
        return subject_name;
    }
}
