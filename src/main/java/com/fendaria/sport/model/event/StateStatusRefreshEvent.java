package com.fendaria.sport.model.event;

/**
 * Posted (sticky) when an activity's state changed, so the lists showing it reload.
 */
public class StateStatusRefreshEvent {
}
