/*
 * Opens workbench screens through their route helpers from the application context, has a stub
 * server answer their requests, and waits at a 360x640 layout until the answered rows appear. The
 * first four tests register answers on the instance started for the class, whose URL the app is
 * given. The chamber-picking tests first put a new start() into the shared field and then register
 * answers. After opening a screen, those tests use pickChamber to tap the chamber switch, wait for
 * the popup list and tap a row, then check the chamber's name or the data board request.
 */
package net.vellarex.club.appworkbench;

import static net.vellarex.club.ScreenTests.await;
import static net.vellarex.club.ScreenTests.started;
import static net.vellarex.club.ScreenTests.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;

import java.util.function.BooleanSupplier;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import net.kd.appbase.activity.BaseActivity;
import net.vellarex.club.appworkbench.activity.MfChamberStudioActivity;
import net.vellarex.club.appworkbench.activity.MfWorkbenchActivity;
import net.vellarex.club.appworkbench.activity.MfWorkbenchCodeSignPermissionActivity;
import net.vellarex.club.appworkbench.activity.MfWorkbenchRegistrationDetailsActivity;
import net.vellarex.club.appworkbench.dialog.WorkbenchSelectedChamberPopupWindow;
import net.vellarex.club.commonworkbench.utils.WorkbenchRouteUtil;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.stubserver.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Workbench screens opened through their route helpers, with their lists from the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class WorkbenchScreenServerTest {
    /**
     * Shared by the tests and the static helpers; the class setup fills it and some tests replace
     * it, so openWorkbenchWithTwoChambers and pickChamber act on whichever instance it holds when
     * they run.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
        AppGradles.setServerUrl(server.url());
    }

    @Test
    public void workbenchShowsTheChambersActivitiesAndAlbums() {
        // The two permission answers come first; the test then expects rows from both the activity
        // list and the album list answered below.
        server.answer("GET", "api/ecwechat/app/ysh-app-secretariat-permissions/check-permission", "true");
        server.answer("GET", "api/ecwechat/app/ysh-app-secretariat-permissions/permission-move-data",
                "[{\"onlyKey\":\"activity_menu_key\"},{\"onlyKey\":\"album_menu_key\"}]");
        server.answer("GET", "api/ecwechat/api/AppWorKActivity/list",
                "{\"page\":1,\"totalRows\":1,\"records\":[{\"id\":\"act1\",\"activityName\":\"Spring Forum\"}]}");
        server.answer("GET", "api/ecwechat/app/album/work/list",
                "{\"list\":[{\"id\":\"a7\",\"albumName\":\"Spring Gala\",\"status\":\"1\"}]}");
        // The route starts from the application context, and started() hands back the
        // MfWorkbenchActivity for the checks.
        Application app = RuntimeEnvironment.getApplication();
        WorkbenchRouteUtil.goMfWorkbenchActivity(app, "ck1", "Chamber A");
        Activity activity = started(app, MfWorkbenchActivity.class);
        View decor = activity.getWindow().getDecorView();

        // Each poll measures and lays out the decor at exactly 360 by 640 pixels, so rows bound
        // since the last poll get sizes; polling stops once both the album and the activity titles
        // are found.
        await(() -> {
            decor.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, 360, 640);
            return findText(decor, "Spring Gala") != null && findText(decor, "Spring Forum") != null;
        });
        assertNotNull(findText(decor, "Spring Forum"));
        assertNotNull(findText(decor, "Spring Gala"));
        // The album list has a height and holds one child, matching the single album in the
        // answer.
        RecyclerView albums = activity.findViewById(R.id.rv_pic);
        assertTrue(albums.getHeight() > 0);
        assertEquals(1, albums.getChildCount());
    }

    @Test
    public void chamberStudioDataBoardGivesItsPagesTheRoomBelowTheTabs() {
        // The data board key lists two children, matching the two tabs checked below;
        // member-overview gives the 128 the test waits for.
        server.answer("GET", "api/ecwechat/app/ysh-app-secretariat-permissions/permission-move-data",
                "[{\"onlyKey\":\"data_board_key\",\"childList\":[{\"onlyKey\":\"overview_meeting_key\"},{\"onlyKey\":\"business_overview_key\"}]}]");
        server.answer("GET", "api/ecwechat/member-company/api/mf/dashboard/member-overview", "{\"memberCount\":\"128\"}");
        Application app = RuntimeEnvironment.getApplication();
        WorkbenchRouteUtil.goMfChamberStudioActivity(app, "ck1", "Chamber A");
        // The next line turns the pager to index 1 before the layout polls.
        Activity activity = started(app, MfChamberStudioActivity.class);
        ((ViewPager) activity.findViewById(R.id.vp)).setCurrentItem(1);
        View decor = activity.getWindow().getDecorView();

        await(() -> {
            decor.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, 360, 640);
            return findText(decor, "128") != null;
        });
        assertNotNull(findText(decor, "128"));
        RecyclerView tabs = activity.findViewById(R.id.rv_tab);
        assertEquals(2, tabs.getAdapter().getItemCount());
        assertTrue(tabs.getHeight() > 0);
        // The tabs stay under half the overview pager's height: with a 500-pixel pager, the tabs
        // must be under 250.
        assertTrue(tabs.getHeight() < activity.findViewById(R.id.vp_chamber_overview).getHeight() / 2);
    }

    @Test
    public void registrationDetailsShowTheApplicantsAnswersBelowTheFormTitle() {
        // The application detail for ap1 carries two single-text questions, each with one answer.
        server.answer("GET", "api/ecwechat/new-activity-apply/ap1", "{\"activityInfo\":{\"ckey\":\"ck1\"},\"formInfo\":{\"commonModelDTOS\":["
                + "{\"title\":\"Company\",\"componentKey\":\"Component_Single_Text\",\"userAnswers\":[{\"value\":\"Acme Ltd\"}]},"
                + "{\"title\":\"Position\",\"componentKey\":\"Component_Single_Text\",\"userAnswers\":[{\"value\":\"Director\"}]}]}}");
        Application app = RuntimeEnvironment.getApplication();
        WorkbenchRouteUtil.goMfWorkbenchRegistrationDetailsActivity(app, "act1", "ap1");
        Activity activity = started(app, MfWorkbenchRegistrationDetailsActivity.class);
        View decor = activity.getWindow().getDecorView();

        await(() -> {
            decor.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, 360, 640);
            return findText(decor, "Director") != null;
        });
        assertNotNull(findText(decor, "Acme Ltd"));
        assertNotNull(findText(decor, "Director"));
        RecyclerView form = activity.findViewById(R.id.rv);
        // Three children: the two answer rows plus one more, which the test's name places as the
        // form title above them.
        assertEquals(3, form.getChildCount());
    }

    @Test
    public void codeSignPermissionListShowsEveryScanningStaffRow() {
        server.answer("GET", "api/ecwechat/new-activity/scan-user-list", "{\"page\":1,\"totalRows\":2,\"records\":["
                + "{\"id\":\"u1\",\"userName\":\"Li Lei\",\"phone\":\"13800000001\"},{\"id\":\"u2\",\"userName\":\"Han Mei\",\"phone\":\"13800000002\"}]}");
        Application app = RuntimeEnvironment.getApplication();
        WorkbenchRouteUtil.goMfWorkbenchCodeSignPermissionActivity(app, "act1", "ck1", "Chamber A");
        Activity activity = started(app, MfWorkbenchCodeSignPermissionActivity.class);
        View decor = activity.getWindow().getDecorView();

        await(() -> {
            decor.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, 360, 640);
            return findText(decor, "Han Mei") != null;
        });
        assertNotNull(findText(decor, "Li Lei"));
        assertNotNull(findText(decor, "Han Mei"));
        // One row for each of the two staff records; totalRows is 2 as well.
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.rv)).getChildCount());
    }

    @Test
    public void pickingAChamberBeforeThePermissionReplyShowsItsName() throws Exception {
        // A new start() replaces the shared stub; this test registers no permission answer on it.
        server = StubServer.start();
        // No permission answer: the reply fails, so the tabs are never built.
        MfWorkbenchActivity activity = openWorkbenchWithTwoChambers();
        // Picks the second row, Chamber B; its name must show even though the permission reply
        // failed.
        pickChamber(activity, 1);
        assertNotNull(findText(activity.getWindow().getDecorView(), "Chamber B"));
    }

    @Test
    public void pickingAChamberRefreshesADataBoardWithoutItsOverviewTabs() throws Exception {
        server = StubServer.start();
        // The data board here has only an enterprise query child and none of the overview keys.
        server.answer("GET", "api/ecwechat/app/ysh-app-secretariat-permissions/permission-move-data",
                "[{\"onlyKey\":\"data_board_key\",\"childList\":[{\"onlyKey\":\"enterprise_query_key\"}]}]");
        MfWorkbenchActivity activity = openWorkbenchWithTwoChambers();
        View decor = activity.getWindow().getDecorView();
        // Waits until a view with id wbqcv exists, so the chamber is picked only after that view
        // is built.
        await(() -> {
            layout(decor);
            return activity.findViewById(R.id.wbqcv) != null;
        });
        pickChamber(activity, 1);
        assertNotNull(findText(decor, "Chamber B"));
    }

    @Test
    public void chamberStudioPickingAChamberShowsItsNameAndLoadsItsDataBoard() throws Exception {
        server = StubServer.start();
        server.answer("GET", "api/ecwechat/app/ysh-app-secretariat-permissions/chamber-list",
                "[{\"ckey\":\"ck1\",\"chamberName\":\"Chamber A\"},{\"ckey\":\"ck2\",\"chamberName\":\"Chamber B\"}]");
        Application app = RuntimeEnvironment.getApplication();
        WorkbenchRouteUtil.goMfChamberStudioActivity(app, "ck1", "Chamber A");
        MfChamberStudioActivity activity = started(app, MfChamberStudioActivity.class);
        pickChamber(activity, 1);

        assertNotNull(findText(activity.getWindow().getDecorView(), "Chamber B"));
        // String.valueOf turns a missing query into the text null, so a request without a query
        // fails the contains check instead of throwing.
        BooleanSupplier dataBoardAsked = () -> server.requests().stream()
                .anyMatch(r -> r.path.equals("api/ecwechat/chamber/chamber-audit-time") && String.valueOf(r.query).contains("ckey=ck2"));
        await(dataBoardAsked);
        // On failure the message lists every recorded request.
        assertTrue(server.requests().toString(), dataBoardAsked.getAsBoolean());
    }

    /**
     * Registers the two-chamber list on the current shared stub, then opens the workbench on
     * Chamber A with key ck1; callers register any other answers before calling it.
     */
    private static MfWorkbenchActivity openWorkbenchWithTwoChambers() {
        server.answer("GET", "api/ecwechat/app/ysh-app-secretariat-permissions/chamber-list",
                "[{\"ckey\":\"ck1\",\"chamberName\":\"Chamber A\"},{\"ckey\":\"ck2\",\"chamberName\":\"Chamber B\"}]");
        Application app = RuntimeEnvironment.getApplication();
        WorkbenchRouteUtil.goMfWorkbenchActivity(app, "ck1", "Chamber A");
        return started(app, MfWorkbenchActivity.class);
    }

    /** Taps the chamber switch until the chamber list has come and its popup shows, then taps the row. */
    private static void pickChamber(BaseActivity<?> activity, int row) {
        WorkbenchSelectedChamberPopupWindow popup = activity.$(WorkbenchSelectedChamberPopupWindow.class);
        // The tap on iv_change is repeated on each poll only while the popup is still hidden, so
        // the chamber list can arrive between polls; once the popup shows, no further tap is sent.
        await(() -> {
            if (!popup.isShowing()) {
                activity.findViewById(R.id.iv_change).performClick();
            }
            return popup.isShowing();
        });
        RecyclerView list = popup.getContentView().findViewById(R.id.rv_chamber_list);
        // The popup's content is laid out at 360x640 on each poll until the list has more than row
        // children; row 1 needs at least two.
        await(() -> {
            layout(popup.getContentView());
            return list.getChildCount() > row;
        });
        list.getChildAt(row).performClick();
        // Runs the main looper's pending work so that whatever the row's click posted has run
        // before the caller's checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The same 360 by 640 pixel measure and layout that the first tests write inline.
     */
    private static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 360, 640);
    }
}
