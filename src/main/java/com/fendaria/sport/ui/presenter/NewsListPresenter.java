/*
 * Fetches the content of one news channel for an INewsListView through mApiService.getTest,
 * sending the channel id, lastTime and the current time in seconds. A response counts as
 * successful by its message text rather than by a status flag.
 */
package com.fendaria.sport.ui.presenter;

import com.fendaria.sport.model.response.ChannelBean;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.view.INewsListView;
import com.socks.library.KLog;

import io.reactivex.observers.DisposableObserver;

public class NewsListPresenter extends BasePresenter<INewsListView> {



    public NewsListPresenter(INewsListView view) {
        super(view);
    }
    /**
     * Sent with every request alongside the current time; nothing in this class changes it.
     */
    private long lastTime;

    public void getChannelData(String channelId){
        // Dividing currentTimeMillis() by 1000 truncates to whole seconds, e.g. 5,250 ms becomes
        // 5.
        addSubscription(mApiService.getTest(channelId,lastTime,System.currentTimeMillis()/1000), new DisposableObserver<ChannelBean>() {

            @Override
            public void onNext(ChannelBean bean) {
                try {
                    // The comparison ignores case, so "Success" and "SUCCESS" both pass. A null
                    // message throws inside the try, is only printed, and leaves the view without
                    // any callback.
                    if ("success".equals(bean.getMessage().toLowerCase())) {
                        mView.onGetChannelDataSuccess(bean);
                    } else {
                        mView.onError();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                KLog.e(e.getLocalizedMessage());
                mView.onError();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
