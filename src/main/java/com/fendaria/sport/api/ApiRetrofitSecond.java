package com.fendaria.sport.api;

/**
 * Holds the second service on the same client and base URL as ApiRetrofit, so the backend setting
 * applies to it as well.
 */
public class ApiRetrofitSecond {

    private static ApiRetrofitSecond sInstance;

    private final ApiServiceSecond mApiService;

    private ApiRetrofitSecond() {
        mApiService = ApiRetrofit.newRetrofit(ApiRetrofit.BASE_URL).create(ApiServiceSecond.class);
    }

    public static synchronized ApiRetrofitSecond getInstance() {
        if (sInstance == null) {
            sInstance = new ApiRetrofitSecond();
        }
        return sInstance;
    }

    public ApiServiceSecond getApiService() {
        return mApiService;
    }
}
