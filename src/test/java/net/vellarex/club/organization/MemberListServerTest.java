/*
 * Checks the organization screens (member list, mail list, address book, invite list and member
 * search) against the stub server. Each is opened either directly with an intent or through its
 * route from the application context, and the started activity is then taken from
 * ScreenTests.started. The member list tests assert on the post adapter, on the query asking for
 * the first post's members, and on on-screen positions at 360 by 640 dp. openMemberTab answers the
 * posts, members and departments for chamber c1 and moves the pager to the member tab, and
 * memberListFragment finds that tab's fragment among the activity's fragments.
 */
package net.vellarex.club.organization;

import static net.vellarex.club.ScreenTests.assertShown;
import static net.vellarex.club.ScreenTests.await;
import static net.vellarex.club.ScreenTests.started;
import static net.vellarex.club.ScreenTests.findText;
import static net.vellarex.club.ScreenTests.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import net.kd.appcommon.widget.CommonHolderView;
import net.kd.libraryarouter.RouteManager;
import net.vellarex.club.commonorganization.intent.OrganizationIntent;
import net.vellarex.club.commonorganization.utils.OrganizationRouteUtil;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.club.organization.activity.MailListActivity;
import net.vellarex.club.organization.activity.MemberListActivity;
import net.vellarex.club.organization.activity.InviteFriendActivity;
import net.vellarex.club.organization.activity.OrganizationAddressBookActivity;
import net.vellarex.club.organization.activity.SearchMemberActivity;
import net.vellarex.club.organization.adapter.MemberParentAdapter;
import net.vellarex.club.organization.fragment.MemberListFragment;
import net.vellarex.commonchamber.utils.ChamberRouteUtils;
import net.vellarex.stubserver.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The member list screen puts the chamber's posts from the server stand-in in its post list,
 * selects the first and asks for that post's members; once they are in, no loading page is left over them.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberListServerTest {
    /**
     * The chamber key c1 is part of this path, so posts are answered only for chamber c1.
     */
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
        // With two posts answered, the first, President with id 5, is the one expected to be
        // selected.
        server.answer("GET", Post_Path, "[{\"id\":\"5\",\"postName\":\"President\"},{\"id\":\"6\",\"postName\":\"Secretary\"}]");

        // The chamber key reaches the screen only through this extra.
        Intent intent = new Intent().putExtra(OrganizationIntent.Chamber_Ckey, "c1");
        Activity activity = Robolectric.buildActivity(MemberListActivity.class, intent).setup().get();

        // The members request follows the posts load and the selection of the first post, so once
        // it is seen the adapter is filled.
        await(() -> server.requests().stream().anyMatch(r -> r.path.equals(Member_Path)));
        RecyclerView posts = memberListFragment(activity).getView().findViewById(R.id.rv_left_directory);
        MemberParentAdapter adapter = (MemberParentAdapter) posts.getAdapter();
        assertEquals(2, adapter.getItemCount());
        assertEquals("President", adapter.getItems().get(0).getTitle());
        assertTrue(adapter.getItems().get(0).isSelect());
        // The query carries the chamber key, the first post's id 5, and the first page of 10.
        assertEquals("ckey=c1&postId=5&page=1&pageSize=10",
                server.requests().stream().filter(r -> r.path.equals(Member_Path)).findFirst().get().query);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void membersShowWithNoLoadingPageLeftOnTheMemberTab() {
        // A single member is answered, so showing Chen Bo means the member load finished.
        Activity activity = openMemberTab("{\"page\":{\"list\":[{\"name\":\"Chen Bo\",\"wxUserId\":\"w7\"}]}}");

        assertShown(activity, "Chen Bo");
        CommonHolderView holder = (CommonHolderView) memberListFragment(activity).$(CommonHolderView.class);
        // The holder's view at index 1 is what the failure message calls the loading page, and it
        // must be hidden once members show.
        assertFalse("loading page left over the members", shown(holder.getView(1)));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aPostWithNoMembersShowsTheEmptyTipBesideThePostList() {
        // An empty member list for the one post should bring up the empty tip.
        Activity activity = openMemberTab("{\"page\":{\"list\":[]}}");

        TextView tip = assertShown(activity, "No members yet");
        View posts = memberListFragment(activity).getView().findViewById(R.id.rv_left_directory);
        assertTrue(shown(findText(posts, "President")));
        int[] postsAt = new int[2];
        int[] tipAt = new int[2];
        posts.getLocationOnScreen(postsAt);
        tip.getLocationOnScreen(tipAt);
        // The tip's left edge must be at or past the post list's right edge; for example, a list
        // at x 0 with width 100 requires the tip to start at x 100 or more.
        assertTrue("the tip stands beside the posts", tipAt[0] >= postsAt[0] + posts.getWidth());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void mailListShowsTheDepartmentsAndMembersBelowItsBreadcrumb() {
        // The shared Departments answer gives chamber k7 one department, and the members answer
        // gives one member.
        server.answer("GET", "api/ecwechat/k7/department", Departments);
        server.answer("GET", "api/ecwechat/member/k7/members", "{\"page\":{\"totalPages\":1,\"list\":[{\"name\":\"Chen Bo\",\"wxUserId\":\"w1\"}]}}");

        Application app = RuntimeEnvironment.getApplication();
        // The route is started with its path string, the chamber key and name, and the application
        // as context.
        ChamberRouteUtils.goToMailListActivity("/net_vellarex_organization/activity/MailListActivity", "k7", "Lakeside Chamber", app);
        Activity activity = started(app, MailListActivity.class);

        RecyclerView rows = activity.findViewById(R.id.rv_organization);
        await(() -> findText(rows, "Chen Bo") != null);
        // Two rows means one department row plus one member row, as answered above.
        assertEquals(2, rows.getAdapter().getItemCount());
        // A non-zero height shows that the row was laid out, not just bound to the adapter.
        assertTrue(findText(rows, "Chen Bo").getHeight() > 0);
        // The breadcrumb list shows the chamber name given to the route.
        assertTrue(findText(activity.findViewById(R.id.rv_department), "Lakeside Chamber").getHeight() > 0);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void addressBookAsksForTheChambersDepartments() {
        server.answer("GET", "api/ecwechat/k7/department", Departments);

        Application app = RuntimeEnvironment.getApplication();
        OrganizationRouteUtil.goOrganizationAddressBookActivity(app, "k7", "Lakeside Chamber");
        Activity activity = started(app, OrganizationAddressBookActivity.class);

        RecyclerView rows = activity.findViewById(R.id.rv_organization);
        // One row is the single department in the Departments answer.
        await(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals(1, rows.getAdapter().getItemCount());
        // A child count of 1 requires the row to be laid out in the list, not only counted by the
        // adapter.
        assertTrue(rows.getHeight() > 0 && rows.getChildCount() == 1);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void inviteFriendListsTheInvitesBelowTheNavBar() {
        // Invites come grouped by chamber, each group holding its own list of members.
        server.answer("GET", "api/ecwechat/api/wechatAuth/joinInvitation/listJoinInvitation", "{\"totalPages\":1,\"list\":[{\"chamberName\":\"Lakeside Chamber\",\"list\":[{\"memberName\":\"Wu Lan\",\"type\":\"0\",\"auditStatus\":\"1\"}]}]}");

        Application app = RuntimeEnvironment.getApplication();
        RouteManager.start("/net_vellarex_organization/activity/InviteFriendActivity", app);
        Activity activity = started(app, InviteFriendActivity.class);

        RecyclerView rows = activity.findViewById(R.id.rv);
        await(() -> findText(rows, "Wu Lan") != null);
        assertTrue(findText(rows, "Wu Lan").getHeight() > 0);
        // A top of 0 places the nav bar at the very top of its parent.
        assertEquals(0, activity.findViewById(R.id.nbv_bar).getTop());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void memberSearchHasItsSearchBoxAboveTheList() {
        Application app = RuntimeEnvironment.getApplication();
        RouteManager.start("/net_vellarex_organization/activity/SearchMemberActivity", app);
        Activity activity = started(app, SearchMemberActivity.class);

        // The search box must end at or above the top of the list's refresh layout.
        assertTrue(activity.findViewById(R.id.sv).getBottom() <= activity.findViewById(R.id.arl_root).getTop());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void structureShowsBothCrumbsAfterADepartmentIsTapped() {
        // Two departments are answered so that tapping one can add a second crumb.
        server.answer("GET", "api/ecwechat/k7/department", "{\"data\":[{\"ckey\":\"k7\",\"departmentRespList\":["
                + "{\"id\":\"d1\",\"departmentName\":\"Harbor Board\",\"peopleCount\":3},"
                + "{\"id\":\"d2\",\"departmentName\":\"Trade Desk\",\"peopleCount\":2}]}]}");

        Application app = RuntimeEnvironment.getApplication();
        OrganizationRouteUtil.goMemberListActivity(app, "k7", "Lakeside Chamber");
        Activity activity = started(app, MemberListActivity.class);
        RecyclerView rows = activity.findViewById(R.id.rv_organization);
        await(() -> findText(rows, "Harbor Board") != null);
        View row = findText(rows, "Harbor Board");
        // Climbs from the text up to the list's direct child, so that the click lands on the row's
        // item view.
        while (row.getParent() != rows) {
            row = (View) row.getParent();
        }
        row.performClick();

        RecyclerView crumbs = activity.findViewById(R.id.rv_department);
        // The crumb for a tapped department is its name preceded by " > ", leading space included.
        await(() -> shown(findText(crumbs, " > Harbor Board")));
        assertTrue(shown(findText(crumbs, "Lakeside Chamber")));
        assertTrue(shown(findText(crumbs, " > Harbor Board")));
    }

    /**
     * Holds one department for k7; the tests for chamber k7 share it, and openMemberTab also sends
     * it for chamber c1.
     */
    private static final String Departments = "{\"data\":[{\"ckey\":\"k7\",\"departmentRespList\":[{\"id\":\"d1\",\"departmentName\":\"Harbor Board\",\"peopleCount\":3}]}]}";

    /** Opens chamber c1's member list by its route, with one post and the given members, on its member tab. */
    private static Activity openMemberTab(String members) {
        // A single post, so the member request is for post 5.
        server.answer("GET", Post_Path, "[{\"id\":\"5\",\"postName\":\"President\"}]");
        server.answer("GET", Member_Path, members);
        server.answer("GET", "api/ecwechat/c1/department", Departments);

        Application app = RuntimeEnvironment.getApplication();
        OrganizationRouteUtil.goMemberListActivity(app, "c1", "Lakeside Chamber");
        Activity activity = started(app, MemberListActivity.class);
        ((ViewPager) activity.findViewById(R.id.vp)).setCurrentItem(1, false);
        return activity;
    }

    private static MemberListFragment memberListFragment(Activity activity) {
        // Searches the fragments currently in the support fragment manager, and fails with a clear
        // message if none is the member list.
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MemberListFragment) {
                return (MemberListFragment) fragment;
            }
        }
        throw new AssertionError("no member list page");
    }
}
