/*
 * Exercises the group notification screens and widgets. From the workbench route, a create button
 * leads to the send form and a sent-items entry leads to the manager list. A reception list shows
 * each receiver's channels, and the receiver picker, message images, SMS preview and template
 * chooser widgets are checked on their own. A single stub server, started once for the class,
 * supplies the server URL, holds every registered answer and records every request. Navigation is
 * followed by taking the next started intent and building that activity. Waits run the main looper
 * in short steps through a local await that has a time limit.
 */
package net.vellarex.club.notification;

import static net.vellarex.club.ScreenTests.findText;
import static net.vellarex.club.ScreenTests.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import net.kd.baseevent.IEvent;
import net.kd.libraryarouter.RouteManager;
import net.kd.libraryevent.EventManager;
import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.ScreenTests;
import net.vellarex.club.commonnotification.bean.ChannelPreviewInfo;
import net.vellarex.club.commonnotification.event.NotificationEvent;
import net.vellarex.club.commonnotification.utils.NotificationRouteUtil;
import net.vellarex.club.commonwidget.LimitEditText;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.club.notification.activity.BulkNotificationActivity;
import net.vellarex.club.notification.activity.NotificationManagerActivity;
import net.vellarex.club.notification.activity.NotificationReceptionActivity;
import net.vellarex.club.notification.activity.WorkbenchActivity;
import net.vellarex.club.notification.dialog.PreviewChannelsDialog;
import net.vellarex.club.notification.widget.NotificationMessageContentView;
import net.vellarex.club.notification.widget.NotificationReceiverView;
import net.vellarex.club.notification.widget.SynchronousChannelsView;
import net.vellarex.stubserver.StubServer;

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
 * Group notification form, opened from the workbench route and its create button, filled in as a user fills it and sent
 * to the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class BulkNotificationServerTest {
    /**
     * Set once in startServer; every test registers its answers on this same instance and reads
     * its requests from it.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
        AppGradles.setServerUrl(server.url());
    }

    @Test
    public void customNotificationFilledAndSentPostsTheTypedContent() {
        // The save endpoint answers with an empty object; the test only checks the body that was
        // posted to it.
        server.answer("POST", "api/notice/group-send/add", "{}");
        Application app = RuntimeEnvironment.getApplication();
        NotificationRouteUtil.goWorkbenchActivity(app, "ck1", "Chamber A", null);
        Activity workbench = started(app, WorkbenchActivity.class);
        // Zeroes the route manager's last-time value before the create button starts its route.
        RouteManager.INSTANCE.setLastTime(0L);
        workbench.findViewById(R.id.ll_go_create_notification).performClick();
        Activity activity = started(workbench, BulkNotificationActivity.class);
        // Lets the form's lists load and bind before their rows are searched.
        idle();

        // These three rows pick the notification type, the receivers and the send time.
        tapRow(activity, ResUtils.getString(R.string.common_custom_notification));
        tapRow(activity, ResUtils.getString(R.string.notification_chamber_member));
        tapRow(activity, ResUtils.getString(R.string.common_send_immediately));
        ((LimitEditText) activity.findViewById(R.id.ntv).findViewById(R.id.let)).getEditText().setText("Board meeting");
        ((LimitEditText) activity.findViewById(R.id.nmcv).findViewById(R.id.let)).getEditText().setText("Friday at ten in room 2");
        ((CheckBox) activity.findViewById(R.id.rb_protocol)).setChecked(true);
        // Confirming opens a dialog; the post is sent only from that dialog's right button.
        activity.findViewById(R.id.tv_confirm).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.findViewById(R.id.tv_right).performClick();
        await(() -> server.requests().stream().anyMatch(r -> r.path.startsWith("api/notice/group-send/add")));

        // orElseThrow fails the test if no matching request was recorded.
        String body = server.requests().stream().filter(r -> r.path.startsWith("api/notice/group-send/add"))
                .findFirst().orElseThrow(AssertionError::new).body;
        assertTrue(body, body.contains("Board meeting"));
        assertTrue(body, body.contains("Friday at ten in room 2"));
        // The chamber key given to the workbench route must be carried into the posted body.
        assertTrue(body, body.contains("ck1"));
    }

    @Test
    public void managerListFromWorkbenchShowsTheServersGroupNotification() {
        server.answer("GET", "api/notice/group-send/send-status-count", "{\"allNum\":1,\"awaitNum\":0,\"endNum\":1}");
        // One sent notice with readNum 3 and receiverNum 8, shown in the list as "3/8".
        server.answer("GET", "api/notice/group-send/page-list", "{\"page\":1,\"pageSize\":10,\"totalPages\":1,\"totalRows\":1,"
                + "\"list\":[{\"id\":\"n1\",\"ckey\":\"ck1\",\"sendTs\":\"1700000000000\",\"sendStatus\":\"2\",\"readNum\":\"3\","
                + "\"receiverNum\":\"8\",\"customizeNoticeVO\":{\"id\":\"c1\",\"title\":\"Board meeting\",\"content\":\"Friday\"}}]}");
        Application app = RuntimeEnvironment.getApplication();
        NotificationRouteUtil.goWorkbenchActivity(app, "ck1", "Chamber A", null);
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Activity workbench = Robolectric.buildActivity(WorkbenchActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // The sent-items entry must have a laid-out height before it is clicked.
        assertTrue(workbench.findViewById(R.id.ll_i_send).getHeight() > 0);
        RouteManager.INSTANCE.setLastTime(0L);
        workbench.findViewById(R.id.ll_i_send).performClick();
        Activity activity = started(workbench, NotificationManagerActivity.class);
        View decor = activity.getWindow().getDecorView();
        await(() -> {
            // Each step measures and lays out the decor at 1080x1920, so rows bound after the
            // first layout are placed and can be found.
            decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, 1080, 1920);
            return findText(decor, "Board meeting") != null;
        });

        assertNotNull(findText(decor, "Board meeting"));
        // The read count over the receiver count: 3 read of 8 shows as "3/8".
        assertNotNull(findText(decor, "3/8"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void receptionListShowsEachReceiversChannels() {
        // One receiver whose entry for channel "1" is marked read.
        server.answer("GET", "api/notice/group-send-detail/all-channel-stat-page-list", "{\"totalPages\":1,\"list\":[{\"readStatus\":\"1\","
                + "\"receiverInfoVO\":{\"extend\":{\"uname\":\"Wang Fang\"}},\"groupSendDetailMiniVOMap\":{\"1\":{\"readStatus\":\"1\"}}}]}");
        Application app = RuntimeEnvironment.getApplication();
        NotificationRouteUtil.goNotificationReceptionActivity(app, "g1");
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Activity activity = Robolectric.buildActivity(NotificationReceptionActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        View decor = activity.getWindow().getDecorView();
        // The format string is searched exactly as stored, so the channel row must show it
        // unchanged.
        String sms = activity.getString(R.string.common_sms_notification_format);
        await(() -> findText(decor, sms) != null);

        assertNotNull(findText(decor, "Wang Fang"));
        // The channel text must be laid out with a height, not only present in the tree.
        assertTrue(findText(decor, sms).getHeight() > 0);
    }

    @Test
    public void receiverChooseTappedBeforePickingAGroupOpensNothing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The group list is updated without a group being picked before the tap.
        NotificationReceiverView view = new NotificationReceiverView(activity).updateGroupList();
        view.findViewById(R.id.tv_choose).performClick();
        // Not even one dialog may appear.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void imagesAddedToTheMessageAreTheSelectionWhenTheChangeIsHeard() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NotificationMessageContentView view = new NotificationMessageContentView(activity);
        // The listener keeps the view so it can read the selection when the event arrives.
        ImageChanges heard = new ImageChanges(view);
        EventManager.INSTANCE.register(heard);
        try {
            // Two images are added in one call.
            view.updateImage(new ArrayList<>(Arrays.asList("a.png", "b.png")), true);

            // One event is heard, and at that moment the selection already holds both images.
            assertEquals(Arrays.asList(Arrays.asList("a.png", "b.png")), heard.selections);
        } finally {
            // Unregistered in finally, so later events never reach this listener.
            EventManager.INSTANCE.unregister(heard);
        }
    }

    /** Reads the view's image selection each time its change event is heard. */
    public static class ImageChanges {
        /**
         * The view whose selection is read on each event.
         */
        final NotificationMessageContentView view;
        /**
         * One entry per heard change event, in the order the events arrived.
         */
        final List<List<String>> selections = new ArrayList<>();

        ImageChanges(NotificationMessageContentView view) {
            this.view = view;
        }

        @Subscribe
        public void onEvent(IEvent event) {
            // Other events on the bus are ignored.
            if (event.isIt(NotificationEvent.Image_List_Change)) {
                // The selection is read at event time, so it shows the view's state when the
                // change was announced.
                selections.add(view.getSelectList());
            }
        }
    }

    @Test
    public void smsPreviewWithAMacroWithoutValueShowsTheRestOfTheText() {
        // ${name} has no value and ${day} has the value Friday.
        ChannelPreviewInfo info = new Gson().fromJson("{\"content\":\"Dear ${name}, meeting on ${day}\","
                + "\"keyValueVOS\":[{\"key\":\"name\"},{\"key\":\"day\",\"value\":\"Friday\"}]}", ChannelPreviewInfo.class);
        PreviewChannelsDialog dialog = new PreviewChannelsDialog(Robolectric.buildActivity(Activity.class).setup().get())
                .setChannelType("1").setContentData(info);
        // The macro without a value becomes empty: "Dear ${name}, meeting on ${day}" turns into
        // "Dear , meeting on Friday".
        assertEquals("Dear , meeting on Friday", ((TextView) dialog.findViewById(R.id.tv_sms_content)).getText().toString());
    }

    @Test
    public void templateChooserListsTheTemplatesOfTheLatestNotificationType() {
        String templates = "api/notice/template-distribution/template-distribution-select-map";
        // The answer maps notification type "1" to one template list.
        server.answer("GET", templates, "{\"tdsMap\":{\"1\":{\"1\":[{\"id\":\"t1\",\"name\":\"Meeting Template\"}]}}}");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SynchronousChannelsView view = new SynchronousChannelsView(activity);
        activity.setContentView(view);
        // initView comes before the notification type is set, and the type setting loads the
        // templates.
        view.initView().setNotificationType("1", "ck1");
        String choose = activity.getString(R.string.common_please_choose_channel_template);
        await(() -> ScreenTests.shown(findText(view, choose)));
        // The tappable ll_content is a sibling under the prompt's parent, not the prompt text
        // itself.
        ScreenTests.tap(((View) findText(view, choose).getParent()).findViewById(R.id.ll_content));
        View first = ScreenTests.shownDialog().getWindow().getDecorView();
        await(() -> findText(first, "Meeting Template") != null);
        assertNotNull(findText(first, "Meeting Template"));
        // Dismissing it means the next shownDialog call returns the second chooser, not this one.
        ShadowDialog.getLatestDialog().dismiss();

        // The new answer holds only a type "2" template.
        server.answer("GET", templates, "{\"tdsMap\":{\"2\":{\"1\":[{\"id\":\"t2\",\"name\":\"Activity Template\"}]}}}");
        // The view is initialised again and idled before the new type is set.
        view.initView();
        idle();
        view.setNotificationType("2", "ck1");
        await(() -> ScreenTests.shown(findText(view, choose)));
        ScreenTests.tap(((View) findText(view, choose).getParent()).findViewById(R.id.ll_content));
        View second = ScreenTests.shownDialog().getWindow().getDecorView();
        await(() -> findText(second, "Activity Template") != null);
        assertNotNull(findText(second, "Activity Template"));
        // The first type's template must not linger in the second chooser.
        assertNull(findText(second, "Meeting Template"));
    }

    /** Taps the list row that shows the text, as a user taps it. */
    private static void tapRow(Activity activity, String text) {
        View decor = activity.getWindow().getDecorView();
        // A fixed 1080x1920 layout makes the rows placed and searchable before findText runs.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        View view = findText(decor, text);
        assertNotNull("No row " + text, view);
        // Climbs from the text to the RecyclerView's direct child, the row that handles the tap,
        // so the text must be inside such a row.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Gives the tap's follow-up work time to run before the next row is sought.
        idle();
    }

    private static void idle() {
        // The condition is never true, so this always runs the full 300 ms of looper steps.
        await(() -> false, 300);
    }

    private static void await(BooleanSupplier done) {
        // The one-argument form hands the wait to the shared ScreenTests helper; only idle uses
        // the timed form below.
        ScreenTests.await(done);
    }

    private static void await(BooleanSupplier done, long millis) {
        // The deadline is wall-clock time, so the number of loop steps depends on how long each
        // step really takes.
        long end = System.currentTimeMillis() + millis;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // Each step advances the main looper's clock by 50 ms and runs what falls due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                // The 20 ms real sleep gives other threads time to post work between steps.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and keeps looping until the condition holds or the
                // deadline passes.
                Thread.currentThread().interrupt();
            }
        }
    }
}
