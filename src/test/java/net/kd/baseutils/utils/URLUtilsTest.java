/*
 * Checks that getParams2 keeps only query pairs made of one key and one value and returns an empty
 * map for an empty query.
 */
package net.kd.baseutils.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class URLUtilsTest {

    @Test
    public void paramsKeepWellFormedPairsOnly() {
        // Trace: a=1 and d=4 are kept, b has no value and c=x=y has two equals signs, so both are
        // dropped, leaving 2 entries.
        Map<String, String> params = URLUtils.getParams2("https://club.test/page?a=1&b&c=x=y&d=4");
        assertEquals("1", params.get("a"));
        assertEquals("4", params.get("d"));
        assertEquals(2, params.size());
        assertTrue(URLUtils.getParams2("https://club.test/page?").isEmpty());
    }
}
