/*
 * Opens MainActivity on the interpersonal tab and checks what InterpersonalTabFragmentV3 shows
 * against StubServer answers, with each test setting the login flag in AccountManager. setUp gives
 * every test a two-tab list answer. The signed-in tests poll until the pager's adapter or a
 * contact row appears. The signed-out test runs the looper for 500 ms and checks that no tab-list
 * request went out. The last test starts the new-friend screen through its route and builds the
 * started activity itself.
 */
package net.vellarex.club.interpersonal;

import static net.vellarex.club.ScreenTests.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import net.kd.serviceaccount.AccountManager;
import net.vellarex.club.ScreenTests;
import net.vellarex.club.commoninterpersonal.utils.InterpersonalRouteUtil;
import net.vellarex.club.interpersonal.activity.InterpersonalNewFriendActivityV2;
import net.vellarex.club.commonstart.intent.StartIntent;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.club.interpersonal.fragment.InterpersonalTabFragmentV3;
import net.vellarex.club.interpersonal.widget.InterpersonalItemViewV2;
import net.vellarex.club.main.activity.MainActivity;
import net.vellarex.commonmain.data.Mains;
import net.vellarex.stubserver.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The interpersonal tab of the main page, reached through the interpersonal provider's route,
 * against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class InterpersonalTabServerTest {
    /**
     * Used both for the answer in setUp and for checking that the signed-out tab made no such
     * request.
     */
    private static final String Tab_List = "api/ecwechat/wechatAuth/social/v3/tab-list";
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        AppGradles.setServerUrl(StubServer.start().url());
    }

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        // The answer has two tabs, so a signed-in pager should end up with exactly two pages.
        server.answer("GET", Tab_List, "[{\"code\":\"1\",\"name\":\"Same city\"},{\"code\":\"2\",\"name\":\"Same trade\"}]");
    }

    @Test
    public void signedInTabShowsOnePagePerServerTab() {
        AccountManager.INSTANCE.setLogin(true);

        InterpersonalTabFragmentV3 fragment = openInterpersonalTab();
        ViewPager pager = fragment.getView().findViewById(R.id.vp);

        // The tabs load after the screen is set up, so the test polls until the adapter exists
        // with 2 pages before asserting.
        await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(View.VISIBLE, pager.getVisibility());
        // Any recorded request with the friend-summary path passes this check.
        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals("api/ecwechat/wechatAuth/social/v3/friend-summary")));
    }

    @Test
    public void contactsPageShowsTheServersContactRow() {
        AccountManager.INSTANCE.setLogin(true);
        server.answer("GET", "api/ecwechat/wechatAuth/social/v3/contacts-page",
                "{\"totalPages\":1,\"list\":[{\"userId\":\"u1\",\"uname\":\"Wen Bo\",\"post\":\"Manager\",\"unit\":\"Acme\",\"code\":\"1\"}]}");

        InterpersonalTabFragmentV3 fragment = openInterpersonalTab();
        // Polls until a shown row with the answer's name appears, because the contacts page loads
        // after the screen opens.
        await(() -> rowNamed(fragment.getView(), "Wen Bo") != null);
        TextView name = rowNamed(fragment.getView(), "Wen Bo");

        assertTrue(name != null && name.getHeight() > 0);
        // tv_post is looked up in the name's parent, so "Manager" must come from the same row as
        // the name.
        assertEquals("Manager", ((TextView) ((View) name.getParent()).findViewById(R.id.tv_post)).getText().toString());
    }

    @Test
    public void signedOutTabAsksTheServerForNothing() {
        AccountManager.INSTANCE.setLogin(false);

        InterpersonalTabFragmentV3 fragment = openInterpersonalTab();
        // The condition never holds, so this call just runs the main looper for 500 ms, giving the
        // tab time to make any request.
        await(() -> false, 500);

        assertFalse(server.requests().stream().anyMatch(r -> r.path.equals(Tab_List)));
        // A null adapter means no pages were built from a tab list.
        assertTrue(((ViewPager) fragment.getView().findViewById(R.id.vp)).getAdapter() == null);
    }

    @Test
    public void friendRequestsShowTheServersRequestOnTheFirstScreen() {
        server.answer("GET", "api/ecwechat/wechatAuth/relationship/newFridens/listByPage",
                "{\"list\":[{\"fromUserId\":\"u3\",\"uname\":\"Li Na\",\"post\":\"Director\",\"auditStatus\":\"0\"}]}");
        Application app = RuntimeEnvironment.getApplication();

        InterpersonalRouteUtil.goInterpersonalNewFriendActivityV2(app);
        // The route starts the activity from the application, and Robolectric records that intent;
        // the test polls until it is recorded.
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        // getNextStartedActivity takes the recorded intent, and the screen is built from it as the
        // route asked.
        View root = Robolectric.buildActivity(InterpersonalNewFriendActivityV2.class, shadowOf(app).getNextStartedActivity())
                .setup().get().getWindow().getDecorView();

        await(() -> findText(root, "Li Na") != null);
        TextView name = findText(root, "Li Na");
        int[] at = new int[2];
        name.getLocationInWindow(at);
        // The row's bottom in window coordinates must fit within the decor view's height, so the
        // row shows without scrolling.
        assertTrue(at[1] + name.getHeight() <= root.getHeight());
    }

    private static InterpersonalTabFragmentV3 openInterpersonalTab() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra(StartIntent.Position, Mains.IndexType.Interpersonal);
        // setup runs the create, start and resume steps. Idling the main looper afterwards lets
        // posted work finish before the current fragment is read.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return (InterpersonalTabFragmentV3) activity.getCurrentFragment();
    }

    /** The shown tv_name of a contact row with the given text, or null. */
    private static TextView rowNamed(View view, String text) {
        // For a contact row, its tv_name is returned only when shown and when its text equals
        // text; otherwise the result is null and the row's children are not searched.
        if (view instanceof InterpersonalItemViewV2) {
            TextView name = view.findViewById(R.id.tv_name);
            return name.isShown() && text.contentEquals(name.getText()) ? name : null;
        }
        // Any other group is searched depth first, children in order, and the first match wins.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = rowNamed(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void await(BooleanSupplier done) {
        ScreenTests.await(done);
    }

    private static void await(BooleanSupplier done, long millis) {
        // Polls until done holds or the deadline passes. Each pass advances the main looper by 50
        // ms of simulated time and sleeps 20 ms of real time. On timeout it returns without
        // failing, and the caller's assertions decide.
        long end = System.currentTimeMillis() + millis;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag; the loop still runs until done or the deadline.
                Thread.currentThread().interrupt();
            }
        }
    }
}
