/*
 * Exercises CommonAdapter and the pager adapters under Robolectric, mostly through ListActivity.
 * Each list test builds the screen and lays its RecyclerView out with laidOut. It then acts on the
 * adapter by clicking, dragging, adding or replacing items, and checks the rows, the adapter's
 * items or its change notifications. Two pager tests share one helper, run once with
 * CommonFragmentPagerAdapter and once with CommonFragmentStatePagerAdapter. The last test drives
 * CommonPagerAdapter with no pager at all. PageView binds its item as text, so rows and pages can
 * be read back.
 */
package net.kd.appcommon.adapter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.R;
import net.kd.appcommon.TestCommonApplication;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseadapter.listener.IBaseFragmentPagerAdapter;
import net.kd.baseadapter.listener.IBindView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestCommonApplication.class)
public class CommonAdapterTest {

    /** A list screen wired the way the program's screens do it: the adapter comes from $(CommonAdapter.class). */
    public static class ListActivity extends BaseActivity<CommonHolder> {
        /**
         * Recorded by onClickItemView. The -1 means no click has arrived yet, so a click that
         * never reaches the screen fails the position check.
         */
        int clickedPosition = -1;
        Object clickedItem;
        Object clickedAdapter;

        @Override
        public Object initRootView(LayoutInflater inflater, ViewGroup container) {
            return R.layout.business_bossincourse_widget_video_catalogue;
        }

        @Override
        public void initLayout() {
            // The same $(CommonAdapter.class) lookup is repeated in each step, and the click test
            // asserts that the instance passed back to onClickItemView is that one. So a screen
            // gets a single adapter from the lookup.
            $(R.id.rv_catalogue).linearManager(true).adapter($(CommonAdapter.class));
        }

        @Override
        public void initEvent() {
            // Rows use a layout resource that shows nothing of the item. setOnItemListeners turns
            // on the row clicks that onClickItemView receives.
            $(CommonAdapter.class).layout(R.layout.app_inspector_layout_child_view).setOnItemListeners();
        }

        @Override
        public void initData() {
            // Three items, so positions 0 to 2 hold "first", "second" and "third" in the tests
            // below.
            $(CommonAdapter.class).setItems(Arrays.asList("first", "second", "third"));
        }

        @Override
        public void onClickItemView(int position, Object item, int viewType, View itemView, Object adapter, View listView) {
            clickedPosition = position;
            clickedItem = item;
            clickedAdapter = adapter;
        }
    }

    /**
     * Measures and lays the list out at a fixed 1080 by 1920 pixels, so rows exist and
     * findViewHolderForAdapterPosition can return them.
     */
    private static RecyclerView laidOut(ListActivity activity) {
        RecyclerView rv = activity.findViewById(R.id.rv_catalogue);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        // Runs what is queued on the paused main looper, such as pending adapter updates, so the
        // rows are bound before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return rv;
    }

    @Test
    public void clickOnAnItemReachesTheScreenThatOwnsTheAdapter() {
        ListActivity activity = Robolectric.buildActivity(ListActivity.class).setup().get();
        RecyclerView rv = laidOut(activity);

        // performClick returns true only when a click listener handled the click. This first
        // assertion therefore fails if setOnItemListeners put no listener on the row.
        assertTrue(rv.findViewHolderForAdapterPosition(1).itemView.performClick());

        assertEquals(1, activity.clickedPosition);
        assertEquals("second", activity.clickedItem);
        // The adapter passed to the screen must be the very instance $(CommonAdapter.class)
        // returns, not a copy or a wrapper.
        assertSame(activity.$(CommonAdapter.class), activity.clickedAdapter);
    }

    @Test
    public void dragMovesTheItemThroughTheListInOrder() {
        ListActivity activity = Robolectric.buildActivity(ListActivity.class).setup().get();
        RecyclerView rv = laidOut(activity);
        CommonAdapter<String> adapter = activity.$(CommonAdapter.class);

        // Moves the holder at position 0 onto the holder at position 2.
        assertTrue(adapter.onMove(rv, (CommonHolder) rv.findViewHolderForAdapterPosition(0),
                (CommonHolder) rv.findViewHolderForAdapterPosition(2)));

        // The dragged item is moved, not swapped. "first" goes to index 2 and the items between
        // shift up one, giving second, third, first. A swap would give third, second, first.
        assertEquals(Arrays.asList("second", "third", "first"), adapter.getItems());
    }

    @Test
    public void aStaggeredListGivenFewerItemsDropsTheRowsBeyondThem() {
        ListActivity activity = Robolectric.buildActivity(ListActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv_catalogue);
        // Swaps in a two-column staggered layout manager and turns on setFalls before the first
        // layout, so three rows are laid out across the columns.
        rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        activity.$(CommonAdapter.class).setFalls(true);
        laidOut(activity);

        // Replaces the three items with one. The second layout then must leave no holder at
        // position 1.
        activity.$(CommonAdapter.class).setItems(Arrays.asList("only"));
        laidOut(activity);

        assertNull(rv.findViewHolderForAdapterPosition(1));
    }

    @Test
    public void theListFromGetItemsEditedAndGivenBackKeepsItsItems() {
        ListActivity activity = Robolectric.buildActivity(ListActivity.class).setup().get();
        RecyclerView rv = laidOut(activity);
        CommonAdapter<String> adapter = activity.$(CommonAdapter.class);

        // Edits the list getItems returned and hands that same list back to setItems. The test
        // expects four items either way: in the adapter's own list and in the count the
        // RecyclerView sees.
        List<String> items = adapter.getItems();
        items.add("fourth");
        adapter.setItems(items);
        laidOut(activity);

        assertEquals(Arrays.asList("first", "second", "third", "fourth"), adapter.getItems());
        assertEquals(4, rv.getAdapter().getItemCount());
    }

