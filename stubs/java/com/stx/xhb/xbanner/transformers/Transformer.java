// Stands in for XBanner (com.stx.xhb.xbanner, not served here): how pages move; Default is the plain slide.
package com.stx.xhb.xbanner.transformers;

public enum Transformer {
    Default
}
