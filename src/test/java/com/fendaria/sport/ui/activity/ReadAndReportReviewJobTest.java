/*
 * Extends VenueJobs, which supplies the driver and its backend. The test opens
 * VenuesDetailActivity for venue v1002, switches to its review tab and opens a review. From there
 * each next screen is launched by hand from the intent the previous one recorded, ending in
 * TipOffActivity. There, a report without a type is refused and one with a type is stored in the
 * backend's reports table.
 */
package com.fendaria.sport.ui.activity;

import static com.fendaria.sport.AppDriver.rowShowing;
import static com.fendaria.sport.AppDriver.shows;
import static com.fendaria.sport.AppDriver.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fendaria.sport.R;
import com.fendaria.sport.module.venuesDetail.VenuesDetailActivity;
import com.fendaria.sport.ui.activity.media.TipOffActivity;
import com.fendaria.sport.venues.VenueJobs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 15: read a venue's review with the venue's reply and report it. */
@RunWith(RobolectricTestRunner.class)
public class ReadAndReportReviewJobTest extends VenueJobs {

    @Test
    public void reviewIsReadAndReported() {
        VenuesDetailActivity venue = driver.launch(VenuesDetailActivity.class, new Intent().putExtra("venuesId", "v1002"));
        driver.waitUntil("the venue's reviews", () -> shows(venue, "场地很好，灯光也亮。"));
        // The reviews are the page of the 全部评论 tab, beside the description's.
        driver.tap("全部评论");
        RecyclerView reviews = venue.findViewById(R.id.rv_comment);
        // waitOnScreen hands back the review row once it shows on the reviews page, and that row
        // is what gets tapped.
        driver.tap(driver.waitOnScreen("the reviews' page", () -> rowShowing(reviews, "场地很好，灯光也亮。")));
        Intent open = shadowOf(venue).getNextStartedActivity();
        assertEquals(CommentActivity.class.getName(), open.getComponent().getClassName());

        // The recorded intent is launched as its own activity, so the review screen receives the
        // extras the venue page sent.
        CommentActivity review = driver.launch(CommentActivity.class, open);
        driver.waitUntil("review and reply", () -> shows(review, "场地很好，灯光也亮。") && shows(review, "欢迎再来！"));
        driver.tap(review, R.id.tv_complaint);
        Intent report = shadowOf(review).getNextStartedActivity();

        TipOffActivity tipOff = driver.launch(TipOffActivity.class, report);
        driver.tap(tipOff, R.id.tvTipOff);
        assertEquals("请选择一种举报类型", toast());
        // The refused submit stores nothing, so the reports table is still empty.
        assertEquals(0, driver.backend.table("reports").size());

        // The content checked below is the one stored for this type.
        driver.tap(tipOff, R.id.tvTipOffTypeFour);
        driver.tap(tipOff, R.id.tvTipOff);
        driver.waitUntil("report stored", () -> driver.backend.table("reports").size() == 1);
        assertEquals("广告骚扰", driver.backend.table("reports").get(0).getAsJsonObject().get("content").getAsString());
        // The thanks toast is awaited on its own, because it can come after the row is stored.
        driver.waitUntil("thanks", () -> toast().equals("提交成功，我们将尽快处理！"));
        assertTrue(tipOff.isFinishing());
    }
}
