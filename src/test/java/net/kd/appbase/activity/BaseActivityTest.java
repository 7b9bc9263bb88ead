/*
 * Drives BaseActivity through Robolectric with BindActivity under two application classes. With
 * TestCommonApplication a LifecycleActivityProxy is attached. With a plain Application
 * getLifeProxy is null, yet the layout is still inflated, bound and marked initialised. Another
 * test checks that a value put into the starting Intent through IntentData is written into the
 * saved state and restored into a new Intent.
 */
package net.kd.appbase.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import net.kd.appcommon.R;
import net.kd.appcommon.TestCommonApplication;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.proxy.lifecycle.LifecycleActivityProxy;
import net.kd.baseintent.utils.IntentData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /** Inflates a layout by id and binds its text through the holder, as the program's screens do. */
    public static class BindActivity extends BaseActivity<CommonHolder> {
        /**
         * Counts initLayout calls, so a test can catch set-up running more than once.
         */
        int initCount;

        @Override
        public Object initRootView(LayoutInflater inflater, ViewGroup container) {
            // Returns a layout id, not a View; the base class inflates it, as getRootView shows
            // below.
            return R.layout.app_inspector_layout_child_view;
        }

        @Override
        public void initLayout() {
            initCount++;
        }

        @Override
        public void initEvent() {
        }

        @Override
        public void initData() {
            // Runs after inflation, so tv_view is found through the holder and given text the
            // tests read back.
            $(R.id.tv_view).text("bound");
        }
    }

    @Test
    @Config(application = TestCommonApplication.class)
    public void lifecycleProxyInflatesLayoutAndBindsViews() {
        BindActivity activity = Robolectric.buildActivity(BindActivity.class).setup().get();

        assertTrue(activity.getLifeProxy() instanceof LifecycleActivityProxy);
        assertNotNull(activity.getRootView());
        // The root view is the direct parent of iv_view, so the inflated layout itself became the
        // root and was not wrapped.
        assertSame(activity.getRootView(), activity.findViewById(R.id.iv_view).getParent());
        assertEquals("bound", ((TextView) activity.findViewById(R.id.tv_view)).getText().toString());
        assertTrue(activity.getHolder() instanceof CommonHolder);
        assertTrue(activity.isInit());
        // Exactly one call: setup must not run initLayout twice.
        assertEquals(1, activity.initCount);
    }

    @Test
    @Config(application = TestCommonApplication.class)
    public void anOrdinarySaveKeepsTheScreensIntentValues() throws Exception {
        Intent intent = new Intent();
        // Stores the value under the key Title through IntentData, the same store that the restore
        // below reads.
        IntentData.INSTANCE.saveIntent(intent, "Title", "Meeting");
        Bundle outState = new Bundle();
        // Saving state after setup must copy the Intent's IntentData values into outState.
        Robolectric.buildActivity(BindActivity.class, intent).setup().saveInstanceState(outState);

        Intent recreated = new Intent();
        // A fresh, empty Intent shows the value can come only from outState, not from the original
        // Intent.
        IntentData.restoreIntent(recreated, outState);
        assertEquals("Meeting", IntentData.$(recreated, String.class, "Title"));
    }

    @Test
    @Config(application = Application.class)
    public void withoutLifecycleProxyTheActivityInflatesItself() {
        BindActivity activity = Robolectric.buildActivity(BindActivity.class).setup().get();

        // No LifecycleActivityProxy exists under a plain Application, yet the text below is still
        // bound.
        assertNull(activity.getLifeProxy());
        assertEquals("bound", ((TextView) activity.findViewById(R.id.tv_view)).getText().toString());
        // All three init stages report done even without the proxy.
        assertTrue(activity.isInitLayout() && activity.isInitEvent() && activity.isInitData());
    }
}
