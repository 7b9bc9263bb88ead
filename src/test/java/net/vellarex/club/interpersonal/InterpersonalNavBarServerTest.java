/*
 * Opens three contact-list screens through their routes and checks where rows sit and whether a
 * loading page stays visible. The enterprise-contacts and new-member screens get their rows from
 * StubServer answers registered before opening. The chamber screen gets its rows from an
 * InterpersonalInfo that Gson parses and the route passes in. Before each test, setup signs in
 * with no name or phone and sets the login flag directly.
 */
package net.vellarex.club.interpersonal;

import static net.vellarex.club.ScreenTests.assertShown;
import static net.vellarex.club.ScreenTests.open;
import static net.vellarex.club.ScreenTests.shown;
import static net.vellarex.club.ScreenTests.signInAs;
import static net.vellarex.club.ScreenTests.top;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;

import net.kd.appcommon.widget.CommonHolderView;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalInfo;
import net.vellarex.club.commoninterpersonal.utils.InterpersonalRouteUtil;
import net.vellarex.club.interpersonal.activity.InterpersonalChamberActivity;
import net.vellarex.club.interpersonal.activity.InterpersonalContactsNewMemberActivity;
import net.vellarex.club.interpersonal.activity.InterpersonalEnterpriseContactActivity;
import net.kd.servicelogin.utils.LoginMMKV;
import net.vellarex.club.R;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.stubserver.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * An enterprise's contacts, opened by their route: the title bar on top, the search box under it, the server's contacts under that.
 * Chamber and new-member lists, opened by their routes with their data: no loading page is left over the rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class InterpersonalNavBarServerTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Set once per class, so the app's requests in every test below go to a StubServer's URL.
        AppGradles.setServerUrl(StubServer.start().url());
    }

    @Before
    public void signIn() throws Exception {
        server = StubServer.start();
        signInAs(null, null);
        // Besides signInAs with null name and phone, the login state is marked as signed in
        // through LoginMMKV.
        LoginMMKV.setLogin(true);
    }

    @Test
    public void enterpriseContactsShowUnderTheBarAndTheSearchBox() {
        server.answer("GET", "api/ecwechat/wechatAuth/app/social/contactPersonList", "{\"totalPages\":1,\"list\":[{\"wxUserVO\":{\"userId\":\"601\",\"userName\":\"He Ping\"},"
                + "\"identityVO\":{\"post\":\"CEO\",\"unit\":\"Ping Tech\"}}]}");
        // An empty identity item is passed to the route; the row the test looks for comes only
        // from the server's contactPersonList answer.
        InterpersonalInfo.UserIdentityVOSDTO item = new InterpersonalInfo.UserIdentityVOSDTO();
        Activity activity = open(InterpersonalEnterpriseContactActivity.class, c -> InterpersonalRouteUtil.goInterpersonalEnterpriseContact(c, item));

        TextView data = assertShown(activity, "He Ping");
        View bar = activity.findViewById(R.id.nbv_bar);
        // The bar's top must be within the first 100 px of the 640 px-high screen, so it sits near
        // the top and not below the content.
        assertTrue("nav bar at " + top(bar), top(bar) < 100);
        // The row's top must be at or below the bar's bottom edge, so the bar does not cover it.
        assertTrue("data at " + top(data) + " under the bar", top(data) >= top(bar) + bar.getHeight());
        View search = activity.findViewById(R.id.et);
        // The search box must lie between the two: at or below the bar's bottom and above the
        // first data row.
        assertTrue(top(search) >= top(bar) + bar.getHeight() && top(search) < top(data));
    }

    @Test
    public void joinedChambersShowWithNoLoadingPageOverThem() {
        // The chamber rows are built from local JSON, so this test registers no server answer.
        InterpersonalInfo info = new Gson().fromJson("{\"joinedChamberList\":[{\"id\":\"1\",\"ckey\":\"k1\",\"name\":\"Harbor Chamber\"}]}", InterpersonalInfo.class);
        InterpersonalChamberActivity activity = open(InterpersonalChamberActivity.class, c -> InterpersonalRouteUtil.goInterpersonalChamber(c, info));

        assertShown(activity, "Harbor Chamber");
        // View 1 of the screen's CommonHolderView is the one checked as the loading page. It must
        // not be shown once the chamber row is.
        assertFalse("loading page left over the list", shown(((CommonHolderView) activity.$(CommonHolderView.class)).getView(1)));
    }

    @Test
    public void newMembersShowWithNoLoadingPageOverThem() {
        server.answer("GET", "api/ecwechat/wechatAuth/member/new-member-list", "{\"totalPages\":1,\"list\":[{\"userId\":\"7\",\"uname\":\"Chen Bo\"}]}");
        InterpersonalContactsNewMemberActivity activity = open(InterpersonalContactsNewMemberActivity.class, c -> InterpersonalRouteUtil.goInterpersonalContactsNewMember(c, "k1"));

        assertShown(activity, "Chen Bo");
        assertFalse("loading page left over the list", shown(((CommonHolderView) activity.$(CommonHolderView.class)).getView(1)));
    }
}
