/*
 * Checks two BasePresenter rules. Results passed through addSubscription reach the observer on the
 * main looper's thread. detachView disposes pending subscriptions and clears mView. Recorder keeps
 * each value and the thread it arrived on.
 */
package com.fendaria.sport.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Every screen's requests: results reach the view on the main thread, and nothing arrives after the view detached. */
@RunWith(RobolectricTestRunner.class)
public class BasePresenterTest {

    /**
     * Keeps onNext values and the delivering thread; errors and completion are ignored, so a
     * failing source shows up as an empty list.
     */
    private static class Recorder extends DisposableObserver<String> {
        final List<String> values = new ArrayList<>();
        Thread thread;

        @Override
        public void onNext(String value) {
            thread = Thread.currentThread();
            values.add(value);
        }

        @Override
        public void onError(Throwable e) {
        }

        @Override
        public void onComplete() {
        }
    }

    @Test
    public void resultIsDeliveredOnMainThread() throws InterruptedException {
        BasePresenter<Object> presenter = new BasePresenter<>(new Object());
        Recorder recorder = new Recorder();
        presenter.addSubscription(Observable.just("done"), recorder);
        // Delivery may be posted to the main looper from another thread, so the loop alternates 10
        // ms sleeps with idling the Robolectric main looper until a value lands or 5 seconds pass.
        long deadline = System.currentTimeMillis() + 5_000;
        while (recorder.values.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, recorder.values.size());
        // assertSame proves the value was handed over on the main thread itself.
        assertSame(Looper.getMainLooper().getThread(), recorder.thread);
    }

    @Test
    public void detachViewStopsDeliveryAndDropsView() throws InterruptedException {
        BasePresenter<Object> presenter = new BasePresenter<>(new Object());
        PublishSubject<String> pending = PublishSubject.create();
        Recorder recorder = new Recorder();
        presenter.addSubscription(pending, recorder);

        // Detaching comes before the subject emits, so "late" must be dropped; the sleep and idle
        // give any posted delivery time to arrive before the asserts.
        presenter.detachView();
        pending.onNext("late");
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(recorder.isDisposed());
        assertTrue(recorder.values.isEmpty());
        assertNull(presenter.mView);
    }
}
