/*
 * Adds no fields to CommonBean, only its success flag and message.
 */
package com.fendaria.sport.model.response;

public class CheckQRBean extends CommonBean {
}
