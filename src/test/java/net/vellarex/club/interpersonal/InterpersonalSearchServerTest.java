/*
 * Drives four search screens through their routes by typing into the et_content box. Each test
 * checks that the StubServer's answer shows as rows, and some also check that the rows sit below
 * the search box. The type helper only sets the box's text, and the screens react to that as the
 * user types. The last test swaps Rx's computation scheduler for a TestScheduler to control the
 * search delay. It restores the default in finally so later tests are not affected.
 */
package net.vellarex.club.interpersonal;

import static net.vellarex.club.ScreenTests.assertShown;
import static net.vellarex.club.ScreenTests.open;
import static net.vellarex.club.ScreenTests.signInAs;
import static net.vellarex.club.ScreenTests.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.concurrent.TimeUnit;

import net.kd.librarymmkv.MMKVManager;
import net.vellarex.club.commoninterpersonal.utils.InterpersonalRouteUtil;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.club.commonysh.key.CommonSearchHistoryKey;
import net.vellarex.club.interpersonal.activity.InterpersonalSearchActivity;
import net.vellarex.club.interpersonal.activity.InterpersonalSearchFriendActivity;
import net.vellarex.club.interpersonal.activity.InterpersonalSearchFriendActivityV2;
import net.vellarex.club.interpersonal.activity.InterpersonalSpecifySearchActivity;
import net.vellarex.stubserver.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Contacts search screens as their callers open them: text typed into the search box (they
 * search as the user types) lists the server's contacts under the box on a phone-sized screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class InterpersonalSearchServerTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        AppGradles.setServerUrl(StubServer.start().url());
    }

    @Before
    public void signIn() throws Exception {
        server = StubServer.start();
        signInAs("Lin Yue", "13800000000");
    }

    @Test
    public void searchScrollsToEverySectionOfTheServersContacts() {
        // One answer carries three sections: joined chambers, identities and friends. The test
        // checks the first section and the last.
        server.answer("GET", "api/ecwechat/wechatAuth/app/social/list",
                "{\"joinedChamberList\":[{\"id\":\"1\",\"ckey\":\"k1\",\"name\":\"Harbor Chamber\"}],"
                        + "\"userIdentityVOS\":[{\"unit\":\"Acme Ltd\"}],\"myFriendList\":[{\"wxUserVO\":{\"userId\":\"u2\",\"userName\":\"Zhao Lei\"}}]}");
        Activity activity = open(InterpersonalSearchActivity.class, c -> InterpersonalRouteUtil.goInterpersonalSearchActivity(c));

        type(activity, "harbor");
        assertShown(activity, "Harbor Chamber");
        View friends = activity.findViewById(R.id.isrv_friend);
        ((View) friends.getParent().getParent()).scrollTo(0, friends.getBottom());
        assertShown(activity, "Zhao Lei");
    }

    @Test
    public void specifySearchListsChambersUnderTheSearchBox() {
        server.answer("GET", "api/ecwechat/wechatAuth/app/social/list", "{\"joinedChamberList\":[{\"id\":\"1\",\"ckey\":\"k1\",\"name\":\"Harbor Chamber\"}]}");
        Activity activity = open(InterpersonalSpecifySearchActivity.class, c -> InterpersonalRouteUtil.goInterpersonalSpecifySearchActivity(c, "1"));

        type(activity, "harbor");
        assertShown(activity, "Harbor Chamber");
        View box = activity.findViewById(R.id.sv);
        // The search box's bottom must be at or above the top of arl_root, so the results start
        // below the box.
        assertTrue(top(box) + box.getHeight() <= top(activity.findViewById(R.id.arl_root)));
    }

    @Test
    public void friendSearchListsMyFriendsRows() {
        server.answer("GET", "api/ecwechat/wechatAuth/relationship/myFriends/search",
                "[{\"toUserId\":\"u2\",\"uname\":\"Zhao Lei\",\"unit\":\"Acme Ltd\",\"post\":\"Director\"}]");
        Activity activity = open(InterpersonalSearchFriendActivityV2.class, c -> InterpersonalRouteUtil.goInterpersonalSearchFriendActivityV2(c, true, 0));

        type(activity, "zhao");
        assertShown(activity, "Zhao Lei");
    }

    @Test
    public void newFriendSearchListsThePhonesUser() {
        server.answer("GET", "api/ecwechat/wechatAuth/friend/search",
                "[{\"friend\":false,\"wxUserVO\":{\"userId\":\"u2\",\"userName\":\"Zhao Lei\",\"phone\":\"13900000000\"}}]");
        Activity activity = open(InterpersonalSearchFriendActivity.class, c -> InterpersonalRouteUtil.goInterpersonalSearchFriendActivity(c));

        type(activity, "13900000000");
        assertShown(activity, "Zhao Lei");
        // The rv list must begin at or below the bottom edge of the sv box.
        assertTrue(activity.findViewById(R.id.sv).getBottom() <= activity.findViewById(R.id.rv).getTop());
    }

    @Test
    public void clearingTheBoxBeforeTheSearchWaitIsOverSearchesNothing() {
        // The search waits 800 ms after the last keystroke on Rx's computation clock, which the test moves by hand.
        TestScheduler clock = new TestScheduler();
        // Every computation scheduler Rx asks for is now this clock, so the 800 ms wait only
        // passes when the test advances it.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        try {
            Activity activity = open(InterpersonalSearchFriendActivityV2.class, c -> InterpersonalRouteUtil.goInterpersonalSearchFriendActivityV2(c, true, 0));
            type(activity, "zhao");
            // Empties the box before any clock time has passed, so the earlier query should be
            // dropped, not searched.
            type(activity, "");
            // One second is past the 800 ms wait, so any search still pending would fire now.
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            // Runs the main-thread work that the search pipeline posts after the clock moves.
            shadowOf(Looper.getMainLooper()).idle();

            // The shv view must be visible for the emptied box.
            assertEquals(View.VISIBLE, activity.findViewById(R.id.shv).getVisibility());
            // The saved friend-search history, read with "" as its default, must not contain
            // "zhao", which shows the typed query was never searched and stored.
            assertFalse(MMKVManager.get(CommonSearchHistoryKey.InterPersonal_Search_Friend_History, "").contains("zhao"));
        } finally {
            // Clearing the handler in finally resets Rx to its default computation scheduler even
            // when an assertion failed.
            RxJavaPlugins.setComputationSchedulerHandler(null);
        }
    }

    /**
     * Sets the text directly with no key events, and the box's text-change listeners still see the
     * new text.
     */
    private static void type(Activity activity, String query) {
        ((EditText) activity.findViewById(R.id.et_content)).setText(query);
    }
}
