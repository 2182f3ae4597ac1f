/*
 * Checks the city picker's two server calls against a local Backend: the full city list and the
 * city nearest to a given position. The Backend is started and its address published in the
 * sport.backend property before ApiRetrofit hands out the service. Both calls block on their first
 * emission.
 */
package com.fendaria.sport.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fendaria.sport.backend.Backend;
import com.fendaria.sport.model.entity.CityEntity;
import com.fendaria.sport.model.entity.WxCityEntity;
import com.fendaria.sport.model.response.BaseResponseBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** Job "pick my city, or switch to the located city": the app's ApiService against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PickCityTest {

    private final Backend backend = new Backend();
    private ApiService api;

    @Before
    public void start() throws Exception {
        // Port 0 lets the system pick a free port, and the address must be in the property before
        // the service is fetched.
        System.setProperty("sport.backend", backend.start(0));
        api = ApiRetrofit.getInstance().getApiService();
    }

    @After
    public void stop() {
        backend.stop();
        System.clearProperty("sport.backend");
    }

    @Test
    public void cityListComesFromTheBackend() {
        BaseResponseBean<List<CityEntity>> answer = api.getCityList().blockingFirst();
        assertTrue(answer.isSuccess());
        List<String> names = new ArrayList<>();
        // Joins name, area code and platform id into one string per city, so order and all three
        // fields are checked in a single comparison.
        for (CityEntity city : answer.getResponseObj()) names.add(city.getPlatformName() + "/" + city.getAreaIdStr() + "/" + city.getPlatformId());
        // The list includes the province row 370000 as well as the cities.
        assertEquals(List.of("山东省/370000/100", "济南市/370100/100001", "青岛市/370200/100002", "烟台市/370600/100006"), names);
    }

    @Test
    public void locatedCityIsTheNearestCityOfTheList() {
        HashMap<String, String> params = new HashMap<>();
        // longitude first, as HomePresenter.getCity sends it (IndexFragment passes longitude, latitude)
        params.put("location", "120.4,36.1");
        BaseResponseBean<WxCityEntity> answer = api.getCity(params).blockingFirst();
        assertTrue(answer.isSuccess());
        // The point 120.4,36.1 is nearest to the 370200 entry, and the answer carries its code and
        // its city name in the nested address fields.
        assertEquals("370200", answer.getResponseObj().code);
        assertEquals("青岛市", answer.getResponseObj().regeocode.addressComponent.city);
    }
}
