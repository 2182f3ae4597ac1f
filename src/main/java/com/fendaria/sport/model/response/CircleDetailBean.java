package com.fendaria.sport.model.response;

/** One post with its fields as in CircleBean's list. */
public class CircleDetailBean extends CommonBean {

    private CircleBean.PostBean<ImgListBean> responseObj;

    public CircleBean.PostBean<ImgListBean> getResponseObj() {
        return responseObj;
    }

    public static class ImgListBean extends CircleBean.ResponseObjBean.ImgListBean {
    }
}
