/*
 * Requests one page of the user's collection list and passes either the result or an error text to
 * IMineCollectionView. The request is registered through the inherited addSubscription with an
 * RxJava observer. x and y go to the service unchanged, alongside the paging values.
 */
package com.fendaria.sport.ui.presenter;

import com.fendaria.sport.model.response.MineCollectionBean;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.view.IMineCollectionView;

import io.reactivex.observers.DisposableObserver;

public class MineCollectionPresenter extends BasePresenter<IMineCollectionView> {

    private static final String TAG = "MineCollectionPresenter";

    public MineCollectionPresenter(IMineCollectionView baseView) {
        super(baseView);
    }

    /**
     * 获取收藏列表（分页）
     */
    public void getCollectionLists(String userId, double x, double y,  int currentPage,
                                   int pageSize, boolean isProgress) {
        // isProgress only controls whether the indicator is shown. onComplete and onError call
        // onAfterLoading either way, so calls with isProgress false still reach it.
        if (isProgress)
        {
            mView.onBeforeLoading();
        }
        addSubscription(mApiService.getCollectionList(userId, x, y, currentPage, pageSize),
                new DisposableObserver<MineCollectionBean>() {
                    @Override
                    public void onComplete() {
                        // 隐藏正在加载对话框
                        mView.onAfterLoading();
                    }

                    @Override
                    public void onNext(MineCollectionBean mineCollectionBean) {
                        if (mineCollectionBean.isSuccess()) {
                            mView.onGetCollectionDatas(mineCollectionBean.getResponseObj());
                        } else {
                            // A false success flag reports the server message through the same
                            // onError callback that network failures use, with its fixed text.
                            mView.onError(mineCollectionBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 隐藏正在加载对话框
                        mView.onAfterLoading();
                        mView.onError("网络开小差了");
                    }
                });
    }
}
