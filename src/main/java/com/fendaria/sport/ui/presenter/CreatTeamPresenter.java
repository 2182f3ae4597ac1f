/*
 * Drives a team create-or-edit screen: it loads the sport types for the picker, loads an existing
 * team's detail, and submits the team form. createTeamOnServer turns the form into a JSON request
 * body. It then either sends that body to the create endpoint or, when teamId is not -1, hands it
 * to editTeamInfo. Both paths give a successful response's object to the view through
 * submitCallBack. A network failure in any request goes to the view's no-argument onError.
 */
package com.fendaria.sport.ui.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.fendaria.sport.api.ApiRetrofitSecond;
import com.fendaria.sport.api.ApiServiceSecond;
import com.fendaria.sport.model.response.MatchSportsList;
import com.fendaria.sport.model.response.TeamDetailBean;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.utils.PreUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.ICreatTeamView;
import com.socks.library.KLog;

import io.reactivex.observers.DisposableObserver;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CreatTeamPresenter extends BasePresenter<ICreatTeamView> {
    protected ApiServiceSecond mApiServiceSecond = ApiRetrofitSecond.getInstance().getApiService();

    public CreatTeamPresenter(ICreatTeamView view) {
        super(view);
    }

    /**
     * 获取比赛运动类型列表
     */
    public void onGetMatchSportsList() {
        // The sport list reaches the view only when the response reports success. An unsuccessful
        // response gets no view callback at all. Any exception thrown while handling the result is
        // caught and printed, so it never reaches onError.
        addSubscription(mApiService.getMatchSportsList(), new DisposableObserver<MatchSportsList>() {
            @Override
            public void onError(Throwable e) {
                mView.onError();
            }

            @Override
            public void onNext(MatchSportsList matchSportsList) {
                try {
                    if (matchSportsList.isSuccess()) {
                        mView.onGetMatchSportsList(matchSportsList.getResponseObj());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 创建球队，teamId 不为 -1 时修改球队信息
     */
    public void createTeamOnServer(String teamLogo,String teamname, String teamStyle, int teamId) {
        // The sport-list bean is reused as the payload, and Gson writes its fields as the keys of
        // the JSON object.
        MatchSportsList.ResponseObjBean bean = new MatchSportsList.ResponseObjBean();
        if (!TextUtils.isEmpty(teamLogo)) {
            bean.setTeam_logo(teamLogo);
        }
        // -1 marks a new team. For example, teamId 12 sets team_id to 12, and the same body then
        // goes to editTeamInfo below.
        if (teamId != -1) {
            bean.setTeam_id(teamId);
        }
        bean.setMatch_type_id(teamStyle);
        bean.setTeam_name(teamname);
        bean.setTeam_logo(teamLogo);
        Gson gson = new Gson();
        String route = gson.toJson(bean);
        // The body is declared as UTF-8 JSON, so non-ASCII team names are encoded as UTF-8 bytes.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), route);

        // Edits return here, so the create request below never starts for them.
        if (teamId != -1){
            editTeamInfo(requestBody);
            return;
        }
        // The token comes from the preference key TOKEN, or an empty string if none is stored. The
        // second argument is a fixed client tag string.
        addSubscription(mApiService.createTeam(PreUtils.getString("TOKEN", ""),
                "android ", requestBody), new DisposableObserver<TeamDetailBean>() {
            @Override
            public void onNext(TeamDetailBean detailBaseBean) {
                // The server message is toasted whatever the outcome. The view is only called back
                // on success.
                UIUtils.showToast(detailBaseBean.getMessage());
                KLog.e(detailBaseBean.isSuccess() + " --- " + detailBaseBean.getMessage());
                if (detailBaseBean != null && detailBaseBean.isSuccess()) {
                    mView.submitCallBack(detailBaseBean.getResponseObj());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.onError();
                e.printStackTrace();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Follows the same flow as the create branch, but calls the edit endpoint. It is called only
     * from createTeamOnServer, with the body already built there.
     */
    private void editTeamInfo(RequestBody requestBody) {
        addSubscription(mApiService.editTeam(PreUtils.getString("TOKEN", ""),
                "android ", requestBody), new DisposableObserver<TeamDetailBean>() {
            @Override
            public void onNext(TeamDetailBean detailBaseBean) {
                UIUtils.showToast(detailBaseBean.getMessage());
                if (detailBaseBean != null && detailBaseBean.isSuccess()) {
                    mView.submitCallBack(detailBaseBean.getResponseObj());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.onError();
                e.printStackTrace();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 获取球队详情
     *
     * @param teamId
     */
    public void getTeamDetail(int teamId) {
        // A successful detail fills the view through setTeamDetail. An unsuccessful response
        // produces no callback.
        addSubscription(mApiService.getTeamDetail(teamId), new DisposableObserver<TeamDetailBean>() {
            @Override
            public void onNext(TeamDetailBean detailBaseBean) {
                if (detailBaseBean.isSuccess()) {
                    mView.setTeamDetail(detailBaseBean.getResponseObj());
                }

            }

            @Override
            public void onError(Throwable e) {
                mView.onError();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
