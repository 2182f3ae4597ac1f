/*
 * Callbacks the points presenter invokes with a page of records plus the server total, or with a
 * failure.
 */
package com.fendaria.sport.module.matchPoints;

import com.fendaria.sport.model.entity.MatchPointsEntity;

import java.util.List;

public interface IMatchPointsView {
    void onGetPointsListSuccess(List<MatchPointsEntity> pointsList, int total);
    void onError();
    void onFail();
}
