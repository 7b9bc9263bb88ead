/*
 * Checks the share requests that MobShareLoginManager builds for ShareSDK platforms. Before each
 * test it installs an interceptor subclass that keeps the default image handling and records each
 * ShareParams, platform and ShareInfo passed to interceptDisposeImage. After each test a plain
 * interceptor replaces it, so the recording does not carry over. Most tests read the single
 * recorded request through only(), which also asserts that exactly one request was sent. The last
 * test checks that the platform's error reaches the listener passed to share.
 */
package net.kd.thirdmobsharelogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import net.kd.basedialog.listener.OnDialogListener;
import net.kd.modelshare.bean.ShareInfo;
import net.kd.serviceshare.ShareManager;
import net.kd.serviceshare.listener.OnShareResultListener;
import net.kd.thirdmobsharelogin.interceptor.MobShareLoginInterceptor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The share requests that the ShareSDK manager hands to a platform: which platform, what kind of
 * share and which fields. The share SDK is a stand-in without platform apps, so every share ends in
 * the platform's error, which must reach the caller's listener with the share it belongs to.
 */
@RunWith(RobolectricTestRunner.class)
public class MobShareRequestTest {
    /**
     * Filled by the interceptor from setUp, one entry for each request that reaches
     * interceptDisposeImage. JUnit creates a new instance for every test, so each test starts with
     * an empty list.
     */
    private final List<Sent> sent = new ArrayList<>();

    /**
     * One captured request: the params as built, the platform chosen and the ShareInfo it came
     * from.
     */
    private static class Sent {
        final Platform.ShareParams params;
        final Platform platform;
        final ShareInfo info;

        Sent(Platform.ShareParams params, Platform platform, ShareInfo info) {
            this.params = params;
            this.platform = platform;
            this.info = info;
        }
    }

    @Before
    public void setUp() {
        MobShareLoginManager.INSTANCE.initMobShareLoginInterceptor(new MobShareLoginInterceptor() {
            @Override
            public boolean interceptDisposeImage(Platform.ShareParams shareParams, Platform platform, ShareInfo shareInfo) {
                // super runs first and its result is returned unchanged, so the share goes on as
                // it would without the recording.
                boolean intercepted = super.interceptDisposeImage(shareParams, platform, shareInfo);
                sent.add(new Sent(shareParams, platform, shareInfo));
                return intercepted;
            }
        });
        MobShareLoginManager.INSTANCE.initWeChatManager(null);
    }

    @After
    public void tearDown() {
        MobShareLoginManager.INSTANCE.initMobShareLoginInterceptor(new MobShareLoginInterceptor());
    }

    @Test
    public void webPageToWeChatCarriesTitleTextUrlAndImage() {
        // The first argument is the platform name, which the assertions expect to select the
        // Wechat platform; the fifth argument becomes the image URL.
        ShareInfo info = ShareInfo.buildShareWebPage("微信", "Club news", "A short text",
                "https://club.test/a/1", "https://img.test/1.png", null);

        MobShareLoginManager.INSTANCE.share(info);

        Sent one = only();
        assertEquals(Wechat.NAME, one.platform.getName());
        assertEquals(Platform.SHARE_WEBPAGE, one.params.getShareType());
        assertEquals("Club news", one.params.getTitle());
        assertEquals("A short text", one.params.getText());
        assertEquals("https://club.test/a/1", one.params.getUrl());
        assertEquals("https://img.test/1.png", one.params.getImageUrl());
    }

    @Test
    public void appShareGoesThroughTheThirdPlatformThatTheStartSetUp() {
        ShareInfo info = ShareInfo.buildShareWebPage("微信", "Club news", "A short text",
                "https://club.test/a/1", "https://img.test/1.png", null);

        // The share goes through ShareManager instead of MobShareLoginManager. The same ShareInfo
        // instance must still reach the interceptor.
        ShareManager.INSTANCE.share(info);

        Sent one = only();
        assertEquals(Wechat.NAME, one.platform.getName());
        assertSame(info, one.info);
    }

