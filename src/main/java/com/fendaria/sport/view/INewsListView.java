/*
 * Callbacks for a view that receives channel data or a bare error.
 */
package com.fendaria.sport.view;

import com.fendaria.sport.model.response.ChannelBean;

public interface INewsListView {
    void onGetChannelDataSuccess(ChannelBean channelBean);

    void onError();
}
