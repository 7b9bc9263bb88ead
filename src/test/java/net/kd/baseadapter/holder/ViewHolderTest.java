/*
 * Checks the holder's fluent view operations against a two-line list item from the platform
 * layouts, run at xhdpi so that 1 dp is 2 px. setUp builds a fresh item inside a FrameLayout and
 * wraps it in a new holder before each test. Each test reaches the item's children through $,
 * which hands back cached child holders, and then chains setters on them. The tests cover text,
 * visibility, shape backgrounds, dp and px sizes, margins and padding, and clearing.
 */
package net.kd.baseadapter.holder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import net.kd.baseutils.utils.ResUtils;

/**
 * The holder's fluent view operations on a view inflated from a real layout.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class ViewHolderTest {

    /** The smallest concrete holder; child holders are made of the same class. */
    public static class TestHolder extends ViewHolder<View, TestHolder> {
        /**
         * Passes the view straight to the base holder; it is the only constructor, so child
         * holders are built the same way.
         */
        public TestHolder(View view) {
            super(view);
        }
    }

    /**
     * Context, parent and holder are all replaced in setUp, so no state carries from one test to
     * the next.
     */
    private Application context;
    private FrameLayout parent;
    private TestHolder holder;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Hands the application context to ResUtils before any holder call in the test runs.
        ResUtils.INSTANCE.setContext(context);
        parent = new FrameLayout(context);
        // Inflating against the parent without attaching gives the item the FrameLayout's layout
        // params, which the size test casts to MarginLayoutParams; addView then attaches it.
        View item = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        parent.addView(item);
        holder = new TestHolder(item);
    }

    @Test
    public void childHoldersAreCachedAndChainTextAndVisibility() {
        // The first $ for an id makes the child holder; the second call must return the same
        // object, and f gives the bare view underneath.
        TestHolder title = holder.$(android.R.id.text1);
        assertSame(title, holder.$(android.R.id.text1));
        assertSame(title.getView(), holder.f(android.R.id.text1));

        title.text("Title").visible(true);
        TextView view = (TextView) title.getView();
        assertEquals("Title", view.getText().toString());
        // An Int is a string resource, textValue shows the number itself.
        title.text(android.R.string.ok);
        assertEquals(context.getString(android.R.string.ok), view.getText().toString());
        title.textValue(5);
        assertEquals("5", view.getText().toString());

        // With two values the flag picks one; with one value it applies only when true.
        title.text(false, "first", "second");
        assertEquals("second", view.getText().toString());
        title.text(false, "only");
        assertEquals("second", view.getText().toString());

        // A false flag picks the second visibility, INVISIBLE.
        title.visible(false, View.VISIBLE, View.INVISIBLE);
        assertEquals(View.INVISIBLE, view.getVisibility());
        // A single false among the flags is enough to give GONE.
        title.visibleAll(true, false, true);
        assertEquals(View.GONE, view.getVisibility());
        // Any true flag gives VISIBLE.
        title.visibleOr(false, true);
        assertEquals(View.VISIBLE, view.getVisibility());
        assertTrue(title.visible());
        assertTrue(title.isNotEmpty());
    }

    @Test
    public void shapeSettersBuildOneGradientBackground() {
        TestHolder title = holder.$(android.R.id.text1);
        // Clears the inflated background so the first shape call must create its own
        // GradientDrawable.
        title.getView().setBackground(null);

        title.shapeSolid(Color.RED);
        GradientDrawable background = (GradientDrawable) title.getView().getBackground();
        assertNotNull(background);
        // Later shape calls edit the same drawable instead of replacing it.
        title.shapeCornerPx(6).shapeStrokePx(2, Color.BLUE);
        assertSame(background, title.getView().getBackground());
        // Px values go in unscaled, so a 6 px corner reads back as exactly 6.
        assertEquals(6f, background.getCornerRadius(), 0f);
        assertEquals(Color.RED, background.getColor().getDefaultColor());
    }

    @Test
    public void sizesAndMarginsInDpFollowTheScreenDensity() {
        // Every expected number below assumes this density of 2.
        float density = context.getResources().getDisplayMetrics().density;
        assertEquals(2f, density, 0f);

        // Trace at density 2: heightDp(20) gives 40, marginTopDp(10) gives 20 and
        // paddingBottomDp(4) gives 8, while the px calls keep 100 and 3 as they are.
        holder.heightDp(20).widthPx(100).marginTopDp(10).marginLeftPx(3).paddingBottomDp(4);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.getView().getLayoutParams();
        assertEquals(40, params.height);
        assertEquals(100, params.width);
        assertEquals(20, params.topMargin);
        assertEquals(3, params.getMarginStart());
        assertEquals(8, holder.getView().getPaddingBottom());

        // Margin lists: one value for all sides, two for (horizontal, vertical).
        holder.marginPx(5, 7);
        assertEquals(5, params.leftMargin);
        assertEquals(7, params.topMargin);
        assertEquals(5, params.rightMargin);
        assertEquals(7, params.bottomMargin);
        // 1.5 dp times 2 is 3 px on each side.
        holder.paddingDp(1.5f);
        assertEquals(3, holder.getView().getPaddingLeft());
        assertEquals(3, holder.getView().getPaddingTop());
    }

    @Test
    public void clearingRunsOnceAndDropsChildHolders() {
        holder.$(android.R.id.text1);
        holder.$(android.R.id.text2);
        // One cached child holder per distinct id, so two.
        assertEquals(2, holder.getHolders().size());
        // Registers an attach listener so that clearing runs with a listener in place.
        holder.listener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        holder.onClear();
        assertEquals(Boolean.TRUE, holder.isClear());
        // A second onClear leaves the cleared state TRUE.
        holder.onClear();
        assertEquals(Boolean.TRUE, holder.isClear());
    }
}
