/*
 * Single no-argument callback that signals a delete event to the implementer.
 */
package com.fendaria.sport.listener;

public interface DeleteListener {

    void deleteCallback();

}
