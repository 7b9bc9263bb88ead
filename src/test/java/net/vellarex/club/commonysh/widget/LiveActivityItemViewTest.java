package net.vellarex.club.commonysh.widget;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import net.vellarex.club.commonysh.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LiveActivityItemViewTest {

    /** Setting up the item's layout runs through once and leaves its status button in place. */
    @Test
    public void initLayoutRunsThroughAndKeepsTheStatusButton() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LiveActivityItemView view = new LiveActivityItemView(activity);

        view.initLayout();

        assertNotNull(view.findViewById(R.id.tv_status));
    }
}
