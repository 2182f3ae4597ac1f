/*
 * Connects HomeFragment's tab layout, pager, operation icon and search text to views under the
 * fragment's root. It routes taps on the operation icon to onClick, and taps on the search text to
 * onClick and then onViewClicked. unbind clears the fields and detaches both listeners, and it may
 * run only once.
 */
package com.fendaria.sport.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendaria.sport.R;
import com.cyvirel.uikit.tab.ColorTrackTabLayout;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    /**
     * These views are kept only so unbind can remove their listeners.
     */
    private View view7f090374;
    private View view7f090955;

    /**
     * Takes the root view explicitly, since a fragment has no window to look views up in; any
     * missing required id throws here.
     */
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        View view;
        target.mTabChannel = Utils.findRequiredViewAsType(source, R.id.tab_channel, "field 'mTabChannel'", ColorTrackTabLayout.class);
        // The operation icon is both the ivAddChannel field and a click source for onClick.
        view = Utils.findRequiredView(source, R.id.iv_operation, "field 'ivAddChannel' and method 'onClick'");
        target.ivAddChannel = Utils.castView(view, R.id.iv_operation, "field 'ivAddChannel'", ImageView.class);
        view7f090374 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_content_home, "field 'mViewPager'", ViewPager.class);
        // One view carries a field and two handlers, so a single listener calls both in the order
        // they are declared.
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch', method 'onClick', and method 'onViewClicked'");
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
        view7f090955 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // onClick runs first and starts SearchActivity, and the empty onViewClicked runs
                // after it.
                target.onClick(p0);
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        HomeFragment target = this.target;
        // Calling unbind a second time throws, since target was cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabChannel = null;
        target.ivAddChannel = null;
        target.mViewPager = null;
        target.tvSearch = null;



        // Detaching the listeners stops the views from holding references to the fragment through
        // the anonymous classes.
        view7f090374.setOnClickListener(null);
        view7f090374 = null;

        view7f090955.setOnClickListener(null);
        view7f090955 = null;
    }
}