    /** The list screen with rows that show their item. */
    public static class ShownListActivity extends ListActivity {
        @Override
        public void initEvent() {
            // Swaps the row layout for PageView, so each row's text is its item and a shift of
            // rows can be read from the screen.
            $(CommonAdapter.class).layout(PageView.class).setOnItemListeners();
        }
    }

    @Test
    public void anItemAddedAtTheTopMovesTheShownRowsDown() {
        ShownListActivity activity = Robolectric.buildActivity(ShownListActivity.class).setup().get();
        RecyclerView rv = laidOut(activity);

        // Before this call, position 0 shows "first". Inserting "zero" at 0 must move it to
        // position 1 once the list is laid out again.
        activity.$(CommonAdapter.class).addItem("zero", 0);
        laidOut(activity);

        assertEquals("first", ((TextView) rv.findViewHolderForAdapterPosition(1).itemView).getText().toString());
    }

    @Test
    public void anItemAddedInTheMiddleIsReportedToTheListAsInserted() {
        ListActivity activity = Robolectric.buildActivity(ListActivity.class).setup().get();
        laidOut(activity);
        // Holds positionStart and itemCount from the last insert notification.
        int[] inserted = new int[2];
        activity.$(CommonAdapter.class).registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted[0] = positionStart;
                inserted[1] = itemCount;
            }
        });

        // No looper idle follows this call, so the insert must be reported to observers during
        // addItem itself.
        activity.$(CommonAdapter.class).addItem("between", 1);

        // One item inserted at position 1 is reported as exactly the range starting at 1 with
        // length 1. A full data-set change would leave both values at 0.
        assertArrayEquals(new int[]{1, 1}, inserted);
    }

    @Test
    public void itemsAddedAtTheTopOfAStaggeredListMoveTheShownRowsDown() {
        ShownListActivity activity = Robolectric.buildActivity(ShownListActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv_catalogue);
        // A single-column staggered list, so positions stack in one column and a shift by two is
        // easy to read.
        rv.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        activity.$(CommonAdapter.class).setFalls(true);
        laidOut(activity);

        // Two items at index 0 push "first" from position 0 to position 2.
        activity.$(CommonAdapter.class).addItems(Arrays.asList("minus one", "zero"), 0);
        laidOut(activity);

        assertEquals("first", ((TextView) rv.findViewHolderForAdapterPosition(2).itemView).getText().toString());
    }

    @Test
    public void newPagesOnTheScreensManagerRemoveTheOldPagesButNotItsOtherFragments() {
        newPagesRemoveTheOldPagesButNotTheOtherFragment(CommonFragmentPagerAdapter::new);
    }

    @Test
    public void newStatePagesOnTheScreensManagerRemoveTheOldPagesButNotItsOtherFragments() {
        newPagesRemoveTheOldPagesButNotTheOtherFragment(CommonFragmentStatePagerAdapter::new);
    }

    /** A screen holding a fragment of its own and a pager whose adapter, on the screen's manager, is given a page, shown, then another page. */
    private static void newPagesRemoveTheOldPagesButNotTheOtherFragment(Function<FragmentActivity, PagerAdapter> adapterOf) {
        // A plain FragmentActivity with its own fragment tagged "other" is added first. The pager
        // adapter works on this same fragment manager, so clearing old pages must spare that
        // fragment.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(new Fragment(), "other").commitNow();
        ViewPager pager = new ViewPager(activity);
        // Gives the pager a generated id, because fragments are added into a container by its id.
        pager.setId(View.generateViewId());
        activity.setContentView(pager);
        PagerAdapter adapter = adapterOf.apply(activity);
        Fragment oldPage = new Fragment();
        ((IBaseFragmentPagerAdapter) adapter).setItems(false, oldPage);
        pager.setAdapter(adapter);
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1080, 1920);
        // Laying the pager out instantiates its first page, so the old page is attached before it
        // is replaced.
        assertTrue(oldPage.isAdded());

        ((IBaseFragmentPagerAdapter) adapter).setItems(false, new Fragment());
        // Lets queued fragment work run before the old page is checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(oldPage.isAdded());
        // The unrelated fragment is still found by its tag after the pages were replaced.
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("other"));
    }

    /** A pager page that shows its item, bound through IBindView as the program's pages are. */
    public static class PageView extends TextView implements IBindView<String, CommonHolder> {
        /**
         * Only the Context constructor exists, so CommonAdapter and CommonPagerAdapter must be
         * able to create the view from a context alone.
         */
        public PageView(Context context) {
            super(context);
        }

        @Override
        public void bindView(CommonHolder holder, int viewType, View itemView, int position, String item) {
            setText(item);
        }
    }

    @Test
    public void aPageShownAgainAfterNewItemsShowsTheNewItem() {
        // A plain FrameLayout serves as the container the pages are added to and removed from.
        FrameLayout pager = new FrameLayout(RuntimeEnvironment.getApplication());
        CommonPagerAdapter<String> adapter = new CommonPagerAdapter<>();
        adapter.layout(PageView.class);
        adapter.setItems(Arrays.asList("old"));
        // Page 0 is created for "old" and then destroyed before the items change.
        adapter.destroyItem(pager, 0, adapter.instantiateItem(pager, 0));

        adapter.setItems(Arrays.asList("new"));
        // Creating page 0 again after setItems must bind "new". A view kept from the earlier
        // creation must not carry the old text.
        assertEquals("new", ((TextView) adapter.instantiateItem(pager, 0)).getText().toString());
    }
}
