package com.cyvirel.uikit.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class DecimalUtil {

    private DecimalUtil() {
    }

    /**
     * An amount as shown next to "¥": at most two decimals, rounded half up, without trailing
     * zeros ("100.00" gives "100", "128.50" gives "128.5"). Empty text gives "0"; text that is no
     * number is returned unchanged.
     */
    public static String formatMoney(String money) {
        if (money == null || money.trim().length() == 0) {
            return "0";
        }
        try {
            return format(new BigDecimal(money.trim()));
        } catch (NumberFormatException e) {
            return money;
        }
    }

    public static String formatMoney(double money) {
        return format(BigDecimal.valueOf(money));
    }

    private static String format(BigDecimal value) {
        BigDecimal scaled = value.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
        // stripTrailingZeros turns 100 into 1E+2; toPlainString prints it as "100".
        if (scaled.signum() == 0) {
            return "0";
        }
        return scaled.toPlainString();
    }
}
