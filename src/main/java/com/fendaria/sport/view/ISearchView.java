/*
 * Callbacks for a view that receives search recommendations, hot words as plain strings, or a bare
 * error.
 */
package com.fendaria.sport.view;

import com.fendaria.sport.model.response.SearchRecommendBean;

import java.util.List;

public interface ISearchView {
    void onGetSearchSuccess(SearchRecommendBean searchRecommendBean);

    void onGetSearchHotWordSuccess(List<String> resultBean);

    void onError();
}
