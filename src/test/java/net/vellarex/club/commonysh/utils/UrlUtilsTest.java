/*
 * Checks that getFieldValue matches the whole field name. For id it must return 7 from id=7, not 5
 * from pid=5, whose name ends in id.
 */
package net.vellarex.club.commonysh.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UrlUtilsTest {

    @Test
    public void fieldIsNotTakenFromALongerNameEndingInIt() {
        assertEquals("7", UrlUtils.getFieldValue("yshapp://demand_detail?pid=5&id=7", "id"));
    }
}
