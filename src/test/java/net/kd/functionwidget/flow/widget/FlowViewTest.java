/*
 * Checks that FlowView keeps an exact height from its measure spec even when it has vertical
 * padding and one label child.
 */
package net.kd.functionwidget.flow.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FlowViewTest {

    /** An exact height is kept as given; the vertical padding lies inside it. */
    @Test
    public void exactHeightIsKeptWithVerticalPadding() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FlowView flow = new FlowView(activity);
        TextView label = new TextView(activity);
        label.setText("Label");
        flow.addView(label);
        flow.setPadding(0, 10, 0, 10);

        // With an EXACTLY spec the padding must lie inside the 100 pixels; adding 10 top and 10
        // bottom on top of it would report 120.
        flow.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));

        assertEquals(100, flow.getMeasuredHeight());
    }
}
