/*
 * Reports a set meal detail and its follow-up actions: generating an order, committing a package
 * and committing a join.
 */
package com.fendaria.sport.view.marathon;

import com.fendaria.sport.model.response.marathon.MarathonComminJoinResult;
import com.fendaria.sport.model.response.marathon.MarathonGenerateOrder;
import com.fendaria.sport.model.response.marathon.MarathonSetMealDetail;

public interface IMarathonSetMealDetailView {
    void onGetMarathonSetMealDetailSuccess(MarathonSetMealDetail marathonSetMeals);
    void onGenerateOrderSuccess(MarathonGenerateOrder marathonGenerateOrder);
    /**
     * Carries no data. It only signals that the package commit succeeded.
     */
    void onCommitPackageSuccess();
    void onCommitSuccess(MarathonComminJoinResult marathonComminJoinResult);
    /**
     * Action errors are reported apart from general errors.
     */
    void onActionError();
    void onError();
}
