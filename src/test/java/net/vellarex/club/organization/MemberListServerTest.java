package net.vellarex.club.organization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import net.vellarex.club.commonorganization.intent.OrganizationIntent;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.club.organization.activity.MemberListActivity;
import net.vellarex.stubserver.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The member list screen shows the chamber's posts from the server stand-in and asks for the
 * members of the first post.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberListServerTest {
    private static final String Post_Path = "api/ecwechat/member/c1/member-post-list";
    private static final String Member_Path = "api/ecwechat/member/app/by-level/member-list";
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
    public void postsAreListedAndFirstPostMembersAsked() {
        server.answer("GET", Post_Path, "[{\"id\":\"5\",\"postName\":\"President\"},{\"id\":\"6\",\"postName\":\"Secretary\"}]");

        Intent intent = new Intent().putExtra(OrganizationIntent.Chamber_Ckey, "c1");
        Activity activity = Robolectric.buildActivity(MemberListActivity.class, intent).setup().get();

        await(() -> findText(activity.getWindow().getDecorView(), "President") != null
                && server.requests().stream().anyMatch(r -> r.path.equals(Member_Path)));
        assertNotNull(findText(activity.getWindow().getDecorView(), "President"));
        assertEquals("ckey=c1&postId=5&page=1&pageSize=10",
                server.requests().stream().filter(r -> r.path.equals(Member_Path)).findFirst().get().query);
    }

    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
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
