/*
 * Describes one image by url, uri and pixel size, plus a list of further urls, each wrapped in
 * UrlListBeanX.
 */
package com.fendaria.sport.model.entity;

import java.util.List;

public class ImageEntity {
    public String url;
    public String uri;
    public int width;
    public int height;
    public List<UrlListBeanX> url_list;

    public static class UrlListBeanX {
        public String url;
    }
}
