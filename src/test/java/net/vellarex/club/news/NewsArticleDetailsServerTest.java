/*
 * Robolectric tests of the article details screen. Each test registers answers for the detail
 * endpoint under an article id, opens the activity through NewsRouteUtil and ScreenTests.started,
 * then waits for the server's data to reach the views. Helpers find the article's title inside
 * NewsArticleDetailsFragmentV2, find comment rows in the comment fragment's list after forcing a
 * layout, drag the page with made-up touch events, and poll either until a condition holds or for
 * a fixed time. The server field is replaced before each test; tests that sign in set
 * AccountManager's login back to false in finally, so later tests start signed out.
 */
package net.vellarex.club.news;

import static net.vellarex.club.ScreenTests.assertShown;
import static net.vellarex.club.ScreenTests.signInAs;
import static net.vellarex.club.ScreenTests.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import net.kd.baseevent.IEvent;
import net.kd.libraryevent.EventManager;
import net.kd.serviceaccount.AccountManager;
import net.vellarex.club.ScreenTests;
import net.vellarex.club.comment.dialog.CommentWriteCommentsDialog;
import net.vellarex.club.commonnews.event.NewsEvent;
import net.vellarex.club.commonnews.utils.NewsRouteUtil;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.club.news.activity.NewsArticleDetailsActivity;
import net.vellarex.club.news.fragment.NewsArticleDetailsCommentFragmentV2;
import net.vellarex.club.news.fragment.NewsArticleDetailsFragmentV2;
import net.vellarex.stubserver.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.greenrobot.eventbus.Subscribe;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Article details against the server stand-in: the article asked for by the id its route carries.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsArticleDetailsServerTest {
    /**
     * Ends with a slash so the id can be appended: Detail + "a9" gives
     * api/ecwechat/content/detail/a9.
     */
    private static final String Detail = "api/ecwechat/content/detail/";
    private static final String Comments = "api/ecwechat/comment/search";
    private static final String Like = "api/ecwechat/wechatAuth/like/like";
    private static final String GuessYouLike = "api/ecwechat/wechat/like-article-list";
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        AppGradles.setServerUrl(StubServer.start().url());
    }

    /**
     * Each test gets a StubServer from start() and registers its own answers on it.
     */
    @Before
    public void clearServer() throws Exception {
        server = StubServer.start();
    }

    @Test
    public void articleOpenedByRouteShowsTheServersTitleBelowTheNavBar() {
        server.answer("GET", Detail + "a9", "{\"title\":\"Export rules change\",\"ckey\":\"c1\",\"publishType\":1,\"contentHtml\":\"<p>Text</p>\"}");

        Activity activity = open("a9");
        await(() -> "Export rules change".contentEquals(articleTitle(activity).getText()));

        TextView title = articleTitle(activity);
        assertEquals("Export rules change", title.getText().toString());
        assertEquals(View.VISIBLE, title.getVisibility());
        ScreenTests.assertBelow(activity.findViewById(R.id.nbv_bar), title);
    }

    @Test
    public void articleWithoutTitleHidesTheTitleLine() {
        server.answer("GET", Detail + "a10", "{\"title\":\"\",\"ckey\":\"c1\",\"publishType\":1,\"contentHtml\":\"<p>Text</p>\"}");

        Activity activity = open("a10");
        // First waits for the detail request, then for 500 ms with a condition that is never true.
        // This only runs the main looper long enough for the response to be applied before the
        // visibility check.
        await(() -> server.requests().stream().anyMatch(r -> r.path.startsWith("api/ecwechat/content/detail/a10")));
        await(() -> false, 500);

        assertEquals(View.GONE, articleTitle(activity).getVisibility());
    }

    @Test
    public void articleTheServerNoLongerHasShowsTheEmptyPageOverTheArticle() {
        // No detail answer is registered for a7; the test expects the empty page.
        Activity activity = open("a7");

        TextView tip = assertShown(activity, activity.getString(R.string.common_no_data));
        Rect seen = new Rect();
        // Takes the part of the hint that is visible on screen; the view at its centre must be the
        // hint itself, so nothing is drawn over it.
        tip.getGlobalVisibleRect(seen);
        assertSame(tip, ScreenTests.under(activity.getWindow().getDecorView(), seen.exactCenterX(), seen.exactCenterY()));
    }

    @Test
    public void articleOpenedForItsCommentsScrollsToThem() {
        server.answer("GET", Detail + "a11", "{\"title\":\"Port fees\",\"ckey\":\"c1\",\"publishType\":1,\"contentHtml\":\"<p>Text</p>\"}");
        server.answer("GET", Comments, "{\"commentList\":{\"totalPages\":1,\"list\":[{\"id\":\"m1\",\"content\":\"Good news\",\"uname\":\"Ann\",\"commentNums\":\"0\",\"createdTs\":\"1700000000000\"}]}}");
        Heard heard = new Heard();
        // Registered before the page opens so no event is missed; unregistered in finally so it
        // doesn't keep collecting events in later tests.
        EventManager.INSTANCE.register(heard);
        try {
            Application app = RuntimeEnvironment.getApplication();
            // The third argument is the one that opens the article for its comments.
            NewsRouteUtil.goNewsArticleDetailsActivity(app, "a11", true);
            await(() -> shadowOf(app).peekNextStartedActivity() != null);
            // Builds the activity from the intent the route started, because Robolectric only
            // records the start.
            Robolectric.buildActivity(NewsArticleDetailsActivity.class, shadowOf(app).getNextStartedActivity()).setup();
            await(() -> heard.actions.contains(NewsEvent.News_Article_Details_Comment_Swipe_To_Top));

            assertTrue(heard.actions.contains(NewsEvent.News_Article_Details_Comment_Swipe_To_Top));
        } finally {
            EventManager.INSTANCE.unregister(heard);
        }
    }

    /** Hears the events the comment list sends to the article page. */
    public static class Heard {
        /**
         * Only the action of each event is kept, in the order the events arrive.
         */
        final List<String> actions = new ArrayList<>();

        @Subscribe
        public void onEvent(IEvent event) {
            actions.add(event.getAction());
        }
    }

    @Test
    public void articleCommentsListShowsTheServersComments() {
        server.answer("GET", Detail + "a11", "{\"title\":\"Export rules change\",\"ckey\":\"c1\",\"publishType\":1,\"contentHtml\":\"<p>Text</p>\"}");
        server.answer("GET", "api/ecwechat/comment/search", "{\"commentList\":{\"totalPages\":1,\"list\":["
                + "{\"id\":\"m1\",\"articleId\":\"a11\",\"uname\":\"Ann Lee\",\"commentContent\":\"Clear summary, thanks\"}]}}");

        Activity activity = open("a11");
        // Polls with commentRow, which forces a layout of the list each time so rows can appear.
        await(() -> commentRow(activity, "Clear summary, thanks") != null);

        assertNotNull(commentRow(activity, "Clear summary, thanks"));
        assertNotNull(commentRow(activity, "Ann Lee"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void guessYouLikeShowsTheServersArticles() {
        server.answer("GET", Detail + "a12", "{\"title\":\"Port fees\",\"ckey\":\"c1\",\"publishType\":1,\"contentHtml\":\"<p>Text</p>\"}");
        server.answer("GET", GuessYouLike, "{\"totalPages\":1,\"list\":["
                + "{\"id\":\"a20\",\"title\":\"Freight rates fall\",\"contentColumnName\":\"Trade\"},"
                + "{\"id\":\"a21\",\"title\":\"New customs portal\",\"contentColumnName\":\"Policy\"}]}");

        Activity activity = open("a12");

        // Also waits until no loading page remains, so the drag below moves the article and not a
        // loading screen.
        await(() -> find(activity.getWindow().getDecorView(), "Freight rates fall") != null && ScreenTests.loadingPage(activity.getWindow().getDecorView()) == null);
        // Drags the page up by 300 px to bring the recommended articles into view before checking
        // them.
        dragPage(activity, 300);

        assertShown(activity, "Freight rates fall");
        assertShown(activity, "New customs portal");
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void writingACommentWhileCommentsExistOpensTheEditorWithItsHintAndSend() {
        signInAs("Ann Lee", null);
        // Sets the account's login flag as well as signing in; finally sets it back to false.
        AccountManager.INSTANCE.setLogin(true);
        server.answer("GET", Detail + "a13", "{\"title\":\"Port fees\",\"ckey\":\"c1\",\"publishType\":1,\"contentHtml\":\"<p>Text</p>\",\"commentNums\":\"2\"}");
        server.answer("GET", Comments, "{\"commentList\":{\"totalPages\":1,\"list\":["
                + "{\"id\":\"m1\",\"articleId\":\"a13\",\"uname\":\"Ann Lee\",\"commentContent\":\"Clear summary, thanks\"},"
                + "{\"id\":\"m2\",\"articleId\":\"a13\",\"uname\":\"Bo Chen\",\"commentContent\":\"Fees were due\"}]}}");
        try {
            Activity activity = open("a13");
            View bar = activity.findViewById(R.id.bv);
            TextView count = bar.findViewById(R.id.tv_comment_count);
            // Waits for the comment count from the detail answer, so the bar holds the article's
            // data before the tap.
            await(() -> "2".contentEquals(count.getText()));
            bar.findViewById(R.id.iv_comment).performClick();

            assertShown(activity, "Clear summary, thanks");
            assertShown(activity, "Fees were due");
            ((View) assertShown(activity, "Write a comment").getParent()).performClick();
            // Waits for a comment editor dialog that is showing, not just any dialog.
            await(() -> ShadowDialog.getLatestDialog() instanceof CommentWriteCommentsDialog && ShadowDialog.getLatestDialog().isShowing());

            assertTrue(ShadowDialog.getLatestDialog() instanceof CommentWriteCommentsDialog);
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            View editor = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            assertNotNull(ScreenTests.findText(editor, activity.getString(R.string.notification_send)));
            // The editor's input must use the write-comment hint, and a send text must be
            // somewhere in the dialog.
            assertEquals(activity.getString(R.string.news_write_comment), ((EditText) editor.findViewById(R.id.et_content)).getHint().toString());
        } finally {
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null) {
                dialog.dismiss();
            }
            AccountManager.INSTANCE.setLogin(false);
        }
    }

    @Test
    public void likingAnArticleWithNoLikesYetShowsOneLike() {
        // With no likes yet and the like request accepted, the count shown goes from 0 to 1.
        assertEquals("1", likeCountAfterTap("a14", "\"likeNew\":\"0\"", true));
    }

    @Test
    public void aLikeTheServerRefusesLeavesTheCountAsItWas() {
        // No like answer is registered, so the tap isn't accepted; the expected 5 is the
        // commentLikeNumsNew value from the detail answer.
        assertEquals("5", likeCountAfterTap("a15", "\"likeNew\":\"0\",\"commentLikeNumsNew\":\"5\"", false));
    }

    /** Signed in, taps like in the bottom bar of an article with the given like fields; the server takes or refuses it. */
    private static String likeCountAfterTap(String id, String likeFields, boolean taken) {
        signInAs("Ann Lee", null);
        AccountManager.INSTANCE.setLogin(true);
        // likeFields is placed after a comma, before the closing brace, so it must be one or more
        // complete fields, such as "likeNew":"0".
        server.answer("GET", Detail + id, "{\"title\":\"Port fees\",\"ckey\":\"c1\",\"publishType\":1,\"contentHtml\":\"<p>Text</p>\"," + likeFields + "}");
        if (taken) {
            // The like call answers with a JSON null body; when taken is false no like answer is
            // registered at all.
            server.answer("POST", Like, "null");
        }
        try {
            Activity activity = open(id);
            TextView count = activity.findViewById(R.id.bv).findViewById(R.id.tv_like_count);
            // Waits for the title so the article's data has reached the bottom bar before the tap.
            await(() -> "Port fees".contentEquals(articleTitle(activity).getText()));
            count.performClick();
            await(() -> server.requests().stream().anyMatch(r -> r.path.equals(Like)));
            // After the like request is seen, runs the looper for 500 ms so its response is
            // applied before the count is read.
            await(() -> false, 500);
            return count.getText().toString();
        } finally {
            AccountManager.INSTANCE.setLogin(false);
        }
    }

    @Test
    public void writingTheFirstCommentWhileSignedOutOpensNoEditor() {
        server.answer("GET", Detail + "a16", "{\"title\":\"Port fees\",\"ckey\":\"c1\",\"publishType\":1,\"contentHtml\":\"<p>Text</p>\"}");
        // No comments and zero pages, so the list shows its write-first-comment prompt.
        server.answer("GET", Comments, "{\"commentList\":{\"totalPages\":0,\"list\":[]}}");

        Activity activity = open("a16");
        String write = activity.getString(R.string.common_write_first_comment);
        await(() -> find(activity.getWindow().getDecorView(), write) != null);
        find(activity.getWindow().getDecorView(), write).performClick();
        // Gives a dialog up to 500 ms to appear; the assert passes when none appears, since null
        // is not an instance of the editor.
        await(() -> ShadowDialog.getLatestDialog() != null, 500);

        assertFalse(ShadowDialog.getLatestDialog() instanceof CommentWriteCommentsDialog);
    }

    /** The comment list's row text, found in the comment fragment's own list (not the recommend-friend list). */
    private static TextView commentRow(Activity activity, String text) {
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            // Only added fragments are asked for their child fragments, since a fragment that
            // isn't attached has no child manager to ask.
            for (Fragment child : fragment.isAdded() ? fragment.getChildFragmentManager().getFragments() : java.util.Collections.<Fragment>emptyList()) {
                if (child instanceof NewsArticleDetailsCommentFragmentV2 && child.getView() != null) {
                    RecyclerView rv = child.getView().findViewById(R.id.rv);
                    // Measures the list at an exact 1080 px width and an unspecified height, so it
                    // can be as tall as its rows ask for, then lays it out at that size before
                    // searching.
                    rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                    rv.layout(0, 0, 1080, rv.getMeasuredHeight());
                    return find(rv, text);
                }
            }
        }
        return null;
    }

    /**
     * Depth-first search for a TextView whose whole text matches; the first match in child order
     * is returned.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The article's title line, inside the details fragment (the nav bar has a title of its own). */
    private static TextView articleTitle(Activity activity) {
        // Checks only top-level fragments, and only one that has a view.
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof NewsArticleDetailsFragmentV2 && fragment.getView() != null) {
                return fragment.getView().findViewById(R.id.tv_title);
            }
        }
        // Fails the test when no details fragment with a view exists.
        throw new AssertionError("No article details fragment");
    }

    /** Drags the article up by the given pixels with a finger: touch events sent to the window, held still before lifting. */
    private static void dragPage(Activity activity, int px) {
        View window = activity.getWindow().getDecorView();
        float x = window.getWidth() / 2f;
        // Starts half the drag distance below the centre, so the drag is centred: in a 1280 px
        // window with px 300 it starts at y 790 and ends at y 490.
        float y = window.getHeight() / 2f + px / 2f;
        long down = SystemClock.uptimeMillis();
        touch(window, down, down, MotionEvent.ACTION_DOWN, x, y);
        // Ten moves 20 ms apart, each a tenth further along; with px 300 that is 30 px per step.
        for (int i = 1; i <= 10; i++) {
            touch(window, down, down + i * 20, MotionEvent.ACTION_MOVE, x, y - px * i / 10f);
        }
        // A last move at the end point 200 ms after the tenth step, then the lift 200 ms later, so
        // the finger has stopped before it lifts.
        touch(window, down, down + 400, MotionEvent.ACTION_MOVE, x, y - px);
        touch(window, down, down + 600, MotionEvent.ACTION_UP, x, y - px);
        // Runs the main looper so the work these touches post is done before the method returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void touch(View window, long down, long at, int action, float x, float y) {
        // The last argument is the meta state, here 0. Recycling after dispatch returns the event
        // to the pool.
        MotionEvent event = MotionEvent.obtain(down, at, action, x, y, 0);
        window.dispatchTouchEvent(event);
        event.recycle();
    }

    private static Activity open(String id) {
        Application app = RuntimeEnvironment.getApplication();
        NewsRouteUtil.goNewsArticleDetailsActivity(app, id);
        // started finds the activity the route launched and returns it as a
        // NewsArticleDetailsActivity.
        return started(app, NewsArticleDetailsActivity.class);
    }

    private static void await(BooleanSupplier done) {
        ScreenTests.await(done);
    }

    /**
     * Polls for up to millis of real time and returns without failing when time runs out, so a
     * condition that is never true just waits the full time.
     */
    private static void await(BooleanSupplier done, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // Each round moves the main looper 50 ms forward, then sleeps 20 ms of real time so
            // work on other threads can go on.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Keeps the thread's interrupt flag set; the loop still stops at the deadline.
                Thread.currentThread().interrupt();
            }
        }
    }
}
