/*
 * Opens chamber search screens through ChamberRouteUtils on a phone-sized Robolectric screen. It
 * checks that text entered in the search field brings in rows from answers registered on a
 * StubServer. The class setup points AppGradles at a server once, and each test registers its
 * answers before opening the screen. The invite search reacts to the field's text changing. The
 * directory and map searches run on the keyboard's search action. Tests then check the rows, where
 * a row sits under the search box, or the recorded request queries.
 */
package net.vellarex.club.appchamber;

import static net.vellarex.club.ScreenTests.assertShown;
import static net.vellarex.club.ScreenTests.findText;
import static net.vellarex.club.ScreenTests.open;
import static net.vellarex.club.ScreenTests.shown;
import static net.vellarex.club.ScreenTests.started;
import static net.vellarex.club.ScreenTests.tap;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import net.kd.appcommon.widget.CommonHolderView;
import net.vellarex.club.appchamber.activity.ChamberInviteSearchActivity;
import net.vellarex.club.appchamber.activity.ChamberMapOrganizationSearchActivity;
import net.vellarex.club.appchamber.activity.ChamberSocialOrganizationDirectoryJoinActivityV3;
import net.vellarex.club.appchamber.activity.ChamberSocialOrganizationDirectorySearchActivity;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.commonchamber.utils.ChamberRouteUtils;
import net.vellarex.stubserver.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Chamber search screens as their callers open them: a query typed into the search box lists the
 * server's chambers on a phone-sized screen, with no holder page left over them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ChamberSearchServerTest {
    /**
     * Given its value before each test by clearServer. Tests register answers and read requests
     * through it.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once for the class: this URL is where the search screens send their requests.
        AppGradles.setServerUrl(StubServer.start().url());
    }

    @Before
    public void clearServer() throws Exception {
        // Runs before each test, so answers can be registered on server before a screen is opened.
        server = StubServer.start();
    }

    @Test
    public void inviteSearchListsInvitedChambersAsTheUserTypes() {
        server.answer("GET", "api/ecwechat/ysh-joint-venture/invite-list",
                "{\"totalRows\":1,\"list\":[{\"invitingActivitiesId\":\"a1\",\"chamberInfo\":{\"name\":\"Harbor Chamber\",\"contactName\":\"Chen Bo\",\"joinStatus\":\"1\",\"ckey\":\"k1\"}}]}");
        ChamberInviteSearchActivity activity = open(ChamberInviteSearchActivity.class, c -> ChamberRouteUtils.goChamberInviteSearchActivity(c, true));

        ((EditText) activity.findViewById(R.id.et_content)).setText("harbor");
        assertShown(activity, "Harbor Chamber");
        // $(CommonHolderView.class) finds the screen's holder view. Its view at index 1 must not
        // be shown once the rows have arrived.
        assertFalse("waiting page left over the list", shown(((CommonHolderView) activity.$(CommonHolderView.class)).getView(1)));
    }

    @Test
    public void inviteSearchShowsANewQuerysFirstPageInsteadOfTheOldRows() {
        StringBuilder page = new StringBuilder();
        // Builds ten rows, Harbor Chamber 0 through 9 with ids a0 to a9, joined by commas with
        // none before the first. Together with totalRows 20, this makes the answer one page of a
        // longer list.
        for (int i = 0; i < 10; i++) {
            page.append(i == 0 ? "" : ",").append("{\"invitingActivitiesId\":\"a").append(i).append("\",\"chamberInfo\":{\"name\":\"Harbor Chamber ").append(i).append("\",\"ckey\":\"k").append(i).append("\"}}");
        }
        server.answer("GET", "api/ecwechat/ysh-joint-venture/invite-list", "{\"totalRows\":20,\"list\":[" + page + "]}");
        ChamberInviteSearchActivity activity = open(ChamberInviteSearchActivity.class, c -> ChamberRouteUtils.goChamberInviteSearchActivity(c, true));
        ((EditText) activity.findViewById(R.id.et_content)).setText("harbor");
        assertShown(activity, "Harbor Chamber 0");

        // The same path is answered again for the second query, and the screen is expected to
        // receive this newer body.
        server.answer("GET", "api/ecwechat/ysh-joint-venture/invite-list", "{\"totalRows\":1,\"list\":[{\"invitingActivitiesId\":\"b1\",\"chamberInfo\":{\"name\":\"Lake Chamber\",\"ckey\":\"l1\"}}]}");
        ((EditText) activity.findViewById(R.id.et_content)).setText("lake");
        assertShown(activity, "Lake Chamber");

        // reduce((a, b) -> b) keeps the last invite-list request. Its query must hold page=1
        // followed by another parameter, so the new query starts again from the first page instead
        // of asking for page 2 of the old list.
        assertTrue(server.requests().stream().filter(r -> r.path.endsWith("invite-list")).reduce((a, b) -> b).get().query.contains("page=1&"));
        // No row from the first query may remain, so the list was replaced rather than appended
        // to.
        assertNull(findText(activity.getWindow().getDecorView(), "Harbor Chamber 0"));
    }

    @Test
    public void directorySearchListsTheServersOrganizations() {
        server.answer("GET", "api/ecwechat/wechat/chamber/recommendedDiscovery", "[\"Lakeside Guild\"]");
        server.answer("GET", "api/ecwechat/social-organization/search",
                "{\"totalPages\":1,\"list\":[{\"chamberId\":\"c1\",\"chamberName\":\"Harbor Union\",\"ckey\":\"k1\",\"settledStatus\":1}]}");
        server.answer("GET", "api/ecwechat/social-organization/personnel/search", "{\"list\":[]}");
        Activity activity = open(ChamberSocialOrganizationDirectorySearchActivity.class,
                c -> ChamberRouteUtils.goChamberSocialOrganizationDirectorySearchActivity(c));

        EditText field = activity.findViewById(R.id.et_content);
        field.setText("union");
        // Fires the keyboard's search action, which starts this screen's search. Setting the text
        // is not what starts it here.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertShown(activity, "Harbor Union");
    }

    @Test
    public void mapSearchListsTheServersOrganizationsUnderItsSearchBox() {
        server.answer("GET", "api/ecwechat/find-org/v1/search", "{\"list\":[{\"chamberName\":\"Harbor Union\",\"ckey\":\"k1\"}]}");
        Activity activity = open(ChamberMapOrganizationSearchActivity.class, c -> ChamberRouteUtils.goChamberMapOrganizationSearchActivity(c, 2047));

        EditText field = activity.findViewById(R.id.et_search);
        field.setText("union");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TextView row = assertShown(activity, "Harbor Union");
        int[] box = new int[2];
        int[] item = new int[2];
        field.getLocationOnScreen(box);
        row.getLocationOnScreen(item);
        // Compares screen y positions: the field's top plus its height, which is its bottom, must
        // be at or above the row's top. This means the list lies below the search box and not
        // behind it.
        assertTrue(box[1] + field.getHeight() <= item[1]);
    }

    @Test
    public void mapSearchWithNoResultsJoinsFromItsEmptyPage() {
        server.answer("GET", "api/ecwechat/find-org/v1/search", "{\"list\":[]}");
        Activity activity = open(ChamberMapOrganizationSearchActivity.class, c -> ChamberRouteUtils.goChamberMapOrganizationSearchActivity(c, 2047));

        EditText field = activity.findViewById(R.id.et_search);
        field.setText("union");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // With an empty list the screen shows the chamber_come_at_once button. Tapping it must
        // start the V3 join screen, which started then looks for.
        tap(assertShown(activity, activity.getString(R.string.chamber_come_at_once)));
        started(activity, ChamberSocialOrganizationDirectoryJoinActivityV3.class);
    }
}
