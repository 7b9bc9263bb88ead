/*
 * Tests the EmbeddedVideoManager singleton, which holds a WebView together with the H5VideoInfo
 * list taken from its page. updateVidoInfos merges a map of fetched VideoInfo, keyed by video id,
 * into those same list objects, so the tests read the results straight from their own list. The
 * After method clears the shared singleton so that a list registered by one test cannot leak into
 * the next.
 */
package net.kd.functionalivideo.player.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.webkit.WebView;

import java.util.ArrayList;
import java.util.HashMap;

import net.kd.functionalivideo.player.bean.H5VideoInfo;
import net.kd.functionalivideo.player.bean.VideoInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Video infos of a web page: fetched covers and durations replace the page's own only when present.
 */
@RunWith(RobolectricTestRunner.class)
public class EmbeddedVideoManagerTest {

    @After
    public void clear() {
        EmbeddedVideoManager.getInstance().clear();
    }

    @Test
    public void fetchedDurationAndCoverReplaceThePagesOwn() {
        ArrayList<H5VideoInfo> infos = infos("v1", "page.jpg");
        EmbeddedVideoManager.getInstance().setVideoInfos(new WebView(RuntimeEnvironment.getApplication()), infos);

        // A fetched duration of 75 becomes the tip "01:15", which is 1 minute 15 seconds in mm:ss
        // form.
        EmbeddedVideoManager.getInstance().updateVidoInfos(map("v1", "vod.jpg", 75));

        assertEquals("vod.jpg", infos.get(0).coverUrl);
        assertEquals("01:15", infos.get(0).totalTips);
    }

    @Test
    public void emptyCoverAndZeroDurationKeepThePagesOwn() {
        ArrayList<H5VideoInfo> infos = infos("v1", "page.jpg");
        EmbeddedVideoManager.getInstance().setVideoInfos(new WebView(RuntimeEnvironment.getApplication()), infos);

        // An empty cover and a zero duration count as absent, so the page's cover stays and no tip
        // is written.
        EmbeddedVideoManager.getInstance().updateVidoInfos(map("v1", "", 0));

        assertEquals("page.jpg", infos.get(0).coverUrl);
        assertNull(infos.get(0).totalTips);
    }

    @Test
    public void clearEmptiesTheCallersList() {
        ArrayList<H5VideoInfo> infos = infos("v1", "page.jpg");
        EmbeddedVideoManager.getInstance().setVideoInfos(new WebView(RuntimeEnvironment.getApplication()), infos);
        assertTrue(EmbeddedVideoManager.getInstance().hasVideo());

        // Clearing empties the very list passed to setVideoInfos, which shows the manager keeps
        // that list itself rather than a copy.
        EmbeddedVideoManager.getInstance().clear();

        assertTrue(infos.isEmpty());
        assertFalse(EmbeddedVideoManager.getInstance().hasVideo());
    }

    private static ArrayList<H5VideoInfo> infos(String videoId, String coverUrl) {
        H5VideoInfo info = new H5VideoInfo();
        info.videoId = videoId;
        info.coverUrl = coverUrl;
        ArrayList<H5VideoInfo> infos = new ArrayList<>();
        infos.add(info);
        return infos;
    }

    /**
     * The fetched info is keyed by the same id as the page entry so the update can match the two.
     */
    private static HashMap<String, VideoInfo> map(String videoId, String coverUrl, float duration) {
        VideoInfo info = new VideoInfo();
        info.videoId = videoId;
        info.coverURL = coverUrl;
        info.duration = duration;
        HashMap<String, VideoInfo> map = new HashMap<>();
        map.put(videoId, info);
        return map;
    }
}
