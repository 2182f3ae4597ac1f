package com.fendaria.sport.ui.activity.match;

import android.Manifest;
import android.widget.TextView;

import com.fendaria.sport.AppDriver;
import com.fendaria.sport.ui.activity.MainActivity;
import com.fendaria.sport.utils.PreUtils;

import java.io.IOException;
import java.time.Duration;

/**
 * The match jobs' steps on the shared driver: a user of a role logged in, and the ways in from the
 * start (the home page's match tile, the Mine tab's rows). A tap takes a second on the app's clock,
 * a user's pace (double-tap guards compare it).
 */
public class MatchFlow extends AppDriver {

    public MatchFlow() throws IOException {
        tapPace(Duration.ofSeconds(1));
    }

    /** Signs in a seeded user of this user type: the preferences the app reads and the session the stand-in keeps. */
    public MatchFlow logIn(String userId, String userType) {
        logIn(userId);
        PreUtils.putString("USER_TYPE", userType);
        keepLoginAnswer(true);
        backend.sessionToken = PreUtils.getString("TOKEN", "");
        return this;
    }

    /**
     * Starts the app as the launcher does: MainActivity, past the first-run agreement, with the
     * device in Jinan and the permissions the app asks for (location, storage, camera) granted.
     */
    public void openMain() {
        PreUtils.putBoolean("IS_FIRST_RUN", false);
        at(36.65, 117.12).allow(Manifest.permission.CAMERA);
        open(intent(MainActivity.class));
    }

    /** From the start, opens the Mine tab and taps its row with this id name. */
    public void mineRow(String rowId) {
        openMain();
        tapId("ll_tab_five");
        waitUntil("the Mine tab's user and counts", () -> find("点击登录") == null
                && !"--".equals(((TextView) byId("mine_current_integral")).getText().toString()));
        tapId(rowId);
    }

    /** From the start, taps the home page's match sign-up tile (the match list). */
    public void homeMatches() {
        openMain();
        waitId("match_sign_up");
        tapId("match_sign_up");
    }
}
