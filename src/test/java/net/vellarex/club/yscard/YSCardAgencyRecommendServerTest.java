package net.vellarex.club.yscard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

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
        server.answer("GET", "api/ecwechat/ec/ysk-agent/overview", "{\"receivedCount\":\"7\"}");
        server.answer("GET", "api/ecwechat/ec/ysk-agent/list", "[]");

        Activity activity = Robolectric.buildActivity(YSCardAgencyRecommendActivity.class).setup().get();

        TextView total = activity.findViewById(R.id.tv_total_count);
        String expected = activity.getString(R.string.yscard_recommend_total_count, "7");
        await(() -> expected.contentEquals(total.getText()));
        assertEquals(expected, total.getText().toString());
    }

    private static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
