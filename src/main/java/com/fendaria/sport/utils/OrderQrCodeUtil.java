/*
 * Keeps an order's QR code image fresh by fetching a token for the order from the server, encoding
 * the prefix URL plus token into a square bitmap on an I/O thread, and handing the result to a
 * QrCodeCallBack on the main thread. Polling runs on an RxJava interval whose period follows the
 * refresh time the server returns. After each successful fetch the timer is restarted if that
 * refresh time differs from the running period. Every timer, request and encoding joins one static
 * CompositeDisposable, so stopGenerateQrcodeByAuto cancels all of them at once. The period fields
 * are static too, so every caller shares them.
 */
package com.fendaria.sport.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.Toast;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.fendaria.sport.api.ApiRetrofit;
import com.fendaria.sport.api.ApiService;
import com.fendaria.sport.model.response.BaseResponseBean;
import com.fendaria.sport.model.response.OrderQrBean;
import com.fendaria.sport.view.LoadingView;
import com.fendaria.sport.widget.view.TextUtil;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;

public class OrderQrCodeUtil {

    /**
     * Shared by every timer, request and encoding started here; clear() in
     * stopGenerateQrcodeByAuto disposes them all together, whichever order or caller started them.
     */
    private static CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Period in seconds of the running timer, or 0 after a stop; generateQrCode compares the
     * server's refresh time with it to decide whether to restart polling.
     */
    private static int flushTimeReal;
    /**
     * Last period given to generateQrcodeByAuto; stopGenerateQrcodeByAuto leaves it alone, so the
     * network-error path can restart polling at it.
     */
    private static int flushTimeLast;
    /**
     * Obtained once when the class loads and reused for every request.
     */
    protected static ApiService mApiService = ApiRetrofit.getInstance().getApiService();

    /**
     * Fetches at once. A success then starts the timer at the server's refresh period (see
     * generateQrCode), until stopGenerateQrcodeByAuto. An empty order number only shows a toast,
     * and no callback fires.
     */
    public static void generateQrcodeBySelf(final Context context, final String orderNo,
                                            final QrCodeCallBack qrCodeCallBack, final LoadingView loadingView) {
        if (TextUtil.isEmpty(orderNo)) {
            Toast.makeText(context, "订单号不能为空！", Toast.LENGTH_SHORT).show();
            return;
        }
        // Returns at once; the bitmap or the failure reaches the callback later on the main
        // thread.
        getOrderQrcode(context, orderNo, qrCodeCallBack);
    }

