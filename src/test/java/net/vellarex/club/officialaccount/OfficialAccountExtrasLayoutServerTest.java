package net.vellarex.club.officialaccount;

import static net.vellarex.club.ScreenTests.assertShown;
import static net.vellarex.club.ScreenTests.open;
import static net.vellarex.club.ScreenTests.signInAs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import net.vellarex.club.officialaccount.page.contactus.page.ContactUsActivity;
import net.vellarex.club.officialaccount.utils.OfficialAccountRoutesUtils;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.stubserver.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The official account's contact-us form opened from its home: the nav bar is at the top (a share
 * icon and an empty bar sat above it), the server's questionnaire title shows above the form and
 * its Submit button shows for a published questionnaire.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class OfficialAccountExtrasLayoutServerTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        AppGradles.setServerUrl(StubServer.start().url());
    }

    @Before
    public void signIn() throws Exception {
        server = StubServer.start();
        signInAs("Lin Yue", "13800000000");
    }

    @Test
    public void contactUsNavBarIsOnTopAndTheServersQuestionnaireShows() {
        server.answer("GET", "api/ecwechat/official-user/wechatAuth/contact-us",
                "{\"yshQuestionnaireDTO\":{\"id\":\"q1\",\"questionnaireTitle\":\"Members survey\",\"state\":1}}");
        Activity activity = open(ContactUsActivity.class, c -> OfficialAccountRoutesUtils.INSTANCE.goContactUsActivity(c, "w9"));

        assertShown(activity, "Members survey");
        assertShown(activity, "Submit");
        int[] at = new int[2];
        activity.findViewById(R.id.nbv_bar).getLocationOnScreen(at);
        assertEquals(0, at[1]);
    }
}
