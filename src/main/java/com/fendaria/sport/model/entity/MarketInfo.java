/*
 * Holds two int values, a VIP flag and a sport type id, in snake-case fields. Unset fields default
 * to 0.
 */
package com.fendaria.sport.model.entity;

public class MarketInfo {

    private int is_vip;
    private int sport_type_id;

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public int getSport_type_id() {
        return sport_type_id;
    }

    public void setSport_type_id(int sport_type_id) {
        this.sport_type_id = sport_type_id;
    }
}
