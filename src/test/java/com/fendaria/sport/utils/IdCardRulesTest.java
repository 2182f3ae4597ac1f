package com.fendaria.sport.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Team member info (card type 1): an ID card number must pass the national check-digit rule. */
public class IdCardRulesTest {

    @Test
    public void acceptsNumbersWithTheirCheckCharacter() {
        assertTrue(IDcardVerifyUtil.validateCard("11010519491231002X"));
        assertTrue(IDcardVerifyUtil.validateCard("11010519491231002x"));
        assertTrue(IDcardVerifyUtil.validateCard("110101199003074477"));
    }

    @Test
    public void rejectsWrongCheckCharacterDateOrRegion() {
        assertFalse(IDcardVerifyUtil.validateCard("110105194912310021"));   // check char should be X
        assertFalse(IDcardVerifyUtil.validateCard("110101199002304471"));   // 30 February
        assertFalse(IDcardVerifyUtil.validateCard("990101199003074477"));   // no province 99
        assertFalse(IDcardVerifyUtil.validateCard("440524188001010014"));   // check char fits, born 1880
        assertFalse(IDcardVerifyUtil.validateCard("11010519491231002"));    // 17 characters
        assertFalse(IDcardVerifyUtil.validateCard("1101051949123100AX"));
    }

    @Test
    public void idFormRegexNeedsPlausibleDate() {
        assertTrue(RegexUtils.isIDCard("11010519491231002X"));
        assertFalse(RegexUtils.isIDCard("110105194913310021"));            // month 13
        assertFalse(RegexUtils.isIDCard(""));
    }
}
