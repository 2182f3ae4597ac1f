package com.fendaria.sport.model.event;

/**
 * Posted (sticky) to make the home tabs reload.
 */
public class HomeTabRefreshEvent {
}
