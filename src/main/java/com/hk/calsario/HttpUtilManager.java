/*
 * Declares a pluggable GET request helper that reports either a response body or an error message
 * back through a callback.
 */
package com.hk.calsario;

import java.io.Serializable;
import java.util.Map;

public interface HttpUtilManager extends Serializable {
    /**
     * params may be null.
     */
    void doGet(String url, Map<String, String> params, Callback callback);

    interface Callback {
        void onResponse(String response);

        void onError(String message);
    }
}
