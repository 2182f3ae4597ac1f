/*
 * Declares no fields or methods, so an instance carries no state.
 */
package com.fendaria.sport.model.entity.coupon;

public class SptOrderDeductBean {
}
