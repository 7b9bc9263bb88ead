/*
 * The topic search screen is opened through its route, a query is typed and sent with the
 * keyboard's search key, and the topic answered by a StubServer has to appear on screen.
 */
package net.vellarex.club.activity;

import static net.vellarex.club.ScreenTests.assertShown;
import static net.vellarex.club.ScreenTests.open;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import net.vellarex.club.activity.activity.ActivityTopicSearchActivity;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.club.commonysh.utils.ActivityRouteUtil;
import net.vellarex.stubserver.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The topic search opened from the Activity tab: a query typed into its search box and sent with
 * the keyboard's search key lists the server's topics under the box.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ActivityTopicSearchServerTest {
    @BeforeClass
    public static void startServer() throws Exception {
        AppGradles.setServerUrl(StubServer.start().url());
    }

    @Test
    public void typedQueryListsTheServersTopics() throws Exception {
        // The answer is registered on the server returned by start(), since this test keeps no
        // field for it.
        StubServer.start().answer("GET", "api/ecwechat/yshSpecial/new-list",
                "{\"totalPages\":1,\"list\":[{\"yshSpecialId\":\"s1\",\"title\":\"Harbour Expo\",\"subtitle\":\"Spring fair\"}]}");
        Activity activity = open(ActivityTopicSearchActivity.class, c -> ActivityRouteUtil.goActivityTopicSearch(c));

        EditText field = activity.findViewById(R.id.et_content);
        field.setText("expo");
        // Fires the editor action as the search key would, which is what starts the search.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertShown(activity, "Harbour Expo");
    }
}
