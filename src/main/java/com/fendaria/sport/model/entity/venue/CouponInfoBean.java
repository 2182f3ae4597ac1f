/*
 * Describes a purchasable ticket at a venue: price and original price, usable date range with time
 * and date notes, stock, remaining purchase limits, applicant details, sport type and verification
 * type. Descriptions and amounts are strings while the counts are ints, so a count missing from
 * the source stays 0 and cannot be told apart from a real zero. Every member is a plain field with
 * a getter and setter and no checks, so limits such as stock against purchase counts are left to
 * whoever reads them.
 */
package com.fendaria.sport.model.entity.venue;

public class CouponInfoBean {

    private String application_person_info;
    /**
     * can_add_num, can_purchase_num, canBuyNum, application_person_num and ticket_stock are
     * separate counters, and nothing here ties them together or keeps one below another.
     */
    private int can_add_num;
    private int can_purchase_num;
    /**
     * The begin and end dates stay as text in whatever format the source supplies; nothing here
     * parses or orders them.
     */
    private String can_use_begin_date;
    private String can_use_end_date;
    private String ticket_id;
    private String cannot_use_date_desc;
    private String reserve_info;
    private String ticket_name;
    /**
     * The price is held as text, so totals need parsing first.
     */
    private String unit_price;
    private String use_time_desc;
    private String venue_id;
    private int application_person_num; //可报名人数
    private int ticket_stock; //商品库存

    /**
     * A second price string beside unit_price; neither getter derives one from the other.
     */
    private String origina_unit_price;
    private String sport_type_icon;
    private String sport_type_name; //运动类型
    private String sport_type_id;
    private String cautions;
    /**
     * The verification type is kept as text, with no fixed set of values in this class.
     */
    private String verifyType;
    /**
     * Kept apart from can_purchase_num; both start at 0 until set, and no method here updates
     * either after a purchase.
     */
    private int canBuyNum; //还可购买的数量


    public int getCanBuyNum() {
        return canBuyNum;
    }

    public void setCanBuyNum(int canBuyNum) {
        this.canBuyNum = canBuyNum;
    }

    public String getVerifyType() {
        return verifyType;
    }

    public void setVerifyType(String verifyType) {
        this.verifyType = verifyType;
    }

    public String getCautions() {
        return cautions;
    }

    public void setCautions(String cautions) {
        this.cautions = cautions;
    }

    public String getOrigina_unit_price() {
        return origina_unit_price;
    }

    public void setOrigina_unit_price(String origina_unit_price) {
        this.origina_unit_price = origina_unit_price;
    }

    public String getSport_type_icon() {
        return sport_type_icon;
    }

    public void setSport_type_icon(String sport_type_icon) {
        this.sport_type_icon = sport_type_icon;
    }

    public int getCan_purchase_num() {
        return can_purchase_num;
    }

    public void setCan_purchase_num(int can_purchase_num) {
        this.can_purchase_num = can_purchase_num;
    }

    public String getApplication_person_info() {
        return application_person_info;
    }

    public void setApplication_person_info(String application_person_info) {
        this.application_person_info = application_person_info;
    }

    public String getTicket_id() {
        return ticket_id;
    }

    public void setTicket_id(String ticket_id) {
        this.ticket_id = ticket_id;
    }

    public String getUnit_price() {
        return unit_price;
    }

    public void setUnit_price(String unit_price) {
        this.unit_price = unit_price;
    }

    public String getCan_use_end_date() {
        return can_use_end_date;
    }

    public void setCan_use_end_date(String can_use_end_date) {
        this.can_use_end_date = can_use_end_date;
    }

    public String getReserve_info() {
        return reserve_info;
    }

    public void setReserve_info(String reserve_info) {
        this.reserve_info = reserve_info;
    }


    public int getCan_add_num() {
        return can_add_num;
    }

    public void setCan_add_num(int can_add_num) {
        this.can_add_num = can_add_num;
    }

    public String getTicket_name() {
        return ticket_name;
    }

    public void setTicket_name(String ticket_name) {
        this.ticket_name = ticket_name;
    }

    public String getCannot_use_date_desc() {
        return cannot_use_date_desc;
    }

    public void setCannot_use_date_desc(String cannot_use_date_desc) {
        this.cannot_use_date_desc = cannot_use_date_desc;
    }

    public String getCan_use_begin_date() {
        return can_use_begin_date;
    }

    public void setCan_use_begin_date(String can_use_begin_date) {
        this.can_use_begin_date = can_use_begin_date;
    }

    public String getUse_time_desc() {
        return use_time_desc;
    }

    public void setUse_time_desc(String use_time_desc) {
        this.use_time_desc = use_time_desc;
    }


    public int getApplication_person_num() {
        return application_person_num;
    }

    public void setApplication_person_num(int application_person_num) {
        this.application_person_num = application_person_num;
    }

    public int getTicket_stock() {
        return ticket_stock;
    }

    public void setTicket_stock(int ticket_stock) {
        this.ticket_stock = ticket_stock;
    }


    public String getSport_type_name() {
        return sport_type_name;
    }

    public void setSport_type_name(String sport_type_name) {
        this.sport_type_name = sport_type_name;
    }

    public String getVenue_id() {
        return venue_id;
    }

    public void setVenue_id(String venue_id) {
        this.venue_id = venue_id;
    }

    public String getSport_type_id() {
        return sport_type_id;
    }

    public void setSport_type_id(String sport_type_id) {
        this.sport_type_id = sport_type_id;
    }
}
