package com.fendaria.sport.pickerview.builder;

import android.content.Context;
import android.graphics.Color;

import com.fendaria.sport.pickerview.listener.CustomListener;
import com.fendaria.sport.pickerview.listener.OnOptionsSelectChangeListener;
import com.fendaria.sport.pickerview.listener.OnOptionsSelectListener;
import com.fendaria.sport.pickerview.view.OptionsPickerView;

/**
 * Settings of an options picker (one to three wheel columns in a bottom sheet); build() makes
 * the picker.
 */
public class OptionsPickerBuilder {

    public final Context context;
    public final OnOptionsSelectListener selectListener;
    public OnOptionsSelectChangeListener changeListener;
    public int layoutRes;
    public CustomListener customListener;
    public String title = "";
    public int cancelColor = 0xFF666666;
    public int submitColor = 0xFF057DFF;
    public int dividerColor = 0xFFD5D5D5;
    public int textColorCenter = Color.BLACK;
    public int contentTextSize = 18;
    public boolean showTab = true;
    public float lineSpacingMultiplier = 1.6f;
    public int option1, option2, option3;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.selectListener = listener;
    }

    /**
     * Replaces the default title bar (cancel / title / confirm) with layoutRes; customListener
     * gets the inflated view to wire its buttons (returnData() and dismiss()).
     */
    public OptionsPickerBuilder setLayoutRes(int layoutRes, CustomListener customListener) {
        this.layoutRes = layoutRes;
        this.customListener = customListener;
        return this;
    }

    public OptionsPickerBuilder setOptionsSelectChangeListener(OnOptionsSelectChangeListener listener) {
        this.changeListener = listener;
        return this;
    }

    public OptionsPickerBuilder setTitleText(String title) {
        this.title = title;
        return this;
    }

    public OptionsPickerBuilder setCancelColor(int color) {
        this.cancelColor = color;
        return this;
    }

    public OptionsPickerBuilder setSubmitColor(int color) {
        this.submitColor = color;
        return this;
    }

    public OptionsPickerBuilder setDividerColor(int color) {
        this.dividerColor = color;
        return this;
    }

    public OptionsPickerBuilder setTextColorCenter(int color) {
        this.textColorCenter = color;
        return this;
    }

    /** Text size of the wheel entries in sp. */
    public OptionsPickerBuilder setContentTextSize(int sp) {
        this.contentTextSize = sp;
        return this;
    }

    /** Whether the title is shown in the bar (cancel, title, confirm) above the wheels. */
    public OptionsPickerBuilder isShowTab(boolean show) {
        this.showTab = show;
        return this;
    }

    public OptionsPickerView build() {
        return new OptionsPickerView(this);
    }
}
