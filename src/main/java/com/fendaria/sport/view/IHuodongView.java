/*
 * Declares callbacks for a Huodong detail, its people list, joining and cancelling Baoming, and a
 * failure with no detail.
 */
package com.fendaria.sport.view;

import com.fendaria.sport.model.response.HuodongDetailBean;
import com.fendaria.sport.model.response.HuodongPeopleListBean;

public interface IHuodongView {
    void onGetHuodongDetailSuccess(HuodongDetailBean result);

    /**
     * The join and cancel callbacks share the signature (id, isJoin, msg), so each result carries
     * its id, a join flag and a message.
     */
    void onBaomingSuccess(String id, boolean isJoin, String msg);

    void onCancelBaomingSuccess(String id, boolean isJoin, String msg);

    void onError();

    void onGetpeopleListSuccess(HuodongPeopleListBean result);
}
