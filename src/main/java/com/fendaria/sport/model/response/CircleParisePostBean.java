/*
 * Adds nothing to CommonBean beyond its success flag and message.
 */
package com.fendaria.sport.model.response;

public class CircleParisePostBean extends CommonBean {
}
