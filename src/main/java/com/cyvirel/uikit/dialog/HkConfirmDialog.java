/*
 * Builds its whole card in code in the constructor. The card holds a title, a message hidden until
 * set, a divider, and an action row of negative text, 1px divider and positive text, with the two
 * actions weighted to share the row. Clicks call HkDialog's performNegative and performPositive,
 * which consult the listeners stored through addNegativeListener and addPositiveListener. The
 * single-button setters reshape only the positive view. show() sizes the window to 80% of the
 * screen width after the base show.
 */
package com.cyvirel.uikit.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A confirm dialog: title, optional message and actions. setActions(false) gives two buttons,
 * "取消" (negative) and "确定" (positive); setActions(true) gives one button, the positive action,
 * named by setActionName. Every setter returns the dialog, so it is built in one chain ending in
 * show().
 */
public class HkConfirmDialog extends HkDialog {

    /**
     * Text colour of the positive action in its default look.
     */
    private static final int ACCENT = Color.parseColor("#FF0768");

    private final Context mContext;
    private final TextView mTitleTv;
    private final TextView mMessageTv;
    private final LinearLayout mActionsRow;
    private final TextView mNegativeTv;
    private final View mActionDivider;
    private final TextView mPositiveTv;

    public HkConfirmDialog(Context context) {
        super(context);
        // Assigned before any dp() or newAction() call below, since both read it.
        mContext = context;
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(8));
        card.setBackground(bg);

