package com.fendaria.sport.utils;

import java.util.regex.Pattern;

/**
 * 正则校验：手机号、数字、身份证号。
 */
public class RegexUtils {

    /** 11 digits starting with 1, e.g. 13812345678. */
    private static final String REGEX_MOBILE_SIMPLE = "^1\\d{10}$";

    /**
     * 11 digits with a number segment that carriers hand out: 13x, 145-149, 150-153, 155-159,
     * 162, 165-167, 170-178, 18x, 190-193, 195-199.
     */
    private static final String REGEX_MOBILE_EXACT =
            "^1(3\\d|4[5-9]|5[0-35-9]|6[2567]|7[0-8]|8\\d|9[0-35-9])\\d{8}$";

    /** 15 digits, or 17 digits and a digit or X, with a plausible month and day. */
    private static final String REGEX_ID_CARD15 = "^[1-9]\\d{7}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}$";
    private static final String REGEX_ID_CARD18 =
            "^[1-9]\\d{5}(18|19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[\\dXx]$";

    private static boolean matches(String regex, CharSequence input) {
        return input != null && input.length() > 0 && Pattern.matches(regex, input);
    }

    /** Non-empty and digits only. */
    public static boolean isNumeric(String str) {
        return matches("^\\d+$", str);
    }

    /** Looks like a mobile number: 1 and ten more digits. */
    public static boolean isMobileSimple(CharSequence input) {
        return matches(REGEX_MOBILE_SIMPLE, input);
    }

    /** A mobile number in a segment in use (see REGEX_MOBILE_EXACT). */
    public static boolean isMobileExact(CharSequence input) {
        return matches(REGEX_MOBILE_EXACT, input);
    }

    /** Has the form of a 15- or 18-digit ID card number; the check digit is not computed. */
    public static boolean isIDCard(CharSequence input) {
        return matches(REGEX_ID_CARD18, input) || matches(REGEX_ID_CARD15, input);
    }
}
