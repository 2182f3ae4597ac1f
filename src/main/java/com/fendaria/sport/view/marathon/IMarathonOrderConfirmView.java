/*
 * Reports each step of confirming a marathon order: the confirm info, the generated order, pay
 * info and the user's address.
 */
package com.fendaria.sport.view.marathon;

import com.fendaria.sport.model.response.WxAndAliPayInfoBean;
import com.fendaria.sport.model.response.marathon.MarathonGenerateOrder;
import com.fendaria.sport.model.response.marathon.MarathonOrderConfirmInfo;
import com.fendaria.sport.model.response.marathon.MarathonUser;

public interface IMarathonOrderConfirmView {
    void onGetMarathonOrderConfirmInfoSuccess( MarathonOrderConfirmInfo orderConfirmInfo);
    void onGenerateOrderSuccess(MarathonGenerateOrder generateOrder);
    /**
     * One bean type carries the pay info.
     */
    void onGetPayInfoSuccess(WxAndAliPayInfoBean aliBean);
    void onGetMarathonUserAddress(MarathonUser marathonUser);
    /**
     * onError is overloaded: this version carries a message, the other carries nothing.
     */
    void onError(String msg);
    void onError();
}
