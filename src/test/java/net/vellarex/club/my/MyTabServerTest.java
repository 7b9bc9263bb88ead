/*
 * Robolectric tests for the My tab of MainActivity and the screens reached from it, answered from
 * my-tab.json loaded into StubServer before each test. Tests open MainActivity on the My position
 * or route to other activities through openRouted or ScreenTests.open, then poll with await until
 * the server's data reaches the views. findText and findParentList walk the view tree depth-first;
 * findParentList returns the enclosing RecyclerView when the text sits inside one, which lets a
 * test check the list's size. The static server field holds the StubServer of the current test,
 * used to add answers and read the requests made.
 */
package net.vellarex.club.my;

import static net.vellarex.club.ScreenTests.await;
import static net.vellarex.club.ScreenTests.signInAs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.nio.file.Path;

import androidx.recyclerview.widget.RecyclerView;

import net.kd.baseadapter.adapter.BaseAdapter;
import net.kd.businessnvwaverify.NvwaVerifyManager;
import net.kd.constantkey.key.CommonSystemKey;
import net.kd.librarymmkv.MMKVManager;
import net.kd.businessnvwaverify.activity.VerifyActivity;
import net.kd.servicelogin.utils.LoginMMKV;
import net.kd.servicenvwalogin.presenter.LoginPresenter;

