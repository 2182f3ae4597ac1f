package com.fendaria.sport.widget.view;

public class TextUtil {

    private TextUtil() {
    }

    /**
     * True for null and for text of length 0. Text of only spaces is not empty; callers that mean
     * blank trim first.
     */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
