package net.vellarex.club.appsearch;

import static net.vellarex.club.ScreenTests.assertShown;
import static net.vellarex.club.ScreenTests.await;
import static net.vellarex.club.ScreenTests.open;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import net.vellarex.club.commonsearch.route.SearchRouteUtil;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.stubserver.StubServer;
import net.vellarex.club.appsearch.activity.SearchActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The search opened from the supply-demand tab: a query sent with the keyboard's search key fills
 * the All tab with the server's supply-demand and chamber sections under their titles.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class SearchScreenServerTest {
    @BeforeClass
    public static void startServer() throws Exception {
        AppGradles.setServerUrl(StubServer.start().url());
    }

    @Test
    public void allTabShowsTheServersSupplyDemandAndChambers() throws Exception {
        StubServer server = StubServer.start();
        server.answer("GET", "api/ecwechat/v1.0/demand/_search",
                "{\"totalPages\":1,\"list\":[{\"id\":\"d1\",\"title\":\"Steel supply\",\"intro\":\"Ten tons\",\"createdTs\":\"1767312000000\"}]}");
        server.answer("GET", "api/ecwechat/v1.0/chamber/_search", "{\"totalPages\":1,\"list\":[{\"id\":\"c1\",\"ckey\":\"k1\",\"name\":\"Harbor Chamber\"}]}");
        Activity activity = open(SearchActivity.class, c -> SearchRouteUtil.goToSearchActivity(c));

        EditText field = activity.findViewById(R.id.et_content);
        field.setText("steel");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The All tab asks for the chambers once the supply-demand answer is in.
        await(() -> server.requests().stream().anyMatch(r -> r.path.endsWith("chamber/_search") && "page=1&pageSize=10&key=steel".equals(r.query)));
        assertShown(activity, "Steel supply");
        assertShown(activity, activity.getString(R.string.search_chamber_1));
    }
}
