/*
 * Checks CLLiveViewModel against a StubServer. Answered live-detail and live-bind requests reach
 * their LiveData, while a null body or a 500 answer is posted as not successful. A failure with no
 * answer is neither posted nor retried unless both the view model and the API options turn retry
 * on. A retry queued before destroy is never sent. Each test waits with await for a value or a
 * request count, because answers arrive asynchronously.
 */
package net.kd.polyvliveservice;

import static net.vellarex.club.ScreenTests.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import net.kd.polyvlivemodel.bean.CLLiveDetailInfo;
import net.kd.polyvliveservice.data.CLApis;
import net.kd.polyvliveservice.response.CLResponse;
import net.kd.polyvliveservice.viewmodel.CLLiveViewModel;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.stubserver.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The live room's view model: server answers reach its LiveData through LiveOnNetWaorkCallback.
 */
@RunWith(RobolectricTestRunner.class)
public class CLLiveViewModelServerTest {
    /**
     * Reassigned before each test; the request counts are read from whatever this instance has
     * recorded.
     */
    private static StubServer server;

    /** Before the application is created, which reads the server address. */
    @BeforeClass
    public static void startServer() throws Exception {
        AppGradles.setServerUrl(StubServer.start().url());
    }

    @Before
    public void clearServer() throws Exception {
        server = StubServer.start();
    }

    @Test
    public void liveDetailAnswerReachesLiveDataAsSuccess() {
        // A template of portrait_alone is expected to make isPortrait true, and watchStatusText is
        // read back as live.
        server.answer("GET", "api/ecwechat/live/detail/3301", "{\"template\":\"portrait_alone\",\"watchStatusText\":\"live\"}");
        CLLiveViewModel viewModel = new CLLiveViewModel("3301");

        viewModel.requestLiveDetail(1000);

        await(() -> viewModel.getLiveDetail().getValue() != null);
        CLResponse<CLLiveDetailInfo> response = viewModel.getLiveDetail().getValue();
        assertTrue(response.success);
        assertTrue(response.getData().isPortrait());
        assertEquals("live", response.getData().watchStatusText);
    }

    @Test
    public void liveBindWithoutDataIsPostedAsNotSuccess() {
        // The body is the literal null, so the request is answered but carries no data, and it is
        // posted with success false.
        server.answer("GET", "api/ecwechat/new-activity/activity-live/3301", "null");
        CLLiveViewModel viewModel = new CLLiveViewModel("3301");

        viewModel.requestLiveBind(1000);

        await(() -> viewModel.getLiveBind().getValue() != null);
        assertFalse(viewModel.getLiveBind().getValue().success);
    }

    @Test
    public void liveBindServerErrorIsPostedAsFailure() {
        // A 500 status with an error envelope is posted as well, also as not successful, so an
        // observer sees the same flag here as for empty data.
        server.answerBody("GET", "api/ecwechat/new-activity/activity-live/3301", 500,
                "{\"state\":500,\"msg\":\"error\",\"data\":null}");
        CLLiveViewModel viewModel = new CLLiveViewModel("3301");

        viewModel.requestLiveBind(1000);

        await(() -> viewModel.getLiveBind().getValue() != null);
        assertFalse(viewModel.getLiveBind().getValue().success);
    }

    @Test
    public void failureWithoutFilterIsNotPostedAndNotRetriedUnlessAsked() {
        CLLiveViewModel viewModel = new CLLiveViewModel("3301");

        // No answer is set for the detail path, so this request fails.
        viewModel.requestLiveDetail(100);

        // Once the request has arrived, the main looper is run 500 ms ahead so any retry posted
        // there with a short delay would have fired. The value must still be null and the count
        // must still be 1.
        await(() -> server.requests().size() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertNull(viewModel.getLiveDetail().getValue());
        assertEquals(1, server.requests().size());
    }

    @Test
    public void failureIsRetriedWhenViewModelAndApiAllowIt() {
        // Retry is turned on both on the view model and on the options for this API; the previous
        // test sets neither.
        CLLiveViewModel viewModel = new CLLiveViewModel("3301").setRetryRequest(true);
        viewModel.getApiOptions(CLApis.LiveRoom.getGet_Live_Detail(), 100).setRetryRequest(true);

        viewModel.requestLiveDetail(100);

        await(() -> server.requests().size() >= 2);
        // The second recorded request has the same detail path, which shows it is a repeat of the
        // first call.
        assertEquals("api/ecwechat/live/detail/3301", server.requests().get(1).path);
    }

    @Test
    public void aRetryStillWaitingWhenTheRoomIsDestroyedIsNeverSent() throws Exception {
        boolean[] queued = {false};
        // The flag is set after super, so the await below ends only once the retry has been handed
        // on for scheduling.
        CLLiveViewModel viewModel = new CLLiveViewModel("3301") {
            @Override
            public void retryRequest(String api, long retryInterval) {
                super.retryRequest(api, retryInterval);
                queued[0] = true;
            }
        }.setRetryRequest(true);
        viewModel.getApiOptions(CLApis.LiveRoom.getGet_Live_Detail(), 1000).setRetryRequest(true);
        viewModel.requestLiveDetail(1000);
        await(() -> queued[0]);

        // The retry is still waiting when destroy runs. The looper is then run 2 seconds ahead and
        // the thread sleeps 500 ms, so a delay on either the main looper or another thread would
        // have passed.
        viewModel.destroy(null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Thread.sleep(500);

        assertEquals(1, server.requests().size());
    }
}
