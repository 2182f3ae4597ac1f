/*
 * Holds extra venue notes: attention matters, the free-refund setting and the refundable time,
 * each a string with a plain getter and setter.
 */
package com.fendaria.sport.model.entity.venue;

public class VenueOtherInfoBean {

    private String attentionMatter; //注意事项
    private String refund_settings; // 免费退订设置
    /**
     * The refundable time is kept as text, and nothing here parses it or compares it with other
     * times.
     */
    private String can_refund_time; //可退款时间


    public String getAttentionMatter() {
        return attentionMatter;
    }

    public void setAttentionMatter(String attentionMatter) {
        this.attentionMatter = attentionMatter;
    }

    public String getRefund_settings() {
        return refund_settings;
    }

    public void setRefund_settings(String refund_settings) {
        this.refund_settings = refund_settings;
    }

    public String getCan_refund_time() {
        return can_refund_time;
    }

    public void setCan_refund_time(String can_refund_time) {
        this.can_refund_time = can_refund_time;
    }
}
