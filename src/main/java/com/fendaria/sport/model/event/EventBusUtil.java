/*
 * Wraps the EventBus default instance, so every register, unregister and post here goes through
 * one shared bus. A subscriber receives posted events only between its register and unregister
 * calls.
 */
package com.fendaria.sport.model.event;

import org.greenrobot.eventbus.EventBus;

/**
 * Shorthands for the default EventBus.
 */
public class EventBusUtil {

    public static void register(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void sendEvent(Event<?> event) {
        EventBus.getDefault().post(event);
    }
}
