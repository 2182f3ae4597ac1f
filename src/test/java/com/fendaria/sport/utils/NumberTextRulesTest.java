/*
 * Pins CommonUtils text rules: Chinese numerals for player numbers, counts of ten thousand or more
 * shown in 万, and ID masking that keeps the given number of leading and trailing characters.
 */
package com.fendaria.sport.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Player numbering, like counts and masked ID numbers. */
public class NumberTextRulesTest {

    @Test
    public void playerNumbersInChinese() {
        assertEquals("一", CommonUtils.arabicNumToChineseNum("1"));
        // Ten drops the leading 一, and a zero gap inside a number reads as one 零: 105 becomes
        // 一百零五.
        assertEquals("十", CommonUtils.arabicNumToChineseNum("10"));
        assertEquals("十二", CommonUtils.arabicNumToChineseNum("12"));
        assertEquals("二十", CommonUtils.arabicNumToChineseNum("20"));
        assertEquals("一百零五", CommonUtils.arabicNumToChineseNum("105"));
        assertEquals("一千零一十", CommonUtils.arabicNumToChineseNum("1010"));
    }

    @Test
    public void likeCountsAbbreviateInWan() {
        assertEquals("9999", CommonUtils.formatNuber(9999));
        assertEquals("1万", CommonUtils.formatNuber(10000));
        // 12999 shows as 1.2万, so the decimal is cut off, not rounded (rounding would give 1.3万).
        assertEquals("1.2万", CommonUtils.formatNuber(12999));
    }

    @Test
    public void idNumberMasked() {
        assertEquals("3****************4", CommonUtils.idMask("370102199003071234", 1, 1));
        // A string no longer than the two kept ends comes back unmasked.
        assertEquals("ab", CommonUtils.idMask("ab", 1, 1));
    }
}
