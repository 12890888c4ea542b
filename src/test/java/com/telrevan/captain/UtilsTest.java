/*
 * Checks three utility classes under Robolectric: day counts and rounded percentages from
 * DateUtil, the phone-number check in StringUtils, and a typed write-then-read of preferences
 * through SharedPreferencesUtils on the app context Robolectric supplies.
 */
package com.telrevan.captain;

import android.content.Context;

import com.telrevan.captain.utils.DateUtil;
import com.telrevan.captain.utils.SharedPreferencesUtils;
import com.telrevan.captain.utils.StringUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    /** Days count by calendar day, whatever the hour; the percentage rounds to the scale. */
    @Test
    public void dayCountAndPercentage() throws Exception {
        // The span is nine days and two minutes of clock time, yet 10 is expected.
        assertEquals(10, DateUtil.daysBetween(DateUtil.stringToDate("2024-03-01 23:59", "yyyy-MM-dd HH:mm"),
                DateUtil.stringToDate("2024-03-11 00:01", "yyyy-MM-dd HH:mm")));
        // The second time is one calendar day earlier, so the result is signed: -1 rather than 1.
        assertEquals(-1, DateUtil.daysBetween(DateUtil.parseServerTime("2024-03-01", null),
                DateUtil.parseServerTime("2024-02-29", null)));
        // The quotient comes back as a percentage, so 0/18 and 18/18 print as 0.0 and 100.0.
        assertEquals("0.0", String.valueOf(DateUtil.div(0, 18, 1)));
        assertEquals("100.0", String.valueOf(DateUtil.div(18, 18, 1)));
        assertEquals(33.33, DateUtil.div(1, 3, 2), 0);
        // 2/3 is 66.666…%, which must round up to 66.7, so cutting off the digits would fail; a
        // delta of 0 demands the exact double.
        assertEquals(66.7, DateUtil.div(2, 3, 1), 0);
    }

    @Test
    public void phoneCheckTakesMainlandMobileNumbersOnly() {
        assertTrue(StringUtils.isPhone("13912345678"));
        // Only the 11-digit number starting 139 passes; a second digit of 2, ten or twelve digits,
        // or a letter each fail.
        assertFalse(StringUtils.isPhone("12912345678"));
        assertFalse(StringUtils.isPhone("1391234567"));
        assertFalse(StringUtils.isPhone("139123456789"));
        assertFalse(StringUtils.isPhone("1391234567a"));
    }

    @Test
    public void preferencesRoundTripByType() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferencesUtils.setParam(context, "s", "text");
        SharedPreferencesUtils.setParam(context, "i", 7);
        SharedPreferencesUtils.setParam(context, "b", true);
        SharedPreferencesUtils.setParam(context, "f", 1.5f);
        SharedPreferencesUtils.setParam(context, "l", 9L);
        // The assertions compare boxed objects, so 7 must come back as an Integer and 9L as a
        // Long.
        assertEquals("text", SharedPreferencesUtils.getParam(context, "s", ""));
        assertEquals(7, SharedPreferencesUtils.getParam(context, "i", 0));
        assertEquals(true, SharedPreferencesUtils.getParam(context, "b", false));
        assertEquals(1.5f, SharedPreferencesUtils.getParam(context, "f", 0f));
        assertEquals(9L, SharedPreferencesUtils.getParam(context, "l", 0L));
        assertEquals("none", SharedPreferencesUtils.getParam(context, "missing", "none"));
    }
}
