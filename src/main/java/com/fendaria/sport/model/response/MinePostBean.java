package com.fendaria.sport.model.response;

/** The user's own posts: the same list of posts (ResponseObjBean, with its ImgListBean) as CircleBean. */
public class MinePostBean extends CircleBean {
}
