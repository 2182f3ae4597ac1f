/*
 * Drives the coupon and ticket screens behind IYouhuiquanView. Each public method sends one
 * request through the inherited mApiService and passes the reply, through an observer given to
 * addSubscription, to a view callback. Replies carry an isSuccess flag, so a rejected request and
 * a network error take separate paths. The two paged venue lookups choose their failure callback
 * by page number. The per-venue coupon and ticket lookups return a caller-supplied position with
 * the result, and getAd reads the saved city before sending.
 */
package com.fendaria.sport.ui.presenter;

import com.fendaria.sport.api.ApiRetrofitSecond;
import com.fendaria.sport.api.ApiServiceSecond;
import com.fendaria.sport.model.entity.CityEntity;
import com.fendaria.sport.model.response.CouponBean;
import com.fendaria.sport.model.response.CouponVenuesBean;
import com.fendaria.sport.model.response.EnterTicketBean;
import com.fendaria.sport.model.response.HomeBanner;
import com.fendaria.sport.model.response.ResultBean;
import com.fendaria.sport.model.response.SportTypeBean;
import com.fendaria.sport.model.response.TicketVenueBean;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.utils.PreUtils;
import com.fendaria.sport.view.IYouhuiquanView;

import io.reactivex.observers.DisposableObserver;

public class YouhuiquanPresenter extends BasePresenter<IYouhuiquanView> {
    protected ApiServiceSecond mApiServiceSecond;

    /**
     * Fetches the service from the ApiRetrofitSecond singleton once, when the presenter is built.
     */
    public YouhuiquanPresenter(IYouhuiquanView mView) {
        super(mView);
        mApiServiceSecond = ApiRetrofitSecond.getInstance().getApiService();
    }

    /**
     * 获得该城市有符合条件的资源运动者列表
     *
     * @param cityId
     */
    public void getCouponCategoryList(String cityId) {
        addSubscription(mApiService.getSportType4Coupon(cityId), new DisposableObserver<SportTypeBean>() {
            @Override
            public void onNext(SportTypeBean list) {
                // A reply the server rejects goes to onError with its own message; only a thrown
                // network error reaches the handler below.
                if (list.isSuccess()) {
                    mView.onGetCategoryListSuccess(list);
                } else {
                    mView.onError(list.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // A network failure makes two view calls: first onError with a fixed text, then
                // the no-argument onError.
                mView.onError("网络开小差了");
                mView.onError();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 点击领取按钮，获取领取结果
     *
     * @param id
     */
    public void getLingquanResult(int id) {
        addSubscription(mApiService.getLingquanResult(id), new DisposableObserver<ResultBean>() {
            @Override
            public void onError(final Throwable e) {
                mView.onError("网络开小差了");
            }

            @Override
            public void onNext(final ResultBean list) {
                // The reply reaches the view without an isSuccess check, so the view reads the
                // outcome itself; any exception onGetLingquanResult throws is caught and printed
                // and does not leave onNext.
                try {
                    mView.onGetLingquanResult(list);
                }catch (Exception e){
                   e.printStackTrace();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 获取支持该运动类型的场馆列表
     *
     * @param sportTypeId
     */
    public void getVenues(final String sportTypeId, int type, String districtId, final String keyword, final int page, final int pageSize) {
        addSubscription(mApiService.getVenueListBySports4Coupon(sportTypeId, type, districtId, keyword, page, pageSize), new DisposableObserver<CouponVenuesBean>() {
            @Override
            public void onNext(CouponVenuesBean list) {
                if (list.isSuccess()) {
                    mView.onGetVenuesSuccess(list);
                } else {
                    // The first page and later pages fail differently: page 1 calls
                    // onGetDataFailed, while page 2 onward passes the server message to onError.
                    // The same split applies to network errors below.
                    if (page == 1) {
                        mView.onGetDataFailed();
                    } else {
                        mView.onError(list.getMessage());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // For example, a timeout while loading page 3 reaches onError with the fixed text,
                // whereas the same timeout on page 1 calls onGetDataFailed.
                if (page == 1) {
                    mView.onGetDataFailed();
                } else {
                    mView.onError("网络开小差了");
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 获取支持该运动类型的门票列表
     *
     * @param sportTypeId
     */
    public void getTicketVenues(final String sportTypeId, int type, final int page, final int pageSize) {
        addSubscription(mApiService.getVenueListBySports4Ticket(sportTypeId, type, page, pageSize), new DisposableObserver<TicketVenueBean>() {
            @Override
            public void onNext(TicketVenueBean list) {
                // Same first-page rule as getVenues, but for ticket venues through
                // onGetTicketVenuesSuccess and without district or keyword arguments.
                if (list.isSuccess()) {
                    mView.onGetTicketVenuesSuccess(list);
                } else {
                    if (page == 1) {
                        mView.onGetDataFailed();
                    } else {
                        mView.onError(list.getMessage());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (page == 1) {
                    mView.onGetDataFailed();
                } else {
                    mView.onError("网络开小差了");
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 获取单个场馆的优惠券列表
     *
     * @param sportTypeId
     * @param venueId
     */
    public void getVenuesCoupon(String sportTypeId, String venueId, final String keyword, final int page, final int pageSize, final int position) {
        // position is not sent to the server; the observer captures it and returns it unchanged
        // with the coupon list, tying each reply to the caller's slot.
        addSubscription(mApiService.getGatherCouponListByVenue(sportTypeId, venueId, keyword, page, pageSize), new DisposableObserver<CouponBean>() {
            @Override
            public void onNext(CouponBean list) {
                if (list.isSuccess()) {
                    mView.onGetCouponSuccess(list, position);
                } else {
                    mView.onError(list.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 获取单个场馆的门票列表
     *
     * @param venueId
     */
    public void getVenuesTicket(String venueId, final int position) {
        // Mirrors getVenuesCoupon for tickets: only venueId is sent, and position returns
        // unchanged to onGetTicketSuccess.
        addSubscription(mApiService.getGatherTicketListByVenue(venueId), new DisposableObserver<EnterTicketBean>() {
            @Override
            public void onNext(EnterTicketBean list) {
                if (list.isSuccess()) {
                    mView.onGetTicketSuccess(list, position);
                } else {
                    mView.onError(list.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 获取广告图(占位图)
     */
    public void getAd(String code) {
        // The city comes from the CityEntity stored under "CITY_Key"; when none is stored, cityId
        // stays empty and the request is still sent with it.
        CityEntity entity = PreUtils.getEntity("CITY_Key", CityEntity.class);
        String cityId = "";
        if (entity != null)
            cityId = entity.getPlatformId();
        // The request pairs code with the resolved cityId. Success goes to onGetAdSuccess, a
        // rejection to onError with the server message, and a network error to onError with a
        // fixed text.
        addSubscription(mApiService.getSptAdvertListByCode(code, cityId), new DisposableObserver<HomeBanner>() {
            @Override
            public void onNext(HomeBanner list) {
                if (list.isSuccess()) {
                    mView.onGetAdSuccess(list);
                } else {
                    mView.onError(list.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.onError("网络开小差了");
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