    @Test
    public void longDescriptionIsCutBeforeSharing() {
        // 1500 characters cycling through a to z, expected to be longer than
        // Max_Length_Description. The text sent must be exactly the first Max_Length_Description
        // of them.
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 1500; i++) {
            text.append((char) ('a' + i % 26));
        }
        // The (Object) cast picks the overload whose image parameter is an Object; no image is
        // given.
        ShareInfo info = ShareInfo.buildShareWebPage("微信朋友圈", "T", text.toString(), "https://club.test", (Object) null, null);

        MobShareLoginManager.INSTANCE.share(info);

        Sent one = only();
        assertEquals(WechatMoments.NAME, one.platform.getName());
        assertEquals(ShareInfo.Max_Length_Description, one.params.getText().length());
        assertEquals(text.substring(0, ShareInfo.Max_Length_Description), one.params.getText());
    }

    @Test
    public void missingDescriptionIsSentEmpty() {
        // A null description must arrive as an empty string and not as null.
        ShareInfo info = ShareInfo.buildShareWebPage("微信", "T", null, "https://club.test", (Object) null, null);

        MobShareLoginManager.INSTANCE.share(info);

        assertEquals("", only().params.getText());
    }

    @Test
    public void imageShareSendsOnlyTheImage() {
        ShareInfo info = ShareInfo.buildShareWebPage("微信", "T", "D", "https://club.test", (Object) null, null);
        // This medium type together with a local file path turns the share into SHARE_IMAGE. Title
        // and text are then left null and only the image path is sent.
        info.mediumType = "图片";
        info.imageFilePath = "/sdcard/poster.png";

        MobShareLoginManager.INSTANCE.share(info);

        Sent one = only();
        assertEquals(Platform.SHARE_IMAGE, one.params.getShareType());
        assertNull(one.params.getTitle());
        assertNull(one.params.getText());
        assertEquals("/sdcard/poster.png", one.params.getImagePath());
    }

    @Test
    public void unknownPlatformSendsNothing() {
        // A name that matches no platform stops before the interceptor, so nothing is recorded.
        ShareInfo info = ShareInfo.buildShareWebPage("Fax", "T", "D", "https://club.test", (Object) null, null);

        MobShareLoginManager.INSTANCE.share(info);

        assertTrue(sent.isEmpty());
    }

    @Test
    public void platformErrorReachesTheListenerWithItsShare() {
        ShareInfo info = ShareInfo.buildShareWebPage("微信", "T", "D", "https://club.test", (Object) null, null);
        Result result = new Result();

        MobShareLoginManager.INSTANCE.share(info, result);
        // Idling the main looper lets any callback posted there run before the listener's fields
        // are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertSame(info, result.errorInfo);
        // The code reported is the share action constant, which marks the error as coming from
        // sharing.
        assertEquals(Platform.ACTION_SHARE, result.errorCode);
        // The recorded platform is the same instance that ShareSDK returns for Wechat.NAME.
        assertSame(ShareSDK.getPlatform(Wechat.NAME), only().platform);
    }

    /**
     * Fails the test unless exactly one request was recorded, so a share sent twice or not at all
     * is caught.
     */
    private Sent only() {
        assertEquals(1, sent.size());
        return sent.get(0);
    }

    /**
     * Keeps only the ShareInfo and the code from onError. The other callbacks stay empty because
     * only the error path is checked.
     */
    private static class Result implements OnShareResultListener {
        ShareInfo errorInfo;
        int errorCode;

        @Override
        public void disposeShare(ShareInfo shareInfo, Object shareView, OnShareResultListener shareListener, OnDialogListener shareDialogListener) {
        }

        @Override
        public void onComplete(ShareInfo shareInfo, int code, HashMap<String, Object> hashMap) {
        }

        @Override
        public void onError(ShareInfo shareInfo, int code, Throwable throwable) {
            errorInfo = shareInfo;
            errorCode = code;
        }

        @Override
        public void onCancel(ShareInfo shareInfo, int code) {
        }
    }
}
