/*
 * Pins RegexUtils as the cases show. isMobileExact needs 11 digits in a known mobile segment, so
 * 120 fails. isMobileSimple accepts 11 digits starting with 1, even 120, and returns false for
 * null. isNumeric needs at least one digit and nothing else.
 */
package com.fendaria.sport.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Contact, address and sign-up forms: which phone numbers and number searches are accepted. */
public class PhoneAndNumberRulesTest {

    @Test
    public void mobileNumberChecks() {
        assertTrue(RegexUtils.isMobileExact("13812345678"));
        assertTrue(RegexUtils.isMobileExact("19912345678"));
        assertFalse(RegexUtils.isMobileExact("12012345678"));   // no such segment
        assertFalse(RegexUtils.isMobileExact("1381234567"));    // 10 digits
        assertFalse(RegexUtils.isMobileExact("138123456789"));  // 12 digits
        assertTrue(RegexUtils.isMobileSimple("12012345678"));
        assertFalse(RegexUtils.isMobileSimple("23812345678"));
        assertFalse(RegexUtils.isMobileSimple(null));
    }

    @Test
    public void orderSearchTakesDigitsOnly() {
        assertTrue(RegexUtils.isNumeric("2021050100012"));
        assertFalse(RegexUtils.isNumeric(""));
        assertFalse(RegexUtils.isNumeric("12a"));
        // A minus sign fails, so a number search never takes signed input.
        assertFalse(RegexUtils.isNumeric("-12"));
    }
}
