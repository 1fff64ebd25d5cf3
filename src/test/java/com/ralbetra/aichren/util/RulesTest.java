/*
 * Checks the expected results of the money, password and date helpers with plain JUnit asserts.
 */
package com.ralbetra.aichren.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.Date;
import org.junit.Test;

/** The rules that the money, date and password screens rest on. */
public class RulesTest {

    @Test
    public void amountsAreStoredInThousandths() {
        // 12345 thousandths is 12.345, so the third decimal has to be rounded, and here the half
        // goes up to 12.35; -1500 keeps its sign as -1.50.
        assertEquals("12.35", MoneyUtils.formatAmount(12345));
        assertEquals("0.00", MoneyUtils.formatAmount(0));
        assertEquals("-1.50", MoneyUtils.formatAmount(-1500));
    }

    @Test
    public void passwordMixesLettersAndDigitsWithinEightToSixteen() {
        assertTrue(PasswordValidator.isValidPassword("abc12345"));
        assertFalse(PasswordValidator.isValidPassword("12345678"));
        assertFalse(PasswordValidator.isValidPassword("abcdefgh"));
        // abc1234 has seven characters and the next string seventeen, each one past a bound, while
        // abc12345 has exactly eight, so both ends of the 8 to 16 range are pinned.
        assertFalse(PasswordValidator.isValidPassword("abc1234"));
        assertFalse(PasswordValidator.isValidPassword("abc1234567890defg"));
        // Nine characters with both letters and digits still fail once a space is in, so a
        // character outside letters and digits is refused.
        assertFalse(PasswordValidator.isValidPassword("abc 12345"));
    }

    @Test
    public void chineseMonthBecomesFirstDayAndBadInputIsEmpty() {
        assertEquals("2015-03-01", DateUtils.normalizeChineseMonth("2015年03月"));
        assertEquals("", DateUtils.normalizeChineseMonth("March"));
        assertEquals("", DateUtils.normalizeChineseMonth(""));
        assertEquals(null, DateUtils.parseDateTime(null));
    }

    @Test
    public void truncateKeepsTheDayAndDropsTheTime() {
        Date d = DateUtils.parseDateTime("2016-05-07 13:45:59");
        // 13:45:59 on the 7th falls back to midnight of the same day; getField reads a Calendar
        // field, where May is Calendar.MAY, month index 4.
        assertEquals("2016-05-07 00:00:00", DateUtils.formatDateTime(DateUtils.truncateToDay(d)));
        assertEquals(Calendar.MAY, DateUtils.getField(d, Calendar.MONTH));
    }
}
