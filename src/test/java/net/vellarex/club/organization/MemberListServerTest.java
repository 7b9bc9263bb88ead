package net.vellarex.club.organization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import net.vellarex.club.commonorganization.intent.OrganizationIntent;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.club.organization.activity.MemberListActivity;
import net.vellarex.club.organization.adapter.MemberParentAdapter;
import net.vellarex.club.organization.fragment.MemberListFragment;
import net.vellarex.stubserver.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The member list screen puts the chamber's posts from the server stand-in in its post list,
 * selects the first and asks for that post's members.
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

        await(() -> server.requests().stream().anyMatch(r -> r.path.equals(Member_Path)));
        RecyclerView posts = memberListFragment(activity).getView().findViewById(R.id.rv_left_directory);
        MemberParentAdapter adapter = (MemberParentAdapter) posts.getAdapter();
        assertEquals(2, adapter.getItemCount());
        assertEquals("President", adapter.getItems().get(0).getTitle());
        assertTrue(adapter.getItems().get(0).isSelect());
        assertEquals("ckey=c1&postId=5&page=1&pageSize=10",
                server.requests().stream().filter(r -> r.path.equals(Member_Path)).findFirst().get().query);
    }

    private static MemberListFragment memberListFragment(Activity activity) {
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MemberListFragment) {
                return (MemberListFragment) fragment;
            }
        }
        throw new AssertionError("no member list page");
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
