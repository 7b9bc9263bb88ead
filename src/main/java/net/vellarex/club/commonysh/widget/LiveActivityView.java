/*
 * Shows a titled live-activity section whose items are split into banner pages of two, with a page
 * indicator that follows swipes and a more entry that calls back to a listener. setData does the
 * paging. It hides the whole view for a null or empty list, sizes the banner by item count, and
 * binds each page through the banner's loadBanner callback into a LiveActivityPageView. The
 * home-page flag is read at bind time, so set it with setIsShowHomePage before pages are bound.
 */
package net.vellarex.club.commonysh.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.stx.xhb.androidx.XBanner;

import java.util.ArrayList;
import java.util.List;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.OnAdapterListener;
import net.vellarex.club.commonscommon.bean.ActivityLiveInfo;
import net.vellarex.club.commonwidget.BannerIndicatorView;
import net.vellarex.club.commonwidget.TitleView;
import net.vellarex.club.commonysh.R;
import net.vellarex.club.commonysh.bean.ActivityLivePageInfo;
import net.vellarex.club.commonysh.listener.OnLiveActivityListener;

public class LiveActivityView extends TitleView implements View.OnClickListener, OnAdapterListener {

    private OnLiveActivityListener mListener;
    //是否展示到首页
    private boolean mIsShowHomePage = false;

    public LiveActivityView(Context context) {
        this(context, null);
    }

    public LiveActivityView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveActivityView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.widget_live_activity, this);
    }

    @Override
    public void initLayout() {
        super.initLayout();
        setTitle(R.string.common_live_activity);
    }

    @Override
    public void initEvent() {
        super.initEvent();

        // The more label routes its clicks to onClick here.
        getHolder().$(R.id.htv_live_activity).listener(this);
        //翻页时同步指示器位置
        getHolder().f(R.id.b_live_activity, XBanner.class).setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The indicator gets both the page index and the 0–1 scroll offset on every scroll
                // frame; the other two callbacks are left empty.
                getHolder().f(R.id.biv_live_activity, BannerIndicatorView.class).setCurrPosition(position, positionOffset);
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
        super.initData();
    }

    @Override
    public void onClick(View view) {
        //点击更多页面
        if (R.id.htv_live_activity == view.getId() && getHolder().$(R.id.htv_live_activity).visible()) {
            if (null != mListener) {
                mListener.onMore();
            }
        }
    }

    public LiveActivityView setData(List<ActivityLiveInfo> activityLiveInfoList) {
        // Null or empty input hides the section and leaves the banner's previous data as it was.
        if (null == activityLiveInfoList || activityLiveInfoList.size() == 0) {
            setVisibility(GONE);
            return this;
        }
        setVisibility(VISIBLE);
        //固定每页展示两个列表
        int maxPageItem = 2;
        List<ActivityLivePageInfo> pageInfoList = new ArrayList<>();
        int start = 0;
        // Walks the list two items at a time; for example, 5 items give pages [0,2), [2,4) and
        // [4,5). When end passes the size, start + 1 takes the single remaining item, which
        // matches the page size of 2. Each page holds a subList view of the caller's list.
        while (start < activityLiveInfoList.size()) {
            int end = start + maxPageItem;
            pageInfoList.add(new ActivityLivePageInfo(activityLiveInfoList.subList(start, end > activityLiveInfoList.size() ? start + 1 : end)));
            start = end;
        }
        //多个页面展示翻页效果，并显示更多，设置点位
        if (pageInfoList.size() > 1)  {
            getHolder().f(R.id.biv_live_activity, BannerIndicatorView.class).setTotalLength(pageInfoList.size());
            showMore(true);
        }
        //单页展示不显示多页提示光点，不展示更多
        else {
            getHolder().$(R.id.biv_live_activity).visible(false);
            showMore(false);
        }
        // Height is chosen by item count, not page count: one item gives 84dp, and two or more
        // give 168dp, room for the two rows of a full page.
        getHolder().$(R.id.b_live_activity).heightDp(activityLiveInfoList.size() > 1 ? 168 : 84);
        getHolder().f(R.id.b_live_activity, XBanner.class).setBannerData(R.layout.common_live_activity_banner_view, pageInfoList);
        getHolder().f(R.id.b_live_activity, XBanner.class).loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // Runs for each page the banner binds. The view comes from the page layout set
                // above and must hold a LiveActivityPageView with id lapv; model is one
                // ActivityLivePageInfo from pageInfoList.
                LiveActivityPageView pageView = view.findViewById(R.id.lapv);
                List<ActivityLiveInfo> pageData = ((ActivityLivePageInfo) model).getList();
                pageView.setIsShowHomePage(mIsShowHomePage).setData(pageData);
            }
        });
        return this;
    }

    public void setListener(OnLiveActivityListener listener) {
        mListener = listener;
    }

    /**
     * Returns this so it can be chained before setData; a change made after setData only reaches
     * pages bound afterwards.
     */
    public LiveActivityView setIsShowHomePage(boolean isShowHomePage) {
        this.mIsShowHomePage = isShowHomePage;
        return this;
    }

    @Override
    public void onClickItemView(int position, Object data, int viewType, View v, Object adapter, View listView) {

    }

    @Override
    public void onClickItemChildView(int position, Object data, int viewType, View v, Object adapter, View listView) {

    }
}
