/*
 * Adds no members; it carries only what CommonBean holds, under its own type.
 */
package com.fendaria.sport.model.response;

public class VerifyFreeCouponBean extends CommonBean {
}
