/*
 * Adds no members; it carries only what CommonBean holds.
 */
package com.fendaria.sport.model.response;

public class WechatPay extends CommonBean {
}
