/*
 * Declares callbacks for an info edit screen: loading hooks, a message channel and a success
 * signal that takes no arguments.
 */
package com.fendaria.sport.view;

public interface IMineInfoEditActivityView {
    void onBeforeLoading();

    void onAfterLoading();

    void onShow(String msg);

    void onSucess();
}
