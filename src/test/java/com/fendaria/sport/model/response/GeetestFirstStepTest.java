package com.fendaria.sport.model.response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;
import org.junit.Test;

/** Login captcha: the first-step data from the server reaches the captcha SDK as a JSON object. */
public class GeetestFirstStepTest {

    @Test
    public void firstStepResponseTurnsBackIntoJson() throws Exception {
        String body = "{\"success\":true,\"message\":\"\",\"responseObj\":"
                + "{\"success\":1,\"gt\":\"g1\",\"challenge\":\"c1\",\"new_captcha\":true}}";
        BaseResponseBean<GeetestResult> response = new Gson().fromJson(body,
                new TypeToken<BaseResponseBean<GeetestResult>>() {
                }.getType());

        // GeetestUtil hands the SDK new JSONObject(responseObj.toString()).
        JSONObject api1 = new JSONObject(response.getResponseObj().toString());
        assertEquals(1, api1.getInt("success"));
        assertEquals("g1", api1.getString("gt"));
        assertEquals("c1", api1.getString("challenge"));
        assertTrue(api1.getBoolean("new_captcha"));
    }
}
