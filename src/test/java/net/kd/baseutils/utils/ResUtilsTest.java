package net.kd.baseutils.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Conversions between dp, sp and px, which every size the app sets in code goes through.
 */
@RunWith(RobolectricTestRunner.class)
public class ResUtilsTest {

    @Before
    public void setUp() {
        Application application = RuntimeEnvironment.getApplication();
        ResUtils.INSTANCE.setContext(application);
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void dpAndPxConvertByTheScreenDensity() {
        assertEquals(30f, ResUtils.dpToPx(10), 0f);
        assertEquals(4.5f, ResUtils.dpToPx(1.5), 0f);
        assertEquals(10f, ResUtils.pxTodp(30), 0f);
        assertEquals(10f, ResUtils.pxTodp(ResUtils.dpToPx(10)), 0.0001f);
    }

    @Test
    @Config(qualifiers = "mdpi")
    public void spFollowsTheScaledDensityAndRoundsOnTheWayBack() {
        assertEquals(14f, ResUtils.spToPx(14), 0f);
        // pxToSp adds 0.5 for rounding but keeps the fraction.
        assertEquals(14.5f, ResUtils.pxToSp(14), 0f);
    }
}
