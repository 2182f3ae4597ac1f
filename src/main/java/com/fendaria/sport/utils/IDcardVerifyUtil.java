package com.fendaria.sport.utils;

import java.util.Calendar;

/**
 * 18位身份证号校验：地区码、出生日期、校验码（GB 11643）。
 */
public class IDcardVerifyUtil {

    /** Weights of the first 17 digits. */
    private static final int[] WEIGHT = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    /** Check character for (weighted sum mod 11). */
    private static final char[] CHECK = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
    /** First two digits: the province codes in use. */
    private static final int[] PROVINCES = {11, 12, 13, 14, 15, 21, 22, 23, 31, 32, 33, 34, 35, 36, 37,
            41, 42, 43, 44, 45, 46, 50, 51, 52, 53, 54, 61, 62, 63, 64, 65, 71, 81, 82, 91};

    /**
     * True for an 18-character number whose province code exists, whose birth date (digits 7-14,
     * yyyyMMdd) is a real day from 1900 up to today, and whose last character is the check
     * character of the first 17 (a lower-case x is accepted).
     */
    public static boolean validateCard(String idCard) {
        if (idCard == null || idCard.length() != 18) {
            return false;
        }
        String id = idCard.toUpperCase();
        for (int i = 0; i < 17; i++) {
            if (!Character.isDigit(id.charAt(i))) {
                return false;
            }
        }
        if (!isProvince(Integer.parseInt(id.substring(0, 2)))) {
            return false;
        }
        if (!isBirthDate(id.substring(6, 14))) {
            return false;
        }
        return checkChar(id.substring(0, 17)) == id.charAt(17);
    }

    /** Check character of the first 17 digits. */
    static char checkChar(String first17) {
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (first17.charAt(i) - '0') * WEIGHT[i];
        }
        return CHECK[sum % 11];
    }

    private static boolean isProvince(int code) {
        for (int p : PROVINCES) {
            if (p == code) {
                return true;
            }
        }
        return false;
    }

    private static boolean isBirthDate(String yyyyMMdd) {
        int year = Integer.parseInt(yyyyMMdd.substring(0, 4));
        int month = Integer.parseInt(yyyyMMdd.substring(4, 6));
        int day = Integer.parseInt(yyyyMMdd.substring(6, 8));
        if (year < 1900 || month < 1 || month > 12 || day < 1) {
            return false;
        }
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        if (day > c.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            return false;
        }
        c.set(Calendar.DAY_OF_MONTH, day);
        return !c.after(Calendar.getInstance());
    }
}
