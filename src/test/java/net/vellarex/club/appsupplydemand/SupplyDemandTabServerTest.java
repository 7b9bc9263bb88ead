/*
 * Builds the main activity on the supply and demand tab and checks the tab's list against scripted
 * stub answers. Every test gets a fresh stub with the label and trade answers. The first test
 * answers one demand and expects it plus a no-more row. It also checks the publisher's name, the
 * publish button and that the first list request asked for page 1. The second scripts no list
 * answer and expects the loading page to be removed. findText walks the view tree depth-first for
 * a TextView whose text equals the given string.
 */
package net.vellarex.club.appsupplydemand;

import static net.vellarex.club.ScreenTests.await;
import static net.vellarex.club.ScreenTests.loadingPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.kd.appcommon.adapter.CommonAdapter;
import net.vellarex.club.appsupplydemand.fragment.SupplyDemandTabFragment;
import net.vellarex.club.commonscommon.bean.SupplyDemandRecommendListInfo;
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

/**
 * The supply and demand tab of the main page against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SupplyDemandTabServerTest {
    /**
     * The list is fetched by POST on this path.
     */
    private static final String List_Path = "api/ecwechat/v1.0/demand/iddex/_search";
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        AppGradles.setServerUrl(StubServer.start().url());
    }

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        // These label and trade answers are scripted in every test; the trade list is empty.
        server.answer("GET", "api/ecwechat/api/wechat/label/wechatLabelList", "[{\"id\":\"3\",\"name\":\"Steel\"}]");
        server.answer("GET", "api/ecwechat/wechat/chamber-member-tradeList", "{\"tradeRespsLst\":[]}");
    }

    @Test
    public void supplyDemandTabShowsTheFirstPageWithANoMoreRow() {
        // One demand with totalPages 1, so the list holds no further pages.
        server.answer("POST", List_Path, "{\"list\":[{\"id\":\"11\",\"tarType\":1,\"title\":\"Cold rolled steel\","
                + "\"userInfoVO\":{\"username\":\"Wang Fang\",\"authStatus\":1}}],\"totalPages\":1,\"totalRows\":1}");

        SupplyDemandTabFragment fragment = openSupplyDemandTab();
        // The adapter is taken from the fragment so the test can count its items.
        CommonAdapter adapter = (CommonAdapter) fragment.$(CommonAdapter.class);

        // The count is 2: the single demand plus a trailing no-more row, since totalPages is 1.
        await(() -> adapter.getItemCount() == 2);
        assertEquals("Cold rolled steel", ((SupplyDemandRecommendListInfo) adapter.getItem(0)).getTitle());
        // The row after the data is typed No_More, not a demand.
        assertEquals(SupplyDemandRecommendListInfo.No_More, ((SupplyDemandRecommendListInfo) adapter.getItem(1)).type);
        // The name shows only once the row is bound, so the test waits for it in the view tree.
        await(() -> findText(fragment.getView(), "Wang Fang"));
        assertTrue(findText(fragment.getView(), "Wang Fang"));
        // The publish button must be visible on this tab.
        assertTrue(fragment.getView().findViewById(R.id.btn_publish).getVisibility() == View.VISIBLE);
        StubServer.Request request = server.requests().stream().filter(r -> r.path.equals(List_Path)).findFirst().get();
        // The first list request's body must ask for page 1. The body is also the assertion
        // message, so a failure shows what was sent.
        assertTrue(request.body, request.body.contains("\"page\":1"));
    }

    @Test
    public void aFailedFirstLoadLeavesTheLoadingPage() {
        // No list answer is scripted here, and the test expects the first load to fail.
        SupplyDemandTabFragment fragment = openSupplyDemandTab();

        // The test waits both for the list request and for the loading page to be gone.
        await(() -> server.requests().stream().anyMatch(r -> r.path.equals(List_Path)) && loadingPage(fragment.getView()) == null);
        assertNull(loadingPage(fragment.getView()));
    }

    private static SupplyDemandTabFragment openSupplyDemandTab() {
        // The Position extra makes the main activity open on the supply and demand tab.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra(StartIntent.Position, Mains.IndexType.Supply_Demand);
        // The activity is built directly with the intent, not through a route, and setup() runs it
        // to resumed.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Draining the main looper lets the tab's fragment be attached before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The cast holds only because the Position extra selected this tab.
        return (SupplyDemandTabFragment) activity.getCurrentFragment();
    }

    private static boolean findText(View view, String text) {
        // contentEquals compares characters, so a spanned or built CharSequence matches its plain
        // text.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        // The search is depth-first, and the first match ends it.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (findText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        // This view is not a matching TextView and none of its descendants matched.
        return false;
    }
}
