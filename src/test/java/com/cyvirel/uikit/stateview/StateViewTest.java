/*
 * Injects a StateView into a plain LinearLayout. The tests check that its states hide the page's
 * content, that showContent brings back only what was visible before, and that a click on the
 * retry view reaches the retry listener.
 */
package com.cyvirel.uikit.stateview;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A list page shows loading, empty or "retry" instead of its content, and retry reloads. */
@RunWith(RobolectricTestRunner.class)
public class StateViewTest {

    /**
     * The first VISIBLE child of the StateView, or null; the retry test treats it as the shown
     * retry view.
     */
    private static View visibleChild(StateView stateView) {
        for (int i = 0; i < stateView.getChildCount(); i++) {
            if (stateView.getChildAt(i).getVisibility() == View.VISIBLE) {
                return stateView.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void statesReplaceContentAndShowContentRestoresIt() {
        LinearLayout page = new LinearLayout(RuntimeEnvironment.getApplication());
        TextView content = new TextView(page.getContext());
        // A child that is already GONE before inject checks that showContent does not make it
        // visible.
        TextView hiddenBefore = new TextView(page.getContext());
        hiddenBefore.setVisibility(View.GONE);
        page.addView(content);
        page.addView(hiddenBefore);
        StateView stateView = StateView.inject(page);

        stateView.showLoading();
        // Two states in a row check that the later one still keeps the content hidden.
        stateView.showEmpty();
        assertEquals(View.GONE, content.getVisibility());
        assertEquals(View.VISIBLE, stateView.getVisibility());

        stateView.showContent();
        assertEquals(View.VISIBLE, content.getVisibility());
        assertEquals(View.GONE, hiddenBefore.getVisibility());
        assertEquals(View.GONE, stateView.getVisibility());
    }

    @Test
    public void tapOnRetryCallsRetryListener() {
        LinearLayout page = new LinearLayout(RuntimeEnvironment.getApplication());
        StateView stateView = StateView.inject(page);
        // A one-element array lets the anonymous listener raise the count, because captured locals
        // must be effectively final.
        final int[] retries = {0};
        stateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                retries[0]++;
            }
        });

        stateView.showRetry();
        visibleChild(stateView).performClick();

        assertEquals(1, retries[0]);
    }
}
