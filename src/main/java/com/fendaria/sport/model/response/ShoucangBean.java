/*
 * Declares no members of its own, so it carries exactly what CommonBean carries, under its own
 * type name.
 */
package com.fendaria.sport.model.response;

public class ShoucangBean extends CommonBean {
}
