/*
 * Binds MatchListDetailActivity's view fields to views found by id and sends taps on nine views to
 * the activity's onViewClicked. A single handler receives them all, so it must tell the sources
 * apart by view id. The constructor fills the fields in a fixed order, with each lookup against
 * the given root. A missing id or an unexpected view type throws IllegalStateException at that
 * point, leaving earlier fields set and later ones unset. unbind nulls every assigned field in the
 * same order. It then detaches the nine listeners, and it may run once; a repeat call throws.
 */
package com.fendaria.sport.ui.activity.match;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.fendaria.sport.R;
import com.fendaria.sport.view.LoadingView;
import com.cyvirel.uikit.NoScrollViewPager;

public class MatchListDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null marks the bindings as cleared.
     */
    private MatchListDetailActivity target;

    /**
     * The views that carry listeners, kept so unbind can remove the listeners; seven of them are
     * also activity fields, while ll_category_one and ll_category_two exist only here.
     */
    private View titleBackView;
    private View tabJieshaoLayoutView;
    private View tabSaichengbiaoLayoutView;
    private View tabScoreboardLayoutView;
    private View tabRankLayoutView;
    private View llJoinedView;
    private View llJoinView;
    private View llCategoryOneView;
    private View llCategoryTwoView;

    public MatchListDetailActivity_ViewBinding(MatchListDetailActivity target) {
        // Uses the whole window hierarchy, so construct this only after the activity's content
        // view has been set.
        this(target, target.getWindow().getDecorView());
    }

    public MatchListDetailActivity_ViewBinding(final MatchListDetailActivity target, View source) {
        this.target = target;

        View view;
        // The description text is used only in the exception message when the id is missing;
        // castView throws if the view is not an ImageView.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
        target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
        titleBackView = view;
        // The debounced listener shares a gate with the other eight, so a rapid second tap on any
        // of them is ignored until the first click has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // findRequiredViewAsType looks up and casts in one call, throwing with the field name if
        // either step fails; these fields get no click handling.
        target.venuesTitle = Utils.findRequiredViewAsType(source, R.id.venues_title, "field 'venuesTitle'", TextView.class);
        target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.title_bar_layout, "field 'titleBarLayout'", RelativeLayout.class);
        target.headPoster = Utils.findRequiredViewAsType(source, R.id.head_poster, "field 'headPoster'", ImageView.class);
        target.typeImage = Utils.findRequiredViewAsType(source, R.id.type_image, "field 'typeImage'", ImageView.class);
        target.canyurenshu = Utils.findRequiredViewAsType(source, R.id.canyurenshu, "field 'canyurenshu'", TextView.class);
        target.baomingTitle = Utils.findRequiredViewAsType(source, R.id.baoming_title, "field 'baomingTitle'", TextView.class);
        target.baomingShijian = Utils.findRequiredViewAsType(source, R.id.baoming_shijian, "field 'baomingShijian'", TextView.class);
        target.baomingjiezhiTitle = Utils.findRequiredViewAsType(source, R.id.baomingjiezhi_title, "field 'baomingjiezhiTitle'", TextView.class);
        target.baomingjiezhiShijian = Utils.findRequiredViewAsType(source, R.id.baomingjiezhi_shijian, "field 'baomingjiezhiShijian'", TextView.class);
        target.bbisaikaishiTitle = Utils.findRequiredViewAsType(source, R.id.bbisaikaishi_title, "field 'bbisaikaishiTitle'", TextView.class);
        target.bisaikaishiShijian = Utils.findRequiredViewAsType(source, R.id.bisaikaishi_shijian, "field 'bisaikaishiShijian'", TextView.class);
        target.bisaijiezhiTitle = Utils.findRequiredViewAsType(source, R.id.bisaijiezhi_title, "field 'bisaijiezhiTitle'", TextView.class);
        target.bisaijiezhiShijian = Utils.findRequiredViewAsType(source, R.id.bisaijiezhi_shijian, "field 'bisaijiezhiShijian'", TextView.class);
        target.infoLayout = Utils.findRequiredViewAsType(source, R.id.info_layout, "field 'infoLayout'", LinearLayout.class);
        // Each of the four tab layouts is both stored on the activity and given a listener. All
        // four listeners call the same onViewClicked, which must branch on the tapped view's id.
        view = Utils.findRequiredView(source, R.id.tab_jieshao_layout, "field 'tabJieshaoLayout' and method 'onViewClicked'");
        target.tabJieshaoLayout = Utils.castView(view, R.id.tab_jieshao_layout, "field 'tabJieshaoLayout'", LinearLayout.class);
        tabJieshaoLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tab_saichengbiao_layout, "field 'tabSaichengbiaoLayout' and method 'onViewClicked'");
        target.tabSaichengbiaoLayout = Utils.castView(view, R.id.tab_saichengbiao_layout, "field 'tabSaichengbiaoLayout'", LinearLayout.class);
        tabSaichengbiaoLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tab_scoreboard_layout, "field 'tabScoreboardLayout' and method 'onViewClicked'");
        target.tabScoreboardLayout = Utils.castView(view, R.id.tab_scoreboard_layout, "field 'tabScoreboardLayout'", LinearLayout.class);
        tabScoreboardLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tab_rank_layout, "field 'tabRankLayout' and method 'onViewClicked'");
        target.tabRankLayout = Utils.castView(view, R.id.tab_rank_layout, "field 'tabRankLayout'", LinearLayout.class);
        tabRankLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The field name does not follow the id here, so renaming the layout id means changing
        // this line and the error text together.
        target.mVpContent = Utils.findRequiredViewAsType(source, R.id.saishi_xiangqing_viewpager, "field 'mVpContent'", NoScrollViewPager.class);
        target.shareBtn = Utils.findRequiredViewAsType(source, R.id.share_btn, "field 'shareBtn'", ImageView.class);
        target.matchProgressBar = Utils.findRequiredViewAsType(source, R.id.match_progress_bar, "field 'matchProgressBar'", RelativeLayout.class);
        // Bound with findRequiredView and no cast, so this field and the next one may be any View
        // subclass in the layout.
        target.matchProgressBarView = Utils.findRequiredView(source, R.id.match_progress_bar_view, "field 'matchProgressBarView'");
        target.matchSecondProgressBarView = Utils.findRequiredView(source, R.id.match_second_progress_bar_view, "field 'matchSecondProgressBarView'");
        target.dotLayout = Utils.findRequiredViewAsType(source, R.id.dot_layout, "field 'dotLayout'", RelativeLayout.class);
        // The four dot views are likewise untyped Views, found without a class check.
        target.joinStartDot = Utils.findRequiredView(source, R.id.join_start_dot, "field 'joinStartDot'");
        target.joinStopDot = Utils.findRequiredView(source, R.id.join_stop_dot, "field 'joinStopDot'");
        target.matchStartDot = Utils.findRequiredView(source, R.id.match_start_dot, "field 'matchStartDot'");
        target.matchStopDot = Utils.findRequiredView(source, R.id.match_stop_dot, "field 'matchStopDot'");
        // ll_joined and ll_join are both clickable and both stored; taps on either reach
        // onViewClicked with that view.
        view = Utils.findRequiredView(source, R.id.ll_joined, "field 'll_joined' and method 'onViewClicked'");
        target.ll_joined = Utils.castView(view, R.id.ll_joined, "field 'll_joined'", LinearLayout.class);
        llJoinedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_join, "field 'll_join' and method 'onViewClicked'");
        target.ll_join = Utils.castView(view, R.id.ll_join, "field 'll_join'", LinearLayout.class);
        llJoinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The enclosing row for the two buttons above is stored but gets no listener.
        target.ll_join_joined = Utils.findRequiredViewAsType(source, R.id.ll_join_joined, "field 'll_join_joined'", LinearLayout.class);
        target.v_divider = Utils.findRequiredView(source, R.id.v_divider, "field 'v_divider'");
        // Importing AppBarLayout from the material library ties this binding to that dependency;
        // the view must be that type or the cast throws.
        target.abl_match_detail = Utils.findRequiredViewAsType(source, R.id.abl_match_detail, "field 'abl_match_detail'", AppBarLayout.class);
        target.iv_ssjs = Utils.findRequiredViewAsType(source, R.id.iv_ssjs, "field 'iv_ssjs'", ImageView.class);
        target.tv_ssjs = Utils.findRequiredViewAsType(source, R.id.tv_ssjs, "field 'tv_ssjs'", TextView.class);
        target.iv_scb = Utils.findRequiredViewAsType(source, R.id.iv_scb, "field 'iv_scb'", ImageView.class);
        target.tv_scb = Utils.findRequiredViewAsType(source, R.id.tv_scb, "field 'tv_scb'", TextView.class);
        target.iv_jfb = Utils.findRequiredViewAsType(source, R.id.iv_jfb, "field 'iv_jfb'", ImageView.class);
        target.tv_jfb = Utils.findRequiredViewAsType(source, R.id.tv_jfb, "field 'tv_jfb'", TextView.class);
        target.iv_phb = Utils.findRequiredViewAsType(source, R.id.iv_phb, "field 'iv_phb'", ImageView.class);
        target.tv_phb = Utils.findRequiredViewAsType(source, R.id.tv_phb, "field 'tv_phb'", TextView.class);
        target.ll_category = Utils.findRequiredViewAsType(source, R.id.ll_category, "field 'll_category'", LinearLayout.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingView.class);
        // The category image and text fields are stored, but the taps are bound on the
        // ll_category_one and ll_category_two containers further down.
        target.iv_item_category_one = Utils.findRequiredViewAsType(source, R.id.iv_item_category_one, "field 'iv_item_category_one'", ImageView.class);
        target.iv_item_category_two = Utils.findRequiredViewAsType(source, R.id.iv_item_category_two, "field 'iv_item_category_two'", ImageView.class);
        target.tv_item_category_one = Utils.findRequiredViewAsType(source, R.id.tv_item_category_one, "field 'tv_item_category_one'", TextView.class);
        target.tv_item_category_two = Utils.findRequiredViewAsType(source, R.id.tv_item_category_two, "field 'tv_item_category_two'", TextView.class);
        target.ll_category_one_level = Utils.findRequiredViewAsType(source, R.id.ll_category_one_level, "field 'll_category_one_level'", LinearLayout.class);
        // Only a click binding for this id; the view is not assigned to any activity field, so the
        // private reference is the only handle for unbind.
        view = Utils.findRequiredView(source, R.id.ll_category_one, "method 'onViewClicked'");
        llCategoryOneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_category_two, "method 'onViewClicked'");
        llCategoryTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MatchListDetailActivity target = this.target;
        // Guards against a second unbind, which would otherwise null already-null fields and call
        // setOnClickListener on views already cleared below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these lets the activity drop its references to the views, and code that runs
        // afterwards sees null rather than a detached view.
        target.titleBack = null;
        target.venuesTitle = null;
        target.titleBarLayout = null;
        target.headPoster = null;
        target.typeImage = null;
        target.canyurenshu = null;
        target.baomingTitle = null;
        target.baomingShijian = null;
        target.baomingjiezhiTitle = null;
        target.baomingjiezhiShijian = null;
        target.bbisaikaishiTitle = null;
        target.bisaikaishiShijian = null;
        target.bisaijiezhiTitle = null;
        target.bisaijiezhiShijian = null;
        target.infoLayout = null;
        target.tabJieshaoLayout = null;
        target.tabSaichengbiaoLayout = null;
        target.tabScoreboardLayout = null;
        target.tabRankLayout = null;
        target.mVpContent = null;
        target.shareBtn = null;
        target.matchProgressBar = null;
        target.matchProgressBarView = null;
        target.matchSecondProgressBarView = null;
        target.dotLayout = null;
        target.joinStartDot = null;
        target.joinStopDot = null;
        target.matchStartDot = null;
        target.matchStopDot = null;
        target.ll_joined = null;
        target.ll_join = null;
        target.ll_join_joined = null;
        target.v_divider = null;
        target.abl_match_detail = null;
        target.iv_ssjs = null;
        target.tv_ssjs = null;
        target.iv_scb = null;
        target.tv_scb = null;
        target.iv_jfb = null;
        target.tv_jfb = null;
        target.iv_phb = null;
        target.tv_phb = null;
        target.ll_category = null;
        target.loading = null;
        target.iv_item_category_one = null;
        target.iv_item_category_two = null;
        target.tv_item_category_one = null;
        target.tv_item_category_two = null;
        target.ll_category_one_level = null;

        // Each listener captures the activity, so removing all nine keeps views that outlive
        // unbind from holding the activity.
        titleBackView.setOnClickListener(null);
        titleBackView = null;
        tabJieshaoLayoutView.setOnClickListener(null);
        tabJieshaoLayoutView = null;
        tabSaichengbiaoLayoutView.setOnClickListener(null);
        tabSaichengbiaoLayoutView = null;
        tabScoreboardLayoutView.setOnClickListener(null);
        tabScoreboardLayoutView = null;
        tabRankLayoutView.setOnClickListener(null);
        tabRankLayoutView = null;
        llJoinedView.setOnClickListener(null);
        llJoinedView = null;
        llJoinView.setOnClickListener(null);
        llJoinView = null;
        llCategoryOneView.setOnClickListener(null);
        llCategoryOneView = null;
        llCategoryTwoView.setOnClickListener(null);
        llCategoryTwoView = null;
    }
}
