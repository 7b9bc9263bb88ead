/*
 * Checks that setting a field by name returns null when the class has no such field and leaves the
 * object unchanged, while for an existing field it sets the value and returns the object.
 */
package net.kd.baseutils.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReflectUtilsTest {

    static class Item {
        String name = "old";
    }

    @Test
    public void aFieldThatIsNotThereIsNotReportedAsSet() {
        Item item = new Item();

        assertNull(ReflectUtils.setField(item, "title", "new"));
        assertEquals(item, ReflectUtils.setField(item, "name", "new"));
        assertEquals("new", item.name);
    }
}
