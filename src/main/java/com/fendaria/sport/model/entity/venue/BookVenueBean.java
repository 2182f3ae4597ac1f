/*
 * Reply to a booking check: whether the venue can be booked, a list of venue entries with picture
 * path, name and id, and the generated order number.
 */
package com.fendaria.sport.model.entity.venue;

import java.util.List;

public class BookVenueBean {

    /**
     * Kept as a string: only "1" counts as bookable, and setBook writes either "1" or "2".
     */
    private String isBook;     //是否可预订: "1"可预订
    private List<VenueInfoBean> venueInfo;
    private String order_no; // 生成的订单号


    /**
     * Compares via "1".equals, so a null field reads as false instead of throwing.
     */
    public boolean isBook() {
        return "1".equals(isBook) ? true : false;
    }

    public void setBook(boolean book) {
        isBook = book ? "1" : "2";
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    /**
     * Applies the same test as isBook; no setter takes the raw string.
     */
    public boolean getIsBook() {
        return "1".equals(isBook) ? true : false;
    }


    public List<VenueInfoBean> getVenueInfo() {
        return venueInfo;
    }

    public void setVenueInfo(List<VenueInfoBean> venueInfo) {
        this.venueInfo = venueInfo;
    }

    /**
     * A non-static inner class, so creating one with new needs an enclosing BookVenueBean
     * instance.
     */
    public class VenueInfoBean {

        private String pic_path;
        private String venue_name;
        private String venue_id;

        public String getPic_path() {
            return pic_path;
        }

        public void setPic_path(String pic_path) {
            this.pic_path = pic_path;
        }

        public String getVenue_name() {
            return venue_name;
        }

        public void setVenue_name(String venue_name) {
            this.venue_name = venue_name;
        }

        public String getVenue_id() {
            return venue_id;
        }

        public void setVenue_id(String venue_id) {
            this.venue_id = venue_id;
        }
    }
}
