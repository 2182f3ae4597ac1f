/*
 * Follows a logged-in user from the Mine tab through their sign-ups and their orders, cancelling a
 * free sign-up and refunding a paid order. Each step is checked both on screen and in the
 * backend's synJoins and orders rows. Rows are read straight from the adapters
 * (MineSignUpManagerAdapter, OrderAdapter) rather than from views, so rows that are not laid out
 * still count. The orders screen has one list per state tab, so listWith searches the whole view
 * tree for the OrderAdapter list that holds the order number, and indexOf gives the position
 * passed to that adapter's click listener.
 */
package com.fendaria.sport.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendaria.sport.EventJobSupport;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.MineOrdersBean;
import com.fendaria.sport.model.response.MineSignUpManagerBean;
import com.fendaria.sport.ui.activity.mine.MineHuodongOrderDetailActivity;
import com.fendaria.sport.ui.activity.mine.MineOrdersActivity;
import com.fendaria.sport.ui.adapter.MineSignUpManagerAdapter;
import com.fendaria.sport.ui.adapter.OrderAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Job 48: from the start, Mine → 我的报名: my event sign-ups; cancel a free one. Mine → 我的订单:
 * the paid sign-up's order, refunded before its event.
 */
@RunWith(RobolectricTestRunner.class)
public class MySignUpsJobTest {

    private EventJobSupport app;

    @Before
    public void setUp() throws Exception {
        app = new EventJobSupport();
        app.logIn("u1002", "token-u1002", "13800000002");
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        app.stop();
    }

    @Test
    public void cancelAFreeSignUpAndRefundAPaidOne() {
        MainActivity main = app.launchMain();
        SignUpActivity signUps = app.fromMine(main, R.id.rl_sign_up, SignUpActivity.class);
        RecyclerView list = signUps.findViewById(R.id.rv_sign_up);
        // Compares adapter data rather than visible rows, so all three titles are checked in list
        // order even if some are off screen.
        app.waitUntil("my sign-ups", () -> titles(list).size() == 3);
        assertEquals(Arrays.asList("济南秋季越野跑", "泉城冬季长跑节", "2027泉城新年健步走"), titles(list));

        // Row 2 may not be bound yet, so the list is scrolled to it and its holder is awaited
        // before right_layout inside it is tapped.
        list.scrollToPosition(2);
        app.waitUntil("the third row", () -> list.findViewHolderForAdapterPosition(2) != null);
        app.tap(list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.right_layout));
        SignUpDetailActivity detail = app.follow(signUps, SignUpDetailActivity.class);
        TextView state = detail.findViewById(R.id.tv_join_state);
        // The detail loads after the screen opens, so its state text is awaited before the fee is
        // read; the fee must be zero for the free sign-up.
        app.waitUntil("the sign-up", () -> "待核验".contentEquals(state.getText()));
        assertEquals("¥0.00", ((TextView) detail.findViewById(R.id.tv_pay_amount)).getText().toString());
        app.tap(detail.findViewById(R.id.tv_cancel_sign_up));
        app.tap(EventJobSupport.viewWithText("确定"));
        app.waitToast("取消报名成功");
        // The cancel is also checked in the backend: join j405 must now hold state A3.
        assertEquals("A3", app.row("synJoins", "join_id", "j405").get("join_state").getAsString());

        MineOrdersActivity orders = app.fromMine(main, R.id.mine_myorder, MineOrdersActivity.class);
        String orderNo = "HD2026120500001";
        // Waits until any order list under the decor view holds the order, since each tab's list
        // fills on its own.
        app.waitUntil("the activity order in my orders", () -> listWith(orders.getWindow().getDecorView(), orderNo) != null);
        RecyclerView orderList = listWith(orders.getWindow().getDecorView(), orderNo);
        OrderAdapter rows = (OrderAdapter) orderList.getAdapter();
        // Opens the row through the adapter's own click listener at the order's index, passing
        // null for the view, instead of tapping a laid-out row.
        rows.getOnItemClickListener().onItemClick(rows, null, indexOf(orderList, orderNo));
        MineHuodongOrderDetailActivity order = app.follow(orders, MineHuodongOrderDetailActivity.class);
        // The refund button shows only once the paid order has loaded, so its visibility is the
        // signal to go on.
        app.waitUntil("the paid order", () -> order.findViewById(R.id.refund_button).isShown());
        assertEquals("泉城冬季长跑节", ((TextView) order.findViewById(R.id.tv_match_name)).getText().toString());
        app.tap(order.findViewById(R.id.refund_button));
        app.tap(EventJobSupport.viewWithText("确定"));
        app.waitToast("退款成功");
        TextView orderState = order.findViewById(R.id.tv_order_state_text);
        app.waitUntil("the refunded order", () -> "已退款".contentEquals(orderState.getText()));
        assertEquals("¥ 50.00", ((TextView) order.findViewById(R.id.refund_amount_payed)).getText().toString());
        // The refund must also reach the backend, where the order's state becomes 4.
        assertEquals("4", app.row("orders", "order_no", orderNo).get("order_state").getAsString());
    }

    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        // Collects the titles from the adapter's data in list order; an empty adapter gives an
        // empty list.
        for (MineSignUpManagerBean.ResponseObjBean row : ((MineSignUpManagerAdapter) list.getAdapter()).getData()) titles.add(row.getSyn_activity_title());
        return titles;
    }

    /** The order list (one per state tab) that holds the order. */
    private static RecyclerView listWith(View view, String orderNo) {
        // A view matches only if it is a RecyclerView with an OrderAdapter that holds the order.
        // Otherwise its children are searched depth first, the first match wins, and the result is
        // null when none holds it.
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof OrderAdapter
                && indexOf((RecyclerView) view, orderNo) >= 0) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = listWith(((ViewGroup) view).getChildAt(i), orderNo);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static int indexOf(RecyclerView list, String orderNo) {
        List<MineOrdersBean.ResponseObjBean> rows = ((OrderAdapter) list.getAdapter()).getData();
        // Linear scan by order number, returning -1 when the order is absent; listWith treats -1
        // as no match.
        for (int i = 0; i < rows.size(); i++) if (orderNo.equals(rows.get(i).getOrder_no())) return i;
        return -1;
    }
}
