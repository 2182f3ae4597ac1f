package com.fendaria.sport.model.response;

/** One venue comment, in the same form as the entries of VenuesCommentBean's list. */
public class VenuesCommentItemBean extends CommonBean {

    private VenuesCommentBean.ResponseObjBean responseObj;

    public VenuesCommentBean.ResponseObjBean getResponseObj() {
        return responseObj;
    }
}
