/*
 * Presenter for the activity-publishing screen. It sends a new activity's fields, loads a filtered
 * venue list and loads sport categories; each is one request handed to addSubscription with an
 * observer that routes the server reply to IReleaseActivityView or to a toast. The three calls
 * share no state and can run in any order. Each reply is split on isSuccess(): a successful one
 * goes to a view callback, while server messages and transport errors go to onError or a toast.
 */
package com.fendaria.sport.ui.presenter;

import com.fendaria.sport.api.ApiRetrofitSecond;
import com.fendaria.sport.api.ApiServiceSecond;
import com.fendaria.sport.model.response.ReleaseActivityBean;
import com.fendaria.sport.model.response.VenuesShaixuanBean;
import com.fendaria.sport.model.response.VenuesTypeBean;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.IReleaseActivityView;

import io.reactivex.observers.DisposableObserver;

/**
 * Extends BasePresenter, which supplies the mView, mApiService and addSubscription used by every
 * method here.
 */
public class ReleaseActivityPresenter extends BasePresenter<IReleaseActivityView> {
    protected ApiServiceSecond mApiServiceSecond = ApiRetrofitSecond.getInstance().getApiService();



    public ReleaseActivityPresenter(IReleaseActivityView view) {
        super(view);
    }

    //发布活动
    public void releaseActivity(String title, String sport_type, String stadium_id, String time_start, String time_end, String max_num, String price_num,
                                String contact, String phone, String info, String logo, String location, String wx) {
        // All thirteen arguments are forwarded unchanged, in the order the releaseActivity API
        // takes them; none is checked or trimmed here.
        addSubscription(mApiService.releaseActivity(title,   sport_type, stadium_id, time_start, time_end,
                max_num, price_num, contact, phone, info, logo, location,wx), new DisposableObserver<ReleaseActivityBean>() {
            @Override
            public void onNext(ReleaseActivityBean releaseActivityBean) {
                if(releaseActivityBean.isSuccess()){
                    mView.onError(releaseActivityBean.getMessage());
                    mView.onReleaseActivitySuccess(releaseActivityBean);
                }else{
                    // A rejected release reaches the view only as the server's message;
                    // onReleaseActivitySuccess is not called.
                    mView.onError(releaseActivityBean.getMessage());
                }

            }
            @Override
            public void onError(Throwable e) {
                // Any error from the request stream is replaced by a fixed network-error text, so
                // the view cannot tell one cause from another.
                mView.onError("网络开小差了");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Filter, location and paging arguments are forwarded unchanged to getVenueList; longitude and
     * latitude are the only numeric ones, passed as doubles.
     */
    public void getVenuesList(String page_sport_id,String city,String areaname,String s_category_id, String s_soft_id, double s_longitude, double s_latitude, String keyword,String limit,String field, String page) {
        addSubscription(mApiService.getVenueList(page_sport_id,city,areaname, s_category_id, s_soft_id, s_longitude, s_latitude, keyword, limit, field, page),
                new DisposableObserver<VenuesShaixuanBean>() {
                    @Override
                    public void onError(Throwable e) {
                        mView.onError("网络开小差了");
                    }

                    @Override
                    public void onNext(VenuesShaixuanBean response) {
                        // Exceptions thrown by isSuccess() or by the view callback are only
                        // printed and do not leave onNext. A reply with isSuccess() false is
                        // dropped with no callback and no message.
                        try {
                            if (response.isSuccess()) {
                                mView.onGetVenuesListSuccess(response.getResponseObj());
                            }
                        } catch (Exception e){
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //获取分类
    public void getCategoryList(){
        // Both server rejections and transport errors are shown as toasts through UIUtils rather
        // than through the view, so the view learns of a failure only by never receiving
        // onGetCategoryListSuccess.
        addSubscription(mApiService.getSportTypeList(), new DisposableObserver<VenuesTypeBean.CategorydataBean>() {
            @Override
            public void onError(Throwable e) {
                UIUtils.showToast("网络开小差了");
            }

            @Override
            public void onNext(VenuesTypeBean.CategorydataBean loginResponseBean) {
                if(loginResponseBean.isSuccess()){
                    mView.onGetCategoryListSuccess(loginResponseBean.getResponseObj());
                }else{
                    UIUtils.showToast(loginResponseBean.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
