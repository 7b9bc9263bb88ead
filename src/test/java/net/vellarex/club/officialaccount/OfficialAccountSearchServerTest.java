/*
 * Opens the follow search and account search screens through their routes and drives their search
 * fields as a user would, by setting text and then firing the keyboard's search action on the
 * field. Each field is first checked to have the search action, by masking its IME options with
 * IME_MASK_ACTION. The follow search test replaces the stub's answer between the first load and
 * the search, so the second name can appear only from a request made after typing.
 */
package net.vellarex.club.officialaccount;

import static net.vellarex.club.ScreenTests.assertShown;
import static net.vellarex.club.ScreenTests.open;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.club.officialaccount.page.followsearch.page.FollowSearchActivity;
import net.vellarex.club.officialaccount.page.search.page.SearchActivity;
import net.vellarex.club.officialaccount.utils.OfficialAccountRoutesUtils;
import net.vellarex.stubserver.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The official account's two search screens as their callers open them: the search box sits
 * above the list, the keyboard's action key searches, and the server's rows show under the box.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class OfficialAccountSearchServerTest {
    /**
     * One path serves both the opening list and the search, which is why its answer can be swapped
     * midway through the test.
     */
    private static final String Follow_List = "api/ecwechat/official-user/wechatAuth/official-list";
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
    public void followSearchListsFollowedAccountsBeforeAndAfterTyping() {
        // This one-row answer is what the screen should list before anything is typed.
        server.answer("GET", Follow_List, "[{\"id\":1,\"wxUserId\":11,\"createdTs\":\"1\",\"uavatar\":\"\",\"uname\":\"Harbour Daily\",\"status\":1}]");
        Activity activity = open(FollowSearchActivity.class, c -> OfficialAccountRoutesUtils.INSTANCE.goFollowSearchActivity(c));
        assertShown(activity, "Harbour Daily");

        // This replaces the earlier answer for the same path, so the first row no longer comes
        // back.
        server.answer("GET", Follow_List, "[{\"id\":2,\"wxUserId\":12,\"createdTs\":\"1\",\"uavatar\":\"\",\"uname\":\"Valley News\",\"status\":1}]");
        EditText field = activity.findViewById(R.id.et_content);
        // IME options can carry flags alongside the action, so only the action bits are compared.
        assertEquals(EditorInfo.IME_ACTION_SEARCH, field.getImeOptions() & EditorInfo.IME_MASK_ACTION);
        field.setText("valley");
        // onEditorAction runs the field's editor-action listener, just as pressing the keyboard
        // key would.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertShown(activity, "Valley News");
    }

    @Test
    public void accountSearchListsTheServersContentUnderTheSearchBox() {
        // One tab is answered for the screen, and the search answer is a single page holding one
        // item.
        server.answer("GET", "api/ecwechat/official-user/wechat/tab-list", "[{\"id\":\"m1\",\"name\":\"News\"}]");
        server.answer("GET", "api/ecwechat/official-user/wechat/tab-content-search",
                "{\"totalPages\":1,\"list\":[{\"id\":\"c1\",\"tarType\":\"1\",\"title\":\"Harbour Report\"}]}");
        // The route is given the user id, the account name, an empty string and the account id.
        Activity activity = open(SearchActivity.class, c -> OfficialAccountRoutesUtils.INSTANCE.goSearch(c, "w9", "Harbour Chamber", "", "o9"));

        EditText field = activity.findViewById(R.id.et_search);
        assertEquals(EditorInfo.IME_ACTION_SEARCH, field.getImeOptions() & EditorInfo.IME_MASK_ACTION);
        field.setText("harbour");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertShown(activity, "Harbour Report");
    }
}
