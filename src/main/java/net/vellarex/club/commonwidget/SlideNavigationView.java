/*
 * Wraps a MagicIndicator tab strip bound to a ViewPager, plus a "show more" button that appears
 * only when the titles do not fit. setParams stores the titles, builds one of two navigators and
 * binds the indicator to the pager. It then sets the button's visibility, either from a fixed
 * count or from the title width measured half a second later. A click on the button hands the
 * stored titles to the registered listener, so setParams should run first for the listener to
 * receive a non-null list.
 */
package net.vellarex.club.commonwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.kd.functionwidget.tab.bean.MagicIndicatorInfo;
import net.kd.functionwidget.tab.widget.AppCommonNavigator;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.vellarex.club.commonwidget.listener.SlideNavigationViewListener;
import net.vellarex.club.commonwidget.webview.OfficialAccountNavigator;

public class SlideNavigationView extends FrameLayout implements IView<WidgetHolder>, View.OnClickListener {
    private final Context mContext;
    private final WidgetHolder mHolder = getHolder();
    /**
     * Optional; clicks on the more button are dropped while this is null.
     */
    private SlideNavigationViewListener mSlideNavigationViewListener;
    /**
     * Set by setParams and passed unchanged to onShowMore.
     */
    private List<String> mTitleList;


    public SlideNavigationView(Context context) {
        this(context, null);
    }

    public SlideNavigationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The one- and two-argument constructors chain here, so init runs once on every construction
     * path.
     */
    public SlideNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init(attrs);
    }


    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.home_widget_slide_navigation, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object attrs) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initData() {

    }

    /**
     * Only the more button gets this click listener, so onClick only ever sees that id.
     */
    @Override
    public void initEvent() {
        getHolder().$(R.id.ll_show_more)
                .listener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.ll_show_more == id) {
            if (null != mSlideNavigationViewListener) {
                mSlideNavigationViewListener.onShowMore(v, mTitleList);
            }
        }
    }


    /**
     * Passes null for maxVisibleCount, so the more button's visibility is decided by measuring,
     * and the default navigator is used.
     */
    public SlideNavigationView setParams(List<String> titleList, ViewPager viewPager) {
        setParams(titleList, viewPager, null, false);
        return this;
    }

    public SlideNavigationView setParams(List<String> titleList, ViewPager viewPager, boolean isOADefaultStyle) {
        setParams(titleList, viewPager, null, isOADefaultStyle);
        return this;
    }

    /**
     * @param maxVisibleCount 为null表示自适应显示，否则小于标题数量时显示"更多"
     */
    public SlideNavigationView setParams(List<String> titleList, ViewPager viewPager, Integer maxVisibleCount, boolean isOADefaultStyle) {
        this.mTitleList = titleList;
        final MagicIndicator magicIndicator = getHolder().f(R.id.mi_indicator, MagicIndicator.class);
        // Both branches build the navigator with the same MagicIndicatorInfo; isOADefaultStyle
        // picks only the navigator class.
        final CommonNavigator appCommonNavigator = isOADefaultStyle ?
                new OfficialAccountNavigator(mContext, viewPager, this.mTitleList,
                        new MagicIndicatorInfo(ResUtils.getColor(R.color.black_333333),
                                ResUtils.getColor(R.color.theme_main),
                                ResUtils.getColor(R.color.theme_main)
                                , 2, 1))
                :
                new AppCommonNavigator(mContext, viewPager, this.mTitleList,
                        new MagicIndicatorInfo(ResUtils.getColor(R.color.black_333333),
                                ResUtils.getColor(R.color.theme_main),
                                ResUtils.getColor(R.color.theme_main)
                                , 2, 1));
        magicIndicator.setNavigator(appCommonNavigator);
        // Makes the indicator follow the pager's scrolling and page selection.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        // Fixed mode shows the v view and the more button only when there are more titles than
        // maxVisibleCount. With 6 titles, a count of 4 shows them and a count of 6 hides them.
        // mTitleList.size() is read here, so the list must be non-null on this path.
        if (null != maxVisibleCount) {
            boolean isVisible = maxVisibleCount < mTitleList.size();
            getHolder().$(R.id.v).visible(isVisible);
            getHolder().$(R.id.ll_show_more).visible(isVisible);
        } else {
            // Adaptive mode waits 500 ms so the title container has been laid out and has a real
            // width; read at once, the width could still be 0.
            magicIndicator.postDelayed(new Runnable() {
                @Override
                public void run() {
                    LinearLayout titleContainer = appCommonNavigator.getTitleContainer();
                    int titleContainerWidth = 0;
                    // If there is no container, the width stays 0, so the check below is false and
                    // the button is hidden.
                    if (null != titleContainer) {
                        titleContainerWidth = titleContainer.getWidth();
                    }
                    final int finalTitleContainerWidth = titleContainerWidth;
                    // The button shows only when the titles are wider than the screen, e.g. 1200
                    // px of titles on a 1080 px screen.
                    boolean isVisible = ResUtils.getScreenWidth() < finalTitleContainerWidth;
                    getHolder().$(R.id.v).visible(isVisible);
                    getHolder().$(R.id.ll_show_more).visible(isVisible);
                }
            }, 500);

        }
        return this;
    }


    public void setSlideNavigationViewListener(SlideNavigationViewListener slideNavigationViewListener) {
        this.mSlideNavigationViewListener = slideNavigationViewListener;
    }


    // region 公众号ui一样
    public void setOfficialAccountStyle() {
        getHolder().$(R.id.tv_more).textColor(ResUtils.getColor(R.color.black_333333));
        getHolder().$(R.id.ll_show_more)
                .paddingRightDp(8)
                .heightDp(30)
                .bgRes(R.drawable.shape_18_solid_f6f6f6)
                .marginLeftDp(6);
    }

    /**
     * Lets callers move the indicator to a page directly, without going through the bound
     * ViewPager.
     */
    public void onPageSelected(int position) {
        getHolder().f(R.id.mi_indicator, MagicIndicator.class).onPageSelected(position);
    }


    // endregion


}
