/*
 * Builds ChamberListActivity directly with Robolectric from an intent that carries the list type,
 * without a route helper, and checks the "my joined" mode against StubServer answers. A
 * one-chamber answer shows that chamber and the first request asks for page 1 of size 10. An empty
 * answer shows the ll_container prompt and no row. AppGradles gets a server URL once per class and
 * a server is started again before each test.
 */
package net.vellarex.club.appchamber;

import static net.vellarex.club.ScreenTests.await;
import static net.vellarex.club.ScreenTests.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import net.vellarex.club.appchamber.activity.ChamberListActivity;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.commonchamber.intent.ChamberIntent;
import net.vellarex.stubserver.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The chamber list screen asks the server stand-in for the user's joined chambers and lists them.
 */
@RunWith(RobolectricTestRunner.class)
public class ChamberListServerTest {
    /**
     * Shared by the answer and the request filter, so both tests match the same path.
     */
    private static final String Joined_Path = "api/ecwechat/wechatAuth/my-joined-chamber";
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
    public void joinedChambersAreListed() {
        server.answer("GET", Joined_Path, "{\"joinedChamberLst\":[{\"ckey\":\"c1\",\"name\":\"Lakeside Chamber\"}]}");

        Activity activity = open("Type_My_Join");

        await(() -> findText(activity.getWindow().getDecorView(), "Lakeside Chamber") != null);
        assertNotNull(findText(activity.getWindow().getDecorView(), "Lakeside Chamber"));
        // Compares the whole query as a string, so parameter order matters: "pageSize=10&page=1"
        // would fail.
        assertEquals("page=1&pageSize=10", server.requests().stream().filter(r -> r.path.equals(Joined_Path)).findFirst().get().query);
    }

    @Test
    public void emptyJoinedListShowsTheJoinPrompt() {
        server.answer("GET", Joined_Path, "{\"joinedChamberLst\":[]}");

        Activity activity = open("Type_My_Join");

        // The prompt container is looked up by name and only returned once shown, so await polls
        // until the empty reply has been handled.
        await(() -> shownView(activity, "ll_container") != null);
        assertNotNull(shownView(activity, "ll_container"));
        assertNull(findText(activity.getWindow().getDecorView(), "Lakeside Chamber"));
    }

    /**
     * setup drives the activity through create, start, resume and visible before returning, so the
     * joined-list request has been sent by then.
     */
    private static Activity open(String type) {
        Intent intent = new Intent().putExtra(ChamberIntent.Type_Chamber, type);
        return Robolectric.buildActivity(ChamberListActivity.class, intent).setup().get();
    }

    private static View shownView(Activity activity, String name) {
        // Resolves the id from its name at runtime through getIdentifier in the app's package. A
        // view that is missing or not shown gives null.
        View view = activity.findViewById(activity.getResources().getIdentifier(name, "id", activity.getPackageName()));
        return view != null && view.isShown() ? view : null;
    }
}
