// Stand-in for the AMap SDK's MultiPointOverlay (com.amap.api.maps.model): many points sharing one
// icon; the points are kept, not drawn.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class MultiPointOverlay {
    private final List<MultiPointItem> items = new ArrayList<>();
    private boolean enable;

    public MultiPointOverlay(MultiPointOverlayOptions options) {
    }

    public void setItems(List<MultiPointItem> items) {
        this.items.clear();
        this.items.addAll(items);
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
