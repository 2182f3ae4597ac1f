/*
 * Signals that an address update succeeded, or reports an error.
 */
package com.fendaria.sport.view.marathon;

public interface IUpdateAddressSuccessView {
    void onUpdateAddressSuccess();
    void onError();
}
