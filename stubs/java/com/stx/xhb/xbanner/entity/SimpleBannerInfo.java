// Stands in for XBanner (com.stx.xhb.xbanner, not served here): a banner entry that names its picture.
package com.stx.xhb.xbanner.entity;

public abstract class SimpleBannerInfo {

    public abstract Object getXBannerUrl();
}