    /**
     * Does not dispose a timer that is already running, so the callers in this class run
     * stopGenerateQrcodeByAuto first. The first tick comes after one full period, e.g. time 30
     * fetches at 30 s, 60 s, 90 s.
     */
    public static void generateQrcodeByAuto(final Context context, final String orderNo,
                                            final QrCodeCallBack qrCodeCallBack, int time) {
        flushTimeReal = time;
        flushTimeLast = time;
        // Ticks are moved to the main thread before getOrderQrcode runs, and that method switches
        // the request itself to an I/O thread.
        Disposable disposable = Observable.interval(time, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        getOrderQrcode(context, orderNo, qrCodeCallBack);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        qrCodeCallBack.onGenerateFailed();
                    }
                });
        compositeDisposable.add(disposable);
    }

    /**
     * Fetches on the first tick at once, then every flushTimeReal seconds. The period is read when
     * this is called, so it is whatever the last generateQrcodeByAuto set, or 0 after a stop.
     * Without observeOn, ticks arrive on RxJava's default interval scheduler rather than the main
     * thread.
     */
    public static void generateQrcodeByAutoImmediatelay(final Context context, final String orderNo,
                                                        final QrCodeCallBack qrCodeCallBack) {
        Disposable disposable = Observable.interval(0, flushTimeReal, TimeUnit.SECONDS)
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        getOrderQrcode(context, orderNo, qrCodeCallBack);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        qrCodeCallBack.onGenerateFailed();
                    }
                });
        compositeDisposable.add(disposable);
    }

    /**
     * Same as the immediate variant except that the first fetch waits one full flushTimeReal
     * period.
     */
    public static void generateQrcodeByAutoDelay(final Context context, final String orderNo,
                                                 final QrCodeCallBack qrCodeCallBack) {
        Disposable disposable = Observable.interval(flushTimeReal, TimeUnit.SECONDS)
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        getOrderQrcode(context, orderNo, qrCodeCallBack);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        qrCodeCallBack.onGenerateFailed();
                    }
                });
        compositeDisposable.add(disposable);
    }



    /**
     * clear() disposes the members but keeps the container usable, so later add calls still track
     * new work; dispose() would make every later add dispose at once. Zeroing flushTimeReal makes
     * the next successful fetch start a timer, since any server period then differs from 0.
     */
    public static void stopGenerateQrcodeByAuto() {
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
        flushTimeReal = 0;
    }


    private static void getOrderQrcode(final Context context, final String orderNo, final QrCodeCallBack qrCodeCallBack) {
        // A one-element array lets the doFinally action reach the disposable, which only exists
        // after subscribe returns. The null check covers a request that ends before the assignment
        // below.
        final Disposable[] requestHolder = new Disposable[1];
        Disposable disposable = mApiService.getOrderQrCode(orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (requestHolder[0] != null) {
                            compositeDisposable.delete(requestHolder[0]);
                        }
                    }
                })
                .subscribe(new Consumer<BaseResponseBean<OrderQrBean>>() {
                               @Override
                               public void accept(BaseResponseBean<OrderQrBean> orderQrBean) throws Exception {
                                   // On success the QR content is beforeUrl followed by
                                   // orderToken, drawn at 187 dp converted to pixels. The server's
                                   // refresh time is passed on so generateQrCode can retune the
                                   // timer. A non-success response only reports failure and leaves
                                   // the timer running.
                                   if (orderQrBean.isSuccess()) {
                                       generateQrCode(orderQrBean.getResponseObj().getBeforeUrl() + orderQrBean.getResponseObj().getOrderToken(),
                                               QMUIDisplayHelper.dp2px(context, 187),
                                               qrCodeCallBack, context, orderQrBean.getResponseObj().getFrushTime(), orderNo);
                                   } else {
                                       qrCodeCallBack.onGenerateFailed();
                                   }
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Both connection errors get the same retry toast; any other
                                // throwable gets the general one.
                                if (throwable instanceof UnknownHostException) {
                                    UIUtils.showToast("网络连接有问题，请稍后重试");
                                } else if (throwable instanceof ConnectException) {
                                    UIUtils.showToast("网络连接有问题，请稍后重试");
                                } else {
                                    UIUtils.showToast("网络开小差了");
                                }
                                // Clearing disposes this request, the timer and any other pending
                                // work. Polling then restarts at flushTimeLast if one was set,
                                // so the next attempt comes one full period later.
                                qrCodeCallBack.onGenerateFailed();
                                stopGenerateQrcodeByAuto();
                                if (flushTimeLast > 0) {
                                    generateQrcodeByAuto(context, orderNo, qrCodeCallBack, flushTimeLast);
                                }
                            }
                        });
        requestHolder[0] = disposable;
        compositeDisposable.add(disposable);
    }

    /**
     * Runs after each successful fetch. It encodes off the main thread, then keeps the polling
     * period in step with flushTime before notifying the callback.
     */
    private static void generateQrCode(final String qrContent, final int qrSize, final QrCodeCallBack qrCodeCallBack,
                                       final Context context, final int flushTime, final String orderNo) {
        final Disposable[] qrHolder = new Disposable[1];
        Disposable qrDisposable = Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                // RxJava 2 emitters reject null, so a null from the encoder goes to the error
                // consumer instead of onNext.
                emitter.onNext(QRCodeEncoder.syncEncodeQRCode(qrContent, qrSize));
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (qrHolder[0] != null) {
                            compositeDisposable.delete(qrHolder[0]);
                        }
                    }
                })
                .subscribe(new Consumer<Bitmap>() {
                               @Override
                               public void accept(Bitmap bitmap) throws Exception {
                                   // Example: a timer running at 30 s and a server value of 60
                                   // stop all work and restart at 60, with the next fetch 60 s
                                   // later; a value of 30 leaves it alone. After
                                   // generateQrcodeBySelf, flushTimeReal is 0, so this is where
                                   // polling first starts. The stop disposes this very subscriber,
                                   // but the success callback below still runs because it is in
                                   // the same method call.
                                   if (flushTime != flushTimeReal) {
                                       stopGenerateQrcodeByAuto();
                                       generateQrcodeByAuto(context, orderNo, qrCodeCallBack, flushTime);
                                   }
                                   qrCodeCallBack.onGenerateSuccess(bitmap);
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // The period is retuned even when encoding fails, since the
                                // server's refresh time was still received.
                                if (flushTime != flushTimeReal) {
                                    stopGenerateQrcodeByAuto();
                                    generateQrcodeByAuto(context, orderNo, qrCodeCallBack, flushTime);
                                }
                                qrCodeCallBack.onGenerateFailed();
                            }
                        });
        qrHolder[0] = qrDisposable;
        compositeDisposable.add(qrDisposable);
    }


    /**
     * Results from getOrderQrcode and generateQrCode are delivered on the Android main thread.
     */
    public interface QrCodeCallBack {
        public void onGenerateSuccess(Bitmap bitmap);

        public void onGenerateFailed();
    }
}
