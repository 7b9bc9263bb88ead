/*
 * Opens the compilation screen and the my-follow screen through their routes on a 360 by 640 dp
 * screen against the stub server, and checks the rows that are listed. The first test measures the
 * bottom of the second dynamic against the decor view's height, so rows that grow too tall make it
 * fail. The second moves My follow's pager to its official-account page and looks for both
 * accounts by name. The server URL is fixed once per class, and each test registers its answers on
 * its own new start.
 */
package net.vellarex.club.officialaccount;

import static net.vellarex.club.ScreenTests.assertShown;
import static net.vellarex.club.ScreenTests.open;
import static net.vellarex.club.ScreenTests.signInAs;
import static net.vellarex.club.ScreenTests.top;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import net.vellarex.club.commonmy.utils.MyRouteUtils;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.club.my.activity.MyFollowActivityV2;
import net.vellarex.club.officialaccount.page.compilation.page.CompilationActivity;
import net.vellarex.club.officialaccount.utils.OfficialAccountRoutesUtils;
import net.vellarex.stubserver.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A compilation's dynamic rows are compact: two of the server's dynamics show at once on a
 * phone-sized screen (each row used to stack its views in one column, taller than half the screen).
 * My follow's official-account tab lists the server's accounts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class OfficialAccountRowsServerTest {
    @BeforeClass
    public static void startServer() throws Exception {
        // Every later start is used with this URL, because it is set only once per class.
        AppGradles.setServerUrl(StubServer.start().url());
    }

    @Test
    public void twoDynamicsShowAtOnce() throws Exception {
        // Two dynamics with totalPages 1 make up the whole list, so no second page is involved.
        StubServer.start().answer("GET", "api/ecwechat/official-user/wechat/compilation-content-list", "{\"list\":["
                + "{\"id\":\"ct1\",\"tarType\":\"2\",\"contentType\":\"2\",\"content\":\"Quay opens on Monday\",\"createdTs\":\"1700000000000\",\"likeNum\":\"2\"},"
                + "{\"id\":\"ct2\",\"tarType\":\"2\",\"contentType\":\"2\",\"content\":\"Fair moves to the hall\",\"createdTs\":\"1700000000000\",\"likeNum\":\"1\"}],"
                + "\"page\":1,\"totalPages\":1,\"totalRows\":2}");
        // The route lambda gets the caller that ScreenTests.open provides, and the target class
        // tells open which activity to return.
        Activity activity = open(CompilationActivity.class,
                c -> OfficialAccountRoutesUtils.INSTANCE.goCompilationActivity(c, "cp1", "", "Spring Talks", "Harbour Chamber", ""));

        assertShown(activity, "Quay opens on Monday");
        TextView second = assertShown(activity, "Fair moves to the hall");
        int screen = activity.getWindow().getDecorView().getHeight();
        // The check passes only when the second row's text ends at or above the bottom of the
        // decor view, which means two rows fit on the 640 dp screen.
        assertTrue("second dynamic fully on screen", top(second) + second.getHeight() <= screen);
    }

    @Test
    public void myFollowsOfficialAccountTabListsTheServersAccounts() throws Exception {
        signInAs("Lin Yue", "13800000000");
        StubServer.start().answer("GET", "api/ecwechat/official-user/wechatAuth/follow-official-list", "{\"list\":["
                + "{\"otherId\":1,\"accountID\":11,\"isBlack\":0,\"logo\":\"\",\"name\":\"Harbour Daily\",\"status\":1,\"userId\":101},"
                + "{\"otherId\":2,\"accountID\":12,\"isBlack\":0,\"logo\":\"\",\"name\":\"Valley News\",\"status\":1,\"userId\":102}],"
                + "\"page\":1,\"pageSize\":10,\"totalPages\":1,\"totalRows\":2}");
        // Index 2 is the official-account page; a false second argument switches without smooth
        // scrolling, so the page is current at once.
        Activity activity = open(MyFollowActivityV2.class, MyRouteUtils::goMyFollow);
        ((ViewPager) activity.findViewById(R.id.vp)).setCurrentItem(2, false);

        assertShown(activity, "Harbour Daily");
        assertShown(activity, "Valley News");
    }
}
