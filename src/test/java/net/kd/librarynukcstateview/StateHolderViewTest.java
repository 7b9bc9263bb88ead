/*
 * Checks StateHolderView with state type 2 bound to an empty-state layout. A show made before the
 * holder has a parent must not stop a later show from working once the holder is attached. A
 * HolderInfo given without a view must leave the layout already set for its state in place.
 */
package net.kd.librarynukcstateview;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.widget.FrameLayout;

import net.kd.baseholder.bean.HolderInfo;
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
        // Binds type 2 to a layout; the show that follows runs while the holder has no parent.
        holder.setLayout(2, R.layout.activity_layout_holder_empty);
        holder.show(2);

        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        parent.addView(holder);
        holder.hide(-2);
        holder.show(2);

        // The view for type 2 must be added to this FrameLayout, so getParent returns the same
        // instance.
        assertSame(parent, holder.getView(2).getParent());
    }

    /** Timings and retry given through setInfo without a view keep the state's layout. */
    @Test
    public void infoWithoutViewKeepsTheStateLayout() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        StateHolderView holder = new StateHolderView(activity);
        parent.addView(holder);
        // The layout is set before setInfo, so the info, which carries type 2 and needRetry but no
        // view, is applied over a layout that is already there.
        holder.setLayout(2, R.layout.activity_layout_holder_empty);
        HolderInfo info = new HolderInfo();
        info.type = 2;
        info.needRetry = true;
        holder.setInfo(info);

        holder.show(2);

        assertNotNull(holder.getView(2));
    }
}
