/*
 * Loads the home screen's data: ad slots, recommend ranges, recommended venues, matches, votes and
 * activities, the current city, the city list, and whether to show a venue booking. Each public
 * method starts one request through the inherited addSubscription. It maps success to a matching
 * view callback and an unsuccessful response to onError, usually with the server message.
 * userFrozen and getBookVenue are chained: the booking query only runs after the frozen check does
 * not report the user as frozen. The city lookups report a network failure by passing null to
 * their success callback rather than calling onError.
 */
package com.fendaria.sport.ui.presenter;

import com.fendaria.sport.api.ApiRetrofitSecond;
import com.fendaria.sport.api.ApiServiceSecond;
import com.fendaria.sport.model.entity.CityEntity;
import com.fendaria.sport.model.entity.UserFrozenBean;
import com.fendaria.sport.model.entity.WxCityEntity;
import com.fendaria.sport.model.entity.venue.BookVenueBean;
import com.fendaria.sport.model.response.BaseResponseBean;
import com.fendaria.sport.model.response.HomeBanner;
import com.fendaria.sport.model.response.HomeHuodongBean;
import com.fendaria.sport.model.response.MatchRecommendBean;
import com.fendaria.sport.model.response.VenuesRecommendBean;
import com.fendaria.sport.model.response.VoteRecommendBean;
import com.fendaria.sport.model.response.home.RecommendBean;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.utils.PreUtils;
import com.fendaria.sport.view.IHomeView;

import io.reactivex.observers.DisposableObserver;

import java.util.HashMap;
import java.util.List;

public class HomePresenter extends BasePresenter<IHomeView> {
    protected ApiServiceSecond mApiServiceSecond = ApiRetrofitSecond.getInstance().getApiService();

    public HomePresenter(IHomeView view) {
        super(view);
    }

