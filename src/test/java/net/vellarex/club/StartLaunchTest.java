package net.vellarex.club;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.io.OutputStream;
import java.io.PrintStream;

import net.kd.constantkey.key.CommonSystemKey;
import net.kd.librarymmkv.MMKVManager;
import net.vellarex.club.commondynamic.key.DynamicKey;
import net.vellarex.club.commonstart.key.StartKey;
import net.vellarex.club.main.activity.MainActivity;
import net.vellarex.stubserver.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The launch of the README's launcher: a first launch goes from the start page through the
 * agreement and the guide to the main page, which asks the server stand-in for the client config.
 */
@RunWith(RobolectricTestRunner.class)
public class StartLaunchTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Launcher.startServer();
    }

    @Test
    public void firstLaunchEndsOnMainWithTabs() {
        Activity activity = Launcher.launch(new PrintStream(OutputStream.nullOutputStream()));

        assertTrue(activity instanceof MainActivity);
        assertTrue(activity.findViewById(R.id.ll_tab).isShown());
        assertTrue(MMKVManager.getBoolean(CommonSystemKey.Is_Agree_Start));
        assertTrue(MMKVManager.getBoolean(StartKey.Is_Guide_Shown));
        // start.json answers the client config with aigcSwitch true, which MainActivity caches.
        assertTrue(MMKVManager.get(DynamicKey.Dynamic_Aigc_Switch, false));
        StubServer.Request request = Launcher.server.requests().stream()
                .filter(r -> r.path.equals("api/ecwechat/nvwa/client-config")).findFirst().get();
        assertEquals("GET", request.method);
    }
}
