package net.kd.librarynukcstateview;

import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.widget.FrameLayout;

import net.vellarex.club.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StateHolderViewTest {

    /** A state shown before the holder has a parent inflates nothing; once attached, hiding all and showing it work. */
    @Test
    public void stateShownBeforeAttachShowsOnceAttached() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        StateHolderView holder = new StateHolderView(activity);
        holder.setLayout(2, R.layout.activity_layout_holder_empty);
        holder.show(2);

        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        parent.addView(holder);
        holder.hide(-2);
        holder.show(2);

        assertSame(parent, holder.getView(2).getParent());
    }
}
