/*
 * Opens the special topic detail screen by route, with a single menu whose data source is "4". It
 * checks that the partner and media lists filled from the stub server are shown. Here the stub
 * used for answers is started once in the class setup, not per test. Its answers are registered
 * for the detail, menu, empower plan, partner and media endpoints before the screen opens.
 */
package net.vellarex.club.sdep;

import static net.vellarex.club.ScreenTests.assertShown;
import static net.vellarex.club.ScreenTests.await;
import static net.vellarex.club.ScreenTests.open;
import static net.vellarex.club.ScreenTests.shown;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import net.vellarex.club.commonsdep.utils.SDEPRouteUtil;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.club.sdep.activity.SDEPSpecialDetailActivity;
import net.vellarex.stubserver.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The special topic's About page (menu data source "4"): the partner grids that the code fills
 * from the server scroll under the bar, rather than sharing four weighted slices of the screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class SDEPSpecialAboutServerTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        AppGradles.setServerUrl(StubServer.start().url());
        // There is no per-test setup, so answers and recorded requests on this instance last for
        // the whole class.
        server = StubServer.start();
    }

    @Test
    public void aboutPageShowsTheServersPartners() {
        // specialStyle "1" with empty style fields.
        server.answer("GET", "api/ecwechat/yshSpecial/special-detail", "{\"id\":\"s1\",\"title\":\"Spring topic\",\"specialStyle\":\"1\",\"style\":{\"subBgUrl\":\"\",\"selectedIcons\":{}}}");
        // A single menu entry with dataSource "4".
        server.answer("GET", "api/ecwechat/yshSpecial/special-menu-list", "[{\"dataSource\":\"4\",\"menuName\":\"About topic\"}]");
        // An empty project introduction and one carousel item with an empty url.
        server.answer("GET", "api/ecwechat/yshSpecial/special-empower-plan", "{\"projectIntroduction\":\"\",\"carouselSettings\":{\"list\":[{\"url\":\"\"}]}}");
        // One partner, with an empty logo and a name the test looks for as text.
        server.answer("GET", "api/ecwechat/yshSpecial/special-partner-list", "[{\"logo\":\"\",\"name\":\"Green Port Group\"}]");
        // One media entry whose logo is empty; the test checks its cell rather than its name.
        server.answer("GET", "api/ecwechat/yshSpecial/special-media-list", "[{\"logo\":\"\",\"name\":\"Daily News\"}]");
        Activity activity = open(SDEPSpecialDetailActivity.class, c -> SDEPRouteUtil.goSDEPSpecialDetailActivity(c, "s1"));

        assertShown(activity, "Green Port Group");
        // The partner grid itself must be shown, not only the text inside it.
        assertTrue(shown(activity.findViewById(R.id.rv_ecological_partner)));
        // The media list is another request: wait for its logo cell too.
        await(() -> shown(((ViewGroup) activity.findViewById(R.id.rv_media_partners)).getChildAt(0)));
        assertTrue(shown(activity.findViewById(R.id.rv_media_partners)));
        // The first media cell must be shown after the wait above, not merely exist.
        assertTrue(shown(((ViewGroup) activity.findViewById(R.id.rv_media_partners)).getChildAt(0)));
    }
}
