/*
 * Checks that clearing the portrait time line with null removes its rows, and that a later
 * configuration change does not rebuild them from the data shown before.
 */
package com.easefun.polyv.livecommon.module.modules.watchingfocus.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;

import com.easefun.polyv.livecommon.R;
import com.easefun.polyv.livecommon.module.modules.watchingfocus.model.PLVWatchingFocusBean;
import com.easefun.polyv.livecommon.module.modules.watchingfocus.model.PLVWatchingFocusGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PLVTimeLinePortraitViewTest {

    /** A time line shown once and then cleared with null keeps no rows, and a rotation after that binds none. */
    @Test
    public void clearedTimeLineKeepsNoRowsThroughARotation() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PLVTimeLinePortraitView view = new PLVTimeLinePortraitView(activity);
        PLVWatchingFocusGroup group = new PLVWatchingFocusGroup();
        PLVWatchingFocusBean focus = new PLVWatchingFocusBean();
        focus.time = "00:01:00";
        // Gives the time line data to show, so the clear below has something to remove.
        group.putFocus(focus);
        view.updateViewWithData(group);

        // null is the clearing input whose effect the test checks.
        view.updateViewWithData(null);
        // Switches Robolectric's configuration to landscape, so the call below runs as it would
        // after a rotation.
        RuntimeEnvironment.setQualifiers("+land");
        view.updateViewWithConfigurationChanged();

        // Zero children under ll_group means neither the null update nor the rotation restored
        // rows from the earlier group.
        assertEquals(0, ((ViewGroup) view.findViewById(R.id.ll_group)).getChildCount());
    }
}
