/*
 * Declares no fields or methods, so an instance holds no state.
 */
package com.fendaria.sport.model.event;

public class SportBean {
}
