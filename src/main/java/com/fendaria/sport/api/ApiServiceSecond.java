package com.fendaria.sport.api;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.POST;

/**
 * Second service of the backend, whose answers are read as raw bodies instead of beans.
 */
public interface ApiServiceSecond {

    /**
     * Issue and use figures of the free coupons, one JSON object per venue in a top-level array
     * (venue_name, address, unit_prop, totalpub, totalrec, totaluse).
     */
    @POST("sptFreeCouponCfg/getFreeCouponStatistic")
    Call<ResponseBody> getFreeCouponStatistic();
}
