package com.fendaria.sport.pickerview.view;

import com.fendaria.sport.pickerview.builder.OptionsPickerBuilder;

/**
 * The online-race screens' options picker: linked columns (province / city / district, or
 * hours / minutes / seconds), starting on the builder's select options.
 */
public class OptionsMarathonPickerView extends OptionsPickerView {

    public OptionsMarathonPickerView(OptionsPickerBuilder options) {
        super(options);
    }
}
