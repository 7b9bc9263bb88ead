/*
 * Drives the video recorder screen through clicks under Robolectric, with free storage set through
 * ShadowStatFs, and checks the result the activity leaves for its caller. The views to click are
 * found by resource name. The main looper is advanced on the simulated clock between start and
 * finish, so the recording runs for a set time before it is finished.
 */
package net.vellarex.club.appmedia;

import static net.vellarex.club.ScreenTests.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.time.Duration;

import net.vellarex.club.appmedia.activity.RecordVideoActivity;
import net.vellarex.club.commonmedia.intent.MediaIntent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowStatFs;

/**
 * The video recorder screen (over the recorder stand-in) hands the recorded file back to its caller.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordVideoActivityTest {

    @Test
    public void finishedRecordingIsReturnedToTheCaller() {
        // Registers 100,000 total, free and available blocks on external storage, so recording can
        // go ahead. The next test registers none free.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100_000, 100_000, 100_000);
        Activity activity = Robolectric.buildActivity(RecordVideoActivity.class).setup().get();

        click(activity, "iv_start_record");
        // Advances the main looper by four seconds of clock time, so the recording has run that
        // long before finish is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        click(activity, "iv_finish_record");
        await(activity::isFinishing);

        assertTrue(activity.isFinishing());
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Intent result = shadow.getResultIntent();
        String path = result.getStringExtra(MediaIntent.Media_Video);
        assertTrue(path.endsWith(".mp4"));
        assertTrue(new File(path).exists());
    }

    @Test
    public void withoutFreeStorageNothingIsRecorded() {
        // Zero free and zero available blocks out of 100 in total. Under these stats the screen
        // must set no result intent.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100, 0, 0);
        Activity activity = Robolectric.buildActivity(RecordVideoActivity.class).setup().get();

        click(activity, "iv_start_record");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        click(activity, "iv_finish_record");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertNull(shadowOf(activity).getResultIntent());
    }

    @Test
    public void closeLeavesWithoutAResult() {
        Activity activity = Robolectric.buildActivity(RecordVideoActivity.class).setup().get();

        click(activity, "iv_close");

        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getResultIntent());
        // Only a code other than RESULT_OK is required, so the check does not pin a particular
        // code.
        assertFalse(shadowOf(activity).getResultCode() == Activity.RESULT_OK);
    }

    private static void click(Activity activity, String name) {
        // The id is looked up by name in the app's package at run time. If the name does not
        // exist, no view is found and performClick cannot run.
        View view = activity.findViewById(activity.getResources().getIdentifier(name, "id", activity.getPackageName()));
        view.performClick();
    }
}
