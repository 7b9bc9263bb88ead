/*
 * Runs CommonPresenter requests against canned HTTP answers and checks where each result lands.
 * Before each test, NetWorkManager is initialised again with CannedServer as its interceptor.
 * RxJava's io and computation schedulers are swapped for trampoline, so the request runs on the
 * calling thread and the result arrives once the main looper is idled. A presenter taken through a
 * screen's $ reports to that screen's onBind, unless a callback is passed, which then receives the
 * result instead.
 */
package net.kd.appcommon.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import net.kd.appbase.activity.BaseActivity;
import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.R;
import net.kd.appcommon.TestCommonApplication;
import net.kd.appcommon.bean.CommonBindInfo;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.basenetwork.bean.Response;
import net.kd.basenetwork.listener.OnNetWorkCallback;
import net.kd.librarynetwork.NetWorkManager;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.ResponseBody;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import retrofit2.http.GET;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestCommonApplication.class)
public class CommonPresenterTest {

    /**
     * The public fields match the keys of the data object in the canned JSON, name and age.
     */
    public static class UserBean {
        public String name;
        public int age;
    }

    /**
     * Retrofit interface with three paths, each answered differently by CannedServer.
     */
    public interface UserApi {
        @GET("user/info")
        Flowable<Response<UserBean>> info();

        @GET("user/denied")
        Flowable<Response<UserBean>> denied();

        @GET("user/broken")
        Flowable<Response<UserBean>> broken();
    }

    /** Answers the requests in place of a server: no connection is made. */
    public static class CannedServer implements Interceptor {
        @Override
        public okhttp3.Response intercept(Chain chain) {
            // Matching on the path's ending makes the base URL's own path irrelevant.
            String path = chain.request().url().encodedPath();
            int http = 200;
            String body;
            if (path.endsWith("/user/info")) {
                body = "{\"code\":200,\"msg\":\"ok\",\"data\":{\"name\":\"kd\",\"age\":3}}";
            } else if (path.endsWith("/user/denied")) {
                body = "{\"code\":500,\"msg\":\"denied\",\"data\":null}";
            } else {
                http = 500;
                body = "{\"error\":{\"reason\":\"broken\"}}";
            }
            // Building the Response here means chain.proceed is never called, so no connection is
            // opened.
            return new okhttp3.Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                    .code(http).message(http == 200 ? "OK" : "Server Error")
                    .body(ResponseBody.create(MediaType.parse("application/json"), body)).build();
        }
    }

    public static class UserPresenter extends CommonPresenter<CommonBindInfo> {
        private UserApi api() {
            // Reads the API from the NetWorkManager singleton, so it uses whichever init ran last,
            // here the one in setUp.
            return (UserApi) NetWorkManager.getInstance().getApi(UserApi.class);
        }

        /**
         * get(tag) returns the bind info kept under that tag, and later calls with the same tag
         * return the same object; takeData comes back as onBind's sender.
         */
        public void info(Object takeData, OnNetWorkCallback... callbacks) {
            get("User_Info").takeData(takeData).api(api().info()).start(getCallback(callbacks));
        }

        public void denied(OnNetWorkCallback... callbacks) {
            get("User_Denied").api(api().denied()).start(getCallback(callbacks));
        }

        public void broken(OnNetWorkCallback... callbacks) {
            get("User_Broken").api(api().broken()).start(getCallback(callbacks));
        }
    }

    /** Records every onBind the presenter's results reach. */
    public static class UserActivity extends BaseActivity<CommonHolder> {
        /**
         * Each entry holds onBind's six arguments in order (tag, sender, bind info, data, extra,
         * success), and tests read them by index.
         */
        final List<Object[]> binds = new ArrayList<>();

        @Override
        public Object initRootView(LayoutInflater inflater, ViewGroup container) {
            return R.layout.app_inspector_layout_child_view;
        }

        @Override
        public void initLayout() {
        }

        @Override
        public void initEvent() {
        }

        @Override
        public void initData() {
        }

        @Override
        public boolean onBind(String tag, Object sender, NetWorkBindInfo<?> bindInfo, Object data, Object extra, boolean success) {
            binds.add(new Object[]{tag, sender, bindInfo, data, extra, success});
            // Passes the call on to the base onBind, so recording does not change the screen's
            // normal handling.
            return super.onBind(tag, sender, bindInfo, data, extra, success);
        }
    }

    /** Records every onBind the presenter's results reach in a fragment. */
    public static class UserFragment extends BaseFragment<CommonHolder> {
        /**
         * Kept apart from the activity's list, so a test can show which screen received the
         * result.
         */
        final List<Object[]> binds = new ArrayList<>();

        @Override
        public Object initRootView(LayoutInflater inflater, ViewGroup container) {
            return R.layout.app_inspector_layout_child_view;
        }

        @Override
        public void initLayout() {
        }

        @Override
        public void initEvent() {
        }

        @Override
        public void initData() {
        }

