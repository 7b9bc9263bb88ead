/*
 * Robolectric test that launches a playback room through launchPlayback and checks that the room
 * comes up showing its player. StubServer starts once for the class, and its URL is stored as the
 * server address before any test runs. The test then builds PLVLCCloudClassActivity from the
 * Intent that the plain host activity was asked to start.
 */
package com.easefun.polyv.livecloudclass.scenes;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.plv.livescenes.config.PLVLiveChannelType;
import com.plv.livescenes.playback.video.PLVPlaybackListType;

import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.stubserver.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The cloud-class room as its launch opens it, with the server stand-in behind the room's requests.
 */
@RunWith(RobolectricTestRunner.class)
public class PLVLCCloudClassActivityTest {

    /** Before the application is created, which reads the server address. */
    @BeforeClass
    public static void startServer() throws Exception {
        AppGradles.setServerUrl(StubServer.start().url());
    }

    @Test
    public void playbackRoomOpensWithItsPlayer() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // Robolectric only records the started Intent instead of opening the room, so the room is
        // built from that Intent below.
        assertTrue(PLVLCCloudClassActivity.launchPlayback(from, "3101", PLVLiveChannelType.ALONE, "v1", null,
                "u1", "Ann Lee", "", null, PLVPlaybackListType.PLAYBACK, null).isSuccess());
        // Takes the Intent that launchPlayback asked the host to start, with the channel and user
        // extras it packed.
        Intent started = shadowOf(from).getNextStartedActivity();

        PLVLCCloudClassActivity room = Robolectric.buildActivity(PLVLCCloudClassActivity.class, started).setup().get();
        // Runs the main-looper work the room posted during setup, so deferred initialisation has
        // finished before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(room.isFinishing());
        // isShown is true only when the view and all its ancestors are visible, so this also
        // proves no enclosing container was hidden.
        assertTrue(room.getWindow().getDecorView().findViewById(net.kd.polyvlive.R.id.plvec_playback_video_view).isShown());
    }
}
