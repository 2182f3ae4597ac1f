/*
 * Backs the marathon package detail screen: it loads a package's detail, commits the entrant's
 * join information, records the chosen package with a total price and creates an order for direct
 * payment. Every method sends one API request and routes the response to the view. The detail load
 * and join commit report failure through the plain onError. Package selection and order creation
 * show a toast and call onActionError, so the view has two separate failure paths to handle.
 */
package com.fendaria.sport.ui.presenter.marathon;

import com.fendaria.sport.model.response.BaseResponseBean;
import com.fendaria.sport.model.response.marathon.MarathonComminJoinResult;
import com.fendaria.sport.model.response.marathon.MarathonGenerateOrder;
import com.fendaria.sport.model.response.marathon.MarathonSetMealDetail;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.marathon.IMarathonSetMealDetailView;

import io.reactivex.observers.DisposableObserver;

public class MarathonSetMealDetailPresenter extends BasePresenter<IMarathonSetMealDetailView> {

    public MarathonSetMealDetailPresenter(IMarathonSetMealDetailView view) {
        super(view);
    }

    /**
     * 获取套餐详情
     * @param simbatsp_m_id
     * @param simbatsp_mp_id
     */
    public void getMarathonSetMealDetail(String simbatsp_m_id, String simbatsp_mp_id) {
        addSubscription(mApiService.getMarathonSetMealDetail(simbatsp_m_id, simbatsp_mp_id), new DisposableObserver<BaseResponseBean<MarathonSetMealDetail>>() {
            @Override
            public void onNext(BaseResponseBean<MarathonSetMealDetail> marathonSetMealDetailBaseResponseBean) {
                if (marathonSetMealDetailBaseResponseBean.isSuccess()) {
                    mView.onGetMarathonSetMealDetailSuccess(marathonSetMealDetailBaseResponseBean.getResponseObj());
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
     * 状态提交接口
     * @param simbatsp_m_id
     * @param simbatsp_mp_id
     * @param simbatspe_windwards
     * @param simbatspe_upwardly
     * @param simbatspr_flags
     */
    public void commitJoinInfo(String simbatsp_m_id,String simbatsp_mp_id,String simbatspe_windwards,String simbatspe_upwardly,
                               String simbatspr_flags,String mess,String simbatspe_s_id){
        // The seven strings go to the API in this method's parameter order, including mess and
        // simbatspe_s_id, which the doc comment above does not list.
        addSubscription(mApiService.commitJoinInfo(simbatsp_m_id,simbatsp_mp_id,simbatspe_windwards,simbatspe_upwardly,
                simbatspr_flags,mess,simbatspe_s_id), new DisposableObserver<BaseResponseBean<MarathonComminJoinResult>>() {
            @Override
            public void onNext(BaseResponseBean<MarathonComminJoinResult> marathonSetMealDetailBaseResponseBean) {
                if (marathonSetMealDetailBaseResponseBean.isSuccess()) {
                    mView.onCommitSuccess(marathonSetMealDetailBaseResponseBean.getResponseObj());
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
     * 选择套餐接口
     * @param simbatsp_m_id
     * @param simbatsp_mp_id
     */

    public void commitPackageInfo(String simbatsp_m_id,String simbatsp_mp_id,String totalPrice){

        // totalPrice is sent as a string, so formatting the amount is up to the caller. Success
        // carries no data beyond the onCommitPackageSuccess call.
        addSubscription(mApiService.commitPackageInfo(simbatsp_m_id, simbatsp_mp_id,totalPrice), new DisposableObserver<BaseResponseBean>() {
            @Override
            public void onNext(BaseResponseBean baseResponseBean) {
                if (baseResponseBean.isSuccess()){
                    mView.onCommitPackageSuccess();
                }else {
                    UIUtils.showToast(baseResponseBean.getMessage());
                    mView.onActionError();
                }
            }

            @Override
            public void onError(Throwable e) {
                UIUtils.showToast("哎呀，网络开小差了~");
                mView.onActionError();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 直接支付接口
     */

    public void generateOrder(String simbatsp_m_id, String simbatsp_mp_id) {
        // Sends the same insertMarathonOrder request as the order confirmation presenter, but
        // failures here show a toast and call onActionError instead of passing the message to the
        // view.
        addSubscription(mApiService.insertMarathonOrder(simbatsp_m_id, simbatsp_mp_id), new DisposableObserver<BaseResponseBean<MarathonGenerateOrder>>() {
            @Override
            public void onNext(BaseResponseBean<MarathonGenerateOrder> marathonGenerateOrderBaseResponseBean) {
                if (marathonGenerateOrderBaseResponseBean.isSuccess()) {
                    mView.onGenerateOrderSuccess(marathonGenerateOrderBaseResponseBean.getResponseObj());
                } else {
                    UIUtils.showToast(marathonGenerateOrderBaseResponseBean.getMessage());
                    mView.onActionError();
                }
            }

            @Override
            public void onError(Throwable e) {
                // In the transport-failure branch the view callback runs before the toast, the
                // opposite of the rejected-response branch. Both branches end in exactly one
                // onActionError call.
                mView.onActionError();
                UIUtils.showToast("哎呀，网络开小差了~");
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
