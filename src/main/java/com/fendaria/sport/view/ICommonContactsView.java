/*
 * Declares callbacks for listing, adding, updating and deleting common contacts, and for a user
 * check. The add, update and delete callbacks all report a CommonBean, and errors come with or
 * without a message.
 */
package com.fendaria.sport.view;

import com.fendaria.sport.model.response.CommonBean;
import com.fendaria.sport.model.response.CommonContactBean;
import com.fendaria.sport.model.response.LoginResponseBean;

public interface ICommonContactsView {
    void onError();

    void onError(String errorMsg);

    void onBeforeLoading();

    void onAfterLoading();

    void onGetCommonContactsSuccess(CommonContactBean result);


    void onAddCommonContactSuccess(CommonBean result);

    void onUpdateSuccess(CommonBean result);

    void onDeleteSuccess(CommonBean result);

    /**
     * Unlike the other success callbacks here, this takes the nested ResponseObjBean of a login
     * response rather than a whole bean.
     */
    void checkUserCallBack(LoginResponseBean.ResponseObjBean result);
}
