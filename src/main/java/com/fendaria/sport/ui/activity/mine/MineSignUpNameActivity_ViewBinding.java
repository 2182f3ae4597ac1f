/*
 * A Butter Knife binding that finds the title, back, pager and bottom-bar views under a root view
 * and assigns them to the activity's fields. unbind nulls those fields and refuses a second call.
 */
package com.fendaria.sport.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chaychan.library.BottomBarLayout;
import com.fendaria.sport.R;
import com.cyvirel.uikit.NoScrollViewPager;

public class MineSignUpNameActivity_ViewBinding implements Unbinder {
    private MineSignUpNameActivity target;

    public MineSignUpNameActivity_ViewBinding(MineSignUpNameActivity target) {
        // The window's decor view is used as the root, so the lookup covers the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public MineSignUpNameActivity_ViewBinding(MineSignUpNameActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type; the
        // quoted field name goes into that error message.
        target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);

        target.mContentMain = Utils.findRequiredViewAsType(source, R.id.signup_content_main,
                "field 'mContentMain'", NoScrollViewPager.class);
        target.mBottomBar = Utils.findRequiredViewAsType(source, R.id.signup_bottom_bar,
                "field 'mBottomBar'", BottomBarLayout.class);


    }

    @Override
    public void unbind() {
        MineSignUpNameActivity target = this.target;
        // A second unbind throws, because target was already set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBack = null;
        target.title = null;

        target.mContentMain = null;
        target.mBottomBar = null;
    }
}
