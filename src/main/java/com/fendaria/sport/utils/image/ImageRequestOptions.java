package com.fendaria.sport.utils.image;

import com.bumptech.glide.request.RequestOptions;

/**
 * glide加载图片自定义属性
 */
public class ImageRequestOptions extends RequestOptions {

}
