/*
 * Wraps team-related server calls for one ITeamDetailView. Each public method builds one request
 * through the inherited mApiService and registers an anonymous DisposableObserver for it with the
 * inherited addSubscription. Results come back only through view callbacks: a received bean goes
 * to a callback named for the action, and any stream error goes to the shared mView.onError().
 * Only getTeamMember and checkUser check isSuccess() before calling the view; the others forward
 * the bean as received, so the view must read the outcome itself. The class declares no fields of
 * its own, and every onComplete is empty.
 */
package com.fendaria.sport.ui.presenter;

import com.fendaria.sport.model.response.CommonBean;
import com.fendaria.sport.model.response.LoginResponseBean;
import com.fendaria.sport.model.response.MyTeamListBean;
import com.fendaria.sport.model.response.ShareBean;
import com.fendaria.sport.model.response.TeamDetailBean;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.ITeamDetailView;

import io.reactivex.observers.DisposableObserver;

import java.util.HashMap;

public class TeamDetailPresenter extends BasePresenter<ITeamDetailView> {

    public TeamDetailPresenter(ITeamDetailView view) {
        super(view);
    }

    /**
     * Fetches one team's details by subclubId. setTeamDetail gets the bean without an isSuccess()
     * check, so a server-side failure still reaches the view as data.
     */
    public void getTeamDetail(int subclubId) {
        addSubscription(mApiService.getTeamDetail(subclubId), new DisposableObserver<TeamDetailBean>() {
            @Override
            public void onNext(TeamDetailBean bean) {
                mView.setTeamDetail(bean);
            }

            @Override
            public void onError(Throwable e) {
                // The Throwable is dropped, so the view learns only that the call failed, not why.
                mView.onError();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Loads the member list with the map sent as given. Only a successful bean's getResponseObj()
     * reaches setMembersData. A failure flag is reported through the same onError() used for
     * transport errors, so the view cannot tell the two apart.
     */
    public void getTeamMember(HashMap<String, Integer> paramsMap) {
        addSubscription(mApiService.getTeamMembers(paramsMap), new DisposableObserver<MyTeamListBean>() {
            @Override
            public void onNext(MyTeamListBean bean) {
                if (bean.isSuccess()) {
                    mView.setMembersData(bean.getResponseObj());
                } else {
                    mView.onError();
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

    /**
     * Removes a member; deleteCallBack receives the raw CommonBean whatever the server decided.
     */
    public void deleteTeamMember(HashMap<String, String> paramsMap) {
        addSubscription(mApiService.deleteMemberById(paramsMap), new DisposableObserver<CommonBean>() {
            @Override
            public void onNext(CommonBean bean) {
                mView.deleteCallBack(bean);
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

    /**
     * Looks up a phone number on the server. checkUserCallBack is called in both outcomes: with
     * getResponseObj() on success, or with null after toasting the server's message. The view must
     * therefore handle a null argument.
     */
    public void checkUser(String phone) {
        addSubscription(mApiService.checkMemberPhone(phone), new DisposableObserver<LoginResponseBean>() {
            @Override
            public void onNext(LoginResponseBean bean) {
                if (bean.isSuccess()) {
                    mView.checkUserCallBack(bean.getResponseObj());
                } else {
                    UIUtils.showToast(bean.getMessage());
                    mView.checkUserCallBack(null);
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

    // 添加成员
    public void addMembers(HashMap<String, Object> paramsMap) {
        // The Object-valued map allows mixed value types in the request. The server's CommonBean
        // goes to addPerson unchecked.
        addSubscription(mApiService.addMembers(paramsMap), new DisposableObserver<CommonBean>() {
            @Override
            public void onNext(CommonBean bean) {
                mView.addPerson(bean);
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

    /**
     * Same flow as addMembers, but the bean is reported through editMemberCallBack.
     */
    public void editMembers(HashMap<String, Object> paramsMap) {
        addSubscription(mApiService.editMembers(paramsMap), new DisposableObserver<CommonBean>() {
            @Override
            public void onNext(CommonBean bean) {
                mView.editMemberCallBack(bean);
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

    /**
     * Adds people by phone, with all numbers passed as a single string. It shares addPerson with
     * addMembers, so the view handles both kinds of add in one callback and cannot tell which
     * request produced the bean.
     */
    public void addCommonContacats(String subclubId, String phones) {
        addSubscription(mApiService.insertPersonByContact(subclubId, phones), new DisposableObserver<CommonBean>() {
            @Override
            public void onNext(CommonBean bean) {
                mView.addPerson(bean);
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

    /**
     * Requests a ShareBean for the given id and type and forwards it to onGenerateQrCode as
     * received.
     */
    public void generateQRcode(String id, String type) {
        addSubscription(mApiService.generateQRcode(id, type), new DisposableObserver<ShareBean>() {
            @Override
            public void onNext(ShareBean bean) {
                mView.onGenerateQrCode(bean);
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

    /**
     * onBreakTeamSuccess is called with any delivered bean without checking its content, so the
     * callback name alone does not mean the server accepted the request.
     */
    public void breakTeam(String id) {
        addSubscription(mApiService.breakTeam(id), new DisposableObserver<CommonBean>() {
            @Override
            public void onNext(CommonBean bean) {
                mView.onBreakTeamSuccess(bean);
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