    /**
     * 获取广告
     */
    public void getBannerData(String type) {
        // The platform id stays an empty string when no city is saved under CITY_Key, and the ad
        // request is still sent with it.
        String platformId = "";
        CityEntity cityEntity = PreUtils.getEntity("CITY_Key", CityEntity.class);
        if (cityEntity != null) {
            platformId = cityEntity.getPlatformId();
        }

        addSubscription(mApiService.getSptAdvertListByCode(type, platformId), new DisposableObserver<HomeBanner>() {
            @Override
            public void onNext(HomeBanner homeBanner) {
                if (homeBanner.isSuccess()){
                    // The type picks the callback: "index_center" goes to onGetADVSuccess and
                    // "index_banner" goes to onGetBannerSuccess. A successful response for any
                    // other type reaches no callback.
                    if ("index_center".equals(type)){
                        mView.onGetADVSuccess(homeBanner.getResponseObj());
                    }else if ("index_banner".equals(type)){
                        mView.onGetBannerSuccess(homeBanner.getResponseObj());
                    }
                }else{
                    mView.onError(homeBanner.getMessage());
                }

            }

            @Override
            public void onError(Throwable e) {
                // Both onError forms are called, the no-argument one and the one with a message.
                // The venue, match, vote and activity requests below follow the same pair.
                mView.onError();
                mView.onError("当前无网络连接，请检查后重试!");
            }

            @Override
            public void onComplete() {

            }
        });
    }
    /**
     * 获取推荐范围
     */
    public void getRecommendRange() {
        addSubscription(mApiService.getSptRecommendRange(), new DisposableObserver<RecommendBean>() {
            @Override
            public void onError(Throwable e) {
                mView.onError();
            }

            @Override
            public void onNext(RecommendBean homeBanner) {
                // Here an unsuccessful response calls only the no-argument onError, with no server
                // message.
                if (homeBanner.getSuccess()) {
                    mView.onRecommendRange(homeBanner.getResponseObj());
                } else {
                    mView.onError();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 获取场馆
     */
    public void getVenuesRecommendList(int recommendRangeId, int pageIndex, int pageSize, double lng, double lat) {
        // All parameters go to the endpoint unchanged, including the int range id and the
        // coordinates in lng, lat order.
        addSubscription(mApiService.getVenuesRecommendList(recommendRangeId, pageIndex, pageSize, lng, lat), new DisposableObserver<VenuesRecommendBean>() {
            @Override
            public void onError(Throwable e) {
                mView.onError();
                mView.onError("当前无网络连接，请检查后重试!");
            }

            @Override
            public void onNext(VenuesRecommendBean venuesRecommendBean) {
                if (venuesRecommendBean.isSuccess()) {
                    mView.onGetVenuesSuccess(venuesRecommendBean.getResponseObj());
                } else {
                    mView.onError(venuesRecommendBean.getMessage());
                }

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 获取比赛
     */
    public void getMatchRecommendList(String recommendRangeId, int pageIndex, int pageSize, String date, String enrollState) {
        // Here the range id is a String, unlike the int taken by getVenuesRecommendList, and it is
        // passed on as given.
        addSubscription(mApiService.getRecommendMatchList(recommendRangeId, pageIndex, pageSize, date, enrollState), new DisposableObserver<MatchRecommendBean>() {
            @Override
            public void onError(Throwable e) {
                mView.onError();
                mView.onError("当前无网络连接，请检查后重试!");
            }

            @Override
            public void onNext(MatchRecommendBean matchRecommendBean) {
                if (matchRecommendBean.isSuccess()) {
                    mView.onGetMatchSuccess(matchRecommendBean.getResponseObj());
                } else {
                    mView.onError(matchRecommendBean.getMessage());
                }

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 获取投票
     */
    public void getVoteRecommendList(int pageIndex, int pageSize, String date, String enrollState) {
        // The vote list takes no range id and no coordinates, only paging, date and enroll state.
        addSubscription(mApiService.getRecommendVotingList(pageIndex, pageSize, date, enrollState), new DisposableObserver<VoteRecommendBean>() {
            @Override
            public void onNext(VoteRecommendBean voteRecommendBean) {
                if (voteRecommendBean.isSuccess()) {
                    mView.onGetVoteSuccess(voteRecommendBean.getResponseObj());
                } else {
                    mView.onError(voteRecommendBean.getMessage());
                }

            }

            @Override
            public void onError(Throwable e) {
                mView.onError();
                mView.onError("当前无网络连接，请检查后重试!");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 获取活动
     */
    public void getHuodongList(int pageIndex, int dateType, int pageSize, double lng, double lat, int distance, String cityId) {
        // Distance and cityId are passed through unchanged together with the paging and
        // coordinates.
        addSubscription(mApiService.getHuodongList(pageIndex, dateType, pageSize, lng, lat, distance, cityId), new DisposableObserver<HomeHuodongBean>() {
            @Override
            public void onError(Throwable e) {
                mView.onError();
                mView.onError("当前无网络连接，请检查后重试!");
            }

            @Override
            public void onNext(HomeHuodongBean homeHuodongBean) {
                if (homeHuodongBean.isSuccess()) {
                    mView.onGetHuodongSuccess(homeHuodongBean.getResponseObj());
                } else {
                    mView.onError(homeHuodongBean.getMessage());
                }

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Builds the reverse-geocode query. The location is formatted as "lat,lon", so lat 31.23 and
     * lon 121.47 give "31.23,121.47". The user id is an empty string when USER_ID is not stored.
     */
    public void getCity(double lat, double lon) {
        HashMap<String, String> map = new HashMap<>();
        map.put("caller_type", "android");
        map.put("current_user_id", PreUtils.getString("USER_ID", ""));
        map.put("location", lat + "," + lon);
        map.put("caller_type", "android");


        addSubscription(mApiService.getCity(map), new DisposableObserver<BaseResponseBean<WxCityEntity>>() {
            @Override
            public void onNext(BaseResponseBean<WxCityEntity> cityEntityBaseResponseBean) {
                if (cityEntityBaseResponseBean.isSuccess()) {
                    // The city entity is built from the response code and the city name under
                    // regeocode.addressComponent.
                    CityEntity cityEntity = new CityEntity(cityEntityBaseResponseBean.getResponseObj().code, cityEntityBaseResponseBean.getResponseObj().regeocode.addressComponent.city);
                    mView.onGetCurrentCity(cityEntity);

                } else {
                    mView.onError(cityEntityBaseResponseBean.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // A network failure is reported as a null city, so onGetCurrentCity must accept
                // null.
                mView.onGetCurrentCity(null);
            }

            @Override
            public void onComplete() {

            }
        });

    }

    public void getCityListData() {
        // Same reporting scheme as getCity: success gives the list, an unsuccessful response gives
        // the message, and a network failure gives null.
        addSubscription(mApiService.getCityList(), new DisposableObserver<BaseResponseBean<List<CityEntity>>>() {
            @Override
            public void onNext(BaseResponseBean<List<CityEntity>> baseResponseBean) {
                if (baseResponseBean.isSuccess()) {
                    mView.onGetCityListData(baseResponseBean.getResponseObj());
                } else {
                    mView.onError(baseResponseBean.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.onGetCityListData(null);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void userFrozen() {
        HashMap<String, Object> map = new HashMap<>();
        // The frozen check sends only the stored token, or an empty string if none is stored.
        map.put("token", PreUtils.getString("TOKEN", ""));
        addSubscription(mApiService.getUserIsFrozen(map), new DisposableObserver<BaseResponseBean<UserFrozenBean>>() {
            @Override
            public void onNext(BaseResponseBean<UserFrozenBean> userFrozenBeanBaseResponseBean) {
                // The booking query is skipped only when the response is successful, has a body,
                // and says the user is frozen. For example, success with isFrozen false runs
                // getBookVenue, while success with isFrozen true does nothing.
                if (!userFrozenBeanBaseResponseBean.isSuccess()
                || userFrozenBeanBaseResponseBean.getResponseObj() == null
                || !userFrozenBeanBaseResponseBean.getResponseObj().getIsFrozen()) {
                    // 用户未被冻结时查询场馆预订
                    getBookVenue();
                }
            }

            @Override
            public void onError(Throwable e) {
                // A network failure is treated like "not frozen", so the booking query still runs.
                getBookVenue();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void getBookVenue() {
        // Only a successful response reaches the view. Unsuccessful responses and network errors
        // are ignored without any callback. Being public, this can also be called directly,
        // without the frozen check.
        addSubscription(mApiService.isBookVenue(), new DisposableObserver<BaseResponseBean<BookVenueBean>>() {
            @Override
            public void onNext(BaseResponseBean<BookVenueBean> baseResponse) {
                if (baseResponse.isSuccess()) {
                    mView.onGetBookVenue(baseResponse.getResponseObj());
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

}
