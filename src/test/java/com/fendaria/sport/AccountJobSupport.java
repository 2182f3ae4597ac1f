package com.fendaria.sport;

import com.fendaria.sport.api.ApiRetrofit;
import com.fendaria.sport.api.ApiService;
import com.fendaria.sport.login.ui.LoginActivity;
import com.fendaria.sport.model.entity.CityEntity;
import com.fendaria.sport.model.response.LoginResponseBean;
import com.fendaria.sport.utils.PreUtils;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;

/** The account jobs' own steps on the shared driver: the SMS code the stand-in sent, a login through the stand-in. */
public final class AccountJobSupport {

    private AccountJobSupport() {
    }

    /** The SMS code the stand-in last sent for the phone ("login" or "cancel"), as the user reads it. */
    public static String smsCode(AppDriver driver, String purpose, String phone) {
        JsonObject sent = driver.row("smsCodes", "key", purpose + ":" + phone);
        return sent == null ? null : sent.get("code").getAsString();
    }

    /**
     * Logs the phone's user in through the backend, in the city stored as the app's current one,
     * and stores the session as the login screen does.
     */
    public static LoginResponseBean loginAs(AppDriver driver, String phone) {
        ApiService api = ApiRetrofit.getInstance().getApiService();
        api.getLoginCode(phone).blockingFirst();
        LoginResponseBean bean = api.loginByCode(phone, smsCode(driver, "login", phone),
                PreUtils.getEntity("CITY_Key", CityEntity.class).getPlatformId()).blockingFirst();
        Robolectric.buildActivity(LoginActivity.class).setup().get().onLoginSuccess(bean);
        return bean;
    }
}
