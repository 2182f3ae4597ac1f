/*
 * Checks the booking grid's rules on VenueBookActivity, launched directly with extras from
 * book(day). The first test creates an unpaid order through the backend before the screen opens.
 * Opening the screen then prompts about that order, tapping the held slot is refused, and
 * confirming the prompt starts My orders. The second test taps five free slots and expects the
 * fifth to be refused.
 */
package com.fendaria.sport.ui.activity.venues.venueBook;

import static com.fendaria.sport.AppDriver.find;
import static com.fendaria.sport.AppDriver.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fendaria.sport.R;
import com.fendaria.sport.ui.activity.mine.MineOrdersActivity;
import com.fendaria.sport.venues.VenueJobs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

/** The booking grid's rules: a booked slot can't be taken, at most four slots, an unpaid booking is recalled. */
@RunWith(RobolectricTestRunner.class)
public class BookingChecksTest extends VenueJobs {

    /**
     * Extras for the badminton field type ft2 of v1003 with 7 bookable days. datepos is the day
     * index, and the first test pairs 3 with a slot dated three days from today.
     */
    private static Intent book(int day) {
        return new Intent().putExtra("venuesname", "济南历城羽毛球馆").putExtra("venuesId", "v1003").putExtra("sportId", "5")
                .putExtra("field_type_id", "ft2").putExtra("datepos", day).putExtra("canReservedDayNum", 7);
    }

    @Test
    public void bookedSlotIsRefusedAndUnpaidBookingIsRecalled() throws Exception {
        // Field 1 at 09:00 three days ahead is held by the user's unpaid order.
        String date = LocalDate.now().plusDays(3).toString();
        // Creates the unpaid order for field f21, 09:00-10:00, on that date, before the screen is
        // launched.
        post("/sports/sptAppOrderCfg/insertSptOrder", "venue_id", "v1003", "sptOrderDetl",
                "[{\"venue_id\":\"v1003\",\"field_id\":\"f21\",\"date\":\"" + date + "\",\"time_range\":\"09:00-10:00\",\"sport_type_id\":\"5\"}]");

        VenueBookActivity screen = driver.launch(VenueBookActivity.class, book(3));
        driver.waitUntil("the unpaid booking prompt", () -> shows(screen, "您还有未支付的预订订单"));
        RecyclerView grid = screen.findViewById(R.id.content_right_detail);
        driver.pass(600);
        // The first row's item_venue_right1 is the held slot and must be shown.
        View taken = grid.getChildAt(0).findViewById(R.id.item_venue_right1);
        assertEquals(View.VISIBLE, taken.getVisibility());
        driver.tap(taken);
        // ShadowToast gives the text of the last toast, the refusal of the taken slot.
        assertEquals("场次已被预订，请选择其他场次", ShadowToast.getTextOfLatestToast().toString());

        driver.tap(find(R.id.tv_confirm));
        Intent orders = shadowOf(screen).getNextStartedActivity();
        assertEquals(MineOrdersActivity.class.getName(), orders.getComponent().getClassName());
        // Confirming the prompt opens My orders with tab_flag "1".
        assertEquals("1", orders.getStringExtra("tab_flag"));
    }

    @Test
    public void atMostFourSlots() {
        VenueBookActivity screen = driver.launch(VenueBookActivity.class, book(4));
        RecyclerView grid = screen.findViewById(R.id.content_right_detail);
        driver.waitUntil("slot grid", () -> grid.getChildCount() > 4);
        driver.pass(600);
        // Five slot taps 100 ms apart, one more than the limit of four.
        for (int i = 0; i < 5; i++) {
            driver.tap(grid.getChildAt(i).findViewById(R.id.item_venue_right0));
            driver.pass(100);
        }
        // The fifth tap must raise the limit toast.
        assertEquals("最多只能选4个", ShadowToast.getTextOfLatestToast().toString());
        assertNotNull(screen);
    }
}
