/*
 * Exercises a request binding with a subclass whose start and retry only record the callback they
 * were given, so no request is sent. The tests trace paging state through loadNext and follow-up
 * requests queued on a parent that start only from it. They also check how a Response uses the
 * binding attached through $bindInfo for page size and error, and which fields take part in
 * Response equality.
 */
package net.kd.basenetwork.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.junit.Test;

import net.kd.basedata.IPageData;

/**
 * How a request's binding keeps paging state, chains follow-up requests and reads its result.
 */
public class NetWorkBindingTest {

    /** A binding that records the callbacks it was started with. */
    private static class RecordingBindInfo extends NetWorkBindInfo<Object> {
        /**
         * One entry per start call, in order.
         */
        final List<Object> starts = new ArrayList<>();

        RecordingBindInfo(String api) {
            super(api);
        }

        /**
         * Restarts with the callback stored on the binding.
         */
        @Override
        public NetWorkBindInfo<Object> retry() {
            start(getCallback());
            return this;
        }

        @Override
        public Object start(Object callback) {
            starts.add(callback);
            return null;
        }

        @Override
        public net.kd.basenetwork.listener.IResponse<Object> setApi(Object api) {
            // The api is always passed as a String in these tests.
            this.api = (String) api;
            return this;
        }
    }

    /**
     * A page whose getData ignores its arguments and returns the fixed items.
     */
    private static class Page implements IPageData<String> {
        private final List<String> items;

        Page(String... items) {
            this.items = Arrays.asList(items);
        }

        @Override
        public Collection<String> getData(Object... args) {
            return items;
        }
    }

    @Test
    public void loadNextWithTheRefreshFlagGoesBackToTheFirstPageElseAdvances() {
        RecordingBindInfo info = new RecordingBindInfo("Get_List");
        // Trace: true gives page 1, then false gives 2 and 3, and true again goes back to 1.
        assertEquals(1, info.loadNext(true).page());
        assertTrue(info.isFirstPage());
        assertEquals(2, info.loadNext(false).page());
        assertEquals(3, info.loadNext(false).page());
        assertFalse(info.isFirstPage());
        // Reading the page has no effect on it, so a result handler may log it.
        assertEquals(3, info.page());
        assertEquals(1, info.loadNext(true).page());
    }

    @Test
    public void followUpRequestsStartOnlyFromTheirParent() {
        RecordingBindInfo parent = new RecordingBindInfo("Login");
        RecordingBindInfo onSuccess = new RecordingBindInfo("Get_User");
        RecordingBindInfo onFail = new RecordingBindInfo("Show_Error");
        onSuccess.setCallback("user-callback");

        // Marks the parent as a root that starts itself as soon as a child is queued on it.
        parent.setStartAfterQueueChild(true).setCallback("login-callback");
        parent.queueSuccess(onSuccess);
        // A root with startAfterQueueChild starts when a child is queued.
        assertEquals(Arrays.asList("login-callback"), parent.starts);
        // The child knows its parent by the parent's api name.
        assertTrue(onSuccess.isItParent("Login"));

        // A child never starts itself when something is queued on it.
        onSuccess.setStartAfterQueueChild(true);
        onSuccess.queueFail(onFail);
        assertTrue(onSuccess.starts.isEmpty());

        // Starts the queued success child with the child's own callback; after this start its
        // startAfterQueueChild flag reads false.
        parent.startSuccessChild();
        assertEquals(Arrays.asList("user-callback"), onSuccess.starts);
        assertFalse(onSuccess.isStartAfterQueueChild());
        // Nothing was queued as a fail follow-up on the parent, so there is nothing to start.
        assertNull(parent.startFailChild());
    }

    @Test
    public void aRootWithBothFollowUpsQueuedStartsOnce() {
        RecordingBindInfo parent = new RecordingBindInfo("Login");
        parent.setStartAfterQueueChild(true).setCallback("login-callback");
        parent.queueSuccess(new RecordingBindInfo("Get_User"));
        parent.queueFail(new RecordingBindInfo("Show_Error"));

        // Queuing a second child does not start the root a second time.
        assertEquals(Arrays.asList("login-callback"), parent.starts);
    }

    @Test
    public void aShortPageMeansNoMoreToLoad() {
        RecordingBindInfo info = new RecordingBindInfo("Get_List");
        Response<Object> response = new Response<>();
        // The binding supplies the page size that the no-more check compares against.
        response.$bindInfo = info;

        // Two items are fewer than a page, so there is no more to load.
        response.setData(new Page("a", "b"));
        assertTrue(response.isNoMore());
        List<String> full = new ArrayList<>();
        // Exactly pageSize items count as a full page, so more may follow.
        for (int i = 0; i < info.pageSize(); i++) {
            full.add("item" + i);
        }
        response.setData(full);
        assertFalse(response.isNoMore());
        // No data is treated as no more.
        response.setData(null);
        assertTrue(response.isNoMore());
    }

    @Test
    public void responsesAreEqualByResultAndCarryTheBindingsError() {
        Response<String> expected = new Response<>();
        expected.setCode(200);
        expected.setMsg("ok");
        expected.setData("data");
        Response<String> actual = new Response<>();
        actual.setCode(200);
        actual.setMsg("ok");
        actual.setData("data");
        actual.setApi("Get_Data");
        actual.setDuration(35);
        // Api and duration differ between the two responses but do not affect equality or
        // hashCode; code, msg and data do.
        assertEquals(expected, actual);
        assertEquals(expected.hashCode(), actual.hashCode());
        actual.setCode(100);
        assertFalse(expected.equals(actual));

        RecordingBindInfo info = new RecordingBindInfo("Get_Data");
        info.setError("{\"error\":{\"reason\":\"denied\"}}");
        // Without a binding the error is null; once the binding is attached, its error string is
        // returned as set.
        assertNull(actual.getError());
        actual.$bindInfo = info;
        assertEquals("{\"error\":{\"reason\":\"denied\"}}", actual.getError());
    }
}