        @Override
        public boolean onBind(String tag, Object sender, NetWorkBindInfo<?> bindInfo, Object data, Object extra, boolean success) {
            binds.add(new Object[]{tag, sender, bindInfo, data, extra, success});
            return super.onBind(tag, sender, bindInfo, data, extra, success);
        }
    }

    private UserActivity activity;
    private UserPresenter presenter;

    @Before
    public void setUp() {
        // Trampoline runs io and computation work on the calling thread, so the request completes
        // inside the presenter call.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> Schedulers.trampoline());
        // Re-init is enabled before init because setUp calls init again before every test.
        NetWorkManager.getInstance().setEnableReInit(true)
                .init(RuntimeEnvironment.getApplication(), "http://127.0.0.1/", CannedServer.class);
        activity = Robolectric.buildActivity(UserActivity.class).setup().get();
        // Taken from the activity's $, which makes the activity the presenter's view.
        presenter = activity.$(UserPresenter.class);
    }

    @After
    public void tearDown() {
        // Restores RxJava's default schedulers, so the trampoline handlers do not carry over into
        // other tests.
        RxJavaPlugins.reset();
    }

    /**
     * Idles the main looper so the result is delivered, then requires exactly one onBind call and
     * returns its arguments.
     */
    private Object[] onlyBind() {
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.binds.size());
        return activity.binds.get(0);
    }

    @Test
    public void successReachesOnBindWithTheParsedBean() {
        assertSame(activity, presenter.getView());
        presenter.info(7);

        Object[] bind = onlyBind();
        assertEquals("User_Info", bind[0]);
        // The 7 passed as takeData comes back as the sender.
        assertEquals(7, bind[1]);
        // The bind info given to onBind is the same object that get returns for the tag.
        assertSame(presenter.get("User_Info"), bind[2]);
        UserBean bean = (UserBean) bind[3];
        assertEquals("kd", bean.name);
        assertEquals(3, bean.age);
        // The extra argument is the parsed Response envelope, carrying the body's code 200.
        assertEquals(200, ((Response<?>) bind[4]).getCode());
        assertTrue((Boolean) bind[5]);
        // The code stays on the bind info after the call, so it can be read later through get.
        assertEquals(200, presenter.get("User_Info").getCode());
    }

    @Test
    public void serverErrorCodeReachesOnBindAsAFailure() {
        presenter.denied();

        Object[] bind = onlyBind();
        assertEquals("User_Denied", bind[0]);
        // A body code of 500 yields a failed bind with null data, even though the HTTP status was
        // 200.
        assertNull(bind[3]);
        assertFalse((Boolean) bind[5]);
        NetWorkBindInfo<?> info = (NetWorkBindInfo<?>) bind[2];
        // The code and message come from the body's code and msg fields.
        assertEquals(500, info.getCode());
        assertEquals("denied", info.getMsg());
    }

    @Test
    public void httpErrorReachesOnBindWithTheErrorBody() {
        presenter.broken();

        Object[] bind = onlyBind();
        assertEquals("User_Broken", bind[0]);
        assertFalse((Boolean) bind[5]);
        NetWorkBindInfo<?> info = (NetWorkBindInfo<?>) bind[2];
        // With HTTP 500 the code is -1, not 500, and the error holds the raw response body
        // unchanged.
        assertEquals(-1, info.getCode());
        assertNull(info.getData());
        assertEquals("{\"error\":{\"reason\":\"broken\"}}", info.getError());
    }

    @Test
    public void aFragmentsRequestReachesTheFragmentsOnBind() {
        UserFragment fragment = new UserFragment();
        // commitNow attaches the fragment at once, so its $ can be used on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        UserPresenter fragmentPresenter = fragment.$(UserPresenter.class);
        // A presenter from the fragment's $ reports to the fragment, not to the host activity.
        assertSame(fragment, fragmentPresenter.getView());

        fragmentPresenter.info(5);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, fragment.binds.size());
        Object[] bind = fragment.binds.get(0);
        assertEquals("User_Info", bind[0]);
        assertEquals(5, bind[1]);
        assertEquals("kd", ((UserBean) bind[3]).name);
        assertTrue((Boolean) bind[5]);
        // The host activity received nothing, so the result went only to the presenter's own view.
        assertTrue(activity.binds.isEmpty());
    }

    @Test
    public void aGivenCallbackTakesTheResultInsteadOfOnBind() {
        final List<Object> results = new ArrayList<>();
        // With a callback given, onSuccess receives the tag as api and the parsed bean as data.
        presenter.info(null, new OnNetWorkCallback() {
            @Override
            public void onSuccess(String api, Object data, Response<?> response) {
                results.add(api);
                results.add(data);
            }

            @Override
            public void onFailed(String api, int code, String msg, Response<?> response) {
                results.add(code);
            }

            @Override
            public void onTokenError(String api, String msg, Response<?> response) {
                results.add(msg);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("User_Info", results.get(0));
        assertEquals("kd", ((UserBean) results.get(1)).name);
        // Nothing reached the activity's onBind, so a callback replaces onBind rather than adding
        // to it.
        assertTrue(activity.binds.isEmpty());
    }
}
