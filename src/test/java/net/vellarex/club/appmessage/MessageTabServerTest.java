/*
 * Opens MainActivity on its Message tab with a Position extra, takes the current MessageFragment,
 * and reaches the fragment's adapter and presenter through its $ lookup. The list tests show that
 * the adapter keeps three leading rows ahead of the server's conversations: one conversation gives
 * 4 items and an empty list gives 3. The private-letter tests go through the route helper, capture
 * the started intent, build PrivateLetterActivity from it, and wait for the chat RecyclerView to
 * bind the server's message. Requests recorded by the stub server are counted to detect when the
 * list loads again.
 */
package net.vellarex.club.appmessage;

import static net.vellarex.club.ScreenTests.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.vellarex.club.appmessage.adapter.MessageAdapter;
import net.vellarex.club.appmessage.fragment.MessageFragment;
import net.vellarex.club.commonmessage.bean.MessageListInfo;
import net.vellarex.club.commonmessage.presenter.MessagePresenter;
import net.vellarex.club.commonmessage.utils.MessageRouteUtil;
import net.vellarex.club.commonstart.intent.StartIntent;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.club.main.activity.MainActivity;
import net.vellarex.commonmain.data.Mains;
import net.vellarex.stubserver.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The message tab of the main page against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageTabServerTest {
    private static final String Message_List = "api/ecwechat/wechatAuth/getMessageList/v1";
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
    public void messageTabShowsConversationsAfterTheThreeNotices() {
        server.answer("GET", Message_List, "{\"list\":{\"list\":[{\"type\":2,\"otherId\":\"7\",\"uname\":\"Li Lei\","
                + "\"msgType\":\"1\",\"latestMsg\":\"See you at the fair\",\"lastTime\":1700000000000}]}}");

        MessageFragment fragment = openMessageTab();
        MessageAdapter adapter = (MessageAdapter) fragment.$(MessageAdapter.class);

        // Four items means the three leading rows plus the one conversation, which therefore sits
        // at index 3.
        await(() -> adapter.getItemCount() == 4);
        MessageListInfo conversation = (MessageListInfo) adapter.getItem(3);
        assertEquals("Li Lei", conversation.getUname());
        // The row must have been parsed as a conversation, carrying MessageListInfo.Message_Type,
        // and not as one of the leading rows.
        assertEquals(MessageListInfo.Message_Type, conversation.getType());
        RecyclerView list = fragment.getView().findViewById(R.id.rv);
        // A RecyclerView only creates views for rows in its visible window, so index 3 is scrolled
        // into view before its children are searched.
        list.scrollToPosition(3);
        await(() -> findText(list, "See you at the fair"));
        assertTrue(findText(list, "Li Lei"));
        assertTrue(findText(list, "See you at the fair"));
    }

    @Test
    public void readAllReachesOnBindAndLoadsTheListAgain() {
        server.answer("GET", Message_List, "{\"list\":{\"list\":[]}}");
        server.answer("PUT", "api/ecwechat/wechatAuth/message/read-all", "\"ok\"");
        MessageFragment fragment = openMessageTab();
        // The first load must finish before putReadAllMessage is called. That way the later count
        // of 2 can only come from the reload that follows read-all.
        await(() -> listRequests() == 1);

        ((MessagePresenter) fragment.$(MessagePresenter.class)).putReadAllMessage();

        await(() -> listRequests() == 2);
        assertEquals(2, listRequests());
        // The empty server list leaves only the three leading rows.
        assertEquals(3, ((MessageAdapter) fragment.$(MessageAdapter.class)).getItemCount());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void privateLetterShowsTheConversationBetweenItsNavBarAndInputRow() {
        server.answer("GET", "api/ecwechat/wechatAuth/getMessageRollUp/v1", "{\"list\":[{\"id\":1,\"fromUserId\":\"7\","
                + "\"toUserId\":\"1001\",\"msg\":\"See you at the fair\",\"msgType\":\"1\",\"createdTs\":1700000000000}]}");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The name and the id "7" go into the route, and "7" matches the fromUserId of the
        // answered message.
        MessageRouteUtil.goPrivateLetterActivity(from, "Li Lei", "7");
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        Activity letter = Robolectric.buildActivity(net.vellarex.club.appmessage.activity.PrivateLetterActivity.class, next).setup().get();

        RecyclerView chat = letter.findViewById(R.id.rv_chat);
        await(() -> findText(chat, "See you at the fair"));
        // A non-zero height shows the chat list was given room in the layout rather than collapsed
        // between the views around it.
        assertTrue(chat.getHeight() > 0);
        assertTrue(findText(chat, "See you at the fair"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void receivedBusinessCardShowsTheJobTitleAndTheCompanyInTheirFields() {
        // The message holds no msg text; it carries a msgObject with the card's userName, post and
        // unit.
        server.answer("GET", "api/ecwechat/wechatAuth/getMessageRollUp/v1", "{\"list\":[{\"id\":1,\"fromUserId\":\"7\",\"toUserId\":\"1001\","
                + "\"msgType\":\"4\",\"createdTs\":1700000000000,\"msgObject\":{\"userName\":\"Li Lei\",\"post\":\"Buyer\",\"unit\":\"Harbor Steel\"}}]}");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        MessageRouteUtil.goPrivateLetterActivity(from, "Li Lei", "7");
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Activity letter = Robolectric.buildActivity(net.vellarex.club.appmessage.activity.PrivateLetterActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();

        RecyclerView chat = letter.findViewById(R.id.rv_chat);
        await(() -> findText(chat, "Harbor Steel"));
        // findViewById on the chat list returns the first matching descendant. With a single
        // message, that descendant is this card's field. post is expected in tv_job and unit in
        // tv_company.
        assertEquals("Buyer", ((TextView) chat.findViewById(R.id.tv_job)).getText().toString());
        assertEquals("Harbor Steel", ((TextView) chat.findViewById(R.id.tv_company)).getText().toString());
    }

    /**
     * Builds MainActivity directly from an intent instead of going through a route helper. Idling
     * the main looper runs work that was posted during setup before the current fragment is read.
     * The cast assumes the Position extra made the Message tab current.
     */
    private static MessageFragment openMessageTab() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra(StartIntent.Position, Mains.IndexType.Message);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return (MessageFragment) activity.getCurrentFragment();
    }

    /**
     * Counts every recorded request on the list path, whatever its query, so both the first load
     * and the reload are included.
     */
    private static long listRequests() {
        return server.requests().stream().filter(r -> r.path.equals(Message_List)).count();
    }

    /**
     * Uses the same exact-text, depth-first search as the other tests: the first TextView whose
     * full text equals the string gives true, and hidden views are searched too.
     */
    private static boolean findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (findText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
