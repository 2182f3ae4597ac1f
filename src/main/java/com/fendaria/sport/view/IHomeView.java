/*
 * Declares callbacks for the many results the home screen can receive. These are banners, adverts,
 * venues, Huodong entries, votes, matches, a booked venue, a recommended range and city data. Each
 * result type has its own method, and failures come through three separate callbacks.
 */
package com.fendaria.sport.view;

import com.fendaria.sport.model.entity.CityEntity;
import com.fendaria.sport.model.entity.venue.BookVenueBean;
import com.fendaria.sport.model.response.HomeHuodongBean;
import com.fendaria.sport.model.response.IndexBanner;
import com.fendaria.sport.model.response.MatchRecommendBean;
import com.fendaria.sport.model.response.VenuesRecommendBean;
import com.fendaria.sport.model.response.VoteRecommendBean;

import java.util.List;

public interface IHomeView {
    /**
     * onGetBannerSuccess and onGetADVSuccess both take List<IndexBanner>, so only the method that
     * is called tells the two results apart.
     */
    void onGetBannerSuccess(List<IndexBanner> result);

    void onGetVenuesSuccess(List<VenuesRecommendBean.ResponseObjBean> result);

    void onGetHuodongSuccess(List<HomeHuodongBean.ResponseObjBean> result);

    void onGetVoteSuccess(List<VoteRecommendBean.ResponseObjBean> result);

    void onGetMatchSuccess(List<MatchRecommendBean.ResponseObjBean> result);

    /**
     * Three failure paths exist: onError with no detail, onError with a message, and
     * onGetDataFailed.
     */
    void onError();

    void onError(String errorMsg);

    void onGetADVSuccess(List<IndexBanner> result);

    void onGetBookVenue(BookVenueBean result);

    void onGetDataFailed();

    /**
     * The range arrives as plain strings rather than beans.
     */
    void onRecommendRange(List<String> result);

    /**
     * The current city comes as a single CityEntity, while onGetCityListData receives a list of
     * the same type.
     */
    void onGetCurrentCity(CityEntity cityEntity);

    void onGetCityListData(List<CityEntity> cityEntityList);
}
