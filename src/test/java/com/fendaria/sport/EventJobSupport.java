package com.fendaria.sport;

import android.Manifest;
import android.app.Activity;

import com.fendaria.sport.ui.activity.MainActivity;
import com.fendaria.sport.utils.PreUtils;

import java.io.IOException;

/**
 * The activity, sign-up and poll jobs' steps on the shared driver: the device in Jinan with location
 * and the camera allowed, past the first-run agreement; a login keeps the login answer too.
 */
public final class EventJobSupport extends AppDriver {

    public EventJobSupport() throws IOException {
        super(36.65, 117.12);
        allow(Manifest.permission.CAMERA);
        PreUtils.putBoolean("IS_FIRST_RUN", false);
    }

    /** Logs in a seeded user (as the login screen stores it, its answer too), with the token the stand-in issued. */
    @Override
    public EventJobSupport logIn(String userId, String token, String phone) {
        super.logIn(userId, token, phone);
        keepLoginAnswer(false);
        return this;
    }

    /** From the start: the Mine tab, then its row (once the profile shows it); returns the row's screen. */
    public <T extends Activity> T fromMine(MainActivity main, int row, Class<T> screen) {
        tap(main.findViewById(R.id.ll_tab_five));
        waitUntil("the Mine row", () -> main.findViewById(row).isShown());
        tap(main.findViewById(row));
        return follow(main, screen);
    }
}
