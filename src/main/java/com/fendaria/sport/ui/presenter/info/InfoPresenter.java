/*
 * Feeds a news list screen through an IInfoView: getInfoTabListData loads the category tabs, and
 * getInfoListData loads one page of articles for a category. Both register an observer with
 * addSubscription. The boolean given to onFailed and onError is true for the tab request and false
 * for the article list, so the view can tell the two sources apart.
 */
package com.fendaria.sport.ui.presenter.info;

import com.fendaria.sport.model.entity.CategoryBean;
import com.fendaria.sport.model.entity.InfoListBean;
import com.fendaria.sport.model.response.BaseResponseBean;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.info.IInfoView;

import io.reactivex.observers.DisposableObserver;

import java.util.HashMap;
import java.util.List;

public class InfoPresenter extends BasePresenter <IInfoView>{
    public InfoPresenter(IInfoView mView) {
        super(mView);
    }

    public void getInfoTabListData() {
        DisposableObserver <BaseResponseBean<List<CategoryBean>>> observer = new DisposableObserver <BaseResponseBean<List<CategoryBean>>>() {
            @Override
            public void onNext(BaseResponseBean<List<CategoryBean>> baseResponseBean) {
                if (baseResponseBean.isSuccess()) {
                    mView.onGetInfoTabListSuccess(baseResponseBean.getResponseObj());
                } else {
                    UIUtils.showToast(baseResponseBean.getMessage());
                    mView.onFailed(true);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(true);
            }

            @Override
            public void onComplete() {

            }
        };

        addSubscription(mApiService.getInfoTabListData(), observer);
    }

    public void getInfoListData(int page, String platformId, String infoType, String classifyId) {
        HashMap <String,Object> params = new HashMap <>();

        params.put("page",page);
        // limit is fixed at 15. infoType is sent under the key belongArea, so the request key does
        // not follow the parameter's name.
        params.put("limit", 15);
        params.put("classifyId",classifyId);
        params.put("platformId",platformId);
        params.put("belongArea",infoType);

        DisposableObserver <BaseResponseBean<List<InfoListBean>>> observer = new DisposableObserver <BaseResponseBean<List<InfoListBean>>>() {
            @Override
            public void onNext(BaseResponseBean<List<InfoListBean>> baseResponseBean) {
                if (baseResponseBean.isSuccess()) {
                    mView.onGetInfoListSuccess(baseResponseBean.getResponseObj(),baseResponseBean.getCount());
                } else {
                    // page is captured by the observer. On page 1 a failure goes to the view as
                    // onFailed(false), while on page 2 and later only the server message is
                    // toasted. For example, a failed page 3 gives the view no callback.
                    if (page == 1) {
                        mView.onFailed(false);
                    }else {
                        UIUtils.showToast(baseResponseBean.getMessage());
                    }

                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors follow the same split: page 1 calls onError(false), and later pages toast
                // e.getMessage().
                if (page == 1) {
                    mView.onError(false);
                }else {
                    UIUtils.showToast(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        };


        addSubscription(mApiService.getInfoListData(params), observer);
    }
}
