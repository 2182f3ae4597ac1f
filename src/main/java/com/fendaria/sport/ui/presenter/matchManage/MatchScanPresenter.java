/*
 * Presenter for a QR scan screen in match management. It loads a group's member list and submits
 * scanned QR data for checking, reporting both to the IMatchScanView in mView. Both requests go
 * through mApiService and the inherited addSubscription with anonymous DisposableObservers.
 * Transport or parse errors print the stack trace and send a fixed network-error text to onError.
 */
package com.fendaria.sport.ui.presenter.matchManage;

import com.fendaria.sport.model.response.CheckQRBean;
import com.fendaria.sport.model.response.matchManage.MatchManageGroupMember;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.view.matchManage.IMatchScanView;
import com.socks.library.KLog;

import io.reactivex.observers.DisposableObserver;

public class MatchScanPresenter extends BasePresenter<IMatchScanView> {
    public MatchScanPresenter(IMatchScanView matchDrawView) {
        super(matchDrawView);
    }

    public static final String TAG=MatchScanPresenter.class.getSimpleName();

    /**
     * 获取团队成员列表
     */
    public void getGroupMemberList(String streamId, String groupId) {
        // On success the whole bean goes to onGetMembersSuccess; a failed reply forwards its
        // server message to onError.
        addSubscription(mApiService.getGroupMemberList(streamId, groupId), new DisposableObserver<MatchManageGroupMember>() {
            @Override
            public void onNext(MatchManageGroupMember t) {
                if (t.isSuccess()) {
                    mView.onGetMembersSuccess(t);
                } else {
                    mView.onError(t.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                mView.onError("网络开小差了");
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * 二维码验证接口
     *
     * @param matchId   赛事ID
     * @param itemId    项目ID
     * @param streamId  赛程ID
     * @param memberId  报名用户userId
     * @param checkcode 验证码
     * @param rowCode   二维码唯一标识
     * @param sign      签名
     * @param signType  签名方式
     */
    public void checkQrRights(String matchId, String itemId, String streamId, String memberId, String checkcode, String rowCode, String sign, String signType) {


        // All eight arguments are forwarded unchanged and in the same order. Nothing here builds
        // or checks sign, signType or checkcode.
        addSubscription(mApiService.checkQrRights(matchId, itemId, streamId, memberId, checkcode, rowCode, sign, signType), new DisposableObserver<CheckQRBean>() {
            @Override
            public void onComplete() {
                KLog.e("checkQrRights   onComplete");
            }

            @Override
            public void onNext(CheckQRBean bean) {
                KLog.e("checkQrRights   onNext");
                if (bean.isSuccess()) {
                    mView.onCheckQrRights(bean);
                } else {
                    // The bean reaches onCheckQrRights even when isSuccess is false, so the view
                    // has to read the bean's own status. The failure message then also goes to
                    // onError, after onCheckQrRights.
                    mView.onCheckQrRights(bean);
                    mView.onError(bean.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // A transport error never calls onCheckQrRights, so in that case the view hears
                // only onError.
                KLog.e("checkQrRights   onError");
                e.printStackTrace();
                mView.onError("网络开小差了");
            }
        });
    }
}
