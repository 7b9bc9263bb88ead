package net.kd.functionuslink.data;

import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Resource paths of unified links matched against the registered path templates.
 */
@RunWith(RobolectricTestRunner.class)
public class RpidtInfosTest {

    @Test
    public void aPathWithoutQueryFindsTheEntryWithoutQueryId() {
        assertSame(RpidtInfos.Path_Id, RpidtInfos.findByRpId("/detail/571"));
    }
}
