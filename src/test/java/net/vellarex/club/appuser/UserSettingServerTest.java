/*
 * Robolectric tests of the personal information screen, opened through its route with a boolean
 * flag. In each test the userHomePage answer is registered, the screen is opened, and the test
 * waits until a fetched value shows before checking rows, row order, picker dialogs or the edit
 * request. openEditing and pickerOf hold the shared steps: pickerOf scrolls a row into view,
 * drains the main looper, taps the row and returns the dialog that shows. findText walks the view
 * tree depth-first and compares TextView text exactly. One server serves every test of the class,
 * so each test registers the answers it relies on.
 */
package net.vellarex.club.appuser;

import static net.vellarex.club.ScreenTests.await;
import static net.vellarex.club.ScreenTests.started;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

import net.vellarex.club.ScreenTests;
import net.vellarex.club.appuser.activity.UserSettingActivityV2;
import net.vellarex.club.commonuser.utils.UserRouteUtils;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.stubserver.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The personal information screen, opened by its route, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class UserSettingServerTest {
    /**
     * Set once before all tests, and every test registers its answers on this same instance.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
        // The app reads this URL for every screen opened in the class.
        AppGradles.setServerUrl(server.url());
    }

    @Test
    public void settingsRowsShowTheServersProfile() {
        // With ugender "1", the test expects the gentleman radio to be checked and the miss radio
        // not to be.
        server.answer("GET", "api/ecwechat/wechat/1.0/userHomePage", "{\"uname\":\"Zhao Lei\",\"ugender\":\"1\",\"email\":\"zl@example.com\"}");
        Application app = RuntimeEnvironment.getApplication();
        UserRouteUtils.goUserSettingActivityV2(app, true);
        UserSettingActivityV2 activity = started(app, UserSettingActivityV2.class);

        // The profile arrives asynchronously, so the test waits for the name to show before
        // asserting.
        await(() -> findText(activity.findViewById(R.id.mhv_user_name), "Zhao Lei"));

        assertTrue(findText(activity.findViewById(R.id.mhv_user_name), "Zhao Lei"));
        assertTrue(findText(activity.findViewById(R.id.mhv_email), "zl@example.com"));
        assertTrue(((RadioButton) activity.findViewById(R.id.rb_gentleman)).isChecked());
        assertFalse(((RadioButton) activity.findViewById(R.id.rb_miss)).isChecked());
        // The miss radio's label is compared with the literal Female, so this check relies on the
        // default English resources.
        assertTrue(findText(activity.findViewById(R.id.rb_miss), "Female"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void settingsScrollToTheUserNameRow() {
        server.answer("GET", "api/ecwechat/wechat/1.0/userHomePage", "{\"uname\":\"Zhao Lei\"}");
        Application app = RuntimeEnvironment.getApplication();
        UserRouteUtils.goUserSettingActivityV2(app, true);
        // Waits until the route has queued its start Intent on the application, so the activity
        // can be built from that Intent with the route's extras.
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        UserSettingActivityV2 activity = Robolectric.buildActivity(UserSettingActivityV2.class, shadowOf(app).getNextStartedActivity()).setup().get();
        View row = activity.findViewById(R.id.mhv_user_name);
        await(() -> findText(row, "Zhao Lei"));

        ((ScrollView) row.getParent().getParent()).scrollTo(0, row.getTop());
        // Idling the main looper runs pending layout work, so the visibility check sees the
        // scrolled position.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(findText(row, "Zhao Lei"));
        // getGlobalVisibleRect returns false when no part of the row is visible, so this proves
        // that the scroll brought the row on screen at 360x640 dp.
        assertTrue(row.getHeight() > 0 && row.getGlobalVisibleRect(new Rect()));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void hometownPickedInTheCityDialogShowsOnItsRow() {
        View row = openEditing().findViewById(R.id.mhv_hometown);
        Dialog picker = pickerOf(row);
        // Taps the first wheel, then tv_right to confirm, and expects the picked levels joined by
        // a hyphen on the row.
        ScreenTests.tap(picker.findViewById(R.id.pv_level_1));
        ScreenTests.tap(picker.findViewById(R.id.tv_right));

        assertTrue(findText(row, "Guangdong-Guangzhou"));
    }

    @Test
    public void newProfileRowsShowTheirTitlesWithTheRequiredMarkAndReadDownToSave() {
        // nativePlace is answered so the test can wait until the hometown row has taken the
        // profile.
        server.answer("GET", "api/ecwechat/wechat/1.0/userHomePage", "{\"uname\":\"Zhao Lei\",\"nativePlace\":\"Guangdong-Guangzhou\"}");
        UserSettingActivityV2 activity = ScreenTests.open(UserSettingActivityV2.class, from -> UserRouteUtils.goUserSettingActivityV2(from, false));
        View hometown = activity.findViewById(R.id.mhv_hometown);
        await(() -> findText(hometown, "Guangdong-Guangzhou"));

        // Required rows show their title string followed by an asterisk, while the user name title
        // has none.
        assertTrue(findText(hometown, activity.getString(R.string.common_hometown) + "*"));
        assertTrue(findText(activity.findViewById(R.id.mhv_industry), activity.getString(R.string.common_industry) + "*"));
        assertTrue(findText(activity.findViewById(R.id.mhv_user_name), activity.getString(R.string.user_user_name)));
        // Ids listed in their expected top-to-bottom order; with seven ids the loop makes six
        // neighbour comparisons.
        int[] order = {R.id.iv_avatar, R.id.mhv_user_name, R.id.rb_gentleman, R.id.mhv_work_area, R.id.mhv_hometown, R.id.mhv_birthday, R.id.cb_save};
        for (int i = 1; i < order.length; i++) {
            // The comparison is strict, so two views with the same top fail.
            assertTrue(ScreenTests.top(activity.findViewById(order[i - 1])) < ScreenTests.top(activity.findViewById(order[i])));
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void birthdayPickerLaysItsWheelsYearMonthDay() {
        Dialog picker = pickerOf(openEditing().findViewById(R.id.mhv_birthday));
        View year = picker.findViewById(R.id.pv_year), month = picker.findViewById(R.id.pv_month), day = picker.findViewById(R.id.pv_day);

        assertTrue(ScreenTests.shown(year) && ScreenTests.shown(month) && ScreenTests.shown(day));
        // Left edges increase from year to month to day, so the wheels run left to right in that
        // order.
        assertTrue(year.getLeft() < month.getLeft() && month.getLeft() < day.getLeft());
        assertFalse("no blank title line above the wheels", ScreenTests.shown(picker.findViewById(R.id.tv_title)));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void birthdayConfirmedWithNoWheelTurnedShowsTheDateTheWheelsShow() {
        View row = openEditing().findViewById(R.id.mhv_birthday);
        ScreenTests.tap(pickerOf(row).findViewById(R.id.tv_right));

        // Calendar.MONTH is zero-based, hence the +1: month index 2 gives the text year-03-01.
        Calendar now = Calendar.getInstance();
        assertTrue(findText(row, String.format(Locale.ROOT, "%d-%02d-01", now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1)));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void birthdayPickedWhileEditingIsSentToTheServer() {
        View row = openEditing().findViewById(R.id.mhv_birthday);
        ScreenTests.tap(pickerOf(row).findViewById(R.id.tv_right));

        Calendar now = Calendar.getInstance();
        // The expected JSON fragment includes the key and its quotes, so a birthday with another
        // value does not match.
        String birthday = String.format(Locale.ROOT, "\"birthday\":\"%d-%02d-01\"", now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1);
        // The edit request is sent asynchronously, so the test waits for it first; the assertion
        // then gives a clear failure.
        await(() -> server.requests().stream().anyMatch(r -> r.path.equals("api/ecwechat/api/wechatAuth/wxUser/editWxUserInfo/v1") && r.body.contains(birthday)));
        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals("api/ecwechat/api/wechatAuth/wxUser/editWxUserInfo/v1") && r.body.contains(birthday)));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void educationPickedAndConfirmedByItsWordShowsOnItsRow() {
        View row = openEditing().findViewById(R.id.mhv_education);
        View picker = pickerOf(row).getWindow().getDecorView();
        // The option and the button are found by their visible text, which is the path a user
        // takes.
        ScreenTests.tap(ScreenTests.findText(picker, "本科"));
        ScreenTests.tap(ScreenTests.findText(picker, "Confirm"));

        assertTrue(findText(row, "本科"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void savedEducationTappedAndConfirmedInTheReopenedPickerClosesIt() {
        // The saved education value is answered as "6", and the row is expected to show the word
        // that the test taps later.
        server.answer("GET", "api/ecwechat/wechat/1.0/userHomePage", "{\"uname\":\"Zhao Lei\",\"education\":\"6\"}");
        UserSettingActivityV2 activity = ScreenTests.open(UserSettingActivityV2.class, from -> UserRouteUtils.goUserSettingActivityV2(from, true));
        View row = activity.findViewById(R.id.mhv_education);
        await(() -> findText(row, "本科"));
        // Opening and cancelling once first makes the next picker the reopened one that this test
        // checks.
        ScreenTests.tap(pickerOf(row).findViewById(R.id.tv_cancel));
        Dialog picker = pickerOf(row);
        ScreenTests.tap(ScreenTests.findText(picker.getWindow().getDecorView(), "本科"));
        ScreenTests.tap(ScreenTests.findText(picker.getWindow().getDecorView(), "Confirm"));

        assertFalse(picker.isShowing());
    }

    /** The personal information screen in edit mode, once the server's profile shows on it. */
    private static UserSettingActivityV2 openEditing() {
        // Registered before the screen opens, so its profile request finds the answer.
        server.answer("GET", "api/ecwechat/wechat/1.0/userHomePage", "{\"uname\":\"Zhao Lei\"}");
        UserSettingActivityV2 activity = ScreenTests.open(UserSettingActivityV2.class, from -> UserRouteUtils.goUserSettingActivityV2(from, true));
        // Waiting for the name makes sure the profile is applied before callers tap rows.
        await(() -> findText(activity.findViewById(R.id.mhv_user_name), "Zhao Lei"));
        return activity;
    }

    /** The picker that a finger's tap on the row opens, the row scrolled into view first. */
    private static Dialog pickerOf(View row) {
        ((ScrollView) row.getParent().getParent()).scrollTo(0, row.getTop());
        // Runs the layout after the scroll, so the tap lands on the row at its new position.
        shadowOf(Looper.getMainLooper()).idle();
        ScreenTests.tap(row);
        // Returns whichever dialog ScreenTests reports as shown after the tap.
        return ScreenTests.shownDialog();
    }

    private static boolean findText(View view, String text) {
        // contentEquals compares the whole CharSequence, so a partial text never matches, and
        // neither does text that only differs in case.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        // Searches children depth-first and stops at the first match; it returns false when no
        // view in the tree matches.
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
