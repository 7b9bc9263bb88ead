package net.vellarex.club.my;

import static net.vellarex.club.ScreenTests.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.List;

import net.vellarex.club.R;
import net.vellarex.club.commonactivity.bean.ActivityRejectedTypeInfo;
import net.vellarex.club.commonmy.utils.MyRouteUtils;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.club.my.activity.MyFeedbackAndComplaintsActivity;
import net.vellarex.club.my.adapter.MyComplaintsTypeAdapter;
import net.vellarex.stubserver.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The feedback and complaints screen, opened by its route: one type at a time, and nothing is
 * sent without a type and a picture.
 */
@RunWith(RobolectricTestRunner.class)
public class MyFeedbackAndComplaintsTest {
    private static final String Feedback_Path = "api/ecwechat/api/wechat/suggestion";
    private static StubServer server;

    /** Before the application is created, which reads the server address. */
    @BeforeClass
    public static void startServer() throws Exception {
        AppGradles.setServerUrl(StubServer.start().url());
    }

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
    }

    @Test
    public void aTappedTypeIsTheOnlySelectedOne() {
        MyFeedbackAndComplaintsActivity activity = open();
        RecyclerView types = activity.findViewById(R.id.rv_type);

        types.getChildAt(0).performClick();
        types.getChildAt(1).performClick();
        idle();

        List<ActivityRejectedTypeInfo> items = ((MyComplaintsTypeAdapter) types.getAdapter()).getItems();
        assertEquals(3, items.size());
        assertFalse(items.get(0).isSelect);
        assertTrue(items.get(1).isSelect);
        assertFalse(items.get(2).isSelect);
    }

    @Test
    public void nothingIsSentWithoutATypeOrAPicture() {
        MyFeedbackAndComplaintsActivity activity = open();

        activity.findViewById(R.id.tv_commit).performClick();
        ((RecyclerView) activity.findViewById(R.id.rv_type)).getChildAt(2).performClick();
        activity.findViewById(R.id.tv_commit).performClick();
        idle();

        assertTrue(server.requests().stream().noneMatch(r -> r.path.equals(Feedback_Path)));
    }

    private static MyFeedbackAndComplaintsActivity open() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        MyRouteUtils.goMyFeedbackActivity(from);
        idle();
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        MyFeedbackAndComplaintsActivity activity = Robolectric.buildActivity(MyFeedbackAndComplaintsActivity.class, next).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
