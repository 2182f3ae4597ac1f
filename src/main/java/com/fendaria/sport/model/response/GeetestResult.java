package com.fendaria.sport.model.response;

import com.google.gson.Gson;

/**
 * The first-step (API1) data of the Geetest captcha: server status, captcha id and challenge.
 * The captcha SDK takes this step as a JSON object, so toString gives the fields back as JSON.
 */
public class GeetestResult {

    private int success;
    private String gt;
    private String challenge;
    private boolean new_captcha;

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
