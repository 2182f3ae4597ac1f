package com.fendaria.sport.pickerview.builder;

import android.content.Context;

import com.fendaria.sport.pickerview.listener.OnOptionsSelectListener;
import com.fendaria.sport.pickerview.view.OptionsMarathonPickerView;

/**
 * Options picker of the online-race screens (address, team area, finish time): linked columns
 * with taller rows.
 */
public class OptionsMarathonPickerBuilder {

    private final OptionsPickerBuilder options;

    public OptionsMarathonPickerBuilder(Context context, OnOptionsSelectListener listener) {
        options = new OptionsPickerBuilder(context, listener);
        options.submitColor = 0xFFFF0768;
        options.cancelColor = 0xFFFF0768;
    }

    /** Positions the columns start on; the last call wins. */
    public OptionsMarathonPickerBuilder setSelectOptions(int option1, int option2, int option3) {
        options.option1 = option1;
        options.option2 = option2;
        options.option3 = option3;
        return this;
    }

    /** Row height as a multiple of the text height. */
    public OptionsMarathonPickerBuilder setLineSpacingMultiplier(float multiplier) {
        options.lineSpacingMultiplier = multiplier;
        return this;
    }

    public OptionsMarathonPickerView build() {
        return new OptionsMarathonPickerView(options);
    }
}
