package net.vellarex.club;

import net.kd.baseutils.manager.ApplicationManager;
import net.kd.baseutils.utils.ResUtils;

/**
 * Robolectric starts this in place of the manifest's AppApplication (it looks for the "Test" name
 * beside it): the app as it is, except that ApplicationManager and ResUtils, which keep the first
 * application they meet for the JVM, are handed this test's one first, with its screen size and
 * density.
 */
public class TestAppApplication extends AppApplication {
    @Override
    public void onCreate() {
        ApplicationManager.application = this;
        ResUtils.INSTANCE.setContext(this);
        super.onCreate();
    }
}
