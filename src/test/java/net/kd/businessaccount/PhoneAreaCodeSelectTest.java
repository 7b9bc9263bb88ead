/*
 * Puts the phone area code view on a plain activity and taps its code, which opens the selection
 * screen. The test checks that the screen lists one row per known code. Tapping the second row,
 * +852, must close the selection and update both the view's code and its text. The stub server's
 * address is set once for the class; the route click interval is zeroed before each test.
 */
package net.kd.businessaccount;

import static net.vellarex.club.ScreenTests.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.time.Duration;

import net.kd.businessaccount.activity.PhoneAreaCodeSelectActivity;
import net.kd.businessaccount.data.PhoneAreaCodes;
import net.kd.businessaccount.widget.PhoneAreaCodeView;
import net.kd.libraryarouter.RouteManager;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.stubserver.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The area code of a phone input: tapping it opens the selection screen by its route, which lists
 * the codes; the code picked there shows in the input and the screen closes.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneAreaCodeSelectTest {
    @BeforeClass
    public static void startServer() throws Exception {
        // Starts a stub server and points the app's server address at it before any test runs.
        AppGradles.setServerUrl(StubServer.start().url());
    }


    @Before
    public void setUp() {
        // Sets the route click interval to zero before each test, so the route tap below is not
        // held back by an interval.
        RouteManager.INSTANCE.setClickInterval(0);
    }

    @Test
    public void pickedCodeShowsInTheInputAndTheSelectionCloses() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        PhoneAreaCodeView areaCode = new PhoneAreaCodeView(page);
        page.setContentView(areaCode);
        // Before any pick the code is +86.
        assertEquals("+86", areaCode.getAreaCode());

        areaCode.findViewById(R.id.tv_area_code).performClick();
        // Fails unless the tap launched the selection activity, which is then returned.
        Activity select = started(page, PhoneAreaCodeSelectActivity.class);
        LinearLayout list = select.findViewById(R.id.ll_area_codes);
        // One row per entry in the area code map.
        assertEquals(PhoneAreaCodes.Map.size(), list.getChildCount());
        TextView hongKong = (TextView) list.getChildAt(1);
        // The row text goes in as the failure message, so a mismatch shows what the row held.
        assertTrue(hongKong.getText().toString(), hongKong.getText().toString().endsWith("+852"));

        hongKong.performClick();
        // Runs pending main-looper work so the pick reaches the input and the finish takes effect.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        assertTrue(select.isFinishing());
        assertEquals("+852", areaCode.getAreaCode());
        assertEquals("+852", ((TextView) areaCode.findViewById(R.id.tv_area_code)).getText().toString());
    }
}
