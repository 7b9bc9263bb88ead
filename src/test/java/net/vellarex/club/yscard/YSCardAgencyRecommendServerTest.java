/*
 * A single Robolectric test answers the agency overview and list requests on the stub server and
 * launches the recommend activity directly. It then waits until the total-count text equals the
 * app's format string filled with the count that was sent.
 */
package net.vellarex.club.yscard;

import static net.vellarex.club.ScreenTests.await;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.club.yscard.activity.YSCardAgencyRecommendActivity;
import net.vellarex.stubserver.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The agency recommend screen shows the overview count that the server stand-in sends.
 */
@RunWith(RobolectricTestRunner.class)
public class YSCardAgencyRecommendServerTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        AppGradles.setServerUrl(StubServer.start().url());
    }

    @Before
    public void clearServer() throws Exception {
        server = StubServer.start();
    }

    @Test
    public void overviewCountIsShown() {
        // The count arrives as the string "7" and the list is empty, so only the overview answer
        // drives what is checked.
        server.answer("GET", "api/ecwechat/ec/ysk-agent/overview", "{\"receivedCount\":\"7\"}");
        server.answer("GET", "api/ecwechat/ec/ysk-agent/list", "[]");

        Activity activity = Robolectric.buildActivity(YSCardAgencyRecommendActivity.class).setup().get();

        TextView total = activity.findViewById(R.id.tv_total_count);
        String expected = activity.getString(R.string.yscard_recommend_total_count, "7");
        // contentEquals compares against the CharSequence the view holds, and the check is polled
        // until the page has loaded and bound the count.
        await(() -> expected.contentEquals(total.getText()));
        assertEquals(expected, total.getText().toString());
    }
}
