/*
 * Checks that the send-code label counts down and refuses clicks, then offers a resend once the
 * count ends. Robolectric's main looper is advanced by hand, so the timer's ticks run only when
 * the test idles it.
 */
package com.fendaria.sport.login.smssdk_mob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 4 (log in with an SMS code): the "send code" label counts down, blocks clicks, then offers a resend. */
@RunWith(RobolectricTestRunner.class)
public class CountDownTimerUtilsTest {

    @Test
    public void sendCodeLabelCountsDownThenAllowsResend() {
        TextView label = new TextView(RuntimeEnvironment.getApplication());
        // Counts down 60 seconds in ticks of one second.
        new CountDownTimerUtils(label, 60_000, 1_000).start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1_500));
        // After 1.5 s the label shows a value from 50 to 59 seconds; the pattern accepts any of
        // them, so tick timing need not be exact.
        assertTrue(label.getText().toString().matches("5\\ds"));
        assertFalse(label.isClickable());

        // 61.5 s have now passed in all, past the 60 s total, so the finish state applies.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("重新获取", label.getText().toString());
        assertTrue(label.isClickable());
    }
}