        mTitleTv = new TextView(context);
        mTitleTv.setGravity(Gravity.CENTER);
        mTitleTv.setTextColor(Color.parseColor("#333333"));
        mTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTitleTv.setPadding(dp(16), dp(24), dp(16), dp(8));
        card.addView(mTitleTv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        mMessageTv = new TextView(context);
        mMessageTv.setGravity(Gravity.CENTER);
        mMessageTv.setTextColor(Color.parseColor("#666666"));
        mMessageTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // Starts GONE, so a dialog without setMessage shows only the title above the actions.
        mMessageTv.setVisibility(View.GONE);
        LinearLayout.LayoutParams messageLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        messageLp.topMargin = dp(8);
        messageLp.leftMargin = messageLp.rightMargin = dp(16);
        card.addView(mMessageTv, messageLp);

        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#EEEEEE"));
        // Height 1 is raw pixels, not dp, so the divider stays one pixel thick at any density.
        LinearLayout.LayoutParams lineLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        lineLp.topMargin = dp(16);
        card.addView(line, lineLp);

        mActionsRow = new LinearLayout(context);
        mActionsRow.setOrientation(LinearLayout.HORIZONTAL);
        mActionsRow.setGravity(Gravity.CENTER);
        mNegativeTv = newAction("取消", Color.parseColor("#666666"));
        mActionDivider = new View(context);
        mActionDivider.setBackgroundColor(Color.parseColor("#EEEEEE"));
        mPositiveTv = newAction("确定", ACCENT);
        // Width 0 with weight 1 on both actions splits the row equally; when the negative view is
        // GONE, the positive one takes the whole row.
        mActionsRow.addView(mNegativeTv, new LinearLayout.LayoutParams(0, dp(48), 1));
        mActionsRow.addView(mActionDivider, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        mActionsRow.addView(mPositiveTv, new LinearLayout.LayoutParams(0, dp(48), 1));
        card.addView(mActionsRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        mNegativeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                performNegative();
            }
        });
        mPositiveTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                performPositive();
            }
        });
        setContentView(card);
    }

    private TextView newAction(String text, int color) {
        TextView tv = new TextView(mContext);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        return tv;
    }

    /** An empty title hides the title line. */
    public HkConfirmDialog setTitle(String title) {
        mTitleTv.setText(title);
        mTitleTv.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    public HkConfirmDialog setMessage(CharSequence message) {
        mMessageTv.setText(message);
        // A null or empty message hides the view again, so its margins stop taking space.
        mMessageTv.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        return this;
    }

    public HkConfirmDialog setMessageGravity(int gravity) {
        mMessageTv.setGravity(gravity);
        return this;
    }

    public HkConfirmDialog setMessageBold(boolean bold) {
        mMessageTv.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        return this;
    }

    /** In sp. */
    public HkConfirmDialog setMessageSize(int sp) {
        mMessageTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return this;
    }

    /** Left and right margin of the message, in dp. */
    public HkConfirmDialog setMessageLRMargin(int dp) {
        // Edits the params the constructor gave, so the 8dp top margin is kept.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mMessageTv.getLayoutParams();
        lp.leftMargin = lp.rightMargin = dp(dp);
        mMessageTv.setLayoutParams(lp);
        return this;
    }

    /** Extra space between message lines in dp, and the line height multiplier. */
    public HkConfirmDialog setMessageLineSpace(int extraDp, float multiplier) {
        // Example: extraDp 4 at density 2 adds 8px to each line, on top of the multiplier.
        mMessageTv.setLineSpacing(dp(extraDp), multiplier);
        return this;
    }

    /**
     * Stored in HkDialog; it runs on a positive click, and its return value decides whether the
     * dialog closes.
     */
    public HkConfirmDialog addPositiveListener(HkDialogPositiveListener listener) {
        setPositiveListener(listener);
        return this;
    }

    /**
     * Also called from the cancel listener in HkDialog, where its return value is ignored because
     * the cancel closes the dialog anyway.
     */
    public HkConfirmDialog addNegativeListener(HkDialogNegativeListener listener) {
        setNegativeListener(listener);
        return this;
    }

    /**
     * true: one button, the positive action; false: the two buttons cancel and confirm.
     */
    public HkConfirmDialog setActions(boolean oneAction) {
        // Only visibility changes, so the negative view keeps its listener and comes back with
        // setActions(false).
        mNegativeTv.setVisibility(oneAction ? View.GONE : View.VISIBLE);
        mActionDivider.setVisibility(oneAction ? View.GONE : View.VISIBLE);
        return this;
    }

    /** The text of the positive button. */
    public HkConfirmDialog setActionName(String name) {
        mPositiveTv.setText(name);
        return this;
    }

    /** Width and height of the single action button (pixels or MATCH_PARENT / WRAP_CONTENT). */
    public HkConfirmDialog setActionWidth(int width, int height) {
        // The new params carry no weight, so the button gets exactly width by height, with the old
        // margins copied over; e.g. MATCH_PARENT by WRAP_CONTENT fills the row.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, height);
        LinearLayout.LayoutParams old = (LinearLayout.LayoutParams) mPositiveTv.getLayoutParams();
        lp.setMargins(old.leftMargin, old.topMargin, old.rightMargin, old.bottomMargin);
        mPositiveTv.setLayoutParams(lp);
        // With a WRAP_CONTENT height the button would shrink to its text; this keeps it at least
        // 44dp tall.
        mPositiveTv.setMinHeight(dp(44));
        return this;
    }

    /** Background drawable of the single action button; its text turns white on it. */
    public HkConfirmDialog setActionBg(int drawableRes) {
        mPositiveTv.setBackgroundResource(drawableRes);
        mPositiveTv.setTextColor(Color.WHITE);
        return this;
    }

    /** Left and right margin of the single action button, in dp; it then also gets a bottom margin. */
    public HkConfirmDialog setOneActionLRMargin(int dp) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mPositiveTv.getLayoutParams();
        lp.leftMargin = lp.rightMargin = dp(dp);
        // Top and bottom are fixed at 12dp whatever the argument; e.g. 20 at density 3 gives 60px
        // at the sides and 36px above and below.
        lp.topMargin = lp.bottomMargin = dp(12);
        mPositiveTv.setLayoutParams(lp);
        return this;
    }

    @Override
    public void show() {
        // The layout is set after super.show(), so it applies to the shown window; e.g. a
        // 1080px-wide screen gives an 864px-wide dialog.
        super.show();
        Window window = getWindow();
        if (window != null) {
            int width = mContext.getResources().getDisplayMetrics().widthPixels;
            window.setLayout((int) (width * 0.8f), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Rounds to the nearest pixel: 7dp at density 1.5 is 10.5px, which becomes 11.
     */
    private int dp(float dp) {
        return (int) (dp * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }
}
