package com.fendaria.sport.dropdownmenu;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendaria.sport.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of tabs over a content view; tapping tab i drops popup view i over the content with a
 * dark mask, tapping the same tab or the mask closes it. current_tab_position is the open tab
 * (-1: none); setTabText and setTabTextColor(int) act on it.
 */
public class DropDownMenu extends LinearLayout {

    private static final int NORMAL_COLOR = 0xff333333;

    private final LinearLayout tabMenuView;
    private final FrameLayout containerView;
    private final FrameLayout popupMenuViews;
    private final View maskView;
    private final List<TextView> tabs = new ArrayList<>();
    private View contentView;
    private int current_tab_position = -1;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DropDownMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        tabMenuView = new LinearLayout(context);
        tabMenuView.setOrientation(HORIZONTAL);
        tabMenuView.setBackgroundColor(0xffffffff);
        addView(tabMenuView, new LayoutParams(LayoutParams.MATCH_PARENT, dp(44)));
        View line = new View(context);
        line.setBackgroundColor(0xffe5e5e5);
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, Math.max(1, dp(0.5f))));

        containerView = new FrameLayout(context);
        addView(containerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        maskView = new View(context);
        maskView.setBackgroundColor(0x88888888);
        maskView.setVisibility(GONE);
        maskView.setOnClickListener(v -> closeMenu());
        popupMenuViews = new FrameLayout(context);
        popupMenuViews.setVisibility(GONE);
    }

    private int dp(float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics()));
    }

    /**
     * Builds one tab per title, with popupViews.get(i) as tab i's drop-down, over contentView.
     * The lists must be the same size.
     */
    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView) {
        if (tabTexts.size() != popupViews.size()) {
            throw new IllegalArgumentException("tab titles and popup views differ in number");
        }
        tabMenuView.removeAllViews();
        tabs.clear();
        for (int i = 0; i < tabTexts.size(); i++) {
            addTab(tabTexts.get(i), i);
        }
        setContent(contentView);
        popupMenuViews.removeAllViews();
        for (View v : popupViews) {
            detach(v);
            v.setVisibility(GONE);
            popupMenuViews.addView(v, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        }
        popupMenuViews.setVisibility(GONE);
        maskView.setVisibility(GONE);
        current_tab_position = -1;
    }

    /** Puts view under the tabs (replacing an earlier content view), below mask and popups. */
    public void setContent(View view) {
        containerView.removeAllViews();
        contentView = view;
        if (view != null) {
            detach(view);
            containerView.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
        detach(maskView);
        detach(popupMenuViews);
        containerView.addView(maskView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        containerView.addView(popupMenuViews, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
    }

    private static void detach(View v) {
        if (v.getParent() instanceof ViewGroup) {
            ((ViewGroup) v.getParent()).removeView(v);
        }
    }

    private void addTab(String text, final int index) {
        TextView tab = new TextView(getContext());
        tab.setSingleLine();
        tab.setGravity(Gravity.CENTER);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tab.setTextColor(NORMAL_COLOR);
        tab.setText(text);
        tab.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.drop_down_unselected_icon, 0);
        tab.setCompoundDrawablePadding(dp(4));
        tab.setPadding(dp(5), 0, dp(5), 0);
        tab.setOnClickListener(v -> switchMenu(index));
        LinearLayout wrap = new LinearLayout(getContext());
        wrap.setGravity(Gravity.CENTER);
        wrap.addView(tab, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        tabMenuView.addView(wrap, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        tabs.add(tab);
    }

    /** Opens tab index's drop-down, or closes it when it is the open one. */
    private void switchMenu(int index) {
        if (current_tab_position == index) {
            closeMenu();
            return;
        }
        for (int i = 0; i < tabs.size(); i++) {
            boolean open = i == index;
            popupMenuViews.getChildAt(i).setVisibility(open ? VISIBLE : GONE);
            tabs.get(i).setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    open ? R.mipmap.drop_down_selected_icon : R.mipmap.drop_down_unselected_icon, 0);
        }
        popupMenuViews.setVisibility(VISIBLE);
        maskView.setVisibility(VISIBLE);
        current_tab_position = index;
    }

    /** Hides the open drop-down and the mask; tab texts and colours stay as set. */
    public void closeMenu() {
        if (current_tab_position != -1 && current_tab_position < tabs.size()) {
            tabs.get(current_tab_position).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.drop_down_unselected_icon, 0);
        }
        for (int i = 0; i < popupMenuViews.getChildCount(); i++) {
            popupMenuViews.getChildAt(i).setVisibility(GONE);
        }
        popupMenuViews.setVisibility(GONE);
        maskView.setVisibility(GONE);
        current_tab_position = -1;
    }

    public boolean isShowing() {
        return current_tab_position != -1;
    }

    /** Makes tab position the one setTabText / setTabTextColor(int) act on (-1: none). */
    public void setCurrent_tab_position(int position) {
        this.current_tab_position = position;
    }

    /** Text of the open tab; ignored when none is open. */
    public void setTabText(String text) {
        if (current_tab_position >= 0 && current_tab_position < tabs.size()) {
            tabs.get(current_tab_position).setText(text);
        }
    }

    /** Text colour of the open tab; ignored when none is open. */
    public void setTabTextColor(int color) {
        setTabTextColor(color, current_tab_position);
    }

    /** Text colour of tab index. */
    public void setTabTextColor(int color, int index) {
        if (index >= 0 && index < tabs.size()) {
            tabs.get(index).setTextColor(color);
        }
    }
}
