/*
 * Pages a list of entries through a BGABanner, ten entries to a page, with each page built as a
 * CourseBusinessSchoolKingKongPageView, while a separate BannerIndicatorView follows the swipe.
 * Every constructor leads to the three-argument one, whose init runs initLayout, initEvent and
 * initData in that order. initLayout must come first because initEvent dereferences the banner it
 * finds. After construction, setData builds the pages, hands them to the banner, and sizes the
 * indicator and the bottom margin to the page count.
 */
package net.vellarex.club.course.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import cn.bingoogolapple.bgabanner.BGABanner;

import java.util.ArrayList;
import java.util.List;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;
import net.vellarex.club.commoncourse.bean.CourseBusinessSchoolKingKongInfo;
import net.vellarex.club.commonwidget.BannerIndicatorView;
import net.vellarex.club.course.R;

public class CourseBusinessSchoolKingKongViewV2 extends FrameLayout implements IView<WidgetHolder> {
    /**
     * Field initializers run right after super() returns, so this is assigned before the
     * constructor body calls init(attrs).
     */
    private final WidgetHolder mHolder = getHolder();
    private BGABanner mBannerView;

    public CourseBusinessSchoolKingKongViewV2(Context context) {
        this(context, null);
    }

    public CourseBusinessSchoolKingKongViewV2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CourseBusinessSchoolKingKongViewV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The attribute set is passed as init's data argument, but init does not read it.
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.course_widget_business_school_king_kong_v2, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object data) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {
        mBannerView = getHolder().f(R.id.banner, BGABanner.class);
        // The banner's own indicator stays hidden because the view with id biv is driven instead,
        // from the page-change listener set in initEvent.
        mBannerView.setIndicatorVisibility(false);
        mBannerView.setAdapter(new BGABanner.Adapter<CourseBusinessSchoolKingKongPageView, CourseBusinessSchoolKingKongInfo>() {
            @Override
            public void fillBannerItem(BGABanner banner, CourseBusinessSchoolKingKongPageView itemView, CourseBusinessSchoolKingKongInfo model, int position) {
            }
        });
    }

    @Override
    public void initEvent() {
        mBannerView.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Passing the fractional offset lets the indicator slide smoothly between pages
                // during a drag instead of jumping only when a page is selected.
                getHolder().<BannerIndicatorView>f(R.id.biv, BannerIndicatorView.class).setCurrPosition(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void initData() {

    }

    /**
     * A null list throws on size(). An empty list yields no pages, a hidden indicator and a 20dp
     * bottom margin on the banner.
     */
    public void setData(List<CourseBusinessSchoolKingKongInfo> dataList){
        int PAGE_DATA_COUNT = 10;
        List<View> itemList = new ArrayList<>();
        for (int i = 0; i < dataList.size();){
            CourseBusinessSchoolKingKongPageView itemView = new CourseBusinessSchoolKingKongPageView(getContext());
            // The end index is clamped to the list size, so 23 entries give sublists 0–10, 10–20
            // and 20–23, with page indices 0, 1 and 2.
            itemView.setDataList(dataList.subList(i, i + PAGE_DATA_COUNT > dataList.size() ? dataList.size() : i + PAGE_DATA_COUNT) , i / PAGE_DATA_COUNT);
            itemList.add(itemView);
            i += PAGE_DATA_COUNT;
        }
        mBannerView.setData(itemList);
        // ViewPager keeps up to two pages on each side of the current one alive instead of
        // rebuilding them.
        mBannerView.getViewPager().setOffscreenPageLimit(2);
        // With a single page there is no indicator, so the banner takes a 20dp bottom margin. With
        // two or more pages the margin is 0 and the indicator shows.
        getHolder().<CommonHolder>$(R.id.banner).marginBottomDp(itemList.size() > 1 ? 0 : 20);
        getHolder().<CommonHolder>$(R.id.biv).visible(itemList.size() > 1);
        getHolder().<BannerIndicatorView>f(R.id.biv, BannerIndicatorView.class).setTotalLength(itemList.size());
    }
}
