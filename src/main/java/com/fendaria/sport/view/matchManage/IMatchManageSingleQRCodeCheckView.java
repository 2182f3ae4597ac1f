/*
 * Declares no methods, so implementing it adds nothing a class must provide.
 */
package com.fendaria.sport.view.matchManage;

public interface IMatchManageSingleQRCodeCheckView {

}
