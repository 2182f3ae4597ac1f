package com.cyvirel.uikit.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Coupon and price labels: amounts show at most two decimals and no trailing zeros. */
public class DecimalUtilTest {

    @Test
    public void moneyDropsTrailingZerosAndRoundsToCents() {
        assertEquals("100", DecimalUtil.formatMoney("100.00"));
        assertEquals("128.5", DecimalUtil.formatMoney("128.50"));
        assertEquals("12.35", DecimalUtil.formatMoney(12.345));
        assertEquals("0", DecimalUtil.formatMoney(""));
    }
}
