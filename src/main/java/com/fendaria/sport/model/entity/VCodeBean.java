/*
 * Has no fields or methods, so an instance carries no data.
 */
package com.fendaria.sport.model.entity;

public class VCodeBean {
}
