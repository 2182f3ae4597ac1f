// Stands in for AppUpdate (com.vector.update_app, not served here): the app's part of the update check: read the answer, then act on a newer version.
package com.vector.update_app;

public abstract class UpdateCallback {

    /** Turns the server's answer into the bean; setUpdate("Yes") when there is a newer version. */
    protected abstract UpdateAppBean parseJson(String json);

    protected abstract void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager);

    /** No newer version, or the check failed (error says why). */
    protected void noNewApp(String error) {
    }
}
