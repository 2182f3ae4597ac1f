/*
 * Presenter behind the sign-up form. It fetches the form structure and item data for a match item,
 * looks up a contact by phone, lists usual contacts or team members (optionally filtered by search
 * text), and submits entries for one item or for several. Most methods send one request through
 * addSubscription and route a successful reply to a matching ISignInView callback, with server
 * rejections and transport errors going to error(String). The boolean flags isAllSign and isChoose
 * are never sent; each observer captures its flag and returns it to the view together with the
 * reply.
 */
package com.fendaria.sport.ui.presenter;

import android.text.TextUtils;

import com.fendaria.sport.model.response.CommonBean;
import com.fendaria.sport.model.response.CommonContactBean;
import com.fendaria.sport.model.response.LoginResponseBean;
import com.fendaria.sport.model.response.MatchItemDataBean;
import com.fendaria.sport.model.response.MatchPreCommitBean;
import com.fendaria.sport.model.response.SignFormBean;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.ISignInView;

import io.reactivex.observers.DisposableObserver;

import java.util.HashMap;

public class SignFormPresenter extends BasePresenter<ISignInView> {

    public SignFormPresenter(ISignInView view) {
        super(view);
    }

    //获取报名信息表结构
    public void getFormStructure(String match_id, String item_id) {
        // A rejected structure request is toasted and gets no view callback. Transport errors
        // reach error() as e.toString().
        addSubscription(mApiService.getFormStructure(match_id, item_id), new DisposableObserver<SignFormBean>() {
            @Override
            public void onNext(SignFormBean response) {
                if (response.isSuccess()) {
                    mView.setFormStructure(response.getResponseObj());
                } else {
                    UIUtils.showToast(response.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.error(e.toString());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    //判断赛事是否有多个项目
    public void getSptMatchCategory(String match_id) {
        addSubscription(mApiService.getSptMatchCategory(match_id), new DisposableObserver<CommonBean>() {
            @Override
            public void onNext(CommonBean response) {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {

            }
        });
    }

    //单项目报名
    public void matchJoinForSingleItem(HashMap<String, Object> map, boolean isAllSign) {
        // The map of caller-built form fields is passed unchanged to matchJoinForSingleItem.
        // isAllSign is captured by the observer and handed back through onSignUpSuccess; a
        // rejection sends the server message to error().
        addSubscription(mApiService.matchJoinForSingleItem(map), new DisposableObserver<MatchPreCommitBean>() {
            @Override
            public void onNext(MatchPreCommitBean response) {
                if (response.isSuccess()) {
                    mView.onSignUpSuccess(response, isAllSign);
                } else {
                    mView.error(response.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.error(e.toString());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    //一次性报名所有项目
    public void matchJoinForMultiItem(HashMap<String, Object> map, boolean isAllSign) {
        // Works like the single-item call, but the reply is a CommonBean and success goes to
        // onSignUpSportForAllSuccess, again with isAllSign.
        addSubscription(mApiService.matchJoinForMultiItem(map), new DisposableObserver<CommonBean>() {
            @Override
            public void onNext(CommonBean response) {
                if (response.isSuccess()) {
                    mView.onSignUpSportForAllSuccess(response, isAllSign);
                } else {
                    mView.error(response.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.error(e.toString());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    //获取常用联系人列表
    public void getMatchUsualContact(String match_id, String item_id, String search) {
        addSubscription(mApiService.getMatchUsualContact(match_id, item_id, search), new DisposableObserver<CommonContactBean>() {
            @Override
            public void onNext(CommonContactBean response) {
                if (response.isSuccess()) {
                    // TextUtils.isEmpty treats both null and "" as empty. With search null or ""
                    // the list goes to onGetCommonContactsSuccess; any other text sends it to
                    // onGetCommonContactsSearchSuccess, so one endpoint serves both the full list
                    // and search results.
                    if (!TextUtils.isEmpty(search)) {
                        mView.onGetCommonContactsSearchSuccess(response);
                    } else {
                        mView.onGetCommonContactsSuccess(response);
                    }
                } else {
                    mView.error(response.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.error(e.toString());
            }

            @Override
            public void onComplete() {

            }
        });
    }


    //获取联系人信息
    public void getMatchInfoByPhone(String match_id, String item_id, boolean isChoose, String phone_num, String area) {
        // isChoose is dropped from the request, and phone_num and area follow item_id. The reply
        // goes to onGetMatchInfoSuccess with isChoose and no isSuccess() check, so the view must
        // handle a rejected lookup itself.
        addSubscription(mApiService.getMatchInfoByPhone(match_id, item_id, phone_num, area), new DisposableObserver<LoginResponseBean>() {
            @Override
            public void onNext(LoginResponseBean response) {
                mView.onGetMatchInfoSuccess(response, isChoose);
            }

            @Override
            public void onError(Throwable e) {
                mView.error(e.toString());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    //获取赛事项目基本数据
    public void getMatchItemData(String match_id, String item_id) {
        addSubscription(mApiService.getMatchItemData(match_id, item_id), new DisposableObserver<MatchItemDataBean>() {
            @Override
            public void onNext(MatchItemDataBean response) {
                // A rejection reaches error() with the server message, and a transport error with
                // e.toString(); the view gets no other failure signal.
                if (response.isSuccess()) {
                    mView.onGetMatchItemInfoSuccess(response);
                } else {
                    mView.error(response.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.error(e.toString());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    //获取团队成员列表
    public void getTeamMemberForJoin(String team_id, String match_id, String item_type, String name_keywords) {
        // name_keywords plays the role that search has in getMatchUsualContact and the same two
        // callbacks are reused, so the callback alone does not tell team members from usual
        // contacts.
        addSubscription(mApiService.getTeamMemberForJoin(team_id, match_id, item_type, name_keywords), new DisposableObserver<CommonContactBean>() {
            @Override
            public void onNext(CommonContactBean response) {
                if (response.isSuccess()) {
                    if (!TextUtils.isEmpty(name_keywords)) {
                        mView.onGetCommonContactsSearchSuccess(response);
                    } else {
                        mView.onGetCommonContactsSuccess(response);
                    }
                } else {
                    mView.error(response.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.error(e.toString());
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
