/*
 * Checks that a failed picture upload reaches the caller's callback. The test opens the feedback
 * screen through its route helper, takes the screen's UploadPresenter, and uploads one temporary
 * three-byte file for which no answer is registered. Only onFailed counts. The test waits until
 * that count is above zero and then requires exactly one failure report.
 */
package net.vellarex.club.commonysh.presenter;

import static net.vellarex.club.ScreenTests.await;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import net.kd.basenetwork.bean.Response;
import net.kd.basenetwork.listener.OnNetWorkCallback;
import net.vellarex.club.ScreenTests;
import net.vellarex.club.commonmy.utils.MyRouteUtils;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.club.my.activity.MyFeedbackAndComplaintsActivity;
import net.vellarex.stubserver.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Pictures uploaded several at a time, from a screen that uploads pictures. */
@RunWith(RobolectricTestRunner.class)
public class UploadPresenterServerTest {

    /** Before the application is created, which reads the server address. */
    @BeforeClass
    public static void startServer() throws Exception {
        AppGradles.setServerUrl(StubServer.start().url());
    }

    @Test
    public void aPictureThatFailsToUploadIsReportedToTheCaller() throws Exception {
        // No answer is registered on the server after this call, which is what makes the upload
        // fail.
        StubServer.start();
        MyFeedbackAndComplaintsActivity screen = ScreenTests.open(MyFeedbackAndComplaintsActivity.class, MyRouteUtils::goMyFeedbackActivity);
        File picture = File.createTempFile("picture", ".jpg");
        // Three arbitrary bytes give a non-empty file with a .jpg name; the content is not a real
        // image.
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        AtomicInteger failed = new AtomicInteger();

        // The server has no answer for the upload, so it fails.
        screen.$(UploadPresenter.class).uploadMultiImgage(Arrays.asList(picture.getPath()), "demand", new OnNetWorkCallback() {
            @Override
            public void onSuccess(String api, Object data, Response<?> response) {
            }

            @Override
            public void onFailed(String api, int code, String msg, Response<?> response) {
                failed.incrementAndGet();
            }

            @Override
            public void onTokenError(String api, String msg, Response<?> response) {
            }
        });
        // Blocks until the failure callback, which arrives asynchronously, has run at least once.
        await(() -> failed.get() > 0);

        // The count must equal 1, not just be above zero: a single picture yields a single failure
        // report.
        assertEquals(1, failed.get());
    }
}
