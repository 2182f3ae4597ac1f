package com.fendaria.sport.ui.base;

import com.fendaria.sport.api.ApiRetrofit;
import com.fendaria.sport.api.ApiService;
import com.fendaria.sport.api.MarathonApiService;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Base of every presenter: holds the view and the backend services, and runs requests so that
 * results reach the view on the main thread until the view detaches.
 */
public class BasePresenter<V> {

    protected V mView;
    protected ApiService mApiService;
    protected MarathonApiService mMarathonApiService;
    private CompositeDisposable mCompositeDisposable;

    public BasePresenter(V view) {
        mView = view;
        mApiService = ApiRetrofit.getInstance().getApiService();
        mMarathonApiService = ApiRetrofit.getInstance().getMarathonApiService();
    }

    /**
     * Runs the request on the io scheduler and delivers to the observer on the main thread. The
     * observer is kept, so detachView cancels requests still in flight.
     */
    public void addSubscription(Observable observable, DisposableObserver observer) {
        if (mCompositeDisposable == null || mCompositeDisposable.isDisposed()) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(observer);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Cancels every running request and drops the view; nothing is delivered afterwards.
     */
    public void detachView() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
            mCompositeDisposable = null;
        }
        mView = null;
    }
}
