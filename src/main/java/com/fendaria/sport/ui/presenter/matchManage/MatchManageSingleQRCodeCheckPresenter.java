/*
 * Binds the QR-code check view to the base presenter without adding any requests or state of its
 * own.
 */
package com.fendaria.sport.ui.presenter.matchManage;

import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.view.matchManage.IMatchManageSingleQRCodeCheckView;

public class MatchManageSingleQRCodeCheckPresenter extends BasePresenter<IMatchManageSingleQRCodeCheckView> {
	public MatchManageSingleQRCodeCheckPresenter(IMatchManageSingleQRCodeCheckView view) {
		super(view);
	}
}
