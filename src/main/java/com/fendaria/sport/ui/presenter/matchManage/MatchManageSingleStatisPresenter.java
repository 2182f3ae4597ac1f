/*
 * Builds the status tab list locally, with no network call, by parsing a fixed JSON array of five
 * entries and handing the list to the view.
 */
package com.fendaria.sport.ui.presenter.matchManage;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.fendaria.sport.model.response.matchManage.MatchManageStatusBean;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.view.matchManage.IMatchManageSingleStatisView;

import java.util.List;

public class MatchManageSingleStatisPresenter extends BasePresenter<IMatchManageSingleStatisView>{

	public MatchManageSingleStatisPresenter(IMatchManageSingleStatisView view) {
		super(view);
	}

	public void getMatchManageStatus() {
		try {
			Gson gson = new Gson();
			// The anonymous TypeToken subclass keeps the List element type at runtime, so Gson
			// builds MatchManageStatusBean items rather than maps.
			java.lang.reflect.Type type = new TypeToken<List<MatchManageStatusBean>>() {
			}.getType();

			List<MatchManageStatusBean> list = gson.fromJson("[{\"statusName\": \"全部\",\"statusValue\": \"\"},{\"statusName\": \"待验证\",\"statusValue\": \"2\"},{\"statusName\": \"已取消\",\"statusValue\": \"3\"},{\"statusName\": \"已验证\",\"statusValue\": \"5\"},{\"statusName\": \"已过期\",\"statusValue\": \"7\"}]", type);
			mView.onLoadStatusFragment(list);
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
	}
}
