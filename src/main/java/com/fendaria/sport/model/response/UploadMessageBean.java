/*
 * Adds no members; the response carries only what CommonBean holds, under a distinct type.
 */
package com.fendaria.sport.model.response;

public class UploadMessageBean extends CommonBean {
}
