/*
 * Binds a MagicIndicator strip of three colour-changing titles to a three-page ViewPager in a bare
 * Activity. It checks that the selected title colour follows the page in both directions: moving
 * the pager recolours the titles, and tapping a title moves the pager. Each step runs the main
 * looper before its asserts, so queued layout and page callbacks have run. Finally the navigator
 * rebuilds its titles, and the selected one must keep its colour.
 */
package com.fendaria.sport.outside;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The tab strips over paged screens (MagicIndicator stand-in): the selected tab follows the page. */
@RunWith(RobolectricTestRunner.class)
public class TabStripTest {

    /**
     * Opaque ARGB text colours for unselected and selected titles; the asserts compare
     * getCurrentTextColor against them exactly.
     */
    private static final int NORMAL = 0xFF929292;
    private static final int SELECTED = 0xFF333333;

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void selectedTabFollowsTheViewPager() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final ViewPager pager = new ViewPager(activity);
        pager.setId(View.generateViewId());
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself, so identity is the match.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                TextView page = new TextView(container.getContext());
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Collects each title as the navigator creates it, in index order 0, 1, 2. A rebuild
        // appends more titles, which is why the last check reads the title container instead of
        // this list.
        final List<TextView> titles = new ArrayList<>();
        CommonNavigator navigator = new CommonNavigator(activity);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView title = new ColorTransitionPagerTitleView(context);
                title.setNormalColor(NORMAL);
                title.setSelectedColor(SELECTED);
                title.setText("tab" + index);
                // A title tap jumps the pager without smooth scrolling, so the page and the
                // colours settle in one looper run.
                title.setOnClickListener(v -> pager.setCurrentItem(index, false));
                titles.add(title);
                return title;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_WRAP_CONTENT sizes the indicator line to the title's content.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                return indicator;
            }
        });
        MagicIndicator strip = new MagicIndicator(activity);
        strip.setNavigator(navigator);
        // Binding forwards the pager's page changes to the strip, which selects and deselects
        // titles.
        ViewPagerHelper.bind(strip, pager);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        // The strip is 100 px and the pager 600 px, stacked vertically.
        root.addView(strip, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
        root.addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 600));
        activity.setContentView(root);
        // Runs the queued layout and the initial selection; page 0 is then current, so title 0
        // carries SELECTED.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(SELECTED, titles.get(0).getCurrentTextColor());
        assertEquals(NORMAL, titles.get(2).getCurrentTextColor());

        // Without animation the pager moves straight to page 2, so title 2 turns SELECTED and
        // title 0 returns to NORMAL.
        pager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SELECTED, titles.get(2).getCurrentTextColor());
        assertEquals(NORMAL, titles.get(0).getCurrentTextColor());

        // The click runs the title's listener, which moves the pager to page 1; the strip then
        // deselects title 2.
        titles.get(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(SELECTED, titles.get(1).getCurrentTextColor());
        assertEquals(NORMAL, titles.get(2).getCurrentTextColor());

        // notifyDataSetChanged builds new title views, so the check reads child 1 of the title
        // container, the view the strip now shows.
        navigator.notifyDataSetChanged();
        assertEquals("a rebuilt strip keeps the selected tab", SELECTED,
                ((TextView) navigator.getTitleContainer().getChildAt(1)).getCurrentTextColor());
    }
}
