/*
 * Carries one set of coupon statistics for a venue: its name, address and three totals. All are
 * stored as strings, so any sum or ratio needs parsing first.
 */
package com.fendaria.sport.model.response;

public class MineFreeCouponStatisticBean {

    private String venue_name;
    private String address;
    /**
     * totaluse, totalrec and totalpub are independent, and nothing checks that one does not exceed
     * another. unit_prop is likewise stored unparsed.
     */
    private String totaluse;
    private String unit_prop;
    private String totalrec;
    private String totalpub;

    public String getVenue_name() {
        return venue_name;
    }

    public void setVenue_name(String venue_name) {
        this.venue_name = venue_name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTotaluse() {
        return totaluse;
    }

    public void setTotaluse(String totaluse) {
        this.totaluse = totaluse;
    }

    public String getUnit_prop() {
        return unit_prop;
    }

    public void setUnit_prop(String unit_prop) {
        this.unit_prop = unit_prop;
    }

    public String getTotalrec() {
        return totalrec;
    }

    public void setTotalrec(String totalrec) {
        this.totalrec = totalrec;
    }

    public String getTotalpub() {
        return totalpub;
    }

    public void setTotalpub(String totalpub) {
        this.totalpub = totalpub;
    }
}
