// Stand-in for the AMap SDK's UiSettings (com.amap.api.maps): which controls and gestures the map
// offers; kept, as the stand-in draws no controls and takes no gestures.
package com.amap.api.maps;

public final class UiSettings {
    private boolean zoomControlsEnabled = true;
    private boolean rotateGesturesEnabled = true;
    private boolean tiltGesturesEnabled = true;
    private boolean scrollGesturesEnabled = true;
    private boolean zoomGesturesEnabled = true;

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGesturesEnabled = enabled;
    }

    public void setTiltGesturesEnabled(boolean enabled) {
        tiltGesturesEnabled = enabled;
    }

    /** Turns every gesture (scroll, zoom, rotate, tilt) on or off. */
    public void setAllGesturesEnabled(boolean enabled) {
        scrollGesturesEnabled = enabled;
        zoomGesturesEnabled = enabled;
        rotateGesturesEnabled = enabled;
        tiltGesturesEnabled = enabled;
    }
}
