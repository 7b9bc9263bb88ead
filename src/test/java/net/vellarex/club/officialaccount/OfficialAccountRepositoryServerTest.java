/*
 * Calls the official account repositories' suspend functions straight from Java through
 * runBlocking, passing the lambda's continuation as the last argument, then checks the returned
 * YshResponse and what the stub server recorded. The tests pin down when a reply counts as
 * success: a GET with data succeeds, a null body on the info GET fails, a null body on the follow
 * POST succeeds, and an unanswered request comes back as a failed response rather than a thrown
 * exception. The last test checks that the follow list's page counter does not move past a page
 * that failed.
 */
package net.vellarex.club.officialaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import net.vellarex.club.commonofficialaccount.bean.OfficialAccountBean;
import net.vellarex.club.commonofficialaccount.header.OfficialAccountFollowRequest;
import net.vellarex.club.commonscommon.data.YshResponse;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.club.officialaccount.page.follow.mvi.FollowRepository;
import net.vellarex.club.officialaccount.page.home.mvi.HomeRepository;
import net.vellarex.stubserver.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The official account's requests through the program's network layer to the server stand-in, and
 * the repository's rule for what counts as success.
 */
@RunWith(RobolectricTestRunner.class)
public class OfficialAccountRepositoryServerTest {
    private static final String Info_Path = "api/ecwechat/official-user/wechat/info";
    private static final String Follow_Path = "api/ecwechat/official-user/wechatAuth/follow-official";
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
    public void accountWithDataIsSuccess() throws Exception {
        server.answer("GET", Info_Path, "{\"id\":\"o9\",\"name\":\"Harbour Chamber\",\"fans\":12}");

        // The second lambda argument is the continuation, and it must be handed on to the suspend
        // function as its final parameter.
        YshResponse<OfficialAccountBean> response = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> new HomeRepository().getOfficialAccountInfo("w9", cont));

        assertTrue(response.getSuccess());
        // The answer body holds no code, so 200 here comes from the reply's HTTP status.
        assertEquals(200, response.getCode());
        assertEquals("Harbour Chamber", response.getData().getName());
        // Index 0 is this test's first request, since the server was restarted in the @Before
        // method.
        assertEquals("wxUserId=w9", server.requests().get(0).query);
    }

    @Test
    public void accountReplyWithoutDataIsFailure() throws Exception {
        // A literal null body gives no data, and the response must then report failure.
        server.answer("GET", Info_Path, "null");

        YshResponse<OfficialAccountBean> response = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> new HomeRepository().getOfficialAccountInfo("w9", cont));

        assertFalse(response.getSuccess());
        assertNull(response.getData());
    }

    @Test
    public void followNeedsNoPayload() throws Exception {
        // The same null body that fails the info GET counts as success for follow, which returns
        // nothing.
        server.answer("POST", Follow_Path, "null");

        YshResponse<Object> response = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> new HomeRepository().followOfficialAccount(new OfficialAccountFollowRequest("o9", 1), cont));

        assertTrue(response.getSuccess());
        // This is an exact string compare, so both the field names and their order in the
        // serialized request body are fixed.
        assertEquals("{\"officialUserId\":\"o9\",\"status\":1}", server.requests().get(0).body);
    }

    @Test
    public void unansweredRequestIsFailureNotException() throws Exception {
        // No answer is registered, so the request goes unanswered.
        YshResponse<OfficialAccountBean> response = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> new HomeRepository().getOfficialAccountInfo("w9", cont));

        assertFalse(response.getSuccess());
        assertNull(response.getData());
    }

    @Test
    public void followListAsksAgainForThePageThatFailed() throws Exception {
        String path = "api/ecwechat/official-user/wechatAuth/follow-official-list";
        FollowRepository repository = new FollowRepository();
        // The first call, with true, loads page 1 and is answered.
        server.answer("GET", path, "{\"page\":1,\"list\":[]}");
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> repository.getFollowList(true, cont));
        // A new start leaves no answer for the list path and clears the request log, so the next
        // load fails and becomes index 0.
        server = StubServer.start();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> repository.getFollowList(false, cont));
        server.answer("GET", path, "{\"page\":2,\"list\":[]}");
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> repository.getFollowList(false, cont));

        // Index 1 is the third call, and it must ask for page 2 again rather than page 3, which
        // would be the request had the failed page been counted.
        assertEquals("page=2&pageSize=10", server.requests().get(1).query);
    }
}
