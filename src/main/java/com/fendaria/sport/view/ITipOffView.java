/*
 * Callbacks for a view told only whether a report succeeded or errored.
 */
package com.fendaria.sport.view;

public interface ITipOffView {
    void onReportSuccess();
    void onError();
}
