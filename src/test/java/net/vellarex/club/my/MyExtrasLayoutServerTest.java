package net.vellarex.club.my;

import static net.vellarex.club.ScreenTests.assertShown;
import static net.vellarex.club.ScreenTests.open;
import static net.vellarex.club.ScreenTests.signInAs;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.google.gson.Gson;

import net.vellarex.club.commonmy.bean.MyExpertDetailInfo;
import net.vellarex.club.commonmy.utils.MyRouteUtils;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.club.my.activity.MyExpertInputEditActivity;
import net.vellarex.stubserver.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The expert field editor opened with the expert's details, as the expert page does: its nav bar is
 * at the top (it sat below the input) and the input shows the field's value.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class MyExtrasLayoutServerTest {
    @BeforeClass
    public static void startServer() throws Exception {
        AppGradles.setServerUrl(StubServer.start().url());
    }

    @Before
    public void signIn() throws Exception {
        StubServer.start();
        signInAs("Lin Yue", null);
    }

    @Test
    public void expertInputNavBarIsOnTopAboveTheValue() {
        MyExpertDetailInfo info = new Gson().fromJson("{\"id\":\"e1\",\"name\":\"Wu Min\"}", MyExpertDetailInfo.class);
        Activity activity = open(MyExpertInputEditActivity.class, c -> MyRouteUtils.goMyExpertInputEditActivity(c, info, 0, 7));

        assertShown(activity, "Wu Min");
        int[] at = new int[2];
        activity.findViewById(R.id.nbv_bar).getLocationOnScreen(at);
        assertEquals(0, at[1]);
    }
}
