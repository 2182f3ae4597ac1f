/*
 * Adds nothing to CommonBean: it carries just the success flag and message.
 */
package com.fendaria.sport.model.response;

public class BasicBean extends CommonBean {
}
