/*
 * Checks under Robolectric that BGABannerHelper's five-page alpha style already takes effect on
 * the first layout. A banner with three identical drawable pages and a pixel page style is laid
 * out in a 300 by 100 parent. At least one child of the banner's pager must then be fully
 * transparent.
 */
package net.kd.functionwidget.banner.helper;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Arrays;

import net.kd.librarybgabanner.widget.BGABanner2;
import net.vellarex.club.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BGABannerHelperTest {

    /** The first build already fades the page past the right edge, so the transformer has the banner's pager. */
    @Test
    public void firstBuildFadesThePagePastTheEdge() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        BGABanner2 banner = new BGABanner2(activity);
        parent.addView(banner, new FrameLayout.LayoutParams(0, 0));
        activity.setContentView(parent);

        BGABannerHelper helper = new BGABannerHelper();
        helper.setBanner(banner);
        helper.setPageStylePx(100, 100, 0, 100);
        helper.setPageDatas(Arrays.<Object>asList(R.drawable.activity_ic_follow, R.drawable.activity_ic_follow, R.drawable.activity_ic_follow));
        // The style is applied after the data and before measure and layout, so the assertion
        // reads the state of the first build and not of a later scroll.
        helper.fivePageAlphaToLeftRightOne();
        parent.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 300, 100);

        ViewGroup pager = banner.getViewPager();
        // The loop starts at 1, the highest alpha, and keeps the smallest alpha over every pager
        // child. A result of 0 means that at least one page was faded out completely.
        float minAlpha = 1;
        for (int i = 0; i < pager.getChildCount(); i++) {
            minAlpha = Math.min(minAlpha, pager.getChildAt(i).getAlpha());
        }
        assertEquals(0, minAlpha, 0);
    }
}
