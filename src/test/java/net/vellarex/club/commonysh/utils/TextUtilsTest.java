/*
 * Checks that numberToStrWithDecimalPoint writes 12000 as 1.2 in units of ten thousand (万),
 * keeping the decimal instead of cutting it to 1.
 */
package net.vellarex.club.commonysh.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextUtilsTest {

    @Test
    public void countWithOneDecimalIsNotCutBelowItsValue() {
        assertEquals("1.2万", TextUtils.numberToStrWithDecimalPoint("12000"));
    }
}
