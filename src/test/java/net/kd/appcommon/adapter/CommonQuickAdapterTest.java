/*
 * Checks CommonQuickAdapter in a bare RecyclerView. Rows must inflate the layout id given to the
 * constructor. When a header is added, each data row must still be bound with the view type its
 * own item names. list builds a plain activity, attaches the list as its content and forces a
 * layout, so rows exist when asserted.
 */
package net.kd.appcommon.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.kd.appcommon.R;
import net.kd.appcommon.TestCommonApplication;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseadapter.listener.IBindViewType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestCommonApplication.class)
public class CommonQuickAdapterTest {

    /** A row that names its own view type. */
    static class Row implements IBindViewType {
        final int type;

        Row(int type) {
            this.type = type;
        }

        @Override
        public int getViewType(int position) {
            // Ignores position, so the bound types depend only on the items.
            return type;
        }
    }

    private static RecyclerView list(CommonQuickAdapter<?> adapter) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView rv = new RecyclerView(activity);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(adapter);
        // Puts the list in the activity's window before it is measured and laid out.
        activity.setContentView(rv);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        // Drains posted main-looper work, so binding started by layout has run before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return rv;
    }

    @Test
    public void rowsUseTheLayoutGivenToTheConstructor() {
        CommonQuickAdapter<String> adapter = new CommonQuickAdapter<>(R.layout.app_inspector_layout_child_view);
        adapter.setList(Arrays.asList("first", "second"));

        RecyclerView rv = list(adapter);

        // With no header, position 1 is the second item; finding tv_view in it shows the
        // constructor's layout was inflated.
        assertNotNull(rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_view));
    }

    @Test
    public void rowsBelowAHeaderAreBoundWithTheirOwnViewType() {
        List<Integer> boundTypes = new ArrayList<>();
        CommonQuickAdapter<Row> adapter = new CommonQuickAdapter<Row>() {
            @Override
            public void bindView(CommonHolder holder, int viewType, View view, int position, Row item) {
                boundTypes.add(viewType);
            }
        };
        // Registers one layout for view types 1 and 2, matching the types the two rows return.
        adapter.layout(R.layout.app_inspector_layout_child_view, 1, 2);
        adapter.setList(Arrays.asList(new Row(1), new Row(2)));
        // The header comes before the rows, yet each row must still be bound with the type from
        // its own getViewType.
        adapter.addHeaderView(new TextView(Robolectric.buildActivity(Activity.class).setup().get()));

        list(adapter);

        // Only the two rows are recorded, so the header never reaches this bindView.
        assertEquals(Arrays.asList(1, 2), boundTypes);
    }
}
