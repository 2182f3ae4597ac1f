/*
 * Empty interface: it declares no methods for implementers to provide.
 */
package com.fendaria.sport.view.matchManage;

public interface IMatchManageSingle {

}
