/*
 * Runs one Robolectric test on a real activity with a callback that records each outcome as a
 * string. The test then checks what a single web-page share call recorded.
 */
package com.cyvirel.socialhelper;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.cyvirel.socialhelper.callback.SocialShareCallback;
import com.cyvirel.socialhelper.entities.WXShareEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Sharing a page to WeChat where WeChat is not installed ends in the app's own message. */
@RunWith(RobolectricTestRunner.class)
public class SocialHelperTest {

    @Test
    public void shareWithoutWeChatTellsUserToInstallIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> results = new ArrayList<>();
        SocialShareCallback callback = new SocialShareCallback() {
            @Override
            public void shareSuccess(int actionCode) {
                // A fixed word, so that a success can be told apart from any error message in the
                // list.
                results.add("success");
            }

            @Override
            public void socialError(String errorMsg) {
                results.add(errorMsg);
            }
        };

        new SocialHelper("app-id").shareWX(activity,
                WXShareEntity.createWebPageInfo(true, "http://example.invalid/page", 0, "title", "summary"), callback);

        // Exactly one entry means the error came alone, with no success and no second report.
        assertEquals(1, results.size());
        assertEquals(SocialHelper.WX_NOT_INSTALLED, results.get(0));
    }
}
