/*
 * Manages the user's frequent contacts: listing or searching them, checking a phone number against
 * member accounts, and adding, deleting and updating a contact. Each method makes one request and
 * answers through a view callback, and every transport failure ends in the view's no-argument
 * onError. The list request is the only one that drives the loading indicator.
 */
package com.fendaria.sport.ui.presenter;

import android.text.TextUtils;

import com.fendaria.sport.model.response.CommonBean;
import com.fendaria.sport.model.response.CommonContactBean;
import com.fendaria.sport.model.response.LoginResponseBean;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.ICommonContactsView;

import io.reactivex.observers.DisposableObserver;

public class CommonContactsPresenter extends BasePresenter<ICommonContactsView> {
    public CommonContactsPresenter(ICommonContactsView mView) {
        super(mView);
    }

    /**
     * A non-empty keyWords picks the search endpoint, and otherwise the plain paged list is
     * fetched. Both branches handle replies identically, so the view gets the same callbacks
     * whichever endpoint answered.
     */
    public void getCommonContacts(int pageCurrent, int pageSize, String keyWords, boolean isShowProgressbar) {
        if (isShowProgressbar) {
            mView.onBeforeLoading();
        }
        if (!TextUtils.isEmpty(keyWords)) {
            addSubscription(mApiService.addMemberByUsualContact(pageCurrent, pageSize, keyWords), new DisposableObserver<CommonContactBean>() {
                @Override
                public void onNext(CommonContactBean mBean) {
                    if (mBean.isSuccess()) {
                        mView.onGetCommonContactsSuccess(mBean);
                    } else {
                        mView.onError(mBean.getMessage());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // onAfterLoading is not called after a transport failure. Only onComplete
                    // closes the indicator.
                    mView.onError();
                }

                @Override
                public void onComplete() {
                    mView.onAfterLoading();
                }
            });
        } else {
            addSubscription(mApiService.getUsualContact(pageCurrent, pageSize), new DisposableObserver<CommonContactBean>() {
                @Override
                public void onNext(CommonContactBean mBean) {
                    if (mBean.isSuccess()) {
                        mView.onGetCommonContactsSuccess(mBean);
                    } else {
                        mView.onError(mBean.getMessage());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    mView.onError();
                }

                @Override
                public void onComplete() {
                    mView.onAfterLoading();
                }
            });
        }
    }

    public void checkUser(String userphone) {
        addSubscription(mApiService.checkMemberPhone(userphone), new DisposableObserver<LoginResponseBean>() {
            @Override
            public void onNext(LoginResponseBean mBean) {
                if (mBean.isSuccess()) {
                    // Success passes the account from responseObj, while an unsuccessful reply
                    // passes null and toasts the server message, so the callback fires in both
                    // cases. Transport failures skip it and go to onError.
                    mView.checkUserCallBack(mBean.getResponseObj());
                } else {
                    mView.checkUserCallBack(null);
                    UIUtils.showToast(mBean.getMessage());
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

    public void addUsualContact(String member_name, String member_phone, String member_sex) {
        addSubscription(mApiService.addUsualContact(member_name, member_phone, member_sex), new DisposableObserver<CommonBean>() {
            @Override
            public void onNext(CommonBean mBean) {
                if (mBean.isSuccess()) {
                    mView.onAddCommonContactSuccess(mBean);
                } else {
                    // A failed add reuses checkUserCallBack with null rather than a dedicated
                    // callback, alongside the toast of the server message.
                    mView.checkUserCallBack(null);
                    UIUtils.showToast(mBean.getMessage());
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

    public void delteUsualContact(String member_id) {
        addSubscription(mApiService.delteUsualContact(member_id), new DisposableObserver<CommonBean>() {
            @Override
            public void onNext(CommonBean mBean) {

                // The bean is passed on without checking isSuccess, so the view must inspect it to
                // tell a failed delete from a successful one.
                mView.onDeleteSuccess(mBean);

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
     * Sends id, name, phone, image, birthday and ID number in that order. The reply, successful or
     * not, goes straight to onUpdateSuccess without a success check.
     */
    public void updateUsualContact(String id, String member_name, String member_phone, String member_img, String member_birthday, String member_idno) {
        addSubscription(mApiService.updateUsualContact(id, member_name,
                member_phone,
                member_img,
                member_birthday,
                member_idno), new DisposableObserver<CommonBean>() {
            @Override
            public void onNext(CommonBean mBean) {

                mView.onUpdateSuccess(mBean);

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
