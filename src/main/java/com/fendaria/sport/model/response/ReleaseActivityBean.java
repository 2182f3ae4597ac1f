/*
 * A reply type that declares no members of its own beyond what CommonBean gives.
 */
package com.fendaria.sport.model.response;

public class ReleaseActivityBean extends CommonBean {
}
