/*
 * Names one sport-type limit by id and display name, both strings, each with a plain getter and
 * setter.
 */
package com.fendaria.sport.model.entity.coupon;

public class SportsLimitEntity {

    private String sportsLimitId;
    private String sportsLimitName;

    public String getSportsLimitId() {
        return sportsLimitId;
    }

    public void setSportsLimitId(String sportsLimitId) {
        this.sportsLimitId = sportsLimitId;
    }

    public String getSportsLimitName() {
        return sportsLimitName;
    }

    public void setSportsLimitName(String sportsLimitName) {
        this.sportsLimitName = sportsLimitName;
    }
}
