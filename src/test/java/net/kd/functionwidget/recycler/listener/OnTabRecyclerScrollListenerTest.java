/*
 * Checks that OnTabRecyclerScrollListener leaves enough room below the rows for the last row to be
 * scrolled to the top of a 300-pixel-high list, even when every row has a 20-pixel divider under
 * it. The adapter, the decoration and the listener are all set before the list is shown. The main
 * looper is idled after showing and again after scrolling, so the pending layouts run before the
 * first visible position is read.
 */
package net.kd.functionwidget.recycler.listener;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import net.kd.appcommon.R;
import net.kd.appcommon.TestCommonApplication;
import net.kd.appcommon.adapter.CommonQuickAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestCommonApplication.class)
public class OnTabRecyclerScrollListenerTest {

    /** With a divider under each row, the footer still lets the last row be scrolled to the top. */
    @Test
    public void theLastRowReachesTheTopWhenTheRowsHaveADivider() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Each of the three strings becomes one row inflated from the given layout; the test only
        // relies on there being three rows.
        CommonQuickAdapter<String> adapter = new CommonQuickAdapter<>(R.layout.app_inspector_layout_child_view);
        adapter.setList(Arrays.asList("first", "second", "third"));
        RecyclerView rv = new RecyclerView(activity);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        rv.setLayoutManager(manager);
        rv.setAdapter(adapter);
        rv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // A divider under each of the three rows, none under the footer.
                outRect.bottom = parent.getChildAdapterPosition(view) < 3 ? 20 : 0;
            }
        });
        // The navigator is only passed to the listener; the test reads nothing back from it.
        rv.addOnScrollListener(new OnTabRecyclerScrollListener(new CommonNavigator(activity)));
        activity.setContentView(rv, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300));
        // Idling runs the first layout so that rows are measured and the listener has seen the
        // list before the scroll is requested.
        shadowOf(Looper.getMainLooper()).idle();

        // If the content below row 2 were shorter than 300 pixels, LinearLayoutManager would stop
        // at the end and row 0 or 1 would stay first visible. Reading 2 therefore shows that the
        // extra space is there.
        manager.scrollToPositionWithOffset(2, 0);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, manager.findFirstVisibleItemPosition());
    }
}
