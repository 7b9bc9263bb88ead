/*
 * Covers the draft box list and the release form reopened from a draft, using scripted stub
 * answers. The server url is set once for the class; before each test a stub is taken and the user
 * is signed in. The first test swaps the list answer to an empty page and fires the update event.
 * The same adapter must then fall from one row to none. The second test answers a draft with no
 * amount field and checks what the amount row shows after the title loads.
 */
package net.vellarex.club.appsupplydemand;

import static net.vellarex.club.ScreenTests.await;
import static net.vellarex.club.ScreenTests.open;
import static net.vellarex.club.ScreenTests.signInAs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.widget.TextView;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.libraryevent.EventManager;
import net.vellarex.club.appsupplydemand.activity.SupplyDemandDraftActivity;
import net.vellarex.club.appsupplydemand.activity.SupplyDemandReleaseActivity;
import net.vellarex.club.commonsupplydemand.event.SupplyDemandEvent;
import net.vellarex.club.commonsupplydemand.utils.SupplyDemandRouteUtil;
import net.vellarex.club.commonwidget.ExtendMixedHorizontalView;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.stubserver.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The supply and demand drafts against the server stand-in: the draft box and a reopened draft.
 */
@RunWith(RobolectricTestRunner.class)
public class SupplyDemandDraftServerTest {
    /**
     * This is the draft list path; both of the first test's answers are scripted on it.
     */
    private static final String Drafts = "api/ecwechat/api/wechatAuth/demand-draft-list";
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        AppGradles.setServerUrl(StubServer.start().url());
    }

    @Before
    public void clearServer() throws Exception {
        // The stub is kept in a field so the tests can script answers and read requests.
        server = StubServer.start();
        signInAs(null, null);
    }

    @Test
    public void draftBoxEmptiesWhenTheReloadedFirstPageIsEmpty() {
        // One draft in the first answer, so the adapter should settle at one item.
        server.answer("GET", Drafts, "{\"list\":[{\"id\":\"5\",\"title\":\"Steel draft\",\"page\":1}]}");
        SupplyDemandDraftActivity activity = open(SupplyDemandDraftActivity.class, SupplyDemandRouteUtil::goSupplyDemandDraftActivity);
        CommonAdapter adapter = (CommonAdapter) activity.$(CommonAdapter.class);
        await(() -> adapter.getItemCount() == 1);

        server.answer("GET", Drafts, "{\"list\":[]}");
        // The update event must make the draft box request page one again, and that request now
        // gets the empty list.
        EventManager.send(SupplyDemandEvent.Update_Supply_Demand_Draft);

        // Both conditions are required. A second request on the draft path (count 2) proves a
        // reload happened. Zero items proves the empty page replaced the old row instead of being
        // appended to it.
        await(() -> server.requests().stream().filter(r -> r.path.equals(Drafts)).count() == 2 && adapter.getItemCount() == 0);
        assertEquals(0, adapter.getItemCount());
    }

    @Test
    public void draftSavedWithoutAnAmountReopensWithoutOne() {
        // The draft answer has a title but no amount field.
        server.answer("GET", "api/ecwechat/api/wechatAuth/demand-draft", "{\"yshContentEditVO\":{\"tarType\":1,\"validType\":1,\"title\":\"Steel draft\"}}");
        // The route helper opens the release form on draft id "7".
        SupplyDemandReleaseActivity activity = open(SupplyDemandReleaseActivity.class, from -> SupplyDemandRouteUtil.goSupplyDemandReleaseActivity(from, "7"));

        TextView title = activity.findViewById(R.id.et_title);
        // The title fills in only after the draft answer arrives, so the test waits for it.
        await(() -> "Steel draft".contentEquals(title.getText()));
        assertEquals("Steel draft", title.getText().toString());
        ExtendMixedHorizontalView money = activity.findViewById(R.id.mhv_money);
        // With no amount in the draft, the amount row's right text must differ from the fixed
        // label compared here.
        assertNotEquals("10万以下", money.getRightText());
    }
}
