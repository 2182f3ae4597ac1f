/*
 * Presenter for search. Each call to getSearchHotword sends one search request and passes the
 * reply, successful or not, to ISearchView.
 */
package com.fendaria.sport.ui.presenter;

import com.fendaria.sport.model.response.SearchRecommendBean;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.view.ISearchView;

import io.reactivex.observers.DisposableObserver;

public class SearchPresenter extends BasePresenter<ISearchView> {
    private long lastTime;

    public SearchPresenter(ISearchView view) {
        super(view);
    }

    public void getSearchSuggestion(final String keyword) {
    }

    /**
     * The seven arguments are forwarded unchanged. The reply goes to onGetSearchSuccess without an
     * isSuccess() check, so the view must inspect the bean itself; errors reach the view as a bare
     * onError() with no message.
     */
    public void getSearchHotword(String keyword, int pageIndex, int limit, String page, String field, int current_type, int sports_type) {
        addSubscription(mApiService.search( keyword,  pageIndex,  limit,page,field,current_type,sports_type), new DisposableObserver<SearchRecommendBean>() {
            @Override
            public void onError(Throwable e) {
                mView.onError();
            }

            @Override
            public void onNext(SearchRecommendBean response) {
                mView.onGetSearchSuccess(response);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
