package com.fendaria.sport.ui.activity;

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
        VenuesDetailActivity venue = launch(VenuesDetailActivity.class, new Intent().putExtra("venuesId", "v1002"));
        waitFor("the venue's reviews", () -> shows(venue, "场地很好，灯光也亮。"));
        RecyclerView reviews = venue.findViewById(R.id.rv_comment);
        tap(rowShowing(reviews, "场地很好，灯光也亮。"));
        Intent open = shadowOf(venue).getNextStartedActivity();
        assertEquals(CommentActivity.class.getName(), open.getComponent().getClassName());

        CommentActivity review = launch(CommentActivity.class, open);
        waitFor("review and reply", () -> shows(review, "场地很好，灯光也亮。") && shows(review, "欢迎再来！"));
        tap(review, R.id.tv_complaint);
        Intent report = shadowOf(review).getNextStartedActivity();

        TipOffActivity tipOff = launch(TipOffActivity.class, report);
        tap(tipOff, R.id.tvTipOff);
        assertEquals("请选择一种举报类型", toast());
        assertEquals(0, backend.table("reports").size());

        tap(tipOff, R.id.tvTipOffTypeFour);
        tap(tipOff, R.id.tvTipOff);
        waitFor("report stored", () -> backend.table("reports").size() == 1);
        assertEquals("广告骚扰", backend.table("reports").get(0).getAsJsonObject().get("content").getAsString());
        waitFor("thanks", () -> toast().equals("提交成功，我们将尽快处理！"));
        assertTrue(tipOff.isFinishing());
    }
}
