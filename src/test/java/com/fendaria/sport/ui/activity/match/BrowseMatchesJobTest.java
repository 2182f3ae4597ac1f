/*
 * Opens the match list from the home page's tile and checks that the basketball matches are listed
 * first. It then switches to the badminton tab and opens a match, whose detail screen must receive
 * match_id 101 and show its venue.
 */
package com.fendaria.sport.ui.activity.match;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 27: browse matches by sport, from the home page's "match sign-up" tile to a match's detail. */
@RunWith(RobolectricTestRunner.class)
public class BrowseMatchesJobTest {

    private MatchFlow flow;

    @Before
    public void start() throws Exception {
        flow = new MatchFlow();
    }

    @After
    public void stop() {
        flow.stop();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sportTabsListTheirMatchesAndOpenOne() throws Exception {
        // homeMatches starts MainActivity past the first-run agreement and then taps the match
        // sign-up tile.
        flow.homeMatches();
        flow.waitScreen(MatchActivity.class);
        flow.waitText("山东省全民健身篮球联赛");
        flow.waitText("青岛国信杯篮球赛");

        flow.tap("羽毛球");
        flow.waitText("济南市羽毛球公开赛");
        flow.tap("济南市羽毛球公开赛");

        flow.waitScreen(MatchListDetailActivity.class);
        // The detail screen gets the id as a string extra named match_id.
        assertEquals("101", flow.top().getIntent().getStringExtra("match_id"));
        flow.waitText("济南历城羽毛球馆");
    }
}
