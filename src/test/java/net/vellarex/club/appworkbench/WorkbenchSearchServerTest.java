package net.vellarex.club.appworkbench;

import static net.vellarex.club.ScreenTests.assertShown;
import static net.vellarex.club.ScreenTests.open;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import net.vellarex.club.appworkbench.activity.MfWorkBenchActivitySearchActivity;
import net.vellarex.club.appworkbench.activity.MfWorkbenchPicSearchActivity;
import net.vellarex.club.appworkbench.activity.MfWorkbenchSignSearchActivity;
import net.vellarex.club.commonworkbench.utils.WorkbenchRouteUtil;
import net.vellarex.club.R;
import net.vellarex.club.commonuser.bean.UserInfo;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.stubserver.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Workbench search screens (sign-ins, activities, albums) opened by their route helpers: a typed query lists the server's rows below the search box.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class WorkbenchSearchServerTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        AppGradles.setServerUrl(StubServer.start().url());
    }

    @Before
    public void signIn() throws Exception {
        server = StubServer.start();
        UserInfo user = new UserInfo();
        user.id = "1001";
        user.uname = "Lin Yue";
        user.phone = "13800000000";
        UserInfoManager.saveUserInfo(user);
    }

    @Test
    public void signSearchListsTheServersSignInsBelowTheSearchBox() {
        server.answer("GET", "api/ecwechat/new-activity-sign/sign/list", "{\"page\":1,\"totalRows\":1,\"records\":[{\"name\":\"Wu Lan\",\"phone\":\"13800000001\",\"wxUserId\":\"w1\",\"signStatus\":\"1\"}]}");
        Activity activity = open(MfWorkbenchSignSearchActivity.class, c -> WorkbenchRouteUtil.goMfWorkbenchSignSearchActivity(c, "a7"));
        EditText box = search(activity, "ab");
        assertBelow(box, assertShown(activity, "Wu Lan"));
    }

    @Test
    public void activitySearchListsTheServersActivitiesBelowTheSearchBox() {
        server.answer("GET", "api/ecwechat/api/AppWorKActivity/list", "{\"page\":1,\"totalRows\":1,\"records\":[{\"id\":\"a1\",\"activityName\":\"Spring Expo\",\"chamberName\":\"Chamber A\",\"status\":\"1\"}]}");
        Activity activity = open(MfWorkBenchActivitySearchActivity.class, c -> WorkbenchRouteUtil.goMfWorkBenchActivitySearchActivity(c, "k7"));
        EditText box = search(activity, "ab");
        assertBelow(box, assertShown(activity, "Spring Expo"));
    }

    @Test
    public void albumSearchListsTheServersAlbumsBelowTheSearchBox() {
        server.answer("GET", "api/ecwechat/app/album/work/list", "{\"list\":[{\"id\":\"p1\",\"albumName\":\"Gala Photos\",\"status\":\"1\"}]}");
        Activity activity = open(MfWorkbenchPicSearchActivity.class, c -> WorkbenchRouteUtil.goMfWorkbenchPicSearchActivity(c, "k7"));
        EditText box = search(activity, "ab");
        assertBelow(box, assertShown(activity, "Gala Photos"));
    }

    /** Types the query into the screen's search box and presses the keyboard's search key. */
    private static EditText search(Activity activity, String query) {
        EditText box = activity.findViewById(R.id.et_content);
        box.setText(query);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return box;
    }

    /** The result shows below the search box, not under or above it. */
    private static void assertBelow(View box, TextView result) {
        int[] boxAt = new int[2];
        int[] resultAt = new int[2];
        box.getLocationInWindow(boxAt);
        result.getLocationInWindow(resultAt);
        assertTrue(result.getText() + " below the search box", resultAt[1] >= boxAt[1] + box.getHeight());
    }
}
