package com.fendaria.sport.utils;

import com.fendaria.sport.model.response.VenuesMessageBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the time slots picked on the booking screen, so the confirm screen and the list adapter
 * see the same selection.
 */
public class VenueBookMsgUtils {

    private static final VenueBookMsgUtils INSTANCE = new VenueBookMsgUtils();

    private List<VenuesMessageBean.ResponseObjBean> venueOrders = new ArrayList<>();

    public static VenueBookMsgUtils getInstance() {
        return INSTANCE;
    }

    /** The stored list itself (never null). */
    public List<VenuesMessageBean.ResponseObjBean> getVenueOrders() {
        return venueOrders;
    }

    /** Replaces the selection; null clears it. */
    public void setVenueOrders(List<VenuesMessageBean.ResponseObjBean> orders) {
        venueOrders = orders == null ? new ArrayList<VenuesMessageBean.ResponseObjBean>() : orders;
    }
}