import net.vellarex.club.R;
import net.vellarex.club.ScreenTests;
import net.vellarex.club.commonstart.intent.StartIntent;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.club.commonmy.utils.MyRouteUtils;
import net.vellarex.club.main.activity.MainActivity;
import net.vellarex.club.my.activity.MyExpertIdentityEditActivity;
import net.vellarex.club.my.activity.MyLikeActivity;
import net.vellarex.club.my.activity.MySettingActivity;
import net.vellarex.club.my.activity.SettingActivity;
import net.vellarex.club.my.fragment.MyFragmentV3;
import net.vellarex.club.my.widget.MyMoreServicesView;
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
 * The My tab of MainActivity with its data from the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MyTabServerTest {
    /**
     * Set again in setUp for each test; tests add answers to it and read its recorded requests.
     */
    private static StubServer server;

    /** Before the application is created, which reads the server address. */
    @BeforeClass
    public static void startServer() throws Exception {
        AppGradles.setServerUrl(StubServer.start().url());
    }

    @Before
    public void setUp() throws Exception {
        // Path.of with a relative path resolves against the JVM's working directory, so the tests
        // must run from the module root for the file to be found.
        server = StubServer.start().load(Path.of("src/test/resources/stubserver/my-tab.json"));
        signInAs(null, null);
    }

    @Test
    public void myTabShowsTheSignedInUsersHomePage() {
        // The Position extra set to the My index makes MainActivity open on that tab.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra(StartIntent.Position, Mains.IndexType.My);
        // setup() drives the activity through create, start, resume and becoming visible.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();

        assertTrue(activity.getCurrentFragment() instanceof MyFragmentV3);
        TextView name = activity.findViewById(R.id.tv_name);
        await(() -> "Lin Yue".contentEquals(name.getText()));
        assertEquals("Lin Yue", name.getText().toString());
        // The first user-home-page request must carry exactly the query userId=1001, with no other
        // parameters.
        assertEquals("userId=1001", server.requests().stream()
                .filter(r -> r.path.equals("api/ecwechat/user/user-home-page")).findFirst().get().query);
    }

    @Test
    public void signingInWithPhoneAndCodeShowsTheServersUserAndSigningOutClearsIt() {
        // Signs out through both the presenter and UserInfoManager, so the sign-in below starts
        // from a signed-out state.
        new LoginPresenter().toLoginOutStatus();
        UserInfoManager.logout();
        // These answers cover each step the test expects: the code check, the authorize call, the
        // token call (which gives user 1002, Lin Yue) and logout.
        server.answerBody("POST", "res/kd/user/login/verifyCode", 200,
                "{\"code\":200,\"msg\":\"success\",\"data\":{\"userIdentity\":\"kd-user-7\",\"bindPhoneNumber\":true}}");
        server.answerBody("POST", "res/kd/oauth/authorize", 200, "{\"code\":200,\"msg\":\"success\",\"data\":{\"code\":\"auth-code-9\"}}");
        server.answer("POST", "api/ecwechat/nvwa/token", "{\"token\":\"at-1\",\"currentUserInfo\":{\"userId\":\"1002\",\"nickName\":\"Lin Yue\"}}");
        server.answerBody("POST", "res/kd/user/logout", 200, "{\"code\":200,\"msg\":\"success\",\"data\":{}}");
        MainActivity activity = openMyTab();

        NvwaVerifyManager.INSTANCE.goVerifyPage(activity, "+86", "13800000000");
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // Builds VerifyActivity from the intent goVerifyPage started, because Robolectric only
        // records the start and doesn't launch the activity.
        Activity verify = Robolectric.buildActivity(VerifyActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        // Taps the four keys in turn on the verify screen, which should lead through the answered
        // sign-in calls.
        for (int key : new int[]{R.id.tv_code_2, R.id.tv_code_4, R.id.tv_code_6, R.id.tv_code_8}) {
            verify.findViewById(key).performClick();
        }

        TextView name = activity.findViewById(R.id.tv_name);
        await(() -> "Lin Yue".contentEquals(name.getText()));
        assertEquals("Lin Yue", name.getText().toString());
        assertEquals("1002", UserInfoManager.getId());
        // Besides the name shown, the home page must have been requested for the new user, 1002.
        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals("api/ecwechat/user/user-home-page")
                && "userId=1002".equals(r.query)));

        new LoginPresenter().logout();
        // Polls because logout may finish asynchronously; both conditions must hold before the
        // asserts.
        await(() -> !UserInfoManager.isLogin() && UserInfoManager.getNickName().isEmpty());
        assertFalse(UserInfoManager.isLogin());
        assertEquals("", UserInfoManager.getNickName());
    }

    @Test
    public void myLikeOpensFromMoreServices() {
        // Sets the agreement flag and the login flag before the tab opens, so the tab builds in
        // that state.
        MMKVManager.put(CommonSystemKey.Is_Agree_Start, true);
        LoginMMKV.setLogin(true);
        MainActivity activity = openMyTab();
        RecyclerView services = activity.findViewById(R.id.rv_more_services);
        // The grid's item at position 1 is the one the test treats as My Like.
        Object myLike = ((BaseAdapter<?, ?>) services.getAdapter()).getItem(1);

        // As the services grid hands a tapped item to its view.
        ((MyMoreServicesView) activity.findViewById(R.id.msv)).onClickItemView(0, myLike, 1, null, null, null);

        // The tap is expected to start an activity; this waits until Robolectric has recorded one.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(MyLikeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Builds MainActivity on the My tab in the same way the tests above do.
     */
    private static MainActivity openMyTab() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra(StartIntent.Position, Mains.IndexType.My);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    @Test
    public void myTabsMoreServicesGridHasHeight() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra(StartIntent.Position, Mains.IndexType.My);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();

        RecyclerView grid = activity.findViewById(R.id.rv_more_services);
        // Waits until the grid has been laid out with a height and at least one row, because a
        // grid with zero height would show nothing.
        await(() -> grid.getHeight() > 0 && grid.getChildCount() > 0);
        assertTrue(grid.getHeight() > 0);
        // Six services must be in the adapter, even if fewer rows are laid out.
        assertEquals(6, grid.getAdapter().getItemCount());
        assertTrue(grid.getChildAt(0).getHeight() > 0);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void myLikeShowsTheServersImageTextAndSupplyDemandRows() {
        // Two likes of different tarType values; the first has a name and uname, the second only a
        // title, and both must give a row.
        server.answer("GET", "api/ecwechat/wechatAuth/like/my-likes", "{\"totalRows\":2,\"list\":["
                + "{\"tarType\":\"18\",\"id\":\"l1\",\"tarId\":\"a1\",\"name\":\"Harbour album\",\"uname\":\"Wu Fang\"},"
                + "{\"tarType\":\"4\",\"id\":\"l2\",\"tarId\":\"d2\",\"title\":\"Need cold storage\"}]}");
        Activity like = openRouted(from -> MyRouteUtils.goMyLikeActivity(from));

        RecyclerView list = like.findViewById(R.id.rv);
        await(() -> list.getChildCount() == 2);
        assertEquals(2, list.getChildCount());
        assertTrue(findText(list, "Need cold storage"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void expertIdentityEditShowsThePublicationsOfTheServersExpert() {
        server.answer("GET", "api/ecwechat/ysh-experts/detail", "{\"id\":\"E1\",\"name\":\"Zhao Wen\",\"companyName\":\"Delta Ltd\","
                + "\"publications\":{\"value\":\"Port logistics handbook\",\"files\":[]}}");
        Activity edit = openRouted(from -> MyRouteUtils.goMyExpertIdentityEditActivity(from, "E1"));

        // Waits for the publication text to appear anywhere in the window before checking its
        // list.
        await(() -> findText(edit.getWindow().getDecorView(), "Port logistics handbook"));
        // findParentList returns the RecyclerView that holds the text, so the cast fails with a
        // ClassCastException if the text turns up outside a list.
        RecyclerView publications = (RecyclerView) findParentList(edit.getWindow().getDecorView(), "Port logistics handbook");
        assertTrue(publications.getHeight() > 0);
        assertTrue(findText(edit.getWindow().getDecorView(), "Delta Ltd"));
    }

    @Test
    public void settingsRowsShowTheirTitles() {
        Activity settings = ScreenTests.open(SettingActivity.class, MyRouteUtils::goSettingActivity);
        assertTrue(findText(settings.findViewById(R.id.mhv_about), settings.getString(R.string.common_about_us)));

        Activity settingsV2 = ScreenTests.open(MySettingActivity.class, MyRouteUtils::goMySettingActivity);
        assertTrue(findText(settingsV2.findViewById(R.id.mhv_clear_cache), settingsV2.getString(R.string.common_clear_cache)));
        assertTrue(findText(settingsV2.findViewById(R.id.mhv_version), settingsV2.getString(R.string.my_version)));
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void settingsRowTitlesKeepTheDefaultTextSizeOnADenseScreen() {
        Activity settings = ScreenTests.open(MySettingActivity.class, MyRouteUtils::goMySettingActivity);
        TextView title = ScreenTests.findText(settings.findViewById(R.id.mhv_clear_cache), settings.getString(R.string.common_clear_cache));
        // Expects 14sp in pixels: at xxhdpi the density is 3, so with a font scale of 1 this is 42
        // px, with 1 px of slack.
        assertEquals(14 * settings.getResources().getDisplayMetrics().scaledDensity, title.getTextSize(), 1f);
    }

    @Test
    public void expertIdentityEditRowsShowTheirTitlesInReadingOrder() {
        server.answer("GET", "api/ecwechat/ysh-experts/detail", "{\"id\":\"E1\",\"name\":\"Zhao Wen\"}");
        Activity edit = ScreenTests.open(MyExpertIdentityEditActivity.class, from -> MyRouteUtils.goMyExpertIdentityEditActivity(from, "E1"));

        await(() -> findText(edit.findViewById(R.id.memhv_name), "Zhao Wen"));
        assertTrue(findText(edit.findViewById(R.id.memhv_name), edit.getString(R.string.my_name)));
        assertTrue(findText(edit.findViewById(R.id.memhv_main_research_directions), edit.getString(R.string.my_main_research_directions)));
        // The rows in the order they should appear from the top of the screen down.
        int[] order = {R.id.rsiv_photo, R.id.memhv_name, R.id.memhv_phone, R.id.memhv_industry_invoked, R.id.memhv_profile, R.id.memhv_company,
                R.id.memhv_title, R.id.memhv_expert_label, R.id.memhv_main_research_directions, R.id.memhv_field_certifications, R.id.meiev_publications};
        for (int i = 1; i < order.length; i++) {
            // Each row's top must be strictly above the next one's, so two rows at the same height
            // fail too.
            assertTrue(ScreenTests.top(edit.findViewById(order[i - 1])) < ScreenTests.top(edit.findViewById(order[i])));
        }
    }

    private static Activity openRouted(java.util.function.Consumer<Activity> route) {
        // A blank activity to route from, since the route helpers need a source activity.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        route.accept(from);
        // The route only records a started intent; this waits for it, then takes it and builds the
        // activity named in its component.
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        try {
            return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        } catch (ClassNotFoundException e) {
            // Turns a missing activity class into a test failure instead of a checked exception.
            throw new AssertionError(e);
        }
    }

    private static boolean findText(android.view.View view, String text) {
        return findParentList(view, text) != null;
    }

    /** The list that holds the text, or the view itself when a text view outside a list holds it. */
    private static android.view.View findParentList(android.view.View view, String text) {
        // Matches the whole text, not a part of it.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.view.View found = findParentList(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    // When the text is found inside a RecyclerView, the list replaces the found
                    // view. Because each ancestor repeats this on the way up, the outermost
                    // RecyclerView wins: for root, then list, then row, then text, the row returns
                    // the text, the list returns itself and the root returns the list.
                    return view instanceof RecyclerView ? view : found;
                }
            }
        }
        return null;
    }
}
