/*
 * Declares callbacks for a list of circle entries and for two Dz outcomes, along with loading
 * hooks and two forms of error.
 */
package com.fendaria.sport.view;

import com.fendaria.sport.model.response.CircleBean;
import com.fendaria.sport.model.response.CircleParisePostBean;

import java.util.List;

/**
 * 圈子
 */
public interface ICircleFragmentView {
    void onBeforeLoading();

    void onAfterLoading();

    /**
     * Both onError overloads must be implemented, one with a message and one without any detail.
     */
    void onError(String errorMsg);
    void onError();

    void onGetCircleDatas(List<CircleBean.ResponseObjBean> circleBeans);

    /**
     * Both Dz callbacks pass an int pos along with the CircleParisePostBean, so the implementer
     * can match each response to one entry of the list.
     */
    void onDzSuccess(CircleParisePostBean circleBeans, int pos);

    void onDzCancel(CircleParisePostBean circleBeans, int pos);
}
