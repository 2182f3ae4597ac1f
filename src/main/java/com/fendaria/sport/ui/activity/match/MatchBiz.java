package com.fendaria.sport.ui.activity.match;

import android.text.TextUtils;

import com.fendaria.sport.model.response.MatchItemBean;
import com.fendaria.sport.model.response.MyMatchItemBean;
import com.fendaria.sport.utils.DateUtils;

import java.util.ArrayList;
import java.util.Date;

/**
 * Sign-up rules shared by the item selection screens.
 */
public class MatchBiz {

    /**
     * The birth-date window that suits every selected item: the latest lower bound and the earliest
     * upper bound, in milliseconds ({min, max}). Items without a limit do not narrow it; when no
     * item has one both are 0. A min not below max means the items' limits exclude each other.
     */
    public static long[] getDataOverlap(ArrayList<MatchItemBean.ResponseObjBean> items) {
        long[] range = {0, 0};
        if (items == null) {
            return range;
        }
        for (MatchItemBean.ResponseObjBean item : items) {
            narrow(range, item.getJoin_min_birth(), item.getJoin_max_birth());
        }
        return range;
    }

    /**
     * As {@link #getDataOverlap}, for the items of a sign-up that is continued from "my matches".
     */
    public static long[] getMyDataOverlap(ArrayList<MyMatchItemBean.ResponseObjBean> items) {
        long[] range = {0, 0};
        if (items == null) {
            return range;
        }
        for (MyMatchItemBean.ResponseObjBean item : items) {
            narrow(range, item.getJoin_min_birth(), item.getJoin_max_birth());
        }
        return range;
    }

    private static void narrow(long[] range, String minText, String maxText) {
        long min = toMillis(minText);
        long max = toMillis(maxText);
        if (min != 0) {
            range[0] = range[0] == 0 ? min : Math.max(range[0], min);
        }
        if (max != 0) {
            range[1] = range[1] == 0 ? max : Math.min(range[1], max);
        }
    }

    /**
     * A bound as the server sends it: milliseconds, or a date "yyyy-MM-dd"; 0 when empty or
     * unreadable.
     */
    private static long toMillis(String text) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        try {
            return Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            Date date = DateUtils.getStrToDate(text.trim(), "yyyy-MM-dd");
            return date == null ? 0 : date.getTime();
        }
    }
}
