/*
 * Builds the status tabs locally, with no network call. A fixed JSON array is parsed with Gson
 * into MatchManageStatusBean objects, which are handed to the view's onLoadStatusFragment.
 */
package com.fendaria.sport.ui.presenter.matchManage;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.fendaria.sport.model.response.matchManage.MatchManageStatusBean;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.view.matchManage.IMatchManageSingleStatisView;

import java.util.List;

public class MatchManageTeamStatisPresenter extends BasePresenter<IMatchManageSingleStatisView> {

    public MatchManageTeamStatisPresenter(IMatchManageSingleStatisView homeView) {
        super(homeView);
    }


    /**
     * 获取tab状态内容
     */
    public void getMatchManageStatus() {

        try {
            // Holds five entries, each with a statusName label and a statusValue string. The list
            // reaches the view in this order.
            String status = "[{\"statusName\": \"全部\",\"statusValue\": \"\"},{\"statusName\": \"待验证\",\"statusValue\": \"2\"},{\"statusName\": \"已取消\",\"statusValue\": \"3\"},{\"statusName\": \"已验证\",\"statusValue\": \"5\"},{\"statusName\": \"已过期\",\"statusValue\": \"7\"}]";
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic list type, so Gson builds
            // MatchManageStatusBean objects. On a JsonSyntaxException the error is only printed,
            // and onLoadStatusFragment is not called.
            List<MatchManageStatusBean> beans = gson.fromJson(status, new TypeToken<List<MatchManageStatusBean>>() {
            }.getType());
            mView.onLoadStatusFragment(beans);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }

    }
}
