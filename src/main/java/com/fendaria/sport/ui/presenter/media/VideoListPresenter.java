/*
 * Loads short-video categories and paged video lists from mApiService and passes the results to
 * the attached IVideoListView. Each request is registered with addSubscription, and its observer
 * sends the payload to the view on a successful response or turns a rejection or a transport error
 * into a toast and/or an onError callback. The flag passed to onError tells the requests apart:
 * true for the category request, false for the list request.
 */
package com.fendaria.sport.ui.presenter.media;

import com.fendaria.sport.model.response.BaseResponseBean;
import com.fendaria.sport.model.response.VideoBean;
import com.fendaria.sport.model.response.VideoCategoryBean;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.IVideoListView;

import io.reactivex.observers.DisposableObserver;

import java.util.List;

/**
 * Description: 小视频
 */
public class VideoListPresenter extends BasePresenter<IVideoListView> {

    public VideoListPresenter(IVideoListView view) {
        super(view);
    }
    /**
     * 视频分类列表
     */
    public void getVideoCategoryList(){
        // A rejected response shows the server message and then calls onError(true), the same call
        // a network failure produces, so the view sees both cases alike.
        addSubscription(mApiService.getVideoCategoryList(), new DisposableObserver<BaseResponseBean<List<VideoCategoryBean>>>() {
            @Override
            public void onNext(BaseResponseBean<List<VideoCategoryBean>> responseBean) {
                if (responseBean.isSuccess()){
                    mView.onGetVideoCategorySuccess(responseBean.getResponseObj());
                }else {
                    UIUtils.showToast(responseBean.getMessage());
                    mView.onError(true);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(true);

            }

            @Override
            public void onComplete() {

            }
        });
    }



    /**
     * 视频列表
     */
    public void getVideoList(String categoryId, String keyWord, int page, final int pageSize){
        // pageSize is only forwarded to the request, and the count from a successful response is
        // handed to the view together with the items.
        addSubscription(mApiService.getVideoList(categoryId, keyWord, page, pageSize), new DisposableObserver<BaseResponseBean<List<VideoBean>>>() {
            @Override
            public void onNext(BaseResponseBean<List<VideoBean>> responseBean) {
                if (responseBean.isSuccess()){
                    mView.onGetVideoListSuccess(responseBean.getResponseObj(), responseBean.getCount());
                }else {
                    UIUtils.showToast(responseBean.getMessage());
                    // Only a failed first page reaches the view as an error; for page 2 and later
                    // a rejection shows just the toast, and the view gets no callback.
                    if (page == 1) {
                        mView.onError(false);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Network failures follow the same page split: page 1 goes to onError(false), and
                // later pages only get a generic toast.
                if (page == 1) {
                    mView.onError(false);
                } else {
                    UIUtils.showToast("获取数据失败！");
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }


}
