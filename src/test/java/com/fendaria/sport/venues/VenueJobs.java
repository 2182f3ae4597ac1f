package com.fendaria.sport.venues;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.fendaria.sport.AppDriver;
import com.fendaria.sport.ui.activity.MainActivity;
import com.fendaria.sport.utils.PreUtils;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;

import java.io.IOException;
import java.time.Duration;

/**
 * What the venue job tests share: a fresh backend stand-in per test with the device at the venues in
 * Jinan and the seeded user u1001 logged in, the way in from the start, and requests sent as the app
 * sends them. Waiting lets the clock run 100 ms a round.
 */
public abstract class VenueJobs {

    protected static AppDriver driver;

    @Before
    public void startAndLogIn() throws IOException {
        driver = new AppDriver().at(36.6653, 117.0235).waitStep(Duration.ofMillis(100)).logIn("u1001").keepLoginAnswer(true);
        PreUtils.putString("LONGITUDE_ID", "117.0235");
        PreUtils.putString("LATIYUDE_ID", "36.6653");
    }

    @After
    public void stop() {
        driver.stop();
    }

    /**
     * The way a user reaches a job from the start: the launcher screen, a tab of its bottom bar,
     * then an entry of that tab. Returns the screen the entry starts.
     */
    protected static Intent fromMain(int tab, int entry) {
        PreUtils.putBoolean("IS_FIRST_RUN", false);
        driver.allow();
        MainActivity main = driver.launchMain();
        driver.tap(main, tab);
        // Other tabs may hold views of the same id; the entry is the one on the shown tab.
        driver.waitUntil("the tab's entry", () -> AppDriver.find(main.getWindow().getDecorView(), entry) != null);
        driver.tap(AppDriver.find(main.getWindow().getDecorView(), entry));
        Intent next = shadowOf(main).getNextStartedActivity();
        if (next == null) throw new AssertionError("the entry started nothing; toast: " + AppDriver.toast());
        return next;
    }

    /** Sends a request to the backend as the app does (form fields, the user's token header). */
    protected static String post(String path, String... fields) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i + 1 < fields.length; i += 2) form.add(fields[i], fields[i + 1]);
        Request request = new Request.Builder().url(System.getProperty("sport.backend") + path)
                .header("token", PreUtils.getString("TOKEN", "")).post(form.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }
}
