/*
 * A channel response: besides CommonBean's success flag and message, it holds a list of content
 * items, which declare no fields here, and a tips object with one display text.
 */
package com.fendaria.sport.model.response;

import java.util.List;

public class ChannelBean extends CommonBean {

    private List<ItemBean> contentList;
    private TipsBean tips;

    public List<ItemBean> getContentList() {
        return contentList;
    }

    public TipsBean getTips() {
        return tips;
    }

    public static class ItemBean {
    }

    public static class TipsBean {
        private String display_info;

        public String getDisplay_info() {
            return display_info;
        }
    }
}
