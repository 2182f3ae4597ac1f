/*
 * Connects MySignTeamLeaderToMebsActivity to its layout by looking up views by id, type-checking
 * them and storing them in the activity's fields. The click handling for the title-back view and
 * the bottom_tv_layout view is wired in the same pass. The constructor fills every field in one
 * pass. unbind() reverses that work: it empties the same fields and detaches the two click
 * listeners, so the views stop referring to the activity. A single instance binds once and can be
 * unbound only once.
 */
package com.fendaria.sport.ui.activity.myMatch;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendaria.sport.R;

public class MySignTeamLeaderToMebsActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind() sets it to null, and a second unbind() call
     * detects that.
     */
    private MySignTeamLeaderToMebsActivity target;

    /**
     * Keeps the title_back view so that unbind() can remove its click listener after the
     * activity's own field has been cleared.
     */
    private View view2131298428;
    /**
     * Keeps the bottom_tv_layout view for the same reason as the title_back view: unbind()
     * detaches its listener through this reference.
     */
    private View view2131298023;

    /**
     * Uses the window's decor view as the search root, so every id is looked up in the whole
     * window. The activity's content view must already be set, or the required lookups fail.
     */
    public MySignTeamLeaderToMebsActivity_ViewBinding(MySignTeamLeaderToMebsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MySignTeamLeaderToMebsActivity_ViewBinding(final MySignTeamLeaderToMebsActivity target, View source) {
        this.target = target;

        View view;
        // The description string is used only in the error that findRequiredView throws when
        // source has no view with this id. It names the field and the method bound here.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
        // castView checks that the view found is an ImageView before storing it, so a layout that
        // uses another widget type for this id fails here rather than at first use.
        target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
        view2131298428 = view;
        // The debouncing listener drops rapid repeat clicks. Both bound clicks go to the same
        // onViewClicked, which must tell them apart by the view's id. target is final so that this
        // anonymous listener can capture it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Fields from here onward have no click handling, so the find and the type check happen in
        // one call and no view reference is kept.
        target.title = Utils.findRequiredViewAsType(source, R.id.venues_title, "field 'title'", TextView.class);
        target.joinNo = Utils.findRequiredViewAsType(source, R.id.my_sign_join_no_tv, "field 'joinNo'", TextView.class);
        target.joinNoLayout = Utils.findRequiredViewAsType(source, R.id.my_sign_join_no_layout, "field 'joinNoLayout'", LinearLayout.class);
        target.baomingshijian = Utils.findRequiredViewAsType(source, R.id.baomingshijian, "field 'baomingshijian'", TextView.class);
        target.baomingshijianLayout = Utils.findRequiredViewAsType(source, R.id.baomingshijian_layout, "field 'baomingshijianLayout'", RelativeLayout.class);
        target.xingming = Utils.findRequiredViewAsType(source, R.id.xingming, "field 'xingming'", TextView.class);
        target.xingbie = Utils.findRequiredViewAsType(source, R.id.xingbie, "field 'xingbie'", TextView.class);
        target.shoujihao = Utils.findRequiredViewAsType(source, R.id.shoujihao, "field 'shoujihao'", TextView.class);
        target.shenfenzheng = Utils.findRequiredViewAsType(source, R.id.shenfenzheng, "field 'shenfenzheng'", TextView.class);
        target.contentInfoLayout = Utils.findRequiredViewAsType(source, R.id.content_info_layout, "field 'contentInfoLayout'", LinearLayout.class);
        target.canyufeiyong = Utils.findRequiredViewAsType(source, R.id.canyufeiyong, "field 'canyufeiyong'", TextView.class);
        target.shifukuan = Utils.findRequiredViewAsType(source, R.id.shifukuan, "field 'shifukuan'", TextView.class);
        target.mMatchState = Utils.findRequiredViewAsType(source, R.id.zhuangtai, "field 'mMatchState'", TextView.class);
        target.insurance_layout = Utils.findRequiredViewAsType(source, R.id.insurance_layout, "field 'insurance_layout'", LinearLayout.class);
        target.enter_project_layout = Utils.findRequiredViewAsType(source, R.id.enter_project_layout, "field 'enter_project_layout'", LinearLayout.class);
        target.enter_project = Utils.findRequiredViewAsType(source, R.id.enter_project, "field 'enter_project'", TextView.class);
        target.shenfenzheng_layout = Utils.findRequiredViewAsType(source, R.id.shenfenzheng_layout, "field 'shenfenzheng_layout'", LinearLayout.class);

        // This is the second clickable view. It shares onViewClicked with title_back and is also
        // kept in a field so that unbind() can detach it.
        view = Utils.findRequiredView(source, R.id.bottom_tv_layout, "field 'mCancelSignUpLy' and method 'onViewClicked'");
        target.mCancelSignUpLy = Utils.castView(view, R.id.bottom_tv_layout, "field 'mCancelSignUpLy'", LinearLayout.class);
        view2131298023 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mCancelTv = Utils.findRequiredViewAsType(source, R.id.bottom_tv, "field 'mCancelTv'", TextView.class);
        target.mBottomImageLayout = Utils.findRequiredViewAsType(source, R.id.bottom_image_layout, "field 'mBottomImageLayout'", LinearLayout.class);
        target.mBottomPromptTv = Utils.findRequiredViewAsType(source, R.id.bottom_image_tv_layout, "field 'mBottomPromptTv'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copies target to a local and clears the field first. A repeated unbind() then throws
        // instead of nulling fields twice.
        MySignTeamLeaderToMebsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field releases the activity's references to the view tree. Any field
        // added to the constructor needs a matching line here.
        target.titleBack = null;
        target.title = null;
        target.joinNo = null;
        target.joinNoLayout = null;
        target.baomingshijian = null;
        target.baomingshijianLayout = null;
        target.xingming = null;
        target.xingbie = null;
        target.shoujihao = null;
        target.shenfenzheng = null;
        target.contentInfoLayout = null;
        target.canyufeiyong = null;
        target.shifukuan = null;
        target.mMatchState = null;
        target.insurance_layout = null;
        target.enter_project_layout = null;
        target.enter_project = null;
        target.shenfenzheng_layout = null;
        target.mCancelSignUpLy = null;
        target.mCancelTv = null;
        target.mBottomImageLayout = null;
        target.mBottomPromptTv = null;

        // Removing the listeners breaks the path from each view, through its anonymous listener,
        // back to the activity.
        view2131298428.setOnClickListener(null);
        view2131298428 = null;
        view2131298023.setOnClickListener(null);
        view2131298023 = null;
    }
}
