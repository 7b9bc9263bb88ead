/*
 * Builds the app center screen straight from an intent holding three added apps, then drives its
 * manage mode: remove one app, cancel, enter manage again and save. The saved body must name all
 * three app ids, which shows that cancel restored the list. click() sends every tap through
 * afterASecond, so the login tap gate never drops one of them.
 */
package net.vellarex.club.home;

import static net.vellarex.club.ScreenTests.await;
import static net.vellarex.club.ScreenTests.signInAs;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.util.ArrayList;

import net.kd.constantkey.key.CommonSystemKey;
import net.kd.librarymmkv.MMKVManager;
import net.kd.servicelogin.utils.LoginMMKV;
import net.vellarex.club.R;
import net.vellarex.club.commonhome.bean.KingKongToolsInfo;
import net.vellarex.club.commonhome.intent.HomeIntent;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.club.home.activity.HomeAppCenterActivity;
import net.vellarex.stubserver.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The "more apps" screen that the home tab's app area opens with the user's added apps.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeAppCenterServerTest {
    /**
     * This path is both answered with true and looked for among the recorded requests.
     */
    private static final String Save = "api/ecwechat/app/kingkong/kingkong";
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        AppGradles.setServerUrl(StubServer.start().url());
    }

    @Before
    public void signIn() throws Exception {
        server = StubServer.start();
        // Stores the start agreement flag and the login flag before signInAs.
        MMKVManager.put(CommonSystemKey.Is_Agree_Start, true);
        LoginMMKV.setLogin(true);
        signInAs("Lin Yue", "13800000000");
    }

    /** An app removed in manage mode comes back on cancel, so the next save sends all three apps. */
    @Test
    public void cancelBringsBackARemovedAppForTheNextSave() {
        // The full app list is answered as empty; the test works only with the three apps from the
        // intent.
        server.answer("GET", "api/ecwechat/app/kingkong/all", "[]");
        server.answer("PUT", Save, "true");
        ArrayList<KingKongToolsInfo> added = new ArrayList<>();
        // The second argument of each info is its id, a, b or c, and those ids are what the save
        // sends.
        added.add(new KingKongToolsInfo("", "a", "Cards", 0, "app://cards"));
        added.add(new KingKongToolsInfo("", "b", "Friends", 0, "app://friends"));
        added.add(new KingKongToolsInfo("", "c", "Events", 0, "app://events"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeAppCenterActivity.class)
                .putParcelableArrayListExtra(HomeIntent.KingKongData, added);
        HomeAppCenterActivity activity = Robolectric.buildActivity(HomeAppCenterActivity.class, intent).setup().get();

        click(activity, R.id.tv_manage); // manage
        RecyclerView tools = activity.findViewById(R.id.rv_home_tools);
        // Lets the list lay out before a row is reached by its index.
        afterASecond();
        // Child 1 is the second app, so after this tap 2 of the 3 remain.
        tools.getChildAt(1).findViewById(R.id.iv_status).performClick(); // remove "Friends"
        assertEquals(2, tools.getAdapter().getItemCount());
        click(activity, R.id.tv_cancel);
        click(activity, R.id.tv_manage); // manage again
        click(activity, R.id.tv_manage); // save

        // Waits for the save, then compares its body as JSON text, in the order the apps were
        // added.
        await(() -> server.requests().stream().anyMatch(r -> r.path.equals(Save)));
        assertEquals("[\"a\",\"b\",\"c\"]", server.requests().stream()
                .filter(r -> r.path.equals(Save)).findFirst().get().body);
    }

    private static void click(HomeAppCenterActivity activity, int id) {
        afterASecond();
        activity.findViewById(id).performClick();
    }

    /** The sign-in gate takes one tap a second (by the wall clock): it forgets the last tap, as a second later. */
    private static void afterASecond() {
        try {
            // lastClickTime is a static field, so null is passed as the target; setting it to 0
            // makes the last tap look long past.
            Field last = LoginUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // Drains the main looper so the work from the previous tap is done before the next one.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
