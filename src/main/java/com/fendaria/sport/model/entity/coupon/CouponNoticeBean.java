/*
 * Carries one coupon notice record: id, state, title, creation and last-update times, and deletion
 * state. All of these are kept as strings whose snake_case names match the column list in the
 * comment above the fields. toString prints every field.
 */
package com.fendaria.sport.model.entity.coupon;

import java.io.Serializable;

public class CouponNoticeBean  implements Serializable {

    /**
     coupon_notice_id	公告id
     coupon_notice_state	状态
     coupon_notice_title	标题
     create_time	创建时间
     is_del	删除状态
     update_time	最后修改时间
     */
    private String coupon_notice_id;
    /**
     * State and deletion state are held as text, and nothing here limits which values they may
     * take.
     */
    private String coupon_notice_state;
    private String coupon_notice_title;
    private String create_time;
    private String is_del;
    private String update_time;

    public String getCoupon_notice_id() {
        return coupon_notice_id;
    }

    public void setCoupon_notice_id(String coupon_notice_id) {
        this.coupon_notice_id = coupon_notice_id;
    }

    public String getCoupon_notice_state() {
        return coupon_notice_state;
    }

    public void setCoupon_notice_state(String coupon_notice_state) {
        this.coupon_notice_state = coupon_notice_state;
    }

    public String getCoupon_notice_title() {
        return coupon_notice_title;
    }

    public void setCoupon_notice_title(String coupon_notice_title) {
        this.coupon_notice_title = coupon_notice_title;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getIs_del() {
        return is_del;
    }

    public void setIs_del(String is_del) {
        this.is_del = is_del;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    @Override
    public String toString() {
        // Wraps each field in quotes, so a null field prints as 'null' and cannot be told apart
        // from the literal text null.
        return "CouponNoticeBean{" +
                "coupon_notice_id='" + coupon_notice_id + '\'' +
                ", coupon_notice_state='" + coupon_notice_state + '\'' +
                ", coupon_notice_title='" + coupon_notice_title + '\'' +
                ", create_time='" + create_time + '\'' +
                ", is_del='" + is_del + '\'' +
                ", update_time='" + update_time + '\'' +
                '}';
    }
}
