/*
 * Adds nothing to CommonBean, so this response carries only the success flag and message.
 */
package com.fendaria.sport.model.response;

public class BaomingBean extends CommonBean {
}
