/*
 * Binds an IMatchManageSingle view to the base presenter and adds only a log tag; it issues no
 * requests of its own.
 */
package com.fendaria.sport.ui.presenter.matchManage;

import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.view.matchManage.IMatchManageSingle;

public class MatchManageSinglePresenter extends BasePresenter<IMatchManageSingle> {

	public static final String TAG = MatchManageSinglePresenter.class.getSimpleName();


	public MatchManageSinglePresenter(IMatchManageSingle view) {
		super(view);
	}


}
