/*
 * Checks, on a 360x640dp screen, that asking the verify manager to open the code page from a plain
 * activity starts VerifyActivity. The test then checks that the page's subtitle contains the phone
 * number, its title has height, and the code boxes are fully on screen. Before any test runs, a
 * stub server is started once and its URL is set as the app's server address.
 */
package net.kd.businessnvwaverify;

import static net.vellarex.club.ScreenTests.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import net.kd.businessnvwaverify.activity.VerifyActivity;
import net.vellarex.club.R;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.stubserver.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The verify code page, opened as the sign-in page opens it, on a phone-sized screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class VerifyScreenServerTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppGradles.setServerUrl(StubServer.start().url());
    }

    @Test
    public void verifyPageShowsTheAccountTitleCodeBoxesAndKeys() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();

        NvwaVerifyManager.INSTANCE.goVerifyPage(from, "+86", "13800000000");

        Activity verify = started(from, VerifyActivity.class);
        // Idling the main looper runs the work already posted, including layout, so heights and
        // visible rects are measured before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        View titles = verify.findViewById(R.id.vtsv_title_subtitle);
        TextView subtitle = titles.findViewById(R.id.tv_subtitle);

        assertTrue(subtitle.getText().toString().contains("13800000000"));
        assertTrue(titles.findViewById(R.id.tv_title).getHeight() > 0);
        assertFullyShown(subtitle);
        assertFullyShown(verify.findViewById(R.id.ll_code_boxes));
        assertFullyShown(verify.findViewById(R.id.tv_code_0));
    }

    /**
     * A view counts as fully shown when it has height and its visible rect on screen is just as
     * tall; for example, a 48px box clipped to 30px by the screen edge fails the second check.
     */
    private static void assertFullyShown(View view) {
        Rect rect = new Rect();
        assertTrue(view.getHeight() > 0 && view.getGlobalVisibleRect(rect));
        assertEquals(view.getHeight(), rect.height());
    }
}
