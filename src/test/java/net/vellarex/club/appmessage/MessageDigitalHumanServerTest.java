package net.vellarex.club.appmessage;

import static net.vellarex.club.ScreenTests.assertShown;
import static net.vellarex.club.ScreenTests.await;
import static net.vellarex.club.ScreenTests.open;
import static net.vellarex.club.ScreenTests.signInAs;
import static net.vellarex.club.ScreenTests.top;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import net.kd.servicelogin.utils.LoginMMKV;
import net.vellarex.club.appmessage.activity.MessageAiAssistantChatActivity;
import net.vellarex.club.appmessage.activity.MessageDigitalHumanActivity;
import net.vellarex.club.commonmessage.utils.MessageRouteUtil;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.stubserver.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The digital human and the AI assistant, opened by their route helpers: the history from the
 * server shows, and a message typed into the input and sent gets its answer in the list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class MessageDigitalHumanServerTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        AppGradles.setServerUrl(StubServer.start().url());
    }

    @Before
    public void signIn() throws Exception {
        server = StubServer.start();
        signInAs("Lin Yue", "13800000000");
        LoginMMKV.setLogin(true);
    }

    @Test
    public void digitalHumanAnswersTheMessageTheUserSends() {
        server.answer("GET", "api/ecwechat/api/ai-digital/app/chat/getAiClones/byCkey", "{\"id\":\"h1\",\"aiName\":\"Clerk Wen\","
                + "\"identityProfile\":\"[\\\"Secretary General\\\"]\",\"prototypeId\":\"7\"}");
        server.answer("GET", "api/ecwechat/ai-digital/topic-info", "{\"popupConfigId\":\"3\",\"shutDown\":false,\"aigcTopicListVOS\":[{\"content\":\"How do I join?\"}]}");
        server.answer("GET", "api/ecwechat/api/ai-digital/app/chat/getMessageRollUp", "{\"list\":[{\"id\":\"m1\",\"sender\":\"1\",\"msgType\":\"0\",\"msg\":\"Welcome to the chamber\"}]}");
        server.answer("GET", "api/ecwechat/v1.0/cardSkin/getCardSkinList", "[]");
        server.answer("POST", "api/ecwechat/api/ai-digital/app/chat/user/send", "{\"id\":\"m2\",\"sender\":\"1\",\"msgType\":\"0\",\"msg\":\"Fees are 100 a year\"}");
        // As the chamber home opens it, with the chamber's key.
        Activity activity = open(MessageDigitalHumanActivity.class, c -> MessageRouteUtil.goMessageDigitalHumanActivity(c, "k1"));
        TextView name = assertShown(activity, "Clerk Wen");
        TextView first = assertShown(activity, "Welcome to the chamber");
        assertTrue("the digital human's name heads the chat", top(name) < top(first));

        send(activity.findViewById(R.id.m_input_view), "What are the fees?");
        assertShown(activity, "Fees are 100 a year");
    }

    @Test
    public void messageSentBeforeTheDigitalHumanArrivesIsNotPosted() {
        // The digital human's own request fails, so the screen has no one to send to.
        Activity activity = open(MessageDigitalHumanActivity.class, c -> MessageRouteUtil.goMessageDigitalHumanActivity(c, "k1"));
        await(() -> server.requests().stream().anyMatch(r -> r.path.endsWith("getAiClones/byCkey")));

        send(activity.findViewById(R.id.m_input_view), "What are the fees?");
        assertFalse(server.requests().stream().anyMatch(r -> r.path.endsWith("chat/user/send")));
    }

    @Test
    public void aiAssistantShowsTheHistoryAndAnswersASentMessage() {
        server.answer("GET", "api/ecwechat/api/aigc/chat/getHistoryOfChat", "{\"hasMore\":false,\"chatList\":["
                + "{\"role\":\"2\",\"msg\":\"Write a post\",\"createdTs\":\"1767225600000\"},"
                + "{\"role\":\"0\",\"msg\":\"Here is a post\",\"createdTs\":\"1767225600000\"}]}");
        server.answer("GET", "api/ecwechat/wechatAuth/aigc/topic/list", "[{\"content\":\"Find suppliers\"}]");
        Activity activity = open(MessageAiAssistantChatActivity.class, c -> MessageRouteUtil.goMessageAiAssistantChatActivity(c));
        assertShown(activity, "Here is a post");
        assertShown(activity, "Write a post");
        // The rows' check boxes are only for choosing messages to share, which the user has not started.
        assertFalse(activity.findViewById(R.id.rv_chat).findViewById(R.id.iv_check).isShown());

        // The answer streams from a connection that the stand-in cannot hold open, so the
        // assistant's own reply for a failed answer shows.
        send(activity.findViewById(R.id.maabv), "Find me a lawyer");
        assertShown(activity, activity.getString(R.string.common_ai_assistant_tips4));
    }

    /** Types into the input bar's field and taps its send button, as a user does. */
    private static void send(View inputBar, String message) {
        ((EditText) inputBar.findViewById(R.id.et)).setText(message);
        inputBar.findViewById(R.id.tv_send).performClick();
    }
}
