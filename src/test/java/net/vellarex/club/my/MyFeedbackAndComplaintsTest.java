/*
 * Robolectric tests of the feedback and complaints screen, each opened the way its route opens it:
 * a plain activity calls the route, the started intent is captured, and the screen is built from
 * that intent. The tests tap the type list and the commit button, then read the adapter's items or
 * the requests the stub server recorded. One test closes the screen while a picture upload is in
 * flight. The static server field is reassigned before every test and read by the tests' lambdas.
 */
package net.vellarex.club.my;

import static net.vellarex.club.ScreenTests.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.BetweenTests;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The feedback and complaints screen, opened by its route: one type at a time, and nothing is
 * sent without a type and a picture.
 */
@RunWith(RobolectricTestRunner.class)
public class MyFeedbackAndComplaintsTest {
    /**
     * Path of the feedback submission; a request to it means the form was sent.
     */
    private static final String Feedback_Path = "api/ecwechat/api/wechat/suggestion";
    /**
     * Path that a picture upload request is recorded under.
     */
    private static final String Upload_Path = "api/ecwechat/common/upload";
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

        // Tapping the first type and then the second must leave only the second selected; idle
        // lets any posted updates run before the flags are read.
        types.getChildAt(0).performClick();
        types.getChildAt(1).performClick();
        idle();

        List<ActivityRejectedTypeInfo> items = ((MyComplaintsTypeAdapter) types.getAdapter()).getItems();
        // The adapter holds three types, so all three flags are checked, expecting false, true,
        // false.
        assertEquals(3, items.size());
        assertFalse(items.get(0).isSelect);
        assertTrue(items.get(1).isSelect);
        assertFalse(items.get(2).isSelect);
    }

    @Test
    public void nothingIsSentWithoutATypeOrAPicture() {
        MyFeedbackAndComplaintsActivity activity = open();

        // Commit is tapped once with no type chosen. Then the third type is chosen and commit is
        // tapped again, with a type but still no picture.
        activity.findViewById(R.id.tv_commit).performClick();
        ((RecyclerView) activity.findViewById(R.id.rv_type)).getChildAt(2).performClick();
        activity.findViewById(R.id.tv_commit).performClick();
        idle();

        // Neither tap may send the form, so no recorded request has the feedback path.
        assertTrue(server.requests().stream().noneMatch(r -> r.path.equals(Feedback_Path)));
    }

    @Test
    public void aPictureStillUploadingWhenTheScreenClosesIsNotReportedToIt() throws Exception {
        ActivityController<MyFeedbackAndComplaintsActivity> screen = screen();
        File picture = File.createTempFile("feedback", ".jpg");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});

        // The server has no answer for it, so the upload fails; the screen closes before that is handled.
        screen.get().onGetCameraPhoto(picture);
        // Polls every 10 ms, at most 1000 times (about ten seconds), until the upload request has
        // reached the server, so the screen closes while that request is in flight.
        for (int i = 0; i < 1000 && server.requests().stream().noneMatch(r -> r.path.equals(Upload_Path)); i++) {
            Thread.sleep(10);
        }
        screen.pause().stop().destroy();
        // Waits the same way until no request is running, so the failed upload's result has come
        // back before the main looper is drained.
        for (int i = 0; i < 1000 && BetweenTests.requestsRunning(); i++) {
            Thread.sleep(10);
        }
        // Runs every task posted to the main looper, including any failure callback, before the
        // toast is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals(Upload_Path)));
        // The upload was made, yet the last toast is not the upload-failure text, so the closed
        // screen showed nothing for it.
        assertNotEquals(ResUtils.getString(R.string.common_upload_fail), ShadowToast.getTextOfLatestToast());
    }

    private static MyFeedbackAndComplaintsActivity open() {
        return screen().get();
    }

    /**
     * Builds a throwaway activity, lets it call the route, waits for the intent it started and
     * builds the feedback screen from that intent, so the screen gets exactly the extras the route
     * puts in; getNextStartedActivity also removes the intent from the queue.
     */
    private static ActivityController<MyFeedbackAndComplaintsActivity> screen() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        MyRouteUtils.goMyFeedbackActivity(from);
        idle();
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        ActivityController<MyFeedbackAndComplaintsActivity> screen = Robolectric.buildActivity(MyFeedbackAndComplaintsActivity.class, next).setup();
        idle();
        return screen;
    }

    private static void idle() {
        // Advances the main looper clock by 100 ms and runs whatever falls due, including delayed
        // posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
