/*
 * A LinearLayout that inflates a bottom-row layout into itself, using a process-wide static layout
 * id with a built-in default.
 */
package com.cyvirel.uikit.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.cyvirel.uikit.R;

public class HkConfirmDialogBottomView extends LinearLayout{

    /**
     * Shared by all instances; 0 selects the default layout.
     */
    private static int LAYOUT_ID;

    /**
     * Affects only instances constructed afterwards.
     */
    public static void initLayout(int layoutId){
        LAYOUT_ID = layoutId;
    }


    public HkConfirmDialogBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HkConfirmDialogBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(LAYOUT_ID == 0 ? R.layout.hk_dialog_bottomitem : LAYOUT_ID, this);
    }


}
